/*
 * Lets the user enter a staff count and submit it to the server under the key "staffs". Setup
 * inflates the layout, binds the views, prepares a loading dialog and pre-fills the field from the
 * "count" intent extra. The activity watches its own field, so the commit button is usable only
 * while the trimmed text is non-empty. A reply with code 200 broadcasts the new value through
 * EventBus and closes the screen; any other code shows the server's message.
 */
package com.prilalin.myapplication.moudle.manage;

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
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamCountActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    /**
     * Shown while a submit is in flight and cancelled in both callbacks, whatever the outcome.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.team_count_activity);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在保存");
        // initView must run before the pre-fill: it registers the text watcher, so the setText
        // below fires afterTextChanged and enables the button for a non-empty extra such as "12".
        initView();
        count = getIntent().getStringExtra("count");
        if (count != null) {
            et_count.setText(count);
            // Puts the cursor after the pre-filled text, e.g. index 2 for "12".
            et_count.setSelection(count.length());
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.service_count));
        // Starts disabled; afterTextChanged is the only place that enables it again.
        bt_commit.setEnabled(false);
        et_count.addTextChangedListener(this);
    }


    @OnClick(R.id.bt_commit)
    void store(View view) {
        // Clicks that AntiShakeUtils reports as invalid are ignored entirely, with no request and
        // no dialog.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            loadingDialog.show();
            HashMap<String, Object> reqMap = new HashMap<>();
            // The trimmed text is sent as is; no numeric check happens here, so any non-blank text
            // is accepted.
            reqMap.put("staffs", et_count.getText().toString().trim());
            String URL = "business/profile/submit";
            RequestManager.getInstance(this).requestAsyn(URL, 1, reqMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    try {
                        // If the reply is not valid JSON, the catch below only logs it; the dialog
                        // is already cancelled and the screen stays open with no message.
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // optInt yields 0 when "code" is missing, so such replies take the error
                        // branch.
                        if (jsonObject.optInt("code") == 200) {
                            EventBusMessage busMessage = new EventBusMessage();
                            // Receivers get type 12 with the trimmed text, read again from the
                            // field when the reply arrives.
                            busMessage.setType(12);
                            busMessage.setObject(et_count.getText().toString().trim());
                            EventBus.getDefault().post(busMessage);
                            finish();
                        } else {
                            String str = jsonObject.optString("message");
                            Toast.makeText(TeamCountActivity.this, str, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }

                }
            });
        }
    }

    /**
     * Value of the "count" extra, null when the caller supplied none; used only to pre-fill the
     * field.
     */
    String count;



    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Blank input such as "   " trims to length 0 and disables the button with the bt_unuse
        // background; "5" enables it with bt_use.
        if (et_count.getText().toString().trim().length() > 0) {
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
