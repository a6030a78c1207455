/*
 * Binds the UpdateVersionDialog's buttons, text views and divider by id into its package-visible
 * fields. It forwards taps on bt_apply and bt_cancel to submit_apply and back. unbind clears every
 * field and detaches both listeners, and it may run only once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class UpdateVersionDialog_ViewBinding<T extends UpdateVersionDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  private View view2131296332;

  @UiThread
  public UpdateVersionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'submit_apply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a quick double tap does not call submit_apply twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'back'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // line1 is bound as a plain View because the dialog only toggles its visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bt_apply = null;
    target.bt_cancel = null;
    target.tv_node = null;
    target.tv_value = null;
    target.line1 = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
