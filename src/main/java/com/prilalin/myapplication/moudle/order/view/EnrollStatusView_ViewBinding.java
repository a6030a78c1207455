/*
 * Binds the views of an inflated enroll-status layout onto the fields of an EnrollStatusView and
 * routes clicks on seven of those views to its handler methods. The constructor looks up each view
 * by id, assigns it to the target's field, and attaches a debouncing click listener where a
 * handler exists. The target and the seven clicked views are held in this object, so unbind can
 * later null every target field and detach every listener. unbind works once per binding; a second
 * call throws.
 */
package com.prilalin.myapplication.moudle.order.view;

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

public class EnrollStatusView_ViewBinding<T extends EnrollStatusView> implements Unbinder {
  /**
   * Holds the bound target until unbind; a null value is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each private View field holds one of the seven clicked views, so unbind can remove its
   * listener without looking it up again.
   */
  private View ivWenhaoView;

  private View ivInsureView;

  private View layPhoneView;

  private View rvSeeDetailView;

  private View layRiskView;

  private View ivCopyView;

  private View rvAddressView;

  @UiThread
  public EnrollStatusView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", LinearLayout.class);
    // The view is looked up once and then used for both the typed field and the listener, so one
    // view cannot end up split across two lookups.
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'showDialog'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    ivWenhaoView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showDialog takes no argument; to_insure, phone, seeEnrollDetail, to_risk and to_location
        // are passed the clicked view.
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insure, "field 'iv_insure' and method 'to_insure'");
    target.iv_insure = Utils.castView(view, R.id.iv_insure, "field 'iv_insure'", ImageView.class);
    ivInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_insure(p0);
      }
    });
    target.tv_ono = Utils.findRequiredViewAsType(source, R.id.tv_ono, "field 'tv_ono'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.lay_person = Utils.findRequiredViewAsType(source, R.id.lay_person, "field 'lay_person'", RelativeLayout.class);
    target.lay_address1 = Utils.findRequiredViewAsType(source, R.id.lay_address1, "field 'lay_address1'", RelativeLayout.class);
    target.lay_start_info = Utils.findRequiredViewAsType(source, R.id.lay_start_info, "field 'lay_start_info'", RelativeLayout.class);
    target.lay_end_info = Utils.findRequiredViewAsType(source, R.id.lay_end_info, "field 'lay_end_info'", RelativeLayout.class);
    target.tv_start_value = Utils.findRequiredViewAsType(source, R.id.tv_start_value, "field 'tv_start_value'", TextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_value = Utils.findRequiredViewAsType(source, R.id.tv_end_value, "field 'tv_end_value'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // lay_phone is bound for its click method only, so no target field is assigned and unbind has
    // no field to null for it.
    view = Utils.findRequiredView(source, R.id.lay_phone, "method 'phone'");
    layPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone(p0);
      }
    });
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RelativeLayout.class);
    target.lay_time = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'lay_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // rv_see_detail is both stored as a RelativeLayout field and used as the source of
    // seeEnrollDetail clicks.
    view = Utils.findRequiredView(source, R.id.rv_see_detail, "field 'rv_see_detail' and method 'seeEnrollDetail'");
    target.rv_see_detail = Utils.castView(view, R.id.rv_see_detail, "field 'rv_see_detail'", RelativeLayout.class);
    rvSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeEnrollDetail(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_risk_name = Utils.findRequiredViewAsType(source, R.id.tv_risk_name, "field 'tv_risk_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_risk, "field 'lay_risk' and method 'to_risk'");
    target.lay_risk = Utils.castView(view, R.id.lay_risk, "field 'lay_risk'", RelativeLayout.class);
    layRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_risk(p0);
      }
    });
    target.tv_risk_state = Utils.findRequiredViewAsType(source, R.id.tv_risk_state, "field 'tv_risk_state'", TextView.class);
    target.lay_remark = Utils.findRequiredViewAsType(source, R.id.lay_remark, "field 'lay_remark'", LinearLayout.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'copyOno'");
    // iv_copy is cast to TextView, so the layout element with this id must be a TextView or a
    // subclass, or castView throws.
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", TextView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOno();
      }
    });
    // rv_address has only a click method and no target field, so unbind removes its listener but
    // nulls no target field for it.
    view = Utils.findRequiredView(source, R.id.rv_address, "method 'to_location'");
    rvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_location(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the target object outlive its view tree without keeping the
    // views in memory.
    target.lay_container = null;
    target.iv_wenhao = null;
    target.iv_insure = null;
    target.tv_ono = null;
    target.tv_money = null;
    target.lay_person = null;
    target.lay_address1 = null;
    target.lay_start_info = null;
    target.lay_end_info = null;
    target.tv_start_value = null;
    target.tv_start_address = null;
    target.tv_end_value = null;
    target.tv_end_address = null;
    target.tv_phone = null;
    target.tv0 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.rv_info = null;
    target.lay_time = null;
    target.tv_time = null;
    target.rv_see_detail = null;
    target.tv_remark = null;
    target.lay_risk = null;
    target.tv_risk_name = null;
    target.tv_risk_state = null;
    target.lay_remark = null;
    target.iv_next = null;
    target.tv_detail = null;
    target.iv_copy = null;

    // Listeners are removed before the references are dropped, so no later click on these views
    // can call back into a target that has been unbound.
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    ivInsureView.setOnClickListener(null);
    ivInsureView = null;
    layPhoneView.setOnClickListener(null);
    layPhoneView = null;
    rvSeeDetailView.setOnClickListener(null);
    rvSeeDetailView = null;
    layRiskView.setOnClickListener(null);
    layRiskView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    rvAddressView.setOnClickListener(null);
    rvAddressView = null;

    // Cleared last, so the guard above only trips once all fields and listeners have been
    // released.
    this.target = null;
  }
}
