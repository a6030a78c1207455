/*
 * Finds the bt_function view of a CodeExplianDialog2, stores it as a TextView and makes clicks on
 * it call submit. unbind reverses both steps, once only.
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

public class CodeExplianDialog2_ViewBinding<T extends CodeExplianDialog2> implements Unbinder {
  protected T target;

  private View view2131296347;

  @UiThread
  public CodeExplianDialog2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'submit'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", TextView.class);
    // Stored so that unbind can reach the view after the target's field has been nulled.
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_function = null;

    // Removing the listener cuts the view's link to the target that the listener captured.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
