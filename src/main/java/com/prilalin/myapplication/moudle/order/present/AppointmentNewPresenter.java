/*
 * Runs the appointment screen for one order. Construction builds a loading dialog and a
 * contact-ask dialog, then fetches the order's reservation info and passes it to the activity's
 * refreshView. The user either confirms a time through submit, where the confirmation dialog leads
 * to up_time posting the start and end times, or reports that no time can be set through submit2,
 * which leads to submit_unsuretime posting a reason. ask_contact asks the server whether to show
 * the contact dialog, and that dialog's answer, held in hasContact, is later sent as
 * confirmReserveTime. Each successful submission posts an EventBus message of type 39, opens
 * AppointmentSuccessActivity and finishes this screen.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ContactAskDialog;
import com.prilalin.myapplication.dialog.SureTimeDialog;
import com.prilalin.myapplication.dialog.UnsureTimeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AppointmentModel;
import com.prilalin.myapplication.moudle.mine.AppointmentSuccessActivity;
import com.prilalin.myapplication.moudle.order.AppointmentNewActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentNewPresenter extends BasePresenter {

    /**
     * Cast from the base activity in the constructor, so passing any other activity type throws
     * ClassCastException at construction; every callback reads values from it and writes results
     * back to it.
     */
    AppointmentNewActivity appointmentNewActivity;
    /**
     * Order id placed in every URL and request body; -1 means unknown, and only submit_unsuretime
     * checks for it before sending.
     */
    int order=-1;

    /**
     * Date label read from the activity in up_time, in the form of a month number followed by 月
     * and a day number followed by 日.
     */
    String dayTime;
    String begin;
    String end;
    /**
     * Built by up_time as year-month-day plus begin or end with ":00" appended, and sent as the
     * reservation window.
     */
    String reserveStime;
    String reserveEtime;

    /**
     * Answer from the contact dialog, which ask_contact resets to false before each query; up_time
     * sends it as "T" or "F".
     */
    boolean hasContact = false;

    /**
     * Shown while up_time and submit_unsuretime are in flight, and cancelled in both their success
     * and failure callbacks.
     */
    LoadingDialog loadingDialog;
    /**
     * Created once here and reused for every ask_contact call; up_time and submit_contact_result
     * cancel it when their requests finish.
     */
    ContactAskDialog contactAskDialog;

    public AppointmentNewPresenter(BaseActivity baseActivity,int order) {
        super(baseActivity);
        appointmentNewActivity = (AppointmentNewActivity) baseActivity;
        this.order = order;
        // initData ends by calling get_info, so building the presenter starts a network request at
        // once.
        initData();
    }

    private void initData() {
        loadingDialog=new LoadingDialog(appointmentNewActivity);
        loadingDialog.setMessage("正在提交");
        contactAskDialog=new ContactAskDialog(appointmentNewActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // popId 0 counts as contact confirmed and any other button clears the flag; in
                // both cases the activity is told to update its confirm state.
                if (popId==0){
                    hasContact=true;
                }else{
                    hasContact=false;
                }
                appointmentNewActivity.changeSureState();
            }

        });
        get_info();
    }


    /**
     * isExcept is only passed through to the dialog; popId 0 triggers up_time, and other buttons
     * do nothing here.
     */
    public void submit(final String content,boolean isExcept){
        SureTimeDialog sureTimeDialog=new SureTimeDialog(appointmentNewActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                switch (popId){
                    case 0:
                        up_time();
                        break;
                }
            }
        }, content, 1, isExcept);
        sureTimeDialog.show();
    }

    /**
     * content is final so the dialog callback can hand it to submit_unsuretime when popId is 0.
     */
    public void submit2(final String content){
        UnsureTimeDialog unsureTimeDialog=new UnsureTimeDialog(appointmentNewActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                switch (popId){
                    case 0:
                        submit_unsuretime(content);
                }
            }
        });
        unsureTimeDialog.show();
    }

    /** 处理时间接口*/
    public void up_time(){

        // Read at confirm time, so the request carries whatever the activity shows at that moment.
        dayTime=appointmentNewActivity.getDayTime();
        begin=appointmentNewActivity.getBegin();
        end=appointmentNewActivity.getEnd();

        int year=0;
        int nowMonth=0;
        
        Calendar c= Calendar.getInstance();//可以对每个时间域单独修改
        year= c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 to 11), so adding one gives the calendar month 1 to 12
        // for comparison with the parsed month.
        int month =c.get(Calendar.MONTH);
        if (month<12){
            month+=1;
        }else{
            month=1;
        }
        // For the label 3月15日 the replacements give "3,15", which splits into ["3","15"]; a label
        // without 月 leaves a single element, and reading temp[1] then throws.
        String[] temp=dayTime.replace("月",",").replace("日","").split(",");
        nowMonth=Integer.parseInt(temp[0]);
        int nowDay=Integer.parseInt(temp[1]);

        // A month earlier than the current one is taken as next year. In December, 1月5日 moves to
        // the next year, while any date in the current month keeps this year.
        if (nowMonth<month){
            year +=1;
        }
        // For year Y, label 3月15日 and begin "09:00", the start becomes "Y-3-15 09:00:00"; month
        // and day are not zero-padded.
        reserveStime=year+ "-"+nowMonth+"-"+nowDay+" "+begin+":00";
        reserveEtime=year+"-"+nowMonth+"-"+nowDay+" "+end+":00";

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("order", order);
        hashMap.put("reserveStime",reserveStime);
        hashMap.put("reserveEtime",reserveEtime);
        if (hasContact){
            hashMap.put("confirmReserveTime", "T");
        } else {
            hashMap.put("confirmReserveTime", "F");
        }

        String URL = "order/reserve";
        loadingDialog.show();
        // The submit requests pass 1 with a parameter map; get_info and ask_contact pass 0 with
        // null.
        RequestManager.getInstance(appointmentNewActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // The loading dialog is dismissed before parsing, so it closes whatever the
                // response contains.
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    // optInt returns 0 when "code" is absent, so such a response falls through to
                    // the message toast.
                    if (jsonObject.optInt("code") == 200) {

                        EventBusMessage eventBusMessage=new EventBusMessage();
                        // Type 39 is also posted after success by submit_unsuretime and
                        // submit_contact_result, to notify subscribers outside this screen.
                        eventBusMessage.setType(39);
                        EventBus.getDefault().post(eventBusMessage);

                        String data=jsonObject.optString("data");
                        // optString gives "" for a missing key and "null" for a JSON null, and
                        // both are excluded; in those cases the event is still posted but the
                        // screen stays open.
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)) {
                            JSONObject object = new JSONObject(data);

                            boolean award = object.optBoolean("award");
                            int demand = object.optInt("demand");

                            Intent intent = new Intent(appointmentNewActivity, AppointmentSuccessActivity.class);
                            intent.putExtra("time", appointmentNewActivity.getAppointTime());
                            // Type 1 marks a confirmed time and type 2 is sent by
                            // submit_unsuretime; only this path adds award and demand.
                            intent.putExtra("type", 1);
                            intent.putExtra("order", order);
                            intent.putExtra("award", award);
                            intent.putExtra("demand", demand);
                            appointmentNewActivity.startActivity(intent);
                            // Finishing after the launch removes this screen, so back does not
                            // return to an already submitted form.
                            appointmentNewActivity.finish();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentNewActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }finally {
                    // finally closes the contact dialog whether parsing succeeded, failed or the
                    // server rejected the request.
                    if (contactAskDialog!=null){
                        contactAskDialog.cancel();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                if (contactAskDialog!=null){
                    contactAskDialog.cancel();
                }
                Toast.makeText(appointmentNewActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /** 获取预约信息*/
    public void get_info(){

        // The order id is appended to the path, and it is sent even when it is -1.
        String URL = "order/reserve/info/"+order;
        RequestManager.getInstance(appointmentNewActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                JSONObject jsonObject = new JSONObject(result.toString());

                if (jsonObject.optInt("code") == 200) {
                    String data=jsonObject.optString("data");
                    // If "data" is absent, optString returns "", new JSONObject throws
                    // JSONException, the catch below handles it and refreshView is not called.
                    JSONObject object=new JSONObject(data);

                    // The opt getters turn absent keys into "" or 0 instead of failing, so
                    // refreshView always receives a fully populated model.
                    AppointmentModel appointmentModel=new AppointmentModel();

                    appointmentModel.setContact(object.optString("contact"));
                    appointmentModel.setMobile(object.optString("mobile"));
                    appointmentModel.setReserveTime(object.optString("reserveTime"));
                    appointmentModel.setReserveEtime(object.optString("reserveEtime"));
                    appointmentModel.setReserveStime(object.optString("reserveStime"));
                    appointmentModel.setReserveTimes(object.optInt("reserveTimes"));
                    appointmentModel.setReserveReason(object.optString("reserveReason"));
                    appointmentModel.setExpectEtime(object.optString("expectEtime"));
                    appointmentModel.setExpectStime(object.optString("expectStime"));

                    appointmentNewActivity.refreshView(appointmentModel);

                } else {
                    String message = jsonObject.optString("message");
                    Toast.makeText(appointmentNewActivity, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(appointmentNewActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 提交无法处理接口*/
    private void submit_unsuretime(String content){

        // Only this request refuses an unknown order; the other methods send -1 as it is.
        if (order==-1){
            Toast.makeText(appointmentNewActivity, "未知订单信息", Toast.LENGTH_SHORT).show();
            return;
        }
        
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("order", order);
        // content is the text handed to submit2, sent as the reason no time could be set.
        hashMap.put("reserveReason", content);

        String URL = "order/reserve/unknown";
        loadingDialog.show();
        RequestManager.getInstance(appointmentNewActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    if (jsonObject.optInt("code") == 200) {

                        EventBusMessage eventBusMessage=new EventBusMessage();
                        eventBusMessage.setType(39);
                        EventBus.getDefault().post(eventBusMessage);

                        Intent intent = new Intent(appointmentNewActivity, AppointmentSuccessActivity.class);
                        intent.putExtra("time", appointmentNewActivity.getAppointTime());
                        // Type 2 marks the unsure-time result; no award or demand extras are
                        // added.
                        intent.putExtra("type", 2);
                        intent.putExtra("order", order);
                        appointmentNewActivity.startActivity(intent);
                       appointmentNewActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentNewActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Unlike up_time, this failure path leaves the contact dialog alone, because this
                // flow never shows it.
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                Toast.makeText(appointmentNewActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /** 询问工单是否电话委托接口*/
    public void ask_contact(){
        // Cleared before the query so an earlier answer cannot carry over into the next up_time.
        hasContact=false;
        String URL = "order/reservetip/" + order;
        RequestManager.getInstance(appointmentNewActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    // This endpoint answers with codes 1 and 0 rather than 200: 1 lets the
                    // activity move on without asking and 0 shows the contact dialog. Because
                    // optInt returns 0 when "code" is missing, such a response also opens the
                    // dialog.
                    int ret = jsonObject.optInt("code");
                    if (ret == 1) {
                        appointmentNewActivity.changeSureState();
                    } else if (ret == 0) {
                        // The isShowing check keeps repeated calls from calling show again on a
                        // dialog that is already visible.
                        if (!contactAskDialog.isShowing()){
                            contactAskDialog.show();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentNewActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(appointmentNewActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /** 提交接口*/
    public void submit_contact_result(String confirmReserveTime){

        // The string is sent unchanged; unlike up_time, no loading dialog is shown and no time
        // fields are included.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("order", order);
        hashMap.put("confirmReserveTime", confirmReserveTime);

        String URL = "order/reservetip/save";
        RequestManager.getInstance(appointmentNewActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    if (jsonObject.optInt("code") == 200) {

                        EventBusMessage eventBusMessage=new EventBusMessage();
                        eventBusMessage.setType(39);
                        EventBus.getDefault().post(eventBusMessage);

                        String data=jsonObject.optString("data");
                        // Only a Java null or the text "null" is skipped; a missing "data" key
                        // gives "" and still leads to navigation.
                        if (data!=null&&!"null".equals(data)){
                            Intent intent = new Intent(appointmentNewActivity, AppointmentSuccessActivity.class);
                            intent.putExtra("time", appointmentNewActivity.getAppointTime());
                            intent.putExtra("type", 1);
                            intent.putExtra("order", order);
                            appointmentNewActivity.startActivity(intent);
                            appointmentNewActivity.finish();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(appointmentNewActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }finally {
                    if (contactAskDialog!=null){
                        contactAskDialog.cancel();
                    }
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                if (contactAskDialog!=null){
                    contactAskDialog.cancel();
                }
                Toast.makeText(appointmentNewActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //执行call操作
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Numbers that fail SimUtil.isMobileNum get a toast. On API 23 and above the CALL_PHONE
     * permission is checked at runtime through PermissionHelper, and below that it is granted at
     * install, so the call is placed directly.
     */
    public void contact_customer(final String phone) {
        if (SimUtil.isMobileNum(phone)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).
                        checkPermission(appointmentNewActivity,true,new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        to_call(phone);
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        // A failure result equal to AGREE still goes on to dial; any other result
                        // only shows a toast.
                        if(mPermissionDailogFailed==PermissionHelper.PermissionDailogFailed.AGREE){
                            to_call(phone);
                        }else{
                            Toast.makeText(appointmentNewActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else{
                to_call(phone);
            }
        }else{
            Toast.makeText(appointmentNewActivity,"该客户电话号码错误",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE;
     * startActivity throws SecurityException if it is not granted.
     */
    public void to_call(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        appointmentNewActivity.startActivity(intent);
    }
}
