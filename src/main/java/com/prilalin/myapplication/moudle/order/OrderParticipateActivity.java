/*
 * Screen where the user submits a price quote for a demand that arrives through the intent.
 * onCreateTwo sets the layout, binds views and registers for EventBus messages. It then runs
 * initData, which reads the intent and asks the presenter for the quote configuration, and
 * initView, which builds the fixed notices with tappable spans. refreshView applies a
 * configuration model to the fee text, the insurance notice and the promise grid. The commit
 * button is enabled only while the protocol box is checked; a tap opens either the insurance
 * dialog or the quote confirmation, which finally calls the presenter's send_quote.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.InsureDialog;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.QuoteDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.QuoteConfigModel;
import com.prilalin.myapplication.moudle.order.present.OrderParticipatePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.view.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderParticipateActivity extends BaseActivity {
    OrderParticipatePresenter orderParticipatePresenter;
    @BindView(R.id.bt_commit_quote)
    Button bt_commit_quote;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.ck_protocol)
    CheckBox ck_protocol;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.gv_promise)
    MyGridView gv_promise;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_money_notice)
    TextView tv_money_notice;

    @BindView(R.id.lay_detail)
    LinearLayout lay_detail;
    @BindView(R.id.lay_see)
    LinearLayout lay_see;

    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;

    /**
     * These are defaults until real values arrive. minMoney is replaced by the demand's amount in
     * initData and again by the config limit in refreshView, and it is the amount sent with the
     * quote.
     */
    String minMoney = "29";
    String insureAmount = "1";
    int count;
    DemandModel demandModel;
    PayQuoteNoticeDialog payQuoteNoticeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, binding must happen before
     * initData touches lay_see and lay_detail, and initData must run before initView because the
     * presenter it creates supplies the grid adapter.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_participate_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateTwo so the default bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * foregroundColorSpan2 colours the insurance amount range in refreshView.
     */
    ForegroundColorSpan foregroundColorSpan;
    ForegroundColorSpan foregroundColorSpan2;

    private void initData() {
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7043"));
        foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        orderParticipatePresenter = new OrderParticipatePresenter(this);
        demandModel = (DemandModel) getIntent().getSerializableExtra("demandModel");
        count = getIntent().getIntExtra("count", 0);
        // With no demand in the intent, the presenter gets no demand value and minMoney keeps its
        // default of 29.
        if (demandModel != null) {
            int demand = demandModel.getDemand();
            orderParticipatePresenter.setDemand(demand);
            minMoney = demandModel.getAmount();
        }
        // The dialog is created once and reused; only popId 1 signs up for insurance through the
        // presenter, and other buttons do nothing here.
        insureDialog = new InsureDialog(OrderParticipateActivity.this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 1) {
                    orderParticipatePresenter.sign_insure();
                }
            }
        });
        orderParticipatePresenter.get_quote_config();
        // count defaults to 0 when the extra is absent. A count of 0 shows the detail panel at
        // once; any other value shows only the expand link until seeDetail runs.
        if (count == 0) {
            lay_see.setVisibility(View.GONE);
            lay_detail.setVisibility(View.VISIBLE);
        } else {
            lay_see.setVisibility(View.VISIBLE);
            lay_detail.setVisibility(View.GONE);

        }
    }


    /**
     * A null model changes nothing. Each section updates only when its own part of the model is
     * present, so a missing limit keeps the previous minMoney and fee text.
     */
    public void refreshView(QuoteConfigModel model) {
        if (model != null) {
            if (model.getLimit() != null) {
                minMoney = model.getLimit();
                SpannableStringBuilder money = new SpannableStringBuilder("上门检测费" + minMoney + "元");
                RelativeSizeSpan statusSpan = new RelativeSizeSpan(1.1f);
                // The span starts after the five-character prefix and stops before the trailing
                // unit character, so only the number is enlarged. With limit 29 the text is 8
                // characters long and the span covers indexes 5 up to 7, the two digits.
                money.setSpan(statusSpan, 5, money.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_money.setText(money);
            }
            if (model.getInsureModel() != null && model.getInsureModel().getAmount() != null) {
                insureAmount = model.getInsureModel().getAmount();
                SpannableStringBuilder money = new SpannableStringBuilder("交易成功后需从服务费中扣除" + insureAmount + "元意外保费用(含服务费) 查看>");
                money.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        orderParticipatePresenter.to_insure_introduce();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.TRANSPARENT);
                    }
                }, money.length() - 4, money.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                money.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), money.length() - 4, money.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The text after the amount is 16 characters long, and its last four are a space
                // plus the tappable link. With insureAmount 1 the string is 30 long: the grey link
                // covers 26 to 30, and the green span covers 13 to 26, from the amount through the
                // closing parenthesis.
                money.setSpan(foregroundColorSpan2, money.length() - 16 - String.valueOf(insureAmount).length(), money.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_money_notice.setText(money);
                // LinkMovementMethod routes touches on the text to the ClickableSpan; without it
                // the link would not respond.
                tv_money_notice.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // This is checked separately from the amount, so the dialog still gets its introduce
            // and protocol data when the amount is missing.
            if (model.getInsureModel() != null&&insureDialog!=null) {
                insureDialog.setData(model.getInsureModel().getIntroduce(), model.getInsureModel().getProtocol());
            }

            refresh_promise(model.getServicePromiseList());
        }

    }

    public void refresh_promise(List<PromiseModel> list) {
        // A null or empty list leaves the adapter's current items in place rather than clearing
        // the grid.
        if (list != null && list.size() > 0) {
            orderParticipatePresenter.getServicePromiseNewChildAdapter().setData(list);
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("提交报价");
        gv_promise.setAdapter(orderParticipatePresenter.getServicePromiseNewChildAdapter());
        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // It only warns once the trimmed text passes 50 characters; the text stays as
                // typed and is sent trimmed in submitQuote.
                if (et_other.getText().toString().trim().length() > 50) {
                    Toast.makeText(OrderParticipateActivity.this, "最多输入50个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });
        payQuoteNoticeDialog = new PayQuoteNoticeDialog(this, R.style.dialog_advertice, 1, null);
        String qutoNoAddPrice = "报价后不能修改金额，若因虚假报价产生不良后果，平台将依照《违规处罚条款》处罚师傅。";
        SpannableStringBuilder builder = new SpannableStringBuilder(qutoNoAddPrice);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderParticipatePresenter.to_publish();
            }

            // Skipping super drops the underline and link colour that ClickableSpan would
            // otherwise apply.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        };
        // The offsets count back from the end of the fixed text: the last 5 characters follow the
        // bracketed title, and the 8 before them are the title with its brackets. Editing the
        // sentence means recomputing both offsets.
        builder.setSpan(clickableSpan, qutoNoAddPrice.length() - 13, qutoNoAddPrice.length() - 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        CharacterStyle characterStyle = CharacterStyle.wrap(foregroundColorSpan);
        builder.setSpan(characterStyle, qutoNoAddPrice.length() - 13, qutoNoAddPrice.length() - 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv2.setText(builder);
        tv2.setMovementMethod(LinkMovementMethod.getInstance());

        String insureNotice = "所有订单默认购买意外保，意外保将在师傅上门签到成功后生效，意外保费用将在订单结算时自动扣除。请师傅务必了解《师傅意外保协议》。";
        SpannableStringBuilder insure_notice_builder = new SpannableStringBuilder(insureNotice);
        ClickableSpan insure_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderParticipatePresenter.to_insure_protocol();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        };
        // Here the bracketed title is the 9 characters just before the final punctuation mark.
        insure_notice_builder.setSpan(insure_clickableSpan, insureNotice.length() - 10, insureNotice.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan insure_foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        CharacterStyle insure_characterStyle = CharacterStyle.wrap(insure_foregroundColorSpan);
        insure_notice_builder.setSpan(insure_characterStyle, insureNotice.length() - 10, insureNotice.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv3.setText(insure_notice_builder);
        tv3.setMovementMethod(LinkMovementMethod.getInstance());

        String promiseNotice = "师傅报价后，将默认当前《服务承诺》，并向客户展示，如产生纠纷将作为依据。";
        SpannableStringBuilder promiseNoticeBuilder = new SpannableStringBuilder(promiseNotice);
        ClickableSpan promiseClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderParticipatePresenter.to_promise_des();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        };
        // Fixed indexes 11 up to 17 cover the bracketed title that follows the first eleven
        // characters, brackets included.
        promiseNoticeBuilder.setSpan(promiseClickSpan, 11, 17, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan promiseForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        CharacterStyle promiseCharacterStyle = CharacterStyle.wrap(promiseForegroundColorSpan);
        promiseNoticeBuilder.setSpan(promiseCharacterStyle, 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv4.setText(promiseNoticeBuilder);
        tv4.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox starts from the value saved at the last commit. checkBt runs right away so
        // the button matches it before any change event fires.
        boolean hasRead = UserSharePreference.getInstance().getBoolean("has_read_quote_protocol", false);
        ck_protocol.setChecked(hasRead);
        checkBt();

        ck_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBt();
            }
        });
    }

    /**
     * Keeps the commit button's enabled state and background in step with the protocol checkbox.
     */
    private void checkBt() {
        if (ck_protocol.isChecked()) {
            bt_commit_quote.setEnabled(true);
            bt_commit_quote.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_commit_quote.setEnabled(false);
            bt_commit_quote.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    @OnClick(R.id.lay_see)
    void seeDetail() {
        lay_detail.setVisibility(View.VISIBLE);
        lay_see.setVisibility(View.GONE);
    }

    InsureDialog insureDialog;

    @OnClick(R.id.bt_commit_quote)
    void send_quote(View view) {
        // Taps that AntiShakeUtils rejects are dropped. If the presenter reports a true check
        // status, the checkbox state is saved and the confirmation opens; otherwise the insurance
        // dialog is shown.
        if(!AntiShakeUtils.isInvalidClick(view)){
            if (orderParticipatePresenter.getCheckStatus()) {
                UserSharePreference.getInstance().putBoolean("has_read_quote_protocol", ck_protocol.isChecked());
                submitQuote();
            } else {
                insureDialog.show();
            }
        }
    }

    public void submitQuote() {
        // Nothing is sent until the dialog reports popId 0. The quote then uses the current
        // minMoney, the trimmed note and the demand from the intent, which may be null.
        QuoteDialog quoteDialog = new QuoteDialog(OrderParticipateActivity.this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    orderParticipatePresenter.send_quote(minMoney, et_other.getText().toString().trim(), demandModel);
                }
            }
        }, minMoney,2);
        quoteDialog.show();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage msg) {
        switch (msg.getType()) {
            case 47:
                orderParticipatePresenter.get_quote_config();
                break;
        }
    }
}
