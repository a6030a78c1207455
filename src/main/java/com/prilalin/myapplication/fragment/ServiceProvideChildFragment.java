/*
 * Lets the user pick a category and at least one type under it, then saves that choice into the
 * _child fields of RegisterConfig. A ServiceProvideChildFragmentPresenter owns both adapters:
 * rcv_items lists categories and rcv_items_sub lists the types. initData attaches the adapters and
 * then starts loading through get_service_content. refreshView and refreshSubView push lists into
 * the presenter's adapters, and to_subcontent scrolls to a category and asks the presenter for its
 * types by id. Saving asks for confirmation in a RegisterDialog, writes the selection, posts an
 * EventBus message and then leaves the screen in a way that depends on the hosting activity.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.RegisterDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceProvideChildFragmentPresenter;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.view.CenterLayoutManager;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceProvideChildFragment<T extends BaseFragmentActivity>
        extends BaseFragment<T> {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.rcv_items_sub)
    RecyclerView rcv_items_sub;
    /**
     * Cast from getActivity in initData; back, save and the dialog callback all use it.
     */
    BaseFragmentActivity baseFragmentActivity;
    ServiceProvideChildFragmentPresenter serviceProvideChildFragmentPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_provide_fragment, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy. While registered, onEvent also receives the
        // message that save posts.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // ServiceProvideFragment inflates the same service_provide_fragment layout. These texts, a
        // save label and a prompt to choose familiar categories and types, are what make this
        // screen different.
        save_que.setText("保存");
        title.setText("选择熟悉类目和类型");
    }

    @OnClick({R.id.lay_back})
    void back(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            baseFragmentActivity.popFragment();
        }
    }

    @Override
    public void onBack() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity)getActivity();
        // The presenter is built with this fragment and must exist before the lines below, because
        // both lists take their adapters from it.
        serviceProvideChildFragmentPresenter = new ServiceProvideChildFragmentPresenter(this);
        rcv_items.setLayoutManager(new CenterLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rcv_items.setAdapter(serviceProvideChildFragmentPresenter.getServiceProvideChildAdapter());

        rcv_items_sub.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rcv_items_sub.addItemDecoration(new DividerDecoration(baseFragmentActivity, ConfigUtil.getY_h(30)));
        rcv_items_sub.setAdapter(serviceProvideChildFragmentPresenter.getServiceSubProvideChildAdapter());
        // The listener is never removed, so stopScroll runs after every layout pass of the type
        // list and cancels any scroll still in progress at that moment.
        rcv_items_sub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //布局完成后停止滚动
                rcv_items_sub.stopScroll();
            }
        });
        // Loading starts only after both adapters are attached to their lists.
        serviceProvideChildFragmentPresenter.get_service_content();
    }

    public void refreshView(List<ServiceCalssModel> serviceCalssModelList) {
        serviceProvideChildFragmentPresenter.getServiceProvideChildAdapter().setData(serviceCalssModelList);
    }

    public void refreshSubView(List<ServiceCalssModel> serviceCalssModelList, boolean hasChild) {
        serviceProvideChildFragmentPresenter.getServiceSubProvideChildAdapter().setData(serviceCalssModelList,hasChild);
    }

    /**
     * Given a category and its row in rcv_items, scrolls the category list to that row and
     * requests that category's types through the presenter.
     */
    public void to_subcontent(ServiceCalssModel serviceCalssModel, int position) {
        rcv_items.smoothScrollToPosition(position);
        serviceProvideChildFragmentPresenter.get_service_type(serviceCalssModel.getId());
    }
    @OnClick({R.id.save_que})
    void save(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // An empty selection from the type adapter means nothing was chosen. The user sees a
            // toast asking them to pick a category and type, and no dialog opens.
            if (serviceProvideChildFragmentPresenter.getServiceSubProvideChildAdapter().getServiceContentModelListSeleted().size() == 0) {
                Toast.makeText(baseFragmentActivity,"请选择类目和类型~",Toast.LENGTH_SHORT).show();
            } else {
                RegisterDialog registerDialog = new RegisterDialog(baseFragmentActivity, R.style.dialog_advertice,
                        RegisterConfig.serviceCalssModel_child.getName(), 2, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Only popId 0 commits the choice; any other popId leaves RegisterConfig
                        // untouched.
                        if (popId == 0) {
                            // The next two lines make the _temp_child fields point at these same
                            // objects, not at copies.
                            RegisterConfig.serviceSubClassModelTypeList_child = serviceProvideChildFragmentPresenter.getServiceSubProvideChildAdapter().getServiceContentModelListSeleted();
                            RegisterConfig.serviceCalssModel_temp_child = RegisterConfig.serviceCalssModel_child;
                            RegisterConfig.serviceSubClassModelTypeList_temp_child = RegisterConfig.serviceSubClassModelTypeList_child;
                            // The message is posted after RegisterConfig is updated, so any
                            // subscriber handling type 42 already sees the new selection.
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(42);
                            EventBus.getDefault().post(eventBusMessage);
                            // How the screen closes depends on the host. A LoginActivity records
                            // event J0007 through EventSendUtil and then pops this fragment. A
                            // ServiceCategoryMainActivity just pops it. Any other host has its
                            // whole activity finished after 100 ms through a Handler.
                            if (baseFragmentActivity instanceof LoginActivity) {
                               EventSendUtil.onEvent(baseFragmentActivity,"J0007");
                                baseFragmentActivity.popFragment();
                            } else if (baseFragmentActivity instanceof ServiceCategoryMainActivity) {
                                baseFragmentActivity.popFragment();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        baseFragmentActivity.finish();
                                    }
                                }, 100);
                            }
                        }
                    }
                });
                registerDialog.show();
            }
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 42 is matched; other message types pass through the switch with no effect.
        switch (eventBusMessage.getType()) {
            case 42:
                if (baseFragmentActivity instanceof LoginActivity) {

                } else if (baseFragmentActivity instanceof ServiceCategoryMainActivity) {

                }
                break;
        }
    }
}
