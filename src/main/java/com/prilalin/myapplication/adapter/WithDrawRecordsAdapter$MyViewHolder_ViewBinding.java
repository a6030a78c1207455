/*
 * Connects a withdrawal record row's holder to its layout. The constructor finds the amount, time
 * and result text views by id in the item view. unbind nulls them and the target, and may run only
 * once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class WithDrawRecordsAdapter$MyViewHolder_ViewBinding<T extends WithDrawRecordsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WithDrawRecordsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView; the quoted text names
    // the field in that error.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_amount = null;
    target.tv_time = null;
    target.tv_result = null;

    this.target = null;
  }
}
