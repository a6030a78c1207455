/*
 * Lets the user pick a visit slot for an order as a day, a start time and an end time on three
 * linked wheels, or mark the time as not settled with a reason, and passes the result to
 * AppointmentNewPresenter. onCreateTwo binds views and registers for EventBus. It then reads the
 * intent extras and builds the day list and the start and end slot lists from the timeValue3
 * resource; at or after 22:00 the earliest start moves to the next midnight. The wheels share
 * state through the index fields time1, time2 and time3 and through the lists they display, which
 * onChanged and refreshWheelState clear and refill in place. refreshView fills in the customer
 * name and expected window and preselects matching wheel entries; submit reads the model it
 * stores, so it must have run first. The type field records which of the two modes is shown and
 * decides which presenter call submit makes.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import com.jaeger.library.StatusBarUtil;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AppointGuidePhoneDialog;
import com.prilalin.myapplication.dialog.AppointGuideUnsureDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AppointmentModel;
import com.prilalin.myapplication.model.TimeModel;
import com.prilalin.myapplication.moudle.order.present.AppointmentNewPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约上门时间
 */
public class AppointmentNewActivity extends BaseActivity implements OnWheelChangedListener {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.mViewTime1)
    WheelView mViewTime1;
    @BindView(R.id.mViewTime2)
    WheelView mViewTime2;
    @BindView(R.id.mViewTime3)
    WheelView mViewTime3;
    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.bt_unsure)
    Button bt_unsure;
    @BindView(R.id.lay1)
    RelativeLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.rv_reason_1)
    RelativeLayout rv_reason_1;
    @BindView(R.id.check_1)
    ImageView check_1;
    @BindView(R.id.rv_reason_2)
    RelativeLayout rv_reason_2;
    @BindView(R.id.check_2)
    ImageView check_2;
    @BindView(R.id.rv_reason_3)
    RelativeLayout rv_reason_3;
    @BindView(R.id.check_3)
    ImageView check_3;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;

    /**
     * Order id from the intent, -1 when the extra is absent; passed to the presenter when it is
     * built.
     */
    int order = -1;
    //联系人电话号码
    String phone;
    int reserved = 0;
    String hireTime = "";
    /**
     * Reason sent in the unsure mode, set from a fixed option or from the remark box; submit
     * refuses to send it while it is empty.
     */
    String reason = "";
    int demand = -1;
    /**
     * Selected indices of the day, start and end wheels. submit and the getters index the lists
     * with them directly; time3 starts at 1 and is set to 0 whenever refreshWheelState refills the
     * end list.
     */
    int time1 = 0;
    int time2 = 0;
    int time3 = 1;


    /**
     * Day labels without suffix, index-aligned with mDayTimes_new, which adds 今天, 明天, 后天 or a
     * weekday; submit parses the plain form.
     */
    protected List<String> mDayTimes = new ArrayList<>();
    protected List<String> mDayTimes_new = new ArrayList<>();
    /**
     * Start and end slot lists shown by mViewTime2 and mViewTime3; the wheels are given these same
     * list objects, so they are cleared and refilled rather than replaced.
     */
    protected List<String> earlyTimes = new ArrayList<>();
    protected List<String> lateTimes = new ArrayList<>();
    private ArrayWheelAdapter arrayWheelAdapterTime1;
    private ArrayWheelAdapter arrayWheelAdapterTime2;
    private ArrayWheelAdapter arrayWheelAdapterTime3;


    String currentTime;
    String maxTime = "";
    /**
     * Earliest moment a slot may start: now, or the next midnight once the clock reaches 22:00;
     * getDays and the first-day slot filter both read it.
     */
    TimeModel maxTimeModel;
    WheelView.WheelViewStyle style;
    AppointmentNewPresenter appointmentNewPresenter;
    AppointmentModel appointmentModel;

    /**
     * True when the cutoff moved to the next midnight; adds a day in getDays and makes the start
     * wheel open at index 20.
     */
    boolean nextDayBegin = false;

    int type = 0;//当type为1时表示sure 为2时表示 unsure

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be set and ButterKnife bound before initData and initView touch any
        // bound view; the EventBus registration is paired with the unregister in onDestroy.
        setContentView(R.layout.appointment_new_activity);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#00ac69"));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so onEvent stops receiving messages once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("预约客户");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        iv_back.setImageResource(R.drawable.to_next119);
        titleview_root.setBackgroundColor(Color.parseColor("#00AC69"));
        // Save stays disabled until a mode is chosen through bt_sure or bt_unsure.
        bt_save.setEnabled(false);
        bt_save.setBackgroundResource(R.drawable.bt_unuse);
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // In the free-text mode the typed text, trimmed, becomes the reason;
                // whitespace-only text leaves it empty, so submit shows the toast.
                reason = et_remark.getText().toString().trim();
            }
        });
