/*
 * Wires the views of a PayMethodsActivity layout into the activity's fields and sends their clicks
 * to its methods, and unbind undoes all of it. The constructor looks up each id under source and
 * casts it to the field's widget type. For the five clickable views it also keeps the found view
 * in a private field, so unbind can later detach that view's listener. The rows rv_balance,
 * rv_wechat and rv_alipay share one handler, choose_channel, which receives the clicked row.
 * unbind works only once, after the constructor, while target is still set.
 */
package com.prilalin.myapplication.moudle.manage;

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

public class PayMethodsActivity_ViewBinding<T extends PayMethodsActivity> implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Clicked views are kept only so unbind can clear their listeners. Each one is the same object
   * placed in the matching target field.
   */
  private View view2131361970;

  private View view2131362745;

  private View view2131362748;

  private View view2131362750;

  private View view2131362313;

  @UiThread
  public PayMethodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any bound view
    // fails here at bind time rather than later with a null field. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131361970 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // the back area calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_balance, "field 'rv_balance' and method 'choose_channel'");
    target.rv_balance = Utils.castView(view, R.id.rv_balance, "field 'rv_balance'", RelativeLayout.class);
    view2131362745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself. The same handler is set on rv_wechat and rv_alipay below,
        // so choose_channel has to tell the three rows apart by the view it receives.
        target.choose_channel(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.iv_balance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_wechat, "field 'rv_wechat' and method 'choose_channel'");
    target.rv_wechat = Utils.castView(view, R.id.rv_wechat, "field 'rv_wechat'", RelativeLayout.class);
    view2131362748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_channel(p0);
      }
    });
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_alipay, "field 'rv_alipay' and method 'choose_channel'");
    target.rv_alipay = Utils.castView(view, R.id.rv_alipay, "field 'rv_alipay'", RelativeLayout.class);
    view2131362750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_channel(p0);
      }
    });
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    // bt_pay is found untyped first so one view object can fill the Button field and also take the
    // listener. castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'pay'");
    target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
    view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one on a binding already cleared, fails fast here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to this layout's views.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_money = null;
    target.rv_balance = null;
    target.tv_balance = null;
    target.iv_balance = null;
    target.rv_wechat = null;
    target.iv_wechat = null;
    target.rv_alipay = null;
    target.iv_alipay = null;
    target.bt_pay = null;

    // Each anonymous listener captures target, so the listeners must be removed or these views
    // would keep the activity reachable.
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
    view2131362748.setOnClickListener(null);
    view2131362748 = null;
    view2131362750.setOnClickListener(null);
    view2131362750 = null;
    view2131362313.setOnClickListener(null);
    view2131362313 = null;

    this.target = null;
  }
}
