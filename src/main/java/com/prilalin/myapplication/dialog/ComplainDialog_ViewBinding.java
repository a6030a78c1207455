/*
 * Binds a ComplainDialog's label tv2 and its apply and cancel buttons. Clicks on apply go to
 * to_penalty and clicks on cancel go to to_back. unbind nulls all three fields and removes both
 * listeners, once only.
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

public class ComplainDialog_ViewBinding<T extends ComplainDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  private View view2131296332;

  @UiThread
  public ComplainDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv2 has no click handler, so it is found directly as a TextView and needs no stored view for
    // unbind.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'to_penalty'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    // This listener captures target, which is why unbind must detach it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_penalty();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'to_back'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv2 = null;
    target.bt_apply = null;
    target.bt_cancel = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
