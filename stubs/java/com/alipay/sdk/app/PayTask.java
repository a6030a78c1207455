// Stand-in for Alipay's PayTask (no Alipay here): every payment comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={4000};memo={支付宝不可用，未支付};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return UNPAID;
    }
}