//      样式
        style = new WheelView.WheelViewStyle();
        // One style object shared by all three wheels.
        style.selectedTextColor = Color.parseColor("#00C87C");
        style.holoBorderWidth = 1;
        style.textColor = Color.parseColor("#969696");
        style.selectedTextSize = ConfigUtil.getY_h(16);
        style.textSize = ConfigUtil.getY_h(16);
//        计算最大时间
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        maxTime = currentTime;
        if (maxTime.length() == 16) {
            maxTime = maxTime + ":00";
        }

        // The HH:mm comparison below works on zero-padded strings, so string order equals time
        // order: 22:30 gives a negative result and rolls over to the next day, while 21:59 does
        // not.
        maxTimeModel = DateUtils.changeTimeModel(maxTime);
        //当前时间超过了22:00 显示第二天的时间
        if ("22:00".compareTo(maxTimeModel.getHM()) <= 0) {
            maxTimeModel = DateUtils.getMD(1);
            maxTimeModel.setHour(0);
            maxTimeModel.setMin(0);
            maxTimeModel.setSecond(0);
            maxTimeModel.setHm();
            nextDayBegin = true;
        }

        // getDays needs maxTimeModel and nextDayBegin settled, so it runs after the rollover
        // check.
        getDays();

        // Builds the first day's slot lists from slots that makeCompare places after the cutoff.
        // Start options skip the last four entries of the resource; the end list skips the first
        // kept slot and takes the next four. Example: if slots a, b, c, d, e, f are kept, the end
        // list becomes b, c, d, e.
        String[] times = getResources().getStringArray(R.array.timeValue3);
        int count = 0;
        for (int i = 0; i < times.length; i++) {
            if (DateUtils.makeCompare(maxTimeModel.getHM(), times[i]) < 0 && i < times.length) {

                if (i < times.length - 4) {
                    earlyTimes.add(times[i]);
                }
                if (count > 0 && count < 5) {
                    lateTimes.add(times[i]);
                    count++;
                } else {
                    count++;
                }

            }

        }
//           -----------------------------------------------------------
//        天
        mViewTime1.addChangingListener(this);
        mViewTime1.setSkin(WheelView.Skin.Holo);
        mViewTime1.setStyle(style);
        mViewTime1.setWheelSize(5);
        arrayWheelAdapterTime1 = new ArrayWheelAdapter(this, 32);
        mViewTime1.setWheelAdapter(arrayWheelAdapterTime1);
        mViewTime1.setWheelData(mDayTimes_new);
//        ---------------------------------------------------------
//        开始时间
        mViewTime2.addChangingListener(this);
        mViewTime2.setSkin(WheelView.Skin.Holo);
        mViewTime2.setStyle(style);
        mViewTime2.setWheelSize(5);
        arrayWheelAdapterTime2 = new ArrayWheelAdapter(this, 32);
        mViewTime2.setWheelAdapter(arrayWheelAdapterTime2);
        mViewTime2.setWheelData(earlyTimes);
