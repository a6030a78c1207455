/*
 * Offers two contacts to call. The constructor stores two names and a ButtonListener, and onCreate
 * shows the names and centers the window. Each phone icon reports which one was tapped and then
 * closes the dialog. Making the call is left to the listener, and the cancel text closes without
 * telling it.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class PhoneDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.phone_1)
    ImageView phone_1;
    @BindView(R.id.phone_2)
    ImageView phone_2;
    private BaseActivity baseActivity;
    private String name1, name2;
    ButtonListener bl;
    public PhoneDialog(BaseActivity context, int theme,String name1,String name2,ButtonListener buttonListener) {
        super(context, theme);
        baseActivity = context;
        this.name1 = name1;
        this.name2=name2;
        this.bl=buttonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_dialog);
        ButterKnife.bind(this);
        // Concatenating with "" makes a null name read "null" instead of throwing.
        tv_name_1.setText(""+name1);
        tv_name_2.setText(""+name2);
        initWindow();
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
        //设置点击外围解散
        setCanceledOnTouchOutside(true);
        //添加动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick({R.id.phone_1, R.id.phone_2})
    void call_customer(View view) {
        // The first listener argument tells the icons apart: 0 for phone_1 and 1 for phone_2; the
        // second argument is 0 in both cases.
        switch (view.getId()) {
            case R.id.phone_1:
                bl.onClick(0,0);
                break;

            case R.id.phone_2:
                bl.onClick(1,0);
                break;
        }
        // Runs after either branch, so the dialog closes once the listener has returned.
        dismiss();
    }

    @OnClick({R.id.tv_cancel})
    void close() {
        dismiss();
    }

}
