/*
 * Shows one ServicePromiseModel as a vertical list with dividers inside the hosting
 * BaseFragmentActivity, titled with the model's group name. The caller hands the model in through
 * setServicePromiseModel. Once the view is bound, onActivityCreated hides the save button and
 * builds the list from that model. Tapping the back layout pops this fragment off the activity's
 * fragment stack.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.ServicePromiseSubAdapter;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.model.ServicePromiseModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ServicePromiseSubFragment<T extends BaseFragmentActivity>
        extends BaseFragment<T> {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    /**
     * Set from getActivity in initData, and back depends on that assignment having happened.
     */
    BaseFragmentActivity baseFragmentActivity;
    ServicePromiseSubAdapter servicePromiseSubAdapter;
    ServicePromiseModel servicePromiseModel;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_promise_sub_fragment, container, false);
        // Binding has to happen here because initView and initData, run later from
        // onActivityCreated, read the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
    }

    /**
     * Call this before onActivityCreated. initData reads the model only once, so a model set
     * afterwards is neither listed nor used for the title.
     */
    public void setServicePromiseModel(ServicePromiseModel servicePromiseModel) {
        this.servicePromiseModel = servicePromiseModel;
    }

    @OnClick({R.id.lay_back})
    void back(View v) {
        // Clicks that AntiShakeUtils.isInvalidClick rejects are ignored; only accepted clicks pop
        // the fragment.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            baseFragmentActivity.popFragment();
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();

        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(getActivity()));
        servicePromiseSubAdapter = new ServicePromiseSubAdapter(getActivity());
        rcv_items.setAdapter(servicePromiseSubAdapter);
        servicePromiseSubAdapter.setBaseFragmentActivity(baseFragmentActivity);
        // With no model, the adapter gets no data and the title keeps whatever the layout gave it.
        if (servicePromiseModel!=null) {
            servicePromiseSubAdapter.setData(servicePromiseModel);
            title.setText(servicePromiseModel.getGroupName());
        }
    }
}
