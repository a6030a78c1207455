/*
 * Lets the user pick a category and at least one type under it, then saves that choice into the
 * plain (non-_child) fields of RegisterConfig. A ServiceProvideFragmentPresenter owns both
 * adapters: rcv_items lists categories and rcv_items_sub lists the types. initData attaches the
 * adapters and then starts loading through get_service_content. refreshView and refreshSubView
 * push lists into those adapters, and to_subcontent scrolls to a category and requests its types
 * by id. Saving asks for confirmation in a RegisterDialog, writes the selection, posts an EventBus
 * message of type 2 and then leaves the screen according to the hosting activity.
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
import com.prilalin.myapplication.fragment.present.ServiceProvideFragmentPresenter;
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

public class ServiceProvideFragment<T extends BaseFragmentActivity>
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
     * Cast from getActivity in initData; back, save and the dialog callback all rely on it.
     */
    BaseFragmentActivity baseFragmentActivity;
    ServiceProvideFragmentPresenter serviceProvideFragmentPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_provide_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registration lasts until onDestroy, so onEvent also receives the type 2 message that
        // save posts.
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
        // The same layout is shared with ServiceProvideChildFragment. These texts, a save label
        // and a prompt to choose categories and types the user is good at, set this screen apart.
        save_que.setText("保存");
        title.setText("选择擅长类目和类型");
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
        // Must be created before the adapters are read below, since both lists get their adapters
        // from this presenter.
        serviceProvideFragmentPresenter = new ServiceProvideFragmentPresenter(this);
        rcv_items.setLayoutManager(new CenterLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rcv_items.setAdapter(serviceProvideFragmentPresenter.getServiceProvideAdapter());

        rcv_items_sub.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rcv_items_sub.addItemDecoration(new DividerDecoration(baseFragmentActivity, ConfigUtil.getY_h(30)));
        rcv_items_sub.setAdapter(serviceProvideFragmentPresenter.getServiceSubProvideAdapter());
        // The listener stays attached, so every layout pass of the type list ends any scroll still
        // running at that moment.
        rcv_items_sub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //布局完成后停止滚动
                rcv_items_sub.stopScroll();
            }
        });
        // Called last, once both lists already have their adapters.
        serviceProvideFragmentPresenter.get_service_content();
    }

    public void refreshView(List<ServiceCalssModel> serviceCalssModelList) {
        serviceProvideFragmentPresenter.getServiceProvideAdapter().setData(serviceCalssModelList);
    }

    public void refreshSubView(List<ServiceCalssModel> serviceCalssModelList, boolean hasChild) {
        serviceProvideFragmentPresenter.getServiceSubProvideAdapter().setData(serviceCalssModelList,hasChild);
    }

    /**
     * Scrolls rcv_items to the given row, then asks the presenter for the types of that category
     * by its id.
     */
    public void to_subcontent(ServiceCalssModel serviceCalssModel, int position) {
        rcv_items.smoothScrollToPosition(position);
        serviceProvideFragmentPresenter.get_service_type(serviceCalssModel.getId());
    }
    @OnClick({R.id.save_que})
    void save(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // With nothing selected, a toast asks the user to choose a category and type, and the
            // confirmation dialog is skipped.
            if (serviceProvideFragmentPresenter.getServiceSubProvideAdapter().getServiceContentModelListSeleted().size() == 0) {
                Toast.makeText(baseFragmentActivity,"请选择类目和类型~",Toast.LENGTH_SHORT).show();
            } else {
                // The dialog title comes from RegisterConfig.serviceCalssModel, which must be
                // non-null at this point. This call passes 1 where the child fragment passes 2.
                RegisterDialog registerDialog = new RegisterDialog(baseFragmentActivity, R.style.dialog_advertice,
                        RegisterConfig.serviceCalssModel.getName(), 1, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Only popId 0 saves; any other popId changes nothing.
                        if (popId == 0) {

                            // The _temp fields set next share these same references, so a later
                            // change to the list through one field is visible through the other.
                            RegisterConfig.serviceSubClassModelTypeList = serviceProvideFragmentPresenter.getServiceSubProvideAdapter().getServiceContentModelListSeleted();
                            RegisterConfig.serviceCalssModel_temp = RegisterConfig.serviceCalssModel;
                            RegisterConfig.serviceSubClassModelTypeList_temp = RegisterConfig.serviceSubClassModelTypeList;
                            // The post comes after the RegisterConfig writes, so handlers of type
                            // 2 read the updated selection.
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(2);
                            EventBus.getDefault().post(eventBusMessage);
                            // A LoginActivity host records event J0006 and pops only this
                            // fragment, and a ServiceCategoryMainActivity host also pops it. Any
                            // other host finishes its activity 100 ms later through a Handler.
                            if (baseFragmentActivity instanceof LoginActivity) {
                                EventSendUtil.onEvent(baseFragmentActivity,"J0006");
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
        // Type 2 is the only case; every other message type is ignored.
        switch (eventBusMessage.getType()) {
            case 2:
                if (baseFragmentActivity instanceof LoginActivity) {

                } else if (baseFragmentActivity instanceof ServiceCategoryMainActivity) {

                }
                break;
        }
    }
}
