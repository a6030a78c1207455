/*
 * Binds the order time record row holder's views. The constructor looks up each view by id in
 * source and stores it in the matching holder field. ButterKnife's findRequired helpers throw when
 * an id is absent from the row view. unbind nulls those fields and drops the holder reference.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OrderTimeRecordAdapter$MyViewHolder_ViewBinding<T extends OrderTimeRecordAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderTimeRecordAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_root = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rv_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // line_bottom is kept as a plain View with no cast, since the adapter only uses its id to
    // anchor the lower connector line.
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.lay_record = Utils.findRequiredViewAsType(source, R.id.lay_record, "field 'lay_record'", LinearLayout.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_root = null;
    target.tv_title = null;
    target.line_bottom = null;
    target.lay_record = null;
    target.iv_dot = null;

    this.target = null;
  }
}
