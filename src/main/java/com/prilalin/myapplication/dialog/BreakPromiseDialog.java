/*
 * Centered dialog that displays a penalty record from a BreakPromiseModel and leads to
 * PenaltyActivity. After onCreate binds the views, refreshData fills them. The two amount rows are
 * shown only when their strings hold a value, and the total of both amounts goes into the last
 * field. The function button opens PenaltyActivity and dismisses, and the delete area only
 * dismisses.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.BreakPromiseModel;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.util.StringUtil;

public class BreakPromiseDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    /**
     * Kept apart from the dialog's context; this activity is the one that starts PenaltyActivity.
     */
    private BaseActivity baseActivity;
    @BindView(R.id.lay11)
    LinearLayout lay11;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.tv1_value)
    TextView tv1_value;
    @BindView(R.id.tv2_value)
    TextView tv2_value;
    @BindView(R.id.tv3_value)
    TextView tv3_value;
    @BindView(R.id.tv4_value)
    TextView tv4_value;
    @BindView(R.id.tv5_value)
    TextView tv5_value;
    @BindView(R.id.tv6_value)
    TextView tv6_value;
    @BindView(R.id.tv7_value)
    TextView tv7_value;
    @BindView(R.id.bt_function)
    Button bt_function;
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;

    public BreakPromiseDialog(BaseActivity context, int theme, BaseActivity baseActivity) {
        super(context, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.break_promise_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Needs the views bound in onCreate, so call it only after the dialog has been shown. An
     * amount string counts as absent when it is null, empty or the literal "null"; an absent
     * amount shows 0.00元 and hides its row.
     */
    public void refreshData(BreakPromiseModel breakPromiseModel) {
        if (breakPromiseModel.getAmount() != null && !"null".equals(breakPromiseModel.getAmount()) &&
                !"".equals(breakPromiseModel.getAmount())){
            tv1_value.setText(StringUtil.stringToMoney(breakPromiseModel.getAmount()) + "元");
            lay11.setVisibility(View.VISIBLE);
        } else {
            tv1_value.setText("0.00元");
            lay11.setVisibility(View.GONE);
        }
        if (breakPromiseModel.getAddonAmount() != null && !"null".equals(breakPromiseModel.getAddonAmount()) &&
                !"".equals(breakPromiseModel.getAddonAmount())){
            tv2_value.setText(StringUtil.stringToMoney(breakPromiseModel.getAddonAmount()) + "元");
            lay2.setVisibility(View.VISIBLE);
        } else {
            tv2_value.setText("0.00元");
            lay2.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null value into the text "null" instead of failing.
        tv3_value.setText("" + breakPromiseModel.getOno());
        // When the problem type is missing, tv4 keeps its previous text or the text from the
        // layout.
        if (breakPromiseModel.getProblemType() != null && !"null".equals(breakPromiseModel.getProblemType())){
            tv4_value.setText("" + breakPromiseModel.getProblemType());
        }
        tv5_value.setText("" + breakPromiseModel.getProblem());
        tv6_value.setText("" + breakPromiseModel.getPlatform());
        // The total checks presence the same way as the rows do, and a present but non-numeric
        // amount makes Double.parseDouble throw NumberFormatException. Example: amount "10" with
        // addon missing gives money 10.0, so stringToMoney receives "10.0".
        double money = 0.0;
        if (breakPromiseModel.getAmount() != null && !"null".equals(breakPromiseModel.getAmount()) &&
                !"".equals(breakPromiseModel.getAmount())){
            money += Double.parseDouble(breakPromiseModel.getAmount());
        }
        if (breakPromiseModel.getAddonAmount() != null && !"null".equals(breakPromiseModel.getAddonAmount()) &&
                !"".equals(breakPromiseModel.getAddonAmount())){
            money += Double.parseDouble(breakPromiseModel.getAddonAmount());
        }
        tv7_value.setText(StringUtil.stringToMoney(money + "") + "元");//两项金额相加
    }


    /**
     * Opens the penalty screen and then closes this dialog.
     */
    @OnClick(R.id.bt_function)
    void to_penalty() {
        Intent intent = new Intent(baseActivity, PenaltyActivity.class);
        baseActivity.startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.rv_delete)
    void cancelDialog() {
        dismiss();
    }

}
