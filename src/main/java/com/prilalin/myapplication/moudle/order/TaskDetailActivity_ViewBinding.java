/*
 * Binds a TaskDetailActivity's container layout and its fab image from a source view, and routes
 * fab clicks to to_aniversity(view). unbind nulls both fields, removes the fab listener and clears
 * target, so the binder can be used only once.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  private View view2131312498;

  @UiThread
  public TaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The same view serves as the fab field, after a cast to ImageView, and as the click source; a
    // missing fab throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'to_aniversity'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131312498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_aniversity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.fab = null;

    view2131312498.setOnClickListener(null);
    view2131312498 = null;

    this.target = null;
  }
}
