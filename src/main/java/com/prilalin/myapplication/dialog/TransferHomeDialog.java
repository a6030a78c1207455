/*
 * Shows one shared, bottom-anchored upgrade notice whose body text depends on a count of remaining
 * orders. A tap on the upload button opens a download page through a view intent. getInstance
 * hands out a single static instance, created lazily under a class lock. clearDialog drops that
 * instance, so the next getInstance call builds a new dialog tied to the activity passed then.
 * setTotal may be called before or after creation, because the value is kept in a field and
 * onCreate applies it again once the views are bound.
 */
package com.prilalin.myapplication.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class TransferHomeDialog extends Dialog {

    private Activity baseActivity;

    @BindView(R.id.rv_close)
    RelativeLayout rv_close;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private Window window = null;

    public TransferHomeDialog(Activity baseActivity) {
        super(baseActivity, R.style.dialog_advertice);
        this.baseActivity = baseActivity;
    }

    private static TransferHomeDialog transferHomeDialog = null;

    /**
     * The activity argument is used only when no instance exists. Later calls return the existing
     * dialog, even if a different activity is passed.
     */
    public static TransferHomeDialog getInstance(Activity baseActivity) {

        if (transferHomeDialog == null) {
            synchronized (TransferHomeDialog.class) {
                if (transferHomeDialog == null) {
                    transferHomeDialog = new TransferHomeDialog(baseActivity);
                }
            }
        }

        return transferHomeDialog;
    }

    public void clearDialog() {
        transferHomeDialog = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_home_dialog);
        ButterKnife.bind(this);
        initWindow();

        setTotal(total);

    }

    int total = 0;

    /**
     * Before onCreate, tv_content is null, so only the field is updated. After onCreate, the text
     * change is posted to the view's message queue. A total of 0 gives the plain text. Any other
     * value, negatives included, gives the text with the highlighted phrase.
     */
    public void setTotal(int total) {
        this.total = total;
        if (tv_content != null) {
            tv_content.post(new Runnable() {
                @Override
                public void run() {
                    if (total == 0) {
                        tv_content.setText("《接单易家庭版》已升级为《万师傅师傅版》APP，升级后家庭版所有订单将在新APP中推单，请师傅尽快完成下载");
                    } else {
                        String value = "《接单易家庭版》已升级为《万师傅师傅版》APP，升级后家庭版所有订单将在新APP中推单，请 完成全部订单 后下载升级";

                        // highlight the "完成全部订单" part
                        SpannableStringBuilder style = new SpannableStringBuilder(value);
                        // Both offsets count back from the end of value. For a length n, the span
                        // covers characters n-12 up to but not including n-6, which is six
                        // characters. Any edit to the tail of the string moves the highlight.
                        style.setSpan(new BackgroundColorSpan(Color.parseColor("#E3F2F6")), value.length() - 12, value.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_content.setText(style);
                    }
                }
            });


        }
    }


    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Anchored to the bottom edge, unlike the centered notices, and touches outside do not
        // close it.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.rv_close)
    void close(View v) {
        this.dismiss();
    }

    @OnClick(R.id.tv_upload)
    void upload(View v) {

        // The page opens, and the dialog closes, only when AntiShakeUtils.isInvalidClick returns
        // false for this view; otherwise the tap does nothing.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example/app")));
            this.dismiss();
        }

    }

}
