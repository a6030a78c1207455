/*
 * Binds the gv_question grid from an inflated layout onto a MoreQuestionView and clears it again
 * on unbind. Only one field is bound, and no click listeners are attached.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class MoreQuestionView_ViewBinding<T extends MoreQuestionView> implements Unbinder {
  protected T target;

  @UiThread
  public MoreQuestionView_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout has no gv_question or if that view is not a MyGridView.
    target.gv_question = Utils.findRequiredViewAsType(source, R.id.gv_question, "field 'gv_question'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_question = null;

    this.target = null;
  }
}
