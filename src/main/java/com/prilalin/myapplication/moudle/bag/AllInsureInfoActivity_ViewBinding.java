/*
 * A ButterKnife binder that fills seven view fields of an AllInsureInfoActivity, including a
 * RecyclerView and the empty-state views, and routes lay_back clicks to back(). unbind nulls every
 * field and removes the one listener. It must follow the constructor and may run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AllInsureInfoActivity_ViewBinding<T extends AllInsureInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the lay_back view so that unbind can detach the listener attached in the constructor.
   */
  private View view2131296762;

  @UiThread
  public AllInsureInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Needed only for lay_back, the one view fetched untyped so it can be cast into its field and
    // also given a listener.
    View view;
    // Each typed lookup throws IllegalStateException if the id is missing from source or the
    // view's class differs. The order of the lookups does not matter to the result.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.rcv_insure_photos = Utils.findRequiredViewAsType(source, R.id.rcv_insure_photos, "field 'rcv_insure_photos'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
    // Bound last here; if this lookup throws, the fields set above stay assigned on target.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener ignores a second tap that lands before the main thread runs again,
    // so back() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back() takes no argument, so the clicked view is not passed on.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.iv_back = null;
    target.save_que = null;
    target.rcv_insure_photos = null;
    target.lay_empty = null;
    target.tv_no_result = null;
    target.lay_back = null;

    // Detaching the listener drops its captured reference to target, so the view no longer keeps
    // the activity reachable.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
