/*
 * Binds ExamActivity's header, progress bar, count, timer, question text, answer list and bottom
 * bar to its fields, and wires five clickable views to its handlers. Taps on lay_back call back();
 * bt_next2 calls next; bt_next_or_commit calls next_or_sumbit; and both bt_pre2 and bt_pre call
 * pre. All handlers except back receive the tapped view. Each clickable view is also kept in a
 * private field, so unbind can clear its listener after the target's fields are nulled. A missing
 * or mistyped view throws during construction, and a second unbind throws.
 */
package com.prilalin.myapplication.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  protected T target;

  /**
   * One private field per clickable view, each used only by unbind.
   */
  private View view2131296762;

  private View view2131356562;

  private View view2131317535;

  private View view2131318391;

  private View view2131350138;

  @UiThread
  public ExamActivity_ViewBinding(final T target, View source) {
    // target is a final parameter so the anonymous listeners below can call its handlers.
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
    // progress_bar, tv_count and tv_time are only bound here; nothing in the binding updates them.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.rcv_answers = Utils.findRequiredViewAsType(source, R.id.rcv_answers, "field 'rcv_answers'", RecyclerView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    // bt_next2 follows the same find, cast, save and listen steps as lay_back.
    view = Utils.findRequiredView(source, R.id.bt_next2, "field 'bt_next2' and method 'next'");
    target.bt_next2 = Utils.castView(view, R.id.bt_next2, "field 'bt_next2'", Button.class);
    view2131356562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // bt_pre2 and bt_pre both call pre, and the passed view is the only thing that tells the two
    // taps apart.
    view = Utils.findRequiredView(source, R.id.bt_pre2, "field 'bt_pre2' and method 'pre'");
    target.bt_pre2 = Utils.castView(view, R.id.bt_pre2, "field 'bt_pre2'", Button.class);
    view2131317535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre(p0);
      }
    });
    // bt_next_or_commit has its own handler, next_or_sumbit, separate from next.
    view = Utils.findRequiredView(source, R.id.bt_next_or_commit, "field 'bt_next_or_commit' and method 'next_or_sumbit'");
    target.bt_next_or_commit = Utils.castView(view, R.id.bt_next_or_commit, "field 'bt_next_or_commit'", Button.class);
    view2131318391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_or_sumbit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pre, "field 'bt_pre' and method 'pre'");
    target.bt_pre = Utils.castView(view, R.id.bt_pre, "field 'bt_pre'", Button.class);
    view2131350138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, because target is set to null at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.progress_bar = null;
    target.tv_count = null;
    target.tv_time = null;
    target.tv_question = null;
    target.rcv_answers = null;
    target.layout_bottom = null;
    target.bt_next2 = null;
    target.bt_pre2 = null;
    target.bt_next_or_commit = null;
    target.bt_pre = null;

    // The five listeners are removed in the order they were added, and each removal drops a
    // listener that holds target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131356562.setOnClickListener(null);
    view2131356562 = null;
    view2131317535.setOnClickListener(null);
    view2131317535 = null;
    view2131318391.setOnClickListener(null);
    view2131318391 = null;
    view2131350138.setOnClickListener(null);
    view2131350138 = null;

    this.target = null;
  }
}
