/*
 * Binds one value text view into target.tv_value and sets no click handling. unbind() nulls that
 * field and the target, and throws if called again.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AuthenSuccessDialog_ViewBinding<T extends AuthenSuccessDialog> implements Unbinder {
  protected T target;

  /**
   * The target parameter is not final because no listener captures it.
   */
  @UiThread
  public AuthenSuccessDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null once unbind() has run, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;

    this.target = null;
  }
}
