/*
 * Wallet screen that shows the balance, frozen and total amounts plus a deposit transfer note.
 * Each row tap goes to CashBagPresenter, except the deposit row, which opens DepositActivity
 * directly. onCreateTwo sets the layout, colours the status bar and title bar, binds the views,
 * registers with EventBus and creates the presenter. Each onResume refetches the wallet password
 * status, money info, deposit data and deposit transfer state. EventBus message types 35 and 36
 * refetch only the first two. refresh_money_info and showTransferStatus are public so that fetched
 * results can be written into the views.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.moudle.bag.present.CashBagPresenter;
import com.prilalin.myapplication.moudle.manage.DepositActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashBagActivity extends BaseActivity {
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.rv_income_out_detail)
    RelativeLayout rv_income_out_detail;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.lay_frozen)
    LinearLayout lay_frozen;

    @BindView(R.id.tv_unuse_money)
    TextView tv_unuse_money;

    @BindView(R.id.tv_all_money)
    TextView tv_all_money;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.bt_withdraw_money)
    Button bt_withdraw_money;
    @BindView(R.id.rv_bank_card)
    RelativeLayout rv_bank_card;
    @BindView(R.id.rv_bag_insure)
    RelativeLayout rv_bag_insure;

    @BindView(R.id.tv_deposit_money)
    TextView tv_deposit_money;
    @BindView(R.id.rv_bag_deposit)
    RelativeLayout rv_bag_deposit;

    CashBagPresenter cashBagPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.cash_bag_activity);

        // The status bar uses the same "#00ac69" that initView applies to the title bar.
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#00ac69"));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired so the bus
        // does not keep a finished activity subscribed.
        EventBus.getDefault().register(CashBagActivity.this);
        initView();
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(CashBagActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cashBagPresenter is created in initData during onCreateTwo, and these four calls rely on
        // that.
        cashBagPresenter.get_wallet_password_status();

        cashBagPresenter.get_money_info();

        cashBagPresenter.get_deposit_data();
        cashBagPresenter.getDepositTransferState();

    }

    private void initView() {
        titleview_root.setBackgroundColor(Color.parseColor("#00ac69"));
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.my_bag));
        title.setTextColor(Color.parseColor("#ffffff"));
        iv_back.setImageResource(R.drawable.back_img2);
    }

    private void initData(){
        cashBagPresenter = new CashBagPresenter(this);

    }

    public void refresh_money_info(AccountModel accountModel){
        // Each amount is turned into a string by concatenation and passed through
        // StringUtil.stringToMoney. The balance gets a "¥" prefix, and the frozen amount gets a
        // trailing " >" that matches the frozen row's click to frozen_detail.
        tv_money.setText("\u00A5"+StringUtil.stringToMoney(accountModel.getBalance()+""));
        tv_unuse_money.setText(StringUtil.stringToMoney(accountModel.getFrozen()+"")+" >");
        tv_all_money.setText(""+StringUtil.stringToMoney(accountModel.getTotal()+""));

    }


    /**
     * 迁移状态为0或2时不显示提示
     */
    public void showTransferStatus(int transfer){
        // For example, transfer 1 shows the completion text, while 0 and 2 clear the label so no
        // earlier text remains.
        if (transfer != 0 && transfer != 2){
            tv_deposit_money.setText("诚信保证金已完成迁移");
        }else{
            tv_deposit_money.setText("");
        }
    }

    public void refreshView(double waitSettleAmount){
    }

    /**
     * 冻结详情
     */
    @OnClick(R.id.lay_frozen)
    void frozen_detail(View view) {
        // As in every handler in this class, the action runs only when
        // AntiShakeUtils.isInvalidClick returns false for the tapped view.
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.frozen_detail();
        }

    }
    /**
     * 收入/支出明细
     */
    @OnClick(R.id.rv_income_out_detail)
    void income_out_detail(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.income_out_detail();
        }

    }
    /**
     * 提现记录
     */
    @OnClick(2131297192)
    void withdraw_records(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.withdraw_records();
        }

    }

    /**
     * 银行卡
     */
    @OnClick(R.id.rv_bank_card)
    void bank_card(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.bank_card();
        }
    }

    /**
     * 诚信保证金
     */
    @OnClick(R.id.rv_bag_deposit)
    void deposit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            // Unlike the other rows, the deposit screen is started here without going through the
            // presenter.
            Intent intent = new Intent(CashBagActivity.this, DepositActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 提现
     */
    @OnClick(R.id.bt_withdraw_money)
    void withdraw_money(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.withdraw_money();
        }
    }

    /**
     * 前往购买保险
     */
    @OnClick(R.id.rv_bag_insure)
    void to_insure(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            cashBagPresenter.to_insure();
        }
    }


    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Types 35 and 36 trigger the same refresh of password status and money info; deposit
            // data and transfer state wait for the next onResume.
            case 35:
                cashBagPresenter.get_wallet_password_status();

                cashBagPresenter.get_money_info();
                break;
            case 36:
                cashBagPresenter.get_wallet_password_status();

                cashBagPresenter.get_money_info();
                break;
        }

    }



    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }




}
