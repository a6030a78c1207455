/*
 * Asks the merchant to make a service promise. The confirm button asks the server whether the
 * promise rules have been viewed, opens ServicePromiseNewActivity or ServicePromiseNoticeActivity
 * to match, and then closes. The close area just dismisses. A non-200 reply shows the server's
 * message and keeps the dialog open, and so does a failed request or a body that cannot be parsed.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNewActivity;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNoticeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NoPromiseDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;
    @BindView(R.id.bt_authen)
    Button bt_authen;
    private Window window = null;
    private BaseActivity baseActivity;
    public NoPromiseDialog(BaseActivity context, int themeResId) {
        super(context,themeResId);
        this.baseActivity=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_promise_dialog);
        ButterKnife.bind(this);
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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    //商户承诺
    @OnClick(R.id.bt_authen)
    void to_service_promise(){
        String URL="business/promise/config";
        // The answer arrives later through ReqCallBack, so a tap has no effect until the server
        // replies.
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object resultMsg) {
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // When data is missing, optString returns "", and parsing that string
                        // throws JSONException. The catch below logs it, nothing opens, and the
                        // dialog stays up.
                        String data = jsonObject.optString("data");
                        if (data != null) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            // A missing or false viewed sends the user to the rules page first.
                            boolean viewed = jsonObject1.optBoolean("viewed");
                            if(viewed){
                                //已查看过规则，直接进入服务承诺页
                                Intent intent = new Intent(baseActivity, ServicePromiseNewActivity.class);
                                // Both branches start their page on the host activity before
                                // dismissing.
                                baseActivity.startActivity(intent);
                                dismiss();
                            }else{
                                //未查看过规则，先看规则
                                Intent intent = new Intent(baseActivity, ServicePromiseNoticeActivity.class);
                                baseActivity.startActivity(intent);
                                dismiss();
                            }
                        }

                    }else{
                        String message=jsonObject.optString("message");
                        Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // A failed request does nothing: the dialog stays open and no message is shown.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });


    }


    @OnClick(R.id.rv_delete)
    void close(){
     // Closes without sending any request.
     dismiss();
    }


}
