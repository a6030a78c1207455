/*
 * Shows a centered guide message closed by its single button. That button closes the popup, stores
 * false under the "finish_tip" key in UserSharePreference and posts an EventBusMessage of type 53
 * on the default EventBus for its subscribers. The back key instead closes the popup the default
 * way and finishes the host activity, skipping both the stored flag and the event. Taps outside do
 * nothing.
 */
package com.prilalin.myapplication.dialog;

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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;

public class FinishGuideDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_known) Button bt_known;
    private Window window = null;
    private BaseActivity baseActivity;

    public FinishGuideDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_guide_dialog);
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
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_known)
    void close() {
        dismiss();
        // These steps run after dismiss, so the flag is still written and the event still posted
        // while the popup is closing.
        UserSharePreference.getInstance().putBoolean("finish_tip",false);
        EventBusMessage eventBusMessage=new EventBusMessage();
        eventBusMessage.setType(53);
        EventBus.getDefault().post(eventBusMessage);
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable, and the host activity is finished either
        // way.
        super.onBackPressed();
        baseActivity.finish();
    }
}
