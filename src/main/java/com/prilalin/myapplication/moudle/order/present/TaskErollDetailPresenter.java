package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ProhibitDialog;
import com.prilalin.myapplication.dialog.QuoteMessageDialog;
import com.prilalin.myapplication.dialog.TodoDialog;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.HelpModel;
import com.prilalin.myapplication.model.ProhibitModel;
import com.prilalin.myapplication.model.SkillModel;
import com.prilalin.myapplication.moudle.main.TodoTaskActivity;
import com.prilalin.myapplication.moudle.order.TaskErollDetailActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.moudle.study.SkillStudyActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskErollDetailPresenter extends BasePresenter {

    TaskErollDetailActivity taskErollDetailActivity;
    TodoDialog todoDialog;
    ProhibitDialog prohibitDialog;
    /**
     * Set from the argument of each get_order_detail call; the shown code only stores it.
     */
    private int demand;//订单编号
    /**
     * Must be given a TaskErollDetailActivity; the cast below throws ClassCastException for any
     * other BaseActivity.
     */
    public TaskErollDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        taskErollDetailActivity = (TaskErollDetailActivity) baseActivity;
        // Runs after the cast because initData passes the cast activity to the ProhibitDialog,
        // both as its context and as its last argument.
        initData();

    }

    private void initData() {
          // Created once here so that showProhibitDialog can check isShowing on the same instance
          // and show it again; showProhibitDialog depends on this having run.
          prohibitDialog = new ProhibitDialog(taskErollDetailActivity,R.style.dialog_advertice,taskErollDetailActivity);
    }

    /**
     * 获取订单详情
     */
    public void get_order_detail(int demand){
        this.demand = demand;
        // The order number goes straight into the path, so demand 42 gives demand/detail/42.
        String URL = "demand/detail/"+demand;
        RequestManager.getInstance(taskErollDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 counts as success; any other code goes to the else branch,
                    // which toasts the server message.
                    if(ret ==200){
                        String data = jsonObject.optString("data");
                        // The data field is read back as text and parsed again; a missing field
                        // gives an empty string, the constructor throws JSONException, and the
                        // catch only prints it, so nothing is refreshed.
                        JSONObject object = new JSONObject(data);
                        DemandModel demandModel = new DemandModel();
                        //基本信息获取

                        demandModel.setDemand(object.optInt("demand"));
                        demandModel.setTrade(object.optInt("trade"));
                        demandModel.setAmount(object.optString("amount"));
                        demandModel.setSubject(object.optString("subject"));
                        demandModel.setMobile(object.optString("mobile"));
                        demandModel.setStatus(object.optInt("status"));
                        demandModel.setDemandStatus(object.optInt("demandStatus"));

                        demandModel.setVoice(object.optString("voice"));
                        demandModel.setVoiceLength(object.optString("voiceLength"));
                        demandModel.setProfile(object.optString("profile"));
                        // countdown is read as a long, while the time fields next to it stay as
                        // raw strings.
                        demandModel.setCountdown(object.optLong("countdown"));
                        demandModel.setExpireTime(object.optString("expireTime"));
                        demandModel.setExpectStime(object.optString("expectStime"));
                        demandModel.setExpectEtime(object.optString("expectEtime"));
                        demandModel.setExpectTime(object.optString("expectTime"));
                        demandModel.setOffered(object.optInt("offered"));
                        demandModel.setLimited(object.optInt("limited"));

                        //获取图片集
                        String images = object.optString("images");
                        // optString gives an empty string for a missing key and the text null for
                        // a JSON null, so both are filtered out; in those cases setImages is never
                        // called on the model.
                        if(images!=null&&!"null".equals(images)&&!"".equals(images)) {
                            JSONArray imagesArray = new JSONArray(images);

                            List<String> imagesLists = new ArrayList<String>();
                            for (int j = 0; j < imagesArray.length(); j++) {
                                // get(j).toString() turns each element into text, so numbers or
                                // nested objects in the array are also stored as strings.
                                imagesLists.add(imagesArray.get(j).toString());
                            }
                            demandModel.setImages(imagesLists);
                        }

                        //获取地址集
                        String addresses = object.optString("addresses");

                        if(addresses !=null&&!"null".equals(addresses)&&!"".equals(addresses)) {

                            JSONArray addressArray = new JSONArray(addresses);
                            List<CustomerModel> addresssLists = new ArrayList<CustomerModel>();
                            for (int j = 0; j < addressArray.length(); j++) {
                                JSONObject temp = addressArray.optJSONObject(j);
                                CustomerModel customerModel = new CustomerModel();
                                customerModel.setName(temp.optString("name"));
                                customerModel.setMobile(temp.optString("mobile"));
                                customerModel.setAddress(temp.optString("address"));
                                addresssLists.add(customerModel);
                            }

                            demandModel.setAddresses(addresssLists);
                        }

                        //获取补充问题集
                        String option = object.optString("options");

                        List<DemandQuestionModel> demandQuestionModelList = new ArrayList<DemandQuestionModel>();
                        // The order number row goes in before any options, so it is always the
                        // first entry and the list is never empty; for example, an order with two
                        // options yields three rows.
                        DemandQuestionModel demandQuestionModel_dno = new DemandQuestionModel();
                        demandQuestionModel_dno.setName("订单编号");
                        demandQuestionModel_dno.setValue(object.optString("dno"));
                        demandQuestionModel_dno.setTips("");
                        demandQuestionModelList.add(demandQuestionModel_dno);

                        if(option !=null&&!"null".equals(option)&&!"".equals(option)) {

                            JSONArray optionArray = new JSONArray(option);

                            for (int j = 0; j < optionArray.length(); j++) {

                                DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                JSONObject temp = optionArray.optJSONObject(j);
                                demandQuestionModel.setName(temp.optString("name"));
                                demandQuestionModel.setValue(temp.optString("value"));
                                demandQuestionModel.setTips(temp.optString("tips"));
                                demandQuestionModelList.add(demandQuestionModel);

                            }
                        }
                        // The list, including the order number row, is always attached.
                        demandModel.setDemandQuestionModelList(demandQuestionModelList);
                        //获取帮助
                        String help = object.optString("help");
                        // help is an object holding a category and an optional articles array;
                        // when help is absent, no HelpModel is attached.
                        if(help !=null&&!"".equals(help)&&!"null".equals(help)){
                            JSONObject temp = new JSONObject(help);
                            HelpModel helpModel = new HelpModel();
                            helpModel.setCategory(temp.optInt("category"));
                            String articles = temp.optString("articles");
                            if(articles!=null&&!"".equals(articles)&&!"null".equals(articles)){
                                JSONArray array = new JSONArray(articles);
                                List<ArticleModel> list = new ArrayList<ArticleModel>();
                                for(int i=0;i<array.length();i++){
                                    ArticleModel articleModel = new ArticleModel();
                                    // Article ids are read as longs, which matches the long id
                                    // that to_more_question puts in its intent.
                                    articleModel.setId(array.optJSONObject(i).optLong("id"));
                                    articleModel.setTitile(array.optJSONObject(i).optString("title"));
                                    list.add(articleModel);
                                }

                                helpModel.setArticleModelList(list);

                            }
                            demandModel.setHelpModel(helpModel);
                        }

                        //获取技能
                        String skill = object.optString("skill");

                        // Only label and count are copied from the skill object; when skill is
                        // absent, the model gets no SkillModel.
                        if(skill!=null&&!"".equals(skill)&&!"null".equals(skill)) {
                            JSONObject temp = new JSONObject(skill);
                            SkillModel skillModel = new SkillModel();
                            skillModel.setLabel(temp.optInt("label"));
                            skillModel.setCount(temp.optInt("count"));
                            demandModel.setSkillModel(skillModel);
                        }

                        //获取距离
                        String distance = object.optString("distance");

                        if(distance!=null&&!"".equals(distance)&&!"null".equals(distance)){
                            // distance is parsed as an object, and its realtime and stationary
                            // values are kept as strings.
                            JSONObject temp = new JSONObject(distance);
                            String realtime =  temp.optString("realtime");
                            String stationary =  temp.optString("stationary");

                            demandModel.setRealtime(realtime);
                            demandModel.setStationary(stationary);
                        }

                        // The activity is refreshed before any dialog is chosen, so the detail is
                        // displayed whichever prompt follows.
                        taskErollDetailActivity.refresh_order_detail(demandModel);
                        int messageType = 0;//1.已验证跳转提示语 2.待办未处理 3.应标成功 4.已停止报价(已成交) 5.已满标
                        int status=demandModel.getStatus();
                        int demandStatus = demandModel.getDemandStatus();
                        // The checks run in order and the first match wins: status 1, then
                        // demandStatus 4, then full bidding, then status 5 with demandStatus 2,
                        // then demandStatus 0. For example, status 5, demandStatus 2, limited 3
                        // and offered 3 gives type 5, not 1.
                        if(status==1){//应标成功
                            messageType = 3;
                        }else if(demandStatus==4){   //已停止报价
                            messageType = 4;
                        }else if(demandModel.getLimited()==demandModel.getOffered()){  //已满标
                            messageType = 5;
                        }else if(status==5&&demandStatus==2){   //已验证跳转提示语
                            messageType = 1;
                        }else if(demandStatus==0){   //待办未处理
                            messageType = 2;
                        }

                        if(messageType!=0){
                            new QuoteMessageDialog(taskErollDetailActivity,R.style.dialog_advertice,messageType).show();
                        }else {
                            getTodoDialog();
                        }

                    }else {

                        String message = jsonObject.optString("message");

                        // The toast is skipped when the message is the text null; an empty message
                        // still shows an empty toast.
                        if(message!=null&&!"null".equals(message)){
                            Toast.makeText(taskErollDetailActivity,message,Toast.LENGTH_SHORT).show();
                        }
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

    //获取待办弹框
    public void getTodoDialog(){
        String URL = "todo/status";
        RequestManager.getInstance(taskErollDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret ==200){
                        String data = jsonObject.optString("data");

                        // If the code is 200 but data is empty or null, nothing happens, so
                        // getProhibit is never reached on that path.
                        if(data !=null&&!"".equals(data)&&!"null".equals(data)){
                            JSONObject object = new JSONObject(data);
                            int showable = object.optInt("showable");
                            object.optInt("closeable");
                            todoDialog =null;
                            todoDialog = new TodoDialog(taskErollDetailActivity, R.style.dialog_advertice, new ButtonListener2() {
                                @Override
                                public void onClick(int popId, String message) {

                                    Intent intent = new Intent(taskErollDetailActivity,TodoTaskActivity.class);
                                    taskErollDetailActivity.startActivity(intent);

                                }
                            },false);

                            if (showable == 1) {
                                todoDialog.show();
                                todoDialog.setTomainVisible();
                            }else {
                                getProhibit();
                            }

                        }

                    }else {
                        getProhibit();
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

    private void getProhibit() {
        String URL = "forbid/bidding";
        RequestManager.getInstance(taskErollDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret=jsonObject.optInt("code");
                    if(ret==200){

                        String data = jsonObject.optString("data");

                        // Only the text null is excluded here; an empty string reaches new
                        // JSONObject, which throws, and the catch prints it, so no dialog appears.
                        if(data !=null&&!"null".equals(data)){

                            JSONObject object = new JSONObject(data);
                            ProhibitModel prohibitModel = new ProhibitModel();
                            prohibitModel.setId(object.optString("id"));
                            prohibitModel.setReason(object.optString("reason"));
                            prohibitModel.setRemark(object.optString("remark"));

                            showProhibitDialog(prohibitModel);
                        }

                    }else {
                        String message = jsonObject.optString("message");
                        // Unlike the detail request, this toast runs for any message text,
                        // including an empty one.
                        Toast.makeText(taskErollDetailActivity,message,Toast.LENGTH_SHORT).show();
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




    /**
     * Passes the skill label as an int extra named label to SkillStudyActivity.
     */
    public void to_study(int label){

        Intent intent = new Intent(taskErollDetailActivity,SkillStudyActivity.class);
        intent.putExtra("label",label);
        taskErollDetailActivity.startActivity(intent);
    }

    /**
     * The id is stored as a long extra, so the receiving screen has to read it as a long to get it
     * back.
     */
    public void to_more_question(long id){

        Intent intent = new Intent(taskErollDetailActivity,QuestionCateloryActivity.class);
        intent.putExtra("id",id);
        taskErollDetailActivity.startActivity(intent);

    }

    ////显示是否可以报价对话框
    private void showProhibitDialog( ProhibitModel prohibitModel){
        // An already visible dialog is dismissed and shown again; either way refreshData runs
        // after show, so the content is filled into a dialog that is showing.
        if(!prohibitDialog.isShowing()){
            prohibitDialog.show();

        }else {
            prohibitDialog.dismiss();
            prohibitDialog.show();
        }
        prohibitDialog.refreshData(prohibitModel);
        prohibitDialog.setTomainVisible();
    }
}
