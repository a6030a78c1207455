/*
 * Entry screen for the exam. It fetches exam settings from /examine/config and stores them in the
 * ExamSettingInfo singleton. It then fills in the rules text and duration and enables the start
 * button. The button stays disabled, with the bt_unuse background, from initView until refresh
 * runs, so ExamActivity, which reads the timeout from ExamSettingInfo, opens from here only after
 * settings are stored. EventBus registration in onCreateTwo, paired with onDestroy, lets event
 * type 54 close this screen.
 */
package com.prilalin.myapplication.moudle.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ExamSettingInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamHomeActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_exame)
    Button bt_exame;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.exam_home_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("业务规则考试");

        // The start button stays disabled until the settings arrive; enableButton later restores
        // both the enabled state and the background.
        bt_exame.setEnabled(false);
        bt_exame.setBackgroundResource(R.drawable.bt_unuse);
    }


    private void initData() {

        //获取考试时间规则，设置到对象中去
        get_exam_settings();

    }

    //获取到远程配置后，让按钮可点击
    public void enableButton() {
        bt_exame.setEnabled(true);

        bt_exame.setBackgroundResource(R.drawable.bt_use);

    }

    @OnClick(R.id.bt_exame)
    void exam(View view) {

        if (!AntiShakeUtils.isInvalidClick(view)) {
            //开启考试
            Intent intent = new Intent(this, ExamActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    private void get_exam_settings() {
        String URL = "/examine/config";
        //url 类型 params
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A code other than 200 shows the server's message. A JSONException is
                    // printed. In both cases the button stays disabled.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // optString gives an empty string for a missing key and the text null for
                        // a JSON null, so both are checked. In either case nothing is stored and
                        // the button stays disabled.
                        if (null != data && !"".equals(data) && !"null".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            // Any missing key reads as 0 through optInt.
                            int required = jsonObject1.optInt("required");//必答题
                            int random = jsonObject1.optInt("random");//随机答题
                            int score = jsonObject1.optInt("score");//试题分数
                            int accept = jsonObject1.optInt("accept");//及格分数
                            int timeout = jsonObject1.optInt("timeout");//考试时长
                            ExamSettingInfo.getInstance().setRequired(required);
                            ExamSettingInfo.getInstance().setRandom(random);
                            ExamSettingInfo.getInstance().setScore(score);
                            ExamSettingInfo.getInstance().setAccept(accept);
                            ExamSettingInfo.getInstance().setTimeout(timeout);
                            // refresh reads the five values back from ExamSettingInfo, so it must
                            // run after they are all stored.
                            refresh();//刷新页面
                        }
                    } else {//状态不对时提示接口返回的信息
                        String msg = jsonObject.optString("message");
                        Toast.makeText(ExamHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();//异常要打印，问题才能被暴露出来
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed request only shows a toast, and the start button stays disabled.
                Toast.makeText(ExamHomeActivity.this, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void refresh() {
        enableButton();
        // The question total is required plus random; for example, required 20 and random 10 give
        // 全部30题.
        String rule_text = "考试说明：\n" +
                "1.作答前请认真学习业务规则。\n" +
                "2.问答时长为" + ExamSettingInfo.getInstance().getTimeout() + "分钟，全部" + (ExamSettingInfo.getInstance().getRequired() + ExamSettingInfo.getInstance().getRandom()) + "题，总分值" + ExamSettingInfo.getInstance().getScore() + "分。问答成绩达到" + ExamSettingInfo.getInstance().getAccept() + "分及以上，方能通过业务规则问答考试，进入平台开展服务。\n";
        tv_rule.setText(rule_text);
        tv_time.setText("考试时长：" + ExamSettingInfo.getInstance().getTimeout() + "分钟");
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Only type 54 closes this screen; other types are ignored.
            case 54:
                finish();
                break;
        }
    }

}
