/*
 * Holds the pager adapter for BadOrdersActivity, built on that activity's support fragment
 * manager, and opens PenaltyActivity on request.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;

import com.prilalin.myapplication.adapter.BadOrdersPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.mine.BadOrdersActivity;

public class BadOrdersPresenter extends BasePresenter {
    BadOrdersActivity badOrdersActivity;
    BadOrdersPagerAdapter badOrdersPagerAdapter;

    public BadOrdersPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast requires a BadOrdersActivity, whose fragment manager initData needs.
        badOrdersActivity = (BadOrdersActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Built once in the constructor; getBadOrdersPagerAdapter returns this same instance on
        // every call.
        badOrdersPagerAdapter = new BadOrdersPagerAdapter(badOrdersActivity.getSupportFragmentManager(), badOrdersActivity);
    }

    public BadOrdersPagerAdapter getBadOrdersPagerAdapter() {
        return badOrdersPagerAdapter;
    }

    /**
     * Starts PenaltyActivity with no extras, so that screen receives no data from here.
     */
    public void to_penalty() {
        Intent intent = new Intent(badOrdersActivity, PenaltyActivity.class);
        badOrdersActivity.startActivity(intent);
    }
}
