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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.FeedbackModel;
import com.prilalin.myapplication.model.HelpModel;
import com.prilalin.myapplication.model.InsureModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.model.ProhibitModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.model.SkillModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.moudle.main.TodoTaskActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;
import com.prilalin.myapplication.moudle.order.OneQuoteSuccessActivity;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a single TaskDetailActivity. It keeps the last requested demand id and the
 * two dialogs that the response chain shows.
 */
public class TaskDetailPresenter extends BasePresenter {


    /**
     * The same activity passed to the base class, cast once so its screen-specific methods such as
     * refresh_order_detail can be called.
     */
    private TaskDetailActivity taskDetailActivity;
    TodoDialog todoDialog;
    /**
     * Built once in initData and reused for every prohibition response; showProhibitDialog only
     * re-shows it and swaps its data.
     */
    ProhibitDialog prohibitDialog;


    /**
     * The cast means the presenter works only with a TaskDetailActivity; any other BaseActivity
     * throws ClassCastException here.
     */
    public TaskDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        taskDetailActivity = (TaskDetailActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Created eagerly so showProhibitDialog can call isShowing on it without a null check. The
        // activity is passed as the context and again as the third constructor argument.
        prohibitDialog = new ProhibitDialog(taskDetailActivity, R.style.dialog_advertice, taskDetailActivity);
    }


    /**
     * Opens AwardAniversityActivity for the given activity id and passes the fixed source value 3
     * alongside it.
     */
    public void to_aniversity(int activityId) {
        Intent intent = new Intent(taskDetailActivity, AwardAniversityActivity.class);
        intent.putExtra("aniversityId", activityId);
        intent.putExtra("source", 3);
        taskDetailActivity.startActivity(intent);
    }

    /**
     * Demand id from the most recent get_order_detail call. It stays 0 until then, and
     * submit_reback and sign_insure send or reload whatever value it holds.
     */
    private int demand;

    /**
     * Stores the id, then fetches and parses the detail asynchronously. Parsing and dialogs happen
     * in the success callback, so this method returns before any of that work runs.
     */
    public void get_order_detail(int demand) {
        this.demand = demand;
        String URL = "demand/detail/" + demand;
        // Read requests here use type 0 with no parameter map, while the submit methods use type 1
        // with a HashMap body.
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 is parsed. Any other code goes to the message toast at the
                    // bottom, and the activity is not refreshed.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // The data field is read as text and parsed again. If the key is missing,
                        // optString gives "" and this constructor throws JSONException, which the
                        // catch below swallows, so nothing is refreshed.
                        JSONObject object = new JSONObject(data);
                        DemandModel demandModel = new DemandModel();


                        // The opt getters never throw on missing keys: absent ints and longs
                        // become 0 and absent strings become "", so the model gets those defaults
                        // instead.
                        demandModel.setDemand(object.optInt("demand"));
                        demandModel.setDno(object.optString("dno"));
                        demandModel.setTrade(object.optInt("trade"));
                        demandModel.setAmount(object.optString("amount"));
                        demandModel.setSubject(object.optString("subject"));
                        demandModel.setMobile(object.optString("mobile"));
                        demandModel.setAddress(object.optString("address"));
                        demandModel.setStatus(object.optInt("status"));
                        demandModel.setDemandStatus(object.optInt("demandStatus"));
                        demandModel.setVoice(object.optString("voice"));
                        demandModel.setVoiceLength(object.optString("voiceLength"));
                        demandModel.setProfile(object.optString("profile"));
                        demandModel.setCountdown(object.optLong("countdown"));
                        demandModel.setExpireTime(object.optString("expireTime"));
                        demandModel.setExpectStime(object.optString("expectStime"));
                        demandModel.setExpectEtime(object.optString("expectEtime"));
                        demandModel.setExpectTime(object.optString("expectTime"));

                        demandModel.setOffered(object.optInt("offered"));
                        demandModel.setLimited(object.optInt("limited"));

                        demandModel.setRemind(object.optString("remind"));

                        // This guard is repeated for every nested field. With org.json, optString
                        // returns "" for a missing key and "null" for an explicit JSON null, so
                        // both cases skip parsing. Any real object or array arrives as its JSON
                        // text and is parsed again.
                        String location = object.optString("location");
                        if (location != null && !"".equals(location) && !"null".equals(location)) {
                            JSONObject temp = new JSONObject(location);
                            demandModel.setMasterAdderss(temp.optString("address"));
                            // optDouble returns NaN, not 0, when latitude or longitude is missing
                            // from the location object.
                            demandModel.setMasterLatitude(temp.optDouble("latitude"));
                            demandModel.setMasterLongitude(temp.optDouble("longitude"));

                        }


                        // Each process step gets an id, name, icon and, when present, its own
                        // image list. A step without images keeps its model default rather than an
                        // empty list.
                        String processes = object.optString("processes");
                        if (processes != null && !"".equals(processes) && !"null".equals(processes)) {
                            JSONArray jsonArray = new JSONArray(processes);
                            List<ProcessModel> processesModelList = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                ProcessModel processModel = new ProcessModel();
                                JSONObject temp = jsonArray.optJSONObject(j);
                                processModel.setId(temp.optInt("id"));
                                processModel.setName(temp.optString("name"));
                                processModel.setIcon(temp.optString("icon"));

                                String imgs = temp.optString("images");
                                if (imgs != null && !"".equals(imgs) && !"null".equals(imgs)) {
                                    JSONArray imgArray = new JSONArray(imgs);
                                    List<String> imgsLists = new ArrayList<>();
                                    for (int k = 0; k < imgArray.length(); k++) {
                                        // Each element is stringified, so a URL string is kept as
                                        // is and a number is stored as its digit text.
                                        imgsLists.add(imgArray.get(k).toString());
                                    }
                                    processModel.setImgs(imgsLists);
                                }
                                processesModelList.add(processModel);
                            }
                            // The list is set only when processes is present, so consumers must
                            // cope with whatever default DemandModel holds when it is absent.
                            demandModel.setProcessModelList(processesModelList);

                        }

