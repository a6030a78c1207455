/*
 * Binds the function button to target.bt_function and forwards each accepted click to
 * target.to_penalty(). unbind() clears the field, removes the listener and releases the target,
 * and a second call throws.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class BreakPromiseNoticeDialog_ViewBinding<T extends BreakPromiseNoticeDialog> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind() can detach the listener after target.bt_function is nulled.
   */
  private View view2131296347;

  @UiThread
  public BreakPromiseNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'to_penalty'");
    // Here the view must be a Button; a plain TextView under bt_function makes castView throw an
    // IllegalStateException.
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_penalty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind() usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_function = null;

    // Without removing the listener, the button would still call to_penalty() on the captured
    // target.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
