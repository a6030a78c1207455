/*
 * Holds the QuoteEnrollDetailActivity that built it, cast from the BaseActivity given to the base
 * class; the cast throws for any other activity. No requests or data are defined here.
 */
package com.prilalin.myapplication.moudle.order.present;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.order.QuoteEnrollDetailActivity;

public class QuoteEnrollDetailPresenter extends BasePresenter {

    QuoteEnrollDetailActivity quoteEnrollDetailActivity ;

    public QuoteEnrollDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        quoteEnrollDetailActivity = (QuoteEnrollDetailActivity) baseActivity;
    }



}
