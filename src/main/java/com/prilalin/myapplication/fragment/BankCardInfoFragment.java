/*
 * Lets the user enter a cardholder name, a bank card number and a bank, then verifies the card
 * with the server and binds it. onActivityCreated runs initData before initView because initView
 * builds the BankDialog from the cached activity, and its callbacks write into bankModel. Text
 * watchers keep the next button enabled only while the name, card number and bank text are all
 * present, and a second watcher inserts a space after every four card digits. Confirming the
 * summary dialog posts the space-free number to account/bank/card/profile. A 200 reply with data
 * feeds bandCard, which submits the merged details and on success shows the empty view and posts
 * an EventBus message.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lsh.library.BankNumEditText;
import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.BankCardSureDialog;
import com.prilalin.myapplication.dialog.BankDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.model.BankModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardInfoFragment<T extends BaseFragmentActivity> extends BaseFragment<T> implements TextWatcher {
    /**
     * Cached host activity, set in initData and used as the context for dialogs, toasts and
     * RequestManager.
     */
    private BaseFragmentActivity baseFragmentActivity;
    BankDialog bankDialog;
    /**
     * Holds the bank name and code chosen in BankDialog or detected from the card number; both
     * values go into the final submit.
     */
    BankModel bankModel;
    @BindView(R.id.et_card_num)
    BankNumEditText et_card_num;
    @BindView(R.id.rv_choose)
    RelativeLayout rv_choose;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_card_bank)
    TextView tv_card_bank;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.rv_modify)
    RelativeLayout rv_modify;
    @BindView(R.id.iv_modify)
    ImageView iv_modify;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_name_desc)
    TextView tv_name_desc;
    @BindView(R.id.rv_empty)
    RelativeLayout rv_empty;
    @BindView(R.id.rv_info)
    LinearLayout rv_info;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_card_info_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        // Only the lowest state bit is tested; when it is set, the stored name is filled in and
        // locked, otherwise the user types it.
        int twoBits = UserInfo.getInstance().getState() & 1;
        if (twoBits != 0) {//是否已实名认证了,1实名认证 其余没有实名认证
            et_name.setText(UserInfo.getInstance().getName());
            et_name.setEnabled(false);
            tv_name_desc.setVisibility(View.VISIBLE);
        } else {
            tv_name_desc.setVisibility(View.GONE);
            et_name.setHint("请输入真实姓名");
        }

        et_name.addTextChangedListener(this);
        et_card_num.addTextChangedListener(mTextWatcher);
        bt_next.setEnabled(false);
        // The dialog callback copies the code and name into bankModel and shows the name, which is
        // what lets checkButtonStatus see a bank.
        bankDialog = new BankDialog(baseFragmentActivity, new BankDialog.GetDataCallBack() {
            @Override
            public void getData(BankModel cBankModel) {
                bankModel.setBankCode(cBankModel.getBankCode());
                bankModel.setBankName(cBankModel.getBankName());
                tv_card_bank.setText(bankModel.getBankName());
                checkButtonStatus();

            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Enter key events; when event is null the action gets
                // default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        et_card_num.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String name) {
                // Keeps the text before the first '-', so "A-B" becomes "A"; this updates
                // bankModel only and leaves tv_card_bank unchanged.
                String temp = name.split("-")[0];
                if (temp != null) {
                    bankModel.setBankName(name.split("-")[0]);
                }


            }

            @Override
            public void failure() {
                // A number the library cannot match clears the previously detected name.
                bankModel.setBankName("");
            }
        });


    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        bankModel = new BankModel();

    }


    @OnClick(R.id.iv_delete)
    void clear_value() {
        bankModel.setBankName("");
        // Clearing the text also runs mTextWatcher, which hides the delete icon and re-checks the
        // next button.
        et_card_num.setText("");
        iv_delete.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rv_choose)
    void choose_bank(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // The dialog opens 100 ms after the click, and the current bankModel is passed so the
            // dialog can mark the chosen bank.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bankDialog.show();
                    bankDialog.setSelectBank(bankModel);
                }
            }, 100);


        }
    }

    @OnClick(R.id.rv_modify)
    void modify() {
        // Unlocks the name field for a different holder; the selection lands at index 0 because
        // the text was just cleared.
        rv_modify.setVisibility(View.GONE);
        tv_name_desc.setVisibility(View.GONE);
        et_name.setText("");
        et_name.setHint("请输入持卡人姓名");
        et_name.setEnabled(true);
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        et_name.setSelection(et_name.getText().length());
    }

    @OnClick(R.id.bt_next)
    void next() {//最后次提交接口
        BankCardSureDialog bankCardSureDialog = new BankCardSureDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 sends the profile request; other ids do nothing here.
                if (popId == 0) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Spaces added by the card formatter are stripped, so "1234 5678" is sent as
                    // "12345678".
                    hashMap.put("accountNo", et_card_num.getText().toString().trim().replace(" ", ""));
                    String URL = "account/bank/card/profile";
                    // Disabled while the request is in flight; the finally block and onReqFailed
                    // both re-enable it, including after the early return below.
                    bt_next.setEnabled(false);
                    RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack<Object>() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    String data = jsonObject.optString("data");
                                    // optString gives "null" for a JSON null value, which is
                                    // rejected here; an empty string instead fails in the
                                    // JSONObject constructor below and falls to the catch.
                                    if (data == null || "null".equals(data)) {
                                        Toast.makeText(baseFragmentActivity, "银行卡信息有误，请确认", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    JSONObject object = new JSONObject(data);
                                    BankCardModel bankCardModel = new BankCardModel();
                                    bankCardModel.setCardName(object.optString("cardName"));
                                    bankCardModel.setCardType(object.optString("cardType"));
                                    bankCardModel.setBankImage(object.optString("bankImage"));
                                    bankCardModel.setBankNo(object.optString("bankNo"));
                                    // Bank name and code come from bankModel rather than the
                                    // reply; the account keeps the formatter's spaces, which
                                    // bandCard strips.
                                    bankCardModel.setBankChName(bankModel.getBankName());
                                    bankCardModel.setBankAbName(bankModel.getBankCode());
                                    bankCardModel.setAccount(et_card_num.getText().toString().trim());
                                    bankCardModel.setAccountName(et_name.getText().toString().trim());
                                    bandCard(bankCardModel);

                                } else {
                                    Toast.makeText(baseFragmentActivity, "银行卡错误，请确认", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                bt_next.setEnabled(true);
                            }

                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            bt_next.setEnabled(true);
                        }
                    });

                }
            }
        });
        bankCardSureDialog.show();
        // Filled after show() with the name, formatted number and bank text for the user to
        // confirm.
        bankCardSureDialog.setData(et_name.getText().toString(), et_card_num.getText().toString(), tv_card_bank.getText().toString());

    }

    /**
     * 绑卡
     */
    private void bandCard(BankCardModel bankCardModel) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountName", bankCardModel.getAccountName());//姓名
        // Spaces are removed here because setAccount received the formatted number.
        hashMap.put("account", bankCardModel.getAccount().replace(" ", ""));//账号
        hashMap.put("cardName", bankCardModel.getCardName());
        hashMap.put("cardType", bankCardModel.getCardType());
        hashMap.put("bankNo", bankCardModel.getBankNo());
        hashMap.put("bankImage", bankCardModel.getBankImage());
        hashMap.put("bankChName", bankCardModel.getBankChName());//银行中文名
        hashMap.put("bankAbName", bankCardModel.getBankAbName());
        String URL = "account/bank/card/submit";
        // On code 200 the form is hidden, the empty view is shown and an EventBusMessage of type
        // 22 is posted; any other code toasts the server's message.
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        rv_info.setVisibility(View.GONE);
                        rv_empty.setVisibility(View.VISIBLE);
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(22);
                        EventBus.getDefault().post(eventBusMessage);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(baseFragmentActivity, "绑卡失败，请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseFragmentActivity, "绑卡失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkButtonStatus() {
        // Name and card number are trimmed but the bank text is not; all three must be non-empty.
        if (et_name.getText().toString().trim().length() > 0 &&
                et_card_num.getText().toString().trim().length() > 0 &&
                tv_card_bank.getText().length() > 0) {
            bt_next.setEnabled(true);
            bt_next.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_next.setEnabled(false);
            bt_next.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Watches the name field only; card number edits go through mTextWatcher, which calls the
        // same check.
        checkButtonStatus();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        // Length before the edit, compared in afterTextChanged to tell typing from deleting.
        int beforeLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeLength = s.length();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (et_card_num.getText().toString().trim().length() > 0) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.INVISIBLE);
            }
            checkButtonStatus();
            int length = s.toString().length();
            boolean b = s.toString().endsWith(" ");
            // For growing text, after "1234" (length 4) a space is appended; if a fifth character
            // arrives without one, as when "12345" is pasted, a space goes before it, giving "1234
            // 5".
            if (beforeLength < length) {
                if (checkLength(length,4)) {
                    // setText re-enters this watcher; on that pass length 5 matches
                    // checkLength(5,5), but the trailing space blocks a second insert.
                    et_card_num.setText(new StringBuffer(s).insert(length, " ").toString());
                } else if (checkLength(length,5) && !b) {
                    et_card_num.setText(new StringBuffer(s).insert(length - 1, " ").toString());
                }
            } else {
                // For shrinking text that now ends in a space, the space is removed too, so
                // deleting the 5 in "1234 5" leaves "1234".
                if (b) {
                    et_card_num.setText(new StringBuffer(s).delete(length - 1, length).toString());
                }
            }
            // setText moves the cursor, so it is put back at the end of the text.
            et_card_num.setSelection(et_card_num.getText().toString().length());
        }
    };

    /**
     * True at lengths adjust, adjust+5, adjust+10 and so on. With 4 that means 4, 9, 14, where a
     * group of four digits has just been completed. With 5 it means 5, 10, 15, where a digit was
     * typed in the place a space belongs.
     */
    private boolean checkLength(int len, int adjust) {
        boolean result = false;
        if(len >= adjust && (len - adjust)%5 == 0){
            result = true;
        }
        return result;
    }


}
