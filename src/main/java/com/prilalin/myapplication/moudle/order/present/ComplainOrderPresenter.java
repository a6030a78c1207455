/*
 * Builds the pager adapter for the complaint-order screen from the activity's fragment manager,
 * and opens the penalty screen on request.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;

import com.prilalin.myapplication.adapter.ComplainOrderPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderActivity;

public class ComplainOrderPresenter extends BasePresenter {
    ComplainOrderPagerAdapter complainOrderPagerAdapter;
    ComplainOrderActivity complainOrderActivity;

    public ComplainOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast ties this presenter to ComplainOrderActivity; any other activity throws
        // ClassCastException.
        complainOrderActivity = (ComplainOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        // The adapter needs the activity's support fragment manager, so it is created once here,
        // after the activity reference is set.
        complainOrderPagerAdapter = new ComplainOrderPagerAdapter(complainOrderActivity.getSupportFragmentManager(), complainOrderActivity);
    }

    /**
     * Despite its name, this returns the complaint pager adapter built in initData.
     */
    public ComplainOrderPagerAdapter getBadOrdersPagerAdapter() {
        return complainOrderPagerAdapter;
    }

    public void to_penalty() {
        // The penalty screen is started with a plain intent that carries no extras.
        Intent intent = new Intent(complainOrderActivity, PenaltyActivity.class);
        complainOrderActivity.startActivity(intent);
    }

}
