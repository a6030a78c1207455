/*
 * Shows a summary of a DemandModel passed in the intent and offers routes to the order details or
 * to making an appointment. onCreateTwo reads the order id, phone, hire time and model, then fills
 * the text views. It fetches award info only when the model is flagged as an award. The back area
 * is hidden, so the user leaves through the order button, the appointment button or the top-right
 * text, and each of these starts the next screen and then finishes this one.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class OneQuoteSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    DemandModel demandModel;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;


    String hireTime;
    @BindView(R.id.bt_appoint)
    Button bt_appoint;
    @BindView(R.id.bt_order)
    Button bt_order;


    /**
     * Order id from the intent, -1 if absent; it is forwarded unchanged to OrderInfoActivity or
     * AppointmentNewActivity.
     */
    int order;
    String phone;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.one_quote_success_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        order = getIntent().getIntExtra("order", -1);
        phone = getIntent().getStringExtra("phone");
        hireTime = getIntent().getStringExtra("hireTime");
        demandModel = (DemandModel) getIntent().getSerializableExtra("demandModel");

        initData();
        initView();

        // Skipped when the model is missing, since isAward would otherwise be called on null.
        if (demandModel != null && demandModel.isAward()) {
            get_award_info(this, demandModel.getDemand());
        }


    }

    private void initData() {
        if (demandModel != null) {
            // Concatenating with an empty string turns each value into text, so a null field is
            // displayed as the word null.
            tv_subject.setText("" + demandModel.getSubject());
            tv_time.setText("" + demandModel.getExpectTime());
            tv_address.setText("" + demandModel.getAddress());
            tv_money.setText(demandModel.getAmount() + "元");
        }
    }

    private void initView() {
        save_que.setText("完成");
        lay_back.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.bt_order)
    void to_order(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            Intent intent = new Intent(this, OrderInfoActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.bt_appoint)
    void to_appoint(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            Intent intent = new Intent(this, AppointmentNewActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("phone", phone);
            intent.putExtra("hireTime", hireTime);
            // reserved is always sent as 0, alongside the order, phone and hire time read in
            // onCreateTwo.
            intent.putExtra("reserved", 0);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.save_que)
    void back() {
        Intent intent = new Intent(this, OrderInfoActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
        finish();
    }

}
