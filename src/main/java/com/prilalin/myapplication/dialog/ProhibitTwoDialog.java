/*
 * Shows a notice dialog with one button that sends the user to MainActivity, and its body text can
 * be replaced by a ProhibitModel remark. onCreate inflates the layout, binds the two text views
 * and then sizes the window, so refreshData only works once the dialog has been created. Pressing
 * the button does three things in order: it starts MainActivity from the separately supplied
 * activity, posts an EventBusMessage of type 32 on the default EventBus, and dismisses the dialog.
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

public class ProhibitTwoDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private Window window = null;
    /**
     * Activity used to start MainActivity; it may be a different object from the context passed to
     * the superclass.
     */
    private BaseActivity baseActivity;

    public ProhibitTwoDialog(BaseActivity context, int theme,BaseActivity baseActivity) {
        super(context, theme);
        this.baseActivity=baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prohibit_two_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 初始化window
     */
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
        // Tapping outside does not close this dialog, so the button handler is the exit this class
        // provides.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }
    /**
     * for 刷新界面
     */
    public void refreshData(ProhibitModel prohibitModel) {
        // A null remark keeps whatever text is already shown, whether from the layout or from an
        // earlier call.
        if (prohibitModel.getRemark()!=null){
            tv_content.setText(prohibitModel.getRemark());
        }
    }


    @OnClick(R.id.tv_cancel)
    void sure() {
        Intent intent2=new Intent(baseActivity, MainActivity.class);
        baseActivity.startActivity(intent2);
        // Every subscriber on the default bus receives this type-32 message after the new activity
        // has been requested.
        EventBusMessage eventBusMessage=new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
        dismiss();
    }
}
