/*
 * Links an InsurePhotosAdapter.MyViewHolder to its row's name text and photo list by id. unbind
 * clears both fields and the stored target, after which a second unbind throws
 * IllegalStateException.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class InsurePhotosAdapter$MyViewHolder_ViewBinding<T extends InsurePhotosAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsurePhotosAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The view under rcv_photos must be a RecyclerView, or the lookup throws.
    target.rcv_photos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'rcv_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_name = null;
    target.rcv_photos = null;

    this.target = null;
  }
}
