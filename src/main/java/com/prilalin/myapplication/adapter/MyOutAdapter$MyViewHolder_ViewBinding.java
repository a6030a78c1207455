/*
 * Connects a MyOutAdapter row holder to its subject, time and money views, and unbind clears them.
 * The holder has no root field, so there is no root lookup, even though it inflates the same
 * layout as the income rows.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class MyOutAdapter$MyViewHolder_ViewBinding<T extends MyOutAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOutAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped id fails here, and the quoted text names the field in the error.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_subject = null;
    target.tv_time = null;
    target.tv_money = null;

    this.target = null;
  }
}
