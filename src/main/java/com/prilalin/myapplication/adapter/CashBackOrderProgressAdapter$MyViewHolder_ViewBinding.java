/*
 * Binds the eight view fields of a CashBackOrderProgressAdapter.MyViewHolder to views found under
 * a row's root view, and clears them again in unbind. The constructor must run first, and unbind
 * may be called only once.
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

/**
 * Keeps the bound holder until unbind, so the same fields can be set to null later.
 */
public class CashBackOrderProgressAdapter$MyViewHolder_ViewBinding<T extends CashBackOrderProgressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashBackOrderProgressAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted string names the field in that error.
    target.rv_root = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rv_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    // line_bottom is bound as a plain View, so no class check is made.
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.lay_reply = Utils.findRequiredViewAsType(source, R.id.lay_reply, "field 'lay_reply'", LinearLayout.class);
    target.bt_function = Utils.findRequiredViewAsType(source, R.id.bt_function, "field 'bt_function'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_root = null;
    target.tv_title = null;
    target.tv_detail = null;
    target.iv_dot = null;
    target.line_bottom = null;
    target.lay_reply = null;
    target.bt_function = null;
    target.lay = null;

    this.target = null;
  }
}
