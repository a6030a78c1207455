/*
 * Attaches an AppointmentDialog's view fields and click handlers to views found under a source
 * view, and reverses this in unbind. The constructor looks up tv_cancel and tv_finish, stores each
 * in the target and in a private field, and gives each a DebouncingOnClickListener that calls
 * cancelDialog or finish. The three wheels are then looked up and cast to WheelView. unbind can
 * run only once per instance.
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

public class AppointmentDialog_ViewBinding<T extends AppointmentDialog> implements Unbinder {
  protected T target;

  private View view2131297388;

  private View view2131297483;

  @UiThread
  public AppointmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it is used in the error raised
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'finish'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.mViewTime1 = Utils.findRequiredViewAsType(source, R.id.mViewTime1, "field 'mViewTime1'", WheelView.class);
    target.mViewTime2 = Utils.findRequiredViewAsType(source, R.id.mViewTime2, "field 'mViewTime2'", WheelView.class);
    target.mViewTime3 = Utils.findRequiredViewAsType(source, R.id.mViewTime3, "field 'mViewTime3'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.tv_finish = null;
    target.mViewTime1 = null;
    target.mViewTime2 = null;
    target.mViewTime3 = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
