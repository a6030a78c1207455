/*
 * Shows the operation records for one order: the order id comes from the Intent, and
 * OrderTimeRecordPresenter owns the RecyclerView adapter and loads the records.
 */
package com.prilalin.myapplication.moudle.order;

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
import com.prilalin.myapplication.moudle.order.present.OrderTimeRecordPresenter;

public class OrderTimeRecordActivity extends BaseActivity {

    int order;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;

    OrderTimeRecordPresenter orderTimeRecordPresenter;

    /**
     * initView needs only the bound views; initData follows it and creates the presenter.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_time_record_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("操作记录");
    }

    private void initData() {
        // -1 marks a missing "order" extra; in that case no request is made and the list stays as
        // the adapter starts.
        order=getIntent().getIntExtra("order",-1);
        orderTimeRecordPresenter = new OrderTimeRecordPresenter(this);
        rcv_progress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before get_time_record, so the records load into a list that is
        // already on screen.
        rcv_progress.setAdapter(orderTimeRecordPresenter.getOrderTimeRecordAdapter());

        if(order !=-1) {
            orderTimeRecordPresenter.get_time_record(order);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
