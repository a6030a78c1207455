/*
 * Looks up the acknowledgement button by id, assigns it to target.bt_known, and routes its clicks
 * to target.close(). unbind() must run at most once; it nulls the field and the listener before
 * releasing the target.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AppointGuideUnsureDialog_ViewBinding<T extends AppointGuideUnsureDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind() can remove its listener even after target.bt_known is null.
   */
  private View view2131380234;

  @UiThread
  public AppointGuideUnsureDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_known, "field 'bt_known' and method 'close'");
    // castView requires the view under bt_known to be a Button, or binding fails with an
    // IllegalStateException.
    target.bt_known = Utils.castView(view, R.id.bt_known, "field 'bt_known'", Button.class);
    view2131380234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_known = null;

    view2131380234.setOnClickListener(null);
    view2131380234 = null;

    this.target = null;
  }
}
