package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitVisitOrdersFragment_ViewBinding<T extends WaitVisitOrdersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitVisitOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rcv_wait_visit_orders = Utils.findRequiredViewAsType(source, R.id.rcv_wait_visit_orders, "field 'rcv_wait_visit_orders'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrefreshview = null;
    target.rcv_wait_visit_orders = null;
    target.lay_empty = null;

    this.target = null;
  }
}
