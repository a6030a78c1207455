/*
 * Connects ExamHomeActivity's header, rule text, time text and start button to its fields. Taps on
 * the back area call back(), and taps on bt_exame call exam with the tapped view. Both clickable
 * views are kept so unbind can remove their listeners after clearing the six fields. Lookups throw
 * on a missing or mistyped id, and unbind may be called only once.
 */
package com.prilalin.myapplication.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ExamHomeActivity_ViewBinding<T extends ExamHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view for unbind, because target.lay_back is nulled before listeners are
   * removed.
   */
  private View view2131296762;

  private View view2131296343;

  @UiThread
  public ExamHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // bt_exame is found as a plain View first, so one reference serves the cast, the saved field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.bt_exame, "field 'bt_exame' and method 'exam'");
    target.bt_exame = Utils.castView(view, R.id.bt_exame, "field 'bt_exame'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_rule = null;
    target.tv_time = null;
    target.bt_exame = null;

    // Both listeners are removed through the saved views, each dropping its hold on target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
