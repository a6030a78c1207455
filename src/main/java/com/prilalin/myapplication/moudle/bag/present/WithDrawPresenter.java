/*
 * Drives the withdrawal screen by calling the server and handing parsed results back to the owning
 * WithDrawActivity. Balance, bank-card and money-limit lookups fill the view, and a successful
 * card lookup chains into getAutoDialog, which either opens a blocking notice dialog or calls
 * showCardBand. with_draw_money checks an amount with the server and then either opens the
 * password screen directly or stores the amount in withDrawMoney and shows the confirm dialog. The
 * confirm dialog's listener reads withDrawMoney when the user confirms. The dialogs and models are
 * built once in initData and reused by every later call.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BreakPromiseNoticeDialog2;
import com.prilalin.myapplication.dialog.ComplainDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.WithDrawSureDialog;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.WithDrawActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawPresenter extends BasePresenter {

    /**
     * The cast in the constructor makes this the only activity type the presenter accepts.
     */
    WithDrawActivity withDrawActivity;
    AccountModel accountModel;
    WithDrawSureDialog withDrawSureDialog;
    BreakPromiseNoticeDialog2 breakPromiseNoticeDialog2;
    ComplainDialog complainDialog;
    BankCardModel bankCardModel;
    /**
     * Set only by the SUCCESS-WTH-2000 branch of with_draw_money, just before the confirm dialog
     * opens, so the dialog's listener sends the amount that was checked.
     */
    Double withDrawMoney;

    /**
     * Passing any activity other than a WithDrawActivity makes the cast throw ClassCastException
     * before initData runs.
     */
    public WithDrawPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        withDrawActivity = (WithDrawActivity) baseActivity;
        initData();
    }

    private void initData() {
        accountModel = new AccountModel();
        bankCardModel = new BankCardModel();

        breakPromiseNoticeDialog2 = new BreakPromiseNoticeDialog2(withDrawActivity, R.style.dialog_advertice, withDrawActivity);

        complainDialog = new ComplainDialog(withDrawActivity, R.style.dialog_advertice);

        // The confirm dialog is created once and reused across attempts, so its listener reads the
        // current withDrawMoney field rather than a value captured here.
        withDrawSureDialog = new WithDrawSureDialog(withDrawActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 leads on; any other popId does nothing here.
                if (popId == 0) {
                    Intent intent = new Intent(withDrawActivity, InputBagPasswordActivity.class);
                    // Type 2 is the same extra that with_draw_money sends on a plain 200 reply, so
                    // both routes open the password screen the same way.
                    intent.putExtra("type", 2);
                    intent.putExtra("money", withDrawMoney);
                    withDrawActivity.startActivity(intent);
                }
            }
        });

    }

    //获取钱包信息
    public void get_money_info() {
        String URL = "account/profile";
        // The accountModel instance is reused, so each successful reply overwrites the previous
        // values before the view is refreshed.
        RequestManager.getInstance(withDrawActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The code is read as an int here, so a non-numeric code such as the FBD-WTH
                    // ones would read as 0 and fall into the toast branch.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // The data field comes back as text from optString and is parsed a second
                        // time into an object.
                        JSONObject object = new JSONObject(data);
                        accountModel.setId(object.optInt("id"));
                        accountModel.setCatalog(object.optString("catalog"));
                        accountModel.setStatus(object.optInt("status"));
                        // optDouble gives NaN when balance is missing or not a number, and NaN
                        // then reaches refresh_money_info.
                        accountModel.setBalance(object.optDouble("balance"));
                        withDrawActivity.refresh_money_info(accountModel);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(withDrawActivity, message, Toast.LENGTH_SHORT).show();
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

    public void get_bank_card_info() {
        String URL = "account/bank/card";
        RequestManager.getInstance(withDrawActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // A JSON null in data comes back from optString as the text "null", so
                        // both checks are needed to skip parsing when no card is bound.
                        if (data != null && !"null".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            bankCardModel.setId(object.optInt("id"));
                            bankCardModel.setAccount(object.optString("account"));
                            bankCardModel.setAccountName(object.optString("accountName"));
                            bankCardModel.setBankNo(object.optString("bankNo"));
                            bankCardModel.setBankChName(object.optString("bankChName"));
                            bankCardModel.setBankAbName(object.optString("bankAbName"));
                            bankCardModel.setCardName(object.optString("cardName"));
                            bankCardModel.setCardType(object.optString("cardType"));
                            bankCardModel.setBankImage(object.optString("bankImage"));
                            bankCardModel.setName(object.optString("name"));
                        }
                        // The view is refreshed even when no card data arrived, so it shows
                        // whatever bankCardModel already holds, which is the empty model on the
                        // first call.
                        withDrawActivity.refreshBankCardView(bankCardModel);
                        //验证绑定银行卡信息
                        getAutoDialog();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(withDrawActivity, message, Toast.LENGTH_SHORT).show();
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


    //绑卡
    public void bind_bank_card() {
        Intent intent = new Intent(withDrawActivity, InputBagPasswordActivity.class);
        // Type 6 sends the password screen into card binding rather than the type 2 withdrawal
        // flow.
        intent.putExtra("type", 6);
        withDrawActivity.startActivity(intent);
    }

    //验证能否提现
    public void with_draw_money(final Double money) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("amount", money);

        String URL = "withdraw/attempt";
        RequestManager.getInstance(withDrawActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The code is compared as a string because this endpoint mixes numeric codes
                    // such as 200 and 403 with text codes such as FBD-WTH-0005.
                    String ret = jsonObject.optString("code");
                    // A plain 200 skips the confirm dialog and goes straight to password entry
                    // with the amount passed in.
                    if ("200".equals(ret)) {
                        Intent intent = new Intent(withDrawActivity, InputBagPasswordActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("money", money);
                        withDrawActivity.startActivity(intent);
                    } else if ("403".equals(ret)) {
                        String message = jsonObject.optString("message");
                        // The 403 and FBD-WTH-0005 branches both show the server message in a
                        // ToastDialog; only the button label differs.
                        ToastDialog toastDialog = new ToastDialog(withDrawActivity, R.style.dialog_advertice, message, "确定");
                        toastDialog.show();
                    } else if ("FBD-WTH-0005".equals(ret)) {
                        String data = jsonObject.optString("message");
                        ToastDialog toastDialog = new ToastDialog(withDrawActivity, R.style.dialog_advertice, data, "确认");
                        toastDialog.show();
                    } else if ("SUCCESS-WTH-2000".equals(ret)) {
                        String data = jsonObject.optString("message");
                        // The amount must be stored before the dialog shows, because the confirm
                        // listener built in initData reads this field.
                        withDrawMoney = money;
                        // The isShowing guard stops a second reply, such as one from a quick
                        // repeat tap, from reopening the dialog or overwriting its text while it
                        // is open.
                        if (!withDrawSureDialog.isShowing()) {
                            withDrawSureDialog.show();
                            // setData is called after show, so the message is filled into a dialog
                            // that is already visible.
                            withDrawSureDialog.setData(data);
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(withDrawActivity, message, Toast.LENGTH_SHORT).show();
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

    //提现前验证
    public void getAutoDialog() {
        String URL = "withdraw/validate";
        RequestManager.getInstance(withDrawActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String ret = jsonObject.optString("code");
                    // Each recognised FBD-WTH code blocks withdrawal in its own way; every other
                    // code, including 200, falls through to showCardBand.
                    if ("FBD-WTH-0006".equals(ret)) {
                        // The dialog is dismissed and then shown again, so a repeat call restarts
                        // it instead of skipping it.
                        if (breakPromiseNoticeDialog2.isShowing()) {
                            breakPromiseNoticeDialog2.dismiss();
                        }
                        breakPromiseNoticeDialog2.show();
                    } else if ("FBD-WTH-0008".equals(ret)) {
                        String data = jsonObject.optString("message");
                        complainDialog.show();
                        complainDialog.setData(data);
                    } else if ("FBD-WTH-0007".equals(ret)) {
                        String message = jsonObject.optString("message");
                        // This dialog's button finishes the withdrawal activity, so the user
                        // cannot stay on the screen after this code.
                        ToastDialog toastDialog = new ToastDialog(withDrawActivity, R.style.dialog_advertice, message, "确定", new ButtonListener2() {
                            @Override
                            public void onClick(int popId, String message) {
                                withDrawActivity.finish();
                            }
                        }, false);
                        toastDialog.show();
                    } else {
                        // Reached for any code not matched above, so an unexpected reply still
                        // shows the card view.
                        withDrawActivity.showCardBand();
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

    //获取提现金额限制
    public void getMoneyLimit() {
        String URL = "withdraw/moneylimit";
        RequestManager.getInstance(withDrawActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String ret = jsonObject.optString("code");
                    if ("200".equals(ret)) {
                        String data = jsonObject.optString("data");
                        // The limit is passed on as the raw data text and is not parsed here.
                        withDrawActivity.refresh_money_limit(data);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(withDrawActivity, message, Toast.LENGTH_SHORT).show();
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
