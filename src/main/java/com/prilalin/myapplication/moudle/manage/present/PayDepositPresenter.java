/*
 * Forwards the deposit amount chosen on the pay-deposit screen to PayMethodsActivity as a double
 * extra named money.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.content.Intent;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.manage.PayDepositActivity;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;

public class PayDepositPresenter extends BasePresenter {
   PayDepositActivity payDepositActivity;

    public PayDepositPresenter(BaseActivity view) {
        super(view);
        payDepositActivity= (PayDepositActivity) view;
    }

    /**
     * The amount is passed unchanged, so the receiver must read it with getDoubleExtra under the
     * key "money".
     */
    public void to_pay_methods(double money) {
        Intent intent = new Intent(payDepositActivity, PayMethodsActivity.class);
        intent.putExtra("money",money);
        payDepositActivity.startActivity(intent);
    }
}
