/*
 * Binds a DepositDialog's views from source. The rv_delete layout and the tv_pesent label become
 * plain fields, the iv_delete image closes the dialog, and the bt_to_deposit button calls
 * to_deposit. unbind nulls all four fields and detaches the two click listeners.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class DepositDialog_ViewBinding<T extends DepositDialog> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views are kept here, because only they have listeners to remove.
   */
  private View view2131296639;

  private View view2131365476;

  @UiThread
  public DepositDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws if rv_delete is missing or is
    // not a RelativeLayout.
    target.rv_delete = Utils.findRequiredViewAsType(source, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'close'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_deposit, "field 'bt_to_deposit' and method 'to_deposit'");
    target.bt_to_deposit = Utils.castView(view, R.id.bt_to_deposit, "field 'bt_to_deposit'", Button.class);
    view2131365476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_deposit();
      }
    });
    target.tv_pesent = Utils.findRequiredViewAsType(source, R.id.tv_pesent, "field 'tv_pesent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_delete = null;
    target.iv_delete = null;
    target.bt_to_deposit = null;
    target.tv_pesent = null;

    // Removing listeners through the saved views works even though the target's fields were
    // cleared above.
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131365476.setOnClickListener(null);
    view2131365476 = null;

    this.target = null;
  }
}
