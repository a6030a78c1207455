/*
 * Loads wallet and deposit data for the cash-bag screen and routes its buttons to other wallet
 * screens. The requests go through RequestManager, and each callback either refreshes
 * CashBagActivity or shows the server's message as a toast. get_wallet_password_status records two
 * flags in the UserInfo singleton: whether a password exists and whether the wallet is locked.
 * bank_card, bag_password and withdraw_money read those flags to pick a destination, so the status
 * request should have completed before those buttons act. Otherwise they decide on whatever
 * UserInfo held from earlier.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.LockBagPasswordDialog;
import com.prilalin.myapplication.model.AccountModel;
import com.prilalin.myapplication.moudle.bag.BankCardActivity;
import com.prilalin.myapplication.moudle.bag.CashBagActivity;
import com.prilalin.myapplication.moudle.bag.CheckPhoneActivity;
import com.prilalin.myapplication.moudle.bag.FrozenActivity;
import com.prilalin.myapplication.moudle.bag.IncomeOutDetailActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.InsureActivity;
import com.prilalin.myapplication.moudle.bag.ResetBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.WithDrawActivity;
import com.prilalin.myapplication.moudle.bag.WithDrawRecordsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBagPresenter extends BasePresenter {
    /**
     * The hosting screen, cast once in the constructor. Every toast, navigation and refresh goes
     * through it, so this presenter may only be built with a CashBagActivity, or the cast throws.
     */
    CashBagActivity cashBagActivity;
    /**
     * A single AccountModel is created in initData and refilled in place on every successful
     * get_money_info, so the activity is handed the same instance each time.
     */
    AccountModel accountModel;

    public CashBagPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        cashBagActivity = (CashBagActivity) baseActivity;
        initData();
    }

    private void initData() {
        accountModel = new AccountModel();
    }

    /**
     * Reads the wallet password state and stores it in UserInfo. Code 200 means a password exists,
     * 403 means the wallet is locked, and 404 means no password without a toast.
     */
    public void get_wallet_password_status(){
        String URL = "wallet/password/status";
        RequestManager.getInstance(cashBagActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // The lock flag is cleared before the code is checked. As a result, only a 403
                    // in this reply leaves the wallet locked, and a lock set by an earlier reply
                    // does not survive.
                    UserInfo.getInstance().setWalletLock(false);
                    if (ret == 200) {
                        UserInfo.getInstance().setHasPassword(true);
                        // The data string is kept as the stored wallet password value.
                        // InputBagPasswordPresenter.checkWalletPassword compares it with the
                        // SHA-256 of typed input.
                        UserInfo.getInstance().setWalletPassword(jsonObject.optString("data"));
                    } else {
                        if (ret == 403){
                            UserInfo.getInstance().setWalletLock(true);
                        }
                        UserInfo.getInstance().setHasPassword(false);
                        String message = jsonObject.optString("message");
                        // Example: code 404 clears hasPassword with no toast. Code 403 sets the
                        // lock, clears hasPassword and still shows the server message.
                        if (ret != 404){
                            Toast.makeText(cashBagActivity, message, Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Transport failures leave the UserInfo flags as the previous reply set them, with no
            // message to the user.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * Fetches the account balances from the nested data object, copies them into accountModel and
     * passes it to refresh_money_info. Any non-200 code only shows the server message.
     */
    public void get_money_info(){
        String URL = "account/profile";
        RequestManager.getInstance(cashBagActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {

                        String data = jsonObject.optString("data");
                        JSONObject object = new JSONObject(data);
                        accountModel.setId(object.optInt("id"));
                        accountModel.setCatalog(object.optString("catalog"));
                        accountModel.setStatus(object.optInt("status"));
                        // In org.json, optDouble gives NaN and optInt gives 0 for a missing field,
                        // and such values reach the activity unchanged.
                        accountModel.setBalance(object.optDouble("balance"));
                        accountModel.setFrozen(object.optDouble("frozen"));
                        accountModel.setTotal(object.optDouble("total"));

                        cashBagActivity.refresh_money_info(accountModel);

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(cashBagActivity, message, Toast.LENGTH_SHORT).show();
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
     * These plain navigation methods start their screens with no extras and no wallet-state
     * checks.
     */
    public void frozen_detail(){
        Intent intent = new Intent(cashBagActivity,FrozenActivity.class);
        cashBagActivity.startActivity(intent);
    }

    public void income_out_detail(){
        Intent intent = new Intent(cashBagActivity,IncomeOutDetailActivity.class);
        cashBagActivity.startActivity(intent);
    }

    public void withdraw_records(){
        Intent intent = new Intent(cashBagActivity,WithDrawRecordsActivity.class);
        cashBagActivity.startActivity(intent);
    }


    /**
     * Three-way gate on the UserInfo flags. A password that exists on an unlocked wallet opens
     * BankCardActivity, a locked wallet shows the lock dialog, and otherwise the user goes to
     * create a password. Example: after a 403 status reply, hasPassword=false and walletLock=true,
     * so the dialog appears.
     */
    public void bank_card(){
        if (UserInfo.getInstance().isHasPassword()&&!UserInfo.getInstance().isWalletLock()){
            Intent intent = new Intent(cashBagActivity,BankCardActivity.class);
            cashBagActivity.startActivity(intent);
        } else if (UserInfo.getInstance().isWalletLock()){
            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(cashBagActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    // Only popId 0 leads on, to CheckPhoneActivity. Any other popId starts nothing
                    // from this listener.
                    if (popId==0){
                        Intent intent = new Intent(cashBagActivity, CheckPhoneActivity.class);
                        cashBagActivity.startActivity(intent);
                    }
                }
            });
            lockBagPasswordDialog.show();


        } else {
            // Reached when there is no password and no lock. Type 4 tells InputBagPasswordActivity
            // which flow started it, and after set_password succeeds InputBagPasswordPresenter
            // calls afterStep4 and posts an event for this type.
            Intent intent = new Intent(cashBagActivity, InputBagPasswordActivity.class);
            intent.putExtra("type", 4);
            cashBagActivity.startActivity(intent);
        }

    }

    /**
     * Same gate as bank_card. A password that exists on an unlocked wallet leads to
     * ResetBagPasswordActivity, and the create-password path uses type 3, which maps to afterStep3
     * in set_password.
     */
    public void bag_password(){
        if (UserInfo.getInstance().isHasPassword()&&!UserInfo.getInstance().isWalletLock()){
            Intent intent = new Intent(cashBagActivity,ResetBagPasswordActivity.class);
            cashBagActivity.startActivity(intent);
        } else if (UserInfo.getInstance().isWalletLock()){
            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(cashBagActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId==0){
                        Intent intent = new Intent(cashBagActivity, CheckPhoneActivity.class);
                        cashBagActivity.startActivity(intent);
                    }
                }
            });
            lockBagPasswordDialog.show();


        } else {
            Intent intent = new Intent(cashBagActivity, InputBagPasswordActivity.class);
            intent.putExtra("type", 3);
            cashBagActivity.startActivity(intent);
        }

    }

    public void to_insure(){
        Intent intent = new Intent(cashBagActivity,InsureActivity.class);
        cashBagActivity.startActivity(intent);
    }

    /**
     * Same gate as bank_card. An unlocked wallet with a password leads to WithDrawActivity, and
     * the create-password path uses type 1, which maps to afterStep1 in set_password.
     */
    public void withdraw_money(){
        if (UserInfo.getInstance().isHasPassword()&&!UserInfo.getInstance().isWalletLock()){
            Intent intent = new Intent(cashBagActivity,WithDrawActivity.class);
            cashBagActivity.startActivity(intent);
        } else if (UserInfo.getInstance().isWalletLock()){
            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(cashBagActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId==0){
                        Intent intent = new Intent(cashBagActivity, CheckPhoneActivity.class);
                        cashBagActivity.startActivity(intent);
                    }
                }
            });
            lockBagPasswordDialog.show();


        } else {
            Intent intent = new Intent(cashBagActivity, InputBagPasswordActivity.class);
            intent.putExtra("type", 1);
            cashBagActivity.startActivity(intent);
        }

    }

    /**
     * Shows the deposit amount. Example: code 200 with data {amount: 50} calls refreshView(50.0).
     * Code 403 is treated as no deposit, calling refreshView(0.0) without a toast, and any other
     * code shows the message.
     */
    public void get_deposit_data(){
        String URL = "deposit/profile";
        RequestManager.getInstance(cashBagActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        JSONObject object = new JSONObject(data);
                        double amount = object.optDouble("amount");
                        cashBagActivity.refreshView(amount);
                    } else if (ret == 403){
                        cashBagActivity.refreshView(0.0);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(cashBagActivity, message, Toast.LENGTH_SHORT).show();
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

    public void getDepositTransferState(){
        // The master id from UserInfo is appended directly to the query string.
        String URL = "deposit/getTblMasterState?masterId=" + UserInfo.getInstance().getMaster();
        RequestManager.getInstance(cashBagActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 reaches the screen, passing the integer data to
                    // showTransferStatus. Every other code is dropped without a message.
                    if (ret == 200) {
                        int data = jsonObject.optInt("data");
                        cashBagActivity.showTransferStatus(data);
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
