/*
 * Binds the three views of a ServiceSubProvideChildAdapter row holder and clears them again. The
 * constructor looks up each view by id inside the source view and stores it on the holder's
 * fields. unbind nulls those fields and then drops the holder reference, so calling unbind a
 * second time throws IllegalStateException.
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
import com.prilalin.myapplication.view.MyGridView;

public class ServiceSubProvideChildAdapter$MyViewHolder_ViewBinding<T extends ServiceSubProvideChildAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceSubProvideChildAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the quoted field in the message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv'", TextView.class);
    target.gv_children = Utils.findRequiredViewAsType(source, R.id.gv_children, "field 'gv_children'", MyGridView.class);
    target.lay_child = Utils.findRequiredViewAsType(source, R.id.lay_child, "field 'lay_child'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.gv_children = null;
    target.lay_child = null;

    this.target = null;
  }
}
