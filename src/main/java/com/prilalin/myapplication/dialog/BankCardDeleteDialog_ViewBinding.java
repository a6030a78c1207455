/*
 * Binds the confirm and cancel views of the delete layout to the target's bt_apply and bt_cancel
 * fields. Clicks on them call target.submit_apply() or target.back(). The layout ids differ from
 * the field names, but the description strings use the field names, so errors name the fields.
 * unbind() clears both fields and listeners once.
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

public class BankCardDeleteDialog_ViewBinding<T extends BankCardDeleteDialog> implements Unbinder {
  protected T target;

  private View view2131306216;

  private View view2131345941;

  @UiThread
  public BankCardDeleteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found under delete_bc_ok but stored in bt_apply; an exception message for a
    // missing view names 'bt_apply'.
    view = Utils.findRequiredView(source, R.id.delete_bc_ok, "field 'bt_apply' and method 'submit_apply'");
    // castView only requires a TextView, so a Button in the layout also passes because Button
    // extends TextView.
    target.bt_apply = Utils.castView(view, R.id.delete_bc_ok, "field 'bt_apply'", TextView.class);
    view2131306216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_bc_cancel, "field 'bt_cancel' and method 'back'");
    target.bt_cancel = Utils.castView(view, R.id.delete_bc_cancel, "field 'bt_cancel'", TextView.class);
    view2131345941 = view;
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
    // Rejects a repeat call because this.target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_apply = null;
    target.bt_cancel = null;

    // Clearing the listeners removes the captured target from the views, so further clicks reach
    // nothing.
    view2131306216.setOnClickListener(null);
    view2131306216 = null;
    view2131345941.setOnClickListener(null);
    view2131345941 = null;

    this.target = null;
  }
}
