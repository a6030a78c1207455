/*
 * Shows the service promise notice screen; confirm opens ServicePromiseDescActivity without the
 * "show" extra, so that screen keeps its confirm button visible. While registered on EventBus,
 * from onCreateTwo until onDestroy, it finishes when an event of type 47 arrives.
 * ServicePromiseDescActivity reacts to the same type, so one such event closes both screens if
 * both are open.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//服务承诺需知
public class ServicePromiseNoticeActivity extends BaseActivity {

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bt_commit)
    Button bt_commit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_promise_notice_activity);
        ButterKnife.bind(this);
        // Must stay paired with unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("服务承诺需知");

    }


    //确定
    @OnClick(R.id.bt_commit)
    void sure(View view) {
        // A click the helper marks invalid is dropped, so rapid taps do not open the description
        // screen twice.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(this, ServicePromiseDescActivity.class);
        startActivity(intent);
    }

    //返回
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 47 finishes this screen; all other message types are ignored.
        switch (eventBusMessage.getType()) {
            case 47:
                finish();
                break;
        }
    }
}
