/*
 * Binds an InspectPicNoticeDialog with ButterKnife. Three plain TextViews are looked up and stored
 * on the dialog, and a fourth, bt_function, is stored as well and calls close() on debounced
 * clicks. unbind() nulls all four fields and removes the one listener, and it throws once the
 * binding has been cleared.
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

public class InspectPicNoticeDialog_ViewBinding<T extends InspectPicNoticeDialog> implements Unbinder {
  protected T target;

  private View view2131296347;

  @UiThread
  public InspectPicNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'close'");
    // Although bt_function is named like a button, it is cast to TextView, so the layout may use a
    // TextView or any subclass of it such as Button; any other view type makes castView throw.
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", TextView.class);
    view2131296347 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.bt_function = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
