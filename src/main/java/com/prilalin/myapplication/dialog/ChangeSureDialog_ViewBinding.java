/*
 * Binds a ChangeSureDialog to the views under source. The apply button, the cancel button and the
 * detail label are looked up by id and placed in the dialog's fields, and the two buttons call
 * submit_apply and back. unbind clears those fields and the click listeners, and it may run only
 * once.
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

public class ChangeSureDialog_ViewBinding<T extends ChangeSureDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  private View view2131296332;

  @UiThread
  public ChangeSureDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'submit_apply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so a quick
    // double tap does not run submit_apply twice.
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
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_apply = null;
    target.bt_cancel = null;
    target.tv_detail = null;

    // Listeners are removed through the stored views because target.bt_apply was already nulled
    // above. The anonymous listener captures target, so leaving it attached would keep the dialog
    // reachable from the view.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
