/*
 * Binds the view fields of ServiceNewPromiseAdapter.MyViewHolder from an inflated item by resource
 * id, and clears them again in unbind. The constructor fills every field immediately, and unbind
 * nulls them and marks the binding as spent.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServiceNewPromiseAdapter$MyViewHolder_ViewBinding<T extends ServiceNewPromiseAdapter.MyViewHolder> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the fields are cleared.
   */
  protected T target;

  @UiThread
  public ServiceNewPromiseAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv = null;
    target.tv_desc = null;
    target.lay1 = null;
    target.lay2 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;

    // Dropping the reference also lets the holder be collected independently of this binding.
    this.target = null;
  }
}
