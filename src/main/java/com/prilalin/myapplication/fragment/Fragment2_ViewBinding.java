/*
 * Connects a Fragment2 instance to its inflated layout. The constructor looks up each view id in
 * the source view and stores it into the fragment's package-visible fields. It also attaches click
 * listeners that forward to the fragment's handler methods. Ten clickable views are kept in
 * private fields so unbind can detach their listeners later. unbind clears every field the
 * constructor set, then releases the target, and it may run only once per binding because a second
 * call throws.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class Fragment2_ViewBinding<T extends Fragment2> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  protected T target;

  /**
   * This field and the nine below it each hold one clickable view, kept only so unbind can remove
   * its listener; the fragment never sees them.
   */
  private View viewWaitVisit;

  private View viewVisitDoor;

  private View viewMakeSure;

  private View viewMakeAccept;

  private View viewFinishOrder;

  private View viewCloseOrder;

  private View viewCashBack;

  private View viewComplain;

  private View viewEvaluate;

  private View viewTransferHome;

  @UiThread
  public Fragment2_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field,
    // remembered for unbind and given a listener.
    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'to_wait_visit'");
    target.lay1 = Utils.castView(view, R.id.lay1, "field 'lay1'", LinearLayout.class);
    viewWaitVisit = view;
    // DebouncingOnClickListener lets the library suppress rapid repeat clicks before doClick runs.
    // The clicked view is passed on, so the fragment can apply its own AntiShakeUtils check as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_wait_visit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "field 'lay2' and method 'to_visit_door'");
    target.lay2 = Utils.castView(view, R.id.lay2, "field 'lay2'", LinearLayout.class);
    viewVisitDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_visit_door(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "field 'lay3' and method 'to_make_sure'");
    target.lay3 = Utils.castView(view, R.id.lay3, "field 'lay3'", LinearLayout.class);
    viewMakeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_make_sure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay4, "field 'lay4' and method 'to_make_accept'");
    target.lay4 = Utils.castView(view, R.id.lay4, "field 'lay4'", LinearLayout.class);
    viewMakeAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_make_accept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay5, "field 'lay5' and method 'to_finish_order'");
    target.lay5 = Utils.castView(view, R.id.lay5, "field 'lay5'", LinearLayout.class);
    viewFinishOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_finish_order(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay6, "field 'lay6' and method 'to_close_order'");
    target.lay6 = Utils.castView(view, R.id.lay6, "field 'lay6'", LinearLayout.class);
    viewCloseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_close_order(p0);
      }
    });
    // Display-only fields need no listener, so each is looked up and typed in a single call.
    target.tv_count1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tv_count1'", TextView.class);
    target.tv_count2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tv_count2'", TextView.class);
    target.tv_count3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tv_count3'", TextView.class);
    target.tv_count4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tv_count4'", TextView.class);
    target.tv_count5 = Utils.findRequiredViewAsType(source, R.id.tv_count5, "field 'tv_count5'", TextView.class);
    target.tv_count6 = Utils.findRequiredViewAsType(source, R.id.tv_count6, "field 'tv_count6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'to_cash_back'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    viewCashBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_cash_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'to_complain'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    viewComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_complain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv3, "field 'rv3' and method 'to_evaluate'");
    target.rv3 = Utils.castView(view, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_evaluate(p0);
      }
    });
    target.tv_count01 = Utils.findRequiredViewAsType(source, R.id.tv_count01, "field 'tv_count01'", TextView.class);
    target.tv_count02 = Utils.findRequiredViewAsType(source, R.id.tv_count02, "field 'tv_count02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_notice, "field 'lay_notice' and method 'to_transfer_home'");
    target.lay_notice = Utils.castView(view, R.id.lay_notice, "field 'lay_notice'", RelativeLayout.class);
    viewTransferHome = view;
    // The banner handler takes no argument, so the clicked view p0 is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_transfer_home();
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_notice_des = Utils.findRequiredViewAsType(source, R.id.tv_notice_des, "field 'tv_notice_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after the target was released, fails here instead of writing to
    // a missing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment fields lets the old view hierarchy be collected while the fragment
    // object lives on. After this the fragment must not touch its views until it is bound again.
    target.iv1 = null;
    target.iv2 = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.lay5 = null;
    target.lay6 = null;
    target.tv_count1 = null;
    target.tv_count2 = null;
    target.tv_count3 = null;
    target.tv_count4 = null;
    target.tv_count5 = null;
    target.tv_count6 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.tv_count01 = null;
    target.tv_count02 = null;
    target.lay_notice = null;
    target.tv_notice = null;
    target.tv_notice_des = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    viewWaitVisit.setOnClickListener(null);
    viewWaitVisit = null;
    viewVisitDoor.setOnClickListener(null);
    viewVisitDoor = null;
    viewMakeSure.setOnClickListener(null);
    viewMakeSure = null;
    viewMakeAccept.setOnClickListener(null);
    viewMakeAccept = null;
    viewFinishOrder.setOnClickListener(null);
    viewFinishOrder = null;
    viewCloseOrder.setOnClickListener(null);
    viewCloseOrder = null;
    viewCashBack.setOnClickListener(null);
    viewCashBack = null;
    viewComplain.setOnClickListener(null);
    viewComplain = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewTransferHome.setOnClickListener(null);
    viewTransferHome = null;

    // Released last, so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
