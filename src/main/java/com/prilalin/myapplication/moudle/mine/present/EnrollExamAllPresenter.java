/*
 * Forwards paging for an exam list: it builds an EnrollExamAllAdapter with null data and the
 * activity, exposes it, and passes next and pre straight to it.
 */
package com.prilalin.myapplication.moudle.mine.present;

import com.prilalin.myapplication.adapter.EnrollExamAllAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.mine.EnrollExamAllActivity;

public class EnrollExamAllPresenter extends BasePresenter {
    EnrollExamAllActivity enrollExamAllActivity;
    EnrollExamAllAdapter enrollExamAllAdapter;

    public EnrollExamAllPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The activity must be an EnrollExamAllActivity or this cast throws ClassCastException.
        enrollExamAllActivity = (EnrollExamAllActivity) baseActivity;
        initData();
    }

    private void initData() {
         enrollExamAllAdapter = new EnrollExamAllAdapter(getActivity(), null, enrollExamAllActivity);
    }

    public EnrollExamAllAdapter getEnrollExamAllAdapter() {
        return enrollExamAllAdapter;
    }

    public void next() {
        enrollExamAllAdapter.next();
    }

    public void pre() {
        enrollExamAllAdapter.pre();
    }
}
