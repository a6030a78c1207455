/*
 * Shows a non-dismissable "authentication failed" notice whose text includes the customer service
 * number. The number is read from the system parameter with key "customer.contact". If that
 * parameter has no value, the system info is refreshed on a ThreadTask and the lookup runs again
 * in the task's UI callback before the text is set. The back key is ignored, so the dialog closes
 * through the close handler, which tells the supplied ButtonListener before dismissing, or through
 * a touch outside.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.SystemParamsModel;

import java.util.List;

/**
 *  认证失败
 */
public class AuthenFailedDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_value)
    TextView tv_value;

    private Window window = null;
    //Activity中传过来的
    private BaseActivity baseActivity;

    /**
     * Filled from the "customer.contact" parameter value once it is found, either right away or
     * after the refresh.
     */
    String contactPhone;

    /**
     * Told through onClick(0, 0) when the user closes the dialog.
     */
    ButtonListener bl;

    public AuthenFailedDialog(BaseActivity context, int theme, ButtonListener bl) {
        super(context, theme);
        this.baseActivity = context;
        this.bl = bl;
    }

    @Override
    public void onBackPressed() {
        // Swallowing the back key keeps the dialog open until the close handler runs or the user
        // touches outside.
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_failed_dialog);
        ButterKnife.bind(this);

        initWindow();

        // Starts as a fresh model instead of null, so a missing key is caught by the getValue
        // check below rather than the null check.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            // Takes the first entry with this key and ignores any later duplicates.
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")){
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel == null || systemParamsModel.getValue() == null){
            // onThreadRun refreshes the system info, and onAfterUIRun then searches the list again
            // and writes the text.
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onUIBackPressed() {

                }

                @Override
                public void onAfterUIRun() {
                    // This search repeats the one above on the refreshed list; if the key is still
                    // missing, tv_value keeps whatever the layout shows.
                    SystemParamsModel systemParamsModel  = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")){
                            systemParamsModel = systemParamsModelList.get(i);
                            contactPhone = systemParamsModel.getValue();
                            tv_value.setText("接单易平台目前仅开放18周岁-55周岁的师傅入驻，若有疑问，可致电客服，客服热线：" + contactPhone);
                            break;
                        }
                    }
                }
            });
        }else {
            // When the parameter is already cached, the text is set at once with no refresh.
            contactPhone = systemParamsModel.getValue();
            tv_value.setText("接单易平台目前仅开放18周岁-55周岁的师傅入驻，若有疑问，可致电客服，客服热线：" + contactPhone);
        }


    }



    /**
     * 初始化对话框的
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();


        wl.x= 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //取得屏幕大小
        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        //点击外部取消弹出框的功能
        setCanceledOnTouchOutside(true);
        //设置弹出动画
        window.setWindowAnimations(R.style.advertise_anim);
    }



    @OnClick(2131296347)
    void close() {
        // The listener is notified before dismiss, so the caller can react while the dialog is
        // still showing.
        bl.onClick(0,0);
        dismiss();
    }

}
