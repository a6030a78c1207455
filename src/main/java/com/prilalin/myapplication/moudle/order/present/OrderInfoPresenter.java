/*
 * Loads one order's detail from the server and turns the nested JSON into a single
 * OrderDetailModel that the presenter keeps for its whole life. It then passes that model to the
 * owning OrderInfoActivity's refreshView. Most other methods start another screen, with the order
 * data the caller passes as Intent extras. The add-on payment path runs from to_pay or
 * to_make_sure2 through getInfo. From there it opens a payment screen, calls cancelPay (which
 * posts an EventBus message and opens the finish screen), or runs get_order_info again after a
 * delay. to_make_visit reads the stored model, so it needs a successful get_order_info first.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.BidModel;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.EvaluationModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.HelpModel;
import com.prilalin.myapplication.model.OrderDetailModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.PromiseRemarkModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.model.ReplyModel;
import com.prilalin.myapplication.model.RequireModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.model.TimeLinesModel;
import com.prilalin.myapplication.moudle.bag.IncomeDetailActivity;
import com.prilalin.myapplication.moudle.mine.AppointmentActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;
import com.prilalin.myapplication.moudle.order.AppointmentModifyActivity;
import com.prilalin.myapplication.moudle.order.AppointmentNewActivity;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.InspectDoorEnrollActivity;
import com.prilalin.myapplication.moudle.order.MakeSureFinishActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.OrderTimeRecordActivity;
import com.prilalin.myapplication.moudle.order.PayAgainActivity;
import com.prilalin.myapplication.moudle.order.PayCodeActivity;
import com.prilalin.myapplication.moudle.order.PromiseDetailActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorEnrollActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every screen it opens uses the order activity as the Intent context. All three network calls
 * report back through RequestManager callbacks that touch that same activity and model.
 */
public class OrderInfoPresenter extends BasePresenter {
    /**
     * Holds the same object that was passed to super, already cast, so the presenter can call
     * OrderInfoActivity-specific methods such as refreshView.
     */
    OrderInfoActivity orderInfoActivity;
    /**
     * One instance per presenter. Each get_order_info response writes into it in place rather than
     * replacing it, so a section missing from a later response keeps the value from an earlier
     * one. The refund section is the only one that is cleared explicitly.
     */
    OrderDetailModel orderDetailModel;
    public OrderInfoPresenter(BaseActivity baseActivity)
    {
        super(baseActivity);
        // The cast needs the caller to pass an OrderInfoActivity. Any other BaseActivity subclass
        // throws ClassCastException here, before initData runs.
        orderInfoActivity=(OrderInfoActivity)baseActivity;
        initData();
    }
    private void initData()
    {
        // Created once. Later loads mutate this object, so references the activity already holds
        // see the new values without a new model being handed over.
        orderDetailModel=new OrderDetailModel();
    }

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    public void to_aniversity(int activityId)
    {
        Intent intent=new Intent(orderInfoActivity, AwardAniversityActivity.class);
        // The target screen reads the id under the key "aniversityId". This presenter always sends
        // source 3 with it.
        intent.putExtra("aniversityId",activityId);
        intent.putExtra("source",3);
        orderInfoActivity.startActivity(intent);

    }

