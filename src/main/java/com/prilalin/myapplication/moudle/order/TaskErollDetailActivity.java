/*
 * Shows one order's details with a live accept-time countdown, and lets the user refuse the order
 * or quote on it. The order id comes from the launching intent, and each resume asks
 * TaskErollDetailPresenter to load that order. refresh_order_detail takes the loaded DemandModel,
 * stores it, seeds countDown, and fills the phone, address, distance, help and study sections. A
 * Timer ticks once a second and posts to a main-thread Handler, which decrements countDown and
 * redraws tv_time. The click handlers read the stored model, and onDestroy stops the timer and
 * unregisters from EventBus.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.InsureDialog;
import com.prilalin.myapplication.dialog.OneQuoteDialog;
import com.prilalin.myapplication.dialog.RefuseQuoteDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.order.present.TaskErollDetailPresenter;
import com.prilalin.myapplication.moudle.order.view.DemandEnrollDetailView;
import com.prilalin.myapplication.moudle.order.view.MoreQuestionView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskErollDetailActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    TaskErollDetailPresenter taskErollDetailPresenter;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_expecttime)
    TextView tv_expecttime;
    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_start2)
    TextView tv_address_start2;
    @BindView(R.id.tv_address_end)
    TextView tv_address_end;
    @BindView(R.id.tv_address_end2)
    TextView tv_address_end2;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_distance_address2)
    TextView tv_distance_address2;
    @BindView(R.id.tv_distance_time)
    TextView tv_distance_time;
    @BindView(R.id.tv_distance_time2)
    TextView tv_distance_time2;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.rv_study)
    RelativeLayout rv_study;

    @BindView(R.id.tv_todo)
    TextView tv_todo;

    @BindView(R.id.tv_undo)
    TextView tv_undo;

    /**
     * Order id read from the intent; -1 means none was found, and onResume then loads nothing.
     */
    int demand;

    /**
     * Last loaded order; null until refresh_order_detail runs, which is why the click handlers
     * check it.
     */
    private DemandModel demandModel;


    /**
     * Created on the main thread in initData, so runnables posted to it from the Timer thread run
     * where views may be touched.
     */
    Handler handler;

    Timer timer;
    TimerTask timerTask;
    /**
     * Set by the permission callbacks, or set directly below API 23; read when choosing the
     * realtime distance text.
     */
    boolean canLocation = false;
    /**
     * Counts down once per tick, i.e. once per second, and keeps going below zero; its absolute
     * value is then the time since expiry.
     */
    long countDown;


    @Override
    public void onCreateTwo() {
        setContentView(R.layout.task_eroll_detail_activity);
        setStatusBar(getStatusBarColor());
        // Binding must follow setContentView so the ids resolve, and must come before initData and
        // initView, whose code touches bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives the posted messages.
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including on return from RefuseResonActivity or
        // OneQuoteSuccessActivity.
        if(demand != -1) {
            taskErollDetailPresenter.get_order_detail(demand);
        }
    }

    private void initData() {
        insureDialog = new InsureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
            }
        });
        foregroundColorSpan_yellow = new ForegroundColorSpan(Color.parseColor("#FF7043"));


        // The int form is read first. Bundle returns the default -1 when the stored value is a
        // long, so the long form is tried next and narrowed to int.
        demand = getIntent().getIntExtra("demand",-1);
        if(demand== -1){
            demand = (int) getIntent().getLongExtra("demand",-1);
        }
        taskErollDetailPresenter = new TaskErollDetailPresenter(this);
        handler = new Handler();

        timer = new Timer();
        // Runs on the Timer's background thread, so it does no view work itself and only posts to
        // the handler.
        timerTask = new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // Until refresh_order_detail sets countDown it is 0, so ticks take the
                        // else branch. Once it is set to 2, the first tick shows 1 remaining, the
                        // next shows 0, and the one after that drops to -1 and shows 1 past
                        // expiry.
                        if(countDown>0){
                            countDown--;
                            String dataDiff = DateUtils.changeTime2(countDown,"yyyy-MM-dd hh:mm:ss");
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("你的接单时间还剩：" + dataDiff);
                            // Index 9 is the length of the label prefix, so only the appended time
                            // is coloured. EXCLUSIVE_INCLUSIVE means text added at the end would
                            // also take the colour.
                            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 9, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv_time.setText(spannableStringBuilder1);
                        }else{
                            countDown--;
                            // Math.abs turns, for example, -5 into 5, so the label reads as time
                            // elapsed rather than a negative value.
                            String dataDiff = DateUtils.changeTime2(Math.abs(countDown),"yyyy-MM-dd hh:mm:ss");
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("已过有效期：" + dataDiff);
                            // Index 6 is the length of this shorter prefix.
                            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 6, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv_time.setText(spannableStringBuilder1);
                        }

                    }

                });

            }
        };
        // A delay of 0 and a period of 1000 ms make the first tick run at once, then once per
        // second until onDestroy cancels it.
        timer.schedule(timerTask, 0, 1000);
    }

    private void initView() {
        // The title bar's save_que button is hidden on this screen.
        save_que.setVisibility(View.GONE);

        title.setText(getString(R.string.task_info));
    }

    //刷新订单数据
    public void refresh_order_detail(DemandModel demandModel) {
        this.demandModel = demandModel;
        // Overwriting countDown makes the running Timer continue from the server value on its next
        // tick.
        countDown = demandModel.getCountdown();

        // Draws the time at once instead of waiting up to a second for the next tick. It also
        // decrements once, so a value of 10 shows 9 and the next tick shows 8.
        if(countDown>=0){
            countDown--;
            String dataDiff = DateUtils.changeTime2(countDown,"yyyy-MM-dd hh:mm:ss");
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("你的接单时间还剩：" + dataDiff);
            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 9, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_time.setText(spannableStringBuilder1);
        }else{
            countDown--;
            String dataDiff = DateUtils.changeTime2(Math.abs(countDown),"yyyy-MM-dd hh:mm:ss");
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("已过有效期：" + dataDiff);
            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 6, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_time.setText(spannableStringBuilder1);
        }


        demandModel.getDemandQuestionModelList();
        // A fresh detail view replaces whatever the container held, so repeated refreshes don't
        // stack views.
        DemandEnrollDetailView demandDetailView = new DemandEnrollDetailView(this, null);
        rv_demand_detail_container.removeAllViews();
        rv_demand_detail_container.addView(demandDetailView.getView());


        // For status 2, any mobile other than null or the text "null" is shown; other statuses
        // also need exactly 11 characters. When the test fails, tv_phone keeps its earlier text.
        if(demandModel.getStatus() == 2){
            if ((demandModel.getMobile() != null)&&!"null".equals(demandModel.getMobile())) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
                // Index 5 skips the five-character label, so only the number takes the dark
                // colour.
                spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_phone.setText(spannableStringBuilder1);
            }
        }else{
            if ((demandModel.getMobile() != null)&&!"null".equals(demandModel.getMobile())&&(demandModel.getMobile().length() == 11)) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_phone.setText(spannableStringBuilder1);

            }
        }



        if ((demandModel.getExpectTime()!=null)&&!"null".equals(demandModel.getExpectTime())) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("期望上门：" + demandModel.getExpectTime());
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_expecttime.setText(spannableStringBuilder1);
        }else{
            // With no value only the label is shown, which overwrites any earlier time.
            tv_expecttime.setText("期望上门：");
        }

        List<CustomerModel> customers = demandModel.getAddresses();

        // Two or more addresses show the first two as start and end and hide the single-address
        // rows. Exactly one shows only the single row. A null or empty list leaves every row's
        // visibility and text as it was.
        if(customers!=null&&customers.size()>0) {
            if (customers.size() > 1) {
                tv_address.setVisibility(View.GONE);
                tv_address2.setVisibility(View.GONE);
                tv_address_start.setVisibility(View.VISIBLE);
                tv_address_start2.setVisibility(View.VISIBLE);
                tv_address_end.setVisibility(View.VISIBLE);
                tv_address_end2.setVisibility(View.VISIBLE);
                tv_address_start2.setText(customers.get(0).getAddress() + "");
                tv_address_end2.setText(customers.get(1).getAddress() + "");
            } else {
                tv_address.setVisibility(View.VISIBLE);
                tv_address2.setVisibility(View.VISIBLE);
                tv_address_start.setVisibility(View.GONE);
                tv_address_start2.setVisibility(View.GONE);
                tv_address_end.setVisibility(View.GONE);
                tv_address_end2.setVisibility(View.GONE);
                tv_address2.setText(customers.get(0).getAddress() + "");
            }
        }
        // The text "null" is treated like a missing value, as the other fields here do.
        if ((demandModel.getStationary()!=null)&&!"null".equals(demandModel.getStationary())) {
            tv_distance_address2.setText(demandModel.getStationary() + "km");
        }else{
            tv_distance_address2.setText("");
        }


        // Runtime permission checks apply only from API 23. Below that, the permission is granted
        // at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkPermission reports through this listener. A failure reported as AGREE still
            // counts as granted; any other failure disables location and shows a toast.
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION).checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    canLocation = true;
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                        canLocation = true;
                    }else{
                        canLocation = false;
                        Toast.makeText(TaskErollDetailActivity.this,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            canLocation = true;
        }

        // canLocation is read as it stands when this line runs, after the request above was
        // issued. With no realtime value, it picks between a retry hint and a prompt to enable
        // location in settings.
        if ((demandModel.getRealtime()!=null)&&!"null".equals(demandModel.getRealtime())) {
            tv_distance_time2.setText(demandModel.getRealtime() + "km");
        }else if(canLocation){
            tv_distance_time2.setText("暂无，请移步到空旷地区或稍后刷新");
        }else{
            tv_distance_time2.setText("设置中开启位置权限才可显示");
        }
        refreshMoreQuestion(demandModel);
        // The study row shows only when a skill model exists with a positive count.
        if (demandModel.getSkillModel() != null && demandModel.getSkillModel().getCount() > 0) {
            rv_study.setVisibility(View.VISIBLE);
        } else {
            rv_study.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing first means each call leaves at most one MoreQuestionView; with no help model the
     * section is hidden.
     */
    public void refreshMoreQuestion(DemandModel demandModel) {
        rv_more_question_container.removeAllViews();
        if (demandModel.getHelpModel() != null) {
            MoreQuestionView moreQuestionView = new MoreQuestionView(this, demandModel.getHelpModel().getArticleModelList());
            rv_more_question_container.addView(moreQuestionView.getView());
            rv_more_question_container.setVisibility(View.VISIBLE);
        } else {
            rv_more_question_container.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.rv_more_question_container)
    void to_more_question(View v) {
        // AntiShakeUtils decides whether the click counts; a rejected click returns before
        // anything else runs.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // order details may not have been loaded yet
        if (demandModel != null && demandModel.getHelpModel() != null) {
            taskErollDetailPresenter.to_more_question(demandModel.getHelpModel().getCategory());
        }
    }

    @OnClick(R.id.rv_study)
    void to_study(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Does nothing until an order with a skill model has been loaded.
        if (demandModel == null || demandModel.getSkillModel() == null) return;
        taskErollDetailPresenter.to_study(demandModel.getSkillModel().getLabel());
    }


    @OnClick(R.id.tv_undo)
    void undo_order(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        RefuseQuoteDialog refuseQuoteDialog = new RefuseQuoteDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // popId 1 opens RefuseResonActivity; any other popId does nothing here.
                if (popId == 1) {
                    Intent intent = new Intent(TaskErollDetailActivity.this, RefuseResonActivity.class);
                    startActivity(intent);
                }
            }
        });
        refuseQuoteDialog.show();
    }

    @OnClick(R.id.tv_todo)
    void to_do_order(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        OneQuoteDialog oneQuoteDialog = new OneQuoteDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // popId 1 opens OneQuoteSuccessActivity; any other popId does nothing here.
                if (popId == 1) {
                    Intent intent = new Intent(TaskErollDetailActivity.this,OneQuoteSuccessActivity.class);
                    startActivity(intent);
                }
            }
        },"300元","6");
        oneQuoteDialog.show();
    }


    InsureDialog insureDialog;
    /**
     * Colour shared by both countdown branches. initData creates it before scheduling the timer,
     * so the first tick can use it.
     */
    ForegroundColorSpan foregroundColorSpan_yellow;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task and the timer stops further posts to the handler once the views are
        // going away.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler = null;
        }
        // Matches the register call in onCreateTwo, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Type 61 closes this screen; every other type is ignored.
        switch (eventBusMessage.getType()) {

            case 61:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

}
