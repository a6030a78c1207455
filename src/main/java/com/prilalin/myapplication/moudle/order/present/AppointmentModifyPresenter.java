/*
 * Loads the reservation details of one order and submits a new visit time for it, reporting to an
 * AppointmentModifyActivity. The constructor starts get_info at once, and get_info hands an
 * AppointmentModel to refreshView. submit asks for confirmation in a dialog whose popId 0 runs
 * up_time. up_time builds full timestamps from the activity's chosen day and times, sends them to
 * "order/reserve", posts EventBus type 39 on success and may open AppointmentSuccessActivity.
 * contact_customer validates the phone number, obtains CALL_PHONE and dials through to_call.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.SureTimeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AppointmentModel;
import com.prilalin.myapplication.moudle.mine.AppointmentSuccessActivity;
import com.prilalin.myapplication.moudle.order.AppointmentModifyActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentModifyPresenter extends BasePresenter {
    AppointmentModifyActivity appointmentModifyActivity;
    LoadingDialog loadingDialog;
    /**
     * Order id used by both requests and handed to the success screen; the constructor replaces
     * the -1.
     */
    int order = -1;
    public AppointmentModifyPresenter(BaseActivity activity, int order){
        super(activity);
        // Any activity other than AppointmentModifyActivity makes this cast throw
        // ClassCastException, and every callback below relies on that type.
        appointmentModifyActivity = (AppointmentModifyActivity) activity;
        this.order = order;
        loadingDialog = new LoadingDialog(appointmentModifyActivity);
        loadingDialog.setMessage("正在提交");
        // The details request is issued from the constructor, so creating the presenter is enough
        // to start filling the screen.
        get_info();
    }
    public void submit(String sub){
        SureTimeDialog sureTimeDialog = new SureTimeDialog(appointmentModifyActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 submits; any other button id does nothing here.
                if(popId == 0){
                    up_time();
                }
            }
        }, sub,2);
        sureTimeDialog.show();
    }
    /**
     * Captured from the activity at submission time; reserveStime and reserveEtime keep the last
     * timestamps sent.
     */
    String dayTime;
    String begin;
    String end;
    String reserveStime;
    String reserveEtime;
    public void up_time(){
        dayTime = appointmentModifyActivity.getDayTime();
        begin = appointmentModifyActivity.getBegin();
        end = appointmentModifyActivity.getEnd();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the ordinary month number that the
        // chosen month is compared against.
        int month = c.get(Calendar.MONTH);
        if(month < 12){
            month = month + 1;
        }
        else{
            month = 1;
        }
        // For "3月15日" the replacements give "3,15", so temp is {"3","15"}. Text without 月 leaves a
        // single element, and temp[1] throws; non-digit parts make parseInt throw.
        String[] temp = dayTime.replace("月",",").replace("日","").split(",");
        int nowMonth = Integer.parseInt(temp[0]);
        int nowDay = Integer.parseInt(temp[1]);
        // A chosen month before the current one belongs to next year
        if(nowMonth < month){
            year++;
        }
        // Month and day are not zero-padded, and begin gets ":00" appended. For example, choosing
        // "1月5日" in December moves to the next year, and with begin "09:00" the start becomes that
        // year followed by -1-5 09:00:00.
        reserveStime = year+"-"+nowMonth+"-"+nowDay+" "+begin+":00";
        reserveEtime = year+"-"+nowMonth+"-"+nowDay+" "+end+":00";

        HashMap <String,Object>  hashMap = new HashMap<>();
        hashMap.put("order", order);
        hashMap.put("reserveStime", reserveStime);
        hashMap.put("reserveEtime", reserveEtime);
        String URL = "order/reserve";
        // The dialog shown here is cancelled in both the success and the failure callback.
        loadingDialog.show();
        RequestManager.getInstance(appointmentModifyActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if(loadingDialog != null){
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if(code == 200) {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        // Type 39 is posted as soon as code 200 arrives, before the data check, so
                        // the waiting-order lists reload even if the success screen never opens.
                        eventBusMessage.setType(39);
                        EventBus.getDefault().post(eventBusMessage);
                        String data = jsonObject.optString("data");
                        // optString yields "" for a missing key and "null" for a JSON null; in
                        // either case this screen stays open with no navigation.
                        if(data != null && !"null".equals(data) && !"".equals(data)){
                            JSONObject object = new JSONObject(data);
                            boolean award = object.optBoolean("award");
                            int demand = object.optInt("demand");
                            Intent intent = new Intent(appointmentModifyActivity, AppointmentSuccessActivity.class);
                            intent.putExtra("time", appointmentModifyActivity.getAppointTime());
                            intent.putExtra("type", 1);
                            intent.putExtra("award", award);
                            intent.putExtra("demand", demand);
                            intent.putExtra("order", order);
                            // The success screen gets the displayed appointment time, type 1,
                            // award, demand and the order id. finish then removes this screen so
                            // Back does not return to it.
                            appointmentModifyActivity.startActivity(intent);
                            appointmentModifyActivity.finish();
                        }
                    }
                    else{
                        // Non-200 replies show the server's own message text.
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentModifyActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the loading dialog has already been
                    // cancelled above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if(loadingDialog != null){
                    loadingDialog.cancel();
                }
                Toast.makeText(appointmentModifyActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void get_info(){
        String URL =  "order/reserve/info/"+order;
        RequestManager.getInstance(appointmentModifyActivity).requestAsyn(URL, 0,null,new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if(code == 200) {
                        String data = jsonObject.optString("data");
                        // Unlike up_time, data is parsed with no emptiness check, so an empty or
                        // "null" data field throws JSONException and refreshView is never called.
                        JSONObject object = new JSONObject(data);
                        AppointmentModel appointmentModel = new AppointmentModel();
                        // opt reads turn missing keys into empty strings or 0 rather than errors.
                        appointmentModel.setContact(object.optString("contact"));
                        appointmentModel.setMobile(object.optString("mobile"));
                        appointmentModel.setReserveTime(object.optString("reserveTime"));
                        appointmentModel.setReserveEtime(object.optString("reserveEtime"));
                        appointmentModel.setReserveStime(object.optString("reserveStime"));
                        appointmentModel.setReserveTimes(object.optInt("reserveTimes"));
                        appointmentModel.setReserveReason(object.optString("reserveReason"));
                        appointmentModel.setExpectEtime(object.optString("expectEtime"));
                        appointmentModel.setExpectStime(object.optString("expectStime"));
                        appointmentModifyActivity.refreshView(appointmentModel);
                    }
                    else{
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentModifyActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(appointmentModifyActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();

            }
        });
    }
    public void contact_customer(String mobile){
        final String phone = mobile;
        // A number that fails SimUtil.isMobileNum never reaches the permission request.
        if(SimUtil.isMobileNum(mobile)){
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(appointmentModifyActivity, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    to_call(phone);
                }
                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    // A failure result of AGREE still places the call; any other result shows a
                    // toast instead.
                    if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                        to_call(phone);
                    }
                    else {
                        Toast.makeText(appointmentModifyActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else{
            Toast.makeText(appointmentModifyActivity, "该客户电话号码错误", Toast.LENGTH_SHORT).show();
        }
    }
    public void to_call(String mobile){
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is obtained before reaching here.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobile));
        appointmentModifyActivity.startActivity(intent);
    }
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
}
