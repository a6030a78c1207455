/*
 * Runs the deposit screen's actions. These are loading the deposit profile into one shared
 * DepositModel, checking and cancelling a refund, checking the wallet password before opening the
 * bank card screen, and opening the pay screen or the deposit terms page. Each network action
 * calls a fixed endpoint through RequestManager, and all of them except to_cash_back branch on the
 * response code. A failed request does nothing. The DepositModel filled by get_deposit_data is the
 * object cancel_cash_back later edits and redisplays. The terms URL comes from the cached system
 * parameter margin.protocol, which is reloaded through ThreadTask when it is absent.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.DepositModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.bag.BankCardActivity;
import com.prilalin.myapplication.moudle.manage.CashBackActivity;
import com.prilalin.myapplication.moudle.manage.DepositActivity;
import com.prilalin.myapplication.moudle.manage.PayDepositActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositPresenter extends BasePresenter {
    DepositActivity depositActivity;
    /**
     * Created once and shared by get_deposit_data and cancel_cash_back, so it holds the last
     * loaded profile plus any local status change.
     */
    DepositModel depositModel;
    /**
     * Holds the terms page URL from the last to_deposit_desc call that found one.
     */
    String url;
    SystemParamsModel systemParamsModelProtocol;

    public DepositPresenter(BaseActivity view) {
        super(view);
        depositActivity = (DepositActivity) view;
        initData();
    }

    private void initData() {
        depositModel = new DepositModel();
    }

    public void get_deposit_data() {
        final String URL = "deposit/profile";
        RequestManager.getInstance(depositActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // data is read as a string and reparsed, so a data field that is not an
                        // object throws JSONException and the view is not refreshed.
                        String object = jsonObject.optString("data");
                        JSONObject depositData = new JSONObject(object);
                        depositModel.setMaster(depositData.optInt("master"));
                        depositModel.setStatus(depositData.optInt("status"));
                        // optDouble yields NaN when amount is missing or not numeric.
                        depositModel.setAmount(depositData.optDouble("amount"));
                        depositModel.setRefundStatus(depositData.optInt("refundStatus"));
                        depositModel.setRefundTime(depositData.optString("refundTime"));
                        depositActivity.refreshView(depositModel);
                    } else if (ret == 403) {
                        // A 403 code resets the view instead of showing the server message.
                        depositActivity.resetView();
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(depositActivity, msg, Toast.LENGTH_SHORT).show();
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

    public void to_cash_back() {
        final String URL = "deposit/refund/check";
        RequestManager.getInstance(depositActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String ret = jsonObject.optString("code");
                    // The cash-back screen opens for any reply that parses as JSON, whatever its
                    // code.
                    Intent intent = new Intent(depositActivity, CashBackActivity.class);
                    depositActivity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

    public void cancel_cash_back() {
        final String URL = "deposit/refund/cancel";
        RequestManager.getInstance(depositActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        Toast.makeText(depositActivity, "取消申请成功！", Toast.LENGTH_SHORT).show();
                        // After a successful cancel, status is set to 1 on the local model and the
                        // view is redrawn without fetching the profile again.
                        depositModel.setStatus(1);
                        depositActivity.refreshView(depositModel);
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(depositActivity, msg, Toast.LENGTH_SHORT).show();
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

    public void get_wallet_password_status() {
        final String URL = "wallet/password/status";
        RequestManager.getInstance(depositActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // The lock flag is reset first, so only a 403 reply leaves the wallet marked
                    // as locked.
                    UserInfo.getInstance().setWalletLock(false);
                    if (ret == 200) {
                        UserInfo.getInstance().setHasPassword(true);
                        // On 200 the data field is stored as the wallet password and the bank card
                        // screen opens.
                        UserInfo.getInstance().setWalletPassword(jsonObject.optString("data"));
                        Intent intent = new Intent(depositActivity, BankCardActivity.class);
                        depositActivity.startActivity(intent);
                    } else if (ret == 403) {
                        UserInfo.getInstance().setWalletLock(true);
                        UserInfo.getInstance().setHasPassword(false);
                        //钱包锁定
                        String msg = jsonObject.optString("message");
                        Toast.makeText(depositActivity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        UserInfo.getInstance().setHasPassword(false);
                        //钱包异常
                        String msg = jsonObject.optString("message");
                        Toast.makeText(depositActivity, msg, Toast.LENGTH_SHORT).show();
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

    public void to_pay_cash() {
        Intent intent = new Intent(depositActivity, PayDepositActivity.class);
        depositActivity.startActivity(intent);
    }

    public void to_deposit_desc() {
        // A one-element array lets the anonymous IThreadTask below replace the found model, since
        // captured locals must be effectively final.
        final SystemParamsModel[] systemParamsModel = {new SystemParamsModel()};
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("margin.protocol")) {
                systemParamsModel[0] = systemParamsModelList.get(i);
                break;
            }
        }
        // The page opens at once only when the cached list holds margin.protocol with a non-null
        // value. Otherwise the system parameters are reloaded first.
        if(systemParamsModel[0] == null || systemParamsModel[0].getValue() == null){
            // getSystemInfo runs in onThreadRun, and the refreshed list is searched again in
            // onAfterUIRun.
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    systemParamsModel[0] = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    // After the reload the terms page opens only if the key is now found. If not,
                    // nothing is shown.
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("margin.protocol")) {
                            systemParamsModel[0] = systemParamsModelList.get(i);
                            url=systemParamsModel[0].getValue();
                            Intent intent = new Intent(depositActivity, OrderDescActivity.class);
                            intent.putExtra("title","师傅诚信保证金条款");
                            intent.putExtra("url", url);
                            depositActivity.startActivity(intent);
                            break;
                        }
                    }

                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }else{
            // Uses the same title and url extras as the reload path, so OrderDescActivity gets the
            // same intent either way.
            url=systemParamsModel[0].getValue();
            Intent intent = new Intent(depositActivity, OrderDescActivity.class);
            intent.putExtra("title", "师傅诚信保证金条款");
            intent.putExtra("url", url);
            depositActivity.startActivity(intent);
        }


    }
}
