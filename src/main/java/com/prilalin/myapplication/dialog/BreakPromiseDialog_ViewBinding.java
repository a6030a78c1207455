/*
 * Wires a BreakPromiseDialog to the views in its layout through ButterKnife's Unbinder contract.
 * The constructor looks up each required view in the source tree, stores it in the dialog's fields
 * and attaches click handlers to two of them, while unbind undoes each of those steps. The two
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the dialog's fields are cleared. The constructor runs once on the UI thread
 * before the dialog uses its fields, and unbind may run only once after that.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class BreakPromiseDialog_ViewBinding<T extends BreakPromiseDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the bt_function view.
   */
  private View view2131296347;

  private View view2131297109;

  @UiThread
  public BreakPromiseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names both the
    // field and the handler so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'to_penalty'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls to_penalty only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_penalty();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'cancelDialog'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    // Display-only views get no listener, and findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.tv1_value = Utils.findRequiredViewAsType(source, R.id.tv1_value, "field 'tv1_value'", TextView.class);
    target.tv2_value = Utils.findRequiredViewAsType(source, R.id.tv2_value, "field 'tv2_value'", TextView.class);
    target.tv3_value = Utils.findRequiredViewAsType(source, R.id.tv3_value, "field 'tv3_value'", TextView.class);
    target.tv4_value = Utils.findRequiredViewAsType(source, R.id.tv4_value, "field 'tv4_value'", TextView.class);
    target.tv5_value = Utils.findRequiredViewAsType(source, R.id.tv5_value, "field 'tv5_value'", TextView.class);
    target.tv6_value = Utils.findRequiredViewAsType(source, R.id.tv6_value, "field 'tv6_value'", TextView.class);
    target.tv7_value = Utils.findRequiredViewAsType(source, R.id.tv7_value, "field 'tv7_value'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay11 = Utils.findRequiredViewAsType(source, R.id.lay11, "field 'lay11'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_function = null;
    target.rv_delete = null;
    target.tv1_value = null;
    target.tv2_value = null;
    target.tv3_value = null;
    target.tv4_value = null;
    target.tv5_value = null;
    target.tv6_value = null;
    target.tv7_value = null;
    target.lay2 = null;
    target.lay11 = null;

    // Listeners are detached through the views held here, because the dialog's fields pointing at
    // them were nulled above.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    // Clearing target marks this binding as spent and drops the reference to the dialog.
    this.target = null;
  }
}
