/*
 * A ButterKnife binder that fills a CameraActivity's JCameraView, two TextViews and an ImageView
 * from the root view, and nulls them on unbind. It sets no click listeners, so unbind only clears
 * the fields and target.
 */
package com.prilalin.myapplication.moudle.authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.prilalin.myapplication.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CameraActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view's class matches.
    // Otherwise it throws IllegalStateException, naming the field in the message.
    target.jcameraview = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jcameraview'", JCameraView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field writes act on the same object. A second
    // unbind finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcameraview = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv_crop = null;

    this.target = null;
  }
}
