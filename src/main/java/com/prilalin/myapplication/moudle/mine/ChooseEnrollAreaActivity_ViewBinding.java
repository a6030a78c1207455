/*
 * Connects ChooseEnrollAreaActivity's annotated view fields and its two click handlers to views
 * found under a source view, and clears them again. The constructor looks up each id, casts it to
 * the field's type and sets debouncing listeners on the back layout and the submit button. unbind
 * nulls every field, detaches both listeners and then drops the target, so a second unbind fails.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class ChooseEnrollAreaActivity_ViewBinding<T extends ChooseEnrollAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View layBackView;

  private View btSureView;

  @UiThread
  public ChooseEnrollAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // ButterKnife's debouncing listener ignores clicks that come in rapid succession before it
    // forwards to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gv_district_1 = Utils.findRequiredViewAsType(source, R.id.gv_district_1, "field 'gv_district_1'", MyGridView.class);
    target.gv_district_2 = Utils.findRequiredViewAsType(source, R.id.gv_district_2, "field 'gv_district_2'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'store'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so store can run its own AntiShakeUtils check.
        target.store(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
    target.tv_desc_2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tv_desc_2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.gv_district_1 = null;
    target.gv_district_2 = null;
    target.bt_sure = null;
    target.tv_top = null;
    target.tv_desc_1 = null;
    target.tv_desc_2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;

    // Cleared last, because the null check at the start of unbind depends on it.
    this.target = null;
  }
}
