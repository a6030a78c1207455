/*
 * Looks up a ShareView's head picture, value text and root layout under a source view and stores
 * them in the target's fields, without setting any listeners. unbind nulls those three fields and
 * the target. It throws if the bindings were already cleared, so it can run only once.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class ShareView_ViewBinding<T extends ShareView> implements Unbinder {
  protected T target;

  @UiThread
  public ShareView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the view with this id is not a GlideImageView.
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", GlideImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head_pic = null;
    target.tv_value = null;
    target.root = null;

    this.target = null;
  }
}
