/*
 * Connects a TimeDialog to its inflated views. The constructor looks up the two wheels and the two
 * text buttons by id, stores them in the dialog's fields, and attaches click handlers that call
 * cancelDialog and finishOPT. unbind reverses this by clearing those fields and listeners, and it
 * may run only once.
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

public class TimeDialog_ViewBinding<T extends TimeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the tv_cancel view.
   */
  private View view2131297388;

  /**
   * Kept so unbind can remove the click listener from the tv_finish view.
   */
  private View view2131297483;

  @UiThread
  public TimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, naming the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // cancelDialog once.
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
    target.mViewTime1 = Utils.findRequiredViewAsType(source, R.id.mViewTime1, "field 'mViewTime1'", WheelView.class);
    target.mViewTime2 = Utils.findRequiredViewAsType(source, R.id.mViewTime2, "field 'mViewTime2'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.tv_finish = null;
    target.mViewTime1 = null;
    target.mViewTime2 = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
