/*
 * Connects ChangePhoneActivity's fields to its layout: the constructor finds each view by id in
 * source, casts it to the field's type and assigns it, and for four clickable views attaches a
 * DebouncingOnClickListener that calls the activity's handler. unbind reverses this, nulling every
 * field, detaching the listeners it kept references to and clearing target, so it may run only
 * once.
 */
package com.prilalin.myapplication.moudle.mine;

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

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null here marks the binding as already released.
   */
  protected T target;

  /**
   * Each view that received a click listener is kept so unbind can detach that listener; views
   * without listeners need no such field.
   */
  private View view2131296762;

  private View view2131297368;

  private View view2131296391;

  private View view2131296389;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description names the field
    // and handler for that error message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener filters rapid repeated taps before calling back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click listener.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x, "field 'btn_x' and method 'commit_modify'");
    target.btn_x = Utils.castView(view, R.id.btn_x, "field 'btn_x'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_modify();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    // line1 and line_gap are plain View fields, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'to_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_next();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The field name topLayout differs from its id change_top; the description string uses the
    // field name.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.change_top, "field 'topLayout'", LinearLayout.class);
    target.line_gap = Utils.findRequiredView(source, R.id.line_gap, "field 'line_gap'");
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rv1 = null;
    target.tv_authen_code = null;
    target.btn_x = null;
    target.et_phone = null;
    target.et_authen_code = null;
    target.line1 = null;
    target.lay1 = null;
    target.lay2 = null;
    target.et_password = null;
    target.btn_next = null;
    target.tv_phone = null;
    target.topLayout = null;
    target.line_gap = null;
    target.tv_change = null;

    // Removing each listener drops the views' reference back to the activity through the handler.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    // Cleared last, after all field and listener cleanup has used target.
    this.target = null;
  }
}
