/*
 * Connects PromiseSureDialog's title field and its confirm and cancel click handlers to views
 * found under the given root view, and releases them again in unbind. A required-view lookup
 * throws if its id is not in the layout, so a layout change that drops a view fails at bind time.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PromiseSureDialog_ViewBinding<T extends PromiseSureDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  private View view2131296332;

  @UiThread
  public PromiseSureDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tv_titlel = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_titlel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'submit_apply'");
    view2131296327 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls submit_apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'back'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_titlel = null;

    // Removing the listeners drops the views' references to the dialog before the fields are
    // nulled.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
