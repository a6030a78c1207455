/*
 * Binds the ranking row holder's single GlideImageView by id from the row view, throwing if that
 * id is missing. unbind nulls that field and the holder reference, and throws
 * IllegalStateException if called a second time.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class PersonPaihanAdapter$MyViewHolder_ViewBinding<T extends PersonPaihanAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonPaihanAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.glideImage = Utils.findRequiredViewAsType(source, R.id.glideImage, "field 'glideImage'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glideImage = null;

    this.target = null;
  }
}
