/*
 * Runs an exam session. The constructor builds an ExamAdapter tied to the activity and at once
 * requests the question set, which is parsed into questionModelList and handed to the adapter;
 * next and pre only move the adapter. result asks the adapter whether submission may go ahead,
 * stops the activity's timer and sends one answer per loaded question, each a bitmask of chosen
 * option positions. A successful reply becomes an ExamResultModel with the score and wrong
 * questions, which is passed to ExamResultActivity before the exam screen closes.
 */
package com.prilalin.myapplication.moudle.exam.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ExamAdapter;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ExamAnswerModel;
import com.prilalin.myapplication.model.ExamOptionModel;
import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.moudle.exam.ExamActivity;
import com.prilalin.myapplication.moudle.exam.ExamResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试
 */
public class ExamPresenter extends BasePresenter {


    private ExamActivity examActivity;

    public ExamPresenter(ExamActivity examActivity) {
        super(examActivity);
        this.examActivity = examActivity;
        initData();
    }

    ExamAdapter examAdapter;

    /**
     * 初始化
     */
    private void initData() {

        // The adapter is created with a null second argument, so it holds no questions until the
        // request below fills questionModelList and passes it in.
        examAdapter = new ExamAdapter(getActivity(), null, examActivity);

        // The request is asynchronous, so the constructor returns before any question has reached
        // the adapter.
        get_exam_question();

    }

    public ExamAdapter getExamAdapter() {
        return examAdapter;
    }

    /**
     * 交卷
     */
    public void result() {
        // Submission depends entirely on this check; when it returns false the timer keeps running
        // and nothing is sent.
        boolean isCheckChoose = examAdapter.checkChoose();
        if (isCheckChoose) {
            // The timer is stopped before the request is sent, and neither the error toast nor a
            // network failure restarts it.
            examActivity.stopTimer();
            /**封装成答案提交**/
            sumbit_answer();
        }
    }

    /**
     * 下一条
     */
    public void next() {
        examAdapter.next();
    }

    /**
     * 上一条
     */
    public void pre() {
        examAdapter.pre();
    }

    /**
     * Holds every question parsed from the question request, in server order; sumbit_answer builds
     * its answers from this list, not from the adapter.
     */
    private List<ExamQuestionModel> questionModelList = new ArrayList<>();

    int currentIndex = 0;

