/*
 * Binds a TypeGuideActivity's root layout and next button from a source view, and sends debounced
 * button clicks to the target's close method. The button is also held in this object so that
 * unbind can clear its listener. unbind clears the target's two fields and is allowed only once
 * after construction.
 */
package com.prilalin.myapplication.moudle.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TypeGuideActivity_ViewBinding<T extends TypeGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can find the button again and remove its listener.
   */
  private View view2131296389;

  @UiThread
  public TypeGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Looked up as a plain View first because it serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'close'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296389 = view;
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
    // Throws if the bindings were already cleared, so repeated unbinds surface as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.btn_next = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
