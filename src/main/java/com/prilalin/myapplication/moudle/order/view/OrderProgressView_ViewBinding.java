/*
 * Binding class for OrderProgressView, used through ButterKnife.bind. The constructor finds each
 * bound view by id inside the inflated source and stores it in the matching target field. unbind
 * later clears those fields, and a second call to it throws.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OrderProgressView_ViewBinding<T extends OrderProgressView> implements Unbinder {
  /**
   * Holds the bound object until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public OrderProgressView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // description string names the field in that error.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.tv_employ_time_des = Utils.findRequiredViewAsType(source, R.id.tv_employ_time_des, "field 'tv_employ_time_des'", TextView.class);
    target.tv_notice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tv_notice2'", TextView.class);
    target.tv_employ_time2_des = Utils.findRequiredViewAsType(source, R.id.tv_employ_time2_des, "field 'tv_employ_time2_des'", TextView.class);
    target.tv_visit_time2_desc = Utils.findRequiredViewAsType(source, R.id.tv_visit_time2_desc, "field 'tv_visit_time2_desc'", TextView.class);
    target.tv_notice3 = Utils.findRequiredViewAsType(source, R.id.tv_notice3, "field 'tv_notice3'", TextView.class);
    target.tv_employ_time3_des = Utils.findRequiredViewAsType(source, R.id.tv_employ_time3_des, "field 'tv_employ_time3_des'", TextView.class);
    target.tv_visit_time3_desc = Utils.findRequiredViewAsType(source, R.id.tv_visit_time3_desc, "field 'tv_visit_time3_desc'", TextView.class);
    target.tv_finish_des = Utils.findRequiredViewAsType(source, R.id.tv_finish_des, "field 'tv_finish_des'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to the inflated views.
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.tv_employ_time_des = null;
    target.tv_notice2 = null;
    target.tv_employ_time2_des = null;
    target.tv_visit_time2_desc = null;
    target.tv_notice3 = null;
    target.tv_employ_time3_des = null;
    target.tv_visit_time3_desc = null;
    target.tv_finish_des = null;

    // Clearing target makes unbind usable once only.
    this.target = null;
  }
}
