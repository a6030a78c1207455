/*
 * Binds a ModifyCategoryDialog with ButterKnife. The constructor stores two apply buttons, a
 * detail TextView and two LinearLayouts on the dialog, and it wires three debounced click
 * listeners. Both bt_apply and bt_apply2 call submit_apply(), while bt_cancel calls back() but is
 * not stored on the dialog. unbind() clears the five fields and all three listeners, and it throws
 * on a second call.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ModifyCategoryDialog_ViewBinding<T extends ModifyCategoryDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  /**
   * Holds bt_apply2 so that its listener can be removed in unbind().
   */
  private View view2131358639;

  private View view2131296332;

  @UiThread
  public ModifyCategoryDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'submit_apply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    // submit_apply() takes no argument, so it cannot tell which of the two apply buttons was
    // pressed.
    view = Utils.findRequiredView(source, R.id.bt_apply2, "field 'bt_apply2' and method 'submit_apply'");
    target.bt_apply2 = Utils.castView(view, R.id.bt_apply2, "field 'bt_apply2'", Button.class);
    view2131358639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.lay_button1 = Utils.findRequiredViewAsType(source, R.id.lay_button1, "field 'lay_button1'", LinearLayout.class);
    target.lay_button2 = Utils.findRequiredViewAsType(source, R.id.lay_button2, "field 'lay_button2'", LinearLayout.class);
    // Only a method is bound to bt_cancel, so the view is kept solely in this binding field, and
    // the dialog has no bt_cancel field to clear.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'back'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_apply = null;
    target.bt_apply2 = null;
    target.tv_detail = null;
    target.lay_button1 = null;
    target.lay_button2 = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131358639.setOnClickListener(null);
    view2131358639 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
