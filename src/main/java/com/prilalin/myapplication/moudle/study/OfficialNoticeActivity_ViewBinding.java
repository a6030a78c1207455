/*
 * Binds the views and the back click of OfficialNoticeActivity: the constructor looks up seven
 * views in the source view and stores each in a field of the target, and unbind later clears those
 * fields and the listener. Calls must go in that order; unbind works once per binding.
 */
package com.prilalin.myapplication.moudle.study;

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

public class OfficialNoticeActivity_ViewBinding<T extends OfficialNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view2131296762;

  @UiThread
  public OfficialNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field and method, so a missing or wrongly typed view fails with an
    // exception that says which binding broke.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so back
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rcv_article = Utils.findRequiredViewAsType(source, R.id.rcv_article, "field 'rcv_article'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.xrefreshview = null;
    target.rcv_article = null;
    target.lay_empty = null;
    target.tv_empty = null;

    // Removing the listener stops the anonymous class from keeping the target reachable through
    // the view.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
