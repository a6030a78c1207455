/*
 * Binds AppointmentSuccessActivity's twelve view fields to its layout and sends taps on back, 完成
 * and the banner to their handlers. The constructor requires each view to exist and casts it to
 * the field's type. Each clickable view gets a debouncing listener and is remembered in a field.
 * unbind nulls all target fields, removes those three listeners and clears the target, after which
 * another unbind throws.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AppointmentSuccessActivity_ViewBinding<T extends AppointmentSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Views holding listeners, in binding order: back area, 完成 text, banner.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131296536;

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // titleview_root is bound only as a field and has no click handler.
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // to_order_info takes no arguments, so the clicked view is dropped before the call.
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_order_info'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.to_order_info();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // line is a plain View, so it is assigned without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.gv_banner, "field 'gv_banner' and method 'to_banner'");
    target.gv_banner = Utils.castView(view, R.id.gv_banner, "field 'gv_banner'", GlideImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view goes to to_banner, which needs it for AntiShakeUtils.
        target.to_banner(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so repeating it throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview_root = null;
    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_time = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tv_notice = null;
    target.tv_desc = null;
    target.line = null;
    target.gv_banner = null;

    // Listeners are removed only from the three remembered views. The other fields had none to
    // remove.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;

    this.target = null;
  }
}
