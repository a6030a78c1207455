/*
 * Connects InformationManageActivity's annotated fields to views found under a given root view,
 * and attaches click listeners that forward to the activity's handler methods. Each clickable view
 * is also kept in a private field, so unbind can remove its listener after the activity's own
 * fields have been set to null. unbind can run only once, because it clears target and then
 * refuses to run again.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class InformationManageActivity_ViewBinding<T extends InformationManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * These fields hold the clickable views so unbind can detach their listeners; no other code
   * reads them.
   */
  private View view2131296762;

  private View view2131297124;

  private View view2131297155;

  private View view2131297156;

  private View view2131297083;

  private View view2131297144;

  private View view2131296783;

  @UiThread
  public InformationManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView checks that the view found is a RelativeLayout before it is assigned.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in before the previous one
    // has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are found and cast in one call.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.glideImage = Utils.findRequiredViewAsType(source, R.id.glideImage, "field 'glideImage'", GlideImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'rv_head' and method 'change_head'");
    target.rv_head = Utils.castView(view, R.id.rv_head, "field 'rv_head'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the activity's AntiShakeUtils check needs it.
        target.change_head(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_phone, "field 'rv_phone' and method 'change_phone'");
    target.rv_phone = Utils.castView(view, R.id.rv_phone, "field 'rv_phone'", RelativeLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_phone(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_phone2, "field 'rv_phone2' and method 'change_phone2'");
    target.rv_phone2 = Utils.castView(view, R.id.rv_phone2, "field 'rv_phone2'", RelativeLayout.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_phone2(p0);
      }
    });
    target.tv_phone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_address, "field 'rv_address' and method 'change_address'");
    target.rv_address = Utils.castView(view, R.id.rv_address, "field 'rv_address'", RelativeLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_address(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_authen = Utils.findRequiredViewAsType(source, R.id.tv_authen, "field 'tv_authen'", TextView.class);
    target.tv_area_content = Utils.findRequiredViewAsType(source, R.id.tv_area_content, "field 'tv_area_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_district, "field 'lay_district' and method 'to_choose_service_area'");
    target.lay_district = Utils.castView(view, R.id.lay_district, "field 'lay_district'", RelativeLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_service_area(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_name, "field 'rv_name' and method 'to_authen_info'");
    target.rv_name = Utils.castView(view, R.id.rv_name, "field 'rv_name'", RelativeLayout.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_authen_info(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds references to its views.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.glideImage = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.rv_head = null;
    target.rv_phone = null;
    target.tv_phone = null;
    target.rv_phone2 = null;
    target.tv_phone2 = null;
    target.rv_address = null;
    target.tv_address = null;
    target.tv_authen = null;
    target.tv_area_content = null;
    target.lay_district = null;
    target.rv_name = null;

    // Listeners are removed through the saved views, because the target's fields were just set to
    // null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;

    this.target = null;
  }
}
