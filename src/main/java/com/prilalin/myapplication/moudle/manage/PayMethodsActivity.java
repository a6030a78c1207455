/*
 * Shows the amount from the "money" extra, lets the user pick balance, WeChat or Alipay, and sends
 * the payment through PayMethodsPresenter. onCreateTwo reads the extras before initView so the
 * title and amount text use them, then asks the presenter for the account info. The account comes
 * back through refresh_money_info, which decides whether the balance may be chosen. Pressing pay
 * disables the button until restoreBtEnable runs, called directly or through an event of type 31.
 * The screen is registered on the default EventBus from onCreateTwo until onDestroy, where the
 * presenter's loop is also stopped.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.moudle.manage.present.PayMethodsPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Pays the "money" extra by wallet balance, WeChat or Alipay. Type 0 (default) pays the deposit;
 * type 1 pays the penalty numbered by the "businessNo" extra.
 */
public class PayMethodsActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rv_balance)
    RelativeLayout rv_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.iv_balance)
    ImageView iv_balance;
    @BindView(R.id.rv_wechat)
    RelativeLayout rv_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.rv_alipay)
    RelativeLayout rv_alipay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.bt_pay)
    Button bt_pay;

    PayMethodsPresenter payMethodsPresenter;
    /**
     * A missing "money" extra leaves this at 0.
     */
    double money;
    int type;
    /**
     * Used only when type is not 0, and null if the extra is absent.
     */
    String businessNo;
    /**
     * 1 balance, 2 WeChat, 3 Alipay.
     */
    int channelType = 2;
    /**
     * Stays false until refresh_money_info reports a balance, so until then a tap on the balance
     * row is ignored.
     */
    boolean balanceEnough = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.pay_methods_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The extras are read before initView, which uses type for the title and money for the
        // amount text.
        money = getIntent().getDoubleExtra("money", 0);
        type = getIntent().getIntExtra("type", 0);
        businessNo = getIntent().getStringExtra("businessNo");
        initView();
        payMethodsPresenter = new PayMethodsPresenter(this);
        payMethodsPresenter.setType(type);
        payMethodsPresenter.get_money_info();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter's loop is stopped so it does not keep running after the screen is gone.
        payMethodsPresenter.stopLoop();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // Type 0 titles the screen "pay deposit"; any other type, such as 1, titles it "pay
        // penalty".
        title.setText(type == 0 ? "缴纳保证金" : "缴纳违约金");
        tv_money.setText("¥" + StringUtil.stringToMoney("" + money));
        tv_balance.setText("余额支付");
        // WeChat shows as selected at start, because channelType begins at 2.
        refreshChannel();
    }

    /**
     * The balance can be chosen only when it covers the amount.
     */
    public void refresh_money_info(AccountModel accountModel) {
        // A balance of 50 against money of 100 gives false, while 100 against 100 gives true,
        // because equality is enough.
        balanceEnough = accountModel.getBalance() >= money;
        tv_balance.setText("余额支付（可用余额" + StringUtil.stringToMoney("" + accountModel.getBalance()) + "元）");
        // If the balance was selected but no longer covers the amount, the choice falls back to
        // WeChat; any other choice is kept.
        if (!balanceEnough && channelType == 1) {
            channelType = 2;
        }
        refreshChannel();
    }

    private void refreshChannel() {
        // Exactly one of the three icons shows r_select when channelType is 1, 2 or 3.
        iv_balance.setImageResource(channelType == 1 ? R.drawable.r_select : R.drawable.r_unselect);
        iv_wechat.setImageResource(channelType == 2 ? R.drawable.r_select : R.drawable.r_unselect);
        iv_alipay.setImageResource(channelType == 3 ? R.drawable.r_select : R.drawable.r_unselect);
    }

    @OnClick({R.id.rv_balance, R.id.rv_wechat, R.id.rv_alipay})
    void choose_channel(View v) {
        switch (v.getId()) {
            case R.id.rv_balance:
                // Without enough balance the tap changes nothing, and the redraw below keeps the
                // previous choice.
                if (balanceEnough) {
                    channelType = 1;
                }
                break;
            case R.id.rv_wechat:
                channelType = 2;
                break;
            case R.id.rv_alipay:
                channelType = 3;
                break;
        }
        refreshChannel();
    }

    @OnClick(R.id.bt_pay)
    void pay(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // channelType 1 maps to "accpay", 2 to "wxpay", and any other value to "alipay".
        String channel = channelType == 1 ? "accpay" : channelType == 2 ? "wxpay" : "alipay";
        // The button is disabled before the presenter call so a second tap cannot start another
        // payment; only restoreBtEnable turns it back on.
        bt_pay.setEnabled(false);
        // Type 0 pays the deposit through to_pay; any other type goes to to_pay2, which also gets
        // businessNo.
        if (type == 0) {
            payMethodsPresenter.to_pay(channel, channelType, money);
        } else {
            payMethodsPresenter.to_pay2(channel, channelType, money, businessNo);
        }
    }

    /**
     * Public so code outside this class can re-enable the button; onEvent does so for type 31.
     */
    public void restoreBtEnable() {
        bt_pay.setEnabled(true);
    }

    /**
     * Type 31 (RESTORE_BUTTON) makes the pay button usable again.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 31:
                restoreBtEnable();
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
