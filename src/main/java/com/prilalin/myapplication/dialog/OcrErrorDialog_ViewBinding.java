/*
 * Wires the dialog's tv_ok view to its finish method and fills tv_ok and tv_node from the layout.
 * Unbind clears both fields and the click listener, and throws if the bindings were already
 * cleared.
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

public class OcrErrorDialog_ViewBinding<T extends OcrErrorDialog> implements Unbinder {
  protected T target;

  private View view2131297550;

  @UiThread
  public OcrErrorDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'finish'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // No listener is needed here, so the view is found and type-checked in one step and no
    // reference is kept for unbind.
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;
    target.tv_node = null;

    view2131297550.setOnClickListener(null);
    view2131297550 = null;

    this.target = null;
  }
}
