/*
 * Reuses AllOrdersFragment's layout, refresh and paging, and swaps in a
 * FinishCloseOrdersFragmentPresenter through the two overridden hooks.
 */
package com.prilalin.myapplication.fragment;

import android.support.v7.widget.RecyclerView;

import com.prilalin.myapplication.fragment.present.FinishCloseOrdersFragmentPresenter;

/**
 * The tab of finished orders.
 */
public class FinishCloseOrdersFragment extends AllOrdersFragment {

    FinishCloseOrdersFragmentPresenter finishCloseOrdersFragmentPresenter;

    @Override
    RecyclerView.Adapter makePresenter() {
        // The parent's initData() calls this before any load, so this presenter field is set
        // before getOrders uses it.
        finishCloseOrdersFragmentPresenter = new FinishCloseOrdersFragmentPresenter(this);
        return finishCloseOrdersFragmentPresenter.getFinishCloseOrdersAdapter();
    }

    @Override
    void getOrders(int page) {
        finishCloseOrdersFragmentPresenter.get_all_orders(page);
    }
}
