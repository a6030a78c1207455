/*
 * Binding class for OrderStatusView. The constructor assigns each bound field from the source view
 * by id. It also attaches click listeners to six views, and each listener forwards to a method of
 * the target. Those six views are kept in private fields so unbind can detach the listeners after
 * clearing the target's fields.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class OrderStatusView_ViewBinding<T extends OrderStatusView> implements Unbinder {
  protected T target;

  /**
   * Fields holding the views that got click listeners, kept so unbind can remove them. lay_phone
   * and lay_address_start have no target field, so these are the only references to them.
   */
  private View viewIvWenhao;

  private View viewIvInsure;

  private View viewIvCopy;

  private View viewLayPhone;

  private View viewLayAddressStart;

  private View viewIvShow;

  @UiThread
  public OrderStatusView_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_trade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'iv_trade'", ImageView.class);
    // This local is reused for every view that needs both a field and a listener.
    View view;
    // Looks the view up without a cast so the same object can receive the listener. castView then
    // checks the type for the field. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'showDialog'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    viewIvWenhao = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. Rapid repeated taps therefore call showDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener captures the final target, which keeps it reachable until unbind removes
        // the listener.
        target.showDialog();
      }
    });
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.lay_address1 = Utils.findRequiredViewAsType(source, R.id.lay_address1, "field 'lay_address1'", RelativeLayout.class);
    target.lay_start_info = Utils.findRequiredViewAsType(source, R.id.lay_start_info, "field 'lay_start_info'", RelativeLayout.class);
    target.lay_end_info = Utils.findRequiredViewAsType(source, R.id.lay_end_info, "field 'lay_end_info'", RelativeLayout.class);
    target.tv_start_value = Utils.findRequiredViewAsType(source, R.id.tv_start_value, "field 'tv_start_value'", TextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_value = Utils.findRequiredViewAsType(source, R.id.tv_end_value, "field 'tv_end_value'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.lay_person = Utils.findRequiredViewAsType(source, R.id.lay_person, "field 'lay_person'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_insure, "field 'iv_insure' and method 'to_insure'");
    target.iv_insure = Utils.castView(view, R.id.iv_insure, "field 'iv_insure'", ImageView.class);
    viewIvInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // to_insure receives the clicked view. showDialog, copyOno and show_hide take no argument.
        target.to_insure(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'copyOno'");
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", TextView.class);
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyOno();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Method-only binding: the view gets a listener for phone but is not stored in any target
    // field.
    view = Utils.findRequiredView(source, R.id.lay_phone, "method 'phone'");
    viewLayPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone(v);
      }
    });
    target.tv_daohan = Utils.findRequiredViewAsType(source, R.id.tv_daohan, "field 'tv_daohan'", TextView.class);
    // Also method-only, forwarding to to_location with the clicked view.
    view = Utils.findRequiredView(source, R.id.lay_address_start, "method 'to_location'");
    viewLayAddressStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to_location(v);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_expecttime = Utils.findRequiredViewAsType(source, R.id.tv_expecttime, "field 'tv_expecttime'", TextView.class);
    target.lay_other = Utils.findRequiredViewAsType(source, R.id.lay_other, "field 'lay_other'", LinearLayout.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // These are project view classes. The cast check fails if the layout declares a different type
    // for these ids.
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.rv_voice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rv_voice'", RelativeLayout.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", GlideImageView.class);
    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", LinearLayout.class);
    target.lay_img = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'lay_img'", RelativeLayout.class);
    target.rv_show = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rv_show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'show_hide'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", ImageView.class);
    viewIvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show_hide();
      }
    });
    target.rv_my_remark = Utils.findRequiredViewAsType(source, R.id.rv_my_remark, "field 'rv_my_remark'", RelativeLayout.class);
    target.tv_my_remark = Utils.findRequiredViewAsType(source, R.id.tv_my_remark, "field 'tv_my_remark'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Like every ButterKnife unbinder, this fails if it is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each target field assigned in the constructor.
    target.iv_trade = null;
    target.iv_wenhao = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.lay_address1 = null;
    target.lay_start_info = null;
    target.lay_end_info = null;
    target.tv_start_value = null;
    target.tv_start_address = null;
    target.tv_end_value = null;
    target.tv_end_address = null;
    target.lay_person = null;
    target.iv_insure = null;
    target.iv_copy = null;
    target.tv_phone = null;
    target.tv_daohan = null;
    target.tv_notice = null;
    target.tv_expecttime = null;
    target.lay_other = null;
    target.tv_value = null;
    target.gv_pic = null;
    target.tv_voice_length = null;
    target.rv_voice = null;
    target.iv_voice = null;
    target.lay_container = null;
    target.lay_img = null;
    target.iv_show = null;
    target.rv_show = null;
    target.rv_my_remark = null;
    target.tv_my_remark = null;
    target.line_1 = null;

    // Removing the listeners stops later clicks from reaching the target. It also releases the
    // target, which the anonymous listeners captured.
    viewIvWenhao.setOnClickListener(null);
    viewIvWenhao = null;
    viewIvInsure.setOnClickListener(null);
    viewIvInsure = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
    viewLayPhone.setOnClickListener(null);
    viewLayPhone = null;
    viewLayAddressStart.setOnClickListener(null);
    viewLayAddressStart = null;
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;

    // Marks the bindings as cleared for the check above.
    this.target = null;
  }
}
