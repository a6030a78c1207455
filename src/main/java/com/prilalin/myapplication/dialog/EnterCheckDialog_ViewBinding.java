/*
 * Binds an EnterCheckDialog with ButterKnife. Its single button bt_apply is looked up in source
 * and stored on the dialog, and its debounced clicks call sure(). unbind() clears the field and
 * the listener and refuses a second call.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnterCheckDialog_ViewBinding<T extends EnterCheckDialog> implements Unbinder {
  protected T target;

  private View view2131296327;

  @UiThread
  public EnterCheckDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'sure'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    // DebouncingOnClickListener drops a click that arrives while the re-enable post from a
    // previous click is still pending, so a quick double tap runs sure() only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_apply = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
