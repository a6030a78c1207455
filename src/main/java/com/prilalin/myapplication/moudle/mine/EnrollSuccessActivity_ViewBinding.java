/*
 * Assigns the views of an EnrollSuccessActivity layout to its fields. lay_back clicks call back()
 * and bt_to_study clicks call to_study(). lay_top and tv_time are bound without listeners.
 * unbind() nulls the four fields, removes both listeners, and clears target so that it works only
 * once.
 */
package com.prilalin.myapplication.moudle.mine;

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

public class EnrollSuccessActivity_ViewBinding<T extends EnrollSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * This field holds lay_back and the next one holds bt_to_study, both kept for listener removal.
   */
  private View view2131296762;

  private View view2131311808;

  @UiThread
  public EnrollSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
    // A missing lay_back or bt_to_study id stops the constructor with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_study, "field 'bt_to_study' and method 'to_study'");
    target.bt_to_study = Utils.castView(view, R.id.bt_to_study, "field 'bt_to_study'", Button.class);
    view2131311808 = view;
    // Shares the global debounce guard with lay_back's listener, so two rapid taps across both
    // views run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_study();
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind(). target is null after the first one completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_top = null;
    target.lay_back = null;
    target.bt_to_study = null;
    target.tv_time = null;

    // Listeners come off through the saved fields, since target's fields are already null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131311808.setOnClickListener(null);
    view2131311808 = null;

    this.target = null;
  }
}
