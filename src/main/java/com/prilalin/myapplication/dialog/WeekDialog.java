/*
 * Bottom sheet with two looping wheels that both list the weekDay string array, letting the user
 * pick two weekdays and return them through GetDataCallBack. onCreate binds the views, sizes the
 * window, then gives both wheels one shared style and one shared list. The dialog listens to both
 * wheels and records each wheel's latest value in week1 or week2. The finish text reports those
 * two values and dismisses, and the cancel text only dismisses.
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

public class WeekDialog extends BaseDialog<BaseActivity> implements OnWheelChangedListener {
    private BaseActivity baseActivity;
    GetDataCallBack getDataCallBack;

    /**
     * Receives the values last reported by the first and second wheel, in that order.
     */
    public interface GetDataCallBack {
        public void getData(int week1, int week2);
    }

    @BindView(R.id.mViewWeek1)
    WheelView mViewWeek1;
    @BindView(R.id.mViewWeek2)
    WheelView mViewWeek2;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_finish)
    TextView tv_finish;

    private Window window = null;
    private ArrayWheelAdapter arrayWheelAdapterWeek1;
    private ArrayWheelAdapter arrayWheelAdapterWeek2;

    WheelView.WheelViewStyle style;
    /**
     * Both stay 0 until the matching wheel reports a change, so finishing without scrolling sends
     * (0, 0).
     */
    int week1 = 0;
    int week2 = 0;
    /**
     * Filled in onCreate and handed to both wheels as the same list instance.
     */
    protected List<String> mWeekDatas = new ArrayList<>();


    public WeekDialog(BaseActivity baseActivity, GetDataCallBack getDataCallBack) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        this.getDataCallBack = getDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_choose);
        ButterKnife.bind(this);
        initWindow();
        // Built before either wheel is configured and passed to both.
        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#101010");
        style.holoBorderWidth = 1;
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;
        String[] weeks = baseActivity.getResources().getStringArray(R.array.weekDay);
        for (int i = 0; i < weeks.length; i++) {
            mWeekDatas.add(weeks[i]);
        }

        // Registering the dialog as listener feeds onChanged, which is the only place week1 and
        // week2 change after construction.
        mViewWeek1.addChangingListener(this);
        mViewWeek1.setSkin(WheelView.Skin.Holo);
        mViewWeek1.setStyle(style);
        mViewWeek1.setWheelSize(7);
        mViewWeek1.setLoop(true);
        arrayWheelAdapterWeek1 = new ArrayWheelAdapter(baseActivity, 40);
        mViewWeek1.setWheelAdapter(arrayWheelAdapterWeek1);
        mViewWeek1.setWheelData(mWeekDatas);

        mViewWeek2.addChangingListener(this);
        mViewWeek2.setSkin(WheelView.Skin.Holo);
        mViewWeek2.setStyle(style);
        mViewWeek2.setWheelSize(7);
        mViewWeek2.setLoop(true);
        arrayWheelAdapterWeek2 = new ArrayWheelAdapter(baseActivity, 40);
        mViewWeek2.setWheelAdapter(arrayWheelAdapterWeek2);
        mViewWeek2.setWheelData(mWeekDatas);
    }


    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Unlike the centered dialogs, this window spans the full width and sits at the bottom.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.BOTTOM;  //设置重力
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    @Override
    public void onChanged(WheelView wheel, int newValue) {
        // Two separate ifs compare by identity, so a wheel that is neither bound wheel changes
        // nothing. For example, moving only the second wheel to value 3 leaves week1 at 0, and
        // finishing reports (0, 3).
        if (wheel == mViewWeek1) {
            week1 = newValue;
        }
        if (wheel == mViewWeek2) {
            week2 = newValue;

        }
    }


    @OnClick(R.id.tv_cancel)
    void cancelDialog() {
        dismiss();
    }

    @OnClick(R.id.tv_finish)
    void finishOPT() {
        // The callback is used without a null check, so the constructor's GetDataCallBack must be
        // non-null.
        getDataCallBack.getData(week1, week2);
        dismiss();
    }
}
