/*
 * Binds a DistrictSelectDialog to its layout with ButterKnife. The constructor finds the district
 * grid and the confirm button in source, writes them into the dialog's fields and sends debounced
 * clicks on the button to sure(). unbind() reverses every step and works only once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class DistrictSelectDialog_ViewBinding<T extends DistrictSelectDialog> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own reference to the button so unbind() can still remove the listener
   * after target.bt_sure has been nulled.
   */
  private View view2131296375;

  @UiThread
  public DistrictSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_district = Utils.findRequiredViewAsType(source, R.id.gv_district, "field 'gv_district'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'sure'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_district = null;
    target.bt_sure = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
