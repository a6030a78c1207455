/*
 * Shows a titled progress bar that moves forward on its own once a second, starting at
 * construction. It stops when real progress arrives through setProgress, or after about 29
 * seconds, when it shows a network-error toast and closes. The Timer, its TimerTask and a Handler
 * created on the constructing thread are shared state. The task posts each tick to that Handler,
 * and stopCountDown releases all three, whether it is called on dismiss, timeout, back or
 * setProgress.
 */
package com.prilalin.myapplication.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.view.HorizontalProgressBarWithNumber;

import java.util.Timer;
import java.util.TimerTask;

public class MyProgressDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.horizontalProgressBar)
    HorizontalProgressBarWithNumber horizontalProgressBarWithNumber;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Window window = null;
    private BaseActivity baseActivity;
    private String title;
    private boolean skip = true;//默认可以跳过

    Timer timer;
    Handler h_headPic;
    TimerTask task;

    /**
     * Returns the bound bar, which is null until onCreate has run.
     */
    public HorizontalProgressBarWithNumber getHorizontalProgressBarWithNumber() {
        return horizontalProgressBarWithNumber;
    }

    public MyProgressDialog(BaseActivity context, int themeResId, String title, boolean skip) {
        super(context, themeResId);
        this.baseActivity = context;
        this.title = title;
        this.skip = skip;
        // Every dismissal, the timeout one included, stops the timer so that no ticks run after
        // the dialog is gone.
        this.setOnDismissListener(dialogInterface -> stopCountDown());
        startCountDown();
    }

    /**
     * Counts the ticks so far; setProgress values must be greater than this count to be shown.
     */
    int countDown = 0;

    //每秒推进一次进度，30秒后仍未完成则提示网络异常并关闭
    public void startCountDown() {
        h_headPic = new Handler();
        timer = new Timer();
        final Handler handler = h_headPic;
        final Timer currentTimer = timer;
        task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops ticks that were queued by a timer that has since been stopped or
                        // replaced. Cancelling the Timer does not remove runnables already posted
                        // to the Handler.
                        if (timer != currentTimer) {
                            return;
                        }
                        // The first tick runs at once because the delay is 0. countDown reaches 29
                        // at about 28 seconds and 30 at about 29 seconds, and reaching 30 ends the
                        // wait.
                        countDown ++;
                        if(countDown<30){
                            horizontalProgressBarWithNumber.setProgress(countDown);
                        }else{
                            stopCountDown();
                            Toast.makeText(baseActivity, "网络异常，请检查后重试", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }

                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    private void stopCountDown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (h_headPic != null) {
            h_headPic = null;
        }

    }

    public void setProgress(int progressValue) {
        // Only a value greater than the tick count is shown. With countDown at 5, setProgress(3)
        // is ignored, while setProgress(10) stops the timer and shows 10. countDown then stays
        // fixed, so each later value must still be greater than it.
        if(progressValue>countDown) {
            stopCountDown();
            horizontalProgressBarWithNumber.setProgress(progressValue);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        ButterKnife.bind(this);
        tv_title.setText(title);
        initWindow();

    }


    private void initWindow() {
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


    @Override
    public void onBackPressed() {
        // Back only stops the timer. The dialog stays open because super is not called.
        stopCountDown();
    }
}