                        // Top-level demand images are collected as plain strings in array order.
                        String images = object.optString("images");
                        if (images != null && !"".equals(images) && !"null".equals(images)) {
                            JSONArray imagesArray = new JSONArray(images);
                            List<String> imagesLists = new ArrayList<>();
                            for (int j = 0; j < imagesArray.length(); j++) {
                                imagesLists.add(imagesArray.get(j).toString());
                            }
                            demandModel.setImages(imagesLists);
                        }

                        // Customer contacts are read one object per entry. Coordinates stay
                        // strings here, unlike the doubles read from location above.
                        String addresses = object.optString("addresses");
                        if (addresses != null && !"null".equals(addresses) && !"".equals(addresses)) {
                            JSONArray addressArray = new JSONArray(addresses);
                            List<CustomerModel> addresssLists = new ArrayList<>();
                            for (int j = 0; j < addressArray.length(); j++) {
                                JSONObject temp = addressArray.optJSONObject(j);
                                CustomerModel customerModel = new CustomerModel();
                                customerModel.setName(temp.optString("name"));
                                customerModel.setMobile(temp.optString("mobile"));
                                customerModel.setAddress(temp.optString("address"));
                                customerModel.setLongitude(temp.optString("longitude"));
                                customerModel.setLatitude(temp.optString("latitude"));
                                customerModel.setGender(temp.optString("gender"));

                                addresssLists.add(customerModel);
                            }
                            demandModel.setAddresses(addresssLists);
                        }

