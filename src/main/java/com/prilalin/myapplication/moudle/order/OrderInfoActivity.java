/*
 * Shows the detail screen for one order: it reads an order id from the launching intent, asks
 * OrderInfoPresenter for that order, and redraws the page from an OrderDetailModel passed to the
 * public refreshView. refreshView sets the status header, award badge, timeline, visit window,
 * evaluation, refund notice, enrollment process list, help articles and the bottom action buttons,
 * each shown or hidden according to the order status, trade type and refund state. onCreateTwo
 * binds the views, registers with EventBus and creates the presenter and a MediaPlayer shared with
 * OrderStatusView, so it must run before onResume or any event needs them. The order is fetched
 * again on every onResume and on EventBus messages of types 26, 39 and 49, and onDestroy undoes
 * the registration and frees the player.
 */
package com.prilalin.myapplication.moudle.order;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.RemindDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.EvaluationModel;
import com.prilalin.myapplication.model.OrderDetailModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.model.TimeLinesModel;
import com.prilalin.myapplication.moudle.order.present.OrderInfoPresenter;
import com.prilalin.myapplication.moudle.order.view.EnrollStatusView;
import com.prilalin.myapplication.moudle.order.view.MoreQuestionView;
import com.prilalin.myapplication.moudle.order.view.OrderStatusView;
import com.prilalin.myapplication.moudle.order.view.StatusProgressView;
import com.prilalin.myapplication.moudle.order.view.UserEvaluateView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.OrderUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Setup happens in onCreateTwo rather than onCreate, which only calls the superclass.
 */
