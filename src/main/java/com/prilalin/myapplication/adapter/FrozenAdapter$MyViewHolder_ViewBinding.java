/*
 * Connects the four text fields of FrozenAdapter.MyViewHolder to the views of one row by id,
 * casting each to TextView. unbind sets them and the target to null, so it can run only once per
 * binding.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class FrozenAdapter$MyViewHolder_ViewBinding<T extends FrozenAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrozenAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the row layout has no such id or the view is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_business_no = Utils.findRequiredViewAsType(source, R.id.tv_business_no, "field 'tv_business_no'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_content = null;
    target.tv_business_no = null;
    target.tv_amount = null;
    target.tv_time = null;

    // Clearing the target releases the holder from this binding.
    this.target = null;
  }
}
