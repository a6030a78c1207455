/*
 * Connects AppointmentActivity's fields to its layout and forwards taps to its handlers. The
 * constructor finds every required view and casts it to the field's type. Four clickable views
 * each get a debouncing listener: back, contact, visit time and save. Each such view is kept in a
 * field of its own so unbind can detach its listener after clearing the target's fields.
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

public class AppointmentActivity_ViewBinding<T extends AppointmentActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold each view that received a listener, in binding order: back, contact,
   * visit time, save.
   */
  private View view2131296762;

  private View view2131297106;

  private View view2131297189;

  private View view2131296368;

  @UiThread
  public AppointmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Missing views fail at bind time with a message naming the field and the click method that
    // need them.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_contact, "field 'rv_contact' and method 'contact_customer'");
    target.rv_contact = Utils.castView(view, R.id.rv_contact, "field 'rv_contact'", RelativeLayout.class);
    view2131297106 = view;
    // The clicked view is passed through because contact_customer hands it to AntiShakeUtils for
    // its own repeat-tap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.contact_customer(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_visit_time, "field 'rv_visit_time' and method 'make_time'");
    target.rv_visit_time = Utils.castView(view, R.id.rv_visit_time, "field 'rv_visit_time'", RelativeLayout.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.make_time(clickedView);
      }
    });
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'store'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131296368 = view;
    // save forwards to store, which still has to pass AntiShakeUtils before the reservation
    // request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.store(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rv_contact = null;
    target.rv_visit_time = null;
    target.tv_visit_time = null;
    target.bt_save = null;

    // Each stored view loses its listener and its reference, so none of the click lambdas keep the
    // activity alive.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    this.target = null;
  }
}
