/*
 * Collects a free-text reason why an order's time cannot be set and sends it to the server.
 * onCreateTwo inflates the layout, binds the views, reads the order id from the intent and
 * prepares the screen. The activity is itself the TextWatcher that enables the commit button once
 * the trimmed reply is longer than four characters. A click on that button runs submit, which
 * posts the order and reason and, when the response code is 200, posts an EventBusMessage before
 * closing.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class NoTimeActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_commit_reply)
    Button bt_commit_reply;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_reply)
    EditText et_reply;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    /**
     * Order id from the intent extra; it stays -1 when the extra is absent, and submit treats that
     * as an unknown order.
     */
    int order = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.no_time_activity);
        ButterKnife.bind(this);
        order = getIntent().getIntExtra("order", -1);
        // initView touches bound views, so it has to follow ButterKnife.bind.
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("无法确定时间");
        et_reply.addTextChangedListener(this);
        // The button starts disabled with the unused background because an empty reply fails the
        // length check in afterTextChanged.
        bt_commit_reply.setEnabled(false);
        bt_commit_reply.setBackgroundResource(R.drawable.bt_unuse);
    }

    @OnClick(R.id.bt_commit_reply)
    void save(View v) {
        // submit runs only when AntiShakeUtils.isInvalidClick returns false for this view.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            submit();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Uses the trimmed length, so leading and trailing spaces do not count. "  abcd  " gives
        // 4, shows 4/200 and keeps the button disabled, while "abcde" gives 5 and enables it.
        if (et_reply.getText().toString().trim().length() > 4) {
            tv_count.setText(et_reply.getText().toString().trim().length() + "/200");
            bt_commit_reply.setEnabled(true);
            bt_commit_reply.setBackgroundResource(R.drawable.bt_use);
        } else {
            tv_count.setText(et_reply.getText().toString().trim().length() + "/200");
            bt_commit_reply.setEnabled(false);
            bt_commit_reply.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    private void submit() {
        // -1 means no order extra arrived, so nothing is sent.
        if (order == -1) {
            Toast.makeText(getApplication(), "未知订单信息", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("order", order);
            hashMap.put("reserveReason", et_reply.getText().toString().trim());
            String URL = "order/reserve/unknown";
            // Request mode 1 is passed together with the map of order and reserveReason to the
            // order/reserve/unknown path.
            RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // optInt returns 0 when code is missing, so such a reply takes the message
                        // branch.
                        if (jsonObject.optInt("code") == 200) {
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(39);
                            EventBus.getDefault().post(eventBusMessage);
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The activity closes after any success callback, whether the code was
                        // 200, another code, or the body was not valid JSON.
                        finish();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // On a failed request the activity stays open and keeps the typed reason for
                    // another attempt.
                    Toast.makeText(getApplication(), "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
