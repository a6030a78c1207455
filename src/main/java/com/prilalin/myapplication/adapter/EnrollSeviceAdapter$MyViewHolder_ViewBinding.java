/*
 * Binds the five views of one enrollment-service list row onto the matching fields of a
 * MyViewHolder by resource id, and clears them again. The constructor fills the fields. unbind()
 * sets them back to null and can run only once.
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
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class EnrollSeviceAdapter$MyViewHolder_ViewBinding<T extends EnrollSeviceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnrollSeviceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind() can clear the same holder later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout that does not match fails right here.
    target.gv_icon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gv_icon'", GlideImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws, because the first call cleared
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_icon = null;
    target.tv_value = null;
    target.rv_status = null;
    target.tv_status = null;
    target.tv_enter = null;

    // Clearing the reference marks this binding as spent, which is what the null check above tests
    // on any later call.
    this.target = null;
  }
}
