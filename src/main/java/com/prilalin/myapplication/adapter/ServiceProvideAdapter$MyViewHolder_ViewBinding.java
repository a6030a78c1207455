/*
 * Connects the single tv_name field of ServiceProvideAdapter.MyViewHolder to its view, and clears
 * it once in unbind. ButterKnife.bind finds this class by its name.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServiceProvideAdapter$MyViewHolder_ViewBinding<T extends ServiceProvideAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceProvideAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field description in the message, when tv_name
    // is missing or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;

    this.target = null;
  }
}
