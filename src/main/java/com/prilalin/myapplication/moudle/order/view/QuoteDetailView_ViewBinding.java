/*
 * Wires a QuoteDetailView's view fields to views in an inflated layout, hooks up two click
 * handlers, and undoes both in unbind. The constructor looks up each id in source through Butter
 * Knife's Utils, which throws if the id is missing or the view has the wrong class, and writes
 * each result straight into the target's package-visible fields. Two of the found views also get a
 * DebouncingOnClickListener that forwards taps to the target. Those two views are kept in private
 * fields so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * The type parameter lets the same binding serve QuoteDetailView subclasses, writing into the
 * fields they inherit.
 */
public class QuoteDetailView_ViewBinding<T extends QuoteDetailView> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind treats a null value as a
   * repeated call.
   */
  protected T target;

  /**
   * Holds the lay_back view so unbind can still remove the back listener after the target's field
   * has been cleared.
   */
  private View view2131296762;

  private View view2131296380;

  @UiThread
  public QuoteDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed below for the listener; the description names both the field and the method for the
    // exception message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener ignores further taps until it re-enables itself after a click, so a
    // fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
    target.rv_demand_other_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_other_container, "field 'rv_demand_other_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_view_order, "field 'bt_view_order' and method 'to_order_detail'");
    target.bt_view_order = Utils.castView(view, R.id.bt_view_order, "field 'bt_view_order'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike back(), to_order_detail receives the tapped view.
        target.to_order_detail(p0);
      }
    });
    target.rv_voice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rv_voice'", RelativeLayout.class);
    target.lay_voice = Utils.findRequiredViewAsType(source, R.id.lay_voice, "field 'lay_voice'", RelativeLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", GlideImageView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.rv_promise = Utils.findRequiredViewAsType(source, R.id.rv_promise, "field 'rv_promise'", RelativeLayout.class);
    target.tv_address_start = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tv_address_start'", TextView.class);
    target.tv_address_start2 = Utils.findRequiredViewAsType(source, R.id.tv_address_start2, "field 'tv_address_start2'", TextView.class);
    target.tv_address_end = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tv_address_end'", TextView.class);
    target.tv_address_end2 = Utils.findRequiredViewAsType(source, R.id.tv_address_end2, "field 'tv_address_end2'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lay_info1 = Utils.findRequiredViewAsType(source, R.id.lay_info1, "field 'lay_info1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Fields are cleared before listeners are removed; the listener views are reached through the
    // private copies, not through the target's fields.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_status = null;
    target.tv_money = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.tv_address2 = null;
    target.rv_demand_detail_container = null;
    target.rv_demand_other_container = null;
    target.bt_view_order = null;
    target.rv_voice = null;
    target.lay_voice = null;
    target.tv_voice_length = null;
    target.iv_play = null;
    target.tv_time2 = null;
    target.rv_promise = null;
    target.tv_address_start = null;
    target.tv_address_start2 = null;
    target.tv_address_end = null;
    target.tv_address_end2 = null;
    target.tv_address = null;
    target.lay_info1 = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    // Dropping the reference last marks the binding as spent and stops it from holding the target
    // alive.
    this.target = null;
  }
}
