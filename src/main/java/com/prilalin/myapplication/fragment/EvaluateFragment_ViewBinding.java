/*
 * Fills EvaluateFragment's empty layout, evaluation list and refresh layout from source. unbind()
 * nulls them and target. No listeners are involved, and a repeat unbind() throws.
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

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup order here differs from the other order lists but has no effect; each lookup
    // throws on its own if its id is missing or mistyped.
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.rcv_evaluations = Utils.findRequiredViewAsType(source, R.id.rcv_evaluations, "field 'rcv_evaluations'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_empty = null;
    target.rcv_evaluations = null;
    target.xrefreshview = null;

    this.target = null;
  }
}
