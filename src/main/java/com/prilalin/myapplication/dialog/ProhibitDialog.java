/*
 * Shows an account restriction notice whose text can be refreshed from a ProhibitModel. By default
 * its button and the back key only close it. After setTomainVisible it ignores taps outside and
 * relabels the button. The button then opens MainActivity, posts an EventBusMessage of type 32 and
 * closes, while the back key closes the dialog and finishes the hosting activity.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ProhibitModel;
import com.prilalin.myapplication.moudle.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 封号提醒
 */
public class ProhibitDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private BaseActivity baseActivity;
    /**
     * True keeps the dialog a plain notice; setTomainVisible sets it to false to switch on the
     * navigation behavior.
     */
    private boolean skip = true;


    /**
     * The context goes to the dialog itself, while the separate baseActivity argument is the one
     * used to start MainActivity and to call finish.
     */
    public ProhibitDialog(BaseActivity context, int theme, BaseActivity baseActivity) {
        super(context, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prohibit_dialog);
        ButterKnife.bind(this);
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

    /**
     * Must come after show(). tv_cancel is bound in onCreate, and initWindow there sets outside
     * cancel back to true, which would undo an earlier false.
     */
    public void setTomainVisible() {
        setCanceledOnTouchOutside(false);
        tv_cancel.setText("返回首页");
        skip = false;
    }

    public void refreshData(ProhibitModel prohibitModel) {
        // A null remark leaves the text already shown.
        if (prohibitModel.getRemark() != null) {
            tv_content.setText(prohibitModel.getRemark());
        }
    }

    @OnClick(R.id.tv_cancel)
    void sure() {
        if (!skip) {
            Intent intent = new Intent(baseActivity, MainActivity.class);
            baseActivity.startActivity(intent);
            EventBusMessage eventBusMessage = new EventBusMessage();
            // The message is posted to the default EventBus after startActivity and before
            // dismiss.
            eventBusMessage.setType(32);
            EventBus.getDefault().post(eventBusMessage);
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
        // dismiss runs first; the activity finishes only in the navigation mode.
        if (!skip) {
            baseActivity.finish();
        }
    }
}
