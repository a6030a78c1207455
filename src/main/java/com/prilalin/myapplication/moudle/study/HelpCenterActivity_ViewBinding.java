/*
 * Connects a HelpCenterActivity's view fields and three click handlers (back, phone, advice) to
 * views found under a source view, and disconnects them in unbind. The constructor finds each
 * required view, casts it to the field type and assigns it to the target. Each clickable view is
 * also kept in a private field so unbind can clear its listener. unbind may run only once; it
 * clears fields, then listeners, then the target.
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
import com.prilalin.myapplication.view.MyGridView;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Same view as lay_back, kept for listener removal in unbind.
   */
  private View view2131296762;

  /**
   * Same view as lay_phone, kept for listener removal in unbind.
   */
  private View view2131296819;

  /**
   * Same view as lay_advice, kept for listener removal in unbind.
   */
  private View view2131296757;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if the layout has no lay_back, so
    // layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // posting, so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rcv_question = Utils.findRequiredViewAsType(source, R.id.rcv_question, "field 'rcv_question'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.gv_question = Utils.findRequiredViewAsType(source, R.id.gv_question, "field 'gv_question'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'to_phone'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    view2131296819 = view;
    // The tapped view is passed on so to_phone can hand it to AntiShakeUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_advice, "field 'lay_advice' and method 'to_advice'");
    target.lay_advice = Utils.castView(view, R.id.lay_advice, "field 'lay_advice'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_advice(p0);
      }
    });
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // line_more is declared as a plain View, so it is found without a cast.
    target.line_more = Utils.findRequiredView(source, R.id.line_more, "field 'line_more'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_empty = null;
    target.rcv_question = null;
    target.lay_empty = null;
    target.gv_question = null;
    target.lay_phone = null;
    target.lay_advice = null;
    target.tv_more = null;
    target.line_more = null;

    // Detaching the listeners drops their references to target from the views.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;

    // Cleared last; any later unbind reaches the check above.
    this.target = null;
  }
}
