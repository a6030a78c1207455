/*
 * Shows the detail page for one demand and swaps in a body view to match that demand. onResume
 * asks TaskDetailPresenter for the details of the demand id from the intent. refresh_order_detail
 * takes a DemandModel and fills the container with a TaskDetailView for trade 1 or 2, or with a
 * TaskErollDetailView for any other trade; both share one MediaPlayer owned here. A floating
 * button appears for award demands and opens the related activity through the presenter. EventBus
 * messages of type 28 or 61 close the page. onDestroy runs the current body's destroy function,
 * releases the player, and unregisters from EventBus.
 */
package com.prilalin.myapplication.moudle.order;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.DestroyFuction;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.order.present.TaskDetailPresenter;
import com.prilalin.myapplication.moudle.order.view.TaskDetailView;
import com.prilalin.myapplication.moudle.order.view.TaskErollDetailView;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 招标详情页面
 */
public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    TaskDetailView taskDetailView;
    DestroyFuction destroyFuction;
    /**
     * -1 means no award activity is known, and the fab tap handler ignores taps until
     * refresh_order_detail stores an id.
     */
    int aniversityId = -1;

    @BindView(R.id.fab)
    ImageView fab;

    /**
     * Demand id from the intent, or -1 when neither an int nor a long "demand" extra is present.
     */
    int demand;
    //派单音频
    MediaPlayer mp;

    private DemandModel demandModel;
    private TaskDetailPresenter orderDetailPresenter;
    boolean fromTuisong=false;  //是否是从推送跳转过来的
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.task_detail_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach only a live page.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible; the reset lets a later tap load
        // the clip again.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.reset();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail request is skipped on one resume whenever getNoRefresh is true, and that flag
        // is then reset. For example, with the flag true the first resume skips the fetch and
        // clears it, and the next resume fetches again.
        if (demand != -1&&!getNoRefresh()) {
            orderDetailPresenter.get_order_detail(demand);
        }
        if (getNoRefresh())setNoRefresh(false);
    }

    private void initData() {
        fromTuisong=getIntent().getBooleanExtra("fromTuisong",false);
        // If the sender stored "demand" as a long, getIntExtra returns the default -1, so the long
        // extra is read and narrowed to int.
        demand = getIntent().getIntExtra("demand", -1);
        orderDetailPresenter = new TaskDetailPresenter(this);
        // One player for the whole page: passed into whichever body view is built, stopped and
        // reset in onStop, and released in onDestroy.
        mp = new MediaPlayer();
        if (demand == -1) demand = (int) getIntent().getLongExtra("demand", -1);

    }

    TaskErollDetailView taskErollDetailView;

    public void refresh_order_detail(final DemandModel demandModel) {
        // Clearing the container first makes each refresh replace the previous body instead of
        // stacking a second one.
        container.removeAllViews();
        // Trade values 1 and 2 get TaskDetailView; every other value, including 3, gets
        // TaskErollDetailView, which also receives fromTuisong.
        if(demandModel.getTrade()==1||demandModel.getTrade()==2){//招
            taskDetailView = new TaskDetailView(this, mp);
            container.addView(taskDetailView.getView());
            // destroyFuction always points at the most recently built body, and onDestroy runs
            // that one.
            destroyFuction = taskDetailView.getDestroyFuction();
            taskDetailView.refreshView(demandModel);

        }else {//接
            taskErollDetailView = new TaskErollDetailView(this, mp,fromTuisong);
            container.addView(taskErollDetailView.getView());
            destroyFuction = taskErollDetailView.getDestroyFuction();
            taskErollDetailView.refreshView(demandModel);
        }
        if (demandModel.isAward()) {//是否奖惩
            aniversityId = demandModel.getActivityId();
            fab.setVisibility(View.VISIBLE);
            // Trade 3 shows the jdyj_img artwork, and any other award trade shows bjyj_img.
            if (demandModel.getTrade()==3){
                fab.setImageResource(R.drawable.jdyj_img);
            }else {
                fab.setImageResource(R.drawable.bjyj_img);
            }
        }else {
            fab.setVisibility(View.GONE);
        }


    }


    @OnClick(R.id.fab)
    void to_aniversity(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // The presenter is called only after an award refresh has stored an activity id.
        if (aniversityId != -1) orderDetailPresenter.to_aniversity(aniversityId);
    }

    /**
     * 退单申请
     *
     * @param reason
     * @param remark
     * @param distance
     */
    public void submit_reback(String reason, String remark, String distance) {
        // Passes the withdrawal reason, remark and distance strings straight to the presenter.
        orderDetailPresenter.submit_reback(reason, remark, distance);
    }

    public void submit_enroll_demand(DemandModel demandModel) {
        orderDetailPresenter.submit_enroll_demand(demandModel);
    }

    public void sign_insure() {
        orderDetailPresenter.sign_insure();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (destroyFuction != null) destroyFuction.destoryFunction();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        EventBus.getDefault().unregister(this);


    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Types 28 and 61 both close the page, and every other message type is ignored.
        switch (eventBusMessage.getType()) {
            case 28:
                finish();
                break;

            case 61:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (demandModel == null) return;
        if (demandModel.getTrade()==1){
        }else if (demandModel.getTrade()==2){
        }

    }
}
