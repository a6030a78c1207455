/*
 * Binds iv_code and iv_close from the dialog's layout and sends taps on iv_close to the dialog's
 * colse method. Unbind clears both, detaches the listener and throws on a second call.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class QrcodeDialog_ViewBinding<T extends QrcodeDialog> implements Unbinder {
  protected T target;

  private View view2131296634;

  @UiThread
  public QrcodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_code only receives the view; whatever it displays is set by the dialog, not here.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'colse'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call uses the target's method name exactly as spelled, so renaming colse in the
        // dialog requires changing this line too.
        target.colse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_code = null;
    target.iv_close = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
