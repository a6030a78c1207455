/*
 * Binds two required views of the dialog's layout into the target's fields and routes their clicks
 * to close and to_service_promise, and unbind reverses every step. The target's fields are only
 * valid between the constructor and unbind. Unbind works once, because it nulls target and a
 * repeat call throws.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class NoPromiseDialog_ViewBinding<T extends NoPromiseDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can still reach the rv_delete view and detach its listener after the
   * target's field is cleared.
   */
  private View view2131297109;

  private View view2131324726;

  @UiThread
  public NoPromiseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if source has no view with this
    // id, so a missing view fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'close'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_authen, "field 'bt_authen' and method 'to_service_promise'");
    target.bt_authen = Utils.castView(view, R.id.bt_authen, "field 'bt_authen'", Button.class);
    view2131324726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_service_promise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_delete = null;
    target.bt_authen = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131324726.setOnClickListener(null);
    view2131324726 = null;

    this.target = null;
  }
}
