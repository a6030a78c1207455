/*
 * Loads one exam's questions from the server, lets the user page through them in the adapter, then
 * submits the chosen answers and opens the result screen. The constructor starts the question
 * fetch at once. Its callback fills questionModelList, and sumbit_answer later reads each
 * question's chosen-option list from that same list. The exam id and subject from the fetch are
 * kept in fields and reused in both the submission and the result model. On a successful submit,
 * this activity is replaced by the result activity.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.EnrollExamAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ExamAnswerModel;
import com.prilalin.myapplication.model.ExamOptionModel;
import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.moudle.mine.EnrollExamActivity;
import com.prilalin.myapplication.moudle.mine.EnrollExamResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollExamPresenter extends BasePresenter {

    /**
     * The hosting activity, cast from the BaseActivity passed in, so the constructor throws
     * ClassCastException for any other activity type.
     */
    EnrollExamActivity enrollExamActivity;
    EnrollExamAdapter enrollExamAdapter;
    /**
     * Filled only by the question fetch callback, one entry per fetched question in server order;
     * it is handed to the adapter and iterated again by sumbit_answer.
     */
    private List<ExamQuestionModel> questionModelList = new ArrayList<>();
    /**
     * -1 means no exam, and get_exam_question then skips the request; a successful fetch
     * overwrites it with the id the server returns.
     */
    int exam = -1;
    /**
     * Subject of the fetched exam, shown as the activity title and copied into the result model on
     * submit.
     */
    String examSubject;


    /**
     * exam is stored before initData runs because initData starts the fetch that reads it.
     */
    public EnrollExamPresenter(BaseActivity baseActivity, int exam) {
        super(baseActivity);
        enrollExamActivity = (EnrollExamActivity) baseActivity;
        this.exam = exam;

        initData();
    }

    private void initData() {
        // The adapter starts with no questions; they arrive later through setExamQuestionModel
        // once the fetch succeeds.
        enrollExamAdapter = new EnrollExamAdapter(getActivity(), null, enrollExamActivity);
        get_exam_question();
    }



    public EnrollExamAdapter getExamAdapter() {
        return enrollExamAdapter;
    }

    /**
     * Submits only when the adapter's checkChoose returns true; otherwise nothing is sent.
     */
    public void result() {
        if (enrollExamAdapter.checkChoose()) {
            sumbit_answer();
        }
    }

    public void next() {
        enrollExamAdapter.next();
    }

    public void pre() {
        enrollExamAdapter.pre();
    }

    /**
     * Fetches the exam by id and parses each question and its options into models. It then gives
     * the list to the adapter starting at index 0, or hides the buttons when there is nothing to
     * show.
     */
    private void get_exam_question() {

        if (exam!=-1){
            String URL = "/direct/exam/" + exam;
            RequestManager.getInstance(enrollExamActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int ret = jsonObject.optInt("code");
                        if (ret == 200) {
                            String data = jsonObject.optString("data");
                            // These checks reject a missing key, an empty value and the literal
                            // text null before parsing.
                            if (data != null && !"".equals(data) && !"null".equals(data)) {
                                JSONObject examJson = new JSONObject(data);
                                // The id from the response replaces the constructor's value and
                                // becomes the examId later submitted.
                                exam = examJson.optInt("id");
                               examSubject = examJson.optString("subject");
                               enrollExamActivity.refreshTitle(examSubject);

                                // If the list is missing or empty text, neither the adapter nor
                                // hiddenButton is called, leaving the screen with only the
                                // refreshed title.
                                String list = examJson.optString("list");
                                if (list != null && !"".equals(list) && !"null".equals(list)) {
                                    JSONArray objectArray = new JSONArray(list);
                                    for (int i = 0; i < objectArray.length(); i++) {
                                        JSONObject object = objectArray.optJSONObject(i);
                                        ExamQuestionModel examQuestionModel = new ExamQuestionModel();
                                        examQuestionModel.setqId(object.optInt("id"));
                                        examQuestionModel.setSubject(object.optString("subject"));
                                        examQuestionModel.setMultiple(object.optBoolean("multiple"));
                                        String options = object.optString("options");
                                        if (options != null && !"".equals(options) && !"null".equals(options)) {
                                            List<ExamOptionModel> examOptionModelList = new ArrayList<>();
                                            JSONArray jsonArray = new JSONArray(options);
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject objectOption = jsonArray.optJSONObject(j);
                                                ExamOptionModel examOptionModel = new ExamOptionModel();
                                                examOptionModel.setId(objectOption.optInt("id"));
                                                examOptionModel.setSubject(objectOption.optString("subject"));
                                                examOptionModel.setCorrect(objectOption.optInt("correct"));
                                                // num is the option's position in the server's
                                                // options array (0, 1, 2…); sumbit_answer turns it
                                                // into the bit 2^num of the answer mask.
                                                examOptionModel.setNum(j);
                                                examOptionModelList.add(examOptionModel);
                                            }
                                            examQuestionModel.setExamOptionModelList(examOptionModelList);
                                        }

                                        questionModelList.add(examQuestionModel);
                                    }
                                    // An empty JSON array hides the buttons instead of giving the
                                    // adapter nothing to page through.
                                    if (questionModelList.size() > 0) {
                                        enrollExamAdapter.setExamQuestionModel(questionModelList, 0);
                                    } else {
                                        enrollExamActivity.hiddenButton();
                                    }
                                }

                            }else {
                                // A missing or null data payload also hides the buttons.
                                enrollExamActivity.hiddenButton();
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(enrollExamActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged and the user sees no message. Questions
                        // parsed before the failure stay in questionModelList but are never handed
                        // to the adapter.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(enrollExamActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            });


        }

    }



    /**
     * Builds one answer per question, holding its id and a bitmask of the chosen option positions,
     * and posts them with the exam id. On success it parses the score and the wrongly answered
     * questions into an ExamResultModel for the result screen.
     */
    private void sumbit_answer(){
        List<ExamAnswerModel> examAnswerModelList = new ArrayList<>();
        for (int i=0;i<questionModelList.size();i++){
            ExamQuestionModel examQuestionModel = questionModelList.get(i);
            ExamAnswerModel examAnswerModel = new ExamAnswerModel();
            examAnswerModel.setId(examQuestionModel.getqId());
            List<ExamOptionModel> list = examQuestionModel.getExamOptionModelList_choose();

            // each chosen option sets the bit at its index
            int answer = 0;
            for (int j=0;j<list.size();j++){
                int num = list.get(j).getNum();
                // Example: options chosen at positions 0 and 2 give 1 + 4 = 5. The compound
                // assignment narrows the double from Math.pow back to int, and a question with no
                // chosen option submits 0.
                answer += Math.pow(2,num);
            }
            examAnswerModel.setSelected(answer);
            examAnswerModelList.add(examAnswerModel);
        }

        // The request body pairs examId with the answer list, in questionModelList order.
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("examId",exam);
        hashMap.put("answers",examAnswerModelList);
        String URL = "direct/exam/submit";
        RequestManager.getInstance(enrollExamActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // A 200 reply with no data payload does nothing: no result screen opens
                        // and this activity stays.
                        if (data != null && !"".equals(data) && !"null".equals(data)) {

                            JSONObject object = new JSONObject(data);
                            ExamResultModel examResultModel = new ExamResultModel();
                            // Id and subject come from this presenter's fields, not from the
                            // submit reply.
                            examResultModel.setId(exam);
                            examResultModel.setSubject(examSubject);
                            examResultModel.setLink(object.optString("link"));
                            examResultModel.setLastTime(object.optString("lastTime"));
                            examResultModel.setScore(object.optDouble("score"));
                            examResultModel.setAccept(object.optDouble("accept"));
                            examResultModel.setTotal(object.optDouble("total"));
                            examResultModel.setType(object.optInt("type"));
                            String wrongsData= object.optString("list");
                            // Each wrong question carries the server's correct and answer integers
                            // plus its options, numbered by position the same way as in the fetch.
                            if (wrongsData!=null&&!"".equals(wrongsData)&&!"null".equals(wrongsData)){
                                JSONArray wrongsArray = new JSONArray(wrongsData);
                                List<ExamQuestionModel> wrongslList = new ArrayList<>();
                                for (int i=0;i<wrongsArray.length();i++){
                                    JSONObject wrongJson = wrongsArray.optJSONObject(i);
                                    ExamQuestionModel examQuestionModel = new ExamQuestionModel();
                                    examQuestionModel.setqId(wrongJson.optInt("id"));
                                    examQuestionModel.setCorrect(wrongJson.optInt("correct"));
                                    examQuestionModel.setSubject(wrongJson.optString("subject"));
                                    examQuestionModel.setAnswer(wrongJson.optInt("answer"));
                                    examQuestionModel.setMultiple(wrongJson.optBoolean("multiple"));
                                    String options = wrongJson.optString("options");
                                    if (options!=null&&!"".equals(options)&&!"null".equals(options)){

                                        List<ExamOptionModel> examOptionModelList = new ArrayList<>();
                                        JSONArray jsonArray = new JSONArray(options);
                                        for (int j=0;j<jsonArray.length();j++){
                                            JSONObject objectOption = jsonArray.optJSONObject(j);
                                            ExamOptionModel examOptionModel = new ExamOptionModel();
                                            examOptionModel.setId(objectOption.optInt("id"));
                                            examOptionModel.setSubject(objectOption.optString("subject"));
                                            examOptionModel.setCorrect(objectOption.optInt("correct"));
                                            examOptionModel.setNum(j);
                                            examOptionModelList.add(examOptionModel);
                                        }
                                        examQuestionModel.setExamOptionModelList(examOptionModelList);
                                    }
                                    wrongslList.add(examQuestionModel);
                                }
                                // Without a list in the reply, wrongs is never set on the result
                                // model.
                                examResultModel.setWrongs(wrongslList);
                            }

                            Intent intent = new Intent(enrollExamActivity,EnrollExamResultActivity.class);
                            intent.putExtra("examResultModel",examResultModel);
                            enrollExamActivity.startActivity(intent);
                            // Finishing after startActivity removes the exam screen, so going back
                            // from the result does not return to the submitted exam.
                            enrollExamActivity.finish();
                        }

                    } else {
                        // Non-200 replies show the server's message and keep the exam open, so
                        // result can be called again.
                        String message = jsonObject.optString("message");
                        Toast.makeText(enrollExamActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Network failure shows a fixed toast; nothing is cleared, so the answers can be
                // resubmitted.
                Toast.makeText(enrollExamActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
