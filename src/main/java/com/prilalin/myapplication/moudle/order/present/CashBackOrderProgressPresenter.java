/*
 * Loads a refund's after-sales progress and lets the merchant answer a refund request.
 * get_cashback_progress_info empties the two shared lists and requests "refund/processes/{id}"
 * with method code 0. It parses the reply's refund object into a RefundModel and passes it to the
 * activity's refreshView. It then parses the processes and punishes arrays into the lists and
 * gives all three to the adapter in one setData call. refund_dispose posts the decision with
 * method code 1, and on success broadcasts an EventBus message of type 27 instead of reloading.
 * The constructor must run first, because both request callbacks use the adapter and lists it
 * creates.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CashBackOrderProgressAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.model.PunishesModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two list fields are created once and reused by every load, so each call to setData receives
 * the same list objects.
 */
public class CashBackOrderProgressPresenter extends BasePresenter {
    CashBackOrderProgressAdapter cashBackOrderProgressAdapter;
    CashBackOrderProgressActivity cashBackOrderProgressActivity;
    List<BadOrderProgressModel> badOrderProgressModelList;
    List<PunishesModel> punishesModels;

    public CashBackOrderProgressPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException if this presenter is built with any other activity
        // type, so it only works on the cash-back progress screen.
        cashBackOrderProgressActivity = (CashBackOrderProgressActivity) baseActivity;
        // initData must run here, before any request, because the callbacks below call methods on
        // the adapter and both lists and would fail on null fields otherwise.
        initData();
    }

    private void initData() {
        cashBackOrderProgressAdapter = new CashBackOrderProgressAdapter(cashBackOrderProgressActivity);
        badOrderProgressModelList = new ArrayList<>();
        punishesModels = new ArrayList<>();
    }

    public CashBackOrderProgressAdapter getCashBackOrderProgressAdapter() {
        return cashBackOrderProgressAdapter;
    }

    /**
     * 获取赔付进度信息
     */
    public void get_cashback_progress_info(int refund) {
        // Both lists are emptied when the call is made, not when the answer arrives, so any rows
        // left from a previous load are gone before parsing starts.
        badOrderProgressModelList.clear();
        punishesModels.clear();
        // The id is appended to the path, so refund 42 requests "refund/processes/42".
        String URL = "refund/processes/" + refund;
        RequestManager.getInstance(cashBackOrderProgressActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object reslut) {
                try {
                    JSONObject jsonObject = new JSONObject(reslut.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves the screen as it was.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // The model is created before the refund object is checked, so if the
                        // reply has no refund object the adapter still gets an empty RefundModel.
                        RefundModel refundModel = new RefundModel();
                        // optString returns "" for a missing key and the text "null" for a JSON
                        // null, so both are excluded here. When data is missing nothing on the
                        // screen is refreshed and no message is shown.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObjectData = new JSONObject(data);
                            // This local refund shadows the method parameter of the same name and
                            // holds the nested refund object's text.
                            String refund = jsonObjectData.optString("refund");
                            //获取退款信息
                            if (refund != null && !"null".equals(refund) && !"".equals(refund)) {
                                JSONObject refundJson = new JSONObject(refund);
                                refundModel.setRefundAmount(refundJson.optString("refundAmount"));
                                refundModel.setOrderAmount(refundJson.optString("orderAmount"));
                                refundModel.setRefundReason(refundJson.optString("reason"));
                                refundModel.setRefundRemark(refundJson.optString("remark"));
                                // optInt yields 0 when status, type or close is absent, so a
                                // missing field reads as value 0.
                                refundModel.setRefundStatus(refundJson.optInt("status"));
                                refundModel.setRefundType(refundJson.optInt("type"));
                                refundModel.setClose(refundJson.optInt("close"));
                                refundModel.setPaidAmount(refundJson.optString("paidAmount"));
                                String refundImages = refundJson.optString("images");
                                //获取赔付图片
                                if (refundImages != null && !"null".equals(refundImages) && !"".equals(refundImages)) {
                                    // If images holds text that is not a JSON array, JSONException
                                    // aborts the whole parse and the adapter is not updated.
                                    JSONArray jsonArrayImgs = new JSONArray(refundImages);
                                    List<String> tempImgs = new ArrayList<>();
                                    for (int i = 0; i < jsonArrayImgs.length(); i++) {
                                        tempImgs.add(jsonArrayImgs.get(i).toString());
                                    }
                                    refundModel.setRefundImages(tempImgs);
                                }
                                //刷新赔付信息
                                cashBackOrderProgressActivity.refreshView(refundModel);
                            }
                            //获取进度信息
                            String processes = jsonObjectData.optString("processes");
                            if (processes != null && !"null".equals(processes) && !"".equals(processes)) {
                                JSONArray jsonArray = new JSONArray(processes);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    BadOrderProgressModel badOrderProgressModel = new BadOrderProgressModel();
                                    badOrderProgressModel.setId(object.optInt("id"));
                                    badOrderProgressModel.setCatalog(object.optInt("catalog"));
                                    badOrderProgressModel.setSubject(object.optString("subject"));
                                    badOrderProgressModel.setContent(object.optString("content"));
                                    badOrderProgressModel.setCreateTime(object.optString("createTime"));
                                    badOrderProgressModel.setSource(object.optInt("source"));
                                    String imagesStr = object.optString("images");
                                    // The images list is attached only when the entry has images;
                                    // otherwise the model keeps whatever its own default is.
                                    List<String> imagesList = new ArrayList<>();
                                    //获取进度图片
                                    if (imagesStr != null && !"null".equals(imagesStr) && !"".equals(imagesStr)) {
                                        JSONArray imagesArray = new JSONArray(imagesStr);
                                        for (int j = 0; j < imagesArray.length(); j++) {
                                            imagesList.add(imagesArray.get(j).toString());
                                        }
                                        badOrderProgressModel.setImages(imagesList);
                                    }
                                    badOrderProgressModelList.add(badOrderProgressModel);
                                }
                            }
                            //获取处罚信息
                            String punishes = jsonObjectData.optString("punishes");
                            if (punishes != null && !"null".equals(punishes) && !"".equals(punishes)) {
                                JSONArray jsonArray = new JSONArray(punishes);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                    PunishesModel punishesModel = new PunishesModel();
                                    punishesModel.setType(jsonObject1.optInt("type"));
                                    punishesModel.setContent(jsonObject1.optString("content"));
                                    punishesModel.setSubject(jsonObject1.optString("subject"));
                                    // Status is kept as text, not as a number like type.
                                    punishesModel.setStatus(jsonObject1.optString("status"));
                                    punishesModels.add(punishesModel);
                                }
                            }
                            // The adapter is updated only after all three parts parsed without
                            // error, and it gets the same RefundModel that was passed to
                            // refreshView.
                            cashBackOrderProgressAdapter.setData(badOrderProgressModelList, refundModel, punishesModels);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(cashBackOrderProgressActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged, so the adapter keeps the data from the
                    // previous load.
                    e.printStackTrace();
                }
            }

            // A network failure is ignored here: no message is shown and the view is unchanged.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }


    /**
     * 商户处理退款申请
     * @param type             是否同意申请
     * @param refund          售后id
     * @param remark the content of not dispose
     */
    public void refund_dispose(int type, long refund, String remark) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("refund",refund);
        // Only type 1 counts as agreeing and sends dispose 1. Any other value sends dispose 0
        // together with the remark, so the remark is only sent on a refusal.
        if(type == 1){
            hashMap.put("dispose",1);
        }else{
            hashMap.put("dispose",0);
            hashMap.put("remark",remark);
        }
        String URL = "refund/dispose";
        RequestManager.getInstance(cashBackOrderProgressActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object reslut) {
                try {
                    JSONObject jsonObject = new JSONObject(reslut.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        // Listeners registered for type 27 react to a completed dispose; this
                        // presenter does not reload the progress itself.
                        eventBusMessage.setType(27);
                        EventBus.getDefault().post(eventBusMessage);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(cashBackOrderProgressActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Unlike the progress request, a failed dispose shows the error text to the user.
                Toast.makeText(cashBackOrderProgressActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
