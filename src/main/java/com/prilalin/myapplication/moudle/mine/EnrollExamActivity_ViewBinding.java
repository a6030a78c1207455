/*
 * Looks up the views of an EnrollExamActivity layout and assigns them to the activity's fields. It
 * wires four clickable views to handlers: lay_back to back(), bt_pre to pre(), bt_next2 to next(),
 * and bt_next_or_commit to next_or_sumbit(). The constructor keeps each clickable view in a
 * private field so that unbind() can later detach its listener, null every bound field, and mark
 * the binding cleared. Construction must happen on the UI thread after the layout is set. unbind()
 * is valid only once.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnrollExamActivity_ViewBinding<T extends EnrollExamActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold, in declaration order, lay_back, bt_pre, bt_next2 and
   * bt_next_or_commit. Each is null again after unbind().
   */
  private View view2131296762;

  private View view2131350138;

  private View view2131356562;

  private View view2131318391;

  @UiThread
  public EnrollExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written. If an id is missing, the exception stops the constructor,
    // and fields already assigned on target keep their views.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any of these views is dropped until the main thread has run the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    target.rcv_answers = Utils.findRequiredViewAsType(source, R.id.rcv_answers, "field 'rcv_answers'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pre, "field 'bt_pre' and method 'pre'");
    target.bt_pre = Utils.castView(view, R.id.bt_pre, "field 'bt_pre'", Button.class);
    view2131350138 = view;
    // pre receives p0, the view that was clicked, which is bt_pre itself. back() on lay_back
    // receives nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next2, "field 'bt_next2' and method 'next'");
    target.bt_next2 = Utils.castView(view, R.id.bt_next2, "field 'bt_next2'", Button.class);
    view2131356562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // bt_next_or_commit is a different view from bt_next2 and has its own handler, next_or_sumbit.
    // Both must be present in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.bt_next_or_commit, "field 'bt_next_or_commit' and method 'next_or_sumbit'");
    target.bt_next_or_commit = Utils.castView(view, R.id.bt_next_or_commit, "field 'bt_next_or_commit'", Button.class);
    view2131318391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_or_sumbit(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so calling unbind() twice fails here rather than on a
    // null field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.tv_total = null;
    target.tv_count = null;
    target.layout_bottom = null;
    target.rcv_answers = null;
    target.tv_num = null;
    target.tv_question = null;
    target.bt_pre = null;
    target.bt_next2 = null;
    target.bt_next_or_commit = null;
    target.root = null;
    target.tv_name = null;

    // Listeners are removed through this object's own view references, not through target's
    // fields, which the lines above have just set to null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131350138.setOnClickListener(null);
    view2131350138 = null;
    view2131356562.setOnClickListener(null);
    view2131356562 = null;
    view2131318391.setOnClickListener(null);
    view2131318391 = null;

    // Cleared last, so the guard above reports a finished unbind only after every step has
    // completed.
    this.target = null;
  }
}
