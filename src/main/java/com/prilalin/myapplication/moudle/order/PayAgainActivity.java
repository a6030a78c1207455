/*
 * Screen for charging an extra final payment on an order, or for finishing the order without one.
 * onCreateTwo binds the views, copies the intent extras into fields (initData), then sets up the
 * widgets (initView). The commit button is enabled only while both the amount and the reason
 * fields hold non-blank text. Both clickable actions call the presenter's getInfo with the order
 * id and an action code: 1 for the commit button, 2 for tv_no_money. The public to_pay_money and
 * to_send_finish_order methods pass the current field values on to the presenter's submit and
 * to_send_finish.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.order.present.PayAgainPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.CashierInputFilter;
import com.prilalin.myapplication.view.SuffixEditText;

public class PayAgainActivity extends BaseActivity{
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yuan2)
    TextView tv_yuan2;
    @BindView(R.id.tv_no_money)
    TextView tv_no_money;
    @BindView(R.id.et_input_money)
    SuffixEditText et_input_money;
    @BindView(R.id.et_input_reason)
    EditText et_input_reason;
    @BindView(R.id.bt_commit_quote)
    Button bt_commit_quote;

    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    String amount;
    /**
     * Stays -1 when the intent carries no "order" extra.
     */
    int order = -1;

    String hasAmount;
    String reason;
    PayAgainPresenter payAgainPresenter;
    String phone;
    String ono;

    String subject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.pay_again_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The presenter is created here, before any click handler can use it.
        payAgainPresenter=new PayAgainPresenter(this);
        order=getIntent().getIntExtra("order",-1);
        subject=getIntent().getStringExtra("subject");
        amount=getIntent().getStringExtra("amount");
        ono=getIntent().getStringExtra("ono");
        phone=getIntent().getStringExtra("phone");

        // Optional amount and reason to prefill into the inputs; initView skips them when missing
        // or empty.
        hasAmount=getIntent().getStringExtra("hasAmount");
        reason=getIntent().getStringExtra("reason");
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("补收尾款");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        iv_back.setImageResource(R.drawable.to_next119);
        titleview_root.setBackgroundColor(Color.parseColor("#00AC69"));

        tv_content.setText("服务内容："+subject);

        tv_money.setText("已收取金额："+amount+"元");
        // Starts disabled so the button is never live before the prefill below has been checked.
        unEnableButton();

        // Skips null, the empty string and the literal text "null", so that word is never put into
        // the money field.
        if (hasAmount!=null&&!"null".equals(hasAmount)&&!"".equals(hasAmount)){
            et_input_money.setText(hasAmount);
        }
        if (reason!=null&&!"null".equals(reason)&&!"".equals(reason)){
            et_input_reason.setText(reason);
        }
        // Needed because the text watchers are added further down, so the prefills above do not
        // trigger checkButton themselves.
        checkButton();
        // setShow follows focus. It is false here and when focus is lost (the hint comes back),
        // and true when focus is gained (the hint is cleared).
        et_input_money.setShow(false);
        et_input_money.setSuffix(".00");

        et_input_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    et_input_money.setHint("");
                    et_input_money.setShow(true);
                }else {
                    et_input_money.setHint("请输入补收金额");
                    et_input_money.setShow(false);
                }
            }
        });
        // Returns false so normal touch handling still runs after focus is taken and the cursor is
        // moved to the end of the text.
        et_input_money.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_input_money.requestFocus();
                et_input_money.setSelection(et_input_money.getText().length());
                return false;
            }
        });
        et_input_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input_money.requestFocus();
                et_input_money.setSelection(et_input_money.getText().length());
            }
        });
        // setFilters replaces any filters the field already had with this single
        // CashierInputFilter.
        InputFilter[]filters={new CashierInputFilter(0)};
        et_input_money.setFilters(filters);
        et_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
              checkButton();
            }
        });
        et_input_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
              checkButton();
            }
        });
    }

    /**
     * Uses trimmed lengths, so whitespace counts as empty. Example: amount "50" with reason "   "
     * keeps the button disabled; amount "50" with reason "extra" enables it.
     */
    private void checkButton() {
        if (et_input_money.getText().toString().trim().length()>0&&
                et_input_reason.getText().toString().trim().length()>0){
            enableButton();
        }else {
            unEnableButton();
        }
    }

    private void enableButton() {
        bt_commit_quote.setEnabled(true);
        bt_commit_quote.setBackgroundResource(R.drawable.bt_use);
    }
    private void unEnableButton() {
        bt_commit_quote.setEnabled(false);
        bt_commit_quote.setBackgroundResource(R.drawable.bt_unuse);
    }

    @OnClick(R.id.bt_commit_quote)
    void to_pay(View view) {
        // Clicks that AntiShakeUtils reports as invalid are ignored, so a rapid double tap reaches
        // the presenter once.
        if (!AntiShakeUtils.isInvalidClick(view)){
            // Action code 1 marks this as the extra-payment path; tv_no_money below uses 2.
            payAgainPresenter.getInfo(order,1);
        }
    }
    //补收尾款
    public void to_pay_money(){
        // Sends the amount as trimmed text from the input; no number is parsed here.
        payAgainPresenter.submit(order, et_input_money.getText().toString().trim(),
                et_input_reason.getText().toString().trim());
    }
    @OnClick(R.id.tv_no_money)
    void to_send_finish(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
            // Action code 2 marks the finish-without-extra-payment path for the same order.
            payAgainPresenter.getInfo(order,2);
        }
    }
    //去完成
    public void to_send_finish_order(){
        // Uses the ono and phone extras read in initData, together with the order id.
        payAgainPresenter.to_send_finish(ono,order,phone);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
