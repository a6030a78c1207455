/*
 * Binds ChangeLoginPasswordActivity's fifteen view fields to views found under a source view. It
 * routes clicks on five of them to the activity's handlers: the back layout to back, the submit
 * button to submit_modify, and the three clear icons to clearData1, clearData2 and clearData3.
 * These listeners are what call the activity's click-annotated methods. Each clickable view is
 * also kept in a private field, so unbind can remove its listener after clearing the target's
 * fields. Calling unbind a second time throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ChangeLoginPasswordActivity_ViewBinding<T extends ChangeLoginPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five private fields holds one clickable view (back, submit, then the three clear
   * icons), kept only so that unbind can detach its listener.
   */
  private View view2131296762;

  private View view2131296374;

  private View view2131296640;

  private View view2131296641;

  private View view2131296642;

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If any required view is missing from source, the lookup throws, and the message names the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener drops clicks that arrive in quick succession. submit_modify also
    // runs its own AntiShakeUtils check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'et_new_password1'", EditText.class);
    target.et_new_password2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'et_new_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit_modify'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because submit_modify hands it to AntiShakeUtils.
        target.submit_modify(p0);
      }
    });
    target.lay_change = Utils.findRequiredViewAsType(source, R.id.lay_change, "field 'lay_change'", LinearLayout.class);
    target.rv_success = Utils.findRequiredViewAsType(source, R.id.rv_success, "field 'rv_success'", RelativeLayout.class);
    target.iv_gantan1 = Utils.findRequiredViewAsType(source, R.id.iv_gantan1, "field 'iv_gantan1'", ImageView.class);
    target.iv_gantan2 = Utils.findRequiredViewAsType(source, R.id.iv_gantan2, "field 'iv_gantan2'", ImageView.class);
    target.iv_gantan3 = Utils.findRequiredViewAsType(source, R.id.iv_gantan3, "field 'iv_gantan3'", ImageView.class);
    // The clear icons are bound like the other clickable views, each to the handler for its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'clearData1'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'clearData2'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'clearData3'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so clearing again is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.et_old_password = null;
    target.et_new_password1 = null;
    target.et_new_password2 = null;
    target.bt_submit = null;
    target.lay_change = null;
    target.rv_success = null;
    target.iv_gantan1 = null;
    target.iv_gantan2 = null;
    target.iv_gantan3 = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;

    // Listeners are removed after the fields are cleared, so none of the anonymous listeners keeps
    // the activity reachable.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;

    // Clearing the target last is what makes a later unbind call fail the check at the top.
    this.target = null;
  }
}
