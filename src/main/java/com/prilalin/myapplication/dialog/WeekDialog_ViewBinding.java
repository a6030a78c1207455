/*
 * Binds WeekDialog's cancel and finish texts and its two WheelView fields by id, forwarding taps
 * to cancelDialog and finishOPT. The constructor fails fast if any id is missing from the view
 * tree. unbind nulls every field and listener, and it throws if run a second time.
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

public class WeekDialog_ViewBinding<T extends WeekDialog> implements Unbinder {
  protected T target;

  private View view2131297388;

  private View view2131297483;

  @UiThread
  public WeekDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    // Reuses the local view variable. Its previous value is already saved in the cancel field
    // above, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finishOPT'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOPT();
      }
    });
    // The wheels get no listener here, because WeekDialog registers itself on them in onCreate.
    target.mViewWeek1 = Utils.findRequiredViewAsType(source, R.id.mViewWeek1, "field 'mViewWeek1'", WheelView.class);
    target.mViewWeek2 = Utils.findRequiredViewAsType(source, R.id.mViewWeek2, "field 'mViewWeek2'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_cancel = null;
    target.tv_finish = null;
    target.mViewWeek1 = null;
    target.mViewWeek2 = null;

    // Detaching the listeners lets the anonymous classes, and the dialog they hold, be released.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
