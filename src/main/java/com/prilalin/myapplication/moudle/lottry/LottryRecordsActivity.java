/*
 * Lists the user's prize records in a RecyclerView whose adapter and data come from
 * LottryRecordsPresenter, reloading them on every resume. The public showRecords switches between
 * the list and an empty-state panel. The top-right action asks the presenter to contact support.
 * The empty-state button opens MainActivity and posts an EventBus message of type 32.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.lottry.present.LottryRecordsPresenter;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

public class LottryRecordsActivity extends BaseActivity {
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_records)
    LinearLayout lay_records;


    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.bt_back)
    Button bt_back;
    @BindView(R.id.lay_no_notice)
    LinearLayout lay_no_notice;
    @BindView(R.id.rcv_records)
    RecyclerView rcv_records;

    /**
     * Created in initData and used by onResume and both click handlers.
     */
    LottryRecordsPresenter lottryRecordsPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.lottry_records_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setText("联系客服");
        title.setText("我的中奖纪录");
    }

    private void initData() {
        // The presenter must exist before its adapter can be handed to the list below.
        lottryRecordsPresenter = new LottryRecordsPresenter(this);
        rcv_records.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_records.addItemDecoration(new DividerDecoration(this, ConfigUtil.getX_h(2)));
        rcv_records.setAdapter(lottryRecordsPresenter.getLottryRecordAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once at creation refreshes the records each time the screen
        // comes back to the foreground.
        lottryRecordsPresenter.get_record();
    }

    /**
     * true shows the list and its separator line and hides the empty panel; false does the
     * reverse. Either way, exactly one of the list and the empty panel is visible.
     */
    public void showRecords(boolean isShow) {
        if (isShow) {
            lay_records.setVisibility(View.VISIBLE);
            lay_no_notice.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        } else {
            lay_records.setVisibility(View.GONE);
            lay_no_notice.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.save_que)
    void to_phone(View view) {
        // Repeated taps are filtered, so support is contacted once per valid click.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            lottryRecordsPresenter.contact_helper();
        }
    }

    @OnClick(R.id.bt_back)
    void to_quote(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            EventBusMessage eventBusMessage = new EventBusMessage();
            eventBusMessage.setType(32);
            // The message is a plain post, not sticky, so only subscribers already registered at
            // this moment receive it.
            EventBus.getDefault().post(eventBusMessage);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
