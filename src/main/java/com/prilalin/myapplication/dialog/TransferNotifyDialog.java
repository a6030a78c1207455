/*
 * Shows a centered notice made of eight text blocks about an app upgrade, followed by a
 * question-and-answer list. setValue fills these blocks from an app name and a date string. The
 * layout is set and the views are bound in onCreate, so setValue must be called after the dialog
 * is shown. The cancel button and the back key both just dismiss the dialog. The host activity
 * stays open, and touches outside do not close the dialog.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class TransferNotifyDialog extends Dialog {

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;


    private Window window = null;
    private ButtonListener2 listener;
    private BaseActivity baseActivity;

    public TransferNotifyDialog(BaseActivity baseActivity, int theme, ButtonListener2 buttonListener2) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = buttonListener2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_notify_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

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
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
    }

    /**
     * appName appears in every block except tv_3 and tv_4. dataValue appears only in tv_1 and
     * tv_3, and tv_4 holds fixed text that ignores both arguments. The arguments are concatenated
     * as they are, so a null shows up as the literal text null.
     */
    public void setValue(String appName, String dataValue) {
        tv_1.setText(
                "《接单易家庭版》将于" + dataValue + "升级为《" + appName + "》app，为保障您的接单权益和奖励权益同步升级，平台将同步您已缴纳的诚信保证金迁移至《" + appName + "》app中，" + "在《接单易家庭版》未停用前，您将同时在两端app中享有双重保证金师傅权益。");

        tv_2.setText(
                "升级成《" + appName + "》可在新app-我的-钱包余额查看诚信保证金的缴纳情况及金额，《" + appName + "》也支持诚信保证金退还功能。");

        tv_3.setText(
                "同时，" + dataValue + "后《接单易家庭版》将不再开放诚信保证金缴纳通道。"
        );

        tv_4.setText("万师傅平台\n" + "2021年7月18日");

        // Each of tv_5 to tv_8 puts a question and its answer on separate lines, split by a
        // newline.
        tv_5.setText("问：《接单易家庭版》还有未完成订单，该怎么办？ \n答：《接单易家庭版》继续正常使用，师傅尽快完成所有服务中订单，同时下载《" + appName + "》进行接单。");

        tv_6.setText("问：《" + appName + "》app在哪里下载？ \n答：您可以通过以下方式下载：①在手机应用市场搜索《" + appName +
                "》并下载；②关注公众号【万师傅接单易家庭版】获取下载链接；③在《接单易家庭版》app中通过指引链接下载；下载后可使用家庭版原账号直接登录。");

        tv_7.setText("问：升级成《" + appName + "》，如何退还诚信保证金？ \n答：升级成《" + appName + "》，可在新app-我的-钱包余额查看诚信保证金的缴纳情况及金额，《" + appName + "》也支持诚信保证金退还功能。");

        tv_8.setText("问：升级成《" + appName + "》，我在原享有诚信保证金师傅权益（减免信息服务费，保证金师傅标签等等）会取消吗？ \n答：不会取消，升级后师傅将在《" + appName + "》和《接单易家庭版》享有双重诚信保证金师傅权益，仅在《接单易家庭版》不显示缴纳情况。");
    }

    /**
     * Closes the dialog only; the back key does the same through onBackPressed.
     */
    @OnClick(R.id.bt_cancel)
    void finish() {
        this.dismiss();
    }

}
