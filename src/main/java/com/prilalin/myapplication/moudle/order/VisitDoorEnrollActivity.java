/*
 * Runs the on-site check-in screen: it reads the order details from the launching Intent, gets
 * fine-location permission, asks the app to locate, and then waits for PrilalinApp.address. The
 * wait ends either when a 16-second CountDownTimer finishes or when an EventBus message of type 48
 * arrives. Both paths apply the same result logic: they show the address and enable the check-in
 * button, or they show the failure layout and count the failure. The button starts disabled and is
 * enabled after the third failure even with no address. Pressing it disables it again and hands
 * the check-in to VisitDoorEnrollPresenter, which is built with this activity and the order id.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.VisitGuideDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.order.present.VisitDoorEnrollPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitDoorEnrollActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_notice2)
    TextView tv_notice2;

    @BindView(R.id.bt_function)
    Button bt_function;

    @BindView(R.id.location_fail_layout)
    LinearLayout locationFailLayout;


    /**
     * Defaults to -1 when the Intent has no "order" extra; initData passes it unchanged to the
     * presenter.
     */
    int order =-1;
    String address;
    String visitTime;
    String hireTime;
    int state=1;
    int trade=1;

    boolean canLocation =false;

    /**
     * Created in initData, so it exists before visitDoor can call visit_door on it.
     */
    VisitDoorEnrollPresenter visitDoorEnrollPresenter;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.visit_door_enroll_activity);
        // Must run before initView, which reads the bound views; without it those fields stay
        // null.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. A type 48 message ends the location wait
        // early and shows PrilalinApp.address.
        EventBus.getDefault().register(this);
        // initData runs first, so the presenter already exists when initView starts locating.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onFinish from touching views after the screen is destroyed; nulling
        // matches the state the other paths leave.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initData() {
        order = getIntent().getIntExtra("order",-1);
        address = getIntent().getStringExtra("address");
        visitTime = getIntent().getStringExtra("visitTime");
        hireTime = getIntent().getStringExtra("hireTime");
        trade = getIntent().getIntExtra("trade",1);
        visitDoorEnrollPresenter = new VisitDoorEnrollPresenter(this,order);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("上门签到");

        // The button stays disabled until a location attempt ends, in onFinish or in the type 48
        // event.
        unEnabelButtonState();


        // Below API 23, permissions are granted at install time, so locating starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION)
                    .checkPermission(VisitDoorEnrollActivity.this, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            beginLocation();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            // An AGREE failure result is handled the same as a grant; every other
                            // result leaves locating unstarted.
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                beginLocation();
                            }else {
                                canLocation=false;
                                Toast.makeText(VisitDoorEnrollActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }

                        }

                    });
        } else {
            beginLocation();
        }

        // Defaults to true, so the guide dialog shows whenever "visit_tip" has never been stored;
        // this file never writes that key.
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("visit_tip",true);
        if (isFirstOpen){
            VisitGuideDialog visitGuideDialog = new VisitGuideDialog(this, R.style.dialog_advertice);
            visitGuideDialog.show();
        }
    }



    /**
     * Holds at most one running wait: beginLocation cancels any earlier timer before replacing it,
     * and the finish and event paths set it to null.
     */
    CountDownTimer countDownTimer;
    @OnClick(R.id.tv_notice2)
    void reLocation(View view){
        // AntiShakeUtils filters rapid repeat taps in addition to the binding's debounced
        // listener.
        if (!AntiShakeUtils.isInvalidClick(view)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION)
                        .checkPermission(VisitDoorEnrollActivity.this, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                beginLocation();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                    beginLocation();
                                }else {
                                    state = 2;
                                    canLocation=false;
                                    Toast.makeText(VisitDoorEnrollActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }

                            }

                        });
            } else {
                beginLocation();
            }
        }

    }

    private final int GET_PERMISSION_REQUEST = 999; //权限申请自定义码

    /**
     * 上门签到
     */
    @OnClick(R.id.bt_function)
    void visitDoor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION)
                    .checkPermission(VisitDoorEnrollActivity.this, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            // The button is disabled before the request so that a second press
                            // can't send another check-in while this one is pending.
                            unEnabelButtonState();
                            visitDoorEnrollPresenter.visit_door();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                unEnabelButtonState();
                                visitDoorEnrollPresenter.visit_door();
                            }else {
                                state = 2;
                                canLocation=false;
                                Toast.makeText(VisitDoorEnrollActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }

                        }

                    });
        } else {
            unEnabelButtonState();
            visitDoorEnrollPresenter.visit_door();
        }

    }

    public void restoreButtonState(){
        bt_function.setEnabled(true);
        bt_function.setBackgroundResource(R.drawable.bt_use);
    }
    public void unEnabelButtonState(){
        bt_function.setEnabled(false);
        bt_function.setBackgroundResource(R.drawable.bt_unuse);
    }

    /**
     * Starts a location request but gets no result back; the outcome is read later from the static
     * PrilalinApp.address.
     */
    private void beginLocation() {
        PrilalinApp.getApplication().getLocaltion();
        canLocation=true;

        tv_notice2.setText("正在定位...");
        tv_notice.setText("正在定位...");
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Total wait of 16000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts, after
        // about 16 seconds.
        countDownTimer = new CountDownTimer(16000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clearing the field lets a later type 48 event or onDestroy see that no wait is
                // running.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The address counts as missing when it is empty or null, the literal text "null",
                // or "Unknown".
                if (TextUtils.isEmpty(PrilalinApp.address)||"null".equals(PrilalinApp.address)||"Unknown".equals(PrilalinApp.address)) {
                    locationFailLayout.setVisibility(View.VISIBLE);
                    tv_notice.setText("无位置信息");

                    // failCout builds up across retries and this file never resets it. For
                    // example, failures 1 and 2 keep the button disabled, and failure 3 (failCout
                    // = 3) enables it so the user can check in with no address.
                    failCout++;
                    if (failCout>=3){
                        restoreButtonState();
                    }else {
                        unEnabelButtonState();
                    }
                }else {
                    tv_notice.setText("" + PrilalinApp.address);
                    locationFailLayout.setVisibility(View.GONE);
                    restoreButtonState();
                }
                // The retry label goes back on tv_notice2, whose click runs reLocation.
                tv_notice2.setText("重新定位");

            }
        };

        countDownTimer.start();
    }

    @OnClick(R.id.to_sys_setting)
    public void toSetting(){
        // Opens the general system settings screen, not a location-specific page.
        Intent	intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    int failCout =0;
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch ((eventBusMessage.getType())) {
            // Type 48 cancels the pending timer first, so onFinish can't run the same logic again
            // and count a second failure for one attempt.
            case  48:
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (TextUtils.isEmpty(PrilalinApp.address)||"null".equals(PrilalinApp.address)||"Unknown".equals(PrilalinApp.address)) {
                    locationFailLayout.setVisibility(View.VISIBLE);
                    tv_notice.setText("无位置信息");
                    failCout++;
                    if (failCout>=3){
                        restoreButtonState();
                    }else {
                        unEnabelButtonState();
                    }
                }else {
                    tv_notice.setText("" + PrilalinApp.address);
                    locationFailLayout.setVisibility(View.GONE);
                    restoreButtonState();
                }
                tv_notice2.setText("重新定位");
                break;
        }
    }
}
