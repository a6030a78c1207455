/*
 * Links an InsureOrderAdapter.MyViewHolder to the views of one inflated row. The constructor looks
 * up each view by id and stores it in the holder's field, and unbind later sets those fields back
 * to null. Clearing the stored target lets unbind run once and makes later calls throw.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class InsureOrderAdapter$MyViewHolder_ViewBinding<T extends InsureOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsureOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class, so the row layout must carry all six ids.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_serial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tv_serial'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_catalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tv_catalog'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.root = null;
    target.tv_serial = null;
    target.tv_service = null;
    target.tv_catalog = null;
    target.tv_amount = null;
    target.tv_time = null;

    // With target null, the check above rejects any further unbind.
    this.target = null;
  }
}
