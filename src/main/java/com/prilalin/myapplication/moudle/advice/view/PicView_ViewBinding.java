/*
 * Connects a PicView to its inflated item view: the constructor looks up the image and delete
 * views by id and stores them in the target's fields, and unbind clears those fields and the
 * target reference.
 */
package com.prilalin.myapplication.moudle.advice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class PicView_ViewBinding<T extends PicView> implements Unbinder {
  protected T target;

  @UiThread
  public PicView_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", GlideImageView.class);
    target.del_but = Utils.findRequiredViewAsType(source, R.id.del_but, "field 'del_but'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_add = null;
    target.del_but = null;

    this.target = null;
  }
}
