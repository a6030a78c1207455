package com.prilalin.myapplication.moudle.bag;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.BankCardInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Binds a new bank card (or replaces the bound one) through BankCardInfoFragment, after the wallet
 * password was checked. Closes itself shortly after the card is bound (event 22).
 */
public class ReplaceBankCardActivity extends BaseFragmentActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.container)
    RelativeLayout container;

    private BaseFragment mBackHandedFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.replace_bank_card_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        save_que.setVisibility(View.GONE);
        title.setText("绑定银行卡");
        pushFragment(new BankCardInfoFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pushFragment(BaseFragment to) {
        if (null != to) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (null != getCurrentFragment()) {
                trx.hide(getCurrentFragment());
            }
            if (to.isAdded()) {
                trx.show(to).commitAllowingStateLoss();
            } else {
                trx.add(R.id.container, to);
                trx.addToBackStack(null);
                trx.show(to).commitAllowingStateLoss();
            }
            mBackHandedFragment = to;
        }
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return mBackHandedFragment;
    }

    @Override
    public void popFragment() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // The card is bound: the fragment shows its success view, then the screen closes.
            case 22:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }, 2000);
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
