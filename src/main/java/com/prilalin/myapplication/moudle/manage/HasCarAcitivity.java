/*
 * Lets the user mark whether they have a vehicle. The screen starts from the "hasCar" intent
 * extra, which defaults to false. Each tap on either row updates the check marks and at once
 * submits the choice to "business/profile/submit". On a 200 response, it posts an EventBusMessage
 * of type 13 carrying the boolean and closes; otherwise it stays open and shows a toast.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 师傅是否有车
 *
 */
public class HasCarAcitivity extends BaseActivity {
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.iv_select1)
    ImageView iv_select1;
    @BindView(R.id.iv_select2)
    ImageView iv_select2;

    /**
     * The single source for both the check marks and the submitted value.
     */
    boolean hasCar = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.has_car_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.has_car));
        hasCar = getIntent().getBooleanExtra("hasCar", false);
        refreshCarStatus();
    }

    @OnClick({R.id.rv1, R.id.rv2})
    void choose(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // rv1 means having a vehicle and rv2 means not having one. Any other id leaves the value
        // unchanged but still redraws and submits.
        switch (v.getId()) {
            case R.id.rv1:
                hasCar = true;
                break;
            case R.id.rv2:
                hasCar = false;
                break;
            default:
                break;
        }
        refreshCarStatus();
        store();

    }

    private void refreshCarStatus() {
        // Exactly one of the two check marks is visible for either value.
        if (hasCar) {
            iv_select1.setVisibility(View.VISIBLE);
            iv_select2.setVisibility(View.GONE);
        } else {
            iv_select1.setVisibility(View.GONE);
            iv_select2.setVisibility(View.VISIBLE);
        }
    }

    private void store() {
        HashMap<String, Object> params = new HashMap<>();
        // Sent as 1 for true and 0 for false; for example, tapping rv1 sends truckState 1.
        params.put("truckState", hasCar ? 1 : 0);
        String URL = "business/profile/submit";
        RequestManager.getInstance(this).requestAsyn(URL,
                1, params, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // A missing "code" reads as 0 through optInt, so it takes the error
                            // branch and shows the server message.
                            if (jsonObject.optInt("code") == 200) {
                                //store data on server ok
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(13);
                                // hasCar is read when the response arrives, so a second tap before
                                // then makes the event carry the newer choice.
                                eventBusMessage.setObject(hasCar);
                                EventBus.getDefault().post(eventBusMessage);
                                finish();

                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(HasCarAcitivity.this, message, Toast
                                        .LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON only prints the stack trace; no toast
                            // appears and the screen stays open.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(HasCarAcitivity.this, errorMsg, Toast
                                .LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
