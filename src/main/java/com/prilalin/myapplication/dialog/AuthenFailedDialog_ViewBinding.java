/*
 * Stores a value text view on the target and makes clicks on the function button call
 * target.close(). The button gets no field on the target, so only the listener ties it to the
 * dialog. unbind() clears that listener and the text field, and throws if called again.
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

public class AuthenFailedDialog_ViewBinding<T extends AuthenFailedDialog> implements Unbinder {
  protected T target;

  /**
   * The only reference to the function button, needed so unbind() can remove its listener.
   */
  private View view2131296347;

  @UiThread
  public AuthenFailedDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // Found only to attach a click handler, so no castView type check is done on it.
    view = Utils.findRequiredView(source, R.id.bt_function, "method 'close'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;

    // Without this, the button would keep calling close() on the captured target after unbinding.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
