/*
 * Wires an award row holder to its views: the constructor looks up seven required views in the row
 * by id and casts them into the holder's fields, and unbind nulls them again so the holder stops
 * referencing the row. Construct once per holder and unbind at most once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AllAwardAdapter$MyViewHolder_ViewBinding<T extends AllAwardAdapter.MyViewHolder> implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public AllAwardAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_ono = Utils.findRequiredViewAsType(source, R.id.tv_ono, "field 'tv_ono'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.root = null;
    target.tv_subject = null;
    target.tv_ono = null;
    target.tv_amount = null;
    target.tv_time = null;
    target.tv_state = null;
    target.tv_reason = null;

    this.target = null;
  }
}
