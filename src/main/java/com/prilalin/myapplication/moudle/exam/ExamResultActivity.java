/*
 * Shows the outcome of an exam whose ExamResultModel arrives as a serializable intent extra,
 * comparing the score with the pass mark held by ExamSettingInfo. onCreateTwo inflates the layout,
 * binds views, reads the model and then renders it, and showResult sets the pass flag that decides
 * what each of the two buttons does. A pass also refreshes the cached profile in UserInfo from the
 * server and posts event type 64. Tapping 完成 after a pass posts type 54, which RuleHomeActivity
 * handles by closing itself, so both screens go away together.
 */
package com.prilalin.myapplication.moudle.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ExamSettingInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.tv_result2)
    TextView tv_result2;
    @BindView(R.id.iv_result2)
    ImageView iv_result2;
    @BindView(R.id.tv_result_desc)
    TextView tv_result_desc;
    @BindView(R.id.bt_1)
    Button bt_1;
    @BindView(R.id.bt_2)
    Button bt_2;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    /**
     * Supplied by the caller under the key "examResultModel" and forwarded unchanged to
     * ExamErrorActivity by either button.
     */
    ExamResultModel examResultModel;

    /**
     * Written only by showResult; the click handlers read it, and bt_1 and bt_2 swap roles
     * depending on it.
     */
    boolean pass = false;//是否通过


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.exam_result_activity);
        ButterKnife.bind(this);
        // initData must come before initView, because initView reads examResultModel and would
        // dereference null if the order were reversed.
        initData();
        initView();
    }


    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("业务规则考试");
        // If the model's score has a fractional part, the cast drops it before comparison and
        // display, e.g. 59.9 becomes 59 and fails a pass mark of 60.
        showResult((int) examResultModel.getScore());
    }

    private void initData() {
        examResultModel = (ExamResultModel) getIntent().getSerializableExtra("examResultModel");
    }

    /**
     * The pass test is inclusive: with a pass mark of 60, a score of 60 passes and 59 fails.
     */
    public void showResult(int score) {
        if (score >= ExamSettingInfo.getInstance().getAccept()) {//通过
            pass = true;
            // Fires an asynchronous request and returns at once; the UI below is set without
            // waiting for the profile to arrive.
            getUserInfo();
            bt_1.setText("完成");
            bt_2.setText("查看错题");
            tv_result2.setText("恭喜您，通过了考试！");
            tv_result_desc.setText("当前考试分数为" + score + "分");
            iv_result2.setImageResource(R.drawable.exam_pass_new);
            // A score equal to ExamSettingInfo's getScore value hides the second button; the else
            // branch explicitly shows it again.
            if (score == ExamSettingInfo.getInstance().getScore()) {
                bt_2.setVisibility(View.GONE);
            } else {
                bt_2.setVisibility(View.VISIBLE);
            }
            // Posted only on the passing branch, for whatever subscribers listen for type 64.
            EventBusMessage eventBusMessage_1 = new EventBusMessage();
            eventBusMessage_1.setType(64);
            EventBus.getDefault().post(eventBusMessage_1);
        } else {//未通过
            pass = false;
            bt_1.setText("查看错题");
            bt_2.setText("重新学习");
            iv_result2.setImageResource(R.drawable.exam_unpass);
            tv_result2.setText("未通过考试，请继续加油！");
            // The failure text repeats the pass mark, e.g. a score of 45 with a mark of 60 reads
            // 当前考试分数为45分，满60分即可通过.
            tv_result_desc.setText("当前考试分数为" + score + "分，满" + ExamSettingInfo.getInstance().getAccept() + "分即可通过");
        }
    }

    //点击第一个按钮
    @OnClick(R.id.bt_1)
    void to_do_1(View v) {
        // Clicks for which AntiShakeUtils.isInvalidClick returns true are dropped without any
        // action.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            if (pass) {//点击完成
                // Type 54 is posted before finishing so RuleHomeActivity, which finishes on that
                // type, also closes.
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.setType(54);
                EventBus.getDefault().post(eventBusMessage);
                finish();
            } else {//点击查看错题
                // Finishing after the start means back from ExamErrorActivity skips this result
                // screen.
                Intent intent = new Intent(this, ExamErrorActivity.class);
                intent.putExtra("examResultModel", examResultModel);
                startActivity(intent);
                finish();
            }
        }
    }

    //点击第二个按钮
    @OnClick(R.id.bt_2)
    void to_do_2(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            if (pass) {//点击查看错题
                Intent intent = new Intent(this, ExamErrorActivity.class);
                intent.putExtra("examResultModel", examResultModel);
                startActivity(intent);
                finish();
            } else {//重新学习
                // The retry choice posts type 46 for its subscribers and closes this screen.
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.setType(46);
                EventBus.getDefault().post(eventBusMessage);
                finish();
            }
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * Fetches "master/profile" and, only when the response's code field is 200, copies seven
     * fields from its data object into the UserInfo singleton. Missing fields become 0 or an empty
     * string through the opt accessors. Unparsable JSON is printed and otherwise ignored, and a
     * failed request changes nothing.
     */
    public void getUserInfo() {
        String URL = "master/profile";
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int status = jsonObject.optInt("code");
                    if (status == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int master = data.optInt("master");
                        String headUrl = data.optString("avatar");
                        int gender = data.optInt("gender");
                        String nickname = data.optString("nickname");
                        int state = data.optInt("state");

                        int avatarStatus = data.optInt("avatarStatus");
                        int settledStatus = data.optInt("settledStatus");

                        UserInfo.getInstance().setSettledStatus(settledStatus);
                        UserInfo.getInstance().setMaster(master);
                        UserInfo.getInstance().setHeadUrl(headUrl);
                        UserInfo.getInstance().setGender(gender);
                        UserInfo.getInstance().setNickname(nickname);
                        UserInfo.getInstance().setState(state);
                        UserInfo.getInstance().setAvatarStatus(avatarStatus);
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
}
