/*
 * Shows the onboarding progress screen: a vertical task list whose adapter comes from
 * EnterProgressPresent, refreshed through getSettleInfo on every resume. The activity listens on
 * the default EventBus from creation until destruction, and message types 64 and 65 call the
 * presenter's submit with true or false. Tapping tv_see opens MainActivity and broadcasts a type
 * 32 message.
 */
package com.prilalin.myapplication.moudle.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.main.present.EnterProgressPresent;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StatusBarNewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterProgressActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.rcv_task)
    RecyclerView rcv_task;
    @BindView(R.id.root)
    RelativeLayout root;

    EnterProgressPresent  enterProgressPresent;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enter_progress_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // initData creates the presenter that onResume and onEvent dereference, so it has to run
        // before either of them is reached.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterProgressPresent.getSettleInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(){

        StatusBarNewUtil.setGradientColor(this,root);
    }
    private void initData(){
        enterProgressPresent = new EnterProgressPresent(this);
        rcv_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take part in a parent's nested scroll
        // handling.
        rcv_task.setNestedScrollingEnabled(false);
        rcv_task.setAdapter(enterProgressPresent.getEnterProgressAdapter());
    }


    @OnClick(R.id.tv_see)
    void to_main(View view) {
        if (AntiShakeUtils.isInvalidClick(view))return;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // This activity stays open under MainActivity; its own onEvent ignores type 32, so the
        // broadcast does not loop back into it.
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
    }

    /**
     * Under EventBus's default posting mode the handler runs on whichever thread posted; types
     * other than 64 and 65 fall through unhandled.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 64:
                enterProgressPresent.submit(true);
                break;
            case 65:
                enterProgressPresent.submit(false);
                break;
        }
    }
}
