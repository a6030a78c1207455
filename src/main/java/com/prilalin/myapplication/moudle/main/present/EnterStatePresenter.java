/*
 * Drives the settlement status screen. getEnterState reads the current status: status 2 finishes
 * the screen, and any other status is passed with its reason to the activity's refresh.
 * enter_again asks the server about reapplying and shows a confirmation dialog whose wording
 * depends on the returned data; confirming calls enter_submit, which sends the reapplication and
 * navigates according to the result. enterStatus and reason hold the values from the last status
 * response. Non-200 codes show the server message as a toast, and failed requests do nothing.
 */
package com.prilalin.myapplication.moudle.main.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ReEnterAskDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.main.EnterProgressActivity;
import com.prilalin.myapplication.moudle.main.EnterStateActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterStatePresenter extends BasePresenter {
    EnterStateActivity enterStateActivity;
    int enterStatus;
    String reason;
    ReEnterAskDialog reEnterAskDialog;

    public EnterStatePresenter(BaseActivity activity) {
        super(activity);
        // The cast requires an EnterStateActivity; any other BaseActivity throws
        // ClassCastException.
        enterStateActivity = (EnterStateActivity) activity;
    }

    /**
     * 获取入驻状态
     */

    public void getEnterState() {
        String URL = "/settled/getStatus";
        RequestManager.getInstance(enterStateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object string) {
                try {
                    JSONObject jsonObject = new JSONObject(string.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // An empty, missing or "null" data field leaves the cached status, the
                        // reason and the screen unchanged.
                        if(data!=null&&!"".equals(data)&&!"null".equals(data)){
                            JSONObject jsonObject1 = new JSONObject(data);
                            enterStatus = jsonObject1.optInt("status");
                            reason = jsonObject1.optString("reason");
                            // For status 2, the type-63 event is posted and a toast is shown
                            // before the screen finishes, so listeners learn of the change even
                            // though this screen closes.
                            if (enterStatus == 2) {
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(63);
                                EventBus.getDefault().post(eventBusMessage);
                                Toast.makeText(enterStateActivity, "已入驻成功", Toast.LENGTH_SHORT).show();
                                enterStateActivity.finish();
                            } else {
                                // All other statuses, including 0 when the field is absent, are
                                // passed with the reason to the activity to redraw.
                                enterStateActivity.refresh(enterStatus, reason);
                            }
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enterStateActivity, message, Toast.LENGTH_SHORT).show();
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

    //重新申请入驻
    public void enter_again() {
        String URL = "/settled/againSettledVerify";
        RequestManager.getInstance(enterStateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object string) {
                try {
                    JSONObject jsonObject = new JSONObject(string.toString());
                    int ret = jsonObject.optInt("code");
                    // Any previous dialog is closed and dropped before the code is checked, so a
                    // non-200 response also removes it.
                    if (reEnterAskDialog != null && reEnterAskDialog.isShowing()) {
                        reEnterAskDialog.dismiss();
                    }
                    reEnterAskDialog = null;
                    if (ret == 200) {
                        int data = jsonObject.optInt("data");
                        // A fresh dialog is built for each successful response. Only button id 1
                        // continues to enter_submit; other ids simply leave the dialog's own
                        // handling in place.
                        reEnterAskDialog = new ReEnterAskDialog(enterStateActivity, R.style.dialog_advertice, new ButtonListener() {
                            @Override
                            public void onClick(int id, int cmdType) {
                                if (id == 1) {
                                    enter_submit();
                                }
                            }
                        });
                        // The dialog is shown before its text is set. Data 0 and 1 choose the
                        // message and pass true or false as the second argument; any other value
                        // leaves the dialog's default text.
                        reEnterAskDialog.show();
                        if (data == 0) {
                            reEnterAskDialog.setTxt("是否确认重新申请入驻?", true);
                        }
                        if (data == 1) {
                            reEnterAskDialog.setTxt("本次入驻需重新进行学习和考试，是否确认重新申请入驻?", false);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enterStateActivity, message, Toast.LENGTH_SHORT).show();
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

    //提交重新申请入驻
    public void enter_submit() {
        String URL = "/settled/againSettled";
        RequestManager.getInstance(enterStateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object string) {
                try {
                    JSONObject jsonObject = new JSONObject(string.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // The type-63 event goes out for every 200 response, before any navigation
                        // below.
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(63);
                        EventBus.getDefault().post(eventBusMessage);
                        int data = jsonObject.optInt("data");
                        // Data 0 opens the progress screen and closes this one, data 1 updates
                        // this screen in place through changecheckState, and data 2 goes to
                        // MainActivity. Any other value causes no navigation.
                        switch (data) {
                            case 0://Z状态为0不需要审核，跳转入驻进度
                                Intent intent = new Intent(enterStateActivity, EnterProgressActivity.class);
                                enterStateActivity.startActivity(intent);
                                enterStateActivity.finish();
                                break;
                            case 1://Z状态为1需要审核，刷新入驻状态
                                enterStateActivity.changecheckState();
                                break;
                            case 2://入驻成功，跳转首页
                                Toast.makeText(enterStateActivity, "入驻成功", Toast.LENGTH_SHORT).show();
                                Intent intent2 = new Intent(enterStateActivity, MainActivity.class);
                                // MainActivity is started with an int extra "tab" set to 1, and
                                // this screen is then finished.
                                intent2.putExtra("tab", 1);
                                enterStateActivity.startActivity(intent2);
                                enterStateActivity.finish();
                                break;
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enterStateActivity, message, Toast.LENGTH_SHORT).show();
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
