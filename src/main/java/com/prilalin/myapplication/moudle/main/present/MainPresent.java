/*
 * Presenter for MainActivity that sends asynchronous requests through RequestManager and turns
 * each JSON reply into presenter fields, UserInfo singleton values, UserSharePreference flags, or
 * dialogs and notices on the activity. Every reply is read as an envelope whose code 200 means
 * success; on other codes several methods show the reply's message as a Toast. Some requests
 * chain: getData feeds getTransfer, getEnterState may call getTodoDialog, getTodoDialog falls
 * through to getProhibit, and getRewardInfo calls sendRewardStates. The constructor builds the two
 * reusable dialogs and starts the deposit-state request, so UserInfo's master id should already be
 * set when the presenter is created.
 */
package com.prilalin.myapplication.moudle.main.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AdviceDialog;
import com.prilalin.myapplication.dialog.ProhibitDialog;
import com.prilalin.myapplication.dialog.RewardDialog;
import com.prilalin.myapplication.dialog.TodoNewDialog;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.ProhibitModel;
import com.prilalin.myapplication.model.TodoModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.TodoTaskActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the typed activity, the reusable dialogs and the values the activity later reads through
 * getters: enter status, reason, invite image, anniversary id and the tab flag.
 */
public class MainPresent extends BasePresenter {
    /**
     * The same object passed to super, cast once so the callbacks can reach MainActivity methods;
     * any other BaseActivity subclass makes the constructor throw ClassCastException.
     */
    MainActivity mainActivity;
    /**
     * Only read and written through getCanTab and setCanTab here; it starts as true.
     */
    boolean canTab = true;
    //邀请注册图片
    long aniversityId = 1;
    /**
     * Empty until get_invite_img succeeds; like aniversityId, it is cleared on every code-200
     * reply before the data check, so an empty reply leaves it as "".
     */
    String entryImage = "";
    /**
     * Stays -1 until getEnterState gets a non-empty data object; a reply without a status key
     * gives optInt's 0, which takes the same branch as a real 0.
     */
    int enterStatus = -1;
    /**
     * Only written when the status is 3, so it is null before that and keeps the last value if a
     * later status differs.
     */
    String reason;

    /**
     * The cast must happen before initData, because initData builds dialogs and sends a request
     * that all use mainActivity.
     */
    public MainPresent(BaseActivity activity) {
        super(activity);
        mainActivity = (MainActivity) activity;
        initData();
    }

    /**
     * Both dialogs are created once here and reused; showProhibitDialog and showAdviceDialog
     * assume they are non-null, so initData must run before any banner or prohibit reply arrives.
     */
    private void initData() {
        hasShow = false;
        adviceDialog = new AdviceDialog(mainActivity, R.style.dialog_advertice);
        prohibitDialog = new ProhibitDialog(mainActivity, R.style.dialog_advertice, mainActivity);
        // The deposit request reads UserInfo's master id at this moment, so the id current at
        // construction is the one sent.
        getDepositTransferState();
    }

    public int getEnterStatus() {
        return enterStatus;
    }

    public String getReason() {
        return reason;
    }

    public boolean getCanTab() {
        return canTab;
    }

    public void setCanTab(boolean canTab) {
        this.canTab = canTab;
    }

