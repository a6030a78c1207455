/*
 * Binds a RemindDialog's tv_btn field and makes its clicks call close with the tapped view; unbind
 * clears both and refuses a second call.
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

public class RemindDialog_ViewBinding<T extends RemindDialog> implements Unbinder {
  protected T target;

  private View view2131343948;

  @UiThread
  public RemindDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'close'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view2131343948 = view;
    // close receives p0, the clicked view, which is tv_btn because this listener is set on no
    // other view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_btn = null;

    // The stored view is nulled right after its listener is removed, so this binding holds no view
    // after unbind.
    view2131343948.setOnClickListener(null);
    view2131343948 = null;

    this.target = null;
  }
}
