/*
 * Backs the screen where a quote is placed for one demand. setDemand stores the demand id, which
 * get_quote_config uses to fetch "bidding/config/{id}" and which send_quote puts in its request.
 * get_quote_config turns the reply into a QuoteConfigModel and passes it to the activity's
 * refreshView. getCheckStatus, send_quote and the to_* navigation methods read from that model.
 * send_quote posts the quote behind a loading dialog; on success it opens QuoteSucessActivity,
 * posts an EventBus message with the demand and finishes the screen. sign_insure signs the
 * insurance, fetches the config again and asks the activity to submit.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ServicePromiseNewChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.InsureModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.QuoteConfigModel;
import com.prilalin.myapplication.moudle.manage.ServicePromiseDescActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.order.OrderParticipateActivity;
import com.prilalin.myapplication.moudle.order.QuoteSucessActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.EventSendUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderParticipatePresenter extends BasePresenter {

    /**
     * Stays null until a config reply with non-empty data arrives, and a new object replaces it on
     * each such reply.
     */
    QuoteConfigModel quoteConfigModel;
    OrderParticipateActivity orderParticipateActivity;
    ServicePromiseNewChildAdapter servicePromiseNewChildAdapter;

    /**
     * Created once and reused. send_quote shows it, and both of that request's callbacks cancel
     * it.
     */
    LoadingDialog loadingDialog;

    /**
     * Defaults to 0 until setDemand is called, and both the config URL and the quote body use it.
     */
    int demand;
    /**
     * Kept by send_quote so its success callback can read the demand id for the EventBus message.
     */
    DemandModel demandModel;
    String publishUrl;

    public OrderParticipatePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        orderParticipateActivity  = (OrderParticipateActivity) baseActivity;
        initData();
    }

    private void initData() {
        servicePromiseNewChildAdapter = new ServicePromiseNewChildAdapter(orderParticipateActivity);
        loadingDialog = new LoadingDialog(orderParticipateActivity);
        loadingDialog.setMessage("正在提交");
    }

    public ServicePromiseNewChildAdapter getServicePromiseNewChildAdapter() {
        return servicePromiseNewChildAdapter;
    }

    /**
     * 获取是否已经勾选
     *
     * @return 意外保状态是否为 1
     */
    public boolean getCheckStatus() {
        // Returns false both when no config has loaded and when the config had no insure section.
        // Only status 1 counts as checked.
        if (quoteConfigModel != null && quoteConfigModel.getInsureModel() != null) {
            return quoteConfigModel.getInsureModel().getStatus() == 1;
        }
        return false;
    }

    /**
     * 设置当前参与的需求
     * @param demand 需求 id
     */
    public void setDemand(int demand) {
        this.demand = demand;
    }


    /**
     * 获取参与报价需要的相关数据
     */
    public void get_quote_config() {
        String URL = "bidding/config/" + demand;
        RequestManager.getInstance(orderParticipateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String obj = jsonObject.optString("data");
                        // Unlike the order list parsing, an empty string is also skipped here. A
                        // reply without data does not reach refreshView.
                        if (obj != null && !"null".equals(obj) && !"".equals(obj)) {
                            JSONObject tempObj = new JSONObject(obj);
                            // Promises and insure are set only when present in the reply, so
                            // either can stay null on the new model.
                            quoteConfigModel = new QuoteConfigModel();
                            quoteConfigModel.setTrade(tempObj.optInt("trade"));
                            quoteConfigModel.setLimit(tempObj.optString("limit"));
                            quoteConfigModel.setPunish(tempObj.optString("punish"));
                            String promises = tempObj.optString("promises");
                            if (promises != null && !"null".equals(promises) && !"".equals(promises)) {
                                JSONArray jsonArray = new JSONArray(promises);
                                List<PromiseModel> servicePromiseList = new ArrayList<>();
                                // Three fixed promises are placed ahead of the server's ones. For
                                // example, 2 server promises give a list of 5 with the fixed three
                                // first. The fixed ones are added only when the "promises" field
                                // is present and non-empty.
                                PromiseModel promiseModel1 = new PromiseModel();
                                promiseModel1.setPromise("未服务全额退");
                                PromiseModel promiseModel2 = new PromiseModel();
                                promiseModel2.setPromise("30分钟内预约");
                                PromiseModel promiseModel3 = new PromiseModel();
                                promiseModel3.setPromise("准时上门服务");
                                servicePromiseList.add(promiseModel1);
                                servicePromiseList.add(promiseModel2);
                                servicePromiseList.add(promiseModel3);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    PromiseModel promiseModel = new PromiseModel();
                                    // Each element is turned into text with toString, so entries
                                    // that are not strings are sent as their JSON text.
                                    promiseModel.setPromise("" + jsonArray.get(i).toString());
                                    servicePromiseList.add(promiseModel);
                                }
                                quoteConfigModel.setServicePromiseList(servicePromiseList);
                            }
                            String insure  = tempObj.optString("insure");
                            if(insure != null && !"null".equals(insure) && !"".equals(insure)){
                                JSONObject temp = new JSONObject(insure);
                                InsureModel insureModel = new InsureModel();
                                // This status is what getCheckStatus compares against 1.
                                insureModel.setStatus(temp.optInt("status"));
                                insureModel.setAmount(temp.optString("amount"));
                                insureModel.setCatalog(temp.optString("catalog"));
                                insureModel.setProtocol(temp.optString("protocol"));
                                insureModel.setIntroduce(temp.optString("introduce"));
                                quoteConfigModel.setInsureModel(insureModel);
                            }
                            // Called only when data was present, so a non-200 reply or empty data
                            // leaves the view as it was.
                            orderParticipateActivity.refreshView(quoteConfigModel);
                        }
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(orderParticipateActivity, msg, Toast.LENGTH_SHORT).show();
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
     * 提交报价
     * @param amount 报价金额
     * @param remark 备注
     * @param model 当前需求
     */
    public void send_quote(String amount, String remark, DemandModel model) {
        demandModel = model;
        HashMap<String, Object> map = new HashMap<>();
        map.put("demand", demand);
        map.put("amount", amount);
        // Sent as the constant 2. The trade value loaded into the config is not used here.
        map.put("trade", 2);
        map.put("remark", remark);
        List<String> list = new ArrayList<>();
        // An empty list is sent when get_quote_config has loaded no promise list. All promises,
        // fixed ones included, are sent in list order.
        List<PromiseModel> servicePromiseList = quoteConfigModel != null ? quoteConfigModel.getServicePromiseList() : null;
        for (int i = 0; servicePromiseList != null && i < servicePromiseList.size(); i++) {
            list.add(servicePromiseList.get(i).getPromise());
        }
        map.put("promises", list);
        String URL = "bidding/submit";
        // Shown before the request starts and cancelled as the first step of either callback, so
        // the dialog stays up until a reply or a failure arrives.
        loadingDialog.show();
        RequestManager.getInstance(orderParticipateActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        List<String> list = new ArrayList<>();
                        // Reads data as a boolean, which is false when it is missing. It is passed
                        // to the success screen as the "award" extra.
                        boolean award = jsonObject.optBoolean("data");
                        EventSendUtil.onEvent(orderParticipateActivity, "J0015");
                        Intent intent = new Intent(orderParticipateActivity, QuoteSucessActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("award", award);
                        intent.putExtra("demand", demand);
                        // The order is: start the success screen, tell listeners through EventBus,
                        // then finish. Finishing after startActivity removes this screen from the
                        // back stack.
                        orderParticipateActivity.startActivity(intent);
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(28);
                        // Needs the DemandModel passed to send_quote to be non-null, because its
                        // demand id is read here.
                        eventBusMessage.setObject(demandModel.getDemand());
                        EventBus.getDefault().post(eventBusMessage);
                        orderParticipateActivity.finish();
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(orderParticipateActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        });
    }


    /**
     * 签署意外保
     */
    public void sign_insure() {
        String URL = "insure/sign";
        RequestManager.getInstance(orderParticipateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // get_quote_config runs asynchronously, so submitQuote is called before
                        // the fetched config comes back.
                        get_quote_config();
                        orderParticipateActivity.submitQuote();
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(orderParticipateActivity, msg, Toast.LENGTH_SHORT).show();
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
     * 跳转到违规处罚条款
     */
    public void to_publish() {
        Intent intent = new Intent(orderParticipateActivity, OrderDescActivity.class);
        intent.putExtra("title", "违规处罚条款");
        // Reads quoteConfigModel directly, so it relies on get_quote_config having loaded a config
        // first.
        intent.putExtra("url", quoteConfigModel.getPunish());
        orderParticipateActivity.startActivity(intent);
    }

    /**
     * 跳转到意外保协议
     */
    public void to_insure_protocol() {
        Intent intent = new Intent(orderParticipateActivity, OrderDescActivity.class);
        intent.putExtra("title", "意外保协议");
        // Needs both a loaded config and an insure section in it, since getInsureModel is called
        // without a null check.
        intent.putExtra("url", quoteConfigModel.getInsureModel().getProtocol());
        orderParticipateActivity.startActivity(intent);
    }

    /**
     * 跳转到意外保介绍
     */
    public void to_insure_introduce() {
        Intent intent = new Intent(orderParticipateActivity, OrderDescActivity.class);
        intent.putExtra("title", "意外保介绍");
        // Has the same precondition as the protocol link: the config and its insure section must
        // both be loaded.
        intent.putExtra("url", quoteConfigModel.getInsureModel().getIntroduce());
        orderParticipateActivity.startActivity(intent);
    }

    /**
     * 跳转到服务承诺详情
     */
    public void to_promise_des() {
        Intent intent = new Intent(orderParticipateActivity, ServicePromiseDescActivity.class);
        // Passes only the show flag as false and no config data, so it does not depend on
        // get_quote_config.
        intent.putExtra("show", false);
        orderParticipateActivity.startActivity(intent);
    }

}
