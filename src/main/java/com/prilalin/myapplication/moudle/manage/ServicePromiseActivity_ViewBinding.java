/*
 * Looks up the container RelativeLayout of ServicePromiseActivity under source and stores it in
 * the activity's field, throwing if the id is absent or of another type. unbind clears that field
 * and the target, and throws if it is called a second time.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServicePromiseActivity_ViewBinding<T extends ServicePromiseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePromiseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}
