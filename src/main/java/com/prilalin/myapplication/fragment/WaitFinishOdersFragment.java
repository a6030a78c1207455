/*
 * Specialises AllOrdersFragment by creating a WaitFinishOrdersFragmentPresenter in makePresenter,
 * handing its adapter back, and forwarding each getOrders page request to it. getOrders needs
 * makePresenter to have run first, or the presenter field is still null.
 */
package com.prilalin.myapplication.fragment;

import android.support.v7.widget.RecyclerView;

import com.prilalin.myapplication.fragment.present.WaitFinishOrdersFragmentPresenter;

/**
 * The tab of orders waiting for the customer to confirm the finish.
 */
public class WaitFinishOdersFragment extends AllOrdersFragment {

    WaitFinishOrdersFragmentPresenter waitFinishOrdersFragmentPresenter;

    @Override
    RecyclerView.Adapter makePresenter() {
        waitFinishOrdersFragmentPresenter = new WaitFinishOrdersFragmentPresenter(this);
        return waitFinishOrdersFragmentPresenter.getWaitFinishOrdersAdapter();
    }

    @Override
    void getOrders(int page) {
        waitFinishOrdersFragmentPresenter.get_all_orders(page);
    }
}
