/*
 * Assigns HeadBottomDialog's six view fields from views found by id under a source view, and
 * clears them again in unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws an exception naming the field when a view is missing or has the wrong type. After
 * unbind the target is dropped, so a second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class HeadBottomDialog_ViewBinding<T extends HeadBottomDialog> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public HeadBottomDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.head_small_layout, "field 'smallLayout'", LinearLayout.class);
    target.smallIv = Utils.findRequiredViewAsType(source, R.id.head_small_iv, "field 'smallIv'", GlideImageView.class);
    target.largeIv = Utils.findRequiredViewAsType(source, R.id.head_large_iv, "field 'largeIv'", GlideImageView.class);
    target.saveOrPhoto = Utils.findRequiredViewAsType(source, R.id.head_save, "field 'saveOrPhoto'", TextView.class);
    target.editOrSelect = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'editOrSelect'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.head_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use. Any call after the first one fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smallLayout = null;
    target.smallIv = null;
    target.largeIv = null;
    target.saveOrPhoto = null;
    target.editOrSelect = null;
    target.cancel = null;

    this.target = null;
  }
}
