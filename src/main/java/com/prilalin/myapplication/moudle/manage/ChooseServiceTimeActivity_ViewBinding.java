/*
 * Binds ChooseServiceTimeActivity's view fields to views found in a source view, wires up its
 * click handlers, and later undoes both. The constructor looks up each required view by id and
 * assigns lay_back, save_que, title and the two content texts to the target. It also attaches
 * debouncing click listeners that call back, choose_work_day and choose_work_time. The three
 * clickable views are kept in fields so that unbind can detach their listeners; unbind nulls every
 * reference, and a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ChooseServiceTimeActivity_ViewBinding<T extends ChooseServiceTimeActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these three fields holds one clickable view, kept only so unbind can clear its
   * listener.
   */
  private View view2131296762;

  private View view2131296860;

  private View view2131296861;

  @UiThread
  public ChooseServiceTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found under source, so a
    // layout without lay_back stops binding at this point.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding a click to
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views that have no handler are looked up and cast to TextView in one step.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_work_day_content = Utils.findRequiredViewAsType(source, R.id.tv_work_day_content, "field 'tv_work_day_content'", TextView.class);
    target.tv_work_time_content = Utils.findRequiredViewAsType(source, R.id.tv_work_time_content, "field 'tv_work_time_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_work_day, "method 'choose_work_day'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_work_day(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_time, "method 'choose_work_time'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_work_time(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_work_day_content = null;
    target.tv_work_time_content = null;

    // Listeners are detached so the views no longer hold references to this binding and its
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    this.target = null;
  }
}
