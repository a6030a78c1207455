/*
 * Wires BankDialog's views from a root view into its fields and routes clicks on the cancel and
 * finish views to cancelDialog and finish. Each lookup is required, so a layout missing any of the
 * three ids fails at binding time. unbind reverses all of this and may run only once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

public class BankDialog_ViewBinding<T extends BankDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the cancel listener; the next field does the same for the finish
   * view.
   */
  private View view2131297388;

  private View view2131297483;

  @UiThread
  public BankDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewBank = Utils.findRequiredViewAsType(source, R.id.mViewBank, "field 'mViewBank'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    // The debouncing listener ignores rapid repeated taps, so one tap triggers cancelDialog only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finish'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewBank = null;
    target.tv_cancel = null;
    target.tv_finish = null;

    // Detaching the listeners stops the views from calling back into a released dialog.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
