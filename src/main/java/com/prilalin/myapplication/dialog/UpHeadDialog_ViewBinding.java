/*
 * Binds UpHeadDialog's tv_ok text view and bt_close button: a tap on tv_ok calls to_up() and a tap
 * on bt_close calls close(). The constructor casts each found view to its field's type and keeps
 * the view in its own field for unbind(). unbind() nulls the dialog's fields, detaches both
 * listeners and clears target.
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

public class UpHeadDialog_ViewBinding<T extends UpHeadDialog> implements Unbinder {
  protected T target;

  private View view2131297550;

  private View view2131328204;

  @UiThread
  public UpHeadDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view object serves as both the tv_ok field and the click source, so this TextView
    // takes taps just as a button would.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'to_up'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'bt_close' and method 'close'");
    target.bt_close = Utils.castView(view, R.id.bt_close, "field 'bt_close'", Button.class);
    view2131328204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works only once; after it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;
    target.bt_close = null;

    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131328204.setOnClickListener(null);
    view2131328204 = null;

    this.target = null;
  }
}
