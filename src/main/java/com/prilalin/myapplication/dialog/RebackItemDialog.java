/*
 * Shows three reason rows, reports which row was tapped and then closes. Each row maps to popId 0,
 * 1 or 2 with cmdId 0. RebackDialog turns these ids into its reason text, so the row order here
 * must match that mapping.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;

/**
 * 退单理由对话框
 */
public class RebackItemDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * Called once for each accepted tap, before dismiss.
     */
    ButtonListener bl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    public RebackItemDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.bl=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reback_item_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // No window animation is set here. An outside touch dismisses without reporting a choice.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv1,R.id.tv2,R.id.tv3})
    void choose(View v){
        // Rejected taps return before the switch, leaving the dialog open.
        if (AntiShakeUtils.isInvalidClick(v))
            return;

        switch (v.getId()){
            case R.id.tv1://订单信息不明确
                bl.onClick(0,0);
                break;
            case R.id.tv2://距离太远
                bl.onClick(1,0);
                break;
            case R.id.tv3://其他
                bl.onClick(2,0);
                break;
        }
        // Dismiss runs for every accepted tap, even for an id not handled in the switch.
        dismiss();
    }

}
