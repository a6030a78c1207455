/*
 * Tells the user an exam ran out of time. When the dialog is created, initView builds the message
 * from the ExamSettingInfo singleton: the time limit in minutes and the total question count. The
 * OK area reports (0, 1) to the ButtonListener and closes. The back key closes the popup the
 * default way and finishes the host activity with no callback. Taps outside do nothing.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ExamSettingInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class ExamTimeOutDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_value) TextView tv_value;
    @BindView(R.id.rv_ok) RelativeLayout rv_ok;
    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;

    public ExamTimeOutDialog(BaseActivity baseActivity, int theme,ButtonListener l1) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        listener = l1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_time_out_dialog);
        ButterKnife.bind(this);
        initWindow();
        initView();
    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }
    private void initView() {
        // The parentheses make getRandom and getRequired combine before joining the text. With
        // numeric values, a timeout of 30, random 8 and required 2 reads as 30 minutes and 10
        // questions. The settings are read once here, so later changes are not shown.
        tv_value.setText("未能在"+ ExamSettingInfo.getInstance().getTimeout()+"分钟内完成全部"+(ExamSettingInfo.getInstance().getRandom()+ExamSettingInfo.getInstance().getRequired())+"道问答");
    }


    @OnClick(R.id.rv_ok)
    void to_up(){
        // Only this path notifies the listener; back skips it.
        listener.onClick  (0,1);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable, and the host activity is finished either
        // way.
        super.onBackPressed();
        baseActivity.finish();
    }
}
