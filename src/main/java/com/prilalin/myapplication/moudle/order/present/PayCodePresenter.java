/*
 * Loads the details of an order for a QR-code payment screen, then polls the server until it
 * reports the payment as succeeded. getInfo builds an AfterPayModel from the response, passes it
 * to the activity for display and starts the loop. The Handler then calls get_make_sure_result on
 * each tick and schedules the next tick itself, so polling runs until stopLoop removes the pending
 * message. get_make_sure_result, to_change and to_send_finish all read the shared model, so
 * getInfo must have succeeded before any of them is called.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AfterPayModel;
import com.prilalin.myapplication.moudle.order.PayAgainActivity;
import com.prilalin.myapplication.moudle.order.PayCodeActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;
import com.prilalin.myapplication.util.Log;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayCodePresenter extends BasePresenter  {
    PayCodeActivity payCodeActivity;
    /**
     * Holds -1 until the constructor stores the order id, which then goes into the info URL and
     * the "order" extras.
     */
    int order=-1;
    /**
     * Stays null until getInfo parses a 200 response with non-empty data, and every later method
     * dereferences it.
     */
    AfterPayModel afterPayModel;

    private boolean isFirstRequest = false;
    private boolean isFirstRequestSuccess = false;
    /**
     * Set when the first "succeed" result is handled, so status replies still in flight after
     * polling stops cannot post the event or show success again.
     */
    private boolean isPaySucceed = false;
    private static int DEFAULT_INTERVAL = 1000;
    private static int ERROR_INTERVAL = 1000;
    /**
     * Static, so the value is shared by every instance of this presenter rather than being reset
     * per screen.
     */
    private static int interval = DEFAULT_INTERVAL;
    private static int LOOP_WHAT = 10;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter. Each
     * message triggers one status request and then queues the next message, which forms the poll
     * cycle.
     */
    private Handler loopRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both constants are 1000 ms, so either branch polls once a second.
            if (!isFirstRequestSuccess) {
                Log.i("首次请求失败，需要将轮询时间设置为:" + ERROR_INTERVAL);
                interval = ERROR_INTERVAL;
            } else {
                interval = DEFAULT_INTERVAL;
            }
            Log.i("轮询中-----当前轮询间隔：" + interval);
            // Clearing any queued LOOP_WHAT first keeps at most one tick pending, so repeated
            // scheduling cannot stack up ticks.
            loopRequestHandler.removeMessages(LOOP_WHAT);
            // The next tick is queued without waiting for this reply, so a slow server can have
            // several status requests outstanding at once.
            get_make_sure_result();
            System.gc();
            //等待下一次轮询中……
            loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
        }
    };

    public PayCodePresenter(BaseActivity baseActivity,int order_id) {
        super(baseActivity);
        payCodeActivity= (PayCodeActivity) baseActivity;
        this.order=order_id;
        initData();
    }

    private void initData() {



    }
    public void getInfo() {
        // With an order of 57 the path is "order/append/info/57".
        String  URL = "order/append/info/"+ order ;

        RequestManager.getInstance(payCodeActivity).requestAsyn(URL,0,null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                            if(jsonObject.optInt("code")==200){
                                String data=jsonObject.optString("data");
                                // optString returns "" for a missing key and the text "null" for a
                                // JSON null, so both count as no data. In that case nothing is
                                // shown and polling never starts.
                                if(data!=null&&!"null".equals(data)&&!"".equals(data)){
                                    JSONObject object=new JSONObject(data);
                                    afterPayModel=new AfterPayModel();
                                    afterPayModel.setId(object.optInt("id"));
                                    afterPayModel.setUid(object.optString("uid"));
                                    afterPayModel.setSubject(object.optString("subject"));
                                    afterPayModel.setPrepay(object.optString("prepay"));
                                    afterPayModel.setListing(object.optString("listing"));
                                    afterPayModel.setStatus(object.optInt("status"));
                                    afterPayModel.setBusiness(object.optString("business"));
                                    afterPayModel.setAmount(object.optString("amount"));
                                    afterPayModel.setPhone(object.optString("mobile"));
                                    // The QR content is nested as payment.params.params.code_url,
                                    // with each level parsed from a string. code_url is set only
                                    // when every level is present.
                                    String payment=object.optString("payment");
                                    if(payment!=null&&!"null".equals(payment)&&!"".equals(payment)){
                                        JSONObject payObject=new JSONObject(payment);
                                        afterPayModel.setPaymentNo(payObject.optString("paymentNo"));
                                        String params=payObject.optString("params");

                                        if(params!=null&&!"null".equals(params)&&!"".equals(params)){
                                            JSONObject paramsObject=new JSONObject(params);
                                            String paramsChild=paramsObject.optString("params");
                                            if(paramsChild!=null&&!"null".equals(paramsChild)&&!"".equals(paramsChild)){
                                                JSONObject paramsChildObject=new JSONObject(paramsChild);
                                                String code_url=paramsChildObject.optString("code_url");
                                                afterPayModel.setCode_url(code_url);
                                            }
                                        }


                                    }
                                    // This is the only path that starts polling, and it runs only
                                    // after the view shows the code.
                                    payCodeActivity.refreshView(afterPayModel);
                                    startLoop();

                                }
                            }
                            else {
                                // On a non-200 code the server's message is shown and no polling
                                // starts.
                                String message=jsonObject.optString("message");
                                Toast.makeText(payCodeActivity,message,Toast.LENGTH_SHORT).show();
                            }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(payCodeActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Forwards the order to PayAgainActivity and closes this screen. The extra names differ from
     * the model getters: "amount" carries prepay, "hasAmount" carries amount, and "reason" carries
     * listing.
     */
    public void to_change() {
        Intent intent=new Intent(payCodeActivity, PayAgainActivity.class);
        intent.putExtra("order",order);
        intent.putExtra("subject",afterPayModel.getSubject());
        intent.putExtra("amount",afterPayModel.getPrepay());
        intent.putExtra("ono",afterPayModel.getBusiness());
        intent.putExtra("phone",afterPayModel.getPhone());
        intent.putExtra("hasAmount",afterPayModel.getAmount());
        intent.putExtra("reason",afterPayModel.getListing());


        payCodeActivity.startActivity(intent);
        payCodeActivity.finish();
    }

    public void to_send_finish() {
        // Unlike to_change, this leaves the current screen open underneath.
        Intent intent=new Intent(payCodeActivity, SendFinishActivity.class);
        intent.putExtra("ono",afterPayModel.getBusiness());
        intent.putExtra("order",order);
        intent.putExtra("phone",afterPayModel.getPhone());
        payCodeActivity.startActivity(intent);

    }
    /**
     * 开始轮询
     */
    private void startLoop() {
        // The first tick waits for whatever interval the static field currently holds.
        loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
    }

    /**
     * 停止轮询
     */
    public void stopLoop() {
        loopRequestHandler.removeMessages(LOOP_WHAT); //停止轮询
    }
    private void  get_make_sure_result(){
        HashMap<String, Object> map = new HashMap<>();
        // paymentNo comes from getInfo and stays unset if the response had no payment object.
        map.put("paymentNo",afterPayModel.getPaymentNo());
        String  URL = "payment/result";
        RequestManager.getInstance(payCodeActivity).requestAsyn(URL,1,map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if(jsonObject.optInt("code")==200){
                        String data=jsonObject.optString("data");
                        // "created" and "failed" leave the loop running, so polling continues
                        // until success, an error code or a network failure.
                        if("created".equals(data)){
                        }
                        if("failed".equals(data)){
                        }
                        if("succeed".equals(data)){

                            // Polling stops before the success handling so that no further ticks
                            // are queued.
                            stopLoop();
                            if(!isPaySucceed){
                                isPaySucceed = true;
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(39);
                                EventBus.getDefault().post(eventBusMessage);
                                payCodeActivity.show_success();
                            }
                        }
                    }
                    else {
                        // Any non-200 status ends polling and shows the server's message.
                        stopLoop();

                        String message=jsonObject.optString("message");
                        Toast.makeText(payCodeActivity,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                stopLoop();
                Toast.makeText(payCodeActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