    /**
     * Reads the order id, creation time and requirement mobile from the stored model, so it needs
     * the order, combine and require sections to have been parsed by an earlier get_order_info.
     * Before that, the getters may not return populated objects.
     */
    public void to_make_visit()
    {
        Intent intent = new Intent(orderInfoActivity, AppointmentActivity.class);
        intent.putExtra("order", orderDetailModel.getOrderNewModel().getId());
        intent.putExtra("phone", orderDetailModel.getCombineModel().getRequireModel().getMobile());
        intent.putExtra("hireTime", orderDetailModel.getOrderNewModel().getCreateTime());
        orderInfoActivity.startActivity(intent);
    }
    public void get_order_info(int order)
    {
        // The order id is appended to the path, so order 57 gives "order/detail/57". The request
        // passes type 0 and no parameter map.
        String URL="order/detail/"+order;
        RequestManager.getInstance(orderInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                //解析
                try {
                    // If the response body is not valid JSON, this throws JSONException, which the
                    // catch at the end handles. Nothing is refreshed in that case.
                    JSONObject jsonObject=new JSONObject(result.toString());
                    // optInt gives 0 when "code" is missing, so such a response falls to the else
                    // branch and toasts the "message" text. That text is an empty string when
                    // absent.
                    int ret=jsonObject.optInt("code");
                    if(ret==200)
                    {
                        String data=jsonObject.optString("data");
                        // The data value is read as a string and parsed again. If it is missing,
                        // optString yields "", which cannot be parsed, so the whole load stops in
                        // the catch.
                        JSONObject object=new JSONObject(data);
                        //友情提示
                        String remind=object.optString("remind");
                        // The three-way check used throughout treats a missing key and an explicit
                        // JSON null alike: optString returns "" for the first and the text "null"
                        // for the second. remind is only written when present, so an earlier
                        // remind survives a response without one.
                        if(remind!=null&&!"".equals(remind)&&!"null".equals(remind))
                           orderDetailModel.setRemind(remind);
                        // tips sits at the top level of data but is stored only on the order
                        // model. If the order section is absent, it is read and dropped.
                        String tips=object.optString("tips");
                        //订单
                        String order=object.optString("order");
                        // award and activityId also live at the top level. They default to false
                        // and 0 when missing, and are copied onto the order model below.
                        boolean isAward=object.optBoolean("award");
                        int activityId=object.optInt("activityId");
                        // When the order section is absent, no new OrderNewModel is built and the
                        // one from a previous load, if any, stays in place.
                        if(order!=null&&!"".equals(order)&&!"null".equals(order))
                        {
                            OrderNewModel orderNewModel=new OrderNewModel();
                            JSONObject options=new JSONObject(order);
                            orderNewModel.setTips(tips);
                            // Missing numeric fields fall back to 0 through optInt and optLong.
                            // Missing strings become "", not null.
                            orderNewModel.setId(options.optInt("id"));
                            orderNewModel.setUid(options.optLong("uid"));
                            orderNewModel.setMaster(options.optLong("master"));
                            orderNewModel.setDemand(options.optLong("demand"));
                            orderNewModel.setOno(options.optString("ono"));
                            orderNewModel.setSubject(options.optString("subject"));
                            orderNewModel.setReserveReason(options.optString("reserveReason"));
                            orderNewModel.setStatus(options.optInt("status"));
                            // optDouble returns NaN when "amount" is missing or not numeric, so
                            // consumers of getAmount can see NaN rather than 0.
                            orderNewModel.setAmount(options.optDouble("amount"));
                            orderNewModel.setAddonAmount(options.optString("addonAmount"));
                            orderNewModel.setCreateTime(options.optString("createTime"));
                            orderNewModel.setReserveStime(options.optString("reserveStime"));
                            orderNewModel.setReserveEtime(options.optString("reserveEtime"));
                            orderNewModel.setFinishTime(options.optString("finishTime"));
                            orderNewModel.setEvaluateTime(options.optString("evaluateTime"));
                            orderNewModel.setCurrentTime(options.optString("currentTime"));
                            orderNewModel.setReserved(options.optInt("reserved"));
                            orderNewModel.setTrade(options.optInt("trade"));
                            orderNewModel.setAstate(options.optString("astate"));
                            orderNewModel.setReminder(options.optString("reminder"));
                            orderNewModel.setCheckinAddrTime(options.optString("checkinAddrTime"));
                            orderNewModel.setAward(isAward);
                            orderNewModel.setActivityId(activityId);

                            orderDetailModel.setOrderNewModel(orderNewModel);

                        }

                        // This step writes to the order model, so it relies on an order section
                        // from this or an earlier response. It must run after the order block
                        // above, which is why order is parsed first.
                        String insure=object.optString("insure");
                        if(insure!=null&&!"".equals(insure)&&!"null".equals(insure))
                        {
                            JSONObject temp=new JSONObject(insure);
                            // insureStatus is 0 only when the order status is 9 and insure.report
                            // is 0. For example, status 9 with report 0 gives 0, status 9 with
                            // report 1 gives 1, and status 5 with any report gives 1.
                            if(orderDetailModel.getOrderNewModel().getStatus()==9&&temp.optInt("report")==0)
                                orderDetailModel.getOrderNewModel().setInsureStatus(0);
                            else
                                orderDetailModel.getOrderNewModel().setInsureStatus(1);
                        }
                        else
                            orderDetailModel.getOrderNewModel().setInsureStatus(0);
                        //退款信息（仲裁和退款）
                        String refund=object.optString("refund");
                        // Unlike the other sections, refund is reset to null when absent, so a
                        // refund that disappears from the server also disappears from the view
                        // after a reload.
                        if(refund!=null&&!"null".equals(refund)&&!"".equals(refund))
                        {
                            JSONObject temp=new JSONObject(refund);
                            RefundModel refundModel=new RefundModel();
                            // The refund record's "id" is stored through setRefund. "type" and
                            // "status" become refundType and refundStatus. The three amounts stay
                            // as strings exactly as sent.
                            refundModel.setRefund(temp.optInt("id"));
                            refundModel.setRefundType(temp.optInt("type"));
                            refundModel.setRefundStatus(temp.optInt("status"));
                            refundModel.setClose(temp.optInt("close"));
                            refundModel.setRefundAmount(temp.optString("refundAmount"));
                            refundModel.setPaidAmount(temp.optString("paidAmount"));
                            refundModel.setArbitAmount(temp.optString("arbitAmount"));

                            orderDetailModel.setRefundModel(refundModel);
                        }
                        else
                        {
                            orderDetailModel.setRefundModel(null);
                        }

                        String combine=object.optString("combine");
                        // A fresh CombineModel is built on each load that carries a combine
                        // section. Any sub-section missing from this response is therefore unset
                        // in the new model, instead of keeping its earlier value.
                        if(combine!=null&&!"null".equals(combine)&&!"".equals(combine))
                        {
                            CombineModel combineModel=new CombineModel();
                            JSONObject temp=new JSONObject(combine);
                            //1 需求
                            String require=temp.optString("require");
                            if(require!=null&&!"null".equals(require)&&!"".equals(require))
                            {
                                JSONObject temp1=new JSONObject(require);
                                RequireModel requireModel=new RequireModel();
                                requireModel.setId(temp1.optLong("id"));
                                requireModel.setContact(temp1.optString("contact"));
                                requireModel.setDno(temp1.optString("dno"));
                                requireModel.setSubject(temp1.optString("subject"));
                                requireModel.setQuantity(temp1.optString("quantity"));
                                requireModel.setMobile(temp1.optString("mobile"));
                                requireModel.setVoice(temp1.optString("voice"));
                                requireModel.setVoiceLength(temp1.optString("voiceLength"));
                                requireModel.setProfile(temp1.optString("profile"));
                                requireModel.setCreateTime(temp1.optString("createTime"));
                                // The server field "expectTime" is stored as wantVisit. Every
                                // other field here keeps its JSON name.
                                requireModel.setWantVisit(temp1.optString("expectTime"));
                                //图片集合
                                String images=temp1.optString("images");
                                // Each array element is converted with toString, so a non-string
                                // entry is stored as its JSON text and a JSON null element becomes
                                // the string "null".
                                if (images != null && !"null".equals(images) && !"".equals(images)) {
                                    JSONArray jsonArray = new JSONArray(images);
                                    List<String> stringList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        stringList.add(jsonArray.get(j).toString());
                                    }
                                    requireModel.setImages(stringList);
                                }
                                //联系人集合
                                String addresses=temp1.optString("addresses");
                                if(addresses!=null&&!"null".equals(addresses)&&!"".equals(addresses))
                                {
                                    JSONArray jsonArray=new JSONArray(addresses);
                                    List<CustomerModel> customerModelList=new ArrayList<>();
                                    for (int j = 0; j <jsonArray.length() ; j++) {
                                        // Each address entry must be a JSON object. optJSONObject
                                        // returns null otherwise, and the next call throws a
                                        // NullPointerException, which the JSONException catch does
                                        // not handle.
                                        JSONObject temp2=jsonArray.optJSONObject(j);
                                        CustomerModel temp3=new CustomerModel();
                                        temp3.setName(temp2.optString("name"));
                                        temp3.setMobile(temp2.optString("mobile"));
                                        temp3.setAddress(temp2.optString("address"));
                                        temp3.setGender(temp2.optString("gender"));
                                        temp3.setLatitude(temp2.optString("latitude"));
                                        temp3.setLongitude(temp2.optString("longitude"));
                                        customerModelList.add(temp3);
                                    }
                                    requireModel.setAddresses(customerModelList);
                                }
                                //流程
                                String processes=temp1.optString("processes");
                                // Each process entry carries its own image array, parsed into a
                                // separate string list per process.
                                if(processes!=null&&!"".equals(processes)&&!"null".equals(processes))
                                {
                                    JSONArray jsonArray=new JSONArray(processes);
                                    List<ProcessModel> processesModelList=new ArrayList<>();
                                    for (int j = 0; j <jsonArray.length() ; j++) {
                                        ProcessModel processesModel=new ProcessModel();
                                        JSONObject temp3=jsonArray.optJSONObject(j);
                                        processesModel.setId(temp3.optInt("id"));
                                        processesModel.setName(temp3.optString("name"));
                                        processesModel.setIcon(temp3.optString("icon"));
                                        //图片列表
                                        String imgs=temp3.optString("images");
                                        if(imgs!=null&&!"".equals(imgs)&&!"null".equals(imgs))
                                        {
                                            JSONArray array=new JSONArray(imgs);
                                            List<String> stringList=new ArrayList<>();
                                            for (int k = 0; k <array.length() ; k++) {
                                                stringList.add(array.get(k).toString());
                                            }
                                            processesModel.setImgs(stringList);
                                        }
                                        processesModelList.add(processesModel);
                                    }
                                    requireModel.setProcessModelList(processesModelList);
                                }
                                //声明
                                String riskSign=temp1.optString("riskSign");
                                // The risk statement is a single object, not an array. Its numeric
                                // ids default to 0 when missing.
                                if(riskSign!=null&&!"".equals(riskSign)&&!"null".equals(riskSign))
                                {
                                    JSONObject jsonObject1=new JSONObject(riskSign);
                                    RiskSignModel riskSignModel=new RiskSignModel();
                                    riskSignModel.setDemand(jsonObject1.optInt("demand"));
                                    riskSignModel.setCatalog(jsonObject1.optInt("catalog"));
                                    riskSignModel.setFixedVal(jsonObject1.optString("fixedVal"));
                                    riskSignModel.setCatalogName(jsonObject1.optString("catalogName"));
                                    riskSignModel.setUrl(jsonObject1.optString("url"));

                                    requireModel.setRiskSignModel(riskSignModel);
                                }
                                //定制化问题
                                String option=temp1.optString("options");
                                // The shape of each option entry depends on the order's trade
                                // value, which comes from the order section parsed earlier in this
                                // same response or kept from a previous one.
                                if(option!=null&&!"null".equals(option)&&!"".equals(option))
                                {
                                    JSONArray jsonArray=new JSONArray(option);
                                    List<DemandQuestionModel> demandQuestionModelList=new ArrayList<>();

                                    // For trade 3, each entry is a detailed question with SKU
                                    // parameters. For any other trade, only a name and a value are
                                    // read.
                                    if(orderDetailModel.getOrderNewModel().getTrade()==3)
                                    {
                                        for (int j = 0; j <jsonArray.length() ; j++) {
                                            DemandQuestionModel demandQuestionModel=new DemandQuestionModel();
                                            JSONObject temp5=jsonArray.optJSONObject(j);
                                            demandQuestionModel.setDirect(temp5.optString("direct"));
                                            demandQuestionModel.setPid(temp5.optString("pid"));
                                            demandQuestionModel.setDname(temp5.optString("name"));
                                            demandQuestionModel.setNum(temp5.optInt("num"));
                                            demandQuestionModel.setUnit(temp5.optString("unit"));
                                            demandQuestionModel.setMaterial(temp5.optString("material"));
                                            demandQuestionModel.setImgs(temp5.optString("imgs"));
                                            // One builder per question. It gathers a text summary
                                            // across all SKU parameters and all their options, and
                                            // it ends up in skuTotal.
                                            StringBuilder skuMore = new StringBuilder();
                                            //SKU参数
                                            String skuParams=temp5.optString("skuParams");
                                            if(skuParams!=null&&!"null".equals(skuParams)&&!"".equals(skuParams))
                                            {
                                                JSONArray array=new JSONArray(skuParams);
                                                List<SkuParamModel> skuParamModelList=new ArrayList<>();
                                                for (int k = 0; k <array.length() ; k++) {

                                                    JSONObject object1=array.optJSONObject(k);
                                                    SkuParamModel skuParamModel=new SkuParamModel();
                                                    // SKU parameter ids default to 0 when missing.
                                                    // styleAttr decides below how each option's expand
                                                    // value is parsed.
                                                    skuParamModel.setSku(object1.optInt("sku"));
                                                    skuParamModel.setSkuName(object1.optString("skuName"));
                                                    skuParamModel.setStyleAttr(object1.optString("styleAttr"));
                                                    skuParamModel.setUnit(object1.optString("unit"));

                                                    //SKU选项
                                                    String skuOptions=object1.optString("skuOptions");
                                                    if(skuOptions!=null&&!"".equals(skuOptions)&&!"null".equals(skuOptions))
                                                    {
                                                        JSONArray array1=new JSONArray(skuOptions);
                                                        List<SkuOptions> skuOptionsList=new ArrayList<>();

                                                        for (int n = 0; n <array1.length() ; n++) {
                                                            JSONObject object2=array1.optJSONObject(n);
                                                            SkuOptions optionsModel=new SkuOptions();
                                                            optionsModel.setOption(object2.optInt("option"));
                                                            optionsModel.setOptionName(object2.optString("optionName"));
                                                            optionsModel.setNum(object2.optString("num"));
                                                            // The separator depends on the parameter index k,
                                                            // not the option index n. It is added before every
                                                            // option of the second and later parameters, and
                                                            // never between options of the first. For example,
                                                            // param A with options x, y and param B with option
                                                            // z give "xy、z".
                                                            if(k>0)
                                                                skuMore.append("、");
                                                            String skuName=optionsModel.getOptionName();
                                                            if(skuName!=null&&!"".equals(skuName)&&!"null".equals(skuName))
                                                                skuMore.append(skuName+"");

                                                            String skuNum=optionsModel.getNum();
                                                            // A count is appended as "x" plus the number only
                                                            // when it is present and not "0" or "1". So option
                                                            // "Tile" with num "3" adds "Tilex3", while num "1"
                                                            // adds just "Tile".
                                                            if(skuNum!=null&&!"".equals(skuNum)&&!"null".equals(skuNum)&&!"0".equals(skuNum)&&!"1".equals(skuNum))
                                                                skuMore.append("x"+skuNum);
                                                            //展示
                                                            String expand=object2.optString("expand");
                                                            if(expand!=null&&!"".equals(expand)&&!"null".equals(expand))
                                                            {
                                                                // For an "audio" parameter, expand is one object
                                                                // holding a size. For any other styleAttr, it must
                                                                // be an array of media entries, each with type, path
                                                                // and a thumbnail path.
                                                                if ("audio".equals(skuParamModel.getStyleAttr())) {
                                                                    JSONObject temp10 = new JSONObject(expand);
                                                                    ExpandModel expandModel = new ExpandModel();
                                                                    expandModel.setSize(temp10.optString("size"));

                                                                    optionsModel.setExpandModel(expandModel);
                                                                } else {
                                                                    // A non-audio expand that is an object instead of an
                                                                    // array throws JSONException here, which stops the
                                                                    // whole load.
                                                                    JSONArray array2 = new JSONArray(expand);
                                                                    List<ExpandModel> expandModelList = new ArrayList<>();
                                                                    for (int p = 0; p < array2.length(); p++) {
                                                                        JSONObject object3 = array2.optJSONObject(p);
                                                                        ExpandModel expandModel = new ExpandModel();
                                                                        expandModel.setType(object3.optString("type"));
                                                                        expandModel.setPath(object3.optString("path"));
                                                                        expandModel.setThumbTempFilePath(object3.optString("thumbTempFilePath"));
                                                                        expandModelList.add(expandModel);
                                                                    }
                                                                    optionsModel.setExpandModelList(expandModelList);
                                                                }

                                                            }
                                                            skuOptionsList.add(optionsModel);
                                                        }
                                                        skuParamModel.setSkuOptionsList(skuOptionsList);

                                                    }
                                                    skuParamModelList.add(skuParamModel);
                                                }
                                                // hasSku is set only when a skuParams array was
                                                // present, true for one or more parameters. If the
                                                // question has no skuParams at all, hasSku stays at
                                                // the model's default.
                                                if(skuParamModelList.size()>0)
                                                    demandQuestionModel.setHasSku(true);
                                                else
                                                    demandQuestionModel.setHasSku(false);
                                                demandQuestionModel.setSkuParamModelList(skuParamModelList);
                                            }
                                            // Every trade-3 question gets a skuTotal, which is an
                                            // empty string when no option names or counts were
                                            // appended.
                                            demandQuestionModel.setSkuTotal(skuMore.toString());
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    }
                                    else
                                    {
                                        // For trades other than 3, only name and value are filled,
                                        // so the SKU fields stay at the model's defaults.
                                        for (int j = 0; j <jsonArray.length() ; j++) {
                                            DemandQuestionModel demandQuestionModel=new DemandQuestionModel();
                                            JSONObject temp5=jsonArray.optJSONObject(j);
                                            demandQuestionModel.setName(temp5.optString("name"));
                                            demandQuestionModel.setValue(temp5.optString("value"));
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    }
                                    requireModel.setDemandQuestionModelList(demandQuestionModelList);
                                }
                                combineModel.setRequireModel(requireModel);
                            }
                            //竞价
                            String bidding=temp.optString("bidding");
                            // The bid amount also uses optDouble, so it becomes NaN when missing.
                            // Ids and status default to 0.
                            if(bidding!=null&&!"null".equals(bidding)&&!"".equals(bidding))
                            {
                                JSONObject temp2=new JSONObject(bidding);
                                BidModel bidModel=new BidModel();
                                bidModel.setId(temp2.optLong("id"));
                                bidModel.setOrder(temp2.optLong("order"));
                                bidModel.setStatus(temp2.optInt("status"));
                                bidModel.setAmount(temp2.optDouble("amount"));
                                bidModel.setCreateTime(temp2.optString("createTime"));
                                bidModel.setLeaveMsg(temp2.optString("leaveMsg"));
                                combineModel.setBidModel(bidModel);

                            }
                            //用户信息
                            String userInfo=temp.optString("userInfo");
                            // Only name and mobile are read from userInfo, into the nested
                            // CombineModel.UserInfo type.
                            if(userInfo!=null&&!"null".equals(userInfo)&&!"".equals(userInfo))
                            {
                                JSONObject temp3=new JSONObject(userInfo);
                                CombineModel.UserInfo userInfo1=new CombineModel.UserInfo();
                                userInfo1.setName(temp3.optString("name"));
                                userInfo1.setMobile(temp3.optString("mobile"));

                                combineModel.setUserInfo(userInfo1);
                            }
                            //约定信息
                            String promise=temp.optString("promise");
                            // The promise section holds a remark plus an array of plain promise
                            // strings. to_promise later passes this model to the detail screen.
                            if(promise!=null&&!"null".equals(promise)&&!"".equals(promise))
                            {
                                JSONObject temp4=new JSONObject(promise);
                                PromiseRemarkModel promiseRemarkModel=new PromiseRemarkModel();
                                promiseRemarkModel.setRemark(temp4.optString("remark"));
                                String promises=temp4.optString("promises");
                                if(promises!=null&&!"null".equals(promises)&&!"".equals(promises))
                                {
                                    JSONArray jsonArray=new JSONArray(promises);
                                    List<PromiseModel> promiseModelList=new ArrayList<>();
                                    for (int j = 0; j <jsonArray.length() ; j++) {
                                        PromiseModel promiseModel=new PromiseModel();
                                        // Each promise is stored as the element's string form
                                        // before the trade filter below is checked.
                                        promiseModel.setPromise(jsonArray.get(j).toString());
                                        //trade为2时不包括空跑费约定
                                        if(orderDetailModel.getOrderNewModel().getTrade()==2&&promiseModel.getPromise().contains("空跑费"))
                                            continue;
                                        promiseModelList.add(promiseModel);
                                    }
                                    promiseRemarkModel.setPromises(promiseModelList);
                                }
                                combineModel.setPromiseRemarkModel(promiseRemarkModel);
                            }
                            // Replaces any earlier combine model, even when none of its
                            // sub-sections were present.
                            orderDetailModel.setCombineModel(combineModel);

                        }

                        // A new evaluation model is built only when the section exists. Otherwise
                        // the evaluation from a previous load stays on the shared model.
                        String evaluate=object.optString("evaluate");
                        if(evaluate!=null&&!"null".equals(evaluate)&&!"".equals(evaluate))
                        {
                            EvaluationModel evaluationModel=new EvaluationModel();
                            JSONObject temp1=new JSONObject(evaluate);
                            evaluationModel.setId(temp1.optInt("id"));
                            // The score is kept as a string, so no numeric conversion or range
                            // check happens here.
                            evaluationModel.setScore(temp1.optString("score"));
                            evaluationModel.setContent(temp1.optString("content"));
                            evaluationModel.setCreateTime(temp1.optString("createTime"));
                            String images=temp1.optString("images");
                            //评论图片集合
                            if(images!=null&&!"null".equals(images)&&!"".equals(images))
                            {
                                JSONArray jsonArray=new JSONArray(images);
                                List<String> stringList=new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    stringList.add(jsonArray.get(j).toString());
                                }
                                evaluationModel.setImages(stringList);
                            }
                            //评价标签集合
                            String labels=temp1.optString("labels");

                            if(labels!=null&&!"null".equals(labels)&&!"".equals(labels))
                            {
                                JSONArray jsonArray=new JSONArray(labels);
                                List<String>lableLists=new ArrayList<>();
                                for (int j = 0; j <jsonArray.length() ; j++) {
                                    lableLists.add(jsonArray.get(j).toString());
                                }
                                evaluationModel.setLabels(lableLists);
                            }
                            //回复集合
                            String replies=temp1.optString("replies");
                            if(replies!=null&&!"null".equals(replies)&&!"".equals(replies))
                            {
                                JSONArray jsonArray=new JSONArray(replies);

                                // Only the first reply in the array is kept. Later replies are
                                // ignored, and an empty array leaves replyModel unset.
                                if(jsonArray.length()>0)
                                {
                                    JSONObject jsonObject1=jsonArray.optJSONObject(0);
                                    ReplyModel replyModel=new ReplyModel();
                                    replyModel.setId(jsonObject1.optInt("id"));
                                    replyModel.setSource(jsonObject1.optInt("source"));
                                    replyModel.setContent(jsonObject1.optString("content"));
                                    String imagesStr=jsonObject1.optString("images");

                                    if(imagesStr!=null&&!"null".equals(imagesStr)&&!"".equals(imagesStr))
                                    {
                                        List<String> imageStrr=new ArrayList<>();
                                        JSONArray array=new JSONArray(imagesStr);
                                        for (int k = 0; k <array.length() ; k++) {
                                            imageStrr.add(array.get(k).toString());
                                        }
                                        replyModel.setImages(imageStrr);
                                    }
                                    evaluationModel.setReplyModel(replyModel);
                                }

                            }
                            orderDetailModel.setEvaluation(evaluationModel);

                        }

                        // The server key is the singular "timeline". Its five time fields are
                        // copied as raw strings, with no date parsing.
                        String timelines=object.optString("timeline");
                        if(timelines!=null&&!"null".equals(timelines)&&!"".equals(timelines))
                        {
                            JSONObject jsonObject2=new JSONObject(timelines);
                            TimeLinesModel timeLinesModel=new TimeLinesModel();
                            timeLinesModel.setHrtime(jsonObject2.optString("hrtime"));
                            timeLinesModel.setCitime(jsonObject2.optString("citime"));
                            timeLinesModel.setOvtime(jsonObject2.optString("ovtime"));
                            timeLinesModel.setRstime(jsonObject2.optString("rstime"));
                            timeLinesModel.setFstime(jsonObject2.optString("fstime"));

                            orderDetailModel.setTimeLinesModel(timeLinesModel);
                        }
                        String help=object.optString("help");

                        // The help section carries a category id and an optional list of articles.
                        // Each article contributes only its id and title.
                        if(help!=null&&!"null".equals(help)&&!"".equals(help))
                        {
                            JSONObject jsonObject3=new JSONObject(help);
                            HelpModel helpModel=new HelpModel();
                            helpModel.setCategory(jsonObject3.optInt("category"));

                            String articles=jsonObject3.optString("articles");
                            if(articles!=null&&!"".equals(articles)&&!"null".equals(articles))
                            {
                                JSONArray array=new JSONArray(articles);
                                List<ArticleModel> list=new ArrayList<>();
                                for (int j = 0; j <array.length() ; j++) {
                                    ArticleModel articleModel=new ArticleModel();
                                    // Each element must be a JSON object. optJSONObject is called
                                    // once for the id and again for the title of the same element.
                                    articleModel.setId(array.optJSONObject(j).optLong("id"));
                                    articleModel.setTitile(array.optJSONObject(j).optString("title"));
                                    list.add(articleModel);
                                }
                                helpModel.setArticleModelList(list);
                            }
                            orderDetailModel.setHelpModel(helpModel);
                        }
                        // Reached only when every section above parsed without an exception. A
                        // JSONException part-way through skips this call and leaves the model
                        // partly updated.
                        orderInfoActivity.refreshView(orderDetailModel);
                    }
                    else
                    {
                        // Any code other than 200 shows the server's message as a short toast. The
                        // model and view are left unchanged.
                        String message=jsonObject.optString("message");
                        Toast.makeText(orderInfoActivity,message,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // Parse errors are only logged, so the user gets no toast and the screen keeps
                    // its previous content.
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The callback's error text is not shown. The user always sees the same fixed
                // network message instead.
                Toast.makeText(orderInfoActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * reserved 0 means no appointment yet and opens the new-appointment screen. Any other value
     * opens the modify screen, which also receives the order status.
     */
    public void make_visit(OrderNewModel orderNewModel,String phone,String hireTime)
    {
        if (orderNewModel.getReserved() == 0) {//未预约
            Intent intent = new Intent(orderInfoActivity, AppointmentNewActivity.class);
            intent.putExtra("order", orderNewModel.getId());
            intent.putExtra("phone", phone);
            intent.putExtra("hireTime", hireTime);
            // reserved is passed even on this branch, where it is always 0.
            intent.putExtra("reserved", orderNewModel.getReserved());
            orderInfoActivity.startActivity(intent);
        } else {//已预约 到修改预约页面
            Intent intent = new Intent(orderInfoActivity, AppointmentModifyActivity.class);
            intent.putExtra("order", orderNewModel.getId());
            intent.putExtra("status", orderNewModel.getStatus());
            intent.putExtra("phone", phone);
            intent.putExtra("hireTime", hireTime);
            intent.putExtra("reserved", orderNewModel.getReserved());
            orderInfoActivity.startActivity(intent);
        }
    }
    /**
     * Always opens the modify screen with the same extras as the reserved branch of make_visit,
     * whatever the reserved value is.
     */
    public void make_visit2(OrderNewModel orderNewModel,String phone,String hireTime)
    {
        Intent intent = new Intent(orderInfoActivity, AppointmentModifyActivity.class);
        intent.putExtra("order", orderNewModel.getId());
        intent.putExtra("status", orderNewModel.getStatus());
        intent.putExtra("phone", phone);
        intent.putExtra("hireTime", hireTime);
        intent.putExtra("reserved", orderNewModel.getReserved());
        orderInfoActivity.startActivity(intent);
    }
    public void to_time_record(int order)
    {
        Intent intent=new Intent(orderInfoActivity, OrderTimeRecordActivity.class);
        // Only the order id is passed. The time-record screen gets nothing else from here.
        intent.putExtra("order",order);
        orderInfoActivity.startActivity(intent);

    }
    public void to_promise(PromiseRemarkModel promiseRemarkModel)
    {
        Intent intent=new Intent(orderInfoActivity, PromiseDetailActivity.class);
        // The whole model travels as an extra, so PromiseRemarkModel must be Serializable or
        // Parcelable for this putExtra overload to compile.
        intent.putExtra("promiseRemarkModel",promiseRemarkModel);
        orderInfoActivity.startActivity(intent);
    }

    public void to_more_question(long id)
    {
        // The id is a long, unlike the int order ids used elsewhere in this class.
        Intent intent=new Intent(orderInfoActivity, QuestionCateloryActivity.class);
        intent.putExtra("id",id);//需求ID
        orderInfoActivity.startActivity(intent);
    }

    /**
     * Opens the same screen with the same extras as to_see_cash_back. Both fix type to 1 and pass
     * only the refund id.
     */
    public void to_deal_cash_back(int refund)
    {
        //待处理
        Intent intent1=new Intent(orderInfoActivity, BadOrderInfoActivity.class);
        intent1.putExtra("type",1);//退款
        intent1.putExtra("refund",refund);
        orderInfoActivity.startActivity(intent1);
    }
    public void to_reply(int refund,String refundAmount,String orderAmount)
    {
        //等待客户处理点回复
        Intent intent2=new Intent(orderInfoActivity, CashBackOrderProgressActivity.class);
        // The amounts are forwarded as strings, exactly as the caller gives them, with no parsing
        // or formatting.
        intent2.putExtra("refund",refund);
        intent2.putExtra("refundAmount",refundAmount);
        intent2.putExtra("orderAmount",orderAmount);

        orderInfoActivity.startActivity(intent2);
    }
    public void to_see_cash_back(int refund)
    {
        // The extras are identical to those in to_deal_cash_back, so both entry points reach the
        // same screen state.
        Intent intent3=new Intent(orderInfoActivity,BadOrderInfoActivity.class);
        intent3.putExtra("type",1);
        intent3.putExtra("refund",refund);
        orderInfoActivity.startActivity(intent3);
    }

    public void to_visit_door(int order,String address,int trade,String checkinAddrTime)
    {
        // A missing check-in time ("", "null" or null) opens the visit enrolment screen. Any
        // recorded time opens the inspection screen instead.
        if(checkinAddrTime==null||"".equals(checkinAddrTime)||"null".equals(checkinAddrTime))
        {
            //上门
            Intent intent=new Intent(orderInfoActivity, VisitDoorEnrollActivity.class);
            intent.putExtra("order",order);//订单id
            intent.putExtra("address",address);
            // Address and trade are passed only to the visit screen. The inspection screen
            // receives the order id alone.
            intent.putExtra("trade",trade);
            orderInfoActivity.startActivity(intent);

        }
        else
        {
            //回访
            Intent intent=new Intent(orderInfoActivity, InspectDoorEnrollActivity.class);
            intent.putExtra("order",order);//订单id
            orderInfoActivity.startActivity(intent);

        }
    }
    public void to_make_sure(int order,String ono,String phone)
    {
        // Goes straight to the finish screen without the add-on payment lookup that to_make_sure2
        // runs through getInfo.
        Intent intent=new Intent(orderInfoActivity, SendFinishActivity.class);
        intent.putExtra("order",order);
        intent.putExtra("ono",ono);
        intent.putExtra("phone",phone);
        orderInfoActivity.startActivity(intent);
    }
    public void to_accept(int order,String ono)
    {
        Intent intent=new Intent(orderInfoActivity, MakeSureFinishActivity.class);
        intent.putExtra("order",order);
        intent.putExtra("ono",ono);
        // The type value 2 tells the confirmation screen which case it handles, as the inline note
        // states.
        intent.putExtra("type",2);//接受完成
        orderInfoActivity.startActivity(intent);
    }
    public void to_cash_back_detail(String orderNo)
    {
        Intent intent=new Intent(orderInfoActivity, IncomeDetailActivity.class);
        intent.putExtra("businessNo",orderNo);
        // The order number is sent as businessNo, together with the fixed business code "REM".
        intent.putExtra("business","REM");
        orderInfoActivity.startActivity(intent);
    }
    /**
     * 点击确认完成
     */
    public void to_make_sure2(int order,String subject,String amount,String ono,String phone)
    {
        // type 2 makes getInfo cancel an unpaid add-on through cancelPay, rather than showing a
        // payment screen.
        getInfo(order, subject, amount, ono, phone, 2);
    }
    public void to_pay_again(int order,String subject,String amount,String ono,String phone)
    {
        // Opens the payment screen directly, unlike to_pay, which first asks the server about the
        // add-on status.
        Intent intent = new Intent(orderInfoActivity, PayAgainActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("subject", subject);
        intent.putExtra("amount", amount);
        intent.putExtra("ono", ono);
        intent.putExtra("phone", phone);
        orderInfoActivity.startActivity(intent);
    }
    public void to_pay(int order,String subject,String amount,String ono,String phone)
    {
        // type 1 makes getInfo show a payment screen when the add-on is unpaid or missing.
        getInfo(order, subject, amount, ono, phone, 1);
    }
    /**
     * 查询追加订单状态
     */
    public void getInfo(final int order,final String subject,final String amount,final String ono,final String phone,final int type) {
        // For example, order 57 gives "order/append/info/57". The request passes type 0 and no
        // parameter map, as the detail lookup does.
        String URL = "order/append/info/" + order;
        //没有参数
        RequestManager.getInstance(orderInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                //解析
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200)//查询成功
                    {
                        String data = jsonObject.optString("data");
                        // When code is 200 but no data comes back, the method returns without a
                        // toast or any navigation.
                        if (data == null || "null".equals(data) || "".equals(data))
                            return;
                        JSONObject temp = new JSONObject(data);
                        // The status is read as a string, so "0", "-1", "" and the text "null" can
                        // be told apart below.
                        String status = temp.optString("status");
                        //status为空、0或-1时进入支付或取消流程，否则客户已支付
                        if (status == null || "null".equals(status) || "".equals(status)||"0".equals(status)||"-1".equals(status)) {
                            // type values other than 1 and 2 match neither branch, so nothing
                            // happens for them.
                            if (type == 1) {
                                // Only status "0" shows the payment code. An empty, "null" or "-1"
                                // status falls to the re-payment screen with the full order
                                // details.
                                if ("0".equals(status)) {//显示二维码
                                    Intent intent = new Intent(orderInfoActivity, PayCodeActivity.class);
                                    intent.putExtra("order", order);
                                    orderInfoActivity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(orderInfoActivity, PayAgainActivity.class);
                                    intent.putExtra("order", order);
                                    intent.putExtra("subject", subject);
                                    intent.putExtra("amount", amount);
                                    intent.putExtra("ono", ono);
                                    intent.putExtra("phone", phone);
                                    orderInfoActivity.startActivity(intent);
                                }
                            }
                            if (type == 2) {
                                // Type 2 cancels the add-on for every status this branch accepts,
                                // including "0".
                                cancelPay(order, ono, phone);
                            }
                        } else {
                            // Any other status means the add-on is treated as paid. The toast is
                            // shown and the detail load runs again.
                            Toast.makeText(orderInfoActivity, "客户已支付尾款", Toast.LENGTH_SHORT).show();
                            //延时两秒钟刷新订单
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    get_order_info(order);
                                }

                            }, 2000);
                        }
                    }
                    else if(ret==404)
                    {
                        // A 404 is handled as if there were no add-on record: type 1 goes to
                        // re-payment and type 2 cancels, the same as an empty status.
                        if (type == 1) {
                            Intent intent = new Intent(orderInfoActivity, PayAgainActivity.class);
                            intent.putExtra("order", order);
                            intent.putExtra("subject", subject);
                            intent.putExtra("amount", amount);
                            intent.putExtra("ono", ono);
                            intent.putExtra("phone", phone);
                            orderInfoActivity.startActivity(intent);
                        }
                        if (type == 2) {
                            cancelPay(order, ono, phone);
                        }
                    }
                    else//查询失败
                    {
                        // Any other code shows the server message. The request is not retried and
                        // nothing is opened.
                        String message=jsonObject.optString("message");
                        Toast.makeText(orderInfoActivity,message,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                // As in get_order_info, the error text from the callback is discarded in favour of
                // a fixed message.
                Toast.makeText(orderInfoActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();

            }
        });
    }
    public void cancelPay(final int order, final String ono, final String phone)
    {
        // The order id is the only parameter sent.
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("order", order);
        String URL = "order/append/cancel";

        // Request type 1 is used here with a parameter map, while both lookups pass 0 and null.
        RequestManager.getInstance(orderInfoActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if(jsonObject.optInt("code")==200)
                    {
                        EventBusMessage eventBusMessage=new EventBusMessage();
                        // The event of type 39 is posted before the finish screen starts, so
                        // subscribers receive it whether or not that screen opens.
                        eventBusMessage.setType(39);
                        EventBus.getDefault().post(eventBusMessage);
                        // The finish screen receives the same order, number and phone that
                        // to_make_sure passes. After a cancel, both paths end in the same place.
                        Intent intent = new Intent(orderInfoActivity, SendFinishActivity.class);
                        intent.putExtra("order", order);
                        intent.putExtra("ono", ono);
                        intent.putExtra("phone", phone);
                        orderInfoActivity.startActivity(intent);
                    }
                    else
                    {
                        // A non-200 reply shows the server message. No event is posted and no
                        // screen opens.
                        String message=jsonObject.optString("message");
                        Toast.makeText(orderInfoActivity,message,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A network failure here is silent, with no toast and no navigation, unlike the two
            // lookups above.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
