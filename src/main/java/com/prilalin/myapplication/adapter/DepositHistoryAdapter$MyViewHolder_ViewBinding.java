/*
 * Connects the four text fields of DepositHistoryAdapter.MyViewHolder to the views of one deposit
 * row. The constructor finds each view by id and casts it. unbind clears all four fields and the
 * target, so a second unbind throws.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class DepositHistoryAdapter$MyViewHolder_ViewBinding<T extends DepositHistoryAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DepositHistoryAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks this id or holds a non-TextView under it.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_subject = null;
    target.tv_description = null;
    target.tv_amount = null;
    target.tv_time = null;

    // Releases the holder so the binding no longer references it.
    this.target = null;
  }
}
