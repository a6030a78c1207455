/*
 * Connects root, tv_group and tv_options of ServicePromiseAdapter.MyViewHolder to views in the
 * row, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServicePromiseAdapter$MyViewHolder_ViewBinding<T extends ServicePromiseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePromiseAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException with the quoted field
    // description in the message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_options = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tv_options'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_group = null;
    target.tv_options = null;

    // Nulling target is what makes the next unbind fail fast.
    this.target = null;
  }
}
