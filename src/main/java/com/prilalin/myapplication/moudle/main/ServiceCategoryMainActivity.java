/*
 * Stacks fragments in a single container. onCreateTwo clears RegisterConfig and pushes the first
 * ServiceCategoryMainFragment. pushFragment hides the tracked current fragment, then either shows
 * one already added or adds a new one with a back stack entry. mBackHandedFragment tracks
 * whichever fragment is on top. Back presses pop the stack and then re-read the top fragment from
 * the container.
 */
package com.prilalin.myapplication.moudle.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceCategoryMainFragment;

public class ServiceCategoryMainActivity extends BaseFragmentActivity {
    @BindView(R.id.container)
    RelativeLayout container;
    BasePresenter basePresenter;
    ServiceCategoryMainFragment serviceCategoryMainFragment;
    private BaseFragment lastFragment;
    private BaseFragment mBackHandedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void pushFragment(BaseFragment baseFragment) {
        // A null fragment is ignored. A fragment that is already added is shown without a back
        // stack entry, so pressing back won't return to the fragment it hid.
        if (baseFragment == null) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (getCurrentFragment() != null) {
            trx.hide(getCurrentFragment());
        }
        if (baseFragment.isAdded()) {
            trx.show(baseFragment).commitAllowingStateLoss();
            mBackHandedFragment = baseFragment;
        } else {
            trx.add(R.id.container, baseFragment);
            trx.addToBackStack(null);
            trx.show(baseFragment).commitAllowingStateLoss();

            mBackHandedFragment = baseFragment;
        }

    }

    @Override
    public BaseFragment getCurrentFragment() {
        return mBackHandedFragment;
    }

    @Override
    public void onBackPressed() {
       // With one entry left, the first fragment, back finishes the activity instead of popping to
       // an empty container.
       if (getSupportFragmentManager().getBackStackEntryCount()==1){
           finish();
       } else{
           super.onBackPressed();
           syncCurrentFragment();

       }

    }

    @Override
    public void popFragment() {
        // Pops the same way back does, but without the single-entry check that finishes the
        // activity.
        super.onBackPressed();
        syncCurrentFragment();
    }

    private void syncCurrentFragment() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.container);
        // After a pop, the tracked fragment is reset to whatever the container now holds. A
        // fragment that isn't a BaseFragment, or an empty container, leaves it null.
        mBackHandedFragment = top instanceof BaseFragment ? (BaseFragment) top : null;
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        RegisterConfig.clearData();
         serviceCategoryMainFragment = new ServiceCategoryMainFragment<>();
        pushFragment(serviceCategoryMainFragment);
    }
}
