/*
 * Connects CashBackOrderProgressActivity's fields to its layout and routes three clicks. The
 * constructor fills each field from source: lay_back calls back(), while bt_refuse and bt_accept
 * call disagree_cash_back and agree_cash_back with the clicked view. Each clickable view is also
 * kept in a private field so that unbind can detach its listener after the target's fields are
 * cleared. unbind may run only once; a second call throws.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class CashBackOrderProgressActivity_ViewBinding<T extends CashBackOrderProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one clickable view (lay_back, bt_refuse and bt_accept, in
   * that order) for the listener removal in unbind.
   */
  private View view2131296762;

  private View view2131325257;

  private View view2131343855;

  @UiThread
  public CashBackOrderProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the layout has no such view or it has a different type, so a
    // layout change shows up at bind time.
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
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.rv_button = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rv_button'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_refuse, "field 'bt_refuse' and method 'disagree_cash_back'");
    target.bt_refuse = Utils.castView(view, R.id.bt_refuse, "field 'bt_refuse'", Button.class);
    view2131325257 = view;
    // Passes the clicked view p0 through, so the target method receives the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disagree_cash_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_accept, "field 'bt_accept' and method 'agree_cash_back'");
    target.bt_accept = Utils.castView(view, R.id.bt_accept, "field 'bt_accept'", Button.class);
    view2131343855 = view;
    // Same pattern as the refuse button, with the click sent to agree_cash_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree_cash_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first, so the activity no longer holds any views once unbinding is
    // done.
    target.rcv_progress = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv1 = null;
    target.tv12 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.gv_pic = null;
    target.rv_button = null;
    target.bt_refuse = null;
    target.bt_accept = null;

    // Listeners are removed through the saved views, because the target's fields above are already
    // null by now.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131325257.setOnClickListener(null);
    view2131325257 = null;
    view2131343855.setOnClickListener(null);
    view2131343855 = null;

    this.target = null;
  }
}
