/*
 * Connects the three @BindView fields of ServiceDistrictAdapter.MyViewHolder to views in the row,
 * and can clear them again. ButterKnife.bind in the holder's constructor finds this class by its
 * name. The constructor must find every id, and unbind may run only once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServiceDistrictAdapter$MyViewHolder_ViewBinding<T extends ServiceDistrictAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceDistrictAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field description in
    // its message, when the id is missing or the view has a different type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the row's views from the holder.
    target.root = null;
    target.tv_name = null;
    target.iv_select = null;

    this.target = null;
  }
}
