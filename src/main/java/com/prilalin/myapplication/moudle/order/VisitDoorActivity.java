/*
 * Photo check-in screen for an order visit. It reads the order, address, times and trade from the
 * launching Intent, builds a VisitDoorPresenter, and places the presenter's image chooser in
 * img_lay. It checks fine-location permission, then starts a location attempt; the result is shown
 * when an EventBus message of type 48 arrives or when a 16-second timer ends, whichever comes
 * first. The submit button is enabled only once at least two images are set and location has been
 * started. onCreateTwo binds views and registers on EventBus before initData and initView, and
 * onDestroy cancels the timer and unregisters.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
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
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.InsureModel;
import com.prilalin.myapplication.moudle.order.present.VisitDoorPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitDoorActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    VisitDoorPresenter visitDoorPresenter;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_function)
    Button bt_function;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.img_lay)
    RelativeLayout img_lay;
    @BindView(R.id.tv_notice2)
    TextView tv_notice2;
    @BindView(R.id.tv_desc_3)
    TextView tv_desc_3;

    private final int GET_PERMISSION_REQUEST = 999;
    /**
     * Updated only in setImgs from the size of the image list.
     */
    private int picCount;
    /**
     * Stays -1 when the Intent carries no "order" extra.
     */
    int order = -1;
    String address;

    String visitTime;//签到时间
    CountDownTimer countDownTimer;
    String hireTime;//上门时间
    int state = 1;//定位状态（权限被拒绝时为2）
    int trade = 1;//工种

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.visit_door_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    /**
     * Must run before initView, which reads visitDoorPresenter.img_choose; trade falls back to 1
     * when the extra is absent.
     */
    private void initData() {
        order = getIntent().getIntExtra("order", -1);
        address = getIntent().getStringExtra("address");
        visitTime = getIntent().getStringExtra("visitTime");
        hireTime  = getIntent().getStringExtra("hireTime");
        trade = getIntent().getIntExtra("trade",1);
        visitDoorPresenter = new VisitDoorPresenter(this, order, address,trade);
    }


   /**
    * Shows the insurance line only for a non-null model with status 1; null or any other status
    * hides it.
    */
   public void refreshView(final InsureModel insureModel) {
        if (insureModel!=null&&insureModel.getStatus()==1) {
            tv_desc_3.setVisibility(View.VISIBLE);
        } else {
            tv_desc_3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from writing to this screen's views after it is
        // destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Becomes true as soon as beginLocation runs, whether or not a position is later found; a
     * permission denial sets it back to false, and setImgs uses it to gate the button.
     */
    boolean canLocation = false;
    /**
     * Asks the application for a location, shows the in-progress text, and starts a fresh
     * 16-second fallback timer.
     */
    private void beginLocation() {
        PrilalinApp.getApplication().getLocaltion();
        canLocation = true;
        tv_notice2.setText("正在定位...");
        tv_notice.setText("正在定位...");
        tv_notice.setTextColor(Color.parseColor("#737373"));
        // A repeated retry tap would otherwise leave two timers running, each finishing
        // separately.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // onTick does nothing, so this acts as a single 16000 ms delay (sixteen 1000 ms ticks)
        // before falling back.
        countDownTimer = new CountDownTimer(16000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Nulling the field lets onDestroy and the type 48 handler skip an already
                // finished timer.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The address is shown unless it is empty or the literal text "null" or "Unknown";
                // otherwise the failure text is shown.
                if(!TextUtils.isEmpty(PrilalinApp.address)&&!("null").equals(PrilalinApp.address)&&!("Unknown").equals(PrilalinApp.address) ){
                    tv_notice.setText(""+PrilalinApp.address);
                }else {
                    tv_notice.setText("定位失败");
                }
                tv_notice2.setText("重新定位");
                tv_notice.setTextColor(Color.parseColor("#101010"));
            }
        };
        countDownTimer.start();
    }

    /**
     * A transparent highlight keeps the tapped span from flashing a background colour.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("拍照签到");
        // The button starts disabled; only setImgs turns it back on.
        unEnabelButtonState();
        img_lay.addView(visitDoorPresenter.img_choose.getView());
        avoidHintColor(tv_desc_3);
        // The string is 25 characters long, and index 18 is the opening 《, so both spans below
        // cover the bracketed title and the trailing newline.
        String str="\u2462 签到后，意外保自动生效，详情可见《意外保介绍》\n";
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                visitDoorPresenter.to_insure_introduce();
            }
            // Not calling super means the default link underline is never applied.
            @Override
            public void updateDrawState(TextPaint ds) {//去掉下划线
                ds.setColor(0);
            }
        }, 18, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same 18-to-25 range orange.
        spannable.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF7043"))), 18, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_desc_3.setText(spannable);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_desc_3.setMovementMethod(LinkMovementMethod.getInstance());

        // Runtime permission checks apply only from API 23; earlier versions start location
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION).checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    beginLocation();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    // An AGREE result from the permission dialog is treated as a grant.
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        beginLocation();
                    } else {
                        //未开启定位权限
                        canLocation = false;
                        Toast.makeText(VisitDoorActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
            //首先定位
            beginLocation();
        }
        // The guide dialog appears while the "visit_tip" preference is true, which is also the
        // default when it was never stored; this screen never writes it.
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("visit_tip", true);
        if (isFirstOpen) {
            VisitGuideDialog visitGuideDialog = new VisitGuideDialog(this, R.style.dialog_advertice);
            visitGuideDialog.show();
        }

    }

    /**
     * Retry handler with the same permission flow as initView, but a denial here also sets state
     * to 2.
     */
    @OnClick(R.id.tv_notice2)
    void reLocation(View view) {
        // Taps that AntiShakeUtils judges too quick are ignored.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION).checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    beginLocation();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        beginLocation();
                    } else {
                        //未开启定位权限
                        state = 2;
                        canLocation = false;
                        Toast.makeText(VisitDoorActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
            //首先定位
            beginLocation();
        }
    }

    /**
     * Disabling first blocks a second submit while the upload started by submit_pic is pending.
     */
    @OnClick(R.id.bt_function)
    void visitDoor() {
        unEnabelButtonState();
        visitDoorPresenter.submit_pic();
    }

    /**
     * Checks location permission, not camera permission, before letting the presenter add a
     * picture; a denial also clears canLocation, so later setImgs calls keep the button off.
     */
    public void add_pic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION).checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    visitDoorPresenter.add_pic();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        visitDoorPresenter.add_pic();
                    } else {
                        //未开启定位权限
                        state = 2;
                        canLocation = false;
                        Toast.makeText(VisitDoorActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
            visitDoorPresenter.add_pic();
        }
    }

    /**
     * With 2 images and canLocation true the button is enabled; with 1 image, or with location
     * never started, it is disabled.
     */
    public void setImgs(ArrayList<ImageItem> result) {
        picCount = result.size();
        if (picCount >= 2&&canLocation)
            restoreButtonState();
        else
            unEnabelButtonState();
    }

    public void restoreButtonState() {
        bt_function.setEnabled(true);
        bt_function.setBackgroundResource(R.drawable.bt_use);
    }

    public void unEnabelButtonState() {
        bt_function.setEnabled(false);
        bt_function.setBackgroundResource(R.drawable.bt_unuse);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage event) {
        switch (event.getType()) {
            // Type 48 ends the wait early with the same display as the timer's onFinish,
            // cancelling the timer so it cannot overwrite the result later.
            case 48:
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if(!TextUtils.isEmpty(PrilalinApp.address)&&!("null").equals(PrilalinApp.address)&&!("Unknown").equals(PrilalinApp.address) ){
                    tv_notice.setText(""+PrilalinApp.address);
                }else {
                    tv_notice.setText("定位失败");
                }
                tv_notice2.setText("重新定位");
                tv_notice.setTextColor(Color.parseColor("#101010"));
                break;
            // Type 49 closes this screen.
            case 49:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter, which owns picture
        // selection.
        visitDoorPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
