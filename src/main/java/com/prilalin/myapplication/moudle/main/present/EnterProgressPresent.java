/*
 * Loads the settlement progress items from the server, fills a shared list and hands it to the
 * adapter for display. When the three tracked items all report completion, it automatically calls
 * submit(true). submit sends the submit request and, depending on the returned status, shows the
 * check dialog, opens the state screen or opens the main screen. It then posts an EventBus message
 * of type 63. Responses with a code other than 200 show the server message as a toast, and request
 * failures are ignored.
 */
package com.prilalin.myapplication.moudle.main.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.EnterProgressAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.EnterCheckDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.SettleModel;
import com.prilalin.myapplication.moudle.main.EnterProgressActivity;
import com.prilalin.myapplication.moudle.main.EnterStateActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterProgressPresent extends BasePresenter {

    EnterProgressAdapter enterProgressAdapter;
    /**
     * The same list instance is kept for the presenter's lifetime. Each successful getSettleInfo
     * clears and refills it, then passes it to the adapter.
     */
    List<SettleModel> settleModelList;
    EnterProgressActivity enterProgressActivity;
    EnterCheckDialog enterCheckDialog;

    public EnterProgressPresent(BaseActivity activity) {
        super(activity);
        // The cast requires the passed activity to be an EnterProgressActivity; any other
        // BaseActivity throws ClassCastException here.
        enterProgressActivity = (EnterProgressActivity) activity;
        // The adapter, list and dialog are built in the constructor, so getEnterProgressAdapter
        // and both requests can use them right away.
        initData();
    }


    private void initData() {
        enterProgressAdapter = new EnterProgressAdapter(enterProgressActivity);
        settleModelList = new ArrayList<>();
        // A single dialog instance is created here and reused by every submit call. Its listener
        // reacts only to button id 1, which opens EnterStateActivity; any other id does nothing.
        enterCheckDialog = new EnterCheckDialog(enterProgressActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int id, int cmdType) {
                if (id == 1) {
                    Intent intent = new Intent(enterProgressActivity, EnterStateActivity.class);
                    enterProgressActivity.startActivity(intent);
                }
            }
        });
    }

    public EnterProgressAdapter getEnterProgressAdapter() {
        return enterProgressAdapter;
    }

    public void getSettleInfo() {
        String URL = "/settled/getItems";
        // This is a type-0 request with no parameters; the result arrives later in this callback,
        // not on return from getSettleInfo.
        RequestManager.getInstance(enterProgressActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object string) {
                try {
                    JSONObject jsonObject = new JSONObject(string.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Clearing happens before the data check, so an empty or missing data
                        // field leaves the adapter with an empty list instead of stale items.
                        settleModelList.clear();
                        // The flags start false, and each item with a matching seq overwrites its
                        // flag, so a later duplicate seq wins. If a seq never appears, its flag
                        // stays false and no auto-submit happens.
                        boolean auth = false;
                        boolean exam = false;
                        boolean promise = false;
                        // optString returns an empty string for a missing key and may return
                        // "null" for a JSON null; both skip parsing entirely.
                        if (data != null&&!"".equals(data)&&!"null".equals(data)) {
                            JSONArray dataArray = new JSONArray(data);
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.optJSONObject(i);
                                SettleModel settleModel = new SettleModel();
                                settleModel.setSeq(object.optInt("seq"));
                                settleModel.setItem(object.optString("item"));
                                settleModel.setStatus(object.optInt("status"));
                                settleModel.setRemark(object.optString("remark"));
                                settleModelList.add(settleModel);
                                int seq = settleModel.getSeq();
                                int status = settleModel.getStatus();
                                switch (seq) {
                                    case 1://资质认证
                                        // For seq 1 only status 2 counts as complete; status 1 and
                                        // every other value leave auth false.
                                        if (status == 2 || status == 1) {
                                            if (status == 2) {
                                                auth = true;
                                            } else {
                                                auth = false;
                                            }
                                        } else {
                                            auth = false;
                                        }
                                        break;
                                    case 2://岗前培训
                                        // Seq 2 and seq 3 count as complete only with status 1.
                                        if (status == 1) {
                                            exam = true;
                                        } else {
                                            exam = false;
                                        }
                                        break;
                                    case 3://承诺书签署
                                        if (status == 1) {
                                            promise = true;
                                        } else {
                                            promise = false;
                                        }
                                        break;
                                }
                            }
                        }

                        // Example: items (seq 1, status 2), (seq 2, status 1), (seq 3, status 1)
                        // set all three flags and trigger submit(true). Its response comes back
                        // asynchronously, after the adapter update below.
                        if (auth && exam && promise) {
                            submit(true);
                        }
                        // The adapter receives the shared list itself rather than a separate copy
                        // made here.
                        enterProgressAdapter.setData(settleModelList);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enterProgressActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error only prints the stack trace. The adapter is not updated,
                    // although the list may already have been cleared or partly refilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String string) {

            }
        });
    }

    /**
     * When car is true, status 1 shows the check dialog. When it is false, status 1 goes straight
     * to EnterStateActivity. getSettleInfo always passes true.
     */
    public void submit(final boolean car) {
        String URL = "/settled/submit";
        RequestManager.getInstance(enterProgressActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object string) {
                try {
                    JSONObject jsonObject = new JSONObject(string.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        int status = jsonObject.optInt("data");

                        // A status other than 1 or 2 causes no navigation, but the event below is
                        // still posted.
                        switch (status) {
                            case 1://入驻审核中
                                if (car) {
                                    // An already visible dialog is dismissed first, so it is shown
                                    // anew rather than left as it was.
                                    if (enterCheckDialog.isShowing()) {
                                        enterCheckDialog.dismiss();
                                    }
                                    enterCheckDialog.show();
                                } else {
                                    Intent intent = new Intent(enterProgressActivity, EnterStateActivity.class);
                                    enterProgressActivity.startActivity(intent);
                                }
                                break;
                            case 2://提交入驻信息成功
                                Intent intent = new Intent(enterProgressActivity, MainActivity.class);
                                enterProgressActivity.startActivity(intent);
                                break;
                        }
                        // Type 63 is posted after every 200 response, whatever the status, so
                        // subscribers to that type can react.
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(63);
                        EventBus.getDefault().post(eventBusMessage);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enterProgressActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String string) {

            }
        });
    }
}
