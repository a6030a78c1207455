/*
 * Connects DemandEnrollDetailView's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each id in source and stores the view in the matching target
 * field. For the four clickable views it installs a DebouncingOnClickListener that forwards to
 * showDialog, to_insure, copyOno or to_risk. Those four views are also kept in private fields, so
 * unbind can detach their listeners after it nulls every target field. unbind may run once; a
 * second call throws IllegalStateException because target is already null.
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

public class DemandEnrollDetailView_ViewBinding<T extends DemandEnrollDetailView> implements Unbinder {
  protected T target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View ivWenhaoView;

  private View ivInsureView;

  private View ivCopyView;

  private View tvRiskNameView;

  @UiThread
  public DemandEnrollDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw with the field name in the message when the layout lacks the
    // id or the view has another type.
    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'showDialog'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    ivWenhaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the target method;
    // to_risk and to_insure add their own AntiShakeUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'copyOno'");
    // The layout's iv_copy view has to be a TextView for this cast to pass.
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", TextView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOno();
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.lay_risk = Utils.findRequiredViewAsType(source, R.id.lay_risk, "field 'lay_risk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_risk_name, "field 'tv_risk_name' and method 'to_risk'");
    target.tv_risk_name = Utils.castView(view, R.id.tv_risk_name, "field 'tv_risk_name'", TextView.class);
    tvRiskNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_risk(p0);
      }
    });
    target.tv_risk_state = Utils.findRequiredViewAsType(source, R.id.tv_risk_state, "field 'tv_risk_state'", TextView.class);
    target.lay_remark = Utils.findRequiredViewAsType(source, R.id.lay_remark, "field 'lay_remark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_container = null;
    target.iv_wenhao = null;
    target.iv_insure = null;
    target.tv_ono = null;
    target.tv_money = null;
    target.iv_copy = null;
    target.tv_remark = null;
    target.lay_risk = null;
    target.tv_risk_name = null;
    target.tv_risk_state = null;
    target.lay_remark = null;

    // Clearing the listeners stops these views from holding the target through the anonymous
    // listeners, which capture it.
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    ivInsureView.setOnClickListener(null);
    ivInsureView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    tvRiskNameView.setOnClickListener(null);
    tvRiskNameView = null;

    this.target = null;
  }
}
