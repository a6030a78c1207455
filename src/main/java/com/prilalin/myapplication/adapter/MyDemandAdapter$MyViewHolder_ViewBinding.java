/*
 * Links a MyDemandAdapter.MyViewHolder to the seven views of its demand row. The constructor looks
 * each one up by id with a type check. unbind clears all seven fields and the stored target, so
 * the holder no longer refers to the row's views and a repeat unbind throws IllegalStateException.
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

public class MyDemandAdapter$MyViewHolder_ViewBinding<T extends MyDemandAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyDemandAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // root must be a RelativeLayout in the row layout, matching the holder's field type; any other
    // class makes this lookup throw.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_labels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tv_labels'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_subject = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_amount = null;
    target.tv_time = null;
    target.tv_labels = null;

    // Cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
