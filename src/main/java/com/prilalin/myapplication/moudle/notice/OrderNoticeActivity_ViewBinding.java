/*
 * Fills OrderNoticeActivity's view fields by id from a source view and routes clicks on lay_back
 * to back(). unbind undoes both. The constructor throws on any required view that is missing or of
 * the wrong type. unbind may run only once.
 */
package com.prilalin.myapplication.moudle.notice;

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

import com.prilalin.myapplication.R;

public class OrderNoticeActivity_ViewBinding<T extends OrderNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after target.lay_back has been nulled.
   */
  private View layBackView;

  @UiThread
  public OrderNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps finish
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcv_notices = Utils.findRequiredViewAsType(source, R.id.rcv_notices, "field 'rcv_notices'", RecyclerView.class);
    target.lay_no_notice = Utils.findRequiredViewAsType(source, R.id.lay_no_notice, "field 'lay_no_notice'", LinearLayout.class);
    // line1 is used only as a plain View, so it is bound without a cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rcv_notices = null;
    target.lay_no_notice = null;
    target.line1 = null;

    layBackView.setOnClickListener(null);
    layBackView = null;

    this.target = null;
  }
}
