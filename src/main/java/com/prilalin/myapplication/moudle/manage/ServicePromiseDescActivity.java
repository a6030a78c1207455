/*
 * Shows the service promise description screen. The boolean extra "show" (default true) decides
 * whether the confirm button is visible, and confirm opens ServicePromiseNewActivity. From
 * onCreateTwo until onDestroy the activity is registered on EventBus and finishes itself when an
 * event of type 47 arrives.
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

//服务承诺说明
public class ServicePromiseDescActivity extends BaseActivity {
    /**
     * Starts true and is overwritten from the intent in initView, so a caller that omits the extra
     * keeps the button.
     */
    boolean show = true;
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
        setContentView(R.layout.service_promise_des_activity);
        ButterKnife.bind(this);
        // Registration must be paired with the unregister in onDestroy; this class has a Subscribe
        // method, which EventBus requires when registering.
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
        title.setText("服务承诺说明");
        show = getIntent().getBooleanExtra("show", true);
        if (!show) {
            // Hiding the button leaves the screen read-only, with only the back row for leaving.
            bt_commit.setVisibility(View.GONE);
        }

    }


    //确定
    @OnClick(R.id.bt_commit)
    void sure(View view) {
        // Returns early when the helper marks the click invalid, so a double tap does not start
        // two activities.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(this, ServicePromiseNewActivity.class);
        startActivity(intent);
    }

    //返回
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 47 is handled; every other message type is ignored.
        switch (eventBusMessage.getType()) {
            case 47:
                finish();
                break;
        }
    }
}
