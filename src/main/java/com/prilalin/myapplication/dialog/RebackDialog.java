/*
 * Collects a reason for sending an order back. The user picks one of three fixed reasons in a
 * nested RebackItemDialog, types a description, then submits. The chosen text is held in the
 * reason field, which starts empty and is overwritten by each pick. Submit checks it and the
 * description length, then passes both to the ButtonListener3 with code 0 and closes. Closing with
 * the icon or an outside touch reports nothing.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener3;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;

/**
 * 退单理由对话框
 */
public class RebackDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener3 listener;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.lay_choose)
    RelativeLayout lay_choose;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.et_question)
    EditText et_question;
    /**
     * Set to an empty string in the constructor; submit_apply treats that as no choice made yet.
     */
    private String reason;

    public RebackDialog(BaseActivity baseActivity, int theme, ButtonListener3 bl) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.listener=bl;
        reason="";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reback_dialog);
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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.lay_choose)
    void to_choose(View v){
        // Taps rejected by AntiShakeUtils.isInvalidClick return early, so no picker is opened for
        // them.
        if (AntiShakeUtils.isInvalidClick(v))
            return;

        // A new picker is built on every accepted tap. Its callback maps popId 0, 1 and 2 to the
        // three fixed reason texts and shows the result in tv_value.
        RebackItemDialog rebackItemDialog=new RebackItemDialog(baseActivity, R.style.dialog_advertice2, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                switch (popId){
                    case 0://订单信息不明确
                        reason="订单信息不明确";
                        break;
                    case 1://距离太远
                        reason="距离太远";
                        break;
                    case 2://其他
                        reason="其他";
                        break;
                }
                // Any other popId leaves reason unchanged, so tv_value just shows the previous
                // choice again.
                tv_value.setText(""+reason);
            }
        });
        rebackItemDialog.show();
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // Checks run in order: a missing reason first, then a description shorter than 5
        // characters. For example, a picked reason with a 4-character text shows only the second
        // toast and keeps the dialog open.
        if ("".equals(reason)){
            Toast.makeText(baseActivity,"请选择问题类型",Toast.LENGTH_SHORT).show();
        } else if (et_question.getText().toString().length()<5){
            Toast.makeText(baseActivity,"描述问题至少5个字",Toast.LENGTH_SHORT).show();
        }else {
            // This is the only place the dialog reports back, passing code 0, the reason text and
            // the raw description.
            listener.onClick(0,reason,et_question.getText().toString());
            dismiss();
        }
    }

    @OnClick(R.id.iv_close)
    void close(){
        dismiss();
    }
}
