/*
 * Fills a DepositHistoryActivity's fields from its layout: save_que, title, the rcv_all_records
 * list, lay_back, the SmartRefreshLayout xrefreshview, and the rv_no_record and lay_has_detail
 * layouts. Only lay_back gets a click, routed to back(), so it is the single view kept privately
 * for unbind(). unbind() detaches that listener, nulls all seven fields and the target, and throws
 * if called twice.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class DepositHistoryActivity_ViewBinding<T extends DepositHistoryActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  @UiThread
  public DepositHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcv_all_records = Utils.findRequiredViewAsType(source, R.id.rcv_all_records, "field 'rcv_all_records'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // xrefreshview must be a SmartRefreshLayout from the imported library; this call throws if the
    // layout has another class at that id.
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rv_no_record = Utils.findRequiredViewAsType(source, R.id.rv_no_record, "field 'rv_no_record'", RelativeLayout.class);
    target.lay_has_detail = Utils.findRequiredViewAsType(source, R.id.lay_has_detail, "field 'lay_has_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.title = null;
    target.rcv_all_records = null;
    target.lay_back = null;
    target.xrefreshview = null;
    target.rv_no_record = null;
    target.lay_has_detail = null;

    // Removing the listener stops lay_back from holding the activity through the captured target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
