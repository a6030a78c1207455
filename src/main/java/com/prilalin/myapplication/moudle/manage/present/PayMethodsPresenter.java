/*
 * Drives the payment screen: it asks the backend for a payment order, then settles it by account
 * balance, the WeChat SDK or the Alipay SDK, depending on the channel type the caller passes. A
 * balance payment finishes in one submit call. The two SDK channels instead start a one-second
 * poll of the payment result, keyed by the paymentNo field that the order response stored. Success
 * posts an EventBus message whose type depends on the type field set through setType, then closes
 * the activity, while most failure paths re-enable the activity's pay button. Two handlers carry
 * the asynchronous parts: mHandler receives the Alipay result on the main thread, and
 * loopRequestHandler drives the polling.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.model.PayParamsModel;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;
import com.prilalin.myapplication.util.Log;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity cast to PayMethodsActivity so that network callbacks can call
 * restoreBtEnable, refresh_money_info and finish on it.
 */
public class PayMethodsPresenter extends BasePresenter {
    PayMethodsActivity payMethodsActivity;
    AccountModel accountModel;
    /**
     * Message what value set only by the Alipay worker thread and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Written by each order response before polling starts and read by every get_pay_result call,
     * so a second order replaces the number being polled.
     */
    String paymentNo;
    ProgressDialog progressDialog;
    /**
     * Chooses the event posted on success: 0, the default, posts type 34 and any other value posts
     * type 45.
     */
    int type = 0;

    private static int DEFAULT_INTERVAL = 1 * 1000;  //默认轮询间隔
    private static int ERROR_INTERVAL = 1 * 1000;  //接口调用失败，重新轮询间隔
    /**
     * Static, so the value is shared by every instance of this presenter; each loop tick rewrites
     * it before scheduling the next tick.
     */
    private static int interval = DEFAULT_INTERVAL; //当前轮训间隔
    /**
     * startLoop and each tick schedule under this what value and stopLoop removes by it, so this
     * value alone controls the poll.
     */
    private static int LOOP_WHAT = 10;

