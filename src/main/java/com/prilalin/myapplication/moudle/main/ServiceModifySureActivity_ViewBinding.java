/*
 * Connects the views of ServiceModifySureActivity's layout to its fields and wires four click
 * handlers: the cancel button to cancel, both apply buttons to submit_apply and the back area to
 * back. Views are looked up under the given root, and a missing view or one of the wrong type
 * throws an IllegalStateException that names the field. unbind clears every field, detaches the
 * four listeners and may be called only once.
 */
package com.prilalin.myapplication.moudle.main;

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

public class ServiceModifySureActivity_ViewBinding<T extends ServiceModifySureActivity> implements Unbinder {
  protected T target;

  /**
   * The four views with listeners are kept here because unbind nulls the target's fields first and
   * still needs these views to remove the listeners.
   */
  private View view2131296332;

  private View view2131296327;

  private View view2131358639;

  private View view2131296762;

  @UiThread
  public ServiceModifySureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view for the listener and the field
    // typed as Button; the description text only appears in the error message.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view2131296332 = view;
    // DebouncingOnClickListener ignores taps that arrive before an earlier tap has been handled,
    // so a quick double tap on cancel runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'submit_apply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    // bt_apply2 calls the same submit_apply as bt_apply, so either button submits.
    view = Utils.findRequiredView(source, R.id.bt_apply2, "field 'bt_apply2' and method 'submit_apply'");
    target.bt_apply2 = Utils.castView(view, R.id.bt_apply2, "field 'bt_apply2'", Button.class);
    view2131358639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.lay_button1 = Utils.findRequiredViewAsType(source, R.id.lay_button1, "field 'lay_button1'", LinearLayout.class);
    target.lay_button2 = Utils.findRequiredViewAsType(source, R.id.lay_button2, "field 'lay_button2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.title = null;
    target.bt_cancel = null;
    target.bt_apply = null;
    target.bt_apply2 = null;
    target.tv_detail = null;
    target.lay_back = null;
    target.lay_button1 = null;
    target.lay_button2 = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable after unbind.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131358639.setOnClickListener(null);
    view2131358639 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    // Nulling target here is what makes a second unbind throw.
    this.target = null;
  }
}
