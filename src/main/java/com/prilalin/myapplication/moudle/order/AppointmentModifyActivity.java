/*
 * Lets the user pick an appointment day and a start–end time window for an order through three
 * linked wheels, and shows the customer's previous appointment. initData reads the intent extras
 * and builds the presenter before initView, which needs status for the title. initView derives the
 * day list and the two time lists from R.array.timeValue3, cut off by the current time. onChanged
 * and refreshWheelState rebuild the dependent lists when a wheel moves. The indices time1, time2
 * and time3 into these shared lists are what submit and the getters read.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.AppointmentModel;
import com.prilalin.myapplication.model.TimeModel;
import com.prilalin.myapplication.moudle.order.present.AppointmentModifyPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentModifyActivity extends BaseActivity implements OnWheelChangedListener {
    /**
     * Built in initData with the order id; it receives the phone number for calls and the
     * assembled time string on submit.
     */
    AppointmentModifyPresenter appointmentModifyPresenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.mViewTime1)
    WheelView mViewTime1;
    @BindView(R.id.mViewTime2)
    WheelView mViewTime2;
    @BindView(R.id.mViewTime3)
    WheelView mViewTime3;
    @BindView(R.id.bt_save)
    Button bt_save;
    WheelView.WheelViewStyle style;
    private ArrayWheelAdapter arrayWheelAdapterTime1;
    private ArrayWheelAdapter arrayWheelAdapterTime2;
    private ArrayWheelAdapter arrayWheelAdapterTime3;
    String phone;
    TimeModel maxTimeModel;
    String currentTime;
    int order=-1;
    int status=2;
    int reserved=0;
    String hireTime="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.appointment_modify_activity);
        ButterKnife.bind(this);
        // initData must come first: initView reads status to choose the title.
        initData();
        initView();
    }

    private void initData(){
        // Missing extras fall back to status 2, order -1 and reserved 0; phone and hireTime stay
        // null.
        status=getIntent().getIntExtra("status",2);
        order=getIntent().getIntExtra("order",-1);
        phone=getIntent().getStringExtra("phone");
        hireTime=getIntent().getStringExtra("hireTime");
        reserved=getIntent().getIntExtra("reserved",0);
        appointmentModifyPresenter=new AppointmentModifyPresenter(this,order);
    }
    private void initView() {
        save_que.setVisibility(View.GONE);
        // Status 2 selects one title; any other value selects the other.
        if (status==2){
            title.setText("预约客户");
        }else {
            title.setText("修改上门时间");
        }
        title.setTextColor(Color.parseColor("#FFFFFF"));
        iv_back.setImageResource(R.drawable.to_next119);
        titleview_root.setBackgroundColor(Color.parseColor("#00AC69"));
        style = new WheelView.WheelViewStyle();

        style.selectedTextColor = Color.parseColor("#00C87C");
        style.holoBorderWidth=1;
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = ConfigUtil.getY_h(16);
        style.textSize = ConfigUtil.getY_h(16);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTime = sdf.format(new Date());
         // The format above yields 19 characters, so the padding to seconds only applies to a
         // 16-character minute-precision string.
         maxTime = currentTime;
        if (maxTime.length() == 16) {
            maxTime += ":00";
        }
        maxTimeModel = DateUtils.changeTimeModel(maxTime);
        // From 22:00 on, appointments start the next day
        if ("22:00".compareTo(maxTimeModel.getHM()) <= 0) {
            // The floor moves to midnight of the following day, and nextDayBegin makes getDays
            // scan 16 offsets instead of 15.
            maxTimeModel = DateUtils.getMD(1);
            maxTimeModel.setHour(0);
            maxTimeModel.setMin(0);
            maxTimeModel.setSecond(0);
            maxTimeModel.setHm();
            nextDayBegin = true;
        }
        getDays();
        // Among slots where makeCompare(floor, slot) is negative: each one, unless it is among the
        // array's last four, goes to earlyTimes. b counts the qualifying slots, and only the
        // second to fifth go to lateTimes. Example: qualifying slots q0..q9 give lateTimes q1..q4.
        int b = 0;
        String[] timeBegin = getResources().getStringArray(R.array.timeValue3);
        for (int a = 0; a < timeBegin.length; a++) {
            if (DateUtils.makeCompare(maxTimeModel.getHM(), timeBegin[a]) < 0) {
                if (a < timeBegin.length) {
                    if (a < timeBegin.length - 4) {
                        earlyTimes.add(timeBegin[a]);// 预约时间早段
                    }
                    if (b > 0 && b < 5) {
                        lateTimes.add(timeBegin[a]);// 预约时间晚段
                        b++;
                    } else {
                        b++;
                    }

                }

            }
        }
        mViewTime1.addChangingListener(this);
        mViewTime1.setSkin(WheelView.Skin.Holo);
        mViewTime1.setStyle(style);
        mViewTime1.setWheelSize(5);
        arrayWheelAdapterTime1 = new ArrayWheelAdapter(this, 32);
        mViewTime1.setWheelAdapter(arrayWheelAdapterTime1);
        mViewTime1.setWheelData(mDayTimes_new);
        mViewTime2.addChangingListener(this);
        mViewTime2.setSkin(WheelView.Skin.Holo);
        mViewTime2.setStyle(style);
        mViewTime2.setWheelSize(5);
        arrayWheelAdapterTime2 = new ArrayWheelAdapter(this, 32);
        mViewTime2.setWheelAdapter(arrayWheelAdapterTime2);
        mViewTime2.setWheelData(earlyTimes);
        mViewTime3.addChangingListener(this);
        mViewTime3.setSkin(WheelView.Skin.Holo);
        mViewTime3.setStyle(style);
        mViewTime3.setWheelSize(5);
        arrayWheelAdapterTime3 = new ArrayWheelAdapter(this, 32);
        mViewTime3.setWheelAdapter(arrayWheelAdapterTime3);
        mViewTime3.setWheelData(lateTimes);
        // The delayed reset runs only if an end time exists. Until it runs, time3 keeps its
        // initial 1. For a next-day start it selects start index 20 and rebuilds the end list from
        // it; otherwise it selects the first end time.
        if (lateTimes.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (nextDayBegin) {
                        mViewTime2.resetDataFromTop(earlyTimes, 20);
                        refreshWheelState(20);
                    } else {
                        mViewTime3.resetDataFromTop(lateTimes, 0);
                        time3 = 0;
                    }
                }
            }, 100);

        }
    }
    public void refreshView(AppointmentModel appointmentModel){
        // The literal string "null" is treated like null or empty, here and in the checks below.
        if (appointmentModel.getContact() != null
                && !"null".equals(appointmentModel.getContact())
                && !"".equals(appointmentModel.getContact())){
            tv_name.setText("客户姓名："+appointmentModel.getContact());
        }else {
            tv_name.setText("客户姓名："+"该客户未填写");
        }

        String reserveStime=appointmentModel.getReserveStime();
        String reserveEtime=appointmentModel.getReserveEtime();
        if (reserveStime != null
                && !"null".equals(reserveStime)
                && !"".equals(reserveStime)){
            tv1.setText("上次预约：已确认时间");
            if (appointmentModel.getReserveTime() != null
                    && !"null".equals(appointmentModel.getReserveTime())
                    && !"".equals(appointmentModel.getReserveTime())){
                tv2.setText("填写时间："+appointmentModel.getReserveTime());
            }else {
                tv2.setText("填写时间："+"");
            }
            // reserveEtime must be non-null and contain a space: only the part after the first
            // space is kept. So "yyyy-MM-dd HH:mm" contributes just "HH:mm".
            String msg1=reserveStime+" - "+reserveEtime.split(" ")[1];
            tv3.setText("上门时间："+msg1);
            tv4.setText("");

        }else {
            tv1.setText("上次预约：暂未确认时间");
            if (appointmentModel.getReserveTime() != null
                    && !"null".equals(appointmentModel.getReserveTime())
                    && !"".equals(appointmentModel.getReserveTime())){
                tv2.setText("填写时间："+appointmentModel.getReserveTime());
            }else {
                tv2.setText("填写时间："+"");
            }
            tv3.setText("未确认原因：");
            // An empty reason passes through unchanged, so only null and "null" are replaced.
            tv4.setText(appointmentModel.getReserveReason() != null
                    && !"null".equals(appointmentModel.getReserveReason())
                    ? ""+appointmentModel.getReserveReason() : "");
        }

    }
    @OnClick(R.id.iv_phone)void contact_customer(View v){
        if (AntiShakeUtils.isInvalidClick(v))return;
        appointmentModifyPresenter.contact_customer(phone);
    }
    @OnClick(R.id.bt_save)void submit(View v){
        if (AntiShakeUtils.isInvalidClick(v))return;
        // Uses the labelled day from mDayTimes_new and the same format as getAppointTime. All
        // three lists must be non-empty with their indices in range, or get throws.
        String appointmentTime=mDayTimes_new.get(time1)+"   "+earlyTimes.get(time2)+"--"+lateTimes.get(time3);
        appointmentModifyPresenter.submit(appointmentTime);
    }
    @OnClick(R.id.lay_back)void back(){
        finish();
    }
    /**
     * mDayTimes and mDayTimes_new are filled together, so time1 indexes both.
     */
    protected List<String> mDayTimes = new ArrayList();
    protected List<String> mDayTimes_new = new ArrayList();
    protected List<String> earlyTimes = new ArrayList();// 预约时间早段集合
    protected List<String> lateTimes = new ArrayList();// 预约时间晚段集合
    int time1 = 0;// 选中天数
    int time2 = 0;
    /**
     * The end index starts at 1, not 0, until a reset or wheel change sets it.
     */
    int time3 = 1;
    String maxTime = "";
    boolean nextDayBegin = false;

    @Override
    public void onChanged(WheelView wheel, int newValue) {

        if (wheel == mViewTime1) {
            time1 = newValue;
            earlyTimes.clear();
            lateTimes.clear();
            String[] timeBegin = getResources().getStringArray(R.array.timeValue3);
            int b = 0;
            // On later days no time floor applies. earlyTimes gets every slot but the last four,
            // lateTimes gets array slots 1 to 4, and the start wheel jumps to index 20.
            if (time1 > 0) {// 如果不是第一天
                for (int a = 0; a < timeBegin.length; a++) {
                    if (a < timeBegin.length) {
                        if (a < timeBegin.length - 4) {
                            earlyTimes.add(timeBegin[a]);// 预约时间早段
                        }
                        if (b > 0 && b < 5) {
                            lateTimes.add(timeBegin[a]);// 预约时间晚段
                            b++;
                        } else {
                            b++;
                        }

                    }

                }
                mViewTime2.resetDataFromTop(earlyTimes, 20);
                refreshWheelState(20);
            } else {// 第一天
                // The first listed day repeats initView's filtering against maxTimeModel, and the
                // start wheel returns to index 0.
                for (int a = 0; a < timeBegin.length; a++) {
                    if (DateUtils.makeCompare(maxTimeModel.getHM(),
                            timeBegin[a]) < 0) {
                        if (a < timeBegin.length) {
                            if (a < timeBegin.length - 4) {
                                earlyTimes.add(timeBegin[a]);// 预约时间早段
                            }
                            if (b > 0 && b < 5) {
                                lateTimes.add(timeBegin[a]);// 预约时间晚段
                                b++;
                            } else {
                                b++;
                            }

                        }

                    }
                }
                mViewTime2.resetDataFromTop(earlyTimes, 0);
                refreshWheelState(0);
            }
        }
        if (wheel == mViewTime2) {
            refreshWheelState(newValue);
        }
        if (wheel == mViewTime3) {
            time3 = newValue;
        }
    }

    private void refreshWheelState(final int newValue) {
        // The end list is rebuilt relative to the chosen start. Among slots where
        // makeCompare(start, slot) is negative, the first is skipped and the next four are kept.
        // So the qualifying slots q0..q5 yield q1..q4.
        time2 = newValue;
        String[] timeEnd = getResources().getStringArray(R.array.timeValue3);

        lateTimes.clear();
        int b = 0;
        // An out-of-range start index leaves lateTimes empty.
        if (time2 < earlyTimes.size())
            for (int p = 0; p < timeEnd.length; p++) {
                if (DateUtils.makeCompare(earlyTimes.get(time2), timeEnd[p]) < 0)
                    if (b > 0 && b < 5) {
                        lateTimes.add(timeEnd[p]);// 预约时间晚段
                        b++;
                    } else {
                        b++;
                    }
            }
        // With fewer than two qualifying slots, lateTimes stays empty and time3 keeps its previous
        // value. getEnd and submit would then fail.
        if (lateTimes.size() > 0) {
            mViewTime3.resetDataFromTop(lateTimes, 0);
            time3 = 0;
        }
    }

    private void getDays() {// 获取可预约的日期
        // Offsets whose date is before the floor date are dropped. Normally offsets 0–14 all pass.
        // After 22:00, offset 0 is dropped and offsets 1–15 remain, so 15 days are offered either
        // way.
        int count = nextDayBegin ? 16 : 15;
        for (int i = 0; i < count; i++) {
            TimeModel model = DateUtils.getMD(i);
            if (model.getYmd().compareTo(maxTimeModel.getYmd()) >= 0) {
                String md = model.getMD();
                mDayTimes.add(md);
                // The suffix depends on the offset i, not the list position: after 22:00 the first
                // entry still gets offset 1's label. Offsets 3–6 get a weekday, and 7 and up get
                // none.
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
                        mDayTimes_new.add(md + "(" + DateUtils.getWeek(model.getYmd()) + ")");
                        break;
                    default:
                        mDayTimes_new.add(md);
                        break;
                }
            }
        }
    }
    public String getDayTime() {
        // Returns the unlabelled date, unlike submit, which uses the labelled one.
        return mDayTimes.get(time1);
    }

    public String getBegin() {
        return earlyTimes.get(time2);
    }

    public String getEnd() {
        return lateTimes.get(time3);
    }
    public String getAppointTime(){
        // Returns the same string that submit sends to the presenter.
        return mDayTimes_new.get(time1)+"   "+earlyTimes.get(time2)+"--"+lateTimes.get(time3);
    }
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

}
