/*
 * Shows a vertical list of service types supplied by the presenter and submits the choice through
 * the commit button. onCreateTwo sets the layout, hides save_que and sets the title, then builds
 * the presenter and gives the RecyclerView a layout manager, a divider and the presenter's
 * adapter. A tap on bt_commit calls the presenter's store unless AntiShakeUtils flags it as
 * invalid, while the back layout just finishes.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceTypePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ChooseServiceTypeActivity extends BaseActivity {


    ChooseServiceTypePresenter chooseServiceTypePresenter;

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;


    @BindView(R.id.bt_commit)
    Button bt_commit;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.save_que)
    TextView save_que;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_type_activity);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        // Hidden because bt_commit is the submit control on this screen.
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.choose_service_type));
    }

    private void initData() {
        chooseServiceTypePresenter = new ChooseServiceTypePresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this));

        // The adapter comes from the same presenter that store is later called on.
        rcv_items.setAdapter(chooseServiceTypePresenter.getServiceTypeAdapter());
    }


    @OnClick(R.id.bt_commit)
    void store(View view) {
        // store runs only when AntiShakeUtils does not flag this click as invalid.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            chooseServiceTypePresenter.store();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        // Closes without calling store.
        finish();
    }
}
