/*
 * Lists promise groups in a vertical RecyclerView whose adapter and data both come from
 * ServicePromisePresenter. Views are bound in onCreateView, the presenter and list are set up in
 * onActivityCreated, and the first fetch runs at the end of that setup. The fragment stays
 * registered on the default EventBus from onCreate until onDestroy. Event 24 passes its payload to
 * the presenter's refreshData.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServicePromisePresenter;
import com.prilalin.myapplication.model.ServicePromiseModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The worker's promise groups. A group opens ServicePromiseSubFragment; the options chosen there
 * come back as event 24 (SERVICE_PROMISE) and are submitted at once.
 */
public class ServicePromiseFrament<T extends BaseFragmentActivity> extends BaseFragment<T> {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_promise)
    RecyclerView rcv_promise;

    /**
     * This field is null until onActivityCreated, and onEvent checks for that because EventBus
     * registration in onCreate happens first.
     */
    ServicePromisePresenter servicePromisePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_promise_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's save_que view is hidden and a fixed title is set.
        save_que.setVisibility(View.GONE);
        title.setText("服务承诺");
        // The presenter is created before the adapter is requested, because the adapter is taken
        // from it.
        servicePromisePresenter = new ServicePromisePresenter(this);
        rcv_promise.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcv_promise.addItemDecoration(new DividerDecoration(getActivity()));
        rcv_promise.setAdapter(servicePromisePresenter.getServicePromiseAdapter());
        // The fetch starts only after the adapter is attached.
        servicePromisePresenter.get_teacher_promise();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 24:
                if (servicePromisePresenter != null) {
                    // The payload is cast to ServicePromiseModel, so a type 24 message carrying
                    // any other class fails with ClassCastException; a null payload is passed on
                    // as null.
                    servicePromisePresenter.refreshData((ServicePromiseModel) eventBusMessage.getObject());
                }
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back(View v) {
        // Clicks that AntiShakeUtils flags as invalid do nothing. Otherwise this finishes the
        // whole hosting activity instead of popping a fragment.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            getActivity().finish();
        }
    }
}
