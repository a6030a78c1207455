/*
 * Binds NoOrderView's tv_upload text view as a clickable control: a debounced click calls
 * to_transfer_home, which takes no argument, so the clicked view is not passed on. unbind reverses
 * this and throws on a second call.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class NoOrderView_ViewBinding<T extends NoOrderView> implements Unbinder {
  protected T target;

  private View view2131339074;

  @UiThread
  public NoOrderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing tv_upload, or one that is not a TextView, makes binding throw, naming both the
    // field and its click method.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'to_transfer_home'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    view2131339074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_transfer_home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_upload = null;

    // Removing the listener drops the handler's reference to target, so the view no longer keeps
    // NoOrderView reachable.
    view2131339074.setOnClickListener(null);
    view2131339074 = null;

    this.target = null;
  }
}
