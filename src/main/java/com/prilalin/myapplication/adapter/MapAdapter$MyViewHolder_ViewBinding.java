/*
 * Links a MapAdapter.MyViewHolder to its row's root layout, two texts and select mark by id.
 * unbind sets all four fields and the target to null, so unbinding twice throws
 * IllegalStateException.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class MapAdapter$MyViewHolder_ViewBinding<T extends MapAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // iv_select must be an ImageView in the layout, or the lookup throws; MapAdapter shows or
    // hides it for each row.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.root = null;
    target.tv_street = null;
    target.tv_detail = null;
    target.iv_select = null;

    this.target = null;
  }
}
