/*
 * Wires PhoneDialog's annotated fields and click methods to views found under a source view. The
 * constructor looks up each required view and casts it into the dialog's field. For the three
 * clickable views it also attaches a listener that forwards to close or call_customer. It keeps
 * those three views so unbind can detach the listeners, null the dialog's fields and drop the
 * target; a second unbind throws.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PhoneDialog_ViewBinding<T extends PhoneDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_cancel view so unbind can remove its click listener.
   */
  private View view2131297388;

  private View view2131296975;

  private View view2131296976;

  @UiThread
  public PhoneDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws, and the quoted description names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'close'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks before forwarding one to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_1, "field 'phone_1' and method 'call_customer'");
    target.phone_1 = Utils.castView(view, R.id.phone_1, "field 'phone_1'", ImageView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both phone icons share call_customer, and the clicked view is passed on so the dialog
        // can branch on its id.
        target.call_customer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_2, "field 'phone_2' and method 'call_customer'");
    target.phone_2 = Utils.castView(view, R.id.phone_2, "field 'phone_2'", ImageView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call_customer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.phone_1 = null;
    target.phone_2 = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // back into the dialog.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;

    this.target = null;
  }
}
