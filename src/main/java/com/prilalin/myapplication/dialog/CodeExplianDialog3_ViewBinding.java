/*
 * Attaches CodeExplianDialog3's three TextView fields and two click handlers to views found under
 * a source view. unbind reverses all of it. Each clicked view is kept in a field so that its
 * listener can be removed later.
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

public class CodeExplianDialog3_ViewBinding<T extends CodeExplianDialog3> implements Unbinder {
  protected T target;

  /**
   * Holds the bt_function view so unbind can remove its click listener.
   */
  private View view2131296347;

  /**
   * Holds the bt_function2 view for the same reason.
   */
  private View view2131296349;

  @UiThread
  public CodeExplianDialog3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'submit'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", TextView.class);
    view2131296347 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so submit() runs once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_function2, "field 'bt_function2' and method 'send_again'");
    target.bt_function2 = Utils.castView(view, R.id.bt_function2, "field 'bt_function2'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_again();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_function = null;
    target.tv3 = null;
    target.bt_function2 = null;

    // Removing the listeners drops the views' references to the dialog after unbinding.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;

    this.target = null;
  }
}
