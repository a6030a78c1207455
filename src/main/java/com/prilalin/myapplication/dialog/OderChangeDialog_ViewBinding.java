/*
 * Connects OderChangeDialog's tv_ok view to its finish method and removes that link on unbind.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OderChangeDialog_ViewBinding<T extends OderChangeDialog> implements Unbinder {
  protected T target;

  private View tvOkView;

  @UiThread
  public OderChangeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_ok is required. The last argument names the target method for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'finish'");
    tvOkView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives too quickly after the last
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, because the cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvOkView.setOnClickListener(null);
    tvOkView = null;

    target = null;
  }
}
