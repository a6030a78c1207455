/*
 * Binds five views of the dialog, and only bt_function forwards clicks, to submit. The check box
 * and its container get no listeners here, so any check handling is up to the dialog itself.
 * Unbind nulls all five fields and the stored bt_function view, and throws on a second call.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PayQuoteNoticeDialog_ViewBinding<T extends PayQuoteNoticeDialog> implements Unbinder {
  protected T target;

  private View view2131296347;

  @UiThread
  public PayQuoteNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'submit'");
    // bt_function is cast to TextView, so the layout may use any TextView subclass for this id, a
    // Button included.
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // cb_check and lay_check get no listener, so nothing is stored for them and unbind only nulls
    // the target fields.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.lay_check = Utils.findRequiredViewAsType(source, R.id.lay_check, "field 'lay_check'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.bt_function = null;
    target.cb_check = null;
    target.lay_check = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
