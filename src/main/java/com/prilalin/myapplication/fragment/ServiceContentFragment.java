/*
 * Shows a vertical list of service categories and opens a sub-category screen for a chosen one.
 * onCreateView inflates the layout, binds views and registers on the default EventBus.
 * onActivityCreated then runs initView and initData. initData creates the presenter that owns the
 * list adapter, so refreshView and to_subcontent work only after it has run. An EventBus message
 * of type 2 pops this fragment when the host is a LoginActivity or ServiceCategoryMainActivity.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceContentFragmentPresenter;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceContentFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    /**
     * Host activity, cast from getActivity() in initData; every push and pop of fragments here
     * goes through it.
     */
    BaseFragmentActivity baseFragmentActivity;
    /**
     * Owns the list adapter and starts loading; it is null until initData runs.
     */
    ServiceContentFragmentPresenter serviceContentFragmentPresenter;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_content_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroy; while registered, onEvent receives
        // messages posted on the default bus.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("主营类目");
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        serviceContentFragmentPresenter = new ServiceContentFragmentPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(baseFragmentActivity, 3, ConfigUtil.getX_h(45)));
        rcv_items.setAdapter(serviceContentFragmentPresenter.getServiceContentAdapter());
        // Stops any scroll still running whenever a layout pass happens, such as after the
        // adapter's data is replaced.
        rcv_items.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rcv_items.stopScroll();
            }
        });
        // Loading starts only after the adapter is attached, so data arriving later lands in the
        // list already on screen.
        serviceContentFragmentPresenter.get_service_content();
    }

    /**
     * Replaces the adapter's rows with the given list; the presenter must already exist.
     */
    public void refreshView(List<ServiceCalssModel> serviceCalssModelList) {
        serviceContentFragmentPresenter.getServiceContentAdapter().setData(serviceCalssModelList);
    }

    /**
     * Waits 300 ms on a Handler tied to the calling thread's Looper, then pushes a
     * ServiceSubContentFragment whose arguments carry the category id under the key "hint".
     */
    public void to_subcontent(ServiceCalssModel serviceCalssModel) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bundle args = new Bundle();//定义一个Bundle对象
                args.putInt("hint", serviceCalssModel.getId());//将需要传递的id保存在bundle中
                ServiceSubContentFragment<T> serviceSubContentFragment = new ServiceSubContentFragment<>();
                serviceSubContentFragment = ServiceSubContentFragment.newInstance(args);
                baseFragmentActivity.pushFragment(serviceSubContentFragment);
            }
        }, 300);
    }

    /**
     * Overrides without calling super, so whatever BaseFragment.onBack does is not run for this
     * fragment.
     */
    @Override
    public void onBack() {

    }

    /**
     * Clicks that AntiShakeUtils reports as invalid are dropped; any other click pops this
     * fragment through the host.
     */
    @OnClick(R.id.lay_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        baseFragmentActivity.popFragment();
    }

    /**
     * Type 2 pops this fragment only when the host is one of the two listed activities. All other
     * types and hosts are ignored.
     */
    @Subscribe
    public void onEvent(EventBusMessage msg) {
        switch (msg.getType()) {
            case 2:
                if (baseFragmentActivity instanceof LoginActivity || baseFragmentActivity instanceof ServiceCategoryMainActivity) {
                    baseFragmentActivity.popFragment();
                }
                break;
            default:
                break;
        }
    }
}
