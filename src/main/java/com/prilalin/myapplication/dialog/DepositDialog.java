/*
 * Shows a prompt to pay a deposit, with a fixed percentage in a sentence at first, then asks the
 * server for platform settings. If an entry with key "caution.money.ratio" comes back with a
 * non-empty value, the sentence is rebuilt with that value. The percentage gets a colour span in
 * both versions, but only the first, fixed version also has an AbsoluteSizeSpan. The deposit
 * button opens DepositActivity, the close icon dismisses, and unlike the other dialogs in this
 * package it can be closed by tapping outside.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.manage.DepositActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.bt_to_deposit)
    Button bt_to_deposit;
    @BindView(R.id.tv_pesent)
    TextView tv_pesent;

    public DepositDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.deposit_dialog);
        ButterKnife.bind(this);
        initWindow();
        // Placeholder text until the server answers; indices 2 to 8 cover "86.12%" after the two
        // leading characters, so both spans style exactly the number and its percent sign.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("超过86.12%的师傅已缴纳");
        ForegroundColorSpan mColorSpanOne = new ForegroundColorSpan(Color.parseColor("#e5be72"));
        spannableStringBuilder.setSpan(mColorSpanOne, 2, 8,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The single-argument AbsoluteSizeSpan constructor takes the size in pixels, so this is 30
        // px.
        AbsoluteSizeSpan mSpanSizeOne = new AbsoluteSizeSpan(30);
        spannableStringBuilder.setSpan(mSpanSizeOne, 2, 8,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pesent.setText(spannableStringBuilder);
        // Runs after the placeholder is set, so the fixed text stays if the request fails or
        // returns no matching key.
        get_deposit_ratio();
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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    //去缴纳押金
    @OnClick(R.id.bt_to_deposit)
    void to_deposit() {
        Intent i = new Intent(baseActivity, DepositActivity.class);
        baseActivity.startActivity(i);
        dismiss();
    }

    /**
     * Posts os, app version and env to "config/platform" and scans the returned "data" array for
     * the "caution.money.ratio" entry; the argument 1 is passed to RequestManager.requestAsyn as
     * it stands.
     */
    public void get_deposit_ratio() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("os", "android");
        hashMap.put("ver", PrilalinApp.getAppVersionName(baseActivity));
        hashMap.put("env", PrilalinApp.env);
        String URL = "config/platform";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    // Any code other than 200 shows the server's "message" as a toast and leaves
                    // the text unchanged.
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // data is read as a string and parsed again; if it is missing or not an
                        // array, JSONException is thrown and caught below, and the text is left as
                        // it was.
                        JSONArray jsonArray = new JSONArray(data);
                        SystemParamsModel systemParamsModel=new SystemParamsModel();
                        for (int i = 0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.optJSONObject(i);
                            // Only the first matching entry is used, because the return ends the
                            // scan.
                            if ("caution.money.ratio".equals(object.optString("key"))) {
                                systemParamsModel.setKey("caution.money.ratio");
                                systemParamsModel.setValue(object.optString("value"));
                                // An empty value keeps the placeholder.
                                if(systemParamsModel!=null&& !"".equals(systemParamsModel.getValue())){
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("超过"+systemParamsModel.getValue()+"%的师傅已缴纳");
                                    ForegroundColorSpan mColorSpanOne = new ForegroundColorSpan(Color.parseColor("#e5be72"));
                                    // The text after the number, "%的师傅已缴纳", is seven characters
                                    // long, so length minus 6 ends the span just after the percent
                                    // sign; for example, value "90" gives length 11 and a span
                                    // from 2 to 5 that covers "90%".
                                    spannableStringBuilder.setSpan(mColorSpanOne, 2, spannableStringBuilder.length()-6,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    tv_pesent.setText(spannableStringBuilder);
                                }
                                return;
                            }
                        }
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(baseActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    @OnClick(R.id.iv_delete)
    void close() {
        dismiss();
    }

}
