/*
 * Shows a second-level service promise screen built from a ServicePromiseNewModel passed in the
 * intent. The model goes to a ServicePromiseSubPresenter, whose adapter fills a vertical list, and
 * the model's name becomes the title. Tapping save asks that adapter to broadcast the entered
 * content. The screen closes only when that call returns true; otherwise a toast asks the user to
 * complete the content and the screen stays open.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.moudle.order.present.ServicePromiseSubPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

/**
 * 服务承诺二级界面
 */
public class ServicePromiseSubActivity extends BaseActivity {

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    /**
     * Read from the "servicePromiseModel" intent extra and stays null when that extra is absent.
     */
    ServicePromiseNewModel servicePromiseModel;
    ServicePromiseSubPresenter servicePromiseSubPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The layout must be set and the views bound before initData runs, because initData
     * immediately uses rcv_items and title.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_promise_sub_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
        // The presenter is created first because both the adapter attached below and the later
        // setData call come from it.
        servicePromiseSubPresenter = new ServicePromiseSubPresenter(this);
        servicePromiseModel = (ServicePromiseNewModel) getIntent().getSerializableExtra("servicePromiseModel");
        rcv_items.setLayoutManager(new LinearLayoutManager(ServicePromiseSubActivity.this, RecyclerView.VERTICAL,false));
        // Rows are separated by dividers whose height comes from ConfigUtil.getX_h(2).
        rcv_items.addItemDecoration(new DividerDecoration(ServicePromiseSubActivity.this, ConfigUtil.getX_h(2)));
        rcv_items.setAdapter(servicePromiseSubPresenter.getServicePromiseSubNewAdapter());
        // Without a model, the list still gets its adapter but receives no data, and the title
        // keeps whatever text the layout gives it.
        if (servicePromiseModel!=null){
            servicePromiseSubPresenter.setData(servicePromiseModel);
            title.setText(servicePromiseModel.getName());
        }


    }
    @OnClick(R.id.save_que)
    void store(View view){
        // Taps that AntiShakeUtils reports as invalid are dropped before the adapter is asked to
        // broadcast anything.
        if (AntiShakeUtils.isInvalidClick(view))return;
        // A false result from sendBroadcast keeps the user on this screen with the "fill in
        // everything" toast; a true result finishes it.
        if (!servicePromiseSubPresenter.getServicePromiseSubNewAdapter().sendBroadcast()){
            Toast.makeText(ServicePromiseSubActivity.this,"请将内容填写完整",Toast.LENGTH_SHORT).show();
        }else {
            finish();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
