/*
 * Lets the user call a customer and pick a visit time, then submits that time as a reservation for
 * an order. onCreateTwo inflates and binds the layout, reads order, phone and hireTime from the
 * intent, and starts with the save button disabled. Choosing a time in AppointmentDialog stores
 * the day, begin and end strings, bumps count and enables save. Saving turns those strings into
 * start and end timestamps and posts them to order/reserve. On success it broadcasts an EventBus
 * message and hands the readable time to AppointmentSuccessActivity.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AppointmentDialog;
import com.prilalin.myapplication.dialog.AppointmentNoticeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_contact)
    RelativeLayout rv_contact;
    @BindView(R.id.rv_visit_time)
    RelativeLayout rv_visit_time;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.bt_save)
    Button bt_save;
    //电话
    String phone;
    //预约次数
    int count = 0;
    //订单id
    int order = -1;
    //接单时间
    String hireTime = "";
    //请求预约时间参数
    String reserveStime;
    String reserveEtime;
    /**
     * Date text returned by the time dialog, parsed by up_time as month and day separated by 月 and
     * ending in 日.
     */
    String dayTime;
    /**
     * Start and end of the chosen slot as returned by the dialog, copied unchanged into both
     * timestamps.
     */
    String begin;
    String end;
    //判断是选择了时间
    boolean hasCheck = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // touches the bound views.
        setContentView(R.layout.appointment_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        save_que.setText("保存");
        title.setText("预约客户");
        // Save stays disabled until the dialog callback enables it, which guarantees dayTime,
        // begin and end are filled before up_time parses them.
        bt_save.setEnabled(false);
        bt_save.setBackgroundResource(R.drawable.bt_unuse);
    }

    private void initData() {
        // order falls back to -1 when the extra is missing and is still sent to the server as is.
        order = getIntent().getIntExtra("order", -1);
        phone = getIntent().getStringExtra("phone");
        hireTime = getIntent().getStringExtra("hireTime");
    }


    //保存
    @OnClick(R.id.bt_save)
    void store(View v) {
        // AntiShakeUtils filters repeat taps on top of the binding's debouncing listener, so one
        // tap sends at most one reservation request.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            up_time();
        }
    }

    //联系客户
    @OnClick(R.id.rv_contact)
    void contact_customer(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // The number is checked with SimUtil.isMobileNum before any call intent is built. An
            // invalid number only shows a toast.
            if (SimUtil.isMobileNum(phone)) {
                // Runtime permission for CALL_PHONE only exists from Android M. Older versions
                // start ACTION_CALL directly, and ACTION_CALL places the call without opening the
                // dialer first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(AppointmentActivity.this, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            // Even on the failure path, a result of AGREE still places the call.
                            // Any other result only shows a toast.
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            } else {
                                Toast.makeText(AppointmentActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, "该客户电话号码错误", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //预约上门时间
    @OnClick(R.id.rv_visit_time)
    void make_time(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // The first tap opens the picker directly. Later taps show a notice dialog given
            // count, and the picker reopens only when it answers popId 0 and count is below 3.
            // Example: at count 2, confirming opens the picker and a pick raises count to 3. The
            // next tap shows the notice, but the picker no longer opens.
            if (count == 0) {
                showTimeDialog();
            } else {
                AppointmentNoticeDialog appointmentNoticeDialog = new AppointmentNoticeDialog(this, R.style.dialog_advertice,
                        new ButtonListener() {
                            @Override
                            public void onClick(int popId, int cmdId) {
                                if (popId == 0) {
                                    if (count < 3) {
                                        showTimeDialog();
                                    }
                                }
                            }
                        }, count);
                appointmentNoticeDialog.show();
            }

        }
    }

    private void showTimeDialog() {
        // hireTime is handed to the dialog together with the callback.
        AppointmentDialog appointmentDialog = new AppointmentDialog(this, new AppointmentDialog.GetDataCallBack() {
            @Override
            public void getData(String time1, String time2, String time3) {
                // Shows the choice as "day begin-end", for example 3月5日 9:00-11:00.
                tv_visit_time.setText(time1 + " " + time2 + "-" + time3);
                // count tracks times picked, not reservations submitted.
                count++;
                dayTime = time1;
                begin = time2;
                end = time3;
                hasCheck = true;
                bt_save.setEnabled(true);
                bt_save.setBackgroundResource(R.drawable.bt_use);
            }
        },hireTime);
        appointmentDialog.show();
    }

    private void up_time() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);// 年
        // Calendar.MONTH is zero based, so adding 1 yields the usual 1 to 12 month for comparison
        // with the picked month.
        int month = c.get(Calendar.MONTH);// 月
        if (month < 12) {
            month = month + 1;
        } else {
            month = 1;
        }
        // Example: "3月5日" becomes "3,5" and splits into ["3","5"], giving month 3 and day 5. Any
        // other shape makes parseInt or the index throw.
        String[] temp = dayTime.replace("月", ",").replace("日", "").split(",");
        int nowMonth = Integer.parseInt(temp[0]);// 所选日期的月份
        int nowDay = Integer.parseInt(temp[1]);// 所选日期的号数
        // A picked month earlier than the current one is taken as next year. For example, in
        // December (12) a pick in month 1 moves year forward by one.
        if (nowMonth < month) {
            year++;// 所选月份小于本月，则为下一年
        }

        // Month and day are not zero padded. For year Y, month 3, day 5 and begin 9:30, this gives
        // "Y-3-5 9:30:00".
        reserveStime = year + "-" + nowMonth + "-" + nowDay + " " + begin + ":00";
        reserveEtime = year + "-" + nowMonth + "-" + nowDay + " " + end + ":00";
        // Readable range shown on the success page, for example "Y-3-5 9:30-11:00".
        final String time = year + "-" + nowMonth + "-" + nowDay + " " + begin + "-" + end;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order", order);
        hashMap.put("reserveStime", reserveStime);
        hashMap.put("reserveEtime", reserveEtime);
        String URL = "order/reserve";
        RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            // Only code 200 counts as success. Any other code shows the server's
                            // message field.
                            if (code == 200) {
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                // Posts an EventBusMessage of type 39 on the default bus before
                                // leaving this screen.
                                eventBusMessage.setType(39);
                                EventBus.getDefault().post(eventBusMessage);
                                Intent intent = new Intent(AppointmentActivity.this, AppointmentSuccessActivity.class);
                                intent.putExtra("time", time);
                                // type 1 makes AppointmentSuccessActivity show its confirmed
                                // layout.
                                intent.putExtra("type", 1);
                                intent.putExtra("order", order);
                                startActivity(intent);
                                // Finishing removes this screen, so back from the success page
                                // does not return to the form.
                                finish();
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed, and the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Transport failures show the error text from RequestManager as a toast.
                        Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
}
