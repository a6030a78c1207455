/*
 * Prompts the user to quote on a demand and, when the button is pressed, opens one of two order
 * screens carrying the DemandModel. The constructor keeps the model and reads its demand number
 * and expire time at once, so demandModel must not be null. to_quote branches on getTrade(): 1
 * opens OrderQuoteActivity and any other value opens OrderParticipateActivity.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.order.OrderParticipateActivity;
import com.prilalin.myapplication.moudle.order.OrderQuoteActivity;

public class QuoteNoticeDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_to_quote)
    Button bt_to_quote;
    private Window window = null;
    private BaseActivity baseActivity;
    private DemandModel demandModel;
    /**
     * Copied from the model when the dialog is built, so later changes to the model do not reach
     * this field.
     */
    private int demand;
    private String expireTime;

    public QuoteNoticeDialog(BaseActivity baseActivity, int theme, DemandModel demandModel) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.demandModel=demandModel;
        demand=demandModel.getDemand();
        expireTime=demandModel.getExpireTime();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_notice_dialog);
        ButterKnife.bind(this);
        initWindow();

    }

    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Touching outside dismisses the dialog without opening either screen.
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_to_quote)
    void to_quote() {
       if (demandModel.getTrade()==1){
           Intent intent = new Intent(baseActivity, OrderQuoteActivity.class);
           // Both branches put the model under the same key "demandModel". putExtra accepts the
           // model, so DemandModel must be Serializable or Parcelable.
           intent.putExtra("demandModel", demandModel);
           baseActivity.startActivity(intent);
       }else {
           Intent intent = new Intent(baseActivity, OrderParticipateActivity.class);
           intent.putExtra("demandModel", demandModel);
           baseActivity.startActivity(intent);
       }

        dismiss();
    }
}
