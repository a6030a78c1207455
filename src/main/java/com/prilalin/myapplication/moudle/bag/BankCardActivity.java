/*
 * Shows the user's bound bank card and routes the main button to either withdrawal or card
 * binding. onResume and EventBus message type 22 ask BankCardPresenter for the card info, and
 * refreshBankCardView then picks between the card panel and the no-card panel. The visibility of
 * save_que doubles as the "card bound" flag. It is made visible only when a card is shown, and
 * change_bank_card_or_withdraw reads it to decide which presenter call to make. The activity
 * registers with EventBus in onCreateTwo and unregisters in onDestroy.
 */
package com.prilalin.myapplication.moudle.bag;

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
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.moudle.bag.present.BankCardPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankCardActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.bt_withdraw_money)
    Button bt_withdraw_money;
    @BindView(R.id.rv_bank_card)
    RelativeLayout rv_bank_card;
    @BindView(R.id.rv_no_bank_card)
    RelativeLayout rv_no_bank_card;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;


    /**
     * Created in initData; onResume and onEvent both call it, so they rely on onCreateTwo having
     * run first.
     */
    BankCardPresenter bankCardPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.bank_card_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(BankCardActivity.this);
        initView();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the card info is fetched again each time
        // the activity returns to the foreground.
        bankCardPresenter.get_bank_card_info();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BankCardActivity.this);
    }

    private void initView() {
        save_que.setBackgroundResource(R.drawable.gh_btn);
        // Hidden until refreshBankCardView finds an account, because its visibility later selects
        // withdraw versus bind.
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.bank_card));
    }

    private void initData(){
        bankCardPresenter = new BankCardPresenter(this);

    }


    public void refreshBankCardView(BankCardModel bankCardModel) {

        // A card counts as bound when the account is non-null, non-empty and not the literal text
        // "null"; otherwise the no-card branch below runs.
        if (bankCardModel.getAccount() != null && bankCardModel.getAccount().length() > 0 &&  !"null".equals(bankCardModel.getAccount())&&!"null".equals(bankCardModel.getAccount().length())){
            rv_bank_card.setVisibility(View.VISIBLE);
            rv_no_bank_card.setVisibility(View.GONE);
            bt_withdraw_money.setText("提现");
            // Showing save_que here is what makes the main button withdraw instead of bind.
            save_que.setVisibility(View.VISIBLE);
            // The bank abbreviation is lower-cased before it is passed to BitmapUtil.getBankIcon.
            iv1.setImageResource(BitmapUtil.getBankIcon(bankCardModel.getBankAbName().toLowerCase()));
            tv_bank_name.setText(""+bankCardModel.getBankChName());
            String temp = StringUtil.changeWord(bankCardModel.getAccount().length()-5,"*");
            // Only the last four characters of the account appear in clear, after the mask from
            // StringUtil.changeWord; for a 16-character account, substring(12, 16) yields that
            // suffix.
            tv_bank_num.setText(temp+bankCardModel.getAccount().substring(bankCardModel.getAccount().length()-4,bankCardModel.getAccount().length()));
            tv_bank_type.setText(""+bankCardModel.getCardName());
            tv_person_name.setText(""+bankCardModel.getAccountName());
        }else{
            save_que.setVisibility(View.GONE);
            rv_bank_card.setVisibility(View.GONE);
            rv_no_bank_card.setVisibility(View.VISIBLE);
            bt_withdraw_money.setText("绑定银行卡");
        }


    }

    /**
     * 更改银行卡或提现
     */
    @OnClick(R.id.bt_withdraw_money)
    void change_bank_card_or_withdraw(View view) {
        // The click is ignored when AntiShakeUtils.isInvalidClick reports it as invalid for this
        // view.
        if (!AntiShakeUtils.isInvalidClick(view)){
            if (save_que.getVisibility()==View.VISIBLE){
                bankCardPresenter.withdraw_money();
            }else{
                bankCardPresenter.change_bank_card();
            }

        }
    }

    /**
     * 更改银行卡
     */
    @OnClick(R.id.save_que)
    void change_bank_card(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            bankCardPresenter.showEditDialog();
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Type 22 refetches the card and shows the card panel at once, but save_que is not
            // touched here, so the withdraw/bind choice still follows the last refreshBankCardView
            // call.
            case 22:
                bankCardPresenter.get_bank_card_info();
                rv_bank_card.setVisibility(View.VISIBLE);
                rv_no_bank_card.setVisibility(View.GONE);
                bt_withdraw_money.setText("更改绑定银行卡");
                break;
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }



}
