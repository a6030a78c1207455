/*
 * Binds an authentication form to the dialog: a submit button, a delete icon, phone and password
 * inputs, and an error text view. Clicks on the button call target.authen(), and clicks on the
 * icon call target.close(). The three input and text views become fields only. The constructor
 * throws an IllegalStateException if any id is missing or has an unexpected type, leaving earlier
 * bindings set. unbind() nulls all five fields and both listeners once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AuthenJieDanYiDialog_ViewBinding<T extends AuthenJieDanYiDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind() can detach its listener.
   */
  private View view2131324726;

  /**
   * Holds the delete icon so unbind() can detach its listener.
   */
  private View view2131296639;

  @UiThread
  public AuthenJieDanYiDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_authen, "field 'bt_authen' and method 'authen'");
    target.bt_authen = Utils.castView(view, R.id.bt_authen, "field 'bt_authen'", Button.class);
    view2131324726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authen();
      }
    });
    // castView requires iv_delete to be an ImageView, or binding fails here.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'close'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The phone, password and error views are bound after the listeners, so a click handler may
    // already be set when one of them turns out to be missing.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here because this.target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_authen = null;
    target.iv_delete = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_error = null;

    // The listeners captured the constructor's target, so removing them is what stops authen() or
    // close() from reaching a released dialog.
    view2131324726.setOnClickListener(null);
    view2131324726 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    this.target = null;
  }
}
