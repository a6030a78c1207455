/*
 * Specialises AllOrdersFragment with a WaitVisitOrdersFramentPresenter: makePresenter builds it
 * and returns its adapter, and getOrders passes page numbers to it. makePresenter must run before
 * getOrders, since the field starts null.
 */
package com.prilalin.myapplication.fragment;

import android.support.v7.widget.RecyclerView;

import com.prilalin.myapplication.fragment.present.WaitVisitOrdersFramentPresenter;

/**
 * The tab of orders waiting for booking or a visit.
 */
public class WaitVisitOrdersFragment extends AllOrdersFragment {

    WaitVisitOrdersFramentPresenter waitVisitOrdersFramentPresenter;

    @Override
    RecyclerView.Adapter makePresenter() {
        waitVisitOrdersFramentPresenter = new WaitVisitOrdersFramentPresenter(this);
        return waitVisitOrdersFramentPresenter.getWaitVisitOrdersAdapter();
    }

    @Override
    void getOrders(int page) {
        waitVisitOrdersFramentPresenter.get_all_orders(page);
    }
}
