/*
 * Connects the views of the cash bag layout to fields of a CashBagActivity and sends their clicks
 * to its handler methods. The constructor does every lookup, cast and listener hookup in one pass
 * over the source view. unbind undoes this: it clears the activity's view fields, detaches each
 * click listener and drops the target. unbind may run only once for each binding object.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CashBagActivity_ViewBinding<T extends CashBagActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what makes a second
   * unbind call throw.
   */
  protected T target;

  /**
   * Each clickable view is also kept in a field of this binding, so unbind can still detach its
   * listener after the target's own fields have been nulled.
   */
  private View layBackView;

  private View rvBankCardView;

  private View rvBagDepositView;

  private View btWithdrawMoneyView;

  private View rvBagInsureView;

  private View rvIncomeOutDetailView;

  private View layFrozenView;

  private View rvWithdrawRecordsView;

  @UiThread
  public CashBagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. A missing view or
    // a wrong type throws, and the quoted text names the field in the message.
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    // Views with a click handler take two steps. The plain lookup names both the field and the
    // method in any failure message, then castView narrows the view to the field's type.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // The debounced listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Unlike back(), this handler and the handlers below receive the clicked view as their
    // argument.
    view = Utils.findRequiredView(source, R.id.rv_bank_card, "field 'rv_bank_card' and method 'bank_card'");
    target.rv_bank_card = Utils.castView(view, R.id.rv_bank_card, "field 'rv_bank_card'", RelativeLayout.class);
    rvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank_card(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_bag_deposit, "field 'rv_bag_deposit' and method 'deposit'");
    target.rv_bag_deposit = Utils.castView(view, R.id.rv_bag_deposit, "field 'rv_bag_deposit'", RelativeLayout.class);
    rvBagDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deposit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw_money, "field 'bt_withdraw_money' and method 'withdraw_money'");
    target.bt_withdraw_money = Utils.castView(view, R.id.bt_withdraw_money, "field 'bt_withdraw_money'", Button.class);
    btWithdrawMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_money(p0);
      }
    });
    target.tv_deposit_money = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tv_deposit_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_bag_insure, "field 'rv_bag_insure' and method 'to_insure'");
    target.rv_bag_insure = Utils.castView(view, R.id.rv_bag_insure, "field 'rv_bag_insure'", RelativeLayout.class);
    rvBagInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_insure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_income_out_detail, "field 'rv_income_out_detail' and method 'income_out_detail'");
    target.rv_income_out_detail = Utils.castView(view, R.id.rv_income_out_detail, "field 'rv_income_out_detail'", RelativeLayout.class);
    rvIncomeOutDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.income_out_detail(p0);
      }
    });
    target.tv_unuse_money = Utils.findRequiredViewAsType(source, R.id.tv_unuse_money, "field 'tv_unuse_money'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_frozen, "field 'lay_frozen' and method 'frozen_detail'");
    target.lay_frozen = Utils.castView(view, R.id.lay_frozen, "field 'lay_frozen'", LinearLayout.class);
    layFrozenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frozen_detail(p0);
      }
    });
    // The withdraw records row is bound only to a handler method. The activity has no field for
    // it, so the only reference is the one kept here.
    view = Utils.findRequiredView(source, R.id.rv_withdraw_records, "method 'withdraw_records'");
    rvWithdrawRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_records(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the clearing below work on one value.
    T target = this.target;
    // A second unbind call finds target already null and fails here instead of dereferencing the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview_root = null;
    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_money = null;
    target.rv_bank_card = null;
    target.rv_bag_deposit = null;
    target.bt_withdraw_money = null;
    target.tv_deposit_money = null;
    target.rv_bag_insure = null;
    target.rv_income_out_detail = null;
    target.tv_unuse_money = null;
    target.tv_all_money = null;
    target.lay_frozen = null;

    // Listeners are removed through the references saved in the constructor, because the target's
    // fields were nulled above.
    layBackView.setOnClickListener(null);
    layBackView = null;
    rvBankCardView.setOnClickListener(null);
    rvBankCardView = null;
    rvBagDepositView.setOnClickListener(null);
    rvBagDepositView = null;
    btWithdrawMoneyView.setOnClickListener(null);
    btWithdrawMoneyView = null;
    rvBagInsureView.setOnClickListener(null);
    rvBagInsureView = null;
    rvIncomeOutDetailView.setOnClickListener(null);
    rvIncomeOutDetailView = null;
    layFrozenView.setOnClickListener(null);
    layFrozenView = null;
    rvWithdrawRecordsView.setOnClickListener(null);
    rvWithdrawRecordsView = null;

    // Cleared last, so a repeated call is caught by the guard at the top.
    this.target = null;
  }
}
