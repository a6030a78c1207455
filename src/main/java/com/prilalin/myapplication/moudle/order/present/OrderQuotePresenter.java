/*
 * Drives the quote screen for one demand. get_quote_config loads the bidding configuration into a
 * QuoteConfigModel and hands it to the activity. send_quote then submits an amount, a remark and
 * that model's promise list. setDemand must come first, because the request URL and the submit
 * parameters both read the demand field. send_quote, getCheckStatus and the to_* navigation
 * helpers read quoteConfigModel, which only a successful config load fills. sign_insure, on
 * success, reloads the config and asks the activity to submit the quote.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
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
import com.prilalin.myapplication.moudle.order.OrderQuoteActivity;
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

public class OrderQuotePresenter extends BasePresenter {

    /**
     * The constructor's activity, cast once. It is the context for requests, the dialog, toasts
     * and intents; any other activity type makes the constructor throw ClassCastException.
     */
    OrderQuoteActivity orderQuoteActivity;
    /**
     * Shown only while send_quote's request is in flight; both of its callbacks cancel it.
     */
    LoadingDialog loadingDialog;
    /**
     * Demand id used in the config URL, the submit parameters and the success intent; it stays 0
     * until setDemand is called.
     */
    int demand;
    /**
     * Null until get_quote_config succeeds with non-empty data; each such success replaces it with
     * a new object.
     */
    QuoteConfigModel quoteConfigModel;
    /**
     * Kept by send_quote so its success callback can post this model's demand value after the
     * request returns.
     */
    DemandModel demandModel;
    ServicePromiseNewChildAdapter servicePromiseNewChildAdapter;

    public OrderQuotePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        orderQuoteActivity = (OrderQuoteActivity) baseActivity;

        // Creates the adapter and the dialog up front, so the getter returns a non-null adapter as
        // soon as construction ends.
        initData();
    }

    private void initData() {
        servicePromiseNewChildAdapter = new ServicePromiseNewChildAdapter(orderQuoteActivity);
        loadingDialog = new LoadingDialog(orderQuoteActivity);
        loadingDialog.setMessage("正在提交");
    }


    public ServicePromiseNewChildAdapter getServicePromiseNewChildAdapter() {
        return servicePromiseNewChildAdapter;
    }


    public void setDemand(int demand){
        this.demand = demand;
    }

    /**
     * Returns true only when the config and its insure block are loaded and the insure status is
     * exactly 1. Before the config arrives, or when the server sent no insure block, the result is
     * false.
     */
    public boolean getCheckStatus() {
        boolean result = false;
        if (quoteConfigModel != null && quoteConfigModel.getInsureModel() != null) {
            result = quoteConfigModel.getInsureModel().getStatus() == 1;
        }
        return result;
    }


    /**
     * Sends demand, a fixed trade value of 1, amount, remark and one string per promise. The
     * promises keep the config list's order, for example the three built-in promises plus one from
     * the server gives four strings.
     */
    public void send_quote(int amount, String remark, DemandModel model) {
        this.demandModel = model;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("demand", demand);
        paramMap.put("trade", 1);
        PrilalinApp.getApplication();
        paramMap.put("amount", amount);
        paramMap.put("remark", remark);
        List<String> promises = new ArrayList<>();
        // Relies on get_quote_config having already filled the promise list.
        List<PromiseModel> promiseModels = quoteConfigModel.getServicePromiseList();
        for (int i = 0; i < promiseModels.size(); i++) {
            promises.add(promiseModels.get(i).getPromise());
        }
        paramMap.put("promises", promises);


        String URL = "bidding/submit";
        // Shown before the request starts; both callbacks cancel it first, so it closes on
        // success, on an error code and on failure alike.
        loadingDialog.show();
        RequestManager.getInstance(orderQuoteActivity).requestAsyn(URL, 1, paramMap, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // On code 200 the success screen opens with type 1, the award flag and the
                    // demand. A type-28 EventBus message carrying the stored demand value is
                    // posted, and this screen closes. Any other code shows the server's message,
                    // and the form stays open.
                    if (ret == 200) {
                        List<DemandModel> demandModelList = new ArrayList<>();
                        // optBoolean yields false when data is missing or cannot be read as a
                        // boolean, so award defaults to false.
                        boolean award = jsonObject.optBoolean("data");
                        EventSendUtil.onEvent(orderQuoteActivity, "J0015");
                        Intent intent = new Intent(orderQuoteActivity, QuoteSucessActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("award", award);
                        intent.putExtra("demand", demand);
                        orderQuoteActivity.startActivity(intent);
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(28);
                        eventBusMessage.setObject(demandModel.getDemand());
                        EventBus.getDefault().post(eventBusMessage);
                        // Finishing after startActivity keeps the quote form out of the back
                        // stack.
                        orderQuoteActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderQuoteActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged; the dialog was already
                    // cancelled above.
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


    public void get_quote_config() {
        String URL = "bidding/config/" + demand;
        RequestManager.getInstance(orderQuoteActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // optString returns "" for a missing key and "null" for a JSON null, so
                        // both are excluded. In either case the model and the view keep their
                        // previous state.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject temp = new JSONObject(data);
                            quoteConfigModel = new QuoteConfigModel();
                            quoteConfigModel.setTrade(temp.optInt("trade"));
                            quoteConfigModel.setLimit(temp.optString("limit"));
                            quoteConfigModel.setPunish(temp.optString("punish"));

                            String model = temp.optString("promises");
                            if (model != null && !"null".equals(model) && !"".equals(model)) {
                                JSONArray jsonArray = new JSONArray(model);
                                List<PromiseModel> promiseModelList = new ArrayList<>();
                                // The three fixed promises always come first, with the server's
                                // entries appended. For example, server promises ["a","b"] give a
                                // five-item list: the three fixed ones, then a and b.
                                PromiseModel promiseModel = new PromiseModel();
                                promiseModel.setPromise("未服务全额退");
                                PromiseModel promiseModel1 = new PromiseModel();
                                promiseModel1.setPromise("30分钟内预约");
                                PromiseModel promiseModel2 = new PromiseModel();
                                promiseModel2.setPromise("准时上门服务");
                                promiseModelList.add(promiseModel);
                                promiseModelList.add(promiseModel1);
                                promiseModelList.add(promiseModel2);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    PromiseModel promiseModel3 = new PromiseModel();
                                    // Each array element is turned into text, so a non-string
                                    // element becomes its JSON text form.
                                    promiseModel3.setPromise(jsonArray.get(i).toString()+"");
                                    promiseModelList.add(promiseModel3);
                                }
                                quoteConfigModel.setServicePromiseList(promiseModelList);
                            }
                            // Both model and temp are reused here: temp now points at the insure
                            // object, so every read from the config object must happen above this
                            // point.
                            model = temp.optString("insure");
                            if (model != null && !"null".equals(model) && !"".equals(model)) {
                                temp = new JSONObject(model);
                                InsureModel insureModel = new InsureModel();
                                insureModel.setStatus(temp.optInt("status"));
                                insureModel.setAmount(temp.optString("amount"));
                                insureModel.setCatalog(temp.optString("catalog"));
                                insureModel.setProtocol(temp.optString("protocol"));
                                insureModel.setIntroduce(temp.optString("introduce"));
                                quoteConfigModel.setInsureModel(insureModel);
                            }
                            // The activity is refreshed only when data was present and parsed
                            // without a JSONException.
                            orderQuoteActivity.refreshView(quoteConfigModel);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderQuoteActivity, message, Toast.LENGTH_SHORT).show();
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
     * get_quote_config only starts an asynchronous request, so submitQuote runs before the
     * reloaded config arrives.
     */
    public void sign_insure() {
        String URL = "insure/sign";
        RequestManager.getInstance(orderQuoteActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        get_quote_config();
                        orderQuoteActivity.submitQuote();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderQuoteActivity, message, Toast.LENGTH_SHORT).show();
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
     * Opens the description screen with a fixed title and the punishment URL taken from the loaded
     * config.
     */
    public void to_publish() {
        Intent intent = new Intent(orderQuoteActivity, OrderDescActivity.class);
        intent.putExtra("title", "违规处罚条款");
        intent.putExtra("url", quoteConfigModel.getPunish());
        orderQuoteActivity.startActivity(intent);
    }

    /**
     * Reads the protocol URL from the insure block, so the config and its insure data must both be
     * loaded.
     */
    public void to_insure_protocol() {
        Intent intent = new Intent(orderQuoteActivity, OrderDescActivity.class);
        intent.putExtra("title", "意外保协议");
        intent.putExtra("url", quoteConfigModel.getInsureModel().getProtocol());
        orderQuoteActivity.startActivity(intent);
    }

    /**
     * Same path as the protocol screen, but it passes the introduction URL.
     */
    public void to_insure_introduce() {
        Intent intent = new Intent(orderQuoteActivity, OrderDescActivity.class);
        intent.putExtra("title", "意外保介绍");
        intent.putExtra("url", quoteConfigModel.getInsureModel().getIntroduce());
        orderQuoteActivity.startActivity(intent);
    }

    /**
     * Opens the promise description screen with show set to false.
     */
    public void to_promise_des() {
        Intent intent = new Intent(orderQuoteActivity, ServicePromiseDescActivity.class);
        intent.putExtra("show", false);
        orderQuoteActivity.startActivity(intent);
    }


}
