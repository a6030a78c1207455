/*
 * Asks about a complaint with the text set through setData. Its apply button opens
 * BadOrdersActivity and closes only the dialog. Cancel and the back key close the dialog and also
 * finish the activity that owns it. A touch outside does not close it, so one of these three paths
 * always decides whether the owning activity survives.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.mine.BadOrdersActivity;

/**
 * 投诉弹窗
 */
public class ComplainDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    private Window window = null;
    private BaseActivity baseActivity;
    private String value;

    public ComplainDialog(BaseActivity context, int theme) {
        super(context, theme);
        baseActivity = context;
    }

    /**
     * tv2 is bound only in onCreate, so call this after the dialog has been created; before that
     * tv2 is null.
     */
    public void setData(String value) {
        this.value = value;
        tv2.setText(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 设置窗口显示
     */
    private void initWindow() {
        window = this.getWindow();
        LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
        // 点击对话框外部，对话框不消失
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_apply)
    void to_penalty() {
        Intent intent = new Intent(baseActivity, BadOrdersActivity.class);
        // Passes an int extra keyed "page" with value 1 to BadOrdersActivity.
        intent.putExtra("page",1);
        baseActivity.startActivity(intent);
        dismiss();

    }

    @OnClick(R.id.bt_cancel)
    void to_back(){
        dismiss();
        // Finishing after dismiss closes the owning activity along with the dialog.
        baseActivity.finish();
    }

    @Override
    public void onBackPressed() {
        dismiss();
        // Back takes the same path as the cancel button.
        baseActivity.finish();
    }

}
