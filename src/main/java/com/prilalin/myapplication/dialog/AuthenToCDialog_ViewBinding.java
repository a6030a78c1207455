/*
 * Binds an AuthenToCDialog to its inflated layout by finding rv_delete, tv_node and tv_ok by id.
 * It attaches debounced click listeners that call close and to_login. The two clickable views are
 * kept so unbind can detach their listeners, clear the dialog's fields and then refuse any second
 * unbind.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AuthenToCDialog_ViewBinding<T extends AuthenToCDialog> implements Unbinder {
  protected T target;

  /**
   * Holds rv_delete so unbind can clear its click listener.
   */
  private View view2131297109;

  private View view2131297550;

  @UiThread
  public AuthenToCDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'close'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'to_login'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because to_login gives it to the anti-shake check.
        target.to_login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_delete = null;
    target.tv_node = null;
    target.tv_ok = null;

    // The listeners are cleared before the stored views are released, so later clicks no longer
    // reach the dialog.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;

    this.target = null;
  }
}
