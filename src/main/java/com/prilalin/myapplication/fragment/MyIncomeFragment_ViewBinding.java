/*
 * Finds MyIncomeFragment's views in an inflated layout, stores each in the fragment's matching
 * field, and sends clicks on bt_to_quote to the fragment's to_quote method. The constructor does
 * every lookup at once and must run before the fragment touches those fields. unbind then nulls
 * the same fields and detaches the click listener, and it works only once per binding.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class MyIncomeFragment_ViewBinding<T extends MyIncomeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after the fragment's
   * bt_to_quote field has been nulled.
   */
  private View view2131357981;

  @UiThread
  public MyIncomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    // The view is looked up as a plain View first, so one reference can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.bt_to_quote, "field 'bt_to_quote' and method 'to_quote'");
    target.bt_to_quote = Utils.castView(view, R.id.bt_to_quote, "field 'bt_to_quote'", TextView.class);
    view2131357981 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands the
    // view on to target.to_quote.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_quote(p0);
      }
    });
    target.lay_has_detail = Utils.findRequiredViewAsType(source, R.id.lay_has_detail, "field 'lay_has_detail'", LinearLayout.class);
    target.rcv_all_incomes = Utils.findRequiredViewAsType(source, R.id.rcv_all_incomes, "field 'rcv_all_incomes'", RecyclerView.class);
    target.rv_no_detail = Utils.findRequiredViewAsType(source, R.id.rv_no_detail, "field 'rv_no_detail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second unbind throws here instead of calling into an
    // already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrefreshview = null;
    target.bt_to_quote = null;
    target.lay_has_detail = null;
    target.rcv_all_incomes = null;
    target.rv_no_detail = null;

    view2131357981.setOnClickListener(null);
    view2131357981 = null;

    this.target = null;
  }
}
