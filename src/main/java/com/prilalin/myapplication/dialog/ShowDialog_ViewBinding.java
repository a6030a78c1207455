/*
 * Binds a ShowDialog's banner field to the Banner view in its layout and clears it on unbind; no
 * click handling is set up, so no view fields are kept.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.bannermul.Banner;

public class ShowDialog_ViewBinding<T extends ShowDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShowDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
