/*
 * Binds an AdviceAdapter.MyViewHolder to its item view. The constructor looks up tv_advice and
 * rv_root by id, stores them in the holder and throws if either id is missing. unbind clears both
 * fields and the held target, so a second call finds target null and throws IllegalStateException.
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

public class AdviceAdapter$MyViewHolder_ViewBinding<T extends AdviceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdviceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_advice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tv_advice'", TextView.class);
    target.rv_root = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rv_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_advice = null;
    target.rv_root = null;

    this.target = null;
  }
}
