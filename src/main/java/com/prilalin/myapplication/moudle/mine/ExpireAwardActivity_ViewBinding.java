/*
 * Binds the views of an ExpireAwardActivity layout to its fields, with lay_back clicks calling
 * back(). title, save_que, a SmartRefreshLayout named xrefreshview, the rcv_all_awards
 * RecyclerView, rv_no_detail and lay_has_award are bound as plain fields. unbind() nulls all seven
 * fields, detaches the single listener, and clears target so it can run once.
 */
package com.prilalin.myapplication.moudle.mine;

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

public class ExpireAwardActivity_ViewBinding<T extends ExpireAwardActivity> implements Unbinder {
  protected T target;

  /**
   * Holds lay_back, the only view here with a click listener, for unbind().
   */
  private View view2131296762;

  @UiThread
  public ExpireAwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lay_back is looked up first, so its listener is attached even if a later lookup throws for a
    // missing id.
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
    // xrefreshview must be a SmartRefreshLayout from the imported refresh library, or castView
    // throws.
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rcv_all_awards = Utils.findRequiredViewAsType(source, R.id.rcv_all_awards, "field 'rcv_all_awards'", RecyclerView.class);
    target.rv_no_detail = Utils.findRequiredViewAsType(source, R.id.rv_no_detail, "field 'rv_no_detail'", RelativeLayout.class);
    target.lay_has_award = Utils.findRequiredViewAsType(source, R.id.lay_has_award, "field 'lay_has_award'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding throws here, since target is nulled at the end of unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.xrefreshview = null;
    target.rcv_all_awards = null;
    target.rv_no_detail = null;
    target.lay_has_award = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
