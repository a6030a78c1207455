/*
 * Centered dialog with a confirm button, an optional close icon, and a button leading to
 * MainActivity that setTomainVisible shows. skip shows or hides the close icon and decides whether
 * the back key also finishes the host activity. Tapping outside never cancels this dialog.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class TodoDialog extends Dialog {

    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;

    private Window window = null;

    private ButtonListener2 listener;
    private BaseActivity baseActivity;
    private boolean skip=true;

    public TodoDialog(BaseActivity baseActivity, int themeResId,  ButtonListener2 bl,boolean skip) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        listener = bl;
        this.skip=skip;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_dialog);
        ButterKnife.bind(this);
        initWindow();
        // INVISIBLE rather than GONE keeps the icon's space in the layout when skip is false.
        if (skip){
            rv_delete.setVisibility(View.VISIBLE);
        }else{
            rv_delete.setVisibility(View.INVISIBLE);
        }

    }

    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Fixed at false, so only the buttons or the back key close the dialog.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Needs onCreate to have bound tv_cancel, so call it after show().
     */
    public void setTomainVisible(){
        tv_cancel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_ok)
    void finish() {
        // The constructor's listener must be non-null, since it is called here without a check; it
        // receives onClick(0, "") before the dialog dismisses.
        listener.onClick(0,"");
        dismiss();


    }
    @OnClick(R.id.tv_cancel)
    void to_main() {

       Intent intent2=new Intent(baseActivity, MainActivity.class);
       baseActivity.startActivity(intent2);
        //通知更新状态
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
       this.dismiss();




    }
    @OnClick(R.id.rv_delete)
    void back() {
        this.dismiss();

    }


    @Override
    public void onBackPressed() {
        // Dismisses first; when skip is false it then also finishes baseActivity.
        dismiss();

        if (!skip){
            baseActivity.finish();
        }
    }


}
