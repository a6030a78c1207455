/*
 * Screen listing to-do tasks in a vertical RecyclerView whose adapter belongs to the presenter.
 * The list is reloaded from the presenter on every onResume. showEmpty and showOrders switch
 * between the list and the empty layout. The activity registers with EventBus in onCreateTwo and
 * unregisters in onDestroy.
 */
package com.prilalin.myapplication.moudle.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.prilalin.myapplication.moudle.main.present.TodoTaskPresent;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoTaskActivity extends BaseActivity {
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_task)
    RecyclerView rcv_task;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    TodoTaskPresent todoTaskPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.to_do_task_activity);
        ButterKnife.bind(this);
        // register needs at least one @Subscribe method on this class, and onEvent supplies it.
        // This must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("待办事项");

    }

    /**
     * The presenter is created before its adapter is attached, and onResume also relies on it
     * already existing.
     */
    private void initData() {
        todoTaskPresent = new TodoTaskPresent(this);

        rcv_task.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The spacing comes from ConfigUtil.getY_h(6), not from a fixed pixel value.
        rcv_task.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(6)));
        rcv_task.setAdapter(todoTaskPresent.getTodoTaskAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on each resume, returning from another screen fetches the tasks again.
        todoTaskPresent.get_tasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBusMessage event) {
        int type = event.getType();
    }


    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }

    /**
     * showEmpty and showOrders set the two views to opposite states, so only one of them is
     * visible at a time.
     */
    public void showEmpty() {
        rcv_task.setVisibility(View.GONE);
        lay_empty.setVisibility(View.VISIBLE);
    }

    public void showOrders() {
        rcv_task.setVisibility(View.VISIBLE);
        lay_empty.setVisibility(View.GONE);
    }
}