    /**
     * 获取考试题
     */
    private void get_exam_question() {

        String URL = "/examine/question";

        RequestManager.getInstance(examActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves the question list as it was.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // optString returns an empty string for a missing key and the text null
                        // for a JSON null, so both are rejected before the text is parsed again as
                        // an array.
                        if (data != null && !"".equals(data)
                                && !"null".equals(data)) {

                            JSONArray objectArray = new JSONArray(data);

                            for (int i = 0; i < objectArray.length(); i++) {
                                JSONObject object = objectArray.optJSONObject(i);
                                ExamQuestionModel examQuestionModel = new ExamQuestionModel();
                                examQuestionModel.setqId(object.optInt("id"));
                                examQuestionModel.setSubject(object.optString("subject"));
                                // Missing fields fall back to the org.json defaults: 0 for optInt,
                                // an empty string for optString, false for optBoolean.
                                examQuestionModel.setMultiple(object.optBoolean("multiple"));

                                String options = object.optString("options");
                                if (options != null && !"".equals(options)
                                        && !"null".equals(options)) {

                                    List<ExamOptionModel> examOptionModelList = new ArrayList<>();
                                    JSONArray jsonArray = new JSONArray(options);
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject objectOption = jsonArray.optJSONObject(j);
                                        ExamOptionModel examOptionModel = new ExamOptionModel();
                                        examOptionModel.setId(objectOption.optInt("id"));
                                        examOptionModel.setSubject(objectOption.optString("subject"));
                                        examOptionModel.setCorrect(objectOption.optInt("correct"));
                                        // The zero-based position in the server's option order is
                                        // stored as num and later becomes this option's bit index
                                        // in the submitted answer.
                                        examOptionModel.setNum(j);
                                        examOptionModelList.add(examOptionModel);
                                    }


                                    examQuestionModel.setExamOptionModelList(examOptionModelList);
                                }

                                questionModelList.add(examQuestionModel);
                                // The adapter receives the same growing list after every question,
                                // always positioned at index 0; the list is never cleared because
                                // this method runs only once, from the constructor.
                                examAdapter.setExamQuestionModel(questionModelList, 0);
                            }
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(examActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // On network failure only a toast appears; the question list stays empty and no
                // retry is made.
                Toast.makeText(examActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * 提交答案
     */
    private void sumbit_answer() {
        /**
         * 先组包数据
         */
        List<ExamAnswerModel> examAnswerModelList = new ArrayList<>();
        // One answer is built per loaded question, including questions with nothing chosen, which
        // are sent with selected 0.
        for (int i = 0; i < questionModelList.size(); i++) {
            ExamQuestionModel examQuestionModel = questionModelList.get(i);
            ExamAnswerModel examAnswerModel = new ExamAnswerModel();
            examAnswerModel.setId(examQuestionModel.getqId());
            // The chosen-options list must be non-null here, since its size is read directly.
            List<ExamOptionModel> list = examQuestionModel.getExamOptionModelList_choose();
            int answer = 0;
            // 选中项按位组合成答案
            for (int j = 0; j < list.size(); j++) {
                int num = list.get(j).getNum();

                // Each chosen option sets bit num: choosing the options at positions 0 and 2 gives
                // 1 + 4 = 5. Math.pow returns a double, which the compound assignment narrows back
                // to int.
                answer += Math.pow(2, num);
            }
            examAnswerModel.setSelected(answer);

            examAnswerModelList.add(examAnswerModel);
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("answers", examAnswerModelList);

        String URL = "examine/submit";

        RequestManager.getInstance(examActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data != null && !"".equals(data)
                                && !"null".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            ExamResultModel examResultModel = new ExamResultModel();
                            examResultModel.setScore(object.optDouble("score"));
                            String wrongsData = object.optString("wrongs");
                            // With no wrongs array, the result model's wrong list is never set
                            // here.
                            if (wrongsData != null && !"".equals(wrongsData)
                                    && !"null".equals(wrongsData)) {
                                JSONArray wrongsArray = new JSONArray(wrongsData);
                                List<ExamQuestionModel> wrongslList = new ArrayList<>();
                                for (int i = 0; i < wrongsArray.length(); i++) {
                                    JSONObject wrongJson = wrongsArray.optJSONObject(i);
                                    ExamQuestionModel examQuestionModel = new ExamQuestionModel();
                                    examQuestionModel.setqId(wrongJson.optInt("id"));
                                    examQuestionModel.setSubject(wrongJson.optString("subject"));
                                    // Unlike the question request, each wrong question also
                                    // carries the server's answer value.
                                    examQuestionModel.setAnswer(wrongJson.optInt("answer"));
                                    examQuestionModel.setMultiple(wrongJson.optBoolean("multiple"));

                                    String options = wrongJson.optString("options");
                                    if (options != null && !"".equals(options)
                                            && !"null".equals(options)) {

                                        List<ExamOptionModel> examOptionModelList = new ArrayList<>();
                                        JSONArray jsonArray = new JSONArray(options);
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject objectOption = jsonArray.optJSONObject(j);
                                            ExamOptionModel examOptionModel = new ExamOptionModel();
                                            examOptionModel.setId(objectOption.optInt("id"));
                                            examOptionModel.setSubject(objectOption.optString("subject"));
                                            examOptionModel.setCorrect(objectOption.optInt("correct"));
                                            // Options are parsed exactly as in get_exam_question,
                                            // so num again equals the option's position.
                                            examOptionModel.setNum(j);
                                            examOptionModelList.add(examOptionModel);
                                        }

                                        examQuestionModel.setExamOptionModelList(examOptionModelList);
                                    }

                                    wrongslList.add(examQuestionModel);

                                }
                                examResultModel.setWrongs(wrongslList);
                            }
                            Intent intent = new Intent(examActivity, ExamResultActivity.class);
                            // The result model travels as an Intent extra under the key
                            // examResultModel, so it must be Serializable or Parcelable.
                            intent.putExtra("examResultModel", examResultModel);
                            examActivity.startActivity(intent);
                            // finish removes the exam screen, so going back from the result screen
                            // does not reopen the finished exam.
                            examActivity.finish();
                        }


                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(examActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A parse error here leaves the user on the exam screen with the timer already
                    // stopped and no message shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(examActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
