/*
 * Binds a RulesDialog: tv_node is stored for the dialog's use, and iv_close is stored and wired so
 * that a tap calls back. unbind nulls both fields and detaches the one listener, and it can
 * succeed only once.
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

public class RulesDialog_ViewBinding<T extends RulesDialog> implements Unbinder {
  protected T target;

  private View view2131296634;

  @UiThread
  public RulesDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    // The combined description names both the field and the handler, so a failed lookup reports
    // both uses of iv_close.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'back'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_node = null;
    target.iv_close = null;

    // Removing the listener cuts the reference that iv_close holds to target through the closure.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
