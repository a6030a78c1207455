/*
 * Finds the function button, background image and close icon under the given root view and stores
 * them in the target's fields. It then routes clicks on the button to target.function() and clicks
 * on the icon to target.close(). The constructor runs once on the UI thread, before the target
 * reads those fields. unbind() reverses all of it and may be called only once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AdviceDialog_ViewBinding<T extends AdviceDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.bt_function so that unbind() can remove its listener after the
   * target's field has been nulled.
   */
  private View view2131296347;

  private View view2131296634;

  @UiThread
  public AdviceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws an IllegalStateException whose
    // message includes this description, so binding stops here.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'function'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    // A click is ignored if it arrives before the re-enable post queued by the previous accepted
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.function();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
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
    // Reached on a second unbind(), because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_function = null;
    target.iv_bg = null;
    target.iv_close = null;

    // Each listener captured the constructor's target parameter, not this.target, so it would keep
    // calling the dialog after unbind() unless it is removed here.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
