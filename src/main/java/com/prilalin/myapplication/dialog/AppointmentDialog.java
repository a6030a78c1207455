/*
 * Lets the user pick a day plus a start and an end time slot on three linked wheels, then hands
 * the chosen day, start and end strings to a GetDataCallBack. onCreate fixes a cutoff at the later
 * of the current time and hireTime. It builds the day list with getDays and the slot lists from
 * the timeValue3 array, then loads the wheels. onChanged keeps the wheels linked: a new day
 * rebuilds the start slots, and a new start slot rebuilds the end slots through refreshWheelState.
 * time1, time2 and time3 hold the selected indexes into mDayTimes, earlyTimes and lateTimes, which
 * finish reads.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.TimeModel;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentDialog extends BaseDialog<BaseActivity> implements OnWheelChangedListener {


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.mViewTime1)
    WheelView mViewTime1;
    @BindView(R.id.mViewTime2)
    WheelView mViewTime2;
    @BindView(R.id.mViewTime3)
    WheelView mViewTime3;
    String currentTime;
    WheelView.WheelViewStyle style;

    private Window window = null;
    private ArrayWheelAdapter arrayWheelAdapterTime1;
    private ArrayWheelAdapter arrayWheelAdapterTime2;
    private ArrayWheelAdapter arrayWheelAdapterTime3;

    /**
     * Indexes of the current selections; time3 starts at 1 to match the end wheel being set to
     * position 1 after creation.
     */
    int time1 = 0;//几天后
    int time2 = 0;//从时间1
    int time3 = 1;//到时间3
    /**
     * mDayTimes holds plain day values and mDayTimes_new the labeled ones shown on the wheel.
     * getDays appends to both together, so a wheel index names the same day in each.
     */
    protected List<String> mDayTimes = new ArrayList<>();
    protected List<String> mDayTimes_new = new ArrayList<>();
    /**
     * Start-slot and end-slot options; the last timeValue3 entry is only ever an end option.
     */
    protected List<String> earlyTimes = new ArrayList<>();
    protected List<String> lateTimes = new ArrayList<>();
    TimeModel maxTimeModel;
    String hireTime = "";
    String maxTime = "";
    int adjust = 0;
    /**
     * Set when a cutoff at or after 23:30 is moved to the next day at 00:00, which makes getDays
     * scan one more day offset.
     */
    boolean nextDayBegin = false;
    public interface GetDataCallBack {
        public void getData(String msg, String msg2,String msg3);
    }

    public AppointmentDialog(BaseActivity baseActivity, GetDataCallBack getDataCallBack, String hireTime) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        this.getDataCallBack = getDataCallBack;
        this.hireTime = hireTime;
    }

    BaseActivity baseActivity;
    GetDataCallBack getDataCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_dialog);
        ButterKnife.bind(this);
        initWindow();

        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#101010");
        style.holoBorderWidth = 1;
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;

        // Both strings use yyyy-MM-dd HH:mm:ss ordering, so comparing them as text picks the later
        // moment; hireTime must follow the same layout for this to hold.
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (currentTime.compareTo(hireTime) > 0) {
            maxTime = currentTime;
        } else {
            maxTime = hireTime;
        }
        // A 16-character value in yyyy-MM-dd HH:mm form lacks seconds, so ":00" is appended before
        // parsing.
        if(maxTime.length()==16) {
            maxTime+=":00";
        }
        maxTimeModel = DateUtils.changeTimeModel(maxTime);
        //如果时间超过“晚上11：30”，将今天变为明天
        if ("23:30".compareTo(maxTimeModel.getHM())<=0) {
            // Replaced by DateUtils.getMD(1) with the time zeroed, so slot filtering for the first
            // day starts from 00:00.
            maxTimeModel = DateUtils.getMD(1);
            maxTimeModel.setHour(0);
            maxTimeModel.setMin(0);
            maxTimeModel.setSecond(0);
            maxTimeModel.setHm();
            nextDayBegin = true;
        }

        //获取第一个滚轮数据
        getDays();
        //获取第二个滚轮数据
        String[] times = baseActivity.getResources().getStringArray(R.array.timeValue3);

        // Start slots are those, other than the last, for which makeCompare(cutoff HH:mm, slot) is
        // negative. End slots are the same set plus the final entry, which is always added below.
        for (int i = 0; i < times.length; i++) {
            if (DateUtils.makeCompare(maxTimeModel.getHM(), times[i]) < 0 && i < times.length - 1) {
                earlyTimes.add(times[i]);
                lateTimes.add(times[i]);
            }
        }
        lateTimes.add(times[times.length - 1]);
        // 初始化第一个滚轮
        mViewTime1.addChangingListener(this);
        mViewTime1.setSkin(WheelView.Skin.Holo);
        mViewTime1.setStyle(style);
        mViewTime1.setWheelSize(5);
        arrayWheelAdapterTime1 = new ArrayWheelAdapter(baseActivity, 40);
        mViewTime1.setWheelAdapter(arrayWheelAdapterTime1);
        mViewTime1.setWheelData(mDayTimes_new);

        // 初始化第二个滚轮,对应  从
        mViewTime2.addChangingListener(this);
        mViewTime2.setSkin(WheelView.Skin.Holo);
        mViewTime2.setStyle(style);
        mViewTime2.setWheelSize(5);
        arrayWheelAdapterTime2 = new ArrayWheelAdapter(baseActivity, 40);
        mViewTime2.setWheelAdapter(arrayWheelAdapterTime2);
        mViewTime2.setWheelData(earlyTimes);

        // 初始化第三个滚轮，对应  到
        mViewTime3.addChangingListener(this);
        mViewTime3.setSkin(WheelView.Skin.Holo);
        mViewTime3.setStyle(style);
        mViewTime3.setWheelSize(5);
        arrayWheelAdapterTime3 = new ArrayWheelAdapter(baseActivity, 40);
        mViewTime3.setWheelAdapter(arrayWheelAdapterTime3);
        mViewTime3.setWheelData(lateTimes);
        if (lateTimes.size() > 0) {
            // After 200 ms the end wheel is reset at position 1, which matches the initial time3.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewTime3.resetDataFromTop(lateTimes, 1);
                }
            }, 200);
        }
    }

    private void initWindow() {
        window = this.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT; // 占满屏幕宽
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 根據內容改變高度
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width at the bottom of the screen; an outside touch cancels without calling the
        // callback.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    private void getDays() {
        // Only offsets whose getMdv is not before the cutoff's are kept. Example: with hireTime
        // three days ahead, offsets 0 to 2 drop out and 12 of the 15 remain. When nextDayBegin is
        // set, the sixteenth offset makes up for a dropped offset 0.
        int max = 15;
        if (nextDayBegin) {
            max = 16;
        }
        for (int i = 0; i < max; i++) {
            TimeModel timeModel = DateUtils.getMD(i);
            if (timeModel.getMdv().compareTo(maxTimeModel.getMdv()) >= 0) {
                String value = timeModel.getMD();
                mDayTimes.add(value);
                // Labels follow the offset i, not the list position, so when early offsets are
                // skipped the first entry may carry a weekday or no label.
                switch (i) {
                    case 0:
                        mDayTimes_new.add(value + "(今天)");
                        break;
                    case 1:
                        mDayTimes_new.add(value + "(明天)");
                        break;
                    case 2:
                        mDayTimes_new.add(value + "(后天)");
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        mDayTimes_new.add(value + "(" + DateUtils.getWeek(timeModel.getYmd()) + ")");
                        break;
                    default:
                        mDayTimes_new.add(value);
                        break;
                }
            }
        }

    }

    @Override
    public void onChanged(final WheelView wheel, int newValue) {

        if (wheel == mViewTime1) {  //第一个滚轮

            // Index 0 is the cutoff's own day, so only that day filters slots by the cutoff time;
            // any later day offers every slot.
            time1 = newValue;
            earlyTimes.clear();
            lateTimes.clear();
            String[] times = baseActivity.getResources().getStringArray(R.array.timeValue3);
            if (time1 > 0) { //先选择的不是今天
                for (int i = 0; i < times.length; i++) {
                    if ( i < times.length - 1) {
                        earlyTimes.add(times[i]);
                    }
                    lateTimes.add(times[i]);
                }
                // For a later day the start wheel is placed at index 20 and the end slots are
                // rebuilt from that start; earlyTimes must hold more than 20 entries.
                mViewTime2.resetDataFromTop(earlyTimes, 20);
                refreshWheelState(20);
            } else {  //选择的是今天
                for (int i = 0; i < times.length; i++) {
                    if (DateUtils.makeCompare(maxTimeModel.getHM(), times[i]) < 0 && i < times.length - 1) {
                        earlyTimes.add(times[i]);
                        lateTimes.add(times[i]);
                    }
                }
                lateTimes.add(times[times.length - 1]);
                // On the cutoff day the start wheel goes to the second slot when there are two or
                // more, otherwise to the first.
                int start = earlyTimes.size() > 1 ? 1 : 0;
                mViewTime2.resetDataFromTop(earlyTimes, start);
                refreshWheelState(start);

            }

        }

        if (wheel == mViewTime2) {//第二个滚轮，对应从，时间联动
            refreshWheelState(newValue);
        }
        // 设置“到”
        if (wheel == mViewTime3) {//选到

            time3 = newValue;
        }

    }

    /**
     * newValue must be a valid index into earlyTimes. End slots become those, except the last, for
     * which makeCompare(start, slot) is negative, plus the final entry. Example: when the start is
     * the next-to-last timeValue3 entry, only the final entry remains, so time3 becomes 0;
     * otherwise it becomes 1.
     */
    private void refreshWheelState(int newValue) {
        time2 = newValue;
        String[] times = baseActivity.getResources().getStringArray(R.array.timeValue3);
        lateTimes.clear();
        for (int i = 0; i < times.length; i++) {
            if (DateUtils.makeCompare(earlyTimes.get(time2), times[i]) < 0 && i < times.length - 1) {
                lateTimes.add(times[i]);
            }
        }
        lateTimes.add(times[times.length - 1]);
        if (lateTimes.size() > 0) {
            //设置的值必须是数组中的值
            mViewTime3.resetDataFromTop(lateTimes, 1);
            if (lateTimes.size() > 1) {

                time3 = 1;
            } else {
                time3 = 0;
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancelDialog() {
        dismiss();
    }

    @OnClick(R.id.tv_finish)
    void finish() {
        // Sends the plain day, not the labeled one, with the chosen start and end slots. Cancel
        // and outside touches dismiss without this call.
        getDataCallBack.getData(mDayTimes.get(time1), earlyTimes.get(time2),lateTimes.get(time3));
        dismiss();
    }


}