                        // Options come in two shapes chosen by trade. Trades 1 and 2 carry simple
                        // name/value/tips rows. Every other trade value carries product rows with
                        // nested skuParams, skuOptions and expand data.
                        String option = object.optString("options");
                        if (demandModel.getTrade() == 1 || demandModel.getTrade() == 2) {
                            List<DemandQuestionModel> demandQuestionModelList = new ArrayList<>();
                            // When options are missing, the list built above is discarded and the
                            // model's question list is left unset.
                            if (option == null || "null".equals(option) || "".equals(option)) {

                            } else {
                                JSONArray optionArray = new JSONArray(option);
                                for (int j = 0; j < optionArray.length(); j++) {
                                    DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                    JSONObject temp = optionArray.optJSONObject(j);
                                    demandQuestionModel.setName(temp.optString("name"));
                                    demandQuestionModel.setValue(temp.optString("value"));
                                    demandQuestionModel.setTips(temp.optString("tips"));

                                    demandQuestionModelList.add(demandQuestionModel);
                                }
                                demandModel.setDemandQuestionModelList(demandQuestionModelList);
                            }
                        } else {
                            List<DemandQuestionModel> demandQuestionModelList = new ArrayList<>();
                            if (option == null || "null".equals(option) || "".equals(option)) {

                            } else {
                                JSONArray optionArray = new JSONArray(option);
                                for (int j = 0; j < optionArray.length(); j++) {
                                    DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                    JSONObject temp = optionArray.optJSONObject(j);
                                    demandQuestionModel.setDirect(temp.optString("direct"));
                                    demandQuestionModel.setPid(temp.optString("pid"));
                                    // The option's name key goes into the dname field here, not
                                    // the name field used for trades 1 and 2.
                                    demandQuestionModel.setDname(temp.optString("name"));
                                    demandQuestionModel.setNum(temp.optInt("num"));
                                    demandQuestionModel.setUnit(temp.optString("unit"));
                                    demandQuestionModel.setMaterial(temp.optString("material"));
                                    demandQuestionModel.setImgs(temp.optString("imgs"));

                                    // Nesting is three levels deep: each product row holds
                                    // skuParams, each of those holds skuOptions, and each option
                                    // may hold expand media.
                                    String skuParams = temp.optString("skuParams");
                                    if (skuParams != null && !"null".equals(skuParams) && !"".equals(skuParams)) {

                                        JSONArray skuArray = new JSONArray(skuParams);
                                        List<SkuParamModel> skuParamModelList = new ArrayList<>();
                                        for (int m = 0; m < skuArray.length(); m++) {

                                            JSONObject skuObject = skuArray.optJSONObject(m);
                                            SkuParamModel skuParamModel = new SkuParamModel();
                                            skuParamModel.setSku(skuObject.optInt("sku"));
                                            skuParamModel.setSkuName(skuObject.optString("skuName"));
                                            skuParamModel.setStyleAttr(skuObject.optString("styleAttr"));
                                            skuParamModel.setUnit(skuObject.optString("unit"));

                                            // A SKU without skuOptions keeps no option list, and
                                            // its expand data is never examined.
                                            String skuOptions = skuObject.optString("skuOptions");
                                            if (skuOptions != null && !"".equals(skuOptions) && !"null".equals(skuOptions)) {
                                                JSONArray skuOptionsArray = new JSONArray(skuOptions);
                                                List<SkuOptions> skuOptionsList = new ArrayList<>();
                                                for (int n = 0; n < skuOptionsArray.length(); n++) {
                                                    JSONObject optionObject = skuOptionsArray.optJSONObject(n);
                                                    SkuOptions optionsModel = new SkuOptions();
                                                    optionsModel.setOption(optionObject.optInt("option"));
                                                    optionsModel.setOptionName(optionObject.optString("optionName"));
                                                    optionsModel.setNum(optionObject.optString("num"));
                                                    String expand = optionObject.optString("expand");
                                                    if (expand != null && !"".equals(expand) && !"null".equals(expand)) {
                                                        // The expand shape depends on the parent SKU's
                                                        // styleAttr. For "audio" it is one object whose size
                                                        // is kept in a single ExpandModel. For any other
                                                        // style it is an array of media entries, each giving
                                                        // type, path and thumbTempFilePath. Which setter is
                                                        // filled therefore tells consumers which shape was
                                                        // present.
                                                        if ("audio".equals(skuParamModel.getStyleAttr())) {
                                                            JSONObject expandObject = new JSONObject(expand);


                                                            ExpandModel expandModel = new ExpandModel();
                                                            expandModel.setSize(expandObject.optString("size"));
                                                            optionsModel.setExpandModel(expandModel);
                                                        } else {
                                                            JSONArray expandArray = new JSONArray(expand);
                                                            List<ExpandModel> expandModelList = new ArrayList<>();
                                                            for (int p = 0; p < expandArray.length(); p++) {
                                                                JSONObject xobject = expandArray.optJSONObject(p);

                                                                ExpandModel expandModel = new ExpandModel();
                                                                expandModel.setType(xobject.optString("type"));
                                                                expandModel.setPath(xobject.optString("path"));
                                                                expandModel.setThumbTempFilePath(xobject.optString("thumbTempFilePath"));
                                                                expandModelList.add(expandModel);
                                                            }
                                                            optionsModel.setExpandModelList(expandModelList);
                                                        }

                                                    }


                                                    // Each option is added whether or not it had expand
                                                    // data, so the option count matches the server
                                                    // array.
                                                    skuOptionsList.add(optionsModel);
                                                }
                                                skuParamModel.setSkuOptionsList(skuOptionsList);
                                            }


                                            skuParamModelList.add(skuParamModel);
                                        }
                                        demandQuestionModel.setSkuParamModelList(skuParamModelList);
                                    }


                                    demandQuestionModelList.add(demandQuestionModel);
                                }
                                demandModel.setDemandQuestionModelList(demandQuestionModelList);
                            }
                        }

