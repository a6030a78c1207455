/*
 * Runs a withdrawal screen: it shows the account balance and the bound bank card, and checks the
 * typed amount against a minimum and the balance. onCreateTwo sets the layout, binds views,
 * registers with EventBus and creates the presenter, in that order. Each onResume then asks the
 * presenter for balance, card and limit data. refresh_money_info, refreshBankCardView and
 * refresh_money_limit store that data and redraw, and the two money refreshers re-run
 * afterTextChanged. afterTextChanged is the one place that turns the minimum, the balance and the
 * input into the button's enabled state and the status text.
 */
package com.prilalin.myapplication.moudle.bag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.BindBankCardNoticeDialog;
import com.prilalin.myapplication.dialog.ReplaceCardNoticeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.moudle.bag.present.WithDrawPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.CashierInputFilter;
import com.prilalin.myapplication.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements TextWatcher so that every edit of the amount field is checked again in
 * afterTextChanged.
 */
public class WithDrawActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rv_notice)
    RelativeLayout rv_notice;
    @BindView(R.id.rv_no_bank_card)
    RelativeLayout rv_no_bank_card;
    @BindView(R.id.rv_bank_card)
    RelativeLayout rv_bank_card;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.bt_withdraw_money)
    Button bt_withdraw_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    RelativeLayout rv2;
    @BindView(R.id.tv_money_notice)
    TextView tv_money_notice;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * Created in initData during onCreateTwo. onResume calls it, so onCreateTwo must have run
     * before the first resume.
     */
    WithDrawPresenter withDrawPresenter;

    BankCardModel bankCardModel;
    AccountModel accountModel;
    BindBankCardNoticeDialog bindBankCardNoticeDialog;
    ReplaceCardNoticeDialog replaceCardNoticeDialog;

    /**
     * Set only by refreshBankCardView; showCardBand reads it to decide which dialog to show.
     */
    boolean hasCard=false;

    /**
     * The minimum for one withdrawal. It is 50 until refresh_money_limit replaces it with the
     * value passed in.
     */
    double withDrawMoney=50;
    /**
     * Stays 0 until refresh_money_info receives a non-null AccountModel. Until then, any amount at
     * or above the minimum fails the money > balance check; for example, typing 60 with the
     * default minimum of 50 shows the over-balance message.
     */
    double balance=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind looks up views, and
     * initView uses the bound views. The EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.with_draw_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads balance, card and limit each time the screen comes back to the front, so a card
        // bound in the meantime is shown.
        withDrawPresenter.get_money_info();
        withDrawPresenter.get_bank_card_info();
        withDrawPresenter.getMoneyLimit();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.i_want_withdraw));
        et_input_money.addTextChangedListener(this);
        bt_withdraw_money.setEnabled(false);
        // The amount field accepts only what CashierInputFilter lets through. The button starts
        // disabled until afterTextChanged accepts an amount.
        InputFilter [] filters = {new CashierInputFilter()};
        et_input_money.setFilters(filters);

        bindBankCardNoticeDialog=new BindBankCardNoticeDialog(this,R.style.dialog_advertice);
        replaceCardNoticeDialog=new ReplaceCardNoticeDialog(this,R.style.dialog_advertice);
    }

    private void initData() {
        withDrawPresenter=new WithDrawPresenter(this);
    }

    /**
     * Parses money as the new minimum and rewrites both notice texts with it. tv3 also states that
     * the first 4 withdrawals each month are free, that a fee of 2 yuan applies from the fifth,
     * and how long the money takes to arrive. A non-empty amount is checked again; for example, an
     * input of 80 becomes invalid if the minimum rises to 100.
     */
    public void refresh_money_limit(String money){
        withDrawMoney=Double.parseDouble(money);
        tv_money_notice.setText("提现金额（单笔不能低于"+ StringUtil.stringToMoney(""+withDrawMoney)+"元）");
        tv3.setText("单笔提现最低提现额为"+StringUtil.stringToMoney(""+withDrawMoney)+"元，每月前4笔提现免费，第5笔开始，每笔提现收取2元手续费。提现到账时间为1-2个工作日，节假日正常。");
        if (et_input_money.getText().toString().trim().length()>0){
            afterTextChanged(et_input_money.getText());
        }
    }

    /**
     * Keeps the model and takes its balance. A null model leaves balance at its previous value but
     * still redraws the label, and any entered amount is checked again.
     */
    public void refresh_money_info(AccountModel accountModel){
        this.accountModel=accountModel;
        if(accountModel!=null){
            balance=accountModel.getBalance();
        }
        tv_money.setText("账户余额"+StringUtil.stringToMoney(""+balance)+"元");
        if (et_input_money.getText().toString().trim().length()>0){
            afterTextChanged(et_input_money.getText());
        }
    }

    /**
     * A card counts as bound only when its account string is non-empty. In that case the model is
     * kept and the number line shows 尾号, then the last four characters, then the card name; an
     * account ending in 2233 gives 尾号2233 followed by the card name. Otherwise the no-card panel
     * replaces the card panel, and the previous bankCardModel is left as it was.
     */
    public void refreshBankCardView(BankCardModel bankCardModel){
        if (bankCardModel.getAccount()!=null&&bankCardModel.getAccount().length()>0){
            this.bankCardModel=bankCardModel;
            hasCard=true;
            rv_bank_card.setVisibility(View.VISIBLE);
            rv_no_bank_card.setVisibility(View.GONE);
            // The icon is looked up by the lowercased bank abbreviation.
            iv3.setImageResource(BitmapUtil.getBankIcon(bankCardModel.getBankAbName().toLowerCase()));
            tv_bank_name.setText(""+bankCardModel.getBankChName());
            tv_bank_num.setText("尾号"+bankCardModel.getAccount().substring(bankCardModel.getAccount().length()-4,bankCardModel.getAccount().length())+bankCardModel.getCardName());
        }else {
            hasCard=false;
            rv_bank_card.setVisibility(View.GONE);
            rv_no_bank_card.setVisibility(View.VISIBLE);
        }

    }

    /**
     * With a card bound, the bind prompt is dismissed, and the replace-card dialog appears only
     * when UserInfo's name differs from the card holder's name. With no card, the bind prompt is
     * shown.
     */
    public void showCardBand(){
        if (hasCard){
            bindBankCardNoticeDialog.dismiss();
            if(!UserInfo.getInstance().getName().equals(bankCardModel.getName())){
                replaceCardNoticeDialog.show();
            }
        }else {
            bindBankCardNoticeDialog.show();
        }
    }
    @OnClick(R.id.rv2)
    void close_notice(){
        rv_notice.setVisibility(View.GONE);
    }
    @OnClick(R.id.rv_no_bank_card)
    void bind_bank_card(View view){
        // Clicks that AntiShakeUtils.isInvalidClick flags are dropped before they reach the
        // presenter.
        if (!AntiShakeUtils.isInvalidClick(view)){
            withDrawPresenter.bind_bank_card();
        }
    }

    @OnClick(R.id.bt_withdraw_money)
    void with_draw_money(View view){
        if (!AntiShakeUtils.isInvalidClick(view)){
            // The text is parsed again here. The button is enabled only after afterTextChanged has
            // found a value between the minimum and the balance.
            withDrawPresenter.with_draw_money(Double.parseDouble(et_input_money.getText().toString().trim()));
        }
    }
    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage message){
        switch (message.getType()){
            case 22:
                withDrawPresenter.get_bank_card_info();
                break;
            case 36:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (et_input_money.getText().toString().trim().length()>0){
            double money=Double.parseDouble(et_input_money.getText().toString().trim());
            if(money<withDrawMoney){
                bt_withdraw_money.setEnabled(false);
                bt_withdraw_money.setBackgroundResource(R.drawable.bt_unuse);
                tv_money.setText("单笔现金不能小于"+ StringUtil.stringToMoney(""+withDrawMoney)+"元");
                tv_money.setTextColor(Color.parseColor("#e12b2b"));
            }else if(money>balance){
                bt_withdraw_money.setEnabled(false);
                bt_withdraw_money.setBackgroundResource(R.drawable.bt_unuse);
                tv_money.setText("输入金额超出可提现余额");
                tv_money.setTextColor(Color.parseColor("#e12b2b"));
            }else {
                bt_withdraw_money.setEnabled(true);
                bt_withdraw_money.setBackgroundResource(R.drawable.bt_use);

                tv_money.setText("账户可提现余额"+StringUtil.stringToMoney(""+balance)+"元");
                tv_money.setTextColor(Color.parseColor("#00ac69"));
            }
        }else {
            bt_withdraw_money.setEnabled(false);
            bt_withdraw_money.setBackgroundResource(R.drawable.bt_unuse);
            tv_money.setText("账户可提现余额"+StringUtil.stringToMoney(""+balance)+"元");
            tv_money.setTextColor(Color.parseColor("#00ac69"));
        }
    }
}
