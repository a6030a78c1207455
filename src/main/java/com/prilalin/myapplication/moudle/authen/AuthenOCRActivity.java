/*
 * Hosts the real-name verification flow as a stack of fragments in one container, starting with
 * AuthenOneFragment. pushFragment hides the current fragment and either reshows an already added
 * one or adds it with a back-stack entry, and mBackHandedFragment tracks which fragment is current
 * so back presses and activity results reach it. Back and popFragment finish the activity when one
 * entry remains and otherwise pop one. An EventBus subscription, registered in onCreateTwo and
 * removed in onDestroy, lets a message of type 55 close the screen.
 */
package com.prilalin.myapplication.moudle.authen;

import android.content.Intent;
import android.os.Bundle;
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
import com.prilalin.myapplication.fragment.AuthenOneFragment;
import com.prilalin.myapplication.fragment.AuthenTwoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenOCRActivity extends BaseFragmentActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.container)
    RelativeLayout container;
    private BaseFragment lastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("实名认证");
    }

    @Override
    public void pushFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (getCurrentFragment() != null) {
                trx.hide(getCurrentFragment());
            }
            if (fragment.isAdded()) {
                // commitAllowingStateLoss lets the change go through even after state has been
                // saved, at the cost of it not being restored.
                trx.show(fragment).commitAllowingStateLoss();
                setSelectedFragment(fragment);
            } else {
                trx.add(R.id.container, fragment);
                trx.addToBackStack(null);
                trx.show(fragment).commitAllowingStateLoss();
                setSelectedFragment(fragment);
            }
        }
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return mBackHandedFragment;
    }

    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // popBackStack does not update the tracked fragment, so when leaving AuthenTwoFragment
            // it is pointed back at authenOneFragment by hand; any other fragment leaves the
            // reference unchanged.
            if (mBackHandedFragment instanceof AuthenTwoFragment) {
                mBackHandedFragment = authenOneFragment;
            }
            getSupportFragmentManager().popBackStack();
        }

    }

    private BaseFragment mBackHandedFragment;
    AuthenOneFragment authenOneFragment;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.authen_ocr_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        authenOneFragment = new AuthenOneFragment();
        pushFragment(authenOneFragment);
    }

    @OnClick(R.id.lay_back)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets onBack before any pop or finish.
        mBackHandedFragment.onBack();
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            if (mBackHandedFragment instanceof AuthenTwoFragment) {
                mBackHandedFragment = authenOneFragment;
            }
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only to the tracked current fragment.
        mBackHandedFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 55:
                finish();
                break;
            default:
                break;
        }
    }
}