//        --------------------------------------------------------
//        结束时间
        mViewTime3.addChangingListener(this);
        mViewTime3.setSkin(WheelView.Skin.Holo);
        mViewTime3.setStyle(style);
        mViewTime3.setWheelSize(5);
        arrayWheelAdapterTime3 = new ArrayWheelAdapter(this, 32);
        mViewTime3.setWheelAdapter(arrayWheelAdapterTime3);
        mViewTime3.setWheelData(lateTimes);
        // Runs 100 ms after setup when any end slot exists. After the rollover the start wheel
        // opens at index 20 and the end list is rebuilt for that start; otherwise the end wheel is
        // reset to its first entry. The wheel panel lay1 is then hidden until a mode is picked;
        // with no slot left, this block is skipped.
        if (lateTimes.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (nextDayBegin) {
                        mViewTime2.resetDataFromTop(earlyTimes, 20);
                        refreshWheelState(20);
                    } else {
                        mViewTime3.resetDataFromTop(lateTimes, 0);
                    }
                    lay1.setVisibility(View.GONE);
                }
            }, 100);

        }
        //方案引导页
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("appoint_tip", true);
        // The guide page opens while the appoint_tip preference is true, its default; this code
        // does not clear it.
        if (isFirstOpen) {
            Intent intent = new Intent(this, AppointGuideActivity.class);
            startActivity(intent);
        }

    }


    private void initData() {
        // Missing extras fall back to -1 or 0; the presenter is built only after order is read.
        order = getIntent().getIntExtra("order", -1);
        phone = getIntent().getStringExtra("phone");
        hireTime = getIntent().getStringExtra("hireTime");
        reserved = getIntent().getIntExtra("reserved", 0);
        appointmentNewPresenter = new AppointmentNewPresenter(this, order);
        demand = getIntent().getIntExtra("demand", -1);


    }

    /**
     * Fills the header from the loaded model and, when possible, moves the wheels to the expected
     * day and start time; the model is kept for submit.
     */
    public void refreshView(AppointmentModel appointmentModel) {
        this.appointmentModel = appointmentModel;
//        初始化界面-------------
        if (null == appointmentModel.getContact() || "null".equals(appointmentModel.getContact()) || "".equals(appointmentModel.getContact())) {
            // A null contact, the text "null" or an empty string all show the placeholder name.
            tv_name.setText("客户姓名：" + "该客户未填写");
        } else {
            tv_name.setText("客户姓名：" + appointmentModel.getContact());
        }

        // The expected window is used only when both start and end are present and not the text
        // "null".
        if (null != appointmentModel.getExpectStime() && !"".equals(appointmentModel.getExpectStime()) && !"null".equals(appointmentModel.getExpectStime()) &&
                null != appointmentModel.getExpectEtime() && !"".equals(appointmentModel.getExpectEtime()) && !"null".equals(appointmentModel.getExpectEtime())) {
            TimeModel t1 = DateUtils.changeTimeModel(appointmentModel.getExpectStime());
            TimeModel t2 = DateUtils.changeTimeModel(appointmentModel.getExpectEtime());
            String md = t1.getMD();
            String hm = t1.getHM();
            String hm1 = t2.getHM();
            tv_time.setText("期望上门时间：" + md + hm + "-" + hm1);
//          当前日期
            Calendar c = Calendar.getInstance();
            // Works out the year the expected date belongs to: Calendar months start at 0, so one
            // is added, and an expected month earlier than the current one means next year.
            // Example: in December (12) an expected January date (1) gives year + 1.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            if (month < 12) {
                month = month + 1;
            } else {
                month = 1;
            }
//            目前最大的时间在12月，期望时间却在1月,则年加一年
            if (t1.getMonth() < month) {

                year = year + 1;
            }
            // Preselection happens only when that year matches. The day is found by substring
            // because entries in mDayTimes_new may carry a suffix such as (明天); if none matches,
            // the wheels are left as they are.
            if (t1.getYear() == year) {
                String s = t1.getMonth() + "月" + t1.getDay() + "日";
                boolean hasSet = false;//是否设置了日期
                for (int i = 0; i < mDayTimes_new.size(); i++) {
                    String temp = mDayTimes_new.get(i);
                    if (temp.contains(s)) {
                        mViewTime1.setSelection(i);
                        hasSet = true;
                        // Called directly so the start and end lists are rebuilt for the chosen
                        // day before the start time is looked up.
                        onChanged(mViewTime1, i);
                        break;
                    }

                }

                if (hasSet) {


                    // 300 ms later the expected start is matched against earlyTimes; a leading
                    // zero of the hour is dropped first, so 09:30 is looked up as 9:30, while 00
                    // is kept. No match leaves the start wheel unchanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            String s1 = t1.getHM();
                            String[] s2 = s1.split(":");
//                        去掉开头的0
                            if (null != s2 && s2.length > 0 && s2[0].length() > 1 && s2[0].subSequence(0, 1).equals("0") && !s2[0].equals("00")) {
                                s1 = t1.getHM().substring(1, t1.getHM().length());

                            }
                            for (int i = 0; i < earlyTimes.size(); i++) {
                                String temp = earlyTimes.get(i);
                                if (s1.equals(temp)) {
                                    mViewTime2.setSelection(i);
                                    break;
                                }

                            }

                        }
                    }, 300);

                }

            }
        } else {
            tv_time.setText("期望上门时间：");
        }


    }


    @OnClick(R.id.iv_phone)
    void contact_customer(View v) {
//            防连点
        if (AntiShakeUtils.isInvalidClick(v)) {
            // Repeated taps within the guard's interval are ignored.
            return;
        }
        // While the appoint_tip_phone flag is true (its default) a guide dialog is shown instead
        // of calling; the flag is not changed here.
        final boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("appoint_tip_phone", true);
        if (isFirstOpen) {
            AppointGuidePhoneDialog appointGuidePhoneDialog = new AppointGuidePhoneDialog(this, R.style.dialog_advertice);
            appointGuidePhoneDialog.show();

        } else {
            appointmentNewPresenter.contact_customer(phone);
        }


    }

    @OnClick(R.id.bt_sure)
    void sure_time() {
        // Only asks the presenter; the sure mode itself is entered through changeSureState.
        appointmentNewPresenter.ask_contact();
    }


    /**
     * Switches to the definite-time mode: enables save, highlights bt_sure, shows the wheel panel
     * lay1, hides the reason panel lay2 and sets type to 1.
     */
    public void changeSureState() {
        bt_save.setEnabled(true);
        bt_save.setBackgroundResource(R.drawable.bt_use);
        bt_sure.setBackgroundResource(R.drawable.bt_green_bg);
        bt_unsure.setBackgroundResource(R.drawable.un_choose_bt_bg);
        bt_sure.setTextColor(Color.parseColor("#00AC69"));
        bt_unsure.setTextColor(Color.parseColor("#999999"));
        lay1.setVisibility(View.VISIBLE);
        lay2.setVisibility(View.GONE);
        bt_save.setVisibility(View.VISIBLE);
        type = 1;

    }

    @OnClick(R.id.bt_unsure)
    void unsure_time(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // While appoint_tip_unsure is true a guide dialog is shown; otherwise the reason panel
        // lay2 is shown, the wheels are hidden and type becomes 2.
        final boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("appoint_tip_unsure", true);
        if (isFirstOpen) {
            AppointGuideUnsureDialog appointGuideUnsureDialog = new AppointGuideUnsureDialog(this, R.style.dialog_advertice);
            appointGuideUnsureDialog.show();
        } else {

            bt_save.setEnabled(true);
            bt_save.setBackgroundResource(R.drawable.bt_use);
            bt_sure.setBackgroundResource(R.drawable.un_choose_bt_bg);
            bt_unsure.setBackgroundResource(R.drawable.bt_green_bg);
            bt_unsure.setTextColor(Color.parseColor("#00AC69"));
            bt_sure.setTextColor(Color.parseColor("#999999"));
            lay1.setVisibility(View.GONE);
            lay2.setVisibility(View.VISIBLE);
            bt_save.setVisibility(View.VISIBLE);
            type = 2;
        }
    }

    @OnClick({R.id.rv_reason_1, R.id.rv_reason_2, R.id.rv_reason_3})
    void choose_reason(View view) {
        // All three marks are cleared and the remark box hidden first, so only the tapped option
        // shows as selected.
        check_1.setImageResource(R.drawable.uncheck);
        check_2.setImageResource(R.drawable.uncheck);
        check_3.setImageResource(R.drawable.uncheck);
        et_remark.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.rv_reason_1:
                check_1.setImageResource(R.drawable.iv_content_select);
                reason = "客户无法确定时间，需要再次确认";
                break;
            case R.id.rv_reason_2:
                check_2.setImageResource(R.drawable.iv_content_select);
                reason = "客户电话打不通或无法接听";
                break;
            case R.id.rv_reason_3:
                check_3.setImageResource(R.drawable.iv_content_select);
                et_remark.setVisibility(View.VISIBLE);
                // The free-text option empties reason even if the box still holds text; it is
                // refilled only when that text changes.
                reason = "";
                break;
        }
    }


    @OnClick(R.id.bt_save)
    void submit(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // Stays true when the order has no complete expected window.
        boolean isExpect = true;
        if (null != appointmentModel.getExpectStime() && !"".equals(appointmentModel.getExpectStime()) && !"null".equals(appointmentModel.getExpectStime()) &&
                null != appointmentModel.getExpectEtime() && !"".equals(appointmentModel.getExpectEtime()) && !"null".equals(appointmentModel.getExpectEtime())) {
            String dayTime = getDayTime();
            // Expects the plain day label in the form month月day日: 3月15日 becomes 3,15 and is split
            // into month 3 and day 15.
            String[] temp = dayTime.replace("月", ",").replace("日", "").split(",");
            int month = Integer.parseInt(temp[0]);
            int day = Integer.parseInt(temp[1]);
            String begin = getBegin();
            String end = getEnd();


            TimeModel t1 = DateUtils.changeTimeModel(appointmentModel.getExpectStime());
            TimeModel t2 = DateUtils.changeTimeModel(appointmentModel.getExpectEtime());
            if (month != t1.getMonth()) {
//                月
                isExpect = false;
            }
            if (day != t1.getDay()) {
//                日
                isExpect = false;
            }
            // The slot counts as expected only if the day matches and the slot lies inside the
            // window, comparing hours first and then minutes. Example: window 9:00–12:00 with slot
            // 10:00–11:30 keeps true; a start of 8:30 gives Hs 9 > Hb 8 and sets it false.
            int Hb = Integer.parseInt(begin.split(":")[0]);
            int Mb = Integer.parseInt(begin.split(":")[1]);
            int He = Integer.parseInt(end.split(":")[0]);
            int Me = Integer.parseInt(end.split(":")[1]);
            int Hs = t1.getHour();
            int Ms = t1.getMin();
            int He1 = t2.getHour();
            int Me1 = t2.getMin();
            if (Hs > Hb) {
                isExpect = false;

            } else if (Ms > Mb && Hs == Hb) {
                isExpect = false;
            }
            if (He1 < He) {
                isExpect = false;
            } else if (Me1 < Me && He1 == He) {
                isExpect = false;
            }
        }
        // Sure mode sends the day label, three spaces, the start, "--" and the end, the same text
        // getAppointTime builds. While type is still 0 no call is made.
        if (type == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mDayTimes_new.get(time1));
            stringBuilder.append("   " + earlyTimes.get(time2));
            stringBuilder.append("--" + lateTimes.get(time3));

            String timeValue = stringBuilder.toString();
            appointmentNewPresenter.submit(timeValue, isExpect);

        }
        if (type == 2) {
            // Unsure mode shows a toast instead of submitting while no reason is set.
            if (reason.length() == 0) {
                Toast.makeText(this, "请填写原因", Toast.LENGTH_SHORT).show();
            } else {
                appointmentNewPresenter.submit2(reason);
            }
        }

    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }


    @Override
    public void onChanged(WheelView wheel, int newValue) {

        // Day wheel: any day after the first gets every slot under the same start and end rules
        // and the start wheel opens at index 20; the first day is filtered against the cutoff and
        // opens at index 0. refreshWheelState then rebuilds the end list for that start.
        if (wheel == mViewTime1) {
            time1 = newValue;

            earlyTimes.clear();
            lateTimes.clear();
            int count = 0;
            String[] times = getResources().getStringArray(R.array.timeValue3);
            if (time1 > 0) {
                for (int i = 0; i < times.length; i++) {

                    if (i < times.length - 4) {
                        earlyTimes.add(times[i]);
                    }
                    if (count > 0 && count < 5) {
                        lateTimes.add(times[i]);
                        count++;
                    } else {
                        count++;
                    }

                }

                mViewTime2.resetDataFromTop(earlyTimes, 20);
                refreshWheelState(20);
            } else {
                for (int i = 0; i < times.length; i++) {
                    if (DateUtils.makeCompare(maxTimeModel.getHM(), times[i]) < 0 && i < times.length) {

                        if (i < times.length - 4) {
                            earlyTimes.add(times[i]);
                        }
                        if (count > 0 && count < 5) {
                            lateTimes.add(times[i]);
                            count++;
                        } else {
                            count++;
                        }

                    }

                }
                mViewTime2.resetDataFromTop(earlyTimes, 0);
                refreshWheelState(0);
            }

        }
        if (wheel == mViewTime2) {
            // A new start always rebuilds the end list.
            refreshWheelState(newValue);
        }
        if (wheel == mViewTime3) {
            time3 = newValue;
        }
    }

    private void refreshWheelState(int newValue) {
        // Makes the end list the second to fifth slots after the chosen start: the first later
        // slot is skipped and the next four kept. Example: later slots p, q, r, t, u, v give q, r,
        // t, u. If the index is past earlyTimes or no slot is later, the list stays empty and
        // neither the wheel nor time3 is reset.
        time2 = newValue;

        String[] times = getResources().getStringArray(R.array.timeValue3);
        int count = 0;
        lateTimes.clear();
        if (time2 < earlyTimes.size()) {

            for (int i = 0; i < times.length; i++) {
                if (DateUtils.makeCompare(earlyTimes.get(time2), times[i]) < 0) {

                    if (count > 0 && count < 5) {
                        lateTimes.add(times[i]);
                        count++;
                    } else {
                        count++;
                    }
                }
            }
        }


        if (lateTimes.size() > 0) {
            mViewTime3.resetDataFromTop(lateTimes, 0);
            time3 = 0;
        }
    }


    private void getDays() {
        // Lists the days from today whose date is not before the cutoff. After the 22:00 rollover
        // today drops out and max becomes 16, so 15 days remain either way. Labels follow the
        // offset i, not the list position, so after the rollover the first entry is marked 明天.
        int max = 15;
        if (nextDayBegin) {
//            当前时间为22点时期望预约15天
            max = 16;
        }
        for (int i = 0; i < max; i++) {
            TimeModel timeModel = DateUtils.getMD(i);
            if (timeModel.getYmd().compareTo(maxTimeModel.getYmd()) >= 0) {
                String md = timeModel.getMD();
                mDayTimes.add(md);
                switch (i) {
                    case 0:
                        mDayTimes_new.add(md + "(今天)");
                        break;
                    case 1:
                        mDayTimes_new.add(md + "(明天)");
                        break;
                    case 2:
                        mDayTimes_new.add(md + "(后天)");
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        mDayTimes_new.add(md + "(" + DateUtils.getWeek(timeModel.getYmd()) + ")");
                        break;
                    default:
                        mDayTimes_new.add(md);
                        break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Messages of type 39 or 52 close this screen; all other types are ignored.
        switch (eventBusMessage.getType()) {
            case 39:
            case 52:
                finish();
                break;
        }
    }


    /**
     * Plain label of the chosen day, without suffix, which submit parses.
     */
    public String getDayTime() {
        return mDayTimes.get(time1);
    }

    /**
     * Like getEnd, this throws if the list is empty or the stored index is past its end.
     */
    public String getBegin() {
        return earlyTimes.get(time2);
    }

    public String getEnd() {
        return lateTimes.get(time3);
    }

    /**
     * Builds the same text that submit sends in the sure mode.
     */
    public String getAppointTime() {
        String s = mDayTimes_new.get(time1);
        String s1 = "   " + earlyTimes.get(time2);
        String s2 = "--" + lateTimes.get(time3);
        return s + s1 + s2;
    }
}
