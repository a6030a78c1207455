/*
 * Fills InsureFragment's insurance order list, refresh layout, empty layout and tv_no_result text
 * from source, then nulls all four in unbind(). There are no listeners, so unbind() only clears
 * the fields and target, and it throws on a repeat call.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class InsureFragment_ViewBinding<T extends InsureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv_insure_orders = Utils.findRequiredViewAsType(source, R.id.rcv_insure_orders, "field 'rcv_insure_orders'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    // tv_no_result is required like the others: a layout without it fails at bind time.
    target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_insure_orders = null;
    target.xrefreshview = null;
    target.lay_empty = null;
    target.tv_no_result = null;

    this.target = null;
  }
}
