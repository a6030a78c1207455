/*
 * Wires the views of one ExpireAwardAdapter row holder. The constructor looks up each view under
 * the given source by resource id, casts it to the expected widget type and writes it into the
 * matching holder field. ButterKnife.bind, called from the holder's constructor, finds this class
 * by the holder's binary class name plus the _ViewBinding suffix. unbind reverses this by nulling
 * every field the constructor set and then dropping the holder reference, so it succeeds only once
 * per binding.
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

public class ExpireAwardAdapter$MyViewHolder_ViewBinding<T extends ExpireAwardAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set from construction until unbind, and null
   * afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Lookups run in field order. findRequiredViewAsType throws an IllegalStateException when an id
   * is absent from source or the view has another type. A layout lacking any of these ids
   * therefore fails at bind time, with the earlier fields already assigned.
   */
  @UiThread
  public ExpireAwardAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message, so keeping it in step with the holder
    // field keeps that message accurate.
    target.lay_money = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'lay_money'", LinearLayout.class);
    target.rv_no_money = Utils.findRequiredViewAsType(source, R.id.rv_no_money, "field 'rv_no_money'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_quote = Utils.findRequiredViewAsType(source, R.id.iv_quote, "field 'iv_quote'", ImageView.class);
    target.iv_quote_select = Utils.findRequiredViewAsType(source, R.id.iv_quote_select, "field 'iv_quote_select'", ImageView.class);
    target.tv_quote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tv_quote'", TextView.class);
    target.tv_quote_money = Utils.findRequiredViewAsType(source, R.id.tv_quote_money, "field 'tv_quote_money'", TextView.class);
    target.iv_appoint = Utils.findRequiredViewAsType(source, R.id.iv_appoint, "field 'iv_appoint'", ImageView.class);
    target.iv_appoint_select = Utils.findRequiredViewAsType(source, R.id.iv_appoint_select, "field 'iv_appoint_select'", ImageView.class);
    target.tv_appoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tv_appoint'", TextView.class);
    target.tv_appoint_money = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tv_appoint_money'", TextView.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.iv_sign_select = Utils.findRequiredViewAsType(source, R.id.iv_sign_select, "field 'iv_sign_select'", ImageView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_sign_money = Utils.findRequiredViewAsType(source, R.id.tv_sign_money, "field 'tv_sign_money'", TextView.class);
    target.iv_apply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'iv_apply'", ImageView.class);
    target.iv_apply_select = Utils.findRequiredViewAsType(source, R.id.iv_apply_select, "field 'iv_apply_select'", ImageView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.tv_apply_money = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'tv_apply_money'", TextView.class);
    target.iv_trade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'iv_trade'", ImageView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.rv_see_order = Utils.findRequiredViewAsType(source, R.id.rv_see_order, "field 'rv_see_order'", RelativeLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.lay_2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", LinearLayout.class);
    target.lay_3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay_3'", LinearLayout.class);
    target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.lay_node = Utils.findRequiredViewAsType(source, R.id.lay_node, "field 'lay_node'", LinearLayout.class);
    target.tv_no_remark = Utils.findRequiredViewAsType(source, R.id.tv_no_remark, "field 'tv_no_remark'", TextView.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the inflated row views be collected even while the holder object
    // lives on. This list mirrors the constructor's and must be edited alongside it.
    target.lay_money = null;
    target.rv_no_money = null;
    target.tv_money = null;
    target.iv_quote = null;
    target.iv_quote_select = null;
    target.tv_quote = null;
    target.tv_quote_money = null;
    target.iv_appoint = null;
    target.iv_appoint_select = null;
    target.tv_appoint = null;
    target.tv_appoint_money = null;
    target.iv_sign = null;
    target.iv_sign_select = null;
    target.tv_sign = null;
    target.tv_sign_money = null;
    target.iv_apply = null;
    target.iv_apply_select = null;
    target.tv_apply = null;
    target.tv_apply_money = null;
    target.iv_trade = null;
    target.tv_subject = null;
    target.rv_see_order = null;
    target.tv_reason = null;
    target.root = null;
    target.lay_1 = null;
    target.lay_2 = null;
    target.lay_3 = null;
    target.lay_4 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.lay_node = null;
    target.tv_no_remark = null;
    target.lay_top = null;

    // Cleared last, after the fields, so the null check above trips on any later call.
    this.target = null;
  }
}
