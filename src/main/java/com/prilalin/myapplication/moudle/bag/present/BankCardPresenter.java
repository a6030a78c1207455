/*
 * Drives the bank card screen. It fetches the bound card into a BankCardModel, passes it to
 * refreshBankCardView and offers a bottom sheet to delete or change the card. Deleting goes
 * through a confirm dialog and a delete request; one second after a successful delete the card is
 * fetched again so the view shows the new state. Changing the card and withdrawing open other
 * screens, and withdraw chooses its target from the password and lock flags in UserInfo. The
 * constructor casts its activity to BankCardActivity, so the presenter only works with that
 * screen.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BankCardDeleteDialog;
import com.prilalin.myapplication.dialog.LockBagPasswordDialog;
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.moudle.bag.BankCardActivity;
import com.prilalin.myapplication.moudle.bag.CheckPhoneActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.WithDrawActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardPresenter extends BasePresenter {
    /**
     * Overwritten field by field on each fetch that returns a card.
     */
    BankCardModel bankCardModel;
    BankCardActivity bankCardActivity;

    public BankCardPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        bankCardActivity = (BankCardActivity) baseActivity;
        initData();
    }

    private void initData() {
        bankCardModel = new BankCardModel();
    }

    public void get_bank_card_info() {
        String URL = "account/bank/card";
        RequestManager.getInstance(bankCardActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        if (data == null || "null".equals(data)) {
                            // When no card comes back, the model is replaced by a new empty one,
                            // so the view gets blank fields instead of the last card's values.
                            bankCardModel = null;
                            bankCardModel = new BankCardModel();
                        } else {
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
                        }
                        // Runs for both the card and no-card cases, so the view always gets the
                        // current model after a code-200 reply.
                        bankCardActivity.refreshBankCardView(bankCardModel);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(bankCardActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the view keeps its previous state.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * Only a callback with popId 0 starts the delete; any other popId does nothing.
     */
    private void showDeleteDialog() {
        BankCardDeleteDialog deleteDialog = new BankCardDeleteDialog(bankCardActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    deletBankCard();
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Builds a dialog from edit_bank_card_dialog, pinned to the bottom of the window at full width
     * and content height.
     */
    public void showEditDialog() {
        //自定义Dialog布局
        final Dialog dialog = new Dialog(bankCardActivity, R.style.dialog_advertice);
        View view = View.inflate(bankCardActivity, R.layout.edit_bank_card_dialog, null);
        Button deleteCard = (Button) view.findViewById(R.id.edit_card_delete);
        Button changeCard = (Button) view.findViewById(R.id.edit_card_change);
        TextView cancel = (TextView) view.findViewById(R.id.edit_card_cancel);

        dialog.setContentView(view);
        // The window is set up after setContentView so the layout settings apply to the inflated
        // content.
        Window window = dialog.getWindow();
        //设置对齐方式
        window.setGravity(Gravity.BOTTOM);
        //设置宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        deleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete opens the confirm dialog first, so no request is sent until it is
                // confirmed.
                showDeleteDialog();
                dialog.dismiss();
            }
        });
        changeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bank_card();
                dialog.dismiss();
            }
        });
    }

    /**
     * 切换银行卡
     */
    public void change_bank_card() {
        Intent intent = new Intent(bankCardActivity, InputBagPasswordActivity.class);
        // Opens InputBagPasswordActivity with the type extra set to 6 for the card change.
        intent.putExtra("type", 6);
        bankCardActivity.startActivity(intent);
    }

    public void deletBankCard() {
        String URL = "account/bank/card/del";
        RequestManager.getInstance(bankCardActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // Waits 1000 ms before the toast and the re-fetch, which then loads either
                        // an empty model or whatever card the server still returns.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                Toast.makeText(bankCardActivity, "银行卡删除成功", Toast.LENGTH_SHORT).show();
                                get_bank_card_info();
                            }
                        }, 1000);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(bankCardActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // As with the fetch, a failed delete shows nothing.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 提现
     */
    public void withdraw_money() {
        // Three cases. With a password set and the wallet unlocked, it opens WithDrawActivity. A
        // locked wallet shows the lock dialog whether or not a password is set, and popId 0 there
        // opens CheckPhoneActivity. Otherwise there is no password and no lock, and it opens
        // InputBagPasswordActivity with type 1.
        if (UserInfo.getInstance().isHasPassword() && !UserInfo.getInstance().isWalletLock()) {
            Intent intent = new Intent(bankCardActivity, WithDrawActivity.class);
            bankCardActivity.startActivity(intent);
        } else if (UserInfo.getInstance().isWalletLock()) {
            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(bankCardActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId == 0) {
                        Intent intent = new Intent(bankCardActivity, CheckPhoneActivity.class);
                        bankCardActivity.startActivity(intent);
                    }
                }
            });
            lockBagPasswordDialog.show();
        } else {
            Intent intent = new Intent(bankCardActivity, InputBagPasswordActivity.class);
            intent.putExtra("type", 1);
            bankCardActivity.startActivity(intent);
        }
    }
}
