/*
 * Connects VisitDoorEnrollActivity's annotated view fields and click methods to the views under a
 * given root, and undoes this in unbind. Each view is looked up by id with Utils.findRequiredView
 * or findRequiredViewAsType, which fail when the id is missing or has the wrong type; the
 * description text names the field or method for that error. The four clickable views are also
 * kept in fields of this class so that unbind can detach their listeners. Every click goes through
 * a DebouncingOnClickListener before reaching the activity method.
 */
package com.prilalin.myapplication.moudle.order;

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

public class VisitDoorEnrollActivity_ViewBinding<T extends VisitDoorEnrollActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind sees null and throws.
   */
  protected T target;

  private View view2131296762;

  private View view2131297546;

  private View view2131296347;

  private View view2131297290;

  @UiThread
  public VisitDoorEnrollActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been reset,
    // so quick double taps reach back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice2, "field 'tv_notice2' and method 'reLocation'");
    target.tv_notice2 = Utils.castView(view, R.id.tv_notice2, "field 'tv_notice2'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only reLocation gets the clicked view, which it passes to AntiShakeUtils.
        target.reLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'visitDoor'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitDoor();
      }
    });
    target.locationFailLayout = Utils.findRequiredViewAsType(source, R.id.location_fail_layout, "field 'locationFailLayout'", LinearLayout.class);
    // to_sys_setting has a click method but no field, so only this class keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.to_sys_setting, "method 'toSetting'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding; after this point every binding is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_notice = null;
    target.tv_notice2 = null;
    target.bt_function = null;
    target.locationFailLayout = null;

    // Removing listeners stops clicks from calling into an activity whose fields are now null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;

    this.target = null;
  }
}
