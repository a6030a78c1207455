/*
 * Connects a WithDrawActivity's views to its fields and click handlers, and undoes that connection
 * in unbind. The constructor looks up each required view under source and casts it into a field on
 * target. For the four clickable views it stores the view and attaches a DebouncingOnClickListener
 * that calls the matching handler on target. unbind clears the fields, detaches those listeners
 * and nulls target; calling it again throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * One field for each view that gets a click listener, four in all, so unbind can detach them.
   * The rv2 view is stored here only for its listener, since no target field receives it.
   */
  private View view2131296762;

  private View view2131297145;

  private View view2131296382;

  private View view2131297071;

  /**
   * Every listed id must exist under source with the expected class. Otherwise findRequiredView or
   * castView throws, and the message names the field or method from the description string.
   */
  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.rv_notice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rv_notice'", RelativeLayout.class);
    // A tap on the no-card panel calls bind_bank_card with the tapped view, which the handler
    // passes on to AntiShakeUtils.
    view = Utils.findRequiredView(source, R.id.rv_no_bank_card, "field 'rv_no_bank_card' and method 'bind_bank_card'");
    target.rv_no_bank_card = Utils.castView(view, R.id.rv_no_bank_card, "field 'rv_no_bank_card'", RelativeLayout.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind_bank_card(p0);
      }
    });
    target.rv_bank_card = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rv_bank_card'", RelativeLayout.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", EditText.class);
    // The withdraw button's listener passes the view to with_draw_money. The activity's
    // afterTextChanged decides whether the button is enabled.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_money, "field 'bt_withdraw_money' and method 'with_draw_money'");
    target.bt_withdraw_money = Utils.castView(view, R.id.bt_withdraw_money, "field 'bt_withdraw_money'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.with_draw_money(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_money_notice = Utils.findRequiredViewAsType(source, R.id.tv_money_notice, "field 'tv_money_notice'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // rv2 is looked up only to attach close_notice. Its description names no field, and the view
    // is kept in view2131297071 so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rv2, "method 'close_notice'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_notice();
      }
    });
  }

  /**
   * Clears the sixteen target fields first, then detaches and drops the four listeners, and nulls
   * target last. The null check at the top makes a second call throw instead of touching released
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_notice = null;
    target.rv_notice = null;
    target.rv_no_bank_card = null;
    target.rv_bank_card = null;
    target.et_input_money = null;
    target.bt_withdraw_money = null;
    target.tv_money = null;
    target.iv3 = null;
    target.tv_bank_name = null;
    target.tv_bank_num = null;
    target.tv_money_notice = null;
    target.tv3 = null;

    // Removing each listener ends the view's hold on the anonymous listener, which captures
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    this.target = null;
  }
}
