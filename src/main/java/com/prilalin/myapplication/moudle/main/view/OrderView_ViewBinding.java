/*
 * Finds order_pagerecyclerView in the inflated layout, checks that it is a PageRecyclerView and
 * assigns it to the target. This is why OrderView.init can use the field right after binding.
 * unbind clears the field and the target, and it throws if called a second time.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.pagerecyclerview.PageRecyclerView;

public class OrderView_ViewBinding<T extends OrderView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderView_ViewBinding(T target, View source) {
    this.target = target;

    target.order_pagerecyclerView = Utils.findRequiredViewAsType(source, R.id.order_pagerecyclerView, "field 'order_pagerecyclerView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_pagerecyclerView = null;

    this.target = null;
  }
}
