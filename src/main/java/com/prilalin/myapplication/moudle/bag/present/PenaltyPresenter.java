/*
 * Backs the performance-deposit screen: the constructor builds its pager adapter from the
 * activity's support FragmentManager, and to_rule opens the rules page on request.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.content.Intent;

import com.prilalin.myapplication.adapter.PenaltyPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.bag.PenaltyRuleActivity;

/**
 * 工人百宝袋--履约金Presenter
 */
public class PenaltyPresenter extends BasePresenter {

    PenaltyActivity penaltyActivity;
    PenaltyPagerAdapter penaltyPagerAdapter;

    public PenaltyPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException unless the activity passed in is a PenaltyActivity.
        penaltyActivity = (PenaltyActivity) baseActivity;
        init();
    }

    private void init(){
        // Created only once, here, so every getPenaltyPagerAdapter call returns the same adapter.
        penaltyPagerAdapter = new PenaltyPagerAdapter(penaltyActivity.getSupportFragmentManager(), penaltyActivity);
    }

    public PenaltyPagerAdapter getPenaltyPagerAdapter(){
        return penaltyPagerAdapter;
    }

    public void to_rule(){
        // Starts the rules screen with no extras.
        Intent intent = new Intent(penaltyActivity, PenaltyRuleActivity.class);
        penaltyActivity.startActivity(intent);
    }
}
