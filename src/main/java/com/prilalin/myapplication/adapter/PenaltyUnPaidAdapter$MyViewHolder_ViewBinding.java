/*
 * Connects a PenaltyUnPaidAdapter row holder to its seven views; PenaltyPaidAdapter inherits the
 * holder and binds through this too. The constructor reads each view from the row into the holder.
 * unbind nulls them and the target, and throws if this was already done.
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

public class PenaltyUnPaidAdapter$MyViewHolder_ViewBinding<T extends PenaltyUnPaidAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PenaltyUnPaidAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_problem_type = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
    target.tv_problem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tv_problem'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // bt_function is typed as TextView, so any view that extends TextView, such as a Button,
    // satisfies the lookup.
    target.bt_function = Utils.findRequiredViewAsType(source, R.id.bt_function, "field 'bt_function'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_problem_type = null;
    target.tv_problem = null;
    target.tv_order_no = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.bt_function = null;

    this.target = null;
  }
}
