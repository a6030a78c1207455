/*
 * Reads a deposit amount from et_money and, when it parses to a positive number, hands it to
 * PayDepositPresenter.to_pay_methods. The screen subscribes to the default EventBus in onCreateTwo
 * and leaves it in onDestroy; while registered, a message of type 34 closes it. The back area
 * closes it too. Views come from ButterKnife.bind, so onCreateTwo binds before it touches save_que
 * or title.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.present.PayDepositPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Takes the deposit amount and goes on to the pay methods; closes once the deposit is paid
 * (event 34).
 */
public class PayDepositActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.bt_next)
    Button bt_next;

    PayDepositPresenter payDepositPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.pay_deposit_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // save_que is hidden and the title set to "pay deposit"; both need the bind call above to
        // have filled the fields.
        save_que.setVisibility(View.GONE);
        title.setText("缴纳保证金");
        payDepositPresenter = new PayDepositPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.bt_next)
    void to_pay(View v) {
        // AntiShakeUtils judges repeat taps on v; a rejected tap leaves the method before any
        // parsing or toast.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        double money;
        try {
            // The text is trimmed first, so " 12.5 " parses to 12.5. Empty or non-numeric text
            // throws NumberFormatException and is treated as 0.
            money = Double.parseDouble(et_money.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Zero and negatives both stop here with the "enter an amount" toast: "" gives 0 and "-5"
        // gives -5.0, and neither reaches the presenter.
        if (money <= 0) {
            Toast.makeText(this, "请输入缴纳金额", Toast.LENGTH_SHORT).show();
            return;
        }
        payDepositPresenter.to_pay_methods(money);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 34 is handled; any other type falls through the switch and is ignored.
        switch (eventBusMessage.getType()) {
            case 34:
                finish();
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
