/*
 * Bottom dialog with two looping wheels that both show the entries of the string array
 * R.array.timeValue, and returns the selected positions to the caller. Each wheel reports changes
 * to onChanged, which records its index in time1 or time2. Tapping finish passes those two indices
 * to GetDataCallBack and closes the dialog; cancel only closes it.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends BaseDialog<BaseActivity>implements OnWheelChangedListener
{
    @BindView(R.id.mViewTime1)
    WheelView             mViewTime1;
    @BindView(R.id.mViewTime2)
    WheelView             mViewTime2;
    @BindView(R.id.tv_cancel)
    TextView              tv_cancel;
    @BindView(R.id.tv_finish)
    TextView              tv_finish;
    WheelView.WheelViewStyle  style;
    private Window                window               = null;
    /**
     * These are positions in mWeekTimes, not the text, and they stay 0 until the matching wheel
     * reports a change.
     */
    int time1=0;
    int time2=0;

    /**
     * Filled in onCreate from the string array and used as data by both wheels.
     */
    protected List<String> mWeekTimes     = new ArrayList<String>();

    private ArrayWheelAdapter arrayWheelAdapterTime1;
    private ArrayWheelAdapter arrayWheelAdapterTime2;
    private BaseActivity      baseActivity;


    public interface GetDataCallBack{
        /**
         * date receives the first wheel's index and time the second wheel's.
         */
        void getData(int date,int time);
    }
    GetDataCallBack getDataCallBack;
    public TimeDialog(BaseActivity context, GetDataCallBack getDataCallBack) {
        super(context, R.style.dialog);
        this.baseActivity = context;
        this.getDataCallBack=getDataCallBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_choose);
        ButterKnife.bind(this);
        initWindow();
        // One style object is shared by both wheels, so a change to it affects both.
        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#101010");
        style.holoBorderWidth = 1;
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;
        //星期+时间
        String[] weeks = baseActivity.getResources().getStringArray(R.array.timeValue);
        for (int i = 0; i < weeks.length; i++) {
            mWeekTimes.add(weeks[i]);
        }
        mViewTime1.addChangingListener(this);
        mViewTime1.setSkin(WheelView.Skin.Holo);
        mViewTime1.setStyle(style);
        mViewTime1.setWheelSize(7);
        mViewTime1.setLoop(true);
        // Each wheel gets its own adapter instance while reading the same list.
        arrayWheelAdapterTime1 = new ArrayWheelAdapter<String>(baseActivity, 40);
        mViewTime1.setWheelAdapter(arrayWheelAdapterTime1);
        mViewTime1.setWheelData(mWeekTimes);
        mViewTime2.addChangingListener(this);
        mViewTime2.setSkin(WheelView.Skin.Holo);
        mViewTime2.setStyle(style);
        mViewTime2.setWheelSize(7);
        mViewTime2.setLoop(true);
        arrayWheelAdapterTime2 = new ArrayWheelAdapter<String>(baseActivity, 40);
        mViewTime2.setWheelAdapter(arrayWheelAdapterTime2);
        mViewTime2.setWheelData(mWeekTimes);
    }


    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    @Override
    public void onChanged(WheelView wheel, int newValue) {
        // The wheels are told apart by reference; both checks run, but a given wheel matches only
        // one of them.
        if (wheel==mViewTime1){
            time1=newValue;
        }
        if (wheel==mViewTime2){
            time2=newValue;
        }
    }






    @OnClick(R.id.tv_cancel)
    void cancelDialog() {
        this.dismiss();
    }
    @OnClick(R.id.tv_finish)
    void finishOPT() {


        // The callback runs before dismiss and needs the constructor's getDataCallBack to be
        // non-null.
        getDataCallBack.getData(time1,time2);
        this.dismiss();
    }


}
