/*
 * Deposit refund application screen: the user picks one of four reasons, types a remark, and
 * submits through a confirmation dialog. The reason rows set the shared reason index and move a
 * single check mark. A text watcher on the remark keeps the counter and the submit button's
 * enabled state matched to the trimmed text. Only the confirm dialog's popId 0 shows the loading
 * dialog and sends reason text plus remark to the refund endpoint; the callbacks then dismiss it
 * and show either a success dialog or the server's message.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.DepositBackDialog;
import com.prilalin.myapplication.dialog.DepositBackSuccessDialog;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订金退还申请
 */

public class CashBackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.bt_commit)
    Button bt_commit;

    /**
     * Selected reason index, 0 to 3, matching rows rv1 to rv4. It starts at 0, so the first reason
     * is sent if the user never taps a row; the submit callback maps it to reason text.
     */
    private int reason = 0;
    /**
     * Created once in initView and shared by the submit request's success and failure callbacks,
     * which both dismiss it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only delegates; layout and binding are done in onCreateTwo instead.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.cash_back_activity);
        // Binding must follow setContentView so the annotated views exist, and initView must
        // follow binding because it uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("退还原因");
        // The activity itself is the watcher, so afterTextChanged below drives the counter and
        // button on every edit.
        et_message.addTextChangedListener(this);
        // The button starts disabled because the remark starts empty; afterTextChanged enables it
        // once the trimmed text is non-empty.
        bt_commit.setEnabled(false);
        bt_commit.setBackgroundResource(R.drawable.bt_unuse);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在退还");
    }

    /**
     * 选择退还原因
     */
    @OnClick({R.id.rv1, R.id.rv2, R.id.rv3, R.id.rv4})
    void chooseReason(View view) {
        // Rapid repeat taps flagged by AntiShakeUtils are dropped before any state changes.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        int id = view.getId();
        // All four marks are hidden and the index reset first, so at most one mark ends visible;
        // tapping rv3, for example, leaves only iv3 shown and reason set to 2.
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        reason = 0;
        switch (id) {
            case R.id.rv1:
                iv1.setVisibility(View.VISIBLE);
                reason = 0;
                break;
            case R.id.rv2:
                iv2.setVisibility(View.VISIBLE);
                reason = 1;
                break;
            case R.id.rv3:
                iv3.setVisibility(View.VISIBLE);
                reason = 2;
                break;
            case R.id.rv4:
                iv4.setVisibility(View.VISIBLE);
                reason = 3;
                break;
        }
    }


    /**
     * Nothing is sent here: the dialog's listener sends the request only for popId 0, and any
     * other popId ends without a request.
     */
    @OnClick(R.id.bt_commit)
    void submit_applay(View view) {
        //提交订金退还申请
        DepositBackDialog depositBackDialog = new DepositBackDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    //提交信息
                    loadingDialog.show();
                    HashMap<String, Object> map = new HashMap<>();
                    // Turns the stored index into the reason text the server receives;
                    // chooseReason only ever sets 0 to 3, so one case always matches.
                    switch (reason) {
                        case 0:
                            map.put("reason", "长时间接不到订单，不想入驻了");
                            break;
                        case 1:
                            map.put("reason", "有急事需要使用资金");
                            break;
                        case 2:
                            map.put("reason", "平台规则和流程不合理，对平台失望");
                            break;
                        case 3:
                            map.put("reason", "其它原因");
                            break;
                    }
                    // Sent trimmed, matching the trimmed length the watcher checks before enabling
                    // the button.
                    map.put("remark", et_message.getText().toString().trim());
                    String URL = "deposit/refund/apply";
                    // Asynchronous call with request type 1 to the refund endpoint; the loading
                    // dialog stays up until one of the two callbacks below dismisses it.
                    RequestManager.getInstance(CashBackActivity.this).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            // Guarded so a dialog that is already closed is not dismissed again.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // optInt yields 0 when code is missing, which falls into the error
                                // branch.
                                int code = jsonObject.optInt("code");
                                if (code == 200) {//成功
                                    //提交成功的提示
                                    DepositBackSuccessDialog depositBackSuccessDialog = new DepositBackSuccessDialog(CashBackActivity.this, R.style.dialog_advertice);
                                    depositBackSuccessDialog.show();

                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(CashBackActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A response that is not JSON is only logged; the loading dialog
                                // has already been dismissed above.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // On failure the dialog is dismissed and no message is shown to the
                            // user.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        depositBackDialog.show();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Count and enablement both use trimmed text, so whitespace alone keeps the button
        // disabled; typing "  ok " shows 2/150 and enables it.
        String code = et_message.getText().toString().trim();
        if (code.length() > 0) {
            tv_count.setText(et_message.getText().toString().trim().length() + "/150");
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        } else {
            tv_count.setText("0/150");
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
