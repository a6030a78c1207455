/*
 * Binds tv_content and tv_cancel from the dialog's layout and sends taps on tv_cancel to the
 * dialog's sure method. Unbind clears both and removes the listener, and it runs only once.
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

public class ProhibitDialog_ViewBinding<T extends ProhibitDialog> implements Unbinder {
  protected T target;

  private View view2131297388;

  @UiThread
  public ProhibitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The handler bound to tv_cancel is sure, as the description records, so changing what a tap
    // does means editing the call below, not the field name.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'sure'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null from construction until unbind, so a
    // repeated unbind throws instead of touching the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;
    target.tv_cancel = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;

    this.target = null;
  }
}
