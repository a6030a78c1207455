/*
 * Binds an AwardAdapter.MyViewHolder to its item view. The constructor fetches rv_root, tv_title,
 * lay_record and iv_dot with their concrete types and line_bottom as a plain View, and throws if
 * any id is missing. unbind clears those five fields and the target. It leaves line_up and
 * line_down alone, since the adapter manages them, and a second call throws IllegalStateException.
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

public class AwardAdapter$MyViewHolder_ViewBinding<T extends AwardAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AwardAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_root = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rv_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.lay_record = Utils.findRequiredViewAsType(source, R.id.lay_record, "field 'lay_record'", LinearLayout.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rv_root = null;
    target.tv_title = null;
    target.line_bottom = null;
    target.lay_record = null;
    target.iv_dot = null;

    this.target = null;
  }
}
