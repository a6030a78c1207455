/*
 * Presents one task's details inside TaskDetailActivity and runs its quote countdown and its
 * actions. The constructor inflates the layout, binds the annotated views and starts a one-second
 * Timer whose ticks are posted through a Handler to update tv_time. refreshView then copies a
 * DemandModel into the views and resets the countdown. The click handlers read the demandModel
 * field that refreshView stored, so refreshView has to run before any of them. Quote and refusal
 * flows reach the server through RequestManager, navigation opens a map chooser after a permission
 * check, and the owner must call the DestroyFuction from getDestroyFuction to stop the Timer.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.Manifest;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener3;
import com.prilalin.base.common.DestroyFuction;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.DeleteQuoteDialog;
import com.prilalin.myapplication.dialog.MapsDialog;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.RebackDialog;
import com.prilalin.myapplication.dialog.RebackInfoDialog;
import com.prilalin.myapplication.dialog.RemindDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.order.OrderParticipateActivity;
import com.prilalin.myapplication.moudle.order.OrderQuoteActivity;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.moudle.study.SkillStudyActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.DateUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.GpsUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain holder rather than a View subclass: callers add the result of getView() to their own
 * layout.
 */
public class TaskDetailView {
    private View view;
    /**
     * Set by casting the BaseActivity passed to the constructor, so construction throws
     * ClassCastException for any other activity type. Used as the context for dialogs, intents,
     * toasts and requests.
     */
    TaskDetailActivity taskDetailActivity;
    DemandModel demandModel;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.v_remind)
    View v_remind;
    @BindView(R.id.lay_remind)
    RelativeLayout lay_remind;
    @BindView(R.id.rv_study)
    RelativeLayout rv_study;
    @BindView(R.id.bt_to_quote)
    TextView bt_to_quote;
    @BindView(R.id.tv_undo)
    TextView tv_undo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_distance_address2)
    TextView tv_distance_address2;
    @BindView(R.id.tv_distance_time)
    TextView tv_distance_time;
    @BindView(R.id.tv_distance_time2)
    TextView tv_distance_time2;
    @BindView(R.id.tv_daohan)
    TextView tv_daohan;
    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_start2)
    TextView tv_address_start2;
    @BindView(R.id.tv_start_value)
    TextView tv_start_value;
    @BindView(R.id.tv_end_value)
    TextView tv_end_value;
    @BindView(R.id.tv_address_end)
    TextView tv_address_end;
    @BindView(R.id.tv_address_end2)
    TextView tv_address_end2;

    /**
     * Handed unchanged to each DemandDetailView built in refreshView; this class never plays it
     * itself.
     */
    MediaPlayer mp;

    PayQuoteNoticeDialog payQuoteNoticeDialog;

    /**
     * Remaining countdown, lowered by 1 on each one-second tick and reset by refreshView. The
     * posted tick runnables and refreshView both read and write it.
     */
    long countDown;
    /**
     * One span instance is shared by refreshView and every tick; each setSpan attaches it to a
     * newly built SpannableStringBuilder.
     */
    ForegroundColorSpan foregroundColorSpan;
    DeleteQuoteDialog deleteQuoteDialog;

    /**
     * handler is set to null by destroyFuction, and each tick checks for that null to stop posting
     * updates.
     */
    Handler handler;
    Timer timer;
    TimerTask timerTask;
    public View getView() {
        return view;
    }


    /**
     * Returned through getDestroyFuction; calling destoryFunction cancels the task and the Timer
     * and drops the Handler. Without that call the Timer thread keeps ticking every second.
     */
    DestroyFuction destroyFuction;

    public DestroyFuction getDestroyFuction() {
        return destroyFuction;
    }

    public TaskDetailView(BaseActivity baseActivity,MediaPlayer mp) {
        this.mp=mp;
        // Inflated with no parent, so the layout params have to be set by hand.
        view = baseActivity.getLayoutInflater().inflate(R.layout.task_detail_view, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Binding has to follow inflation; every @BindView field stays null until this call.
        ButterKnife.bind(this, view);
        taskDetailActivity = (TaskDetailActivity) baseActivity;
       foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA6400"));
        // Each reference is set to null after it is cancelled, so a second call does nothing.
        destroyFuction=new DestroyFuction() {
            @Override
            public void destoryFunction() {
                if (timerTask != null) {
                    timerTask.cancel();// 将原任务从队列中移除
                    timerTask=null;
                }
                if (timer != null) {
                    timer.cancel();//终止计时器
                    timer=null;
                }
                if (handler != null) {
                    handler =null;
                }
            }
        };

        // Created with no Looper argument, so it posts to the Looper of the thread running this
        // constructor; views are then touched only on that thread, never on the Timer thread.
        handler= new Handler();
        timer= new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // Copied to a local so that a destroyFuction call between the null check and post
                // cannot null it mid-use; once it is null the tick returns without posting.
                final Handler h = handler;
                if (h == null) {
                    return;
                }
                h.post(new Runnable() {
                    public void run() {
                        // Same display rule as refreshView: at zero or above, decrement and show
                        // the remaining time; below zero, show the expiry text. Trace: countDown 1
                        // shows a time for 0, the next tick shows a time for -1, and the tick
                        // after that shows the expiry text.
                        if (countDown >= 0) {
                            countDown = countDown - 1;

                            SpannableStringBuilder style = new SpannableStringBuilder();

                            style.append("剩余报价时间：" + DateUtils.changeTime2(countDown,"yyyy-MM-dd hh:mm:ss"));
                            // The prefix is seven characters (six plus a full-width colon), so
                            // offset 7 colours only the formatted time. SPAN_EXCLUSIVE_INCLUSIVE
                            // extends the span over text appended at its end.
                            style.setSpan(foregroundColorSpan, 7, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv_time.setText(style);
                        } else {
                            // countDown is still decremented after expiry, so it keeps falling
                            // below zero and later ticks stay on the expiry text.
                            countDown = countDown - 1;
                            tv_time.setText("已过期不可接单");
                        }

                    }
                });
            }
        };
        // The first run comes at delay 0, then one every 1000 ms, starting before refreshView has
        // set countDown. Until then countDown is 0, so the first tick shows a time for -1 and the
        // ticks after it show the expiry text.
        timer.schedule(timerTask,0,1000);

    }

    /**
     * Called for each new DemandModel and overwrites the field the click handlers read. Views set
     * only in some branches, such as tv_phone or the address views when the list is empty, keep
     * whatever an earlier call put there.
     */
    public void refreshView(DemandModel demandModel) {
        this.demandModel = demandModel;
        save_que.setText("反馈");
        title.setText(taskDetailActivity.getString(R.string.task_info));

        String remind = demandModel.getRemind();
        // The reminder row is hidden for null, an empty string or the literal text "null"; the
        // same three-way check is used for other server strings below.
        if (remind == null || "".equals(remind) || "null".equals(remind)) {
            lay_remind.setVisibility(View.GONE);
        } else {
            lay_remind.setVisibility(View.VISIBLE);
        }


        // The server value is lowered by one before it is displayed. A value of 60 first shows a
        // time for 59, and the next tick shows 58.
        countDown = demandModel.getCountdown();
        if (countDown >= 0) {
            countDown = countDown - 1;


            SpannableStringBuilder style = new SpannableStringBuilder();

            style.append("剩余报价时间：" + DateUtils.changeTime2(countDown,"yyyy-MM-dd hh:mm:ss"));
            style.setSpan(foregroundColorSpan, 7, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_time.setText(style);

        } else {
            countDown = countDown - 1;
            tv_time.setText("已过期不可接单");
        }




        // Replaces the label set at the top of the method and decides the final text. to_reback
        // makes the same check to choose its dialog.
        if (demandModel.getFeedbackModel() != null) {
            save_que.setText("我的反馈");
        } else {
            save_que.setText("反馈");
        }
        // Status 2 shows any mobile that is non-null and not "null"; other statuses also need
        // exactly 11 characters. When the condition fails, tv_phone keeps its previous text. The
        // label prefix is five characters, so offset 5 colours only the number.
        int status = demandModel.getStatus();
        if (status == 2) {
            if (demandModel.getMobile() != null && !"null".equals(demandModel.getMobile())) {
                SpannableStringBuilder style1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
                style1.setSpan(foregroundColorSpan1, 5, style1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_phone.setText(style1);
            }
        } else {
            if (demandModel.getMobile() != null && !"null".equals(demandModel.getMobile())&&demandModel.getMobile().length()==11) {
                SpannableStringBuilder style1 = new SpannableStringBuilder("联系电话：" + demandModel.getMobile());
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
                style1.setSpan(foregroundColorSpan1, 5, style1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_phone.setText(style1);
            }
        }
        // Two or more addresses use the start/end layout with entries 0 and 1, and later entries
        // are ignored. Exactly one address uses the single-customer layout. A null or empty list
        // changes none of these views.
        List<CustomerModel> addresses = demandModel.getAddresses();
        if (addresses != null && addresses.size() > 0) {

            if (addresses.size() > 1) {
                tv_name.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                tv_address2.setVisibility(View.GONE);

                tv_address_start.setVisibility(View.VISIBLE);
                tv_address_start2.setVisibility(View.VISIBLE);
                tv_address_end.setVisibility(View.VISIBLE);

                tv_start_value.setVisibility(View.VISIBLE);
                tv_end_value.setVisibility(View.VISIBLE);
                tv_address_end2.setVisibility(View.VISIBLE);
                tv_address_start2.setText("" + addresses.get(0).getAddress());
                tv_address_end2.setText("" + addresses.get(1).getAddress());
                // Gender "1" and "2" each choose a bracketed title suffix, and any other value
                // leaves it empty. The suffix is appended only when a name is present; otherwise a
                // placeholder replaces the whole text.
                String sex1 = "";
                if ("1".equals(addresses.get(0).getGender())) {
                    sex1 = "(先生)";
                }
                if ("2".equals(addresses.get(0).getGender())) {
                    sex1 = "(女士)";
                }
                String name = addresses.get(0).getName();
                if (name == null || "null".equals(name) || "".equals(name)) {
                    tv_start_value.setText("该客户未填写姓名");
                }else {
                    tv_start_value.setText("" + name+ sex1);
                }
                String sex2 = "";
                if ("1".equals(addresses.get(1).getGender())) {
                    sex2 = "(先生)";
                }
                if ("2".equals(addresses.get(1).getGender())) {
                    sex2 = "(女士)";
                }
                String name2 = addresses.get(1).getName();
                if (name2 == null || "null".equals(name2) || "".equals(name2)) {
                    tv_end_value.setText("该客户未填写姓名");
                }else{
                    tv_end_value.setText("" + name2 + sex2);
                }


            } else {
                // Single address: show the name row and hide every start/end view. The name label
                // prefix is five characters, so offset 5 colours either the name or the
                // placeholder.
                tv_name.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.VISIBLE);
                tv_address2.setVisibility(View.VISIBLE);

                tv_address_start.setVisibility(View.GONE);
                tv_address_start2.setVisibility(View.GONE);
                tv_start_value.setVisibility(View.GONE);
                tv_end_value.setVisibility(View.GONE);


                tv_address_end.setVisibility(View.GONE);
                tv_address_end2.setVisibility(View.GONE);

                tv_address2.setText("" + addresses.get(0).getAddress());

                String sex = "";
                if ("1".equals(addresses.get(0).getGender())) {
                    sex = "(先生)";
                }
                if ("2".equals(addresses.get(0).getGender())) {
                    sex = "(女士)";
                }

                String name = addresses.get(0).getName();
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
                if (name == null || "null".equals(name) || "".equals(name)) {
                    SpannableStringBuilder style = new SpannableStringBuilder("客户姓名：" + "该客户未填写");
                    style.setSpan(foregroundColorSpan1, 5, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_name.setText(style);
                }else {
                    SpannableStringBuilder style = new SpannableStringBuilder("客户姓名：" + name + sex);
                    style.setSpan(foregroundColorSpan1, 5, style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_name.setText(style);
                }

            }
        }
        // Both distance values are server strings shown with a "km" suffix; a missing stationary
        // value clears its field.
        if (demandModel.getStationary() == null || "null".equals(demandModel.getStationary())) {
            tv_distance_address2.setText("");
        }else{
            tv_distance_address2.setText(demandModel.getStationary()+"km");
        }



        // This only chooses the placeholder text when realtime is missing. No permission is
        // requested here; checkCanLocation does that.
        boolean canLocation=true;
        // Below API 23 location permission is granted at install, so canLocation stays true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(taskDetailActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                canLocation=true;

            } else {
                //没有定位权限
                canLocation=false;
            }
        }
        // When realtime is missing, the hint shown depends on whether coarse location was granted
        // just above.
        if (demandModel.getRealtime() == null || "null".equals(demandModel.getRealtime())) {


            if(canLocation){
                tv_distance_time2.setText("暂无，请移步到空旷地区或稍后刷新");
            }else{
                tv_distance_time2.setText("设置中开启位置权限才可显示");
            }


        }else{
            tv_distance_time2.setText(demandModel.getRealtime()+"km");
        }



        demandModel.getDemandQuestionModelList();
        // The nested view gets the same activity, model and MediaPlayer as this one.
        DemandDetailView demandDetailView = new DemandDetailView(taskDetailActivity, demandModel,mp);
        // A new DemandDetailView is added on every refreshView call. The container is cleared
        // first, so only the latest one is shown.
        rv_demand_detail_container.removeAllViews();
        rv_demand_detail_container.addView(demandDetailView.getView());
        demandDetailView.setSubject(demandModel.getSubject());
        refreshMoreQuestion(demandModel);
        // rv_study is visible only with a non-null skill model whose count is above zero, which is
        // what lets to_study call getSkillModel without a null check.
        if (demandModel.getSkillModel()!= null&&demandModel.getSkillModel().getCount()>0) {
            rv_study.setVisibility(View.VISIBLE);
        } else {
            rv_study.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container first so repeated refreshes do not stack views. When help data is
     * missing the container is hidden, and a later non-null refresh sets it back to VISIBLE.
     */
    public void refreshMoreQuestion(DemandModel demandModel) {
        rv_more_question_container.removeAllViews();
        if (demandModel.getHelpModel() != null) {
            MoreQuestionView moreQuestionView = new MoreQuestionView(taskDetailActivity, demandModel.getHelpModel().getArticleModelList());
            rv_more_question_container.addView(moreQuestionView.getView());
            rv_more_question_container.setVisibility(View.VISIBLE);
        } else {
            rv_more_question_container.setVisibility(View.GONE);

        }


    }





    /**
     * Each click handler first passes the view to AntiShakeUtils.isInvalidClick and does nothing
     * when it returns true.
     */
    @OnClick({R.id.lay_remind})
    void to_remind(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            RemindDialog remindDialog = new RemindDialog(taskDetailActivity, R.style.dialog_advertice);
            remindDialog.show();
        }
    }

    @OnClick({R.id.lay_back})
    void to_reback(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Existing feedback is shown read-only. Otherwise RebackDialog collects two values,
            // which are forwarded with the model's realtime to the activity's submit_reback.
            if (demandModel.getFeedbackModel() != null) {
                RebackInfoDialog rebackInfoDialog = new RebackInfoDialog(taskDetailActivity, R.style.dialog_advertice);
                rebackInfoDialog.show();
                rebackInfoDialog.setData(demandModel.getFeedbackModel().getReason(),demandModel.getFeedbackModel().getRemark());
            } else {
                RebackDialog rebackDialog = new RebackDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener3() {
                    @Override
                    public void onClick(int popId,String value1,String value2) {
                        taskDetailActivity.submit_reback(value1,value2,demandModel.getRealtime());
                    }
                });
                rebackDialog.show();
            }
        }
    }

    @OnClick({R.id.rv_more_question_container})
    void to_more_question(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Mirrors refreshMoreQuestion: without help data the container is hidden and nothing
            // is launched.
            if (demandModel.getHelpModel() != null) {
                Intent intent = new Intent(taskDetailActivity, QuestionCateloryActivity.class);
                intent.putExtra("id", Long.valueOf(demandModel.getHelpModel().getCategory()));
                taskDetailActivity.startActivity(intent);
            }
        }
    }

    @OnClick({R.id.rv_study})
    void to_study(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            Intent intent = new Intent(taskDetailActivity, SkillStudyActivity.class);
            intent.putExtra("label", demandModel.getSkillModel().getLabel());
            taskDetailActivity.startActivity(intent);
        }
    }

    boolean hasrefuse;
    /**
     * Sends state 1 as soon as the dialog opens. The dialog then sends state 3 for popId 1 or
     * state 2 for any other popId, and only state 3 closes the activity in sendQuoteState.
     */
    @OnClick({R.id.tv_undo})
    void refuseQuote(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            sendQuoteState(1);
            if(deleteQuoteDialog!=null) {
                deleteQuoteDialog=null;
            }
            deleteQuoteDialog =new DeleteQuoteDialog(taskDetailActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId,int id) {

                    if(popId==1){
                        sendQuoteState(3);
                    }else{
                        sendQuoteState(2);
                    }

                }
            });
            deleteQuoteDialog.show();
        }

    }
    @OnClick({R.id.bt_to_quote})
    void toQuote(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Fetches a count with no parameters. On a 200 code, data of 5 or more passes
            // show=true: data 7 gives true and data 3 gives false. Any other code shows the
            // server's message.
            String URL = "bidding/getTenders";
            RequestManager.getInstance(taskDetailActivity).requestAsyn(URL,
                    0, null, new RequestManager.ReqCallBack<Object>() {
                        @Override
                        public void onReqSuccess(Object result) {

                            try {
                                JSONObject jsonObject=new JSONObject(result.toString());
                                if (jsonObject.optInt("code") == 200) {
                                    int data = jsonObject.optInt("data");
                                    if (data >= 5) {
                                        showDialog(true, data);
                                    } else {
                                        showDialog(false, data);
                                    }
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onReqFailed(String errorMsg) {
                        }
                    });
        }
    }

    /**
     * With show true and the "no_show_quote_dialog" preference set, the notice is skipped and the
     * next screen opens at once with both extras. Otherwise a PayQuoteNoticeDialog opens: trade 1
     * uses mode 4 and OrderQuoteActivity, and any other trade uses mode 3 and
     * OrderParticipateActivity. The dialog path starts the activity only for popId 1 and passes no
     * "count" extra.
     */
    public void showDialog(boolean show, int count) {

        if(show){
            boolean hide = UserSharePreference.getInstance().getBoolean("no_show_quote_dialog", false);
            if(hide){
                // Both branches log the same event before starting the activity; only the target
                // class differs.
                if(demandModel.getTrade()==1){
                    EventSendUtil.onEvent(taskDetailActivity,"J0014");
                    Intent intent=new Intent(taskDetailActivity,OrderQuoteActivity.class);
                    intent.putExtra("demandModel",demandModel);
                    intent.putExtra("count",count);
                    taskDetailActivity.startActivity(intent);
                }else{
                    EventSendUtil.onEvent(taskDetailActivity,"J0014");
                    Intent intent=new Intent(taskDetailActivity,OrderParticipateActivity.class);
                    intent.putExtra("demandModel",demandModel);
                    intent.putExtra("count",count);
                    taskDetailActivity.startActivity(intent);
                }
            }else{
                if(payQuoteNoticeDialog!=null) {
                    payQuoteNoticeDialog=null;
                }
                if(demandModel.getTrade()==1){
                    payQuoteNoticeDialog=new PayQuoteNoticeDialog(taskDetailActivity, R.style.dialog_advertice,4, new ButtonListener() {
                        @Override
                        public void onClick(int popId,int id) {

                            if(popId==1){
                                EventSendUtil.onEvent(taskDetailActivity,"J0014");
                                Intent intent=new Intent(taskDetailActivity,OrderQuoteActivity.class);
                                intent.putExtra("demandModel",demandModel);
                                taskDetailActivity.startActivity(intent);
                            }

                        }
                    });
                    payQuoteNoticeDialog.show();
                    // showCheck is called after show, and only on the show=true path.
                    if(show) {
                        payQuoteNoticeDialog.showCheck();
                    }
                }else{
                    payQuoteNoticeDialog=new PayQuoteNoticeDialog(taskDetailActivity, R.style.dialog_advertice,3, new ButtonListener() {
                        @Override
                        public void onClick(int popId,int id) {

                            if(popId==1){
                                EventSendUtil.onEvent(taskDetailActivity,"J0014");
                                Intent intent=new Intent(taskDetailActivity,OrderParticipateActivity.class);
                                intent.putExtra("demandModel",demandModel);
                                taskDetailActivity.startActivity(intent);
                            }

                        }
                    });
                    payQuoteNoticeDialog.show();
                    if(show) {
                        payQuoteNoticeDialog.showCheck();
                    }
                }
            }
        }else{

            // The show=false branch always shows the notice and never consults the stored
            // preference.
            if(payQuoteNoticeDialog!=null) {
                payQuoteNoticeDialog=null;
            }
            if(demandModel.getTrade()==1){
                payQuoteNoticeDialog=new PayQuoteNoticeDialog(taskDetailActivity, R.style.dialog_advertice,4, new ButtonListener() {
                    @Override
                    public void onClick(int popId,int id) {

                        if(popId==1){
                            EventSendUtil.onEvent(taskDetailActivity,"J0014");
                            Intent intent=new Intent(taskDetailActivity,OrderQuoteActivity.class);
                            intent.putExtra("demandModel",demandModel);
                            taskDetailActivity.startActivity(intent);
                        }

                    }
                });
                payQuoteNoticeDialog.show();
                if(show) {
                    payQuoteNoticeDialog.showCheck();
                }
            }else{
                payQuoteNoticeDialog=new PayQuoteNoticeDialog(taskDetailActivity, R.style.dialog_advertice,3, new ButtonListener() {
                    @Override
                    public void onClick(int popId,int id) {

                        if(popId==1){
                            EventSendUtil.onEvent(taskDetailActivity,"J0014");
                            Intent intent=new Intent(taskDetailActivity,OrderParticipateActivity.class);
                            intent.putExtra("demandModel",demandModel);
                            taskDetailActivity.startActivity(intent);
                        }

                    }
                });
                payQuoteNoticeDialog.show();
                if(show) {
                    payQuoteNoticeDialog.showCheck();
                }
            }
        }




    }



    /**
     * lay_back_middle closes the activity without the anti-shake check used elsewhere.
     */
    @OnClick({R.id.lay_back_middle})
    void back() {
        taskDetailActivity.finish();
    }


    /**
     * Reports a state for the current demand id; the callback captures the state parameter. On a
     * 200 code only state 3 shows a toast and finishes the activity, while states 1 and 2 complete
     * with no visible change. A non-200 response shows the server's message, and unparsable JSON
     * is only logged.
     */
    public void sendQuoteState(int state) {

        final HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("demand",demandModel.getDemand());
        hashMap.put("state", state);

        // Uses request type 1 with the map, where toQuote uses type 0 with no parameters.
        String URL = "/master/noquote";
        RequestManager.getInstance(taskDetailActivity).requestAsyn(URL,
                1, hashMap, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject=new JSONObject(result.toString());
                            if (jsonObject.optInt("code") == 200) {

                                if(state==3){
                                    Toast.makeText(taskDetailActivity,"操作成功!",Toast.LENGTH_SHORT).show();

                                    taskDetailActivity.finish();
                                }
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(taskDetailActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });
    }

    @OnClick(R.id.tv_daohan)
    void to_location(View v){
        if (!AntiShakeUtils.isInvalidClick(v)) {
            checkCanLocation();
        }
    }

    /**
     * On API 23 and up, asks PermissionHelper for fine location and navigates on success or when
     * the failure result is AGREE; any other failure shows a toast. Below API 23 it navigates at
     * once.
     */
    public void checkCanLocation() {

        //手机定位权限申请（先判断一下当前系统版本是不是大于等于6.0，如果是获取一下是否获得定位权限）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION)
                    .checkPermission(taskDetailActivity, true,
                            new PermissionHelper.OnPermissionListener() {
                                @Override
                                public void onObtainPermissionSuccess() {
                                    //获得定位权限成功
                                    to_daohang();
                                }

                                @Override
                                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {

                                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                        to_daohang();
                                    } else {
                                        Toast.makeText( taskDetailActivity, "为了给您提供更好的导航体验，请给App开启定位权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
        } else {
            //6.0 以下的一些处理
            to_daohang();

        }
    }
    boolean hasBaidu;
    boolean hasGaode;
    boolean hasTencent;
    /**
     * Checks three map apps by package name and stores the results in fields that are later passed
     * to MapsDialog.setData.
     */
    public void to_daohang() {
        hasBaidu = GpsUtils.isAvilible(taskDetailActivity, "com.baidu.BaiduMap");
        hasGaode = GpsUtils.isAvilible(taskDetailActivity, "com.autonavi.minimap");
        hasTencent = GpsUtils.isAvilible(taskDetailActivity, "com.tencent.map");

        // With none of the three installed, only an informational dialog appears.
        if (!hasBaidu&&!hasGaode&&!hasTencent) {
            ToastDialog toastDialog=new ToastDialog(taskDetailActivity, R.style.dialog_advertice, "温馨提示", "你的手机没有地图App，请先前往应用市场下载地图App。", "知道了");
            toastDialog.show();
        } else {
            // A master latitude or longitude of exactly 0 is treated as unknown, and the click
            // then has no visible effect.
            if(demandModel.getMasterLatitude()==0||demandModel.getMasterLongitude()==0){
            }else {
                // The dialog is shown before its start point, end point and app flags are filled
                // in.
                MapsDialog mapsDialog = new MapsDialog(taskDetailActivity, R.style.dialog_advertice);
                mapsDialog.show();

                mapsDialog.set_info_start(demandModel.getMasterLatitude(), demandModel.getMasterLongitude(), demandModel.getMasterAdderss());
                // The route end is always the first address. An empty or null address list leaves
                // the end unset.
                List<CustomerModel> addresses = demandModel.getAddresses();
                CustomerModel customerModel = (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
                // Customer coordinates are strings. Missing or non-numeric values leave the end
                // unset.
                if(customerModel==null||customerModel.getLatitude()==null||"".equals(customerModel.getLatitude())||"null".equals(customerModel.getLatitude())||
                        customerModel.getLongitude()==null||"".equals(customerModel.getLongitude())||"null".equals(customerModel.getLongitude()) ){
                }else {
                    try {
                        mapsDialog.set_info_end(Double.parseDouble(customerModel.getLatitude()), Double.parseDouble(customerModel.getLongitude()), customerModel.getAddress());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The flags decide which apps the dialog can offer; they are set after both route
                // points.
                mapsDialog.setData(hasBaidu, hasGaode, hasTencent);
            }
        }




    }

}
