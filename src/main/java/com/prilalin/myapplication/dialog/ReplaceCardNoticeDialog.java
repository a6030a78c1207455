/*
 * Prompts about replacing a card: the user can either open InputBagPasswordActivity or leave the
 * host screen. It extends Dialog directly rather than BaseDialog and blocks outside touches, so
 * the only exits are the two buttons and the back key. Cancel and back both close the dialog and
 * then finish the host activity.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;

/** 换卡提示对话框
 */
public class ReplaceCardNoticeDialog extends Dialog {

    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_node)
    TextView tv_node;

    public ReplaceCardNoticeDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_card_notice_dialog);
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
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void to_bank(){
        Intent intent=new Intent(baseActivity, InputBagPasswordActivity.class);
        // Passes type 6 to the started activity. The dialog is not dismissed here, so it stays
        // open while that activity runs.
        intent.putExtra("type",6);
        baseActivity.startActivity(intent);
    }
    @OnClick(R.id.bt_cancel)
    void to_cancel(){
        // Dismiss comes before finish, so the dialog's window is removed while its host activity
        // is still alive.
        dismiss();
        baseActivity.finish();
    }
    @Override
    public void onBackPressed() {
        dismiss();
        baseActivity.finish();
    }
}
