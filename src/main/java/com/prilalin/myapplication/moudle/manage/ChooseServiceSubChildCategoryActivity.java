/*
 * Hosts a stack of fragments in the container view and drives it through a presenter. onCreateTwo
 * registers with EventBus, reads the "hint" and "category" extras and hands them to the
 * presenter's to_service_type. pushFragment hides the current fragment, then either re-shows a
 * fragment that is already added or adds a new one to the back stack, and records it in
 * mBackHandedFragment. Back presses and popFragment unwind that stack and finish the activity when
 * one entry is left. An event of type 42 asks the presenter to refresh the category.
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceSubChildCategoryPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择服务品类
 */
public class ChooseServiceSubChildCategoryActivity extends BaseFragmentActivity {

    ChooseServiceSubChildCategoryPresenter chooseServiceSubChildCategoryPresenter;

    /**
     * Fragment currently shown and asked to handle back presses; it is set on every push and
     * re-read from the container after each pop.
     */
    private BaseFragment mBackHandedFragment;
    private BaseFragment lastFragment;

    private String category;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Value of the "hint" extra, 0 when absent, passed to the presenter together with category.
     */
    private int hint;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateTwo so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void pushFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (getCurrentFragment() != null) {
                trx.hide(getCurrentFragment());
            }
            // A fragment already in the manager is only shown again, without a new back stack
            // entry.
            if (fragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction run even after the activity's state
                // has been saved, at the risk of losing it on restore.
                trx.show(fragment).commitAllowingStateLoss();
                mBackHandedFragment = fragment;
            } else {
                trx.add(R.id.container, fragment);
                // Each newly added fragment adds one back stack entry, and the count checks in
                // popFragment and onBackPressed rely on this: after the first push the count is 1.
                trx.addToBackStack(null);
                trx.show(fragment).commitAllowingStateLoss();
                mBackHandedFragment = fragment;
            }
        }
    }


    @Override
    public BaseFragment getCurrentFragment() {
        return mBackHandedFragment;
    }

    @Override
    public void popFragment() {
        // With one entry left, popping would empty the container, so the activity closes instead.
        // For example, after two pushes the count is 2, so the top fragment is popped and
        // mBackHandedFragment is re-read from the container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            mBackHandedFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_sub_child_category_activity);
        ButterKnife.bind(this);
        // Registration happens before the presenter is created and called, so type 42 events
        // posted from then on reach onEvent.
        EventBus.getDefault().register(this);
        chooseServiceSubChildCategoryPresenter = new ChooseServiceSubChildCategoryPresenter(this);
        hint = getIntent().getIntExtra("hint", 0);
        category = getIntent().getStringExtra("category");

        chooseServiceSubChildCategoryPresenter.to_service_type(hint, category);

    }

    @Override
    public void onBackPressed() {
        // The current fragment gets its onBack call before the back stack is examined.
        mBackHandedFragment.onBack();

        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            super.onBackPressed();
            mBackHandedFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    /**
     * EventBus calls this for each posted EventBusMessage; only type 42 is acted on and every
     * other type is ignored.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {

        switch (eventBusMessage.getType()) {
            // service category changed
            case 42:

                chooseServiceSubChildCategoryPresenter.change_service_category();
                break;

            default:
                break;
        }

    }
}
