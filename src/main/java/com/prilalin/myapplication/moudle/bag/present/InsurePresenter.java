/*
 * Builds the pager adapter for the accident-insurance screen once, during construction, from the
 * activity's support FragmentManager, and then hands that same instance out to the activity.
 */
package com.prilalin.myapplication.moudle.bag.present;

import com.prilalin.myapplication.adapter.InsureAdaper;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.bag.InsureActivity;

/**
 * 工人百宝袋--意外险Presenter
 */
public class InsurePresenter extends BasePresenter {

    InsureActivity insureActivity;
    InsureAdaper insureAdaper;

    public InsurePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        insureActivity = (InsureActivity) baseActivity;
        initData();
    }

    /**
     * Public, so calling it again replaces the adapter; getInsureAdaper then returns the new
     * instance.
     */
    public void initData(){
        insureAdaper = new InsureAdaper(insureActivity.getSupportFragmentManager(), insureActivity);
    }

    public InsureAdaper getInsureAdaper(){
        return insureAdaper;
    }
}
