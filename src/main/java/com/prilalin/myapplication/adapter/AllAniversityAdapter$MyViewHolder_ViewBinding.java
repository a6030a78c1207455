/*
 * Binds an AllAniversityAdapter.MyViewHolder to its item view. The constructor fetches gv_pic as a
 * GlideImageView and tv_state as a TextView by id and throws if either is absent. unbind nulls
 * both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AllAniversityAdapter$MyViewHolder_ViewBinding<T extends AllAniversityAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllAniversityAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GlideImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.gv_pic = null;
    target.tv_state = null;

    this.target = null;
  }
}
