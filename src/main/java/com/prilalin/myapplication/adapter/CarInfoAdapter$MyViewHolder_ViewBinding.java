/*
 * Connects the view fields of a CarInfoAdapter.MyViewHolder to the views in its row layout, and
 * later releases them. The constructor looks up each id under source and stores the result on
 * target. unbind nulls those same fields so the row views are no longer held through the holder.
 * The constructor must run first, and unbind can run only once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CarInfoAdapter$MyViewHolder_ViewBinding<T extends CarInfoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches below source by id. A missing id makes the lookup fail with a message
   * that names the field in quotes, and the typed variant also checks the view's class.
   */
  @UiThread
  public CarInfoAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_lwh = Utils.findRequiredViewAsType(source, R.id.tv_lwh, "field 'tv_lwh'", TextView.class);
    target.tv_cabuge = Utils.findRequiredViewAsType(source, R.id.tv_cabuge, "field 'tv_cabuge'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // foot is typed as a plain View, so it needs no cast.
    target.foot = Utils.findRequiredView(source, R.id.foot, "field 'foot'");
    target.lay_select = Utils.findRequiredViewAsType(source, R.id.lay_select, "field 'lay_select'", LinearLayout.class);
    target.rv_car_type = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rv_car_type'", RelativeLayout.class);
    target.rv_car_heave = Utils.findRequiredViewAsType(source, R.id.rv_car_heave, "field 'rv_car_heave'", RelativeLayout.class);
    target.rv_car_parameter = Utils.findRequiredViewAsType(source, R.id.rv_car_parameter, "field 'rv_car_parameter'", RelativeLayout.class);
    target.rv_car_cabuge = Utils.findRequiredViewAsType(source, R.id.rv_car_cabuge, "field 'rv_car_cabuge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_car_name = null;
    target.tv_car_type = null;
    target.tv_weight = null;
    target.tv_lwh = null;
    target.tv_cabuge = null;
    target.iv_select = null;
    target.foot = null;
    target.lay_select = null;
    target.rv_car_type = null;
    target.rv_car_heave = null;
    target.rv_car_parameter = null;
    target.rv_car_cabuge = null;

    // Dropping target is what makes the check above trip on a repeat call.
    this.target = null;
  }
}
