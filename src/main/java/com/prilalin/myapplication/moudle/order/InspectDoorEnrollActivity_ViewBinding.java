/*
 * Binds InspectDoorEnrollActivity's layout views into its fields. The constructor wires five click
 * handlers: lay_back to back(), bt_function to submit(), rv_risk to to_risk(), iv_notice to
 * to_notice() and iv_notice_2 to to_notice_2(). unbind nulls the nine fields, detaches the five
 * listeners and clears target, so it can run only once.
 */
package com.prilalin.myapplication.moudle.order;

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

public class InspectDoorEnrollActivity_ViewBinding<T extends InspectDoorEnrollActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back() listener.
   */
  private View view2131296762;

  /**
   * Kept so unbind can detach the submit() listener from bt_function.
   */
  private View view2131296347;

  /**
   * Kept so unbind can detach the to_risk() listener from rv_risk.
   */
  private View view2131297169;

  /**
   * Kept so unbind can detach the to_notice() listener.
   */
  private View view2131296693;

  /**
   * Kept so unbind can detach the to_notice_2() listener.
   */
  private View view2131296694;

  @UiThread
  public InspectDoorEnrollActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing lay_back id fails here with the description naming both the field and back().
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before the activity method runs; the
    // same wrapper is used for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img_lay = Utils.findRequiredViewAsType(source, R.id.img_lay, "field 'img_lay'", RelativeLayout.class);
    // The activity toggles bt_function's enabled state. A disabled Android button does not deliver
    // clicks, so submit() runs only after the picture rule is met.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'submit'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // rv_risk is both a field, whose visibility refreshView sets, and a click target that opens
    // the risk signing flow.
    view = Utils.findRequiredView(source, R.id.rv_risk, "field 'rv_risk' and method 'to_risk'");
    target.rv_risk = Utils.castView(view, R.id.rv_risk, "field 'rv_risk'", RelativeLayout.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_risk();
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // Both notice icons open the same kind of dialog; only to_notice_2 replaces its text.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'to_notice'");
    target.iv_notice = Utils.castView(view, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_notice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_2, "field 'iv_notice_2' and method 'to_notice_2'");
    target.iv_notice_2 = Utils.castView(view, R.id.iv_notice_2, "field 'iv_notice_2'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_notice_2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.img_lay = null;
    target.bt_function = null;
    target.rv_risk = null;
    target.tv_state = null;
    target.iv_notice = null;
    target.iv_notice_2 = null;

    // Each stored view drops its listener so no click can reach the activity after unbinding.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;

    this.target = null;
  }
}
