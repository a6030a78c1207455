/*
 * Hosts a stack of fragments inside the container layout for the service promise flow. onCreateTwo
 * sets the layout and pushes the first fragment. pushFragment hides the current fragment and shows
 * the new one, and mBackHandedFragment tracks the visible fragment. Back presses pop the stack
 * until one entry is left, then finish the activity.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.fragment.ServicePromiseFrament;

public class ServicePromiseActivity extends BaseFragmentActivity {

    private BaseFragment lastFragment;//上一个fragment

    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by pushFragment and reset after each pop, so getCurrentFragment returns the fragment
     * that is currently shown.
     */
    private BaseFragment mBackHandedFragment;// 当前的fragment

    @Override
    public void pushFragment(BaseFragment to) {
        // A null fragment is ignored and the current fragment stays visible.
        if (null != to) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // Hiding the current fragment before showing the next one keeps only one fragment
            // visible in the container.
            if (null != getCurrentFragment()) {
                trx.hide(getCurrentFragment());
            }
            // A fragment that is already added is only shown again, with no back stack entry, so
            // Back does not undo this switch.
            if (to.isAdded()) {
                trx.show(to).commitAllowingStateLoss();
                mBackHandedFragment = to;
            } else {
                // Each newly added fragment gets one back stack entry, and onBackPressed counts
                // those entries.
                trx.add(R.id.container, to);
                trx.addToBackStack(null);
                trx.show(to).commitAllowingStateLoss();
                mBackHandedFragment = to;
            }
        }
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return mBackHandedFragment;
    }

    @Override
    public void popFragment() {
        // Popping goes through onBackPressed, so it finishes the activity at the first fragment in
        // the same way.
        onBackPressed();
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_promise_activity);
        ButterKnife.bind(this);
        ServicePromiseFrament servicePromiseFrament = new ServicePromiseFrament();
        pushFragment(servicePromiseFrament);
    }

    @Override
    public void onBackPressed() {
        // The first fragment also has an entry, so a count of 1 means only it is left. Example:
        // after two pushes the count is 2, Back pops to 1, and a further Back finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            // After the pop, the fragment now in the container becomes the current one.
            mBackHandedFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

}
