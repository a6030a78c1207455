/*
 * Links the views of an EnrollStudyActivity layout to its fields. These include a RecyclerView, an
 * AppBarLayout with CollapsingToolbarLayout and Toolbar, and a title bar, and clicks on lay_back
 * go to back(). unbind() nulls the nine fields, removes the single listener, and clears target so
 * it cannot run twice. Construction belongs on the UI thread after the layout is set.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnrollStudyActivity_ViewBinding<T extends EnrollStudyActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps lay_back for listener removal in unbind().
   */
  private View view2131296762;

  @UiThread
  public EnrollStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcv__study = Utils.findRequiredViewAsType(source, R.id.rcv__study, "field 'rcv__study'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Here lay_top must be an ImageView. castView rejects any other class at that id.
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", ImageView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // rv_back is a RelativeLayout bound with no click handler. Only lay_back, bound next, calls
    // back().
    target.rv_back = Utils.findRequiredViewAsType(source, R.id.rv_back, "field 'rv_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debounced listener holds target until unbind() clears it, and it ignores a repeat click
    // that arrives before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind(), since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv__study = null;
    target.appbar = null;
    target.lay_top = null;
    target.collapsing_toolbar = null;
    target.title = null;
    target.iv_back = null;
    target.rv_back = null;
    target.lay_back = null;
    target.toolbar = null;

    // Uses the saved field because target.lay_back was already set to null above.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
