package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TodoTaskAdapter$MyViewHolder_ViewBinding<T extends TodoTaskAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TodoTaskAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field in
    // the message.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_p1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tv_p1'", TextView.class);
    target.tv_p2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tv_p2'", TextView.class);
    target.bt_function = Utils.findRequiredViewAsType(source, R.id.bt_function, "field 'bt_function'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_subject = null;
    target.tv_remark = null;
    target.tv_p1 = null;
    target.tv_p2 = null;
    target.bt_function = null;
    target.root = null;

    this.target = null;
  }
}
