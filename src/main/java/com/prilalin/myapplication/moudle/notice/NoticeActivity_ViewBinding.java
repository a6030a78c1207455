/*
 * Fills NoticeActivity's annotated view fields from source and routes clicks on lay_back to
 * back(). unbind clears all of it. The constructor binds once, and unbind may be called only once,
 * because it leaves target null.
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

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the lay_back view so that unbind can detach its click listener after the target's fields
   * are nulled.
   */
  private View view2131296762;

  @UiThread
  public NoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lay_no_notice = Utils.findRequiredViewAsType(source, R.id.lay_no_notice, "field 'lay_no_notice'", LinearLayout.class);
    target.rcv_notices = Utils.findRequiredViewAsType(source, R.id.rcv_notices, "field 'rcv_notices'", RecyclerView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_no_notice = null;
    target.rcv_notices = null;
    target.line1 = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
