/*
 * Binds iv_close, tv_value and tv_value2 from the dialog's layout and sends iv_close taps to
 * close. Unbind nulls the three fields, removes the listener and throws on a second call.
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

public class RebackInfoDialog_ViewBinding<T extends RebackInfoDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from iv_close, the only view here that has one.
   */
  private View view2131296634;

  @UiThread
  public RebackInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The two value views carry no listener and are each found and cast in a single call; if
    // either is missing, IllegalStateException names it.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_close = null;
    target.tv_value = null;
    target.tv_value2 = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
