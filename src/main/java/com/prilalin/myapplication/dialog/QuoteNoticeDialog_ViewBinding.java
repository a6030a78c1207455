/*
 * Binds the dialog's single bt_to_quote button and routes its clicks to to_quote. Unbind clears
 * the field and the listener and may run only once.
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

public class QuoteNoticeDialog_ViewBinding<T extends QuoteNoticeDialog> implements Unbinder {
  protected T target;

  private View view2131357981;

  @UiThread
  public QuoteNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming bt_to_quote and to_quote if source has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.bt_to_quote, "field 'bt_to_quote' and method 'to_quote'");
    target.bt_to_quote = Utils.castView(view, R.id.bt_to_quote, "field 'bt_to_quote'", Button.class);
    view2131357981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_quote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_to_quote = null;

    // Removing the listener drops its captured reference to the target, so this view no longer
    // keeps the dialog reachable.
    view2131357981.setOnClickListener(null);
    view2131357981 = null;

    this.target = null;
  }
}
