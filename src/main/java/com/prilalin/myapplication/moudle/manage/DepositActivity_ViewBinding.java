/*
 * Binds a DepositActivity to its deposit screen by writing thirteen views into the activity's
 * fields, from the title and amount texts to the lay_money, lay_no_money and rv_faiture layouts.
 * Three clicks are routed: bt_pay to next(view), lay_back to back() and rv_his to
 * to_history(view). Each clickable view is also held in a private field. unbind() removes those
 * listeners, nulls every bound field and finally the target, so a second call throws.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class DepositActivity_ViewBinding<T extends DepositActivity> implements Unbinder {
  protected T target;

  private View view2131315655;

  private View view2131296762;

  private View view2131387522;

  @UiThread
  public DepositActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here and stops the binding part-way. Fields
    // assigned before the failure stay set.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deposit_title = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tv_deposit_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lay_money = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'lay_money'", LinearLayout.class);
    target.lay_no_money = Utils.findRequiredViewAsType(source, R.id.lay_no_money, "field 'lay_no_money'", LinearLayout.class);
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    target.rv_faiture = Utils.findRequiredViewAsType(source, R.id.rv_faiture, "field 'rv_faiture'", RelativeLayout.class);
    // bt_pay is stored as a Button field and also given a listener that hands the clicked view to
    // next.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'next'");
    target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
    view2131315655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // iv_back is only bound as a field; clicks are taken by lay_back below, not by this image.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // rv_his is bound only for its click, so the activity has no field for it and this class keeps
    // the only reference that unbind() uses.
    view = Utils.findRequiredView(source, R.id.rv_his, "method 'to_history'");
    view2131387522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_history(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.title = null;
    target.tv_amount = null;
    target.tv_deposit_title = null;
    target.tv_time = null;
    target.lay_money = null;
    target.lay_no_money = null;
    target.tv_node = null;
    target.rv_faiture = null;
    target.bt_pay = null;
    target.tv_remark = null;
    target.iv_back = null;
    target.lay_back = null;

    // All three listeners are removed, since each anonymous listener captures target.
    view2131315655.setOnClickListener(null);
    view2131315655 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131387522.setOnClickListener(null);
    view2131387522 = null;

    this.target = null;
  }
}
