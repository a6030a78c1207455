/*
 * Lets the user write a reply to an evaluation, whose id comes from the "evaluation" intent extra.
 * The activity is its own TextWatcher: each edit shows the trimmed length as "n/50" and enables
 * submit only when that length is above zero. Commit needs at least five trimmed characters. It
 * then disables the button while the request runs and sends the evaluation id with the trimmed
 * text. A code of 200 shows success, posts an EventBus message of type 26 and finishes. Both
 * callbacks turn the button back on. The soft keyboard is hidden on back, on destroy and after a
 * success callback.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StatusBarNewUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.et_reply)
    EditText et_reply;
    @BindView(R.id.bt_commit_reply)
    Button bt_commit_reply;
    @BindView(R.id.tv_count)
    TextView tv_count;//计数

    /**
     * Only passes through to the superclass. The screen's own setup happens in onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {

        setContentView(R.layout.reply_activity);
        ButterKnife.bind(this);

        initView();
        initData();

    }
    private void initView(){
        StatusBarNewUtil.setColor(this, Color.parseColor("#FFFFFF"));
        StatusBarNewUtil.setDarkMode(this);

        save_que.setVisibility(View.GONE);
        title.setText("回复评价");
        et_reply.addTextChangedListener(this);
        // Submit starts disabled until afterTextChanged sees non-blank text.
        bt_commit_reply.setEnabled(false);
        bt_commit_reply.setBackgroundResource(R.drawable.bt_unuse);
    }
    /**
     * Evaluation id from the intent, or -1 when the extra is missing; it is sent as is.
     */
    int evaluation;//评价id
    private void initData(){

        evaluation=getIntent().getIntExtra("evaluation",-1);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the superclass tears the activity down.
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_reply);
        super.onDestroy();
    }

    @OnClick(R.id.bt_commit_reply)
    void commit_reply(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // The check uses the trimmed text. For example, "  abcd " trims to 4 characters and is
            // rejected with a toast. Only the lower bound of 5 is checked here.
            if (et_reply.getText().toString().trim().length()<5){
                Toast.makeText(this,"请输入5~50个字的回复内容",Toast.LENGTH_SHORT).show();
            }else {
                // Disabling the button before the request stops a second tap from sending a
                // duplicate reply while the first is still pending.
                bt_commit_reply.setBackgroundResource(R.drawable.bt_unuse);
                bt_commit_reply.setEnabled(false);
                String URL="evaluate/reply";
                HashMap<String,Object>hashMap=new HashMap();
                hashMap.put("evaluation",evaluation);
                hashMap.put("content",et_reply.getText().toString().trim());
                RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap,new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            // The button is turned back on whatever code the server returns, so a
                            // rejected reply can be retried.
                            bt_commit_reply.setBackgroundResource(R.drawable.bt_use);
                            bt_commit_reply.setEnabled(true);
                            JSONObject jsonObject=new JSONObject(result.toString());
                            int code=jsonObject.optInt("code");
                            if (code==200){
                                Toast.makeText(ReplyActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                EventBusMessage msg=new EventBusMessage();
                                msg.setType(26);
                                EventBus.getDefault().post(msg);
                                finish();
                            }else{
                                String message=jsonObject.optString("message");
                                // Shows the server's message for any code other than 200, using
                                // the application context.
                                Toast.makeText(getApplication(),message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            // Runs on every path through the success callback, including a JSON
                            // parse failure, so the keyboard is always hidden there.
                            PrilalinApp.getApplication().hideSoftInputFromWindow(ReplyActivity.this,et_reply);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A failed request only restores the button; no message is shown.
                        bt_commit_reply.setBackgroundResource(R.drawable.bt_use);
                        bt_commit_reply.setEnabled(true);
                    }
                });

            }

        }
    }


    @OnClick(R.id.lay_back)
    void back(){
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_reply);
        finish();
    }

    /**
     * 用于输入回复框
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count uses trimmed text, so "  ab  " shows "2/50", and text made only of spaces
        // counts as empty and disables submit.
        if (et_reply.getText().toString().trim().length()>0){
            tv_count.setText(et_reply.getText().toString().trim().length()+"/50");
            bt_commit_reply.setEnabled(true);
            bt_commit_reply.setBackgroundResource(R.drawable.bt_use);
        }else {
            tv_count.setText("0/50");
            bt_commit_reply.setEnabled(false);
            bt_commit_reply.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
