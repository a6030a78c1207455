/*
 * Shows a list of car types in a vertical RecyclerView with dividers, using the adapter owned by
 * CarTypeChoosePresenter, which is built with this activity. The header's save action is hidden.
 * Unlike CarInfoActivity, this screen neither registers on EventBus nor starts a data load itself.
 * Its back layout simply finishes the screen.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.manage.present.CarTypeChoosePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class CarTypeChooseActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    private CarTypeChoosePresenter carTypeChoosePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.car_type_choose_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.car_type));
    }

    private void initData() {
        // The presenter is created before setAdapter because the adapter is obtained from it. Any
        // item handling lives in the presenter and adapter, not here.
        carTypeChoosePresenter = new CarTypeChoosePresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this));
        rcv_items.setAdapter(carTypeChoosePresenter.getCarTypeChooseAdapter());

    }


    /**
     * Finishes without posting any result. The hardware back key is not overridden here, so it
     * keeps the inherited behavior.
     */
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }


}
