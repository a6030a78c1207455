/*
 * Binds a PromiseView's tv_message TextView and its gv_promise MyGridView from the source view.
 * unbind sets both fields to null, then the target.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class PromiseView_ViewBinding<T extends PromiseView> implements Unbinder {
  protected T target;

  @UiThread
  public PromiseView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // The found view is cast to MyGridView. If the gv_promise view in the layout is any other
    // class, the constructor throws.
    target.gv_promise = Utils.findRequiredViewAsType(source, R.id.gv_promise, "field 'gv_promise'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_message = null;
    target.gv_promise = null;

    this.target = null;
  }
}