    /**
     * 获取入驻状态
     */
    public void getEnterState() {
        String URL = "/settled/getStatus";
        // Type 0 request with no parameters; the reply decides which notice the activity shows.
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // optString never gives null; it gives "" for a missing key and "null" for
                        // a JSON null, so these checks stop an empty data field before it reaches
                        // the JSONObject constructor.
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            return;
                        }
                        JSONObject object = new JSONObject(data);
                        enterStatus = object.optInt("status");
                        switch (enterStatus) {
                            case 0:
                                mainActivity.showNotice(enterStatus);
                                break;
                            case 1:
                                mainActivity.showNotice(enterStatus);
                                break;
                            case 2:
                                mainActivity.showNotice(enterStatus);
                                if (mainActivity.getCurrentPage() == 0) {
                                    getTodoDialog();
                                }
                                break;
                            case 3:
                                // The reason is stored before showNotice so the activity can read
                                // it through getReason while showing the notice.
                                reason = object.optString("reason");
                                mainActivity.showNotice(enterStatus);
                                break;
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        // Non-200 replies surface the server message; optString gives "" when the
                        // key is missing, so an empty Toast is possible.
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed; no state changes and no notice appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 获取师傅信息
     */
    public void getUserInfo() {
        String URL = "master/profile";
        // On success nine profile fields are copied into the UserInfo singleton; missing int keys
        // become 0 and missing string keys become "".
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int master = data.optInt("master");
                        String headUrl = data.optString("avatar");
                        int gender = data.optInt("gender");
                        String nickname = data.optString("nickname");
                        String surname = data.optString("surname");
                        String subname = data.optString("subname");
                        int state = data.optInt("state");
                        int avatarStatus = data.optInt("avatarStatus");
                        int settledStatus = data.optInt("settledStatus");
                        // settledStatus, master, avatar, gender, names, state and avatarStatus are
                        // written one after another, so readers of UserInfo during this callback
                        // may see a mix of old and new values.
                        UserInfo.getInstance().setSettledStatus(settledStatus);
                        UserInfo.getInstance().setMaster(master);
                        UserInfo.getInstance().setHeadUrl(headUrl);
                        UserInfo.getInstance().setGender(gender);
                        UserInfo.getInstance().setNickname(nickname);
                        UserInfo.getInstance().setSurname(surname);
                        UserInfo.getInstance().setSubname(subname);
                        UserInfo.getInstance().setState(state);
                        UserInfo.getInstance().setAvatarStatus(avatarStatus);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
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
     * 获取APP名字
     */
    public void getData() {
        // Fetches the app name and a time value, then passes both to getTransfer, which decides
        // whether the transfer notice appears.
        String URL = "login2/getAppName";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The code is read as a string here; optString turns a numeric 200 into "200",
                    // so the comparison matches the int check used elsewhere. Other codes are
                    // ignored silently.
                    String ret = jsonObject.optString("code");
                    String data = jsonObject.optString("data");
                    if ("200".equals(ret)) {
                        JSONObject object = new JSONObject(data);
                        String appName = object.optString("masterAppName");
                        String moveCertifyTime = object.optString("moveCertifyTime");
                        getTransfer(appName, moveCertifyTime);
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
     * 获取押金&转账
     */
    public void getDepositTransferState() {
        // The master id is appended as a query parameter at call time; with no master set it sends
        // whatever UserInfo returns by default.
        String URL = "deposit/getTblMasterState?masterId=" + UserInfo.getInstance().getMaster();
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // data is read as a plain int and stored in UserInfo; a missing or
                        // non-numeric value becomes 0.
                        int depositStatus = jsonObject.optInt("data");
                        UserInfo.getInstance().setDepositStatus(depositStatus);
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
     * appName and timeValue are not sent with the request; they are only handed to
     * showTransferNotivy when the notice is shown.
     */
    public void getTransfer(String appName, String timeValue) {
        String URL = "master/getMoveCertifyMaster";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // optBoolean gives false for a missing key, so the notice needs an
                        // explicit true. It is then shown only if the per-master preference key,
                        // for example has_show_deposit42 for master 42, is still false; this
                        // presenter only reads that key.
                        boolean data = jsonObject.optBoolean("data");
                        if (data) {
                            boolean has_show_deposit = UserSharePreference.getInstance().getBoolean("has_show_deposit" + UserInfo.getInstance().getMaster(), false);
                            if (!has_show_deposit) {
                                mainActivity.showTransferNotivy(appName, timeValue);
                            }
                        }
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

    public void getTabCount() {
        String URL = "order/status/brief";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        int count = jsonObject.optInt("data");
                        mainActivity.showCount(count);
                        if (count > 0) {
                            mainActivity.showTodoView();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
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

    public void showDialog() {
        getTodoDialog();
    }

    TodoNewDialog todoNewDialog;

    /**
     * 待办事项弹框
     */
    public void getTodoDialog() {
        if (todoNewDialog != null) {
            if (todoNewDialog.isShowing()) {
                todoNewDialog.dismiss();
            }
            todoNewDialog = null;
        }
        String URL = "todo/status";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            return;
                        }
                        JSONObject object = new JSONObject(data);
                        // A new dialog is built on every code-200 reply with data, even when
                        // showable is not 1 and it is never shown.
                        int showable = object.optInt("showable");//0-不弹 1-弹
                        int closeable = object.optInt("closeable");
                        int count = object.optInt("count");//数量
                        // closeable 1 makes the dialog closable; any other value, including a
                        // missing key's 0, makes it not closable.
                        todoNewDialog = new TodoNewDialog(mainActivity, R.style.dialog_advertice, new ButtonListener2() {
                            @Override
                            public void onClick(int popId, String message) {
                                Intent intent = new Intent(mainActivity, TodoTaskActivity.class);
                                mainActivity.startActivity(intent);
                            }
                        }, closeable == 1 ? true : false);
                        if (showable == 1) {
                            todoNewDialog.show();
                        } else {
                            getProhibit();
                        }
                    } else {
                        getProhibit();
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


    AdviceDialog adviceDialog;
    /**
     * Built once in initData and refreshed in place by showProhibitDialog.
     */
    ProhibitDialog prohibitDialog;
    /**
     * Set to false in initData; not read anywhere in this class.
     */
    boolean hasShow;

    /**
     * An open dialog is dismissed and shown again so it comes to the front; refreshData runs after
     * show in both branches, so the content is filled into a visible dialog.
     */
    private void showProhibitDialog(ProhibitModel prohibitModel) {
        if (!prohibitDialog.isShowing()) {
            prohibitDialog.show();
        } else {
            prohibitDialog.dismiss();
            prohibitDialog.show();
        }
        prohibitDialog.refreshData(prohibitModel);
    }

    /**
     * Type 1 request carrying a map with the fixed path tab-task-model and the installed version
     * name, so the server can pick banners for this screen and app version.
     */
    public void get_addvice_info() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("path", "tab-task-model");
        hashMap.put("version", PrilalinApp.getAppVersionName(mainActivity));
        String URL = "banner/search";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        if (data == null || "null".equals(data) || "".equals(data)) {
                            return;
                        }
                        JSONObject jsonObjectData = new JSONObject(data);
                        String banners = jsonObjectData.optString("banners");
                        if (banners == null || "null".equals(banners) || "".equals(banners)) {
                            return;
                        }
                        // Each array element becomes a BannerModel; missing fields fall back to
                        // optInt's 0 and optString's "".
                        JSONArray jsonArrayBanners = new JSONArray(banners);
                        List<BannerModel> bannerModelList = new ArrayList<>();
                        for (int i = 0; i < jsonArrayBanners.length(); i++) {
                            BannerModel bannerModel = new BannerModel();
                            JSONObject jsonObjectBanner = jsonArrayBanners.optJSONObject(i);
                            bannerModel.setId(jsonObjectBanner.optInt("id"));
                            bannerModel.setLink(jsonObjectBanner.optString("link"));
                            bannerModel.setImage(jsonObjectBanner.optString("image"));
                            bannerModel.setTitle(jsonObjectBanner.optString("title"));
                            bannerModel.setButton(jsonObjectBanner.optString("button"));
                            bannerModel.setMethod(jsonObjectBanner.optString("method"));
                            bannerModel.setCatalog(jsonObjectBanner.optString("catalog"));
                            bannerModel.setTimes(jsonObjectBanner.optInt("times"));
                            bannerModelList.add(bannerModel);
                        }
                        // Only the first banner is used. With times 1 it is shown only when its id
                        // differs from the stored has_open_advice id: stored 5 and banner 5 skips,
                        // banner 7 shows and stores 7. Any other times value shows it every time
                        // and still stores its id. The stored default is -1.
                        if (bannerModelList.size() > 0) {
                            int id = UserSharePreference.getInstance().getInt("has_open_advice", -1);
                            if (bannerModelList.get(0).getTimes() == 1) {
                                if (id != bannerModelList.get(0).getId()) {
                                    showAdviceDialog(bannerModelList.get(0));
                                    UserSharePreference.getInstance().putInt("has_open_advice", bannerModelList.get(0).getId());
                                }
                            } else {
                                showAdviceDialog(bannerModelList.get(0));
                                UserSharePreference.getInstance().putInt("has_open_advice", bannerModelList.get(0).getId());
                            }
                        }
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
     * Public so the activity can also show a banner directly, not only through get_addvice_info.
     */
    public void showAdviceDialog(BannerModel bannerModel) {
        // setData is called after every show. When the dialog is already open, it is dismissed
        // and re-shown with the new banner.
        if (!adviceDialog.isShowing()) {
            adviceDialog.show();
            adviceDialog.setData(bannerModel);
        } else {
            adviceDialog.dismiss();
            adviceDialog.show();
            adviceDialog.setData(bannerModel);
        }
    }

    /**
     * Checks whether bidding is forbidden and shows the prohibit dialog with the reply's id,
     * reason and remark.
     */
    private void getProhibit() {
        String URL = "forbid/bidding";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // Unlike the other methods, an empty string passes this check; the
                        // JSONObject constructor then throws JSONException, which is caught below,
                        // so no dialog appears.
                        if (data == null || "null".equals(data)) {
                            return;
                        }
                        JSONObject object = new JSONObject(data);
                        ProhibitModel prohibitModel = new ProhibitModel();
                        prohibitModel.setId(object.optString("id"));
                        prohibitModel.setReason(object.optString("reason"));
                        prohibitModel.setRemark(object.optString("remark"));
                        showProhibitDialog(prohibitModel);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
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
     * Shows a reward popup when the server has one, then reports it as seen straight away.
     */
    public void getRewardInfo() {
        String URL = "new/master/noticeReward";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // As elsewhere, an empty or JSON-null data field ends the callback without
                        // any dialog.
                        String data = jsonObject.optString("data");
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            String id = object.optString("id");
                            String reward = object.optString("reward");
                            String sourceImage = object.optString("sourceImage");//图片地址
                            // A fresh RewardDialog is created on each reply, unlike the reused
                            // advice and prohibit dialogs; setData gets the image address after
                            // show.
                            RewardDialog rewardDialog = new RewardDialog(mainActivity, R.style.dialog_advertice);
                            rewardDialog.show();
                            rewardDialog.setData(sourceImage);
                            // The report is sent right after the dialog opens, before any user
                            // action on it.
                            sendRewardStates(id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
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
     * 领取奖励后回调
     */
    public void sendRewardStates(String id) {
        // The id is sent both in the path and in the type 1 parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        String URL = "new/master/haveNotice/" + id;
        // The reply is parsed, but nothing in the UI or in stored state changes whatever code
        // comes back.
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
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
     * Loads the invite entry image and anniversary id that the activity reads through
     * getEntryImage and getAniversityId.
     */
    public void get_invite_img() {
        String URL = "/invite/entry";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Resetting before the data check makes an empty reply clear the image and
                        // restore the id to 1 rather than keep earlier values.
                        MainPresent.this.entryImage = "";
                        MainPresent.this.aniversityId = 1;
                        String data = jsonObject.optString("data");
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            return;
                        }
                        JSONObject object = new JSONObject(data);
                        entryImage = object.optString("entryImage");
                        aniversityId = object.optLong("id");
                        // The shared PrilalinApp.aniversityId is only written when data is
                        // present, so on an empty reply it keeps its earlier value while this
                        // presenter falls back to 1. A missing id key gives 0 here.
                        PrilalinApp.aniversityId = aniversityId;
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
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
     * Returns the presenter's own copy, which can differ from PrilalinApp.aniversityId after an
     * empty reply.
     */
    public long getAniversityId() {
        return aniversityId;
    }

    public String getEntryImage() {
        return entryImage;
    }

    public void getTodoList() {
        String URL = "todo/rolling";
        RequestManager.getInstance(mainActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // The model is created before the data check; an empty data field returns
                        // with the model left unfilled.
                        TodoModel todoModel = new TodoModel();
                        String data = jsonObject.optString("data");
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            return;
                        }
                        JSONObject object = new JSONObject(data);
                        // Each list is set only when its key holds a non-empty value; a missing
                        // key, JSON null or "" leaves that list unset on the model.
                        String reserving = object.optString("reserving");
                        if (reserving == null || "".equals(reserving) || "null".equals(reserving)) {

                        } else {
                            List<OrderNewModel> reservingList = new ArrayList<>();
                            JSONArray temp = new JSONArray(reserving);
                            for (int i = 0; i < temp.length(); i++) {
                                OrderNewModel orderNewModel = new OrderNewModel();
                                // Each element gives an order with id, ono and subject; a missing
                                // id becomes 0 and missing strings become "".
                                orderNewModel.setId(temp.optJSONObject(i).optInt("id"));
                                orderNewModel.setOno(temp.optJSONObject(i).optString("ono"));
                                orderNewModel.setSubject(temp.optJSONObject(i).optString("subject"));
                                reservingList.add(orderNewModel);
                            }
                            todoModel.setReservingList(reservingList);
                        }
                        // Same parsing as the reserving list, applied to the checking array.
                        String checking = object.optString("checking");
                        if (checking == null || "".equals(checking) || "null".equals(checking)) {

                        } else {
                            List<OrderNewModel> checkingList = new ArrayList<>();
                            JSONArray temp = new JSONArray(checking);
                            for (int i = 0; i < temp.length(); i++) {
                                OrderNewModel orderNewModel = new OrderNewModel();
                                orderNewModel.setId(temp.optJSONObject(i).optInt("id"));
                                orderNewModel.setOno(temp.optJSONObject(i).optString("ono"));
                                orderNewModel.setSubject(temp.optJSONObject(i).optString("subject"));
                                checkingList.add(orderNewModel);
                            }
                            todoModel.setCheckingList(checkingList);
                        }
                        // Same parsing again for the confirming array; a malformed array in any of
                        // the three keys throws JSONException, which is caught below and stops the
                        // rest of the parsing.
                        String confirming = object.optString("confirming");
                        if (confirming == null || "".equals(confirming) || "null".equals(confirming)) {

                        } else {
                            List<OrderNewModel> confirmingList = new ArrayList<>();
                            JSONArray temp = new JSONArray(confirming);
                            for (int i = 0; i < temp.length(); i++) {
                                OrderNewModel orderNewModel = new OrderNewModel();
                                orderNewModel.setId(temp.optJSONObject(i).optInt("id"));
                                orderNewModel.setOno(temp.optJSONObject(i).optString("ono"));
                                orderNewModel.setSubject(temp.optJSONObject(i).optString("subject"));
                                confirmingList.add(orderNewModel);
                            }
                            todoModel.setConfirmingList(confirmingList);
                        }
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
