/*
 * Builds the page adapter for the quote-records screen once, during construction, from that
 * activity's support FragmentManager, and hands it out through a getter.
 */
package com.prilalin.myapplication.moudle.order.present;

import com.prilalin.myapplication.adapter.QuoteRecordPageAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.order.QuoteRecordsActivity;

public class QuoteRecordsPresenter extends BasePresenter {

    QuoteRecordsActivity quoteRecordsActivity;

    private QuoteRecordPageAdapter quoteRecordPageAdapter;

    public QuoteRecordsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException unless the activity passed in is a
        // QuoteRecordsActivity.
        quoteRecordsActivity = (QuoteRecordsActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Created before the constructor returns, so the getter never returns null on a
        // constructed presenter, and repeated calls return the same adapter.
        quoteRecordPageAdapter = new QuoteRecordPageAdapter(quoteRecordsActivity.getSupportFragmentManager(),quoteRecordsActivity);
    }

    public QuoteRecordPageAdapter getQuoteRecordPageAdapter() {
        return quoteRecordPageAdapter;
    }
}
