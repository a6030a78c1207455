/*
 * Hosts fragments in the container and tracks the visible one in mBackHandedFragment, which
 * pushFragment, back navigation and syncCurrentFragment keep up to date. On start it passes the
 * "hint" and "category" extras to ChooseServiceCategoryPresenter.to_service_type. It is registered
 * with EventBus from onCreateTwo until onDestroy, and an event of type 2 makes the presenter run
 * change_service_category. Back handling finishes the activity when one back-stack entry is left;
 * otherwise it pops and resyncs.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceCategoryPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseServiceCategoryActivity extends BaseFragmentActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * The fragment that receives onBack; set by pushFragment and by syncCurrentFragment.
     */
    private BaseFragment mBackHandedFragment;

    private BaseFragment lastFragment;
    ChooseServiceCategoryPresenter chooseServiceCategoryPresenter;
    private int hint;
    private String category;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Hides the current fragment, then either re-shows the target or adds it. Only a newly added
     * fragment goes on the back stack, so re-showing one leaves the entry count unchanged.
     * commitAllowingStateLoss lets the transaction commit even after state has been saved.
     */
    @Override
    public void pushFragment(BaseFragment to)
    {
        if (to != null) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (getCurrentFragment() != null) {
                trx.hide(getCurrentFragment());
            }

            if (to.isAdded()) {
                trx.show(to).commitAllowingStateLoss();
                mBackHandedFragment = to;
            } else {
                trx.add(R.id.container, to);
                trx.addToBackStack(null);
                trx.show(to).commitAllowingStateLoss();
                mBackHandedFragment = to;
            }


        }
    }

    @Override
    public BaseFragment getCurrentFragment()
    {
        return mBackHandedFragment;
    }
    @Override
    public void popFragment()
    {
        // A count of 1 means only the first pushed fragment remains, so popping it would empty the
        // container; the activity closes instead.
        if(getSupportFragmentManager().getBackStackEntryCount()==1){
            finish();
        }else {
            // Pops the back stack, then rescans because mBackHandedFragment still points at the
            // fragment that was popped.
            super.onBackPressed();
            syncCurrentFragment();
        }
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_category_activity);
        ButterKnife.bind(this);
          // Paired with the unregister in onDestroy.
          EventBus.getDefault().register(this);   //初始化EventBus;
        chooseServiceCategoryPresenter=new ChooseServiceCategoryPresenter(this);
        // A missing hint reads as 0, and category may be null; both are passed on unchanged.
        hint=getIntent().getIntExtra("hint",0);
        category=getIntent().getStringExtra("category");
        chooseServiceCategoryPresenter.to_service_type(hint,category);
    }


    @Override
    public void onBackPressed() {
        // The visible fragment gets onBack before the pop-or-finish decision, whichever way that
        // goes.
        mBackHandedFragment.onBack();
        if(getSupportFragmentManager().getBackStackEntryCount()==1){
            finish();
        }else {
            super.onBackPressed();
            syncCurrentFragment();
        }

    }

    /**
     * Takes the last added, non-hidden BaseFragment in the manager's list. If none qualifies, the
     * field keeps its previous value.
     */
    private void syncCurrentFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isAdded() && !f.isHidden()) {
                mBackHandedFragment = (BaseFragment) f;
            }
        }
    }


    /**
     * Only type 2 is acted on; every other type is ignored.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()){
            case 2:
                chooseServiceCategoryPresenter.change_service_category();
                break;

        }

    }




}
