/*
 * Explains to the user, with a message chosen by type, why an order can no longer be quoted, and
 * offers one button that returns to MainActivity. The button starts MainActivity, posts an
 * EventBusMessage of type 32 on the default EventBus and dismisses. The back key instead dismisses
 * and finishes the host activity. Outside taps are ignored, so these are the two exits this class
 * sets up.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class QuoteMessageDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.bt_apply)
    Button bt_apply;

    private Window window = null;
    private BaseActivity baseActivity;
    private int type;

    public QuoteMessageDialog(BaseActivity baseActivity, int theme, int type) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_message_dialog);
        ButterKnife.bind(this);
        // The window is sized before the text is chosen; because it wraps its content, its final
        // size follows the message when it is laid out.
        initWindow();
        // Types 1 to 5 each set a message, and 2, 4 and 5 share the same text. Any other value
        // leaves the text from the layout.
        switch (type){

            case 1:
                tv_detail.setText("师傅，您来迟了，该订单已被其他师傅接走，请留意短信和App通知，及时报价哦~");
                break;
            case 2:
                tv_detail.setText("师傅您来迟了，该订单已关闭，下次有订单会通过短信和App通知您，请留意~");
                break;
            case 3:
                tv_detail.setText("师傅，该订单您已报价，可到【首页】—【报价记录】中查看结果");
                break;
            case 4:
                tv_detail.setText("师傅您来迟了，该订单已关闭，下次有订单会通过短信和App通知您，请留意~");
                break;
            case 5:
                tv_detail.setText("师傅您来迟了，该订单已关闭，下次有订单会通过短信和App通知您，请留意~");
                break;

        }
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
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        //到首页的报价页面
        Intent intent2=new Intent(baseActivity, MainActivity.class);
        baseActivity.startActivity(intent2);
        EventBusMessage eventBusMessage=new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
        dismiss();
    }

    /**
     * Replaces the default back handling, which would only cancel the dialog.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        // Finishing the host activity means backing out of this dialog also leaves the screen that
        // opened it.
        baseActivity.finish();
    }
}
