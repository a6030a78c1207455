/*
 * Connects an OderFinishAdapter row holder to its nine views. The adapters that extend
 * OderFinishAdapter inherit this holder, so they bind through this too. The constructor looks up
 * the message part (root, subject, content, time) and the order block (lay_order with avatar,
 * order number, district and extra line). unbind nulls all nine fields and then target.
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

public class OderFinishAdapter$MyViewHolder_ViewBinding<T extends OderFinishAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OderFinishAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // lay_order is the block the adapter hides whole for messages without parameters. It and the
    // four views after it must still exist in item_order_notice, because each lookup here is
    // required.
    target.lay_order = Utils.findRequiredViewAsType(source, R.id.lay_order, "field 'lay_order'", RelativeLayout.class);
    target.gv_avatar = Utils.findRequiredViewAsType(source, R.id.gv_avatar, "field 'gv_avatar'", GlideImageView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_subject = null;
    target.tv_content = null;
    target.tv_time = null;
    target.lay_order = null;
    target.gv_avatar = null;
    target.tv_order_no = null;
    target.tv_district = null;
    target.tv_extra = null;

    this.target = null;
  }
}
