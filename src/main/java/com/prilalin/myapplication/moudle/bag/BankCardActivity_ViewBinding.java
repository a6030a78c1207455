/*
 * Connects BankCardActivity's annotated fields and click handlers to the views found under a given
 * root. The constructor looks up each required view by id, casts it to the field's type and stores
 * it in the target. For lay_back, save_que and bt_withdraw_money it also installs a
 * DebouncingOnClickListener that calls the matching method. Those three views are kept in fields
 * so that unbind can detach their listeners; unbind then nulls every bound field and drops the
 * target.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from lay_back; the next two fields do the
   * same for save_que and bt_withdraw_money.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131296382;

  @UiThread
  public BankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back takes no argument, so the clicked view is not forwarded, unlike the two handlers
        // below.
        target.back();
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'change_bank_card'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_bank_card(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_bank_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw_money, "field 'bt_withdraw_money' and method 'change_bank_card_or_withdraw'");
    target.bt_withdraw_money = Utils.castView(view, R.id.bt_withdraw_money, "field 'bt_withdraw_money'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_bank_card_or_withdraw(p0);
      }
    });
    target.rv_bank_card = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rv_bank_card'", RelativeLayout.class);
    target.rv_no_bank_card = Utils.findRequiredViewAsType(source, R.id.rv_no_bank_card, "field 'rv_no_bank_card'", RelativeLayout.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.iv1 = null;
    target.tv_bank_name = null;
    target.tv_bank_num = null;
    target.tv_bank_type = null;
    target.bt_withdraw_money = null;
    target.rv_bank_card = null;
    target.rv_no_bank_card = null;
    target.tv_person_name = null;

    // Listeners are cleared before the view references are dropped, so those views no longer call
    // into the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;

    // Clearing target last is what lets the null check above catch repeated calls.
    this.target = null;
  }
}
