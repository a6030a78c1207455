/*
 * Connects ComplainOrderProgressActivity's fields to its layout and routes two clicks: lay_back
 * calls back(), and tv_notice, a text view rather than a button, calls to_break_promise with the
 * clicked view. Both clickable views are kept in private fields so unbind can detach their
 * listeners after clearing the target's fields. unbind may run only once; a second call throws.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class ComplainOrderProgressActivity_ViewBinding<T extends ComplainOrderProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Saved lay_back view for the listener removal in unbind.
   */
  private View view2131296762;

  /**
   * Saved tv_notice view; without it, unbind could not reach the listener once target.tv_notice is
   * null.
   */
  private View view2131347295;

  @UiThread
  public ComplainOrderProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception when the view is absent or has another type.
    target.rcv_progress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcv_progress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // tv_notice is both displayed text and a click target, so changing it to a non-clickable view
    // would break the to_break_promise route.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'to_break_promise'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view2131347295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_break_promise(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_progress = null;
    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.gv_pic = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_notice = null;

    // Listeners are detached through the saved views, because the target's fields were cleared
    // above.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131347295.setOnClickListener(null);
    view2131347295 = null;

    this.target = null;
  }
}
