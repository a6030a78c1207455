/*
 * Wires the annotated fields of QuoteDemandView to the views inside a given root and routes taps
 * on iv_wenhao to showDialog; unbind reverses this.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class QuoteDemandView_ViewBinding<T extends QuoteDemandView> implements Unbinder {
  protected T target;

  private View iv_wenhao_view;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all nine ids. The help icon's view is kept in iv_wenhao_view so that
   * unbind can remove its listener.
   */
  @UiThread
  public QuoteDemandView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_subject_title = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tv_subject_title'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.lay_ono = Utils.findRequiredViewAsType(source, R.id.lay_ono, "field 'lay_ono'", LinearLayout.class);
    target.tv_ono = Utils.findRequiredViewAsType(source, R.id.tv_ono, "field 'tv_ono'", TextView.class);
    target.iv_trade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'iv_trade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'showDialog'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    iv_wenhao_view = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // re-enables it, then calls showDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first. The fields are
    // nulled so the target no longer holds the views, and the click listener is removed before the
    // icon reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_subject_title = null;
    target.tv_subject = null;
    target.lay_ono = null;
    target.tv_ono = null;
    target.iv_trade = null;
    target.iv_wenhao = null;
    target.lay_container = null;
    target.tv_info = null;
    target.line = null;

    iv_wenhao_view.setOnClickListener(null);
    iv_wenhao_view = null;

    this.target = null;
  }
}
