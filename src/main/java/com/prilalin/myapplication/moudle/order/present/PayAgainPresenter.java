/*
 * Manages an extra charge on an order: submitting it, checking whether an earlier one was paid,
 * and cancelling it. submit validates the amount, posts it, then broadcasts a type-39 event and
 * moves to the payment code screen. getInfo reads the existing charge's status and, when it is
 * still open or absent, either pays or cancels depending on type. cancelPay, on success, hands
 * control back to the activity. to_pay and to_send_finish close this screen after starting the
 * next one.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.order.PayAgainActivity;
import com.prilalin.myapplication.moudle.order.PayCodeActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayAgainPresenter extends BasePresenter {

    PayAgainActivity payAgainActivity;
    /**
     * Last status text read by getInfo; it is "" when the server omits the field.
     */
    String status;

    public PayAgainPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        payAgainActivity = (PayAgainActivity) baseActivity;


        initData();
    }


    /**
     * Nothing to prepare; the presenter keeps no adapter or dialog.
     */
    private void initData() {

    }


    /**
     * Finishing after starting the pay screen takes this screen off the back stack.
     */
    public void to_pay(int order) {
        Intent intent = new Intent(payAgainActivity, PayCodeActivity.class);
        intent.putExtra("order", order);
        payAgainActivity.startActivity(intent);
        payAgainActivity.finish();
    }


    /**
     * Carries ono, order and phone to the finish screen, then closes this one.
     */
    public void to_send_finish(String ono, int order, String phone) {
        Intent intent = new Intent(payAgainActivity, SendFinishActivity.class);
        intent.putExtra("ono", ono);
        intent.putExtra("order", order);
        intent.putExtra("phone", phone);
        payAgainActivity.startActivity(intent);
        payAgainActivity.finish();
    }


    public void submit(final int order, String amount, String reason) {


        // The amount is parsed only for this zero check and is then sent as the original string.
        // For example, "0" shows a toast and sends nothing, while "15" is posted as "15".
        if (Integer.parseInt(amount) == 0) {
            Toast.makeText(payAgainActivity, "补收金额需≥1，且为整数", Toast.LENGTH_SHORT).show();
        } else {

            HashMap<String, Object> paramMap = new HashMap<>();

            paramMap.put("order", order);
            paramMap.put("amount", amount);
            // The reason text is sent under the key "listing".
            paramMap.put("listing", reason);
            String URL = "order/append/submit";
            RequestManager.getInstance(payAgainActivity).requestAsyn(URL, 1, paramMap, new RequestManager.ReqCallBack() {


                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int ret = jsonObject.optInt("code");
                        if (ret == 200) {

                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(39);
                            // The type-39 event is posted before navigating, so subscribers hear
                            // of the new charge before this screen closes.
                            EventBus.getDefault().post(eventBusMessage);
                            to_pay(order);
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(payAgainActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON shows the same network message as a
                        // failed request.
                        Toast.makeText(payAgainActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(payAgainActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * With type 1 the activity goes on to payment; with any other type the charge is cancelled. An
     * open or absent charge, or a 404 reply, leads to that choice, followed by finish.
     */
    public void getInfo(final int order, final int type) {

        String URL = "order/append/info/" + order;
        RequestManager.getInstance(payAgainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            status = jsonObject1.optString("status");
                            //状态为空、0 或 -1 时才可以继续操作
                            if (status == null || "null".equals(status) || "".equals(status) || "0".equals(status) || "-1".equals(status)) {
                                if (type == 1) {
                                    payAgainActivity.to_pay_money();
                                } else {
                                    // finish is called right after cancelPay starts its request,
                                    // without waiting for its reply.
                                    cancelPay(order);
                                }
                                payAgainActivity.finish();
                            } else {
                                // Any other status, for example "1", shows a toast and closes the
                                // screen after 2000 ms, so the message stays visible.
                                Toast.makeText(payAgainActivity, "客户已支付尾款", Toast.LENGTH_SHORT).show();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        payAgainActivity.finish();
                                    }
                                }, 2000);
                            }
                        }
                    } else if (ret == 404) {
                        if (type == 1) {
                            payAgainActivity.to_pay_money();
                        } else {
                            cancelPay(order);
                        }
                        payAgainActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(payAgainActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(payAgainActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts the order id to cancel its extra charge. On code 200 it asks the activity to go to its
     * send-finish flow; otherwise it shows the server's message.
     */
    public void cancelPay(int order) {


        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order", order);
        String URL = "order/append/cancel";
        RequestManager.getInstance(payAgainActivity).requestAsyn(URL, 1, paramMap, new RequestManager.ReqCallBack() {


            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {

                        payAgainActivity.to_send_finish_order();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(payAgainActivity, message, Toast.LENGTH_SHORT).show();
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
