/*
 * Ties a presenter to either a fragment or an activity. Each public constructor sets only one of
 * the two, so the other getter returns null. The private no-argument constructor rules out a
 * presenter with neither.
 */
package com.prilalin.myapplication.common.present;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;

public class BasePresenter<T extends BaseFragment, F extends BaseActivity> {

    private F context;
    private T fragment;

    private BasePresenter() {
    }

    public BasePresenter(T fragment) {
        this.fragment = fragment;
    }

    public BasePresenter(F context) {
        this.context = context;
    }

    public F getActivity() {
        return context;
    }

    public T getFragment() {
        return fragment;
    }
}
