/*
 * Lets the user pick one of three fixed reasons for declining a demand, optionally add a remark,
 * and post the refusal to the server. onCreateTwo binds the views, reads the demand id from the
 * intent and starts with submit disabled. Tapping a reason row records a number from 1 to 3 and
 * enables submit. Submit turns that number into a fixed reason text and sends it with the demand
 * id and trimmed remark. A response code of 200 closes the screen and posts an EventBus message of
 * type 61; any other response shows a message.
 */
package com.prilalin.myapplication.moudle.order;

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

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RefuseResonActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.bt_submit)
    Button bt_submit;
     @BindView(R.id.rv1)
     RelativeLayout rv1;
      @BindView(R.id.rv2)
      RelativeLayout rv2;
       @BindView(R.id.rv3)
       RelativeLayout rv3;
        @BindView(R.id.et_content)
        EditText et_content;
    /**
     * Selected reason: 0 means none, and 1 to 3 match rows rv1 to rv3. Submit is only enabled
     * after choose has set one of these.
     */
    int reason=0;
    /**
     * Demand id from the intent, or -1 when the extra is absent; it is sent to the server
     * unchanged.
     */
    int demand=-1;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.refuse_reson_activity);
        setStatusBar(getStatusBarColor());
        // Binding must happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        demand=getIntent().getIntExtra("demand",-1);
    }

    public void initView(){
        save_que.setVisibility(View.GONE);
        title.setText("选择无法服务的原因");
        bt_submit.setBackgroundResource(R.drawable.bt_unuse);
        bt_submit.setEnabled(false);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns and does not cut the text. Each edit that leaves the length at
                // 50 or more shows the toast again.
                if (s.toString().length()>=50){
                    Toast.makeText(RefuseResonActivity.this,"已达到50个字",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    @OnClick({R.id.rv1,R.id.rv2,R.id.rv3})
    void choose(View view){
        // Taps that AntiShakeUtils reports as invalid are ignored, so nothing changes for them.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // All three icons are cleared first, so after the switch only the tapped row shows as
            // selected.
            reason=0;
            iv1.setImageResource(R.drawable.r_unselect);
            iv2.setImageResource(R.drawable.r_unselect);
            iv3.setImageResource(R.drawable.r_unselect);
            switch (view.getId()){
                case R.id.rv1:
                    reason=1;
                    iv1.setImageResource(R.drawable.r_select);
                    break;
                case R.id.rv2:
                    reason=2;
                    iv2.setImageResource(R.drawable.r_select);
                    break;
                case R.id.rv3:
                    reason=3;
                    iv3.setImageResource(R.drawable.r_select);
                    break;
            }
            // No code path disables submit again, so once any reason is chosen it stays enabled.
            bt_submit.setBackgroundResource(R.drawable.bt_use);
            bt_submit.setEnabled(true);
        }
    }


    @OnClick(R.id.bt_submit)
    void submit(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            refuse_enroll_demand();
        }
    }

    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    /**
     * Maps reason to its text before building the request. If reason were outside 1 to 3,
     * reasonStr would keep its previous value, which starts as null.
     */
    public void refuse_enroll_demand(){
        switch (reason){
            case 1:
                reasonStr="距离太远";
                break;
            case 2:
                reasonStr="时间冲突，无法在客户期望上门时间服务";
                break;
            case 3:
                reasonStr="其他";
                break;
        }
        String URL="demand/reject";
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("demand",demand);
        hashMap.put("reason",reasonStr);
        hashMap.put("remark",et_content.getText().toString().trim());
        // Sends the demand id, reason text and trimmed remark to "demand/reject". The result comes
        // back through the callback below.
        RequestManager.getInstance(this).requestAsyn(URL, 1,hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        //设置成功
                        finish();
                        // finish() does not end this method, so the type-61 message is still
                        // posted after the screen starts closing.
                        EventBusMessage msg=new EventBusMessage();
                        msg.setType(61);
                        EventBus.getDefault().post(msg);
                    }else{
                        String message=jsonObject.optString("message");
                        Toast.makeText(RefuseResonActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response body that is not valid JSON shows a generic submit-failed toast.
                    Toast.makeText(RefuseResonActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(RefuseResonActivity.this,errorMsg,Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Holds the text of the last submitted reason. It is set only in refuse_enroll_demand.
     */
    String reasonStr;
}
