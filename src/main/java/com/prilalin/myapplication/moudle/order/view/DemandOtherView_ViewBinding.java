/*
 * Assigns DemandOtherView's tv_value and gv_pic from the inflated layout by id, failing if either
 * view is missing or of another type, and clears both in unbind. unbind may run once; a second
 * call throws IllegalStateException because target is already null.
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

public class DemandOtherView_ViewBinding<T extends DemandOtherView> implements Unbinder {
  protected T target;

  @UiThread
  public DemandOtherView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;
    target.gv_pic = null;

    this.target = null;
  }
}
