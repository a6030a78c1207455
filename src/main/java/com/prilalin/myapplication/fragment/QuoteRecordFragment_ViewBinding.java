/*
 * Looks up QuoteRecordFragment's empty-state layout, record list and refresh layout in the
 * inflated view and stores them in the fragment's fields. unbind nulls the three fields and
 * forgets the target. This binding sets no listeners.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class QuoteRecordFragment_ViewBinding<T extends QuoteRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuoteRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or not of the
    // requested class.
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.rcv_quote_records = Utils.findRequiredViewAsType(source, R.id.rcv_quote_records, "field 'rcv_quote_records'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_empty = null;
    target.rcv_quote_records = null;
    target.xrefreshview = null;

    this.target = null;
  }
}
