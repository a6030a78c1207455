/*
 * Connects ProgressReplyActivity's fields to the views in source by id, and wires two click
 * handlers. A DebouncingOnClickListener on lay_back calls back(), and one on bt_submit calls
 * submit with the clicked view. The constructor must run before the activity uses any bound field.
 * unbind sets every field back to null and detaches both listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ProgressReplyActivity_ViewBinding<T extends ProgressReplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; it holds the lay_back view.
   */
  private View view2131296762;

  private View view2131296374;

  @UiThread
  public ProgressReplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names both the field
    // and the method for that error message.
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
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_pic_count = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tv_pic_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    // Holds the bt_submit view so its listener can be removed in unbind.
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because submit hands it to AntiShakeUtils.
        target.submit(p0);
      }
    });
    target.lay_advice = Utils.findRequiredViewAsType(source, R.id.lay_advice, "field 'lay_advice'", LinearLayout.class);
    target.rv_success = Utils.findRequiredViewAsType(source, R.id.rv_success, "field 'rv_success'", RelativeLayout.class);
    target.img_lay = Utils.findRequiredViewAsType(source, R.id.img_lay, "field 'img_lay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.et_question = null;
    target.tv_count = null;
    target.tv_pic_count = null;
    target.bt_submit = null;
    target.lay_advice = null;
    target.rv_success = null;
    target.img_lay = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
