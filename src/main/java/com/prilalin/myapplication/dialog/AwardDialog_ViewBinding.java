/*
 * Connects an AwardDialog to its inflated layout. The constructor looks up, by id, every view the
 * dialog marks with @BindView and assigns it to the dialog's field. It also attaches click
 * listeners that forward to close, to_award and to_rule. ButterKnife.bind(this) in the dialog's
 * onCreate reaches this constructor with the dialog's view hierarchy as source. unbind reverses
 * the work by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.prilalin.myapplication.dialog;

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

public class AwardDialog_ViewBinding<T extends AwardDialog> implements Unbinder {
  /**
   * Held so unbind can clear the dialog's fields; unbind sets it to null, which marks the binding
   * as spent.
   */
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can still remove their listeners after
   * the dialog's fields are nulled.
   */
  private View viewClose;

  private View viewAward;

  private View viewRule;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from source or
   * the view has the wrong type, and the quoted field name appears in the message, so the layout
   * and the field types must stay in step.
   */
  @UiThread
  public AwardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_select1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'iv_select1'", ImageView.class);
    target.tv_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    target.tv_unit_1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tv_unit_1'", TextView.class);
    target.tv_key_1 = Utils.findRequiredViewAsType(source, R.id.tv_key_1, "field 'tv_key_1'", TextView.class);
    target.tv_value_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tv_value_1'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_select2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'iv_select2'", ImageView.class);
    target.tv_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tv_money_2'", TextView.class);
    target.tv_unit_2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2, "field 'tv_unit_2'", TextView.class);
    target.tv_key_2 = Utils.findRequiredViewAsType(source, R.id.tv_key_2, "field 'tv_key_2'", TextView.class);
    target.tv_value_2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tv_value_2'", TextView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_select3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'iv_select3'", ImageView.class);
    target.tv_money_3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tv_money_3'", TextView.class);
    target.tv_unit_3 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3, "field 'tv_unit_3'", TextView.class);
    target.tv_key_3 = Utils.findRequiredViewAsType(source, R.id.tv_key_3, "field 'tv_key_3'", TextView.class);
    target.tv_value_3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tv_value_3'", TextView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_select4 = Utils.findRequiredViewAsType(source, R.id.iv_select4, "field 'iv_select4'", ImageView.class);
    target.tv_money_4 = Utils.findRequiredViewAsType(source, R.id.tv_money_4, "field 'tv_money_4'", TextView.class);
    target.tv_unit_4 = Utils.findRequiredViewAsType(source, R.id.tv_unit_4, "field 'tv_unit_4'", TextView.class);
    target.tv_key_4 = Utils.findRequiredViewAsType(source, R.id.tv_key_4, "field 'tv_key_4'", TextView.class);
    target.tv_value_4 = Utils.findRequiredViewAsType(source, R.id.tv_value_4, "field 'tv_value_4'", TextView.class);
    // Views with a click handler are found first and cast separately, so a lookup failure names
    // both the field and the method. DebouncingOnClickListener ignores repeat clicks that arrive
    // in quick succession, so a fast double tap calls close only once.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_award, "field 'lay_award' and method 'to_award'");
    target.lay_award = Utils.castView(view, R.id.lay_award, "field 'lay_award'", LinearLayout.class);
    viewAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_award();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_rule, "field 'lay_rule' and method 'to_rule'");
    target.lay_rule = Utils.castView(view, R.id.lay_rule, "field 'lay_rule'", LinearLayout.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_rule();
      }
    });
    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RelativeLayout.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RelativeLayout.class);
    target.rv_3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv_3'", RelativeLayout.class);
    target.rv_4 = Utils.findRequiredViewAsType(source, R.id.rv_4, "field 'rv_4'", RelativeLayout.class);
    target.rv_5 = Utils.findRequiredViewAsType(source, R.id.rv_5, "field 'rv_5'", RelativeLayout.class);
    // The divider lines are plain View fields, so they need no cast.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.tv_money_5 = Utils.findRequiredViewAsType(source, R.id.tv_money_5, "field 'tv_money_5'", TextView.class);
    target.tv_remark_5 = Utils.findRequiredViewAsType(source, R.id.tv_remark_5, "field 'tv_remark_5'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called a second time, because target is nulled at the end. The
   * fields are cleared first, then each stored clickable view loses its listener so it no longer
   * calls into the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_1 = null;
    target.iv_select1 = null;
    target.tv_money_1 = null;
    target.tv_unit_1 = null;
    target.tv_key_1 = null;
    target.tv_value_1 = null;
    target.iv_2 = null;
    target.iv_select2 = null;
    target.tv_money_2 = null;
    target.tv_unit_2 = null;
    target.tv_key_2 = null;
    target.tv_value_2 = null;
    target.iv_3 = null;
    target.iv_select3 = null;
    target.tv_money_3 = null;
    target.tv_unit_3 = null;
    target.tv_key_3 = null;
    target.tv_value_3 = null;
    target.iv_4 = null;
    target.iv_select4 = null;
    target.tv_money_4 = null;
    target.tv_unit_4 = null;
    target.tv_key_4 = null;
    target.tv_value_4 = null;
    target.iv_close = null;
    target.lay_award = null;
    target.lay_rule = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.rv_3 = null;
    target.rv_4 = null;
    target.rv_5 = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.tv_money_5 = null;
    target.tv_remark_5 = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAward.setOnClickListener(null);
    viewAward = null;
    viewRule.setOnClickListener(null);
    viewRule = null;

    this.target = null;
  }
}
