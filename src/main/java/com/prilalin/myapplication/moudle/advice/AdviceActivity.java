/*
 * Shows the feedback screen: a vertical list whose adapter and data both come from
 * AdvicePresenter. onCreateTwo sets the layout and binds views before initView and initData run,
 * because both of them use bound fields. initData attaches the presenter's adapter to the
 * RecyclerView before asking for data, so the items loaded later land in an adapter that is
 * already on screen.
 */
package com.prilalin.myapplication.moudle.advice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.advice.present.AdvicePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rcv_advice)
    RecyclerView rcv_advice;

    AdvicePresenter advicePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.advice_activity);
        // ButterKnife.bind must come after setContentView, since it looks up the views of the
        // layout just set.
        ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView() {
        // The title bar's save action has no use on this screen, so it is hidden.
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.my_advise));
    }

    private void initData(){
        advicePresenter=new AdvicePresenter(this);
        rcv_advice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_advice.addItemDecoration(new DividerDecoration(this, ConfigUtil.getX_h(2)));
        // The adapter is attached before get_advice_data, because the presenter fills this same
        // adapter when its response arrives.
        rcv_advice.setAdapter(advicePresenter.getAdviceAdapter());

        advicePresenter.get_advice_data();
    }


    @OnClick(R.id.lay_back)
    void back(View v) {
        // Only when AntiShakeUtils.isInvalidClick returns false does the tap close the screen.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            finish();
        }
    }

}