                        // The insurance object becomes an InsureModel. When it is absent, no
                        // insurance model is set.
                        String insure = object.optString("insurance");
                        if (insure == null || "null".equals(insure) || "".equals(insure)) {

                        } else {
                            JSONObject temp = new JSONObject(insure);
                            InsureModel insureModel = new InsureModel();
                            insureModel.setStatus(temp.optInt("status"));
                            insureModel.setAmount(temp.optString("amount"));
                            insureModel.setCatalog(temp.optString("catalog"));
                            insureModel.setProtocol(temp.optString("protocol"));
                            insureModel.setIntroduce(temp.optString("introduce"));
                            demandModel.setInsureModel(insureModel);
                        }


                        // Help carries a category and an optional article list. Each article keeps
                        // only its id and title, and title is stored through setTitile.
                        String help = object.optString("help");
                        if (help == null || "".equals(help) || "null".equals(help)) {

                        } else {
                            JSONObject temp = new JSONObject(help);
                            HelpModel helpModel = new HelpModel();
                            helpModel.setCategory(temp.optInt("category"));
                            String articles = temp.optString("articles");
                            if (articles == null || "".equals(articles) || "null".equals(articles)) {

                            } else {
                                JSONArray array = new JSONArray(articles);
                                List<ArticleModel> list = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    ArticleModel articleModel = new ArticleModel();
                                    // optJSONObject is called again for each field, so both fields
                                    // come from the same array element i.
                                    articleModel.setId(array.optJSONObject(i).optLong("id"));
                                    articleModel.setTitile(array.optJSONObject(i).optString("title"));
                                    list.add(articleModel);
                                }
                                helpModel.setArticleModelList(list);
                            }
                            demandModel.setHelpModel(helpModel);

                        }


                        // The skill object adds two integer counters: label and count.
                        String skill = object.optString("skill");
                        if (skill == null || "null".equals(skill) || "".equals(skill)) {

                        } else {
                            JSONObject temp = new JSONObject(skill);
                            SkillModel skillModel = new SkillModel();
                            skillModel.setLabel(temp.optInt("label"));
                            skillModel.setCount(temp.optInt("count"));
                            demandModel.setSkillModel(skillModel);
                        }


                        // Feedback holds the reason and remark, the same two values submit_reback
                        // sends.
                        String feedback = object.optString("feedback");
                        if (feedback == null || "".equals(feedback) || "null".equals(feedback)) {

                        } else {
                            JSONObject temp = new JSONObject(feedback);
                            FeedbackModel feedbackModel = new FeedbackModel();
                            feedbackModel.setReason(temp.optString("reason"));
                            feedbackModel.setRemark(temp.optString("remark"));
                            demandModel.setFeedbackModel(feedbackModel);
                        }

                        // Distance is an object whose realtime and stationary strings are copied
                        // straight onto the demand model, with no sub-model.
                        String distance = object.optString("distance");
                        if (distance == null || "".equals(distance) || "null".equals(distance)) {

                        } else {
                            JSONObject temp = new JSONObject(distance);
                            String realtime = temp.optString("realtime");
                            String stationary = temp.optString("stationary");
                            demandModel.setRealtime(realtime);
                            demandModel.setStationary(stationary);
                        }


                        // The risk-sign object is copied field by field into a RiskSignModel. When
                        // it is missing, the model keeps no risk sign.
                        String riskSign = object.optString("riskSign");
                        if (riskSign == null || "".equals(riskSign) || "null".equals(riskSign)) {

                        } else {
                            JSONObject temp = new JSONObject(riskSign);
                            RiskSignModel riskSignModel = new RiskSignModel();
                            riskSignModel.setDemand(temp.optInt("demand"));
                            riskSignModel.setCatalog(temp.optInt("catalog"));
                            riskSignModel.setFixedVal(temp.optString("fixedVal"));
                            riskSignModel.setCatalogName(temp.optString("catalogName"));
                            riskSignModel.setUrl(temp.optString("url"));
                            demandModel.setRiskSignModel(riskSignModel);
                        }


                        // A missing award reads as false and a missing activityId as 0, which
                        // to_aniversity would then pass on as is.
                        demandModel.setAward(object.optBoolean("award"));
                        demandModel.setActivityId(object.optInt("activityId"));

                        taskDetailActivity.refresh_order_detail(demandModel);

                        if (demandModel.getTrade() == 1 || demandModel.getTrade() == 2) {


                            // Pick a status message to show; without one, check for pending todo tasks
                            int messageType = 0;
                            // Checks run in order and the first match wins. Example: status 5,
                            // demandStatus 2 and limited equal to offered yields 5, not 1, because
                            // the limit check comes first. If both limited and offered are missing
                            // they read as 0 and 0, which also count as equal, so type 5 results
                            // unless status is 1 or demandStatus is 4.
                            int status = demandModel.getStatus();
                            int demandStatus = demandModel.getDemandStatus();
                            if (status == 1) {
                                messageType = 3;
                            } else if (demandStatus == 4) {
                                messageType = 4;
                            } else if (demandModel.getLimited() == demandModel.getOffered()) {
                                messageType = 5;
                            } else if (status == 5 && demandStatus == 2) {
                                messageType = 1;
                            } else if (demandStatus == 0) {
                                messageType = 2;
                            }
                            if (messageType != 0) {
                                // A fresh dialog is built for each response and not kept in a
                                // field, so this presenter never dismisses it.
                                new QuoteMessageDialog(taskDetailActivity, R.style.dialog_advertice, messageType).show();
                            } else {
                                getTodoDialog();
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        // The server message is shown unless it is the literal text "null", which
                        // optString yields for a JSON null.
                        if (message == null || "null".equals(message)) {

                        } else {
                            Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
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

    public void getTodoDialog() {
        String URL = "todo/status";
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data == null || "".equals(data) || "null".equals(data)) {

                        } else {
                            JSONObject object = new JSONObject(data);


                            int showable = object.optInt("showable");
                            int closeable = object.optInt("closeable");
                            todoDialog = null;
                            todoDialog = new TodoDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener2() {
                                @Override
                                public void onClick(int popId, String message) {

                                    Intent intent = new Intent(taskDetailActivity, TodoTaskActivity.class);
                                    taskDetailActivity.startActivity(intent);
                                }
                            }, false);

                            // Only showable equal to 1 shows the dialog. Any other value,
                            // including a missing key read as 0, moves on to the prohibition
                            // check.
                            if (showable == 1) {
                                todoDialog.show();
                                todoDialog.setTomainVisible();
                            } else {
                                getProhibit();
                            }
                        }
                    } else {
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

    /**
     * The single prohibitDialog is re-shown whether or not it is already visible: a visible one is
     * dismissed and shown again. New data is applied after show in both paths.
     */
    private void showProhibitDialog(ProhibitModel prohibitModel) {
        if (!prohibitDialog.isShowing()) {
            prohibitDialog.show();
        } else {
            prohibitDialog.dismiss();
            prohibitDialog.show();
        }
        prohibitDialog.refreshData(prohibitModel);
        prohibitDialog.setTomainVisible();

    }

    /**
     * Last link in the chain. It asks whether bidding is forbidden and, if data comes back, shows
     * the prohibition dialog with its id, reason and remark.
     */
    private void getProhibit() {
        String URL = "forbid/bidding";
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Only the literal "null" is skipped here. A missing data key gives "",
                        // which makes the JSONObject constructor throw into the catch below, so no
                        // dialog appears.
                        if (data == null || "null".equals(data)) {

                        } else {
                            JSONObject object = new JSONObject(data);
                            ProhibitModel prohibitModel = new ProhibitModel();
                            prohibitModel.setId(object.optString("id"));
                            prohibitModel.setReason(object.optString("reason"));
                            prohibitModel.setRemark(object.optString("remark"));
                            showProhibitDialog(prohibitModel);
                        }
                    } else {
                        // Non-200 responses toast the server message directly, with no "null"
                        // filter unlike get_order_detail.
                        String message = jsonObject.optString("message");
                        Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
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
     * Posts the feedback together with the demand id stored by get_order_detail. Calling it before
     * any detail load sends demand 0.
     */
    public void submit_reback(String reason, String remark, String distance) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reason", reason);
        hashMap.put("remark", remark);
        hashMap.put("demand", demand);
        hashMap.put("distance", distance);
        String URL = "bidding/feedback";
        // Write requests use type 1 with the HashMap as parameters.
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // Shows a fixed success toast, then reloads the detail. The reload
                        // rebuilds the model and runs the dialog selection again.
                        Toast.makeText(taskDetailActivity, "提交成功", Toast.LENGTH_SHORT).show();
                        get_order_detail(demand);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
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
     * Accepts the given demand. On success it opens the success screen with the order data,
     * broadcasts the demand id and closes this screen.
     */
    public void submit_enroll_demand(final DemandModel demandModel) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The demand id comes from the passed model, not the stored demand field, so this works
        // without a prior get_order_detail call.
        hashMap.put("demand", demandModel.getDemand());
        String URL = "bidding/accept";
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        List<String> list = new ArrayList<>();

                        String data = jsonObject.optString("data");
                        // Defaults used when data is empty: order -1, empty phone and hire time,
                        // and award false. The success screen still opens with these values.
                        int order = -1;
                        String phone = "";
                        String hireTime = "";
                        boolean award = false;
                        if (data == null || "null".equals(data) || "".equals(data)) {

                        } else {

                            JSONObject object = new JSONObject(data);
                            order = object.optInt("order");
                            phone = object.optString("mobile");
                            // The hire time is taken from the createTime key of the response.
                            hireTime = object.optString("createTime");
                            award = object.optBoolean("award");
                        }
                        // The award flag from this response overwrites the model's own value
                        // before the model is sent to the next screen.
                        demandModel.setAward(award);
                        Intent intent = new Intent(taskDetailActivity, OneQuoteSuccessActivity.class);
                        // Putting the model in the Intent requires DemandModel to fit one of the
                        // Serializable or Parcelable extra overloads.
                        intent.putExtra("demandModel", demandModel);
                        intent.putExtra("order", order);
                        intent.putExtra("phone", phone);
                        intent.putExtra("hireTime", hireTime);
                        taskDetailActivity.startActivity(intent);
                        EventBusMessage eventBusMessage = new EventBusMessage();

                        // Posts event type 28 carrying the demand id on the default EventBus, so
                        // other subscribed screens receive it after the success screen is started.
                        eventBusMessage.setType(28);
                        eventBusMessage.setObject(demandModel.getDemand());
                        EventBus.getDefault().post(eventBusMessage);
                        // Finishing after startActivity removes the detail screen from the back
                        // stack, so going back from the success screen skips it.
                        taskDetailActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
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
     * Requests insurance signing with no parameters. On code 200 it reloads the stored demand so
     * the refreshed insurance status appears, and otherwise it toasts the server message.
     */
    public void sign_insure() {
        String URL = "insure/sign";
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // Uses the stored demand field, so the reload targets the demand from the
                        // last get_order_detail call.
                        get_order_detail(demand);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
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
