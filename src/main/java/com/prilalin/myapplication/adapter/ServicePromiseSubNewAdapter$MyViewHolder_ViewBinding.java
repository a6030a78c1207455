/*
 * Connects the five @BindView fields of ServicePromiseSubNewAdapter.MyViewHolder, including the
 * attachment EditText, to views in its row. The holder's watcher field is not bound here.
 * ButterKnife.bind finds this class by name, and unbind clears the five fields once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServicePromiseSubNewAdapter$MyViewHolder_ViewBinding<T extends ServicePromiseSubNewAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePromiseSubNewAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in the message,
    // when the id is missing or the type does not match.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // The EditText whose text the adapter's TextWatcher copies into the option's attachment.
    target.et_attachment = Utils.findRequiredViewAsType(source, R.id.et_attachment, "field 'et_attachment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.iv_select = null;
    target.et_attachment = null;

    // Clearing target makes any further unbind fail fast.
    this.target = null;
  }
}
