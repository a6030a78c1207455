/*
 * Fills MonthAwardFragment's refresh layout, the lay_has_award container, the award list and the
 * rv_no_detail layout, each found and type-checked in source. unbind() nulls the four fields and
 * then target. There are no listeners to remove, and a second call throws.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class MonthAwardFragment_ViewBinding<T extends MonthAwardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MonthAwardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.lay_has_award = Utils.findRequiredViewAsType(source, R.id.lay_has_award, "field 'lay_has_award'", LinearLayout.class);
    target.rcv_all_awards = Utils.findRequiredViewAsType(source, R.id.rcv_all_awards, "field 'rcv_all_awards'", RecyclerView.class);
    // rv_no_detail is cast as a RelativeLayout and lay_has_award as a LinearLayout. Changing
    // either view's type in the layout makes its cast throw at bind time.
    target.rv_no_detail = Utils.findRequiredViewAsType(source, R.id.rv_no_detail, "field 'rv_no_detail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrefreshview = null;
    target.lay_has_award = null;
    target.rcv_all_awards = null;
    target.rv_no_detail = null;

    this.target = null;
  }
}
