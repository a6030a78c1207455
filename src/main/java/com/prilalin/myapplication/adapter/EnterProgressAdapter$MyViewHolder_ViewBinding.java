/*
 * Fills the six widget fields of EnterProgressAdapter.MyViewHolder from an item view and clears
 * them again. The constructor resolves every view by id up front, and unbind nulls the same six
 * fields and then drops the target, so a second unbind fails.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnterProgressAdapter$MyViewHolder_ViewBinding<T extends EnterProgressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnterProgressAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.bt_go = Utils.findRequiredViewAsType(source, R.id.bt_go, "field 'bt_go'", Button.class);
    target.lay_ok = Utils.findRequiredViewAsType(source, R.id.lay_ok, "field 'lay_ok'", RelativeLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_subject = null;
    target.tv_num = null;
    target.tv_desc = null;
    target.bt_go = null;
    target.lay_ok = null;
    target.tv_state = null;

    this.target = null;
  }
}
