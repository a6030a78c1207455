/*
 * Finds the rule screen's views by id inside the given root view, stores them into the target
 * activity's fields, and attaches a debounced click on lay_back that calls target.back(). The
 * constructor must run before any of those fields are used. unbind reverses each step: it nulls
 * the fields, detaches the listener and drops the target.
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

public class PlatmRuleActivity_ViewBinding<T extends PlatmRuleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can still detach its listener after target.lay_back has been set
   * to null.
   */
  private View view2131296762;

  @UiThread
  public PlatmRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and method, so a layout without lay_back cannot be bound.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcv_rule = Utils.findRequiredViewAsType(source, R.id.rcv_rule, "field 'rcv_rule'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also acts as the bound flag: it is null only after unbind ran, so a second unbind
    // call throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rcv_rule = null;
    target.lay_empty = null;
    target.tv_empty = null;

    // The listener is removed through the saved view because the target's field was already nulled
    // above.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
