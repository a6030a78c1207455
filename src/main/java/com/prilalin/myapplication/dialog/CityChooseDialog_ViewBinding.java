/*
 * Binds a CityChooseDialog to its layout with ButterKnife. The two text buttons, tv_cancel and
 * tv_finish, get debounced click handlers that call cancelDialog and finishOPT, and the WheelView
 * fields wv_province, wv_city and wv_distrinct are filled. The two clickable views are also held
 * here so unbind can detach their listeners. Binding happens once in the constructor on the UI
 * thread; unbind clears every field it set and may be called only once.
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
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

public class CityChooseDialog_ViewBinding<T extends CityChooseDialog> implements Unbinder {
  protected T target;

  private View view2131297388;

  private View view2131297483;

  @UiThread
  public CityChooseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is missing from source, and the message names the field and cancelDialog
    // to point at the failing binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    // Debouncing means a quick double tap calls cancelDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finishOPT'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOPT();
      }
    });
    // The wheels get no listener here; only their references are stored in the dialog.
    target.wv_province = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'wv_province'", WheelView.class);
    target.wv_city = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wv_city'", WheelView.class);
    target.wv_distrinct = Utils.findRequiredViewAsType(source, R.id.wv_distrinct, "field 'wv_distrinct'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.tv_finish = null;
    target.wv_province = null;
    target.wv_city = null;
    target.wv_distrinct = null;

    // Listeners are removed through the views held here, because the dialog's fields are already
    // null at this point.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
