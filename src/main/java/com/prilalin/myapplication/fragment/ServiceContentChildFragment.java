/*
 * Lists categories in a vertical RecyclerView and opens a sub-content screen for the one picked.
 * initData builds the presenter, attaches its adapter and asks it to load the content; refreshView
 * passes a new list to that adapter. to_subcontent pushes a ServiceSubContentChildFragment that
 * carries the picked category's id under "hint". EventBus message type 42 closes this screen when
 * the host is LoginActivity or ServiceCategoryMainActivity. The fragment stays registered from
 * view creation until onDestroy.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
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
import com.prilalin.myapplication.fragment.present.ServiceContentChildFragmentPresenter;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选营类目
 * @param <T>
 */
public class ServiceContentChildFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {

    /**
     * Created in initData; refreshView depends on it, so refreshView must not be called before
     * onActivityCreated.
     */
    ServiceContentChildFragmentPresenter serviceContentChildFragmentPresenter;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    BaseFragmentActivity baseFragmentActivity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.service_content_child_fragment, container, false);
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView only touches the title bar, so its order against initData does not matter; the
        // list is set up entirely in initData.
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
        title.setText("选营类目");
    }

    private void initData() {
        baseFragmentActivity= (BaseFragmentActivity) getActivity();
        serviceContentChildFragmentPresenter=new ServiceContentChildFragmentPresenter(this);

        //设置纵向列表
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        //设置分割线
        rcv_items.addItemDecoration(new DividerDecoration(baseFragmentActivity, 3, ConfigUtil.getX_h(45)));
        // The adapter comes from the presenter, so the rows it is given through refreshView are
        // the ones drawn.
        rcv_items.setAdapter(serviceContentChildFragmentPresenter.getServiceContentChildAdapter());
        // On every global layout pass the list stops any scroll or fling in progress, so a layout
        // change such as new data arriving halts scrolling.
        rcv_items.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rcv_items.stopScroll();
            }
        });
        // The load starts only after the layout manager, divider and adapter are attached.
        serviceContentChildFragmentPresenter.get_service_content();
    }

    /**
     * Replaces the adapter's data with the given list; the adapter's setData decides how the list
     * redraws.
     */
    public void refreshView(List<ServiceCalssModel> serviceCalssModelList){
        serviceContentChildFragmentPresenter.getServiceContentChildAdapter().setData(serviceCalssModelList);
    }

    public void to_subcontent(ServiceCalssModel serviceCalssModel){
        Bundle bundle=new Bundle();
        // The id travels under the key "hint", and the sub-content fragment has to read that same
        // key.
        bundle.putInt("hint",serviceCalssModel.getId());
        // newInstance is called on a throwaway instance, and the fragment it returns is the one
        // pushed.
        ServiceSubContentChildFragment serviceSubContentChildFragment=new ServiceSubContentChildFragment().newInstance(bundle);
        baseFragmentActivity.pushFragment(serviceSubContentChildFragment);
    }

    @OnClick(R.id.lay_back)
    void back(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }

        baseFragmentActivity.popFragment();
    }

    /**
     * Empty override, so an onBack call does nothing here; the screen is left through lay_back or
     * a type 42 event.
     */
    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventBusMessage msg) {
        switch (msg.getType()){
            case 42:
                // Type 42 pops this fragment only in these two hosts; in any other host, and for
                // any other message type, it stays in place.
                if(baseFragmentActivity instanceof LoginActivity ||baseFragmentActivity instanceof ServiceCategoryMainActivity){
                    baseFragmentActivity.popFragment();
                }
                break;
        }
    }
}
