/*
 * Shows a screen for submitting a price quote on one demand, where the user enters a whole-number
 * price and an optional remark, ticks the protocol checkbox and confirms. On start it reads a
 * DemandModel and a count from the Intent and asks OrderQuotePresenter for the quote
 * configuration. When that arrives in refreshView, it replaces the default minimum price and
 * insurance fee, fills the insurance dialog and fills the promise grid. A commit click goes
 * through send_quote, then either the insurance dialog or submitQuote, and finally a QuoteDialog
 * whose confirm makes the presenter send the quote. An EventBus message of type 47 fetches the
 * configuration again while the activity is registered between onCreateTwo and onDestroy.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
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
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.QuoteConfigModel;
import com.prilalin.myapplication.moudle.order.present.OrderQuotePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.CashierInputFilter;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SuffixEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderQuoteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_money_notice)
    TextView tv_money_notice;
    @BindView(R.id.et_quote)
    SuffixEditText et_quote;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.gv_promise)
    MyGridView gv_promise;
    @BindView(R.id.bt_commit_quote)
    Button bt_commit_quote;
    @BindView(R.id.lay_see)
    LinearLayout lay_see;
    @BindView(R.id.lay_detail)
    LinearLayout lay_detail;
    @BindView(R.id.ck_protocol)

    CheckBox ck_protocol;
    /**
     * Created in initData; it supplies the promise grid adapter and handles the config fetch,
     * insurance sign-up, link taps and quote sending triggered here.
     */
    OrderQuotePresenter orderQuotePresenter;
    DemandModel demandModel;

    PayQuoteNoticeDialog payQuoteNoticeDialog;

    /**
     * Minimum quote as text. It keeps this default until refreshView receives a non-null limit,
     * and submitQuote parses it as a double.
     */
    String minMoney="20";
    /**
     * Fee shown in tv_money_notice; replaced only when the configuration carries a non-null
     * insurance amount.
     */
    String insureAmount="1";
    InsureDialog insureDialog;
    /**
     * From the Intent extra "count", which is 0 when absent. Zero shows lay_detail at once; any
     * other value shows lay_see first.
     */
    int count;
    ForegroundColorSpan foregroundColorSpan, foregroundColorSpan2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must come before initData, because initData toggles lay_see and lay_detail. initData
     * must come before initView, because initView takes the adapter from the presenter that
     * initData creates. The EventBus registration is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_quote_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initData() {
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7043"));
        foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        orderQuotePresenter = new OrderQuotePresenter(this);
        count = getIntent().getIntExtra("count", 0);
        demandModel = (DemandModel) getIntent().getSerializableExtra("demandModel");
        // Without a DemandModel extra the presenter gets no demand, but the config request is
        // still made.
        if (demandModel != null) {
            int demand = demandModel.getDemand();
            orderQuotePresenter.setDemand(demand);
        }
        // If the reply reaches refreshView before initView has created insureDialog, the null
        // check there skips filling the dialog.
        orderQuotePresenter.get_quote_config();
        if (count == 0) {
            lay_see.setVisibility(View.GONE);
            lay_detail.setVisibility(View.VISIBLE);
        } else {
            lay_see.setVisibility(View.VISIBLE);
            lay_detail.setVisibility(View.GONE);
        }
    }

    /**
     * A null model, null limit or null insurance amount leaves the matching default values and
     * texts as they were.
     */
    public void refreshView(QuoteConfigModel quoteConfigModel){
        if(quoteConfigModel!=null){
            if(quoteConfigModel.getLimit()!=null){
                minMoney=quoteConfigModel.getLimit();
                et_quote.setHint("不低于"+minMoney+"元");
            }

            if(quoteConfigModel.getInsureModel()!=null && quoteConfigModel.getInsureModel().getAmount()!=null){
                insureAmount=quoteConfigModel.getInsureModel().getAmount();
                String money="交易成功后需从服务费中扣除"+insureAmount+"元意外保费用（含服务费）";
                SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(money);

                // Offsets count back from the end of money, so the clickable range (length-10 to
                // length-6) always lies in the fixed trailing text whatever the fee's length. For
                // example, with insureAmount "1" money has 26 characters and the link covers
                // indices 16 to 19. The green span's start moves back by the length of
                // insureAmount.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        orderQuotePresenter.to_insure_introduce();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.TRANSPARENT);
                    }
                }, money.length() -10, money.length() -6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), money.length()-8,money.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan2, money.length()-10-String.valueOf(insureAmount).length(), money.length()-8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_money_notice.setText(spannableStringBuilder);
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                tv_money_notice.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if(quoteConfigModel.getInsureModel()!=null && insureDialog!=null){
                insureDialog.setData(quoteConfigModel.getInsureModel().getIntroduce(),quoteConfigModel.getInsureModel().getProtocol());
            }

            refresh_promise(quoteConfigModel.getServicePromiseList());
        }
    }

    /**
     * Reveals the detail section that initData hid when count was non-zero.
     */
    @OnClick(R.id.lay_see)
    void seeDetail() {
        lay_detail.setVisibility(View.VISIBLE);
        lay_see.setVisibility(View.GONE);
    }

    public void refresh_promise(List<PromiseModel> servicePromiseList) {
        // A null or empty list leaves the adapter's current items untouched rather than clearing
        // them.
        if (servicePromiseList != null && servicePromiseList.size()>0) {
            orderQuotePresenter.getServicePromiseNewChildAdapter().setData(servicePromiseList);
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("提交报价");
        gv_promise.setAdapter(orderQuotePresenter.getServicePromiseNewChildAdapter());
        payQuoteNoticeDialog = new PayQuoteNoticeDialog(this, R.style.dialog_advertice, 2, null);
        // Only popId 1 triggers sign_insure; other button ids do nothing here.
        insureDialog=new InsureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if(popId==1){
                    orderQuotePresenter.sign_insure();
                }
            }
        });

        // Starts disabled; only checkBt enables it.
        bt_commit_quote.setEnabled(false);
        bt_commit_quote.setBackgroundResource(R.drawable.bt_unuse);

        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns once the trimmed remark exceeds 50 characters, and it warns
                // again on every further edit while over. Nothing here truncates or blocks the
                // text.
                if (et_other.getText().toString().trim().length() > 50) {
                    Toast.makeText(OrderQuoteActivity.this, "最多输入50个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });


        et_quote.setShow(false);
        // Uses the default minMoney; refreshView overwrites this hint if a configured limit
        // arrives.
        et_quote.setHint("不低于"+minMoney+"元");


        /**
         * 输入框焦点监听，显示、隐藏后缀
         */
        et_quote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_quote.setShow(true);
                    et_quote.setSelection(et_quote.getText().length());
                } else {
                    et_quote.setShow(false);
                }

            }
        });

        /**
         * 必须监听Touch事件，让光标始终在最后位置
         */
        et_quote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_quote.requestFocus();
                et_quote.setSelection(et_quote.getText().length());
                // Returning false lets the EditText still handle the touch normally after the
                // cursor has been moved to the end.
                return false;
            }
        });

        /**
         * 必须监听click事件，让光标始终在最后位置
         */
        et_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_quote.requestFocus();
                et_quote.setSelection(et_quote.getText().length());
            }
        });

        // Typed input passes through CashierInputFilter before reaching the watcher below, and
        // submitQuote later parses the result with Integer.parseInt.
        InputFilter[] filters = {new CashierInputFilter(0)};
        et_quote.setFilters(filters);
        et_quote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the button on every edit, including deletions that empty the field.
                checkBt();
            }

        });

        /**
         * "报价后不能修改金额，若因虚假报价产生不良后果，平台将依照《违规处罚条款》处罚师傅"
         */
        String str2 = "报价后不能修改金额，若因虚假报价产生不良后果，平台将依照《违规处罚条款》处罚师傅。";
        SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(str2);
        //设置部分文字可点
        stringBuilder2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderQuotePresenter.to_publish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, str2.length() - 13, str2.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        stringBuilder2.setSpan(CharacterStyle.wrap(foregroundColorSpan), str2.length() - 13, str2.length() - 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv2.setText(stringBuilder2);
        tv2.setMovementMethod(LinkMovementMethod.getInstance());

        /**
         *所有订单默认购买意外保，意外保将在师傅上门签到成功后生效，意外保费用将在订单结算时自动扣除。
         *
         * 请师傅务必了解《师傅意外保协议》。
         */
        String str3 = "所有订单默认购买意外保，意外保将在师傅上门签到成功后生效，意外保费用将在订单结算时自动扣除。请师傅务必了解《师傅意外保协议》。";
        SpannableStringBuilder stringBuilder3 = new SpannableStringBuilder(str3);
        //设置部分文字可点
        stringBuilder3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderQuotePresenter.to_insure_protocol();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, str3.length() - 10, str3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        stringBuilder3.setSpan(CharacterStyle.wrap(foregroundColorSpan3), str3.length() - 10, str3.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv3.setText(stringBuilder3);
        tv3.setMovementMethod(LinkMovementMethod.getInstance());

        /**
         * 师傅报价后，将默认当前《服务承诺》，并向客户展示，如产生纠纷将作为依据。
         */
        String str4 = "师傅报价后，将默认当前《服务承诺》，并向客户展示，如产生纠纷将作为依据。";
        SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder(str4);
        //设置部分文字可点
        stringBuilder4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                orderQuotePresenter.to_promise_des();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        stringBuilder4.setSpan(CharacterStyle.wrap(foregroundColorSpan4), 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv4.setText(stringBuilder4);
        tv4.setMovementMethod(LinkMovementMethod.getInstance());

        // Restores the flag saved at the last successful submit. setChecked runs before the
        // listener is attached, so it does not call checkBt.
        boolean hide=UserSharePreference.getInstance().getBoolean("has_read_quote_protocol",false);
        ck_protocol.setChecked(hide);
        ck_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBt();
            }
        });
    }

    /**
     * Requires both non-empty price text and a ticked checkbox; called by both the price watcher
     * and the checkbox listener.
     */
    private void checkBt(){
        if(et_quote.getText().length()>0 && ck_protocol.isChecked() ){
            bt_commit_quote.setEnabled(true);
            bt_commit_quote.setBackgroundResource(R.drawable.bt_use);
        }else{
            bt_commit_quote.setEnabled(false);
            bt_commit_quote.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    @OnClick(R.id.bt_commit_quote)
    void send_quote(View v) {
        // Clicks that AntiShakeUtils reports as invalid are ignored entirely.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            if (et_quote.getText().toString().trim().length() == 0) {
                Toast.makeText(OrderQuoteActivity.this, "请输入报价金额", Toast.LENGTH_SHORT).show();
            } else {
                //保存用户阅读过
                if (orderQuotePresenter.getCheckStatus()) {
                    UserSharePreference.getInstance().putBoolean("has_read_quote_protocol", ck_protocol.isChecked());
                    submitQuote();
                } else {
                    insureDialog.show();
                }
            }
        }
    }

    /**
     * A field rather than a local, so the QuoteDialog listener sends the value parsed by the
     * latest submitQuote call.
     */
    int account;

    public void submitQuote() {
        // The trimmed text must be a whole number for parseInt. The int is compared with minMoney
        // as a double: with minMoney "20", 19 opens ToastDialog and 20 opens QuoteDialog.
        account = Integer.parseInt(et_quote.getText().toString().trim());
        if (account <Double.parseDouble(minMoney)) {
            ToastDialog toastDialog = new ToastDialog(OrderQuoteActivity.this, R.style.dialog_advertice, "报价金额不能低于" + StringUtil.stringToMoney(minMoney) + "元\n请确认！", "返回修改");
            toastDialog.show();
        } else {
            QuoteDialog quoteDialog = new QuoteDialog(OrderQuoteActivity.this, R.style.dialog_advertice,
                    new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                            // Only popId 0 sends the quote, together with the trimmed remark and
                            // demandModel, which may be null.
                            if (popId == 0) {
                                orderQuotePresenter.send_quote(account, et_other.getText().toString().trim(), demandModel);
                            }
                        }
                    }, account + "", 1);
            quoteDialog.show();
        }

    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Fetches the configuration again, so refreshView runs again with the new values.
            case 47:
                orderQuotePresenter.get_quote_config();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
