/*
 * Finds the question-list screen's views by id inside the given root view, assigns them to the
 * target activity's fields, and routes debounced clicks on lay_back to target.back(). unbind
 * undoes this: it clears every bound field, removes the click listener and forgets the target, so
 * the activity no longer holds those views.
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

import com.prilalin.myapplication.R;

public class QuestionCateloryActivity_ViewBinding<T extends QuestionCateloryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so its listener can be removed in unbind after the field on the target is
   * cleared.
   */
  private View view2131296762;

  @UiThread
  public QuestionCateloryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when lay_back is missing from source, with a message naming both the field and the
    // back method.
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
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // rcv_question must be a RecyclerView; findRequiredViewAsType throws if the view with that id
    // has another type.
    target.rcv_question = Utils.findRequiredViewAsType(source, R.id.rcv_question, "field 'rcv_question'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_empty = null;
    target.rcv_question = null;
    target.lay_empty = null;

    // Detaching the listener drops the anonymous listener's reference to target, which the field
    // nulling above does not do.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
