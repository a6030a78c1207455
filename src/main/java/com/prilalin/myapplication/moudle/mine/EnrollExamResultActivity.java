/*
 * Shows the outcome of an exam held in an ExamResultModel from the launching Intent and offers the
 * follow-up actions. initData reads the model; initView then compares score with accept to choose
 * the pass, second-pass or fail panels and bottom bars, and builds the coloured result and retry
 * texts. It also looks up the "exam.leader.wechat" system parameter to fill tv_wx, refreshing the
 * system info in a ThreadTask when the value is missing. The click handlers open the share, study
 * and answer-review screens, copy the shown contact to the clipboard, and report a share to the
 * "direct/exam/count" endpoint.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.prilalin.myapplication.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//显示考试结果的activity
public class EnrollExamResultActivity extends BaseActivity {

    @BindView(R.id.lay_pass) LinearLayout lay_pass;
    @BindView(R.id.lay_pass_2) LinearLayout lay_pass_2;
    @BindView(R.id.lay_unpass) RelativeLayout lay_unpass;
    @BindView(R.id.tv_result) TextView tv_result;
    @BindView(R.id.tv_pass_notice) TextView tv_pass_notice;
    @BindView(R.id.tv_notice) TextView tv_notice;
    @BindView(R.id.layout_bottom) LinearLayout layout_bottom;
    @BindView(R.id.lay_share) LinearLayout lay_share;
    @BindView(R.id.layout_bottom_one) LinearLayout layout_bottom_one;
    @BindView(R.id.layout_bottom_two) LinearLayout layout_bottom_two;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_wx) TextView tv_wx;
    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.bt_back) Button bt_back;
    @BindView(R.id.bt_see) Button bt_see;
    @BindView(R.id.bt_see_one) Button bt_see_one;
    @BindView(R.id.bt_see_two) Button bt_see_two;
    @BindView(R.id.bt_stuty) Button bt_stuty;
    @BindView(R.id.bt_copy) Button bt_copy;

    ExamResultModel examResultModel;
    /**
     * Both colour spans are created in initView. The first is attached to the score, the second to
     * the retry date.
     */
    ForegroundColorSpan foregroundColorSpan;
    ForegroundColorSpan foregroundColorSpan2;

    /**
     * Becomes true only once tv_wx has been filled from the parameter; to_copy refuses to copy
     * while it is false.
     */
    boolean hasWx = false;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_exam_result_activity);
        ButterKnife.bind(this);
        // initData must run first because initView reads examResultModel. When the model is
        // absent, only the status bar, the spans and the contact lookup run.
        initData();
        initView();
    }

    private void initView() {
        StatusBarNewUtil.setGradientColor(this, root);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#69D3CF"));
        foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FA6400"));
        if (examResultModel != null) {

            String link = examResultModel.getLink();
            // A missing, empty or literal "null" link hides the share entry. A failed exam hides
            // it again below, whatever the link.
            if (link == null || "".equals(link) || "null".equals(link)) {
                lay_share.setVisibility(View.GONE);//隐藏分享
            } else {
                lay_share.setVisibility(View.VISIBLE);//显示分享
            }

            // A score equal to the pass mark counts as a pass. Type 1 uses the second pass panel
            // and bottom bar and leaves tv_title unchanged; other types show the congratulation
            // title.
            if (examResultModel.getScore()>=examResultModel.getAccept()){
                //通过
                if (examResultModel.getType()==1){
                    lay_pass.setVisibility(View.GONE);
                    lay_pass_2.setVisibility(View.VISIBLE);
                    lay_unpass.setVisibility(View.GONE);
                    layout_bottom_one.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.GONE);
                    layout_bottom_two.setVisibility(View.VISIBLE);
                }else {
                    lay_pass.setVisibility(View.VISIBLE);
                    lay_pass_2.setVisibility(View.GONE);
                    lay_unpass.setVisibility(View.GONE);
                    tv_title.setText("恭喜师傅，考试通过！");
                    layout_bottom_one.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_bottom_two.setVisibility(View.GONE);
                }
            }else {
                lay_share.setVisibility(View.GONE);
                layout_bottom_one.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.GONE);
                layout_bottom_two.setVisibility(View.GONE);
                tv_title.setText("考试未通过，继续加油！");
                lay_pass.setVisibility(View.GONE);
                lay_pass_2.setVisibility(View.GONE);
                lay_unpass.setVisibility(View.VISIBLE);
                tv_pass_notice.setText("需达到" + StringUtil.getDoubleString(examResultModel.getAccept()) + "分才能通过考试");

                String lastTime = examResultModel.getLastTime();
                // As with the link, an empty or "null" lastTime clears the notice instead of
                // showing a date.
                if (lastTime == null || "".equals(lastTime) || "null".equals(lastTime)) {
                    tv_notice.setText("");
                } else {
                    SpannableStringBuilder stringBuilder_n = new SpannableStringBuilder();
                    stringBuilder_n.append("可在");
                    stringBuilder_n.append(examResultModel.getLastTime() + "");
                    stringBuilder_n.append("日前重新进行考试");

                    // "可在" is 2 characters and "日前重新进行考试" is 8, so the range 2 to length - 8
                    // covers exactly the lastTime text. For a 10-character lastTime the text is 20
                    // long and both spans cover indices 2 to 12.
                    stringBuilder_n.setSpan(foregroundColorSpan2, 2, stringBuilder_n.length() - 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                    stringBuilder_n.setSpan(sizeSpan, 2, stringBuilder_n.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_notice.setText(stringBuilder_n);

                }
            }
            String score = "" + StringUtil.getDoubleString(examResultModel.getScore());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("你在万师傅接单易家庭版");
            stringBuilder.append("《" + examResultModel.getSubject() + "》");
            stringBuilder.append("的考试中获得");
            stringBuilder.append(score + "分");
            // The range starts score.length() + 1 characters from the end, so it covers the score
            // plus the trailing "分". For score "85" it is the last 3 characters.
            stringBuilder.setSpan(foregroundColorSpan, stringBuilder.length() - score.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.28f);
            stringBuilder.setSpan(sizeSpan2, stringBuilder.length() - score.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_result.setText(stringBuilder);

        }

        // The loop keeps the first entry whose key matches. If none matches, the fresh
        // SystemParamsModel stays, and its value decides below whether a refresh is needed.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++){
            if (systemParamsModelList.get(i).getKey().equals("exam.leader.wechat")){
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }

        // A null value triggers a refresh of the system info, after which the list is scanned
        // again for the same key.
        if (systemParamsModel==null||systemParamsModel.getValue()==null){
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    // Only refreshes; the matching entry is read back from SystemInfo in
                    // onAfterUIRun.
                    PrilalinApp.getApplication().getSystemInfo();
                }
                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++){
                        if (systemParamsModelList.get(i).getKey().equals("exam.leader.wechat")){
                            systemParamsModel = systemParamsModelList.get(i);
                            // If the key is still absent after the refresh, tv_wx keeps its layout
                            // text and hasWx stays false.
                            String wx = systemParamsModel.getValue();
                            tv_wx.setText("" + wx);
                            hasWx = true;
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }else {
            String wx = systemParamsModel.getValue();
            tv_wx.setText("" + wx);
            hasWx = true;
        }

    }

    private void initData() {
        examResultModel = (ExamResultModel) getIntent().getSerializableExtra("examResultModel");
    }

    @OnClick(R.id.lay_share) void share_result(){
        Intent intent = new Intent(this, EnrollExamShareActivity.class);
        intent.putExtra("examResultModel", examResultModel);
        startActivity(intent);
        // The share is counted each time this entry is tapped, regardless of whether the share
        // screen completes a share.
        show_static();
    }

    /**
     * Both the study button and the back button lead to the study screen. finish() removes this
     * result screen from the back stack.
     */
    @OnClick({R.id.bt_stuty, R.id.bt_back}) void to_study(){
        Intent intent = new Intent(this, EnrollStudyActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * All three view buttons open the review screen with the same model, which reads its wrong
     * answers from it. This screen stays open underneath.
     */
    @OnClick({R.id.bt_see, R.id.bt_see_one, R.id.bt_see_two}) void to_see(){
        Intent intent = new Intent(this, EnrollExamAllActivity.class);
        intent.putExtra("examResultModel", examResultModel);
        startActivity(intent);
    }

    @OnClick(R.id.bt_copy) void to_copy(){
        if (hasWx){
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is exactly what tv_wx shows, including the "" prefix conversion, so
            // a null value would copy as "null".
            ClipData mClipData = ClipData.newPlainText("wx_chat", tv_wx.getText().toString());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
        }else Toast.makeText(this, "没有微信号可复制", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.lay_back) void back(){
        finish();
    }

    private void show_static() {
        String URL = "direct/exam/count";
        HashMap<String, Object> hashMap = new HashMap<>();
        // The body carries type 1 and the exam result id. Network failures are ignored, and an
        // unparsable reply only prints a stack trace.
        hashMap.put("type", 1);
        hashMap.put("id", examResultModel.getId());
        RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optInt returns 0 when "code" is absent, so such a reply counts as an error
                    // and its message is toasted; optString gives "" if that is absent too.
                    if (jsonObject.optInt("code") != 200) {
                        String message = jsonObject.optString("message");
                        Toast.makeText(EnrollExamResultActivity.this, message, Toast.LENGTH_SHORT).show();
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
