/*
 * Binds three TextViews of an OrderInfoView in the constructor: the order code, the order money
 * and the employ time. Each is looked up by id under source. unbind sets them back to null and
 * then sets the stored target to null.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OrderInfoView_ViewBinding<T extends OrderInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // TextView, so the layout must contain all three views.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_employ_time = Utils.findRequiredViewAsType(source, R.id.tv_employ_time, "field 'tv_employ_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_code = null;
    target.tv_order_money = null;
    target.tv_employ_time = null;

    this.target = null;
  }
}