public class OrderInfoActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_detail)
    TextView tv_status_detail;
    @BindView(R.id.rv_status)
    RelativeLayout rv_status;
    /**
     * Not bound by ButterKnife; replaced with a new instance and put into rv_status on each
     * refresh of a trade-3 order.
     */
    EnrollStatusView enrollStatusView;
    @BindView(R.id.rv_status_progress)
    RelativeLayout rv_status_progress;
    @BindView(R.id.rv_visit)
    RelativeLayout rv_visit;
    @BindView(R.id.tv_visit)
    TextView tv_visit;
    @BindView(R.id.rv_evaluate)
    RelativeLayout rv_evaluate;
    @BindView(R.id.rv_withdraw)
    RelativeLayout rv_withdraw;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.rv_last_appoint)
    RelativeLayout rv_last_appoint;
    /**
     * Shows the reservation reason, and only for status 2 orders whose reason is neither empty nor
     * the text "null".
     */
    @BindView(R.id.tv_result22_value)
    TextView tv_result22_value;
    @BindView(R.id.rv_progress)
    LinearLayout rv_progress;
    @BindView(R.id.rv_progress_container)
    LinearLayout rv_progress_container;
    @BindView(R.id.rv_promise)
    RelativeLayout rv_promise;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.rv_notice)
    RelativeLayout rv_notice;
    @BindView(R.id.adjust)
    View adjust;
    @BindView(R.id.adjust2)
    View adjust2;
    /**
     * bt_function1 is used with rv_button shown, while bt_function2 and bt_function3 are used with
     * rv_button2 shown; each showButton branch that sets these rows shows one and hides the other.
     */
    @BindView(R.id.bt_function1)
    Button bt_function1;
    @BindView(R.id.bt_function2)
    Button bt_function2;
    @BindView(R.id.bt_function3)
    Button bt_function3;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.v_remind)
    View v_remind;
    @BindView(R.id.rv_button)
    RelativeLayout rv_button;
    @BindView(R.id.rv_button2)
    RelativeLayout rv_button2;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_remind)
    RelativeLayout lay_remind;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.tv_appoint_notice)
    TextView tv_appoint_notice;

    /**
     * Created in initData, handed to every new OrderStatusView, and null again after onDestroy.
     */
    MediaPlayer mp;

    /**
     * Stays -1 when the intent has no "order" extra, and onResume and onEvent then skip fetching.
     */
    int order = -1;
    /**
     * Holds the activity id of an award order once refreshView has seen one; the badge click does
     * nothing while it is -1.
     */
    int aniversityId=-1;

    OrderInfoPresenter orderInfoPresenter;
    /**
     * The model from the latest refreshView; the lay_promise, lay_more_question and lay_cash_back
     * clicks read it, so they rely on a refresh having happened.
     */
    OrderDetailModel orderDetailModel;

    OrderStatusView orderStatusView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets the layout before ButterKnife.bind so the bound views exist, registers for events,
     * reads the order id, shows the pending-appointment label until data arrives, and creates the
     * presenter and player in initData.
     */
    @Override
    public void onCreateTwo(){
        setContentView(R.layout.order_info_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        order=getIntent().getIntExtra("order",-1);
        initView(2);//默认为待预约
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is shared with OrderStatusView. It is only stopped if it is actually playing
        // when the screen leaves view, and reset so that a later tap loads it again.
        if(mp!=null&&mp.isPlaying()){
            mp.stop();
            mp.reset();
        }

    }

    /**
     * Unregisters from EventBus to match the registration in onCreateTwo, then releases the player
     * and clears the field so later code sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mp!=null){
            mp.release();
            mp=null;
        }
    }

    /**
     * Nothing is fetched in onCreateTwo, so this is where the first request is made, and each
     * return to the screen requests the order again so the page reflects changes made while away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(order!=-1){
            orderInfoPresenter.get_order_info(order);
        }
    }

    /**
     * Resets the parts only some statuses show (save_que, adjust2, rv_notice, tv_appoint_notice)
     * and then sets the status label; 7 and 8 share one label, and an unlisted status keeps
     * whatever label was set before. For status 3 the label may be replaced again later by
     * showButton.
     */
    private void initView(int type){
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.order_info));
        adjust2.setVisibility(View.GONE);
        rv_notice.setVisibility(View.GONE);
        tv_appoint_notice.setVisibility(View.GONE);
        switch (type){
            case 2://待预约
                tv_status.setText("待预约");
                tv_appoint_notice.setVisibility(View.VISIBLE);
                break;
            case 3://待签到检测
                tv_status.setText("待上门签到及检测");
                break;
            case 4://待收款
                tv_status.setText("待收款");
                break;
            case 6://待完工
                tv_status.setText("待完工");
                break;
            case 7://完结
            case 8:
                tv_status.setText("交易成功");
                break;
            case 9://关闭
                tv_status.setText("订单已关闭");
                break;
            default:

                break;
        }
    }

    /**
     * Stores the model, then rebuilds every section in a fixed order; showButton runs last so its
     * status-3 label change wins over the one set by initView. The header, timeline and buttons
     * are rebuilt on every call, and the sections that may be absent are hidden when their data is
     * missing.
     */
    public void refreshView(OrderDetailModel orderDetailModel){
        OrderNewModel orderNewModel = orderDetailModel.getOrderNewModel();
        this.orderDetailModel=orderDetailModel;
        int status = orderNewModel.getStatus();
        initView(status);
        // The badge appears only for award orders in statuses 2, 3, 4, 6, 7 or 8; 4, 6, 7 and 8
        // share one image, and any other status hides it even for an award order.
        if(orderNewModel.isAward()){
            aniversityId = orderNewModel.getActivityId();
            fab.setVisibility(View.VISIBLE);
            if(status==2){//待预约
                fab.setImageResource(R.drawable.yyyj_img);
            }else if(status==3){//待上门
                fab.setImageResource(R.drawable.qdyj_img);
            }else if(status==4){//待收款
                fab.setImageResource(R.drawable.hpyj_img);
            }else if(status==6){//待完工
                fab.setImageResource(R.drawable.hpyj_img);
            }else if(status==7||status==8){//完结
                fab.setImageResource(R.drawable.hpyj_img);
            }else{
                fab.setVisibility(View.GONE);
            }
        }else{
            fab.setVisibility(View.GONE);
        }
        // Hidden first so a refresh can take it away again; it is shown only for statuses 2 and 3
        // when the remind text is neither null, empty nor the literal string "null".
        lay_remind.setVisibility(View.GONE);
        if(status==2||status==3){
            String remind = orderDetailModel.getRemind();
            if(remind!=null&&!"".equals(remind)&&!"null".equals(remind)){
                lay_remind.setVisibility(View.VISIBLE);
            }
        }

        // Status 9 clears the detail line; every other status shows the tips value converted to
        // text.
        if(status==9){
            tv_status_detail.setText("");
        }else{
            tv_status_detail.setText(""+orderNewModel.getTips());
        }

        // The timeline is rebuilt for every status, not just for some.
        addStatusProgressView(orderDetailModel.getTimeLinesModel());
        if(status==3){
            rv_visit.setVisibility(View.VISIBLE);
            // The window appears only for status 3 when both start and end are present; the full
            // start is followed by " - " and then only the piece of the end after its first space,
            // so an end of the form "day time" adds only "time".
            if(orderNewModel.getReserveStime()==null||"null".equals(orderNewModel.getReserveStime())||"".equals(orderNewModel.getReserveStime())
               ||orderNewModel.getReserveEtime()==null||"null".equals(orderNewModel.getReserveEtime())||"".equals(orderNewModel.getReserveEtime())){
                tv_visit.setText("");
            }else{
                tv_visit.setText(orderNewModel.getReserveStime()+" - "+orderNewModel.getReserveEtime().split(" ")[1]);
            }
        }else{
            rv_visit.setVisibility(View.GONE);
        }
        // The evaluation section exists only when the model carries one, and its contents are
        // rebuilt each time.
        EvaluationModel evaluation = orderDetailModel.getEvaluation();
        if(evaluation!=null){
            rv_evaluate.setVisibility(View.VISIBLE);
            addUserEvaluateView(evaluation);
        }else{
            rv_evaluate.setVisibility(View.GONE);
        }

        showRefund(orderDetailModel);

        // The earlier reservation reason matters only for status 2 and is hidden for every other
        // status.
        if(status==2){
            String reason = orderNewModel.getReserveReason();
            if(reason==null||"null".equals(reason)||"".equals(reason)){
                rv_last_appoint.setVisibility(View.GONE);
            }else{
                rv_last_appoint.setVisibility(View.VISIBLE);
                tv_result22_value.setText(reason);
            }
        }else{
            rv_last_appoint.setVisibility(View.GONE);
        }

        // Trade 3 orders get the enrollment view; every other trade gets the order status view,
        // which also receives the shared player.
        if(orderNewModel.getTrade()==3){
            addEnrollStatusView(orderDetailModel);
        }else{
            addStatusView(orderDetailModel,status);
        }

        // Trade 3 orders list their process steps, and the container is emptied first so repeated
        // refreshes do not stack cells. A single step starts expanded (hide false), while several
        // start collapsed; for example three steps give three collapsed cells that each open on
        // tap.
        if(orderNewModel.getTrade()==3){
            rv_progress_container.removeAllViews();
            if(orderDetailModel.getCombineModel().getRequireModel()!=null){
                List<ProcessModel> processModelList = orderDetailModel.getCombineModel().getRequireModel().getProcessModelList();
                if(processModelList!=null&&processModelList.size()>0){
                    rv_progress.setVisibility(View.VISIBLE);
                }else{
                    rv_progress.setVisibility(View.GONE);
                }
                boolean hide=true;
                if(processModelList!=null&&processModelList.size()>0){
                    if(processModelList.size()==1){
                        hide=false;
                    }
                    for(int i=0;i<processModelList.size();i++){
                        ProcessModel processModel = processModelList.get(i);
                        rv_progress_container.addView(makeCell(this,processModel,hide));
                    }
                }
            }else{
                rv_progress.setVisibility(View.GONE);
            }
        }else{
            rv_progress.setVisibility(View.GONE);
        }

        // The promise section is always hidden by this method.
        rv_promise.setVisibility(View.GONE);
        refreshMoreQuestion(orderDetailModel);
        showButton(status,orderDetailModel,orderNewModel.getTrade());
    }

    /**
     * Builds one process step: icon, name and a row per image URL, with the arrow drawable showing
     * whether the image rows are open. The cell is inflated against rv_progress_container for
     * layout parameters but not attached, so the caller adds it; tapping rv_show flips the image
     * rows between visible and gone and swaps the arrow to match.
     */
    private View makeCell(BaseActivity baseActivity, ProcessModel processModel, boolean hide){
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.enroll_process_view, rv_progress_container, false);
        GlideImageView glideImage = (GlideImageView) cellVeiw.findViewById(R.id.glideImage);
        TextView tv_title = (TextView) cellVeiw.findViewById(R.id.tv_title);
        ImageView iv_arrow=(ImageView)cellVeiw.findViewById(R.id.iv_arrow);
        RelativeLayout rv_show=(RelativeLayout)cellVeiw.findViewById(R.id.rv_show);
        glideImage.setBackGround3(processModel.getIcon());
        tv_title.setText(processModel.getName());
        List<String> imgs = processModel.getImgs();
        LinearLayout lay_progress_container = (LinearLayout) cellVeiw.findViewById(R.id.lay_progress_container);
        lay_progress_container.removeAllViews();
        // An empty image list adds no rows, yet the header still toggles the empty container.
        if(imgs.size()>0){
            for(int i=0;i<imgs.size();i++){
                lay_progress_container.addView(makeImgCell(this,imgs.get(i),lay_progress_container));
            }
        }
        if(hide){
            lay_progress_container.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
        }else{
            lay_progress_container.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
        }
        rv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lay_progress_container.getVisibility()==View.VISIBLE){
                    lay_progress_container.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
                }else{
                    lay_progress_container.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
                }
            }
        });

        return cellVeiw;
    }

    /**
     * Inflates one image row with the parent only for layout parameters, leaving the caller to
     * attach it, and loads the URL into it.
     */
    private View makeImgCell(BaseActivity baseActivity,String url,LinearLayout parent){
        View cellVeiw=LayoutInflater.from(baseActivity).inflate(R.layout.enroll_process_img_view, parent, false);
        GlideImageView glideImage_process_child = (GlideImageView) cellVeiw.findViewById(R.id.glideImage_process_child);
        glideImage_process_child.setBackGround3(url);
        return cellVeiw;
    }
    /**
     * Picks the bottom buttons for the order status. For statuses 2, 3, 4 and 6 the refund state
     * is first turned into a function code, which is stored on the model with setFunctionStatus,
     * and the click listener reads it back from the model when tapped. With no refund model the
     * code stays 1, as it also does for any refund status the inner switch does not list.
     */
    private void showButton(int status,OrderDetailModel orderDetailModel,int trade){
        switch (status){
            case 2://待预约
                rv_button.setVisibility(View.VISIBLE);
                rv_button2.setVisibility(View.GONE);
                // Refund status 1 gives code 2 and 4 or 5 give code 3; 0, 3 and 7 keep code 1.
                // Refund status 2 gives code 4 when the refund type is 1 or the order is closed,
                // else 1; refund status 6 also gives 4 when the arbitrated amount equals the paid
                // amount.
                int status2=1;//1.预约客户，2.处理退款，3回复客户4.查看退款
                if(orderDetailModel.getRefundModel()!=null){
                    switch (orderDetailModel.getRefundModel().getRefundStatus()){
                        case 0:
                            status2=1;
                            break;
                        case 1:
                            status2=2;
                            break;
                        case 2:
                            if(orderDetailModel.getRefundModel().getRefundType()==1){
                                status2=4;
                            }else{
                                if(orderDetailModel.getRefundModel().getClose()==1){//已关单
                                    status2=4;
                                }else{
                                    status2=1;
                                }
                            }
                            break;
                        case 3:
                            status2=1;
                            break;
                        case 4:
                            status2=3;
                            break;
                        case 5:
                            status2=3;
                            break;
                        case 6:
                            if(orderDetailModel.getRefundModel().getRefundType()==1){
                                status2=4;
                            }else{
                                if(orderDetailModel.getRefundModel().getClose()==1){//已关单
                                    status2=4;
                                }else{
                                    if(orderDetailModel.getRefundModel().getArbitAmount().equals(orderDetailModel.getRefundModel().getPaidAmount())){//裁决金额等于支付金额
                                        status2=4;
                                    }else{
                                        status2=1;
                                    }
                                }
                            }
                            break;
                        case 7:
                            status2=1;
                            break;
                    }
                }
                switch (status2){
                    case 1:
                        bt_function1.setText("预约客户");
                        break;
                    case 2:
                        bt_function1.setText("处理退款");
                        break;
                    case 3:
                        bt_function1.setText("回复客户");
                        break;
                    case 4:
                        bt_function1.setText("查看退款");
                        break;
                }
                // Stored so the listener below takes its branch from the model at tap time.
                orderDetailModel.setFunctionStatus(status2);
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (orderDetailModel.getFunctionStatus()){
                            case 1://预约客户
                                // Booking the customer sends the order, the requirement's mobile
                                // number and the creation time from the timeline.
                                orderInfoPresenter.make_visit(orderDetailModel.getOrderNewModel(),orderDetailModel.getCombineModel().getRequireModel().getMobile(),orderDetailModel.getTimeLinesModel().getHrtime());
                                break;
                            case 2://处理退款
                                orderInfoPresenter.to_deal_cash_back(orderDetailModel.getRefundModel().getRefund());
                                break;
                            case 3://回复客户
                                orderInfoPresenter.to_reply(orderDetailModel.getRefundModel().getRefund(),orderDetailModel.getRefundModel().getRefundAmount(),""+orderDetailModel.getOrderNewModel().getAmount());
                                break;
                            case 4://查看退款
                                orderInfoPresenter.to_see_cash_back(orderDetailModel.getRefundModel().getRefund());
                                break;
                        }
                    }
                });
                break;
            case 3://待签到检测
                // Uses the same refund mapping as status 2, except that code 1 here leads to the
                // check-in flow instead of booking.
                int status3=1;//1.待签到检测，2.处理退款，3回复客户，4.查看退款
                if(orderDetailModel.getRefundModel()!=null){
                    switch (orderDetailModel.getRefundModel().getRefundStatus()){
                        case 0:
                            status3=1;
                            break;
                        case 1:
                            status3=2;
                            break;
                        case 2:
                            if(orderDetailModel.getRefundModel().getRefundType()==1){
                                status3=4;
                            }else{
                                if(orderDetailModel.getRefundModel().getClose()==1){//已关单
                                    status3=4;
                                }else{
                                    status3=1;
                                }
                            }
                            break;
                        case 3:
                            status3=1;
                            break;
                        case 4:
                            status3=3;
                            break;
                        case 5:
                            status3=3;
                            break;
                        case 6:
                            if(orderDetailModel.getRefundModel().getRefundType()==1){
                                status3=4;
                            }else{
                                if(orderDetailModel.getRefundModel().getClose()==1){//已关单
                                    status3=4;
                                }else{
                                    if(orderDetailModel.getRefundModel().getArbitAmount().equals(orderDetailModel.getRefundModel().getPaidAmount())){//裁决金额等于支付金额
                                        status3=4;
                                    }else{
                                        status3=1;
                                    }
                                }
                            }
                            break;
                        case 7:
                            status3=1;
                            break;
                    }
                }
                switch (status3){
                    case 1://待签到检测
                        // A check-in time that is neither null, empty nor "null" means the visit
                        // is checked in, so the label changes and a single button leads on to the
                        // check-in-and-inspect step; otherwise the two-button row is shown.
                        String its_time = orderDetailModel.getOrderNewModel().getCheckinAddrTime();
                        if(its_time!=null&&!"".equals(its_time)&&!"null".equals(its_time)){
                            //是已签到状态
                            tv_status.setText("已签到待检测");
                            bt_function1.setText("去检测");
                            rv_button.setVisibility(View.VISIBLE);
                            rv_button2.setVisibility(View.GONE);
                        }else{//还是待上门签到检测
                            bt_function3.setText("上门签到及检测");
                            tv_status.setText("待上门签到及检测");
                            // Only the visibility of bt_function2 is set here; its text is left as
                            // it was before.
                            bt_function2.setVisibility(View.VISIBLE);
                            rv_button.setVisibility(View.GONE);
                            rv_button2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://处理退款
                        bt_function1.setText("处理退款");
                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                    case 3://回复客户
                        bt_function1.setText("回复客户");
                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                    case 4://查看退款
                        bt_function1.setText("查看退款");
                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                }
                orderDetailModel.setFunctionStatus(status3);
                // All three listeners are set on every call whichever row is visible; bt_function3
                // and code 1 of bt_function1 both call to_visit_door with the same arguments.
                bt_function2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInfoPresenter.make_visit2(orderDetailModel.getOrderNewModel(),orderDetailModel.getCombineModel().getRequireModel().getMobile(),orderDetailModel.getTimeLinesModel().getHrtime());
                    }
                });
                bt_function3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInfoPresenter.to_visit_door(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getCombineModel().getRequireModel().getAddress(),trade,orderDetailModel.getOrderNewModel().getCheckinAddrTime());
                    }
                });
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (orderDetailModel.getFunctionStatus()){
                            case 1:
                                orderInfoPresenter.to_visit_door(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getCombineModel().getRequireModel().getAddress(),trade,orderDetailModel.getOrderNewModel().getCheckinAddrTime());
                                break;
                            case 2:
                                orderInfoPresenter.to_deal_cash_back(orderDetailModel.getRefundModel().getRefund());
                                break;
                            case 3:
                                orderInfoPresenter.to_reply(orderDetailModel.getRefundModel().getRefund(),orderDetailModel.getRefundModel().getRefundAmount(),""+orderDetailModel.getOrderNewModel().getAmount());
                                break;
                            case 4:
                                orderInfoPresenter.to_see_cash_back(orderDetailModel.getRefundModel().getRefund());
                                break;
                        }
                    }
                });
                break;
            case 4://待收款
                // Status 4 has no view-refund case: refund status 1 gives code 2, 4 or 5 give code
                // 3, and every other value keeps code 1.
                int status4=1;//1.客户验收评价，2.处理退款，3.回复客户
                if(orderDetailModel.getRefundModel()!=null){
                    switch (orderDetailModel.getRefundModel().getRefundStatus()){
                        case 0:
                            status4=1;
                            break;
                        case 1:
                            status4=2;
                            break;
                        case 2:
                            status4=1;
                            break;
                        case 3:
                            status4=1;
                            break;
                        case 4:
                            status4=3;
                            break;
                        case 5:
                            status4=3;
                            break;
                        case 6:
                            status4=1;
                            break;
                        case 7:
                            status4=1;
                            break;
                    }
                }
                switch (status4){
                    case 1://客户验收评价
                        bt_function1.setText("客户验收评价");

                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                    case 2://处理退款
                        bt_function1.setText("处理退款");
                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                    case 3://回复客户
                        bt_function1.setText("回复客户");
                        rv_button.setVisibility(View.VISIBLE);
                        rv_button2.setVisibility(View.GONE);
                        break;
                }
                orderDetailModel.setFunctionStatus(status4);
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (orderDetailModel.getFunctionStatus()){
                            case 1:
                                // Customer acceptance sends the order id and its order number.
                                orderInfoPresenter.to_accept(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getOrderNewModel().getOno());
                                break;
                            case 2:
                                orderInfoPresenter.to_deal_cash_back(orderDetailModel.getRefundModel().getRefund());
                                break;
                            case 3:
                                orderInfoPresenter.to_reply(orderDetailModel.getRefundModel().getRefund(),orderDetailModel.getRefundModel().getRefundAmount(),""+orderDetailModel.getOrderNewModel().getAmount());
                                break;
                        }
                    }
                });
                break;
            case 6://待完工
                // Only trade 2 orders look at astate: null, empty, "null" or "-1" give 1, "0"
                // gives 2 and any other value gives 3, while other trades stay at 0. The value is
                // saved on the model for the click handler.
                int weikuanStatus=0;//0.trade不为2，1.astate为空或-1，2.astate为0，3.其他astate
                if(orderDetailModel.getOrderNewModel().getTrade()==2){
                    String pay = orderDetailModel.getOrderNewModel().getAstate();
                    if(pay==null||"null".equals(pay)||"".equals(pay)||"-1".equals(pay)){
                        weikuanStatus=1;
                    }else if("0".equals(pay)){
                        weikuanStatus=2;
                    }else{
                        weikuanStatus=3;
                    }
                }
                orderDetailModel.setWeikuanStatus(weikuanStatus);

                // The two-button row is used only when weikuanStatus is 2 and a refund model
                // exists whose status is not 1, 4 or 5. For example astate "0" with refund status
                // 3 gives the row; the same astate with no refund model falls to the single
                // button.
                boolean isTwo=false;
                if(weikuanStatus==2){
                    if(orderDetailModel.getRefundModel()!=null){
                        switch (orderDetailModel.getRefundModel().getRefundStatus()){
                            case 0:
                                isTwo=true;
                                break;
                            case 1:
                                isTwo=false;
                                break;
                            case 2:
                                isTwo=true;
                                break;
                            case 3:
                                isTwo=true;
                                break;
                            case 4:
                                isTwo=false;
                                break;
                            case 5:
                                isTwo=false;
                                break;
                            case 6:
                                isTwo=true;
                                break;
                            case 7:
                                isTwo=true;
                                break;
                            default:
                                isTwo=true;
                                break;
                        }
                    }
                }
                // Shows the notice and spacer with the two choices: one confirms that no balance
                // is due, the other collects the balance, and both send the same order fields and
                // mobile number.
                if(isTwo){
                    rv_button.setVisibility(View.GONE);
                    rv_button2.setVisibility(View.VISIBLE);
                    rv_notice.setVisibility(View.VISIBLE);
                    adjust2.setVisibility(View.VISIBLE);
                    bt_function2.setText("无需补收尾款");
                    bt_function3.setText("补收尾款");
                    bt_function2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderInfoPresenter.to_make_sure2(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getOrderNewModel().getSubject(),""+orderDetailModel.getOrderNewModel().getAmount(),
                                    orderDetailModel.getOrderNewModel().getOno(),orderDetailModel.getCombineModel().getRequireModel().getMobile());
                        }
                    });
                    bt_function3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderInfoPresenter.to_pay(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getOrderNewModel().getSubject(),""+orderDetailModel.getOrderNewModel().getAmount(),
                                    orderDetailModel.getOrderNewModel().getOno(),orderDetailModel.getCombineModel().getRequireModel().getMobile());
                        }
                    });
                }else{
                    rv_button.setVisibility(View.VISIBLE);
                    rv_button2.setVisibility(View.GONE);
                    // Without the two-button row, the notice still appears when the balance state
                    // is 1.
                    if(weikuanStatus==1){
                        rv_notice.setVisibility(View.VISIBLE);
                        adjust2.setVisibility(View.VISIBLE);
                    }

                    // Same mapping as for status 4: refund status 1 gives code 2, 4 or 5 give code
                    // 3, and the rest keep code 1.
                    int status6=1;//1.提交完工，2.处理退款，3.回复客户
                    if(orderDetailModel.getRefundModel()!=null){
                        switch (orderDetailModel.getRefundModel().getRefundStatus()){
                            case 0:
                                status6=1;
                                break;
                            case 1:
                                status6=2;
                                break;
                            case 2:
                                status6=1;
                                break;
                            case 3:
                                status6=1;
                                break;
                            case 4:
                                status6=3;
                                break;
                            case 5:
                                status6=3;
                                break;
                            case 6:
                                status6=1;
                                break;
                            case 7:
                                status6=1;
                                break;
                        }
                    }
                    switch (status6){
                        case 1://提交完工
                            bt_function1.setText("提交完工");
                            break;
                        case 2://处理退款
                            bt_function1.setText("处理退款");
                            break;
                        case 3://回复客户
                            bt_function1.setText("回复客户");
                            break;

                    }
                    orderDetailModel.setFunctionStatus(status6);
                    bt_function1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (orderDetailModel.getFunctionStatus()){
                                case 1:
                                    // Code 1 chooses by balance state: 1 or 2 go to to_pay_again,
                                    // 0 or 3 go to to_make_sure. For example a trade 1 order
                                    // (state 0) confirms completion directly, while astate "-1"
                                    // (state 1) takes the pay-again path.
                                    if(orderDetailModel.getWeikuanStatus()!=0&&orderDetailModel.getWeikuanStatus()!=3){
                                        orderInfoPresenter.to_pay_again(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getOrderNewModel().getSubject(),""+orderDetailModel.getOrderNewModel().getAmount(),
                                                orderDetailModel.getOrderNewModel().getOno(),orderDetailModel.getCombineModel().getRequireModel().getMobile());
                                    }else{
                                        orderInfoPresenter.to_make_sure(orderDetailModel.getOrderNewModel().getId(),orderDetailModel.getOrderNewModel().getOno(),orderDetailModel.getCombineModel().getRequireModel().getMobile());
                                    }
                                    break;
                                case 2:
                                    orderInfoPresenter.to_deal_cash_back(orderDetailModel.getRefundModel().getRefund());
                                    break;
                                case 3:
                                    orderInfoPresenter.to_reply(orderDetailModel.getRefundModel().getRefund(),orderDetailModel.getRefundModel().getRefundAmount(),""+orderDetailModel.getOrderNewModel().getAmount());
                                    break;
                            }
                        }
                    });
                }
                break;
            // Finished orders only offer the collection detail, looked up by order number.
            case 7://完结
            case 8:
                rv_button.setVisibility(View.VISIBLE);
                rv_button2.setVisibility(View.GONE);
                bt_function1.setText("查看收款详情");
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInfoPresenter.to_cash_back_detail(orderDetailModel.getOrderNewModel().getOno());
                    }
                });
                break;
            // Closed orders only offer the refund view, which reads the refund id from the refund
            // model.
            case 9://关闭
                rv_button.setVisibility(View.VISIBLE);
                rv_button2.setVisibility(View.GONE);
                bt_function1.setText("查看退款");
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInfoPresenter.to_see_cash_back(orderDetailModel.getRefundModel().getRefund());
                    }
                });
                break;
            // An unlisted status leaves the buttons and listeners as they were before.
            default:

                break;
        }
    }

    //添加协商退款状态信息
    private void showRefund(OrderDetailModel orderDetailModel){
        // The notice text comes from OrderUtil.getNotice, built from the order status and the
        // refund's status, type, closed flag, paid amount and arbitrated amount; without a refund
        // model the section is hidden.
        if(orderDetailModel.getRefundModel()!=null){
            rv_withdraw.setVisibility(View.VISIBLE);
            OrderNewModel orderNewModel = orderDetailModel.getOrderNewModel();
            RefundModel refundModel = orderDetailModel.getRefundModel();
            tv_withdraw.setText(""+OrderUtil.getNotice(orderNewModel.getStatus(),refundModel.getRefundStatus(),refundModel.getRefundType(),refundModel.getClose(),
                    refundModel.getPaidAmount(),refundModel.getArbitAmount()));
        }else{
            rv_withdraw.setVisibility(View.GONE);
        }
    }
    //添加过程视图
    private void addStatusProgressView(TimeLinesModel timeLinesModel){
        // Each missing stage keeps a single space. A present time keeps only its first two
        // space-separated pieces, so "A B C" becomes "A B".
        String createTime=" ";
        String reserveTime=" ";
        String visitTime=" ";
        String finishTime=" ";
        String earnTime=" ";
        String hrtime = timeLinesModel.getHrtime();
        if(hrtime!=null&&!"null".equals(hrtime)&&!"".equals(hrtime)){
            createTime=hrtime.split(" ")[0]+" "+hrtime.split(" ")[1];
        }
        String rstime = timeLinesModel.getRstime();
        if(rstime!=null&&!"null".equals(rstime)&&!"".equals(rstime)){
            reserveTime=rstime.split(" ")[0]+" "+rstime.split(" ")[1];
        }
        String citime = timeLinesModel.getCitime();
        if(citime!=null&&!"null".equals(citime)&&!"".equals(citime)){
            visitTime=citime.split(" ")[0]+" "+citime.split(" ")[1];
        }
        String ovtime= timeLinesModel.getOvtime();
        if(ovtime!=null&&!"null".equals(ovtime)&&!"".equals(ovtime)){
            finishTime=ovtime.split(" ")[0]+" "+ovtime.split(" ")[1];
        }
        String fstime=timeLinesModel.getFstime();
        if(fstime!=null&&!"null".equals(fstime)&&!"".equals(fstime)){
            earnTime=fstime.split(" ")[0]+" "+fstime.split(" ")[1];
        }

        // Cleared before adding so each refresh leaves exactly one timeline view.
        rv_status_progress.removeAllViews();
        rv_status_progress.addView(new StatusProgressView(this,createTime,reserveTime,visitTime,finishTime,earnTime).getView());
    }
    //添加报名状态视图
    private void addEnrollStatusView(OrderDetailModel orderDetailModel){
        enrollStatusView=new EnrollStatusView(this,orderDetailModel);
        rv_status.removeAllViews();
        rv_status.addView(enrollStatusView.getView());
    }
    private void addStatusView(OrderDetailModel orderDetailModel,int status){
        // Passes the activity's player so audio started from this view is stopped in onStop and
        // released in onDestroy.
        orderStatusView=new OrderStatusView(this,orderDetailModel.getOrderNewModel(),orderDetailModel.getCombineModel(),status,mp);
        rv_status.removeAllViews();
        rv_status.addView(orderStatusView.getView());
    }
    private void addUserEvaluateView(EvaluationModel evaluationModel){
        rv_evaluate.removeAllViews();
        rv_evaluate.addView(new UserEvaluateView(this,evaluationModel).getView());
    }

    /**
     * Rebuilds the help articles from the help model, and hides the container when the model has
     * none.
     */
    public void refreshMoreQuestion(OrderDetailModel orderDetailModel){
        rv_more_question_container.removeAllViews();
        if(orderDetailModel.getHelpModel()!=null){
            rv_more_question_container.setVisibility(View.VISIBLE);
            rv_more_question_container.addView(new MoreQuestionView(this,orderDetailModel.getHelpModel().getArticleModelList()).getView());
        }else{
            rv_more_question_container.setVisibility(View.GONE);
        }

    }
    /**
     * Called last in onCreateTwo; the presenter created here is what onResume, onEvent and the
     * click handlers call into.
     */
    private void initData() {

        // One player for the whole screen's life. It is passed into OrderStatusView, stopped in
        // onStop and released in onDestroy.
        mp = new MediaPlayer();
        orderInfoPresenter=new OrderInfoPresenter(this);
    }

    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    /**
     * Clicks rejected by AntiShakeUtils are dropped, and so is any click before an award id has
     * been set.
     */
    @OnClick(R.id.fab)
    void to_aniversity(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        if(aniversityId==-1){
            return;
        }
        orderInfoPresenter.to_aniversity(aniversityId);
    }

    /**
     * Debounced the same way, then opens the reminder dialog with the dialog_advertice style.
     */
    @OnClick(R.id.v_remind)
    void to_remind(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        RemindDialog dialog = new RemindDialog(OrderInfoActivity.this, R.style.dialog_advertice);
        dialog.show();
    }
    /**
     * Message types 26, 39 and 49 trigger a fresh fetch when an order id is known; all other types
     * are ignored.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage){
        switch (eventBusMessage.getType()){
            case 26:
            case 39:
            case 49:
                if(order!=-1){
                    orderInfoPresenter.get_order_info(order);
                }
                break;
        }
    }

    /**
     * Opens the time record for the order id read from the intent.
     */
    @OnClick(R.id.lay_time_record)
    void to_time_record(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        orderInfoPresenter.to_time_record(order);
    }

    /**
     * Reads the promise remark from the stored model, so this relies on refreshView having run.
     */
    @OnClick(R.id.lay_promise)
    void to_promise(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        orderInfoPresenter.to_promise(orderDetailModel.getCombineModel().getPromiseRemarkModel());
    }

    /**
     * Opens more questions for the help model's category, taken from the stored model.
     */
    @OnClick(R.id.lay_more_question)
    void to_more_question(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        orderInfoPresenter.to_more_question(orderDetailModel.getHelpModel().getCategory());
    }

    /**
     * Opens refund handling with the refund id from the stored model's refund data.
     */
    @OnClick(R.id.lay_cash_back)
    void to_cash_back(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        orderInfoPresenter.to_deal_cash_back(orderDetailModel.getRefundModel().getRefund());
    }

}
