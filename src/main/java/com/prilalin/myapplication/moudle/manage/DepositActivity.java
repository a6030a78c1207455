/*
 * Shows the integrity deposit screen: the paid amount, a status-dependent layout and button, a
 * one-time refund-failure banner and a tappable terms link. DepositPresenter fetches the data, on
 * every onResume and again on certain EventBus messages, and hands it back through refreshView,
 * resetView or showCannotCashBackDialog. The status field (0 unpaid, 1 paid, 2 refund requested)
 * is shared by changeButtonStatus, which draws the layout, and next, which picks the button
 * action. changeButtonStatus rewrites status to 0 whenever the user's deposit status is 2, so the
 * button then follows the unpaid branch whatever the server reported.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DepositModel;
import com.prilalin.myapplication.moudle.bag.BankCardActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.moudle.manage.present.DepositPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 诚信保证金
 */
public class DepositActivity extends BaseActivity {

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;//已缴保证金
    @BindView(R.id.tv_deposit_title)
    TextView tv_deposit_title;
    @BindView(R.id.tv_time)
    TextView tv_time;//保证金退款失败
    @BindView(R.id.lay_money)
    LinearLayout lay_money;//缴纳成功和退返申请中
    @BindView(R.id.lay_no_money)
    LinearLayout lay_no_money;
    //缴纳状态值0.未缴位
    //1.缴纳成功
    //2.退返申请中
    int status = 0;
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.rv_faiture)
    RelativeLayout rv_faiture;//保证金提现失败
    @BindView(R.id.bt_pay)
    Button bt_pay;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    /**
     * Built in initData during onCreateTwo. Every presenter call in this class, including the one
     * in onResume, relies on onCreateTwo having already run.
     */
    DepositPresenter depositPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.deposit_activity);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent only receives messages while this
        // screen exists.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the deposit data each time the screen becomes visible, so changes made on other
        // screens show up on return.
        depositPresenter.get_deposit_data();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setText("缴纳纪录");
        title.setText("诚信保证金");
        //设置部分点击事件
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我了解并同意《师傅诚信保证金条款》");
        // The presenter is read only when the span is tapped, so this span can be built before
        // initData creates the presenter.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                depositPresenter.to_deposit_desc();
            }

            // Because super is not called, the default link styling is skipped: no underline is
            // drawn, and the gold colour comes from the separate span set below over the same
            // range.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        };
        // Index 6 is the opening 《 in the text, so the clickable and gold ranges cover only the
        // bracketed clause title and not the leading agreement words.
        stringBuilder.setSpan(clickableSpan, 6, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(CharacterStyle.wrap(
                new ForegroundColorSpan(Color.parseColor("#C7A678"))), 6, stringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_node.setText(stringBuilder);
        tv_node.setMovementMethod(LinkMovementMethod.getInstance());
        changeButtonStatus();
    }

    private void initData() {
        status = 0;
        depositPresenter = new DepositPresenter(this);
    }

    public void refreshView(DepositModel depositModel) {
        // The server status replaces the local one here. changeButtonStatus may still turn it into
        // 0 if the user's deposit status is 2.
        status = depositModel.getStatus();
        // 先设置金额，以免覆盖退返申请中的提示
        tv_amount.setText("￥"+StringUtil.stringToMoney(depositModel.getAmount()+""));
        changeButtonStatus();
        // A refund failure (refund status 4) shows its banner once per refund time. The time shown
        // is stored under "deposit_back_time", and a later refresh with the same time hides the
        // banner.
        if (depositModel.getRefundStatus() == 4) {
            String str = UserSharePreference.getInstance().getString("deposit_back_time", "");
            if (str.equals(depositModel.getRefundTime())) {
                rv_faiture.setVisibility(View.GONE);
            } else {
                //该次退款失败尚未提示过
                rv_faiture.setVisibility(View.VISIBLE);
                tv_time.setText("（"+depositModel.getRefundTime()+"）");
                UserSharePreference.getInstance().putString("deposit_back_time", depositModel.getRefundTime());
            }
        } else {
            rv_faiture.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen back into the unpaid layout with a zero amount.
     */
    public void resetView() {
        status = 0;
        changeButtonStatus();
        tv_amount.setText("￥0.00");
    }

    private void changeButtonStatus() {
        // A user deposit status of 2 overrides the server state. The field itself is changed, so
        // next() also takes the unpaid branch.
        if (UserInfo.getInstance().getDepositStatus()==2) {
            status = 0;
        }
        // A status outside 0–2 matches no case and leaves all views as they were.
        switch (status) {//0.未缴位 1.缴纳成功 2.退返申请中
            case 0:
                tv_deposit_title.setText("你目前还未缴纳诚信保证金，\n缴纳后可提高客户对你的信任度哦");
                lay_no_money.setVisibility(View.VISIBLE);
                lay_money.setVisibility(View.GONE);
                bt_pay.setText(getString(R.string.need_pay));
                bt_pay.setBackgroundResource(R.drawable.need_pay22);
                bt_pay.setTextColor(Color.parseColor("#A7895E"));
                tv_remark.setText("为什么缴纳保证金");
                break;
            case 1:
                lay_no_money.setVisibility(View.GONE);
                lay_money.setVisibility(View.VISIBLE);
                bt_pay.setText("申请退还");
                bt_pay.setBackgroundResource(R.drawable.need_pay22);
                bt_pay.setTextColor(Color.parseColor("#A7895E"));
                 // With user deposit status 1, the paid layout shows the migration wording instead
                 // of the usual trust message.
                 if (UserInfo.getInstance().getDepositStatus() == 1) {
                        tv_deposit_title.setText("诚信保证金已迁移至万师傅师傅版APP中");
                        tv_remark.setText("继续为您保留诚信保证金权益");
                    } else {
                        tv_deposit_title.setText("信誉有担保，客户更信任");
                        tv_remark.setText("为什么缴纳保证金");
                    }

                break;
            case 2:
                lay_no_money.setVisibility(View.GONE);
                lay_money.setVisibility(View.VISIBLE);
                tv_remark.setText("正享受以下权益");
                bt_pay.setText("取消退返申请");
                // Appends to whatever amount text is already shown. refreshView and resetView set
                // the amount first, so each refresh starts from a fresh amount.
                tv_amount.setText(tv_amount.getText() + "（退返申请中）");
                bt_pay.setBackgroundResource(R.drawable.need_pay22);
                bt_pay.setTextColor(Color.parseColor("#A7895E"));

                break;

        }
    }

    @OnClick(R.id.rv_his)
    void to_history(View view) {
        // Repeated taps that AntiShakeUtils judges invalid are dropped, so the history screen is
        // not opened twice.
        if (AntiShakeUtils.isInvalidClick(view))
            return;

        Intent intent = new Intent(this, DepositHistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_pay)
    void next(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (status) {//0.未缴位 1.缴纳成功 2.退返申请中
            case 0:
                Toast.makeText(this, "请师傅在万师傅师傅版App内缴纳诚信保证金", Toast.LENGTH_SHORT).show();
                break;
            case 1:
               // Case 1 cannot be reached with deposit status 2, because changeButtonStatus forces
               // status 0 then. So the toast branch covers the other nonzero values, such as 1.
               if (UserInfo.getInstance().getDepositStatus() == 0) {
                   to_cash_back();
               }else{
                       Toast.makeText(this, "诚信保证金已完成迁移，请前往万师傅师傅版App申请退还", Toast.LENGTH_SHORT).show();
                   }

                break;
            case 2:
                cancel_cash_back();
                break;
            default:
                break;

        }

    }

    //保证金只能退返到银行卡，您还未绑定银行卡
    public void showCannotCashBackDialog(String message) {
        // The exact message text decides the dialog. Only the missing-bank-card message gets a
        // "去绑定" action; any other message gets a plain confirm dialog.
        if ("保证金只能退返到银行卡，您还未绑定银行卡".equals(message)) {
            ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, message, "去绑定", new ButtonListener2() {
                // Binding a card requires a wallet password and an unlocked wallet. Otherwise the
                // user is sent to the password screen first.
                @Override
                public void onClick(int popId, String message) {
                    //已设置密码且钱包未锁定
                    if (UserInfo.getInstance().isHasPassword() && !UserInfo.getInstance().isWalletLock()) {
                        //到绑定银行
                        Intent intent = new Intent(DepositActivity.this,  BankCardActivity.class);
                        startActivity(intent);
                    } else
                    {
                        //到设置密码页面
                        Intent intent =new Intent(DepositActivity.this, InputBagPasswordActivity.class);
                        // Passes type 4 to the password screen, which reads it from the intent.
                        intent.putExtra("type",4);
                        startActivity(intent);
                    }
                }
            });
            toastDialog.show();
        } else {
            ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, message, "确定");
            toastDialog.show();
        }

    }

    private void to_pay_cash() {
        depositPresenter.to_pay_cash();
}
    private void to_cash_back() {
        depositPresenter.to_cash_back();
    }

    private void cancel_cash_back() {
        depositPresenter.cancel_cash_back();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 34:
                // Type 34 refetches the deposit data after a one-second delay instead of at once.
                // Type 35 asks the presenter for the wallet password status. Other types are
                // ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        depositPresenter.get_deposit_data();
                    }
                }, 1000);
                break;
            case 35:
                depositPresenter.get_wallet_password_status();
                break;
            default:
                break;
        }
    }
}
