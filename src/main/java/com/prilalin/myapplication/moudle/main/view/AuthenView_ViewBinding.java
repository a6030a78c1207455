/*
 * Connects AuthenView to its inflated layout. It finds the to_authen button, stores it in the
 * target's field, and sends clicks through a debouncing listener to the target's to_authen method.
 * unbind reverses each of these steps and can run only once.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AuthenView_ViewBinding<T extends AuthenView> implements Unbinder {
  protected T target;

  private View viewToAuthen;

  @UiThread
  public AuthenView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a layout change
    // fails at bind time instead of on a later click.
    view = Utils.findRequiredView(source, R.id.to_authen, "field 'to_authen' and method 'to_authen'");
    target.to_authen = Utils.castView(view, R.id.to_authen, "field 'to_authen'", Button.class);
    viewToAuthen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to_authen(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.to_authen = null;

    viewToAuthen.setOnClickListener(null);
    viewToAuthen = null;

    this.target = null;
  }
}
