/*
 * Binds eleven TextViews, a MyGridView and the clickable rv_progress row of a BadOrderStatusView
 * from a source view, and routes rv_progress clicks to to_progress(view). The contract matches the
 * activity binders: construct once on the UI thread, then call unbind once to null all thirteen
 * fields, detach the listener and drop target.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class BadOrderStatusView_ViewBinding<T extends BadOrderStatusView> implements Unbinder {
  protected T target;

  /**
   * Keeps rv_progress so unbind can remove the to_progress listener.
   */
  private View view2131326825;

  @UiThread
  public BadOrderStatusView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_deal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tv_deal'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    // gv_pic is cast to the app's MyGridView, so any other class under this id makes the lookup
    // throw.
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    // rv_progress is looked up last, so if any of the twelve views above is missing, the
    // constructor throws before a listener is attached.
    view = Utils.findRequiredView(source, R.id.rv_progress, "field 'rv_progress' and method 'to_progress'");
    target.rv_progress = Utils.castView(view, R.id.rv_progress, "field 'rv_progress'", RelativeLayout.class);
    view2131326825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_progress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv0 = null;
    target.tv01 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.tv_deal = null;
    target.tv_status = null;
    target.tv_source = null;
    target.gv_pic = null;
    target.rv_progress = null;

    // Detaching the listener drops the view's reference to target; the null check at the start
    // keeps this from running twice.
    view2131326825.setOnClickListener(null);
    view2131326825 = null;

    this.target = null;
  }
}
