/*
 * Looks up the views of a TwoPhoneDialog's layout by id, stores them in the dialog's fields and
 * wires click handlers that forward to the dialog's close and call methods, and unbind later
 * reverses all of it. The constructor must run on the UI thread with a view tree that already
 * holds every id. unbind may be called once, after which the binding does nothing.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TwoPhoneDialog_ViewBinding<T extends TwoPhoneDialog> implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener. The other two View fields serve the same
   * role for the two layouts.
   */
  private View view2131297388;

  private View view2131296750;

  private View view2131296751;

  @UiThread
  public TwoPhoneDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without tv_cancel fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'close'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.iv_phone_1 = Utils.findRequiredViewAsType(source, R.id.iv_phone_1, "field 'iv_phone_1'", ImageView.class);
    target.iv_phone_2 = Utils.findRequiredViewAsType(source, R.id.iv_phone_2, "field 'iv_phone_2'", ImageView.class);
    target.tv_phone_1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_1, "field 'tv_phone_1'", TextView.class);
    target.tv_phone_2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_2, "field 'tv_phone_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_1, "field 'lay_1' and method 'call'");
    target.lay_1 = Utils.castView(view, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    view2131296750 = view;
    // Both layouts route to the same call method and pass the tapped view, so the dialog tells
    // them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2, "field 'lay_2' and method 'call'");
    target.lay_2 = Utils.castView(view, R.id.lay_2, "field 'lay_2'", LinearLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_cancel = null;
    target.iv_phone_1 = null;
    target.iv_phone_2 = null;
    target.tv_phone_1 = null;
    target.tv_phone_2 = null;
    target.lay_1 = null;
    target.lay_2 = null;

    // Removing the listeners drops the anonymous classes' reference back to the dialog.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    this.target = null;
  }
}
