/*
 * Shows the detail panel for an order that the user can accept or decline, and runs a live
 * acceptance countdown for it. The constructor inflates and binds the layout, builds the insurance
 * dialog, and starts a one-second Timer whose ticks are posted back through a Handler to update
 * tv_time. refreshView fills every section from a DemandModel and must run within the first second
 * after construction, because the second tick's expired branch reads demandModel. The owning
 * activity shows getView and must invoke getDestroyFuction's callback to stop the timer. Accept
 * and decline clicks first require the insurance status check, then branch on order status into
 * dialogs or other activities.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.DestroyFuction;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.InsureDialog;
import com.prilalin.myapplication.dialog.MapsDialog;
import com.prilalin.myapplication.dialog.OderChangeDialog;
import com.prilalin.myapplication.dialog.OneQuoteDialog;
import com.prilalin.myapplication.dialog.RefuseQuoteDialog;
import com.prilalin.myapplication.dialog.RemindDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.order.RefuseResonActivity;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.moudle.study.SkillStudyActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.util.GpsUtils;
import com.prilalin.myapplication.util.permission.PermissionHelper;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Not a View subclass: it owns an inflated view tree, its timer state and its click handlers, and
 * the host activity displays what getView returns.
 */
public class TaskErollDetailView {
    @BindView(R.id.rv_progress)
    LinearLayout rv_progress;
    @BindView(R.id.rv_progress_container)
    LinearLayout rv_progress_container;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_daohan)
    TextView tv_daohan;
    @BindView(R.id.tv_undo)
    TextView tv_undo;
    @BindView(R.id.tv_todo)
    TextView tv_todo;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;
    @BindView(R.id.tv_distance_time)
    TextView tv_distance_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private View view;
    /**
     * Cast from the BaseActivity passed to the constructor, so any other activity type fails with
     * ClassCastException there.
     */
    TaskDetailActivity taskDetailActivity;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_expecttime)
    TextView tv_expecttime;
    @BindView(R.id.v_remind)
    View v_remind;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_end)
    TextView tv_address_end;
    @BindView(R.id.tv_address_start2)
    TextView tv_address_start2;
    @BindView(R.id.tv_address_end2)
    TextView tv_address_end2;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_distance_address2)
    TextView tv_distance_address2;
    @BindView(R.id.tv_distance_time2)
    TextView tv_distance_time2;
    /**
     * Cleanup callback handed out by getDestroyFuction; it cancels the countdown so the Timer
     * thread stops posting updates.
     */
    DestroyFuction destroyFuction;
    /**
     * Null until refreshView stores the model; click handlers and the timer's expired branch
     * dereference it.
     */
    DemandModel demandModel;
    /**
     * Built once in the constructor and shown whenever getCheckStatus is false; refreshView feeds
     * it the insurance text.
     */
    InsureDialog insureDialog;
    @BindView(R.id.rv_study)
    RelativeLayout rv_study;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.lay_remind)
    RelativeLayout lay_remind;
    @BindView(R.id.save_que)
    TextView save_que;
    boolean hasrefuse;
    /**
     * Counter decremented once per timer tick (about once a second) and once when refreshView
     * loads it; values below zero mean expired.
     */
    long countDown;
    /**
     * One shared span instance, reused on each freshly built builder every tick.
     */
    ForegroundColorSpan foregroundColorSpan_yellow;
    Handler handler;
    Timer timer;
    TimerTask timerTask;
    /**
     * Starts true and is set false by refreshView for statuses 2 to 5; nothing here sets it back,
     * so the status text then stays in tv_time and the countdown never overwrites it.
     */
    boolean canGet = true;
    /**
     * True once countDown has gone negative; updated on every tick and on refresh.
     */
    boolean hasTimeout = false;
    /**
     * Not used directly here; passed through to DemandEnrollDetailView.
     */
    MediaPlayer mp;
    /**
     * When true, finished orders (statuses 2 to 5) turn tv_todo into a return-home button and hide
     * tv_undo.
     */
    boolean fromTuisong;

    public TaskErollDetailView(BaseActivity baseActivity,MediaPlayer mp,boolean fromTuisong) {
        this.mp = mp;
        this.fromTuisong = fromTuisong;
        // Inflated with a null parent, so the layout params from the XML root are dropped; the
        // next line sets full width and wrap-content height explicitly.
        view = baseActivity.getLayoutInflater().inflate(R.layout.task_enroll_detail_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must follow inflation, because ButterKnife resolves the annotated ids inside view.
        ButterKnife.bind(this, view);
        taskDetailActivity = (TaskDetailActivity) baseActivity;
        destroyFuction = new DestroyFuction() {
            @Override
            public void destoryFunction() {
                // TimerTask is cancelled before the Timer itself, and both references are cleared
                // so a second cleanup call does nothing.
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
            }
        };
        // Only popId 1 acts: it triggers the activity's insurance signing and closes the dialog;
        // other ids leave the dialog open.
        insureDialog = new InsureDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 1) {
                    taskDetailActivity.sign_insure();
                    insureDialog.dismiss();
                }
            }
        });

        foregroundColorSpan_yellow = new ForegroundColorSpan(Color.parseColor("#FA6400"));
        // The Handler binds to the constructing thread's Looper, so the constructor must run on
        // the main thread for the posted setText calls to be legal.
        handler = new Handler();
        timer = new Timer();
        // TimerTask.run executes on the Timer's background thread, so it only posts a Runnable and
        // leaves all view work to the Handler.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: countDown 3 becomes 2, which is formatted and shown as
                        // remaining time; once it reaches 0 this branch still runs once, leaving
                        // -1, and the next tick takes the expired branch.
                        if (countDown >= 0) {
                            countDown--;
                            String dataDiff = DateUtils.changeTime2(countDown, "yyyy-MM-dd hh:mm:ss");
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("你的接单时间还剩：" + dataDiff);
                            // Offset 9 is the length of the fixed prefix, so only the formatted
                            // time after it is coloured.
                            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 9, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            if (canGet) {
                                tv_time.setText(spannableStringBuilder1);
                            }
                            hasTimeout = false;
                        } else {
                            // On expiry the model is marked status 4 (closed) unless it is already
                            // 4 or 5, so the accept and decline handlers treat it as closed.
                            if (demandModel.getStatus() != 4 && demandModel.getStatus() != 5) {
                                demandModel.setStatus(4);
                            }
                            hasTimeout = true;
                            countDown--;
                            // The formatted result is discarded; only the decrement on the line
                            // above changes state.
                            DateUtils.changeTime2(Math.abs(countDown), "yyyy-MM-dd hh:mm:ss");
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("已过期不可接单");
                            if (canGet) {
                                tv_time.setText(spannableStringBuilder1);
                            }
                        }
                    }
                });

            }
        };
        // First run with no delay, then every 1000 ms until cancelled by the destroy callback.
        timer.schedule(timerTask, 0, 1000);
    }

    public View getView() {
        return view;
    }

    public DestroyFuction getDestroyFuction() {
        return destroyFuction;
    }

    //接单界面
    public void refreshView( DemandModel demandModel) {
        // Stored first so that the timer and the click handlers see this model.
        this.demandModel=demandModel;
        save_que.setVisibility(View.GONE);
        title.setText(taskDetailActivity.getString(R.string.task_info));
        String remind = demandModel.getRemind();
        // The server may send the literal string "null", so it is rejected along with null and
        // empty.
        if (remind != null && !"".equals(remind) && !"null".equals(remind)) {
            lay_remind.setVisibility(View.VISIBLE);
        } else {
            lay_remind.setVisibility(View.GONE);
        }
        // Both branches set the same status text; the push-opened branch also repurposes tv_todo
        // as a return-home button and hides tv_undo. Statuses outside 2 to 5 leave canGet true and
        // both buttons unchanged.
        if(fromTuisong){
            switch (demandModel.getStatus()){
                case 2:
                    canGet=false;
                    tv_time.setText("我已接单");
                    tv_notice.setText("请严格按照标准价格与流程为客户服务");
                    tv_todo.setText("返回首页");
                    tv_undo.setVisibility(View.GONE);
                    break;
                case 3:
                    canGet=false;
                    tv_time.setText("我无法服务");
                    tv_notice.setText("多次没接单，会被取消直约师傅的资格");
                    tv_todo.setText("返回首页");
                    tv_undo.setVisibility(View.GONE);
                    break;
                case 4:
                    canGet=false;
                    tv_time.setText("订单已关闭");
                    tv_notice.setText("平台将会为你派更多的一口价(直约)订单，请留意");
                    tv_todo.setText("返回首页");
                    tv_undo.setVisibility(View.GONE);
                    break;
                case 5:
                    canGet=false;
                    tv_time.setText("订单已被其他师傅抢走~");
                    tv_notice.setText("您下次早点来哦~");
                    tv_todo.setText("返回首页");
                    tv_undo.setVisibility(View.GONE);
                    break;
            }
        }else{
            switch (demandModel.getStatus()){
                case 2:
                    canGet=false;
                    tv_time.setText("我已接单");
                    tv_notice.setText("请严格按照标准价格与流程为客户服务");
                    break;
                case 3:
                    canGet=false;
                    tv_time.setText("我无法服务");
                    tv_notice.setText("多次没接单，会被取消直约师傅的资格");
                    break;
                case 4:
                    canGet=false;
                    tv_time.setText("订单已关闭");
                    tv_notice.setText("平台将会为你派更多的一口价(直约)订单，请留意");
                    break;
                case 5:
                    canGet=false;
                    tv_time.setText("订单已被其他师傅抢走~");
                    tv_notice.setText("您下次早点来哦~");
                    break;
            }
        }

        // The tick logic is repeated here so the display is correct at once instead of after the
        // next tick. Example: a countdown of 60 shows 59 now, and the timer then shows 58 after
        // about a second.
        countDown = demandModel.getCountdown();
        if (countDown >= 0) {
            countDown--;
            String dataDiff = DateUtils.changeTime2(countDown, "yyyy-MM-dd hh:mm:ss");
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("你的接单时间还剩：" + dataDiff);
            spannableStringBuilder1.setSpan(foregroundColorSpan_yellow, 9, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (canGet) {
                tv_time.setText(spannableStringBuilder1);
            }
            hasTimeout = false;
        } else {
            // Same expiry rule as the timer: anything but 4 or 5 becomes 4.
            if (demandModel.getStatus() != 4 && demandModel.getStatus() != 5) {
                this.demandModel.setStatus(4);
            }
            hasTimeout = true;
            countDown--;
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("已过期不可接单");
            if (canGet) {
                tv_time.setText(spannableStringBuilder1);
            }
        }
        // A new demand detail view is appended on each refresh; the container is not cleared
        // first.
        DemandEnrollDetailView demandEnrollDetailView = new DemandEnrollDetailView(taskDetailActivity, demandModel, mp);
        rv_demand_detail_container.addView(demandEnrollDetailView.getView());
        // Accepted orders (status 2) show any non-null number; other statuses show it only when it
        // is exactly 11 characters long, so shorter or masked values are left out.
        if (demandModel.getStatus() == 2) {
            if (demandModel.getMobile() != null && !"null".equals(demandModel.getMobile())) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
                // Offset 5 is the label length, so only the number takes the dark colour.
                spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_phone.setText(spannableStringBuilder1);
            }
        } else {
            if (demandModel.getMobile() != null && !"null".equals(demandModel.getMobile()) && demandModel.getMobile().length() == 11) {
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_phone.setText(spannableStringBuilder1);
            }
        }

        // Without a usable expect time the label is still shown, with nothing after it.
        if (demandModel.getExpectTime() != null && !"null".equals(demandModel.getExpectTime())) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("期望上门：" + demandModel.getExpectTime());
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_expecttime.setText(spannableStringBuilder1);
        } else {
            tv_expecttime.setText("期望上门：");
        }


        // Two or more addresses show the first two as start and end; exactly one shows the
        // single-address row. A null or empty list leaves visibilities as the layout or an earlier
        // refresh set them.
        List<CustomerModel> addresses=demandModel.getAddresses();
        if(addresses!=null&&addresses.size()>0){
            if(addresses.size()>1){
                tv_address.setVisibility(View.GONE);
                tv_address2.setVisibility(View.GONE);
                tv_address_start.setVisibility(View.VISIBLE);
                tv_address_start2.setVisibility(View.VISIBLE);
                tv_address_end.setVisibility(View.VISIBLE);
                tv_address_end2.setVisibility(View.VISIBLE);
                // String concatenation turns a null address into the text "null" rather than
                // failing.
                tv_address_start2.setText(""+addresses.get(0).getAddress());
                tv_address_end2.setText(""+addresses.get(1).getAddress());
            }else{
                tv_address.setVisibility(View.VISIBLE);
                tv_address2.setVisibility(View.VISIBLE);
                tv_address_start.setVisibility(View.GONE);
                tv_address_start2.setVisibility(View.GONE);
                tv_address_end.setVisibility(View.GONE);
                tv_address_end2.setVisibility(View.GONE);
                tv_address2.setText(""+addresses.get(0).getAddress());
            }
        }
        // Stationary distance is appended with "km"; a missing value clears the text.
        if (demandModel.getStationary() != null && !"null".equals(demandModel.getStationary())) {
            tv_distance_address2.setText(demandModel.getStationary()+"km");
        } else {
            tv_distance_address2.setText("");
        }
            // Only the coarse location permission is checked here; it only chooses which hint to
            // show when no realtime distance exists.
            boolean canLocation=true;
        // Below API 23 location permission is granted at install, so canLocation stays true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(taskDetailActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                canLocation=true;
            }else{
                canLocation=false;
            }
        }

        // With no realtime distance, the hint tells the user either to retry somewhere with better
        // reception or to grant location permission in settings.
        if (demandModel.getRealtime() != null && !"null".equals(demandModel.getRealtime()) ) {

            tv_distance_time2.setText(demandModel.getRealtime()+"km");
        } else {
            if(canLocation){
                tv_distance_time2.setText("暂无，请移步到空旷地区或稍后刷新");
            }else{
                tv_distance_time2.setText("设置中开启位置权限才可显示");
            }
        }

        // Cleared before rebuilding so that repeated refreshes do not stack process steps.
        rv_progress_container.removeAllViews();
        if(demandModel!=null){
            List<ProcessModel> processModelList=demandModel.getProcessModelList();
            if(processModelList!=null&&processModelList.size()>0){
                rv_progress.setVisibility(View.VISIBLE);
                // A single step is shown expanded; with several steps each starts collapsed and is
                // opened by tapping its header.
                boolean hide=true;
                if(processModelList.size()==1){
                    hide=false;
                }
                for(int i=0;i<processModelList.size();i++){
                    ProcessModel processModel=processModelList.get(i);
                    rv_progress_container.addView(makeCell(taskDetailActivity,processModel,hide));
                }
            }else{
                rv_progress.setVisibility(View.GONE);
            }
        }else{
            rv_progress.setVisibility(View.GONE);
        }
        // Rebuilds the help-article section from the same model.
        refreshMoreQuestion(demandModel);
        // The study entry appears only when at least one skill item exists, which is what makes
        // to_study's getSkillModel call non-null.
        if (demandModel.getSkillModel() != null && demandModel.getSkillModel().getCount() > 0) {
            rv_study.setVisibility(View.VISIBLE);
        } else {
            rv_study.setVisibility(View.GONE);
        }
        // Keeps the insurance dialog's introduction and protocol in step with the latest model.
        if(demandModel.getInsureModel() != null &&insureDialog != null){
            insureDialog.setData(demandModel.getInsureModel().getIntroduce(),demandModel.getInsureModel().getProtocol());
        }
    }

    /**
     * Builds one process step: icon, name, its image list, and a header that toggles the list.
     * getImgs must be non-null because its size is read without a check.
     */
    private View makeCell(BaseActivity baseActivity, ProcessModel processModel, boolean hide) {
        // Inflated against the container for correct layout params, but not attached; refreshView
        // adds it.
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.enroll_process_view, rv_progress_container, false);

        GlideImageView glideImage = cellVeiw.findViewById(R.id.glideImage);
        TextView tv_title = cellVeiw.findViewById(R.id.tv_title);
        ImageView iv_arrow = cellVeiw.findViewById(R.id.iv_arrow);
        RelativeLayout rv_show = cellVeiw.findViewById(R.id.rv_show);

        glideImage.setBackGround3(processModel.getIcon());
        tv_title.setText(processModel.getName());

        List<String> imgs = processModel.getImgs();

        LinearLayout lay_progress_container = cellVeiw.findViewById(R.id.lay_progress_container);
        // Cleared before filling so that the image list holds only this step's images.
        lay_progress_container.removeAllViews();
        if (imgs.size() > 0) {
            for (int j = 0; j < imgs.size(); j++) {
                lay_progress_container.addView(makeImgCell(taskDetailActivity, imgs.get(j), lay_progress_container));
            }
        }
        // Each arrow drawable is paired with one state: arrow_zk_lc with the collapsed list and
        // arrow_sq_lc with the expanded list; the click listener keeps that pairing.
        if (hide) {
            lay_progress_container.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
        } else {
            lay_progress_container.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
        }

        // Toggles on current visibility, so the state lives in the view and not in a field.
        rv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lay_progress_container.getVisibility() == View.VISIBLE) {
                    lay_progress_container.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
                } else {
                    lay_progress_container.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
                }

            }
        });
        return cellVeiw;
    }

    /**
     * Inflates one image row for a process step and loads the URL into it through the project's
     * image view.
     */
    private View makeImgCell(BaseActivity baseActivity, String url, LinearLayout parent) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.enroll_process_img_view, parent, false);

        GlideImageView glideImage_process_child = cellVeiw.findViewById(R.id.glideImage_process_child);
        glideImage_process_child.setBackGround3(url);
        return cellVeiw;
    }

    /**
     * Opens the reminder dialog; AntiShakeUtils drops rapid repeat taps on the same view.
     */
    @OnClick(R.id.v_remind)
    void to_remind(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        RemindDialog remindDialog = new RemindDialog(taskDetailActivity, R.style.dialog_advertice);
        remindDialog.show();
    }
    /**
     * Replaces the help section's content. When help is missing the container is hidden; when help
     * is present, visibility is not set back to visible here.
     */
    public void refreshMoreQuestion(DemandModel demandModel) {
        rv_more_question_container.removeAllViews();
        if (demandModel.getHelpModel() != null) {
            MoreQuestionView demandDetailView = new MoreQuestionView(taskDetailActivity, demandModel.getHelpModel().getArticleModelList());
            rv_more_question_container.addView(demandDetailView.getView());
        } else {
            rv_more_question_container.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the question category screen for the help model's category, which is converted with
     * Long.valueOf and so must be numeric.
     */
    @OnClick(R.id.rv_more_question_container)
    void to_more_question(View v){
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (demandModel.getHelpModel() != null) {
            Intent intent = new Intent(taskDetailActivity, QuestionCateloryActivity.class);
            intent.putExtra("id", Long.valueOf(demandModel.getHelpModel().getCategory()));
            taskDetailActivity.startActivity(intent);
        }
    }
    //跳转技能宝典界面
    @OnClick(R.id.rv_study)
    void to_study(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        Intent intent = new Intent(taskDetailActivity, SkillStudyActivity.class);
        intent.putExtra("label", demandModel.getSkillModel().getLabel());
        taskDetailActivity.startActivity(intent);
    }

    //无法服务
    @OnClick(R.id.tv_undo)
    void undo_order(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (!getCheckStatus()) {
            insureDialog.show();
            return;
        }
        // Status 4 explains that the order is closed, status 5 shows the order-changed dialog, and
        // every other status asks for confirmation before opening the refusal-reason screen with
        // the demand id.
        switch (demandModel.getStatus()) {

            case 4://已失效，不可接单|已关闭
                ToastDialog toastDialog = new ToastDialog(taskDetailActivity, R.style.dialog_advertice, "温馨提示", "该订单已关闭。您可以去看看其它订单。", "知道了");
                toastDialog.show();
                break;
            case 5:
                OderChangeDialog oderChangeDialog = new OderChangeDialog(taskDetailActivity, R.style.dialog_advertice);
                oderChangeDialog.show();
                return;
            default://正常
                RefuseQuoteDialog refuseQuoteDialog = new RefuseQuoteDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 1) {//去处理
                            Intent intent=new Intent(taskDetailActivity,RefuseResonActivity.class);
                            intent.putExtra("demand",demandModel.getDemand());
                            taskDetailActivity.startActivity(intent);
                        }
                    }
                });
                refuseQuoteDialog.show();
                break;


        }


    }

    //接单
    @OnClick(R.id.tv_todo)
    void to_do_order(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if(fromTuisong&&!canGet){
            Intent intent=new Intent(taskDetailActivity, MainActivity.class);
            taskDetailActivity.startActivity(intent);
            EventBusMessage eventBusMessage=new EventBusMessage();
            eventBusMessage.setType(32);
            EventBus.getDefault().post(eventBusMessage);
            return;
        }
        // Same insurance requirement as declining; it also guarantees getInsureModel is non-null
        // for the amount read in the dialog below.
        if (!getCheckStatus()) {
            insureDialog.show();
            return;
        }
        // Statuses 4 and 5 mirror undo_order; otherwise a quote dialog with the order amount and
        // insurance amount opens, and confirming it (popId 1) submits the acceptance through the
        // activity.
        switch (demandModel.getStatus()) {
            case 4://已失效，不可接单|已关闭
                ToastDialog toastDialog = new ToastDialog(taskDetailActivity, R.style.dialog_advertice, "温馨提示", "该订单已关闭。您可以去看看其它订单。", "知道了");
                toastDialog.show();
                break;
            case 5://被抢走提示
                OderChangeDialog oderChangeDialog = new OderChangeDialog(taskDetailActivity, R.style.dialog_advertice);
                oderChangeDialog.show();
                return;

            default://正常
                OneQuoteDialog oneQuoteDialog = new OneQuoteDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 1) {//去处理
                            taskDetailActivity.submit_enroll_demand(demandModel);
                        }
                    }
                }, demandModel.getAmount(), demandModel.getInsureModel().getAmount());
                oneQuoteDialog.show();
                if (demandModel.getInsureModel() != null) {
                    // Dialog text is set after show, with an empty third argument.
                    oneQuoteDialog.setData(demandModel.getInsureModel().getIntroduce(),demandModel.getInsureModel().getProtocol(),"");
                }
                break;

        }


    }

    //是否正常签约
    public boolean getCheckStatus() {

        if (demandModel != null && demandModel.getInsureModel() != null) {
            if (demandModel.getInsureModel().getStatus() == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    @OnClick(R.id.lay_back)
    void back() {
        taskDetailActivity.finish();
    }



    /**
     * Navigation entry point, guarded against repeated taps, that first checks location
     * permission.
     */
    @OnClick(R.id.tv_distance_time)
    void to_location(View v){
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        checkCanLocation();
    }


    /**
     * On API 23 and above, fine location is requested through PermissionHelper. Navigation still
     * proceeds when the failure reports AGREE, meaning it was granted before; any other failure
     * only shows a toast. Older APIs go straight to navigation.
     */
    public void checkCanLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION)
                    .checkPermission(taskDetailActivity, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            to_daohang();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {//同意过
                                to_daohang();
                            } else {
                                Toast.makeText(taskDetailActivity, "为了给您提供更好的导航体验，请给App开启定位权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            to_daohang();
        }
    }
    /**
     * Set by to_daohang each time it runs, so the map dialog reflects the apps installed at the
     * moment of the tap.
     */
    boolean hasBaidu,hasGaode,hasTencent;
    /**
     * Checks three map app packages. With none installed a notice is shown and nothing else
     * happens. The map dialog opens only when both of the user's own coordinates are non-zero;
     * otherwise the method ends silently.
     */
    public void to_daohang() {
        hasBaidu=GpsUtils.isAvilible(taskDetailActivity,"com.baidu.BaiduMap");
        hasGaode=GpsUtils.isAvilible(taskDetailActivity,"com.autonavi.minimap");
        hasTencent=GpsUtils.isAvilible(taskDetailActivity,"com.tencent.map");
        if(!hasBaidu&&!hasGaode&&!hasTencent){
            ToastDialog toastDialog=new ToastDialog(taskDetailActivity,R.style.dialog_advertice,"温馨提示","你的手机没有地图App，请先前往应用市场下载地图App。","知道了");
            toastDialog.show();
            return;
        }
       if(demandModel.getMasterLatitude()!=0&&demandModel.getMasterLongitude()!=0){
           MapsDialog mapsDialog=new MapsDialog(taskDetailActivity,R.style.dialog_advertice);
           mapsDialog.show();
           mapsDialog.set_info_start(demandModel.getMasterLatitude(),demandModel.getMasterLongitude(),demandModel.getMasterAdderss());
           // The first address, if any, is the destination.
           List<CustomerModel> addresses=demandModel.getAddresses();
           // A null or empty address list leaves the dialog without a destination.
           CustomerModel customerModel=(addresses!=null&&!addresses.isEmpty())?addresses.get(0):null;
           // Latitude and longitude arrive as strings, so null, empty and the literal "null" are
           // rejected before parsing; any other non-numeric text would make Double.parseDouble
           // throw NumberFormatException.
           if(customerModel!=null&&customerModel.getLatitude()!=null&&!"".equals(customerModel.getLatitude())&&!"null".equals(customerModel.getLatitude())&&customerModel.getLongitude()!=null&&!"".equals(customerModel.getLongitude())&&!"null".equals(customerModel.getLongitude())){
               mapsDialog.set_info_end(Double.parseDouble(customerModel.getLatitude()),Double.parseDouble(customerModel.getLongitude()),customerModel.getAddress());
           }

           // Passes the installed-app flags last, after the start and end points are set.
           mapsDialog.setData(hasBaidu,hasGaode,hasTencent);
       }
    }

}
