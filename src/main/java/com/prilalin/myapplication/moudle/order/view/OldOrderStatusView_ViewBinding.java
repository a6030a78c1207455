/*
 * Connects an OldOrderStatusView to the views of its layout. The constructor finds each required
 * child under source by id and stores it in the matching target field. It also makes a click on
 * the rv_info row call target.toDetail. unbind clears those fields and the click listener, so this
 * binding no longer refers to any view. Create one binding per target and call unbind at most
 * once.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OldOrderStatusView_ViewBinding<T extends OldOrderStatusView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the rv_info view.
   */
  private View view2131389233;

  @UiThread
  public OldOrderStatusView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_info, "field 'rv_info' and method 'toDetail'");
    target.rv_info = Utils.castView(view, R.id.rv_info, "field 'rv_info'", RelativeLayout.class);
    view2131389233 = view;
    // A debouncing listener merges clicks that come very close together, so a quick double tap
    // calls toDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_employ_time = Utils.findRequiredViewAsType(source, R.id.tv_employ_time, "field 'tv_employ_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_info = null;
    target.tv_order_code = null;
    target.tv_money = null;
    target.tv_employ_time = null;
    target.tv_status = null;
    target.tv_content = null;

    view2131389233.setOnClickListener(null);
    view2131389233 = null;

    this.target = null;
  }
}