    /**
     * Bound to the main looper so that the Alipay result, produced on a worker thread, is handled
     * where views and toasts may be used.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings({"deprecation"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // A result string containing neither "9000" nor "8000" re-enables the pay
                    // button; a result containing either leaves the button disabled and the final
                    // outcome to the poll.
                    if (!msg.obj.toString().contains("9000") && !msg.obj.toString().contains("8000")) {
                        payMethodsActivity.restoreBtEnable();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Because of the cast, only a PayMethodsActivity may be passed; any other BaseActivity throws
     * ClassCastException here.
     */
    public PayMethodsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        payMethodsActivity = (PayMethodsActivity) baseActivity;
        initData();
    }

    private void initData() {
        accountModel = new AccountModel();
        // The dialog is built against the activity, but nothing in this class shows it.
        progressDialog = new ProgressDialog(payMethodsActivity);
        progressDialog.setTitle("正在支付中，请不要重复支付...");
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }


    /**
     * 设置页面来源
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * 获取账户余额信息
     */
    public void get_money_info() {
        // Passes method 0 with null params to requestAsyn, whereas the payment calls pass 1 with a
        // map body.
        String URL = "account/profile";
        RequestManager.getInstance(payMethodsActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 200 updates the model; the shared accountModel is overwritten
                    // field by field and handed to the activity to redraw the balance.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        JSONObject object = new JSONObject(data);
                        accountModel.setId(object.optInt("id"));
                        accountModel.setCatalog(object.optString("catalog"));
                        accountModel.setStatus(object.optInt("status"));
                        // optDouble yields NaN when balance is absent or not numeric, and that NaN
                        // reaches the activity unchanged.
                        accountModel.setBalance(object.optDouble("balance"));
                        payMethodsActivity.refresh_money_info(accountModel);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(payMethodsActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the screen keeps its previous
                    // balance.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 支付保证金
     *
     * @param channel
     * @param channelType 1:余额支付 2:微信支付 3：支付宝支付
     * @param money
     */
    public void to_pay(String channel, final int channelType, double money) {
        // Builds the deposit order body; business "DEP" marks it as a deposit, and money is boxed
        // as a Double under businessAmt.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", channel);
        hashMap.put("subject", "诚信保证金支付");
        hashMap.put("business", "DEP");
        hashMap.put("product", "app");
        hashMap.put("businessAmt", money);
        String URL = "payment/initial";
        RequestManager.getInstance(payMethodsActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {

                        // The channelType argument, not the channel string, picks the branch
                        // below; a value other than 1, 2 or 3 matches no case, so nothing follows
                        // a 200 response.
                        final JSONObject object = jsonObject.optJSONObject("data");
                        switch (channelType) {
                            case 1:
                                // Balance branch: the returned params are copied into
                                // PayParamsModel and resent by payByBalance, and if params are
                                // absent only a toast is shown.
                                paymentNo = object.optString("paymentNo");
                                JSONObject jsonObject1 = object.optJSONObject("params");
                                if (jsonObject1 != null) {
                                    PayParamsModel payParamsModel = new PayParamsModel();
                                    payParamsModel.setNonce_str(jsonObject1.optString("nonce_str"));
                                    payParamsModel.setOut_trade_no(jsonObject1.optString("out_trade_no"));
                                    payParamsModel.setPackageStr(jsonObject1.optString("package"));
                                    payParamsModel.setAppid(jsonObject1.optString("appid"));
                                    payParamsModel.setSign(jsonObject1.optString("sign"));
                                    payParamsModel.setMch_id(jsonObject1.optString("mch_id"));
                                    payParamsModel.setPrepay_id(jsonObject1.optString("prepay_id"));
                                    payParamsModel.setTimestamp(jsonObject1.optString("timestamp"));
                                    payByBalance(paymentNo, payParamsModel);
                                } else {
                                    Toast.makeText(payMethodsActivity, "支付参数不全", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                paymentNo = object.optString("paymentNo");
                                // WeChat branch: the PayReq is filled from params, and getString
                                // throws JSONException for any missing key, which the catch below
                                // logs.
                                IWXAPI api = WXAPIFactory.createWXAPI(payMethodsActivity, PrilalinApp.WX_APP_ID);
                                api.registerApp(PrilalinApp.WX_APP_ID);
                                JSONObject params = object.optJSONObject("params");
                                PayReq req = new PayReq();
                                req.appId = params.getString("appid");
                                req.partnerId = params.getString("partnerid");
                                req.prepayId = params.getString("prepayid");
                                req.nonceStr = params.getString("noncestr");
                                req.timeStamp = params.getString("timestamp");
                                req.packageValue = params.getString("package");
                                req.sign = params.getString("sign");
                                // The SDK request is sent and polling starts only when the WeChat
                                // app passes the install and version check; otherwise the button
                                // is re-enabled.
                                if (isWXAppInstalledAndSupported()) {
                                    api.sendReq(req);
                                    startLoop();      //开始轮询是否支付成功
                                } else {
                                    Toast.makeText(payMethodsActivity, "请先安装微信", Toast.LENGTH_SHORT).show();
                                    payMethodsActivity.restoreBtEnable();
                                }
                                break;

                            case 3:
                                paymentNo = object.optString("paymentNo");
                                final String orderInfo = object.optJSONObject("params").optString("invoker");
                                // PayTask.pay blocks until the Alipay flow returns, so it runs on
                                // a new thread and posts its result string to mHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(payMethodsActivity);
                                        String result = alipay.pay(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                // Polling starts at once, alongside the Alipay thread, so the
                                // backend result can finish the screen even before mHandler sees
                                // the SDK string.
                                startLoop();      //开始轮询是否支付成功
                                break;
                        }
                    } else {
                        // A non-200 order response shows the server message and re-enables the
                        // button without starting any payment.
                        String message = jsonObject.optString("message");
                        Toast.makeText(payMethodsActivity, message, Toast.LENGTH_SHORT).show();
                        payMethodsActivity.restoreBtEnable();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A transport failure shows the error text and re-enables the button so that the
                // user can retry.
                Toast.makeText(payMethodsActivity, errorMsg, Toast.LENGTH_SHORT).show();
                payMethodsActivity.restoreBtEnable();
            }
        });
    }


    /**
     * 违约金缴纳
     *
     * @param channel
     * @param channelType 1:余额支付 2:微信支付 3：支付宝支付
     * @param money
     * @param businessNo  订单id
     */
    public void to_pay2(String channel, final int channelType, double money, String businessNo) {
        // Builds the penalty order body, which differs from to_pay's only in the subject, business
        // "PUN" and the added businessNo of the related order.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", channel);
        hashMap.put("subject", "违约金缴纳");
        hashMap.put("business", "PUN");//DEP 支付保证金  PUN 违约金缴纳
        hashMap.put("businessAmt", money);
        hashMap.put("businessNo", businessNo);
        hashMap.put("product", "app");


        String URL = "payment/initial";
        RequestManager.getInstance(payMethodsActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {

                        final JSONObject object = jsonObject.optJSONObject("data");
                        // The three cases below repeat to_pay's branches line for line, so a
                        // change to one method's channel handling usually needs the same change
                        // here.
                        switch (channelType) {
                            case 1:
                                paymentNo = object.optString("paymentNo");
                                JSONObject jsonObject1 = object.optJSONObject("params");
                                if (jsonObject1 != null) {
                                    PayParamsModel payParamsModel = new PayParamsModel();
                                    payParamsModel.setNonce_str(jsonObject1.optString("nonce_str"));
                                    payParamsModel.setOut_trade_no(jsonObject1.optString("out_trade_no"));
                                    payParamsModel.setPackageStr(jsonObject1.optString("package"));
                                    payParamsModel.setAppid(jsonObject1.optString("appid"));
                                    payParamsModel.setSign(jsonObject1.optString("sign"));
                                    payParamsModel.setMch_id(jsonObject1.optString("mch_id"));
                                    payParamsModel.setPrepay_id(jsonObject1.optString("prepay_id"));
                                    payParamsModel.setTimestamp(jsonObject1.optString("timestamp"));
                                    payByBalance(paymentNo, payParamsModel);
                                } else {
                                    Toast.makeText(payMethodsActivity, "支付参数不全", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                paymentNo = object.optString("paymentNo");
                                IWXAPI api = WXAPIFactory.createWXAPI(payMethodsActivity, PrilalinApp.WX_APP_ID);
                                api.registerApp(PrilalinApp.WX_APP_ID);
                                JSONObject params = object.optJSONObject("params");
                                PayReq req = new PayReq();
                                req.appId = params.getString("appid");
                                req.partnerId = params.getString("partnerid");
                                req.prepayId = params.getString("prepayid");
                                req.nonceStr = params.getString("noncestr");
                                req.timeStamp = params.getString("timestamp");
                                req.packageValue = params.getString("package");
                                req.sign = params.getString("sign");
                                if (isWXAppInstalledAndSupported()) {
                                    api.sendReq(req);
                                    startLoop();      //开始轮询是否支付成功
                                } else {
                                    Toast.makeText(payMethodsActivity, "请先安装微信", Toast.LENGTH_SHORT).show();
                                    payMethodsActivity.restoreBtEnable();
                                }
                                break;

                            case 3:
                                paymentNo = object.optString("paymentNo");
                                final String orderInfo = object.optJSONObject("params").optString("invoker");
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(payMethodsActivity);
                                        String result = alipay.pay(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                startLoop();      //开始轮询是否支付成功
                                break;
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(payMethodsActivity, message, Toast.LENGTH_SHORT).show();
                        payMethodsActivity.restoreBtEnable();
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
     * 查询支付结果
     */
    private void get_pay_result() {


        // Sends the paymentNo stored by the latest order response; each call is one poll step made
        // by loopRequestHandler.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("paymentNo", paymentNo);
        String URL = "payment/result";
        RequestManager.getInstance(payMethodsActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // "created" leaves polling running, so the next tick asks again one
                        // interval later.
                        if ("created".equals(data)) {

                        }
                        // A failed payment, success, a non-200 code or a request failure stops
                        // polling.
                        if ("failed".equals(data)) {
                            stopLoop();
                            payMethodsActivity.restoreBtEnable();
                            Toast.makeText(payMethodsActivity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        if ("succeed".equals(data)) {
                            stopLoop();
                            //判断是支付保证金 还是支付违约金
                            Toast.makeText(payMethodsActivity, "支付成功", Toast.LENGTH_SHORT).show();
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            // Uses the same type-to-event rule as the balance path, so listeners
                            // see one event whichever channel paid.
                            if (type == 0) {
                                eventBusMessage.setType(34);
                            } else {
                                eventBusMessage.setType(45);
                            }
                            EventBus.getDefault().post(eventBusMessage);
                            // stopLoop above has already removed the pending tick, so finishing
                            // here leaves no further poll scheduled.
                            payMethodsActivity.finish();
                        }

                    } else {
                        stopLoop();
                        String message = jsonObject.optString("message");
                        Toast.makeText(payMethodsActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A transport failure ends polling after a single failed request.
                stopLoop();
            }
        });
    }


    /**
     * 提交余额支付
     *
     * @param paymentNo
     * @param payParamsModel
     */
    private void payByBalance(String paymentNo, PayParamsModel payParamsModel) {

        // The raw HashMap nests the eight order params under the "params" key of the submit body,
        // beside paymentNo.
        HashMap temp = new HashMap();
        temp.put("nonce_str", payParamsModel.getNonce_str());
        temp.put("out_trade_no", payParamsModel.getOut_trade_no());
        temp.put("package", payParamsModel.getPackageStr());
        temp.put("appid", payParamsModel.getAppid());
        temp.put("sign", payParamsModel.getSign());
        temp.put("mch_id", payParamsModel.getMch_id());
        temp.put("prepay_id", payParamsModel.getPrepay_id());
        temp.put("timestamp", payParamsModel.getTimestamp());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("paymentNo", paymentNo);
        hashMap.put("params", temp);
        // A balance payment settles in this one submit call, so no polling is started for channel
        // 1.
        String URL = "payment/accpay/submit";
        RequestManager.getInstance(payMethodsActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {

                        Toast.makeText(payMethodsActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // get_money_info issues a separate asynchronous request, whose reply
                        // updates the activity's balance later.
                        get_money_info();
                        payMethodsActivity.restoreBtEnable();
                        Toast.makeText(payMethodsActivity, "支付成功", Toast.LENGTH_SHORT).show();

                        EventBusMessage eventBusMessage = new EventBusMessage();
                        // The event type follows the type field: 0 posts 34 and anything else
                        // posts 45.
                        if (type == 0) {
                            eventBusMessage.setType(34);
                        } else {
                            eventBusMessage.setType(45);
                        }
                        EventBus.getDefault().post(eventBusMessage);


                        payMethodsActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(payMethodsActivity, message, Toast.LENGTH_SHORT).show();
                        payMethodsActivity.restoreBtEnable();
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
     * 检查微信是否安装并支持支付
     *
     * @return
     */
    private boolean isWXAppInstalledAndSupported() {
        // A separate API instance is created just for this check, apart from the one that sends
        // the payment request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(payMethodsActivity, null);
        msgApi.registerApp(PrilalinApp.WX_APP_ID);
        // True only when the WeChat app is installed and reports an API level above the fixed
        // threshold.
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() > 570425345;
        return sIsWXAppInstalledAndSupported;
    }


    /**
     * 开始轮询获取支付结果
     */
    private void startLoop() {
        // Schedules only the first tick, interval ms from now; every later tick is scheduled by
        // loopRequestHandler itself.
        loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
    }


    /**
     * 停止轮询
     */
    public void stopLoop() {
        // Removing pending LOOP_WHAT messages ends the cycle, because a tick schedules the next
        // one only when it runs.
        loopRequestHandler.removeMessages(LOOP_WHAT);
    }

    /**
     * Read by loopRequestHandler to choose between the two polling intervals.
     */
    private boolean isFirstRequest = false;
    private boolean isFirstRequestSuccess = false;

    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that builds
     * the presenter.
     */
    private Handler loopRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both intervals are 1000 ms, so either branch schedules the next tick one second
            // later.
            if (!isFirstRequestSuccess) {//只有首次请求失败后，才需要将轮询间隔设置为错误时间
                Log.i("首次请求失败，需要将轮询时间设置为:" + ERROR_INTERVAL);
                interval = ERROR_INTERVAL;
            } else {
                interval = DEFAULT_INTERVAL;
            }
            Log.i("轮询中-----当前轮询间隔：" + interval);
            // Clearing pending ticks first keeps a single poll chain; if startLoop ran twice, for
            // example after two orders, the first tick drops the duplicate.
            loopRequestHandler.removeMessages(LOOP_WHAT);
            // The request is asynchronous, and if its reply calls stopLoop, that removes the tick
            // scheduled just below.
            get_pay_result();
            System.gc();
            loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
        }
    };
}
