/*
 * Connects a NoticeAdapter catalog row holder to its six views: root, icon, name, message, time
 * and unread badge. The constructor fills the holder's fields from the row view. unbind nulls them
 * and its own target, and refuses to run a second time.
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

public class NoticeAdapter$MyViewHolder_ViewBinding<T extends NoticeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // gv_icon is looked up as a GlideImageView, so item_notice_catalog must declare that view type
    // for this id.
    target.gv_icon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gv_icon'", GlideImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_unreads = Utils.findRequiredViewAsType(source, R.id.tv_unreads, "field 'tv_unreads'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only an earlier unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.gv_icon = null;
    target.tv_name = null;
    target.tv_message = null;
    target.tv_time = null;
    target.tv_unreads = null;

    this.target = null;
  }
}
