/*
 * Shows a vertical, divided list of entries loaded from the server under the new_collage1 title.
 * onCreateTwo inflates and binds the views, then initView hides save_que and sets the title.
 * initData creates a CollagePresenter, gives its adapter to the RecyclerView and starts the load,
 * whose result later fills that same adapter.
 */
package com.prilalin.myapplication.moudle.collage;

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
import com.prilalin.myapplication.moudle.collage.present.CollagePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class CollageActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;

    CollagePresenter collagePresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflation and ButterKnife binding must come before initView and initData, because both use
     * the bound view fields, which are still null until bind runs.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.collage_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        collagePresenter = new CollagePresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this, ConfigUtil.getX_h(2)));
        // The adapter is attached before the request starts, so the asynchronous result, which is
        // pushed into this same adapter, shows up with no further wiring here.
        rcv_items.setAdapter(collagePresenter.getCollageAdapter());


        collagePresenter.get_collage_info();

    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.new_collage1));
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
