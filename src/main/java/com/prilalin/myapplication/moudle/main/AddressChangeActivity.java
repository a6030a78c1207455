/*
 * Shows a dialog-style screen comparing the detected current location with the saved home address,
 * both taken from the launching intent's extras. Opening it also fires an asynchronous request to
 * a location-tip endpoint. Cancel only closes the screen; apply first opens ChangeAddressActivity
 * when the translate extra was true, then closes.
 */
package com.prilalin.myapplication.moudle.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.mine.ChangeAddressActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressChangeActivity extends Activity {

    @BindView(R.id.tv_value)
    TextView tv_value;

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;

    private String current;
    private String address;
    /**
     * The initial true is overwritten in onCreate, and a missing extra yields false, so apply then
     * just closes the screen.
     */
    boolean translate = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_change_dialog);
        ButterKnife.bind(this);
        current = getIntent().getStringExtra("current");
        address = getIntent().getStringExtra("address");
        translate =  getIntent().getBooleanExtra("translate",false);
        // A missing current or address extra is concatenated into the message as the text null.
        tv_value.setText("师傅：检测到您当前的位置在（" + current+"),系统会根据您填写的常住地址（"+address+")进行推单。是否需要修改常住地址？");

        final String URL = "master/location/tip";
        // The request is sent with an empty parameter map; neither callback updates the screen,
        // and a JSON parse error is only printed.
        RequestManager.getInstance(this).requestAsyn(URL, 1, new HashMap<>(), new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    jsonObject.optInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(final String errorMsg) {
            }
        });
    }

    @OnClick(R.id.bt_cancel)
    void close(View view) {
        if (AntiShakeUtils.isInvalidClick(view))return;
        finish();
    }

    @OnClick(R.id.bt_apply)
    void to_change(View view) {
        if (AntiShakeUtils.isInvalidClick(view))return;
        if (translate){
            Intent intent = new Intent(this, ChangeAddressActivity.class);
            startActivity(intent);
        }
        // finish runs on both paths, so ChangeAddressActivity starts while this screen closes
        // behind it.
        finish();
    }
}
