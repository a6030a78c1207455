/*
 * Shows a list of service types for one category, lets the user tick some, and on save stores the
 * choice in static RegisterConfig fields and posts an EventBus message of type 42. The view is
 * inflated and bound, and the fragment registered on EventBus, in onCreateView; onActivityCreated
 * then builds the presenter, the adapter and the intro text from the arguments, and onDestroy
 * unregisters. What save does next depends on the host activity: it posts and pops the fragment,
 * asks for confirmation in a dialog, or posts and finishes the activity. The enrolled projects
 * gathered by refreshEnrollView in selectPModel, and the isEnroll flag, are read again when
 * saving.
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
import com.prilalin.myapplication.dialog.CategoryChangeSureDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceSubContentChildFragmentPresenter;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSubChildCategoryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceSubContentChildFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {

    /**
     * Created in initData and owns the adapter whose data and current selection this fragment
     * reads.
     */
    ServiceSubContentChildFragmentPresenter serviceSubContentChildFragmentPresenter;

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.tv_content)
    TextView tv_content;


    /**
     * Category name from the "category" argument, used only to build notice texts.
     */
    String category;

    /**
     * Int from the "hint" argument, handed to the presenter before it loads service types.
     */
    int hint;

    BaseFragmentActivity baseFragmentActivity;

    /**
     * args must not be null and should carry "hint" and "category", because initData calls
     * bundle.getInt on it directly.
     */
    public static ServiceSubContentChildFragment newInstance(Bundle args) {
        ServiceSubContentChildFragment f = new ServiceSubContentChildFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Set by refreshEnrollView and read on save to decide whether enrolled projects may lose their
     * status.
     */
    boolean isEnroll = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_sub_content_child_fragment, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for one fragment instance while onDestroy runs once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onCreateView, because initData uses the views bound there.
        initData();
        initView();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        save_que.setText("保存");
        title.setText("选择服务类型");

    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        serviceSubContentChildFragmentPresenter = new ServiceSubContentChildFragmentPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(baseFragmentActivity, ConfigUtil.getY_h(30)));
        rcv_items.setAdapter(serviceSubContentChildFragmentPresenter.getServiceSubContentChildAdapter());
        // The listener is never removed, so any scroll in progress stops on every layout pass,
        // including the one after new adapter data.
        rcv_items.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rcv_items.stopScroll();
            }
        });
        Bundle bundle = getArguments();
        hint = bundle.getInt("hint");
        category = bundle.getString("category");
        // A missing "category" key gives null, which string concatenation shows as the text
        // "null".
        tv_content.setText("请您选择\"" + category + "\"的服务类型，平台会根据你的选择来推送订单。（可多选）");
        // The hint is set before get_service_type so the request uses it.
        serviceSubContentChildFragmentPresenter.setServiceContentModel(hint);
        serviceSubContentChildFragmentPresenter.get_service_type();
    }

    /**
     * Passes the list and the hasChild flag straight to the adapter, replacing what it shows.
     */
    public void refreshView(List<ServiceCalssModel> serviceCalssModelList, boolean hasChild) {
        serviceSubContentChildFragmentPresenter.getServiceSubContentChildAdapter().setData(serviceCalssModelList, hasChild);
    }

    /**
     * Projects whose reward was "1" at the last enroll refresh; the same objects are later
     * re-marked "1" or "-1" on save.
     */
    List<ProjectModel> selectPModel = new ArrayList<>();

    /**
     * Example: projects A reward "1", B "0", C "1" give selectPModel [A, C], both rewritten to
     * "-1", and with hasEnrollCategory true the second notice names "A"、"C".
     */
    public void refreshEnrollView(EnrollModel enrollModel, boolean hasEnrollCategory) {
        List<ProjectModel> projectModels = enrollModel.getProjects();
        selectPModel.clear();
        for (int i = 0; i < projectModels.size(); i++) {
            ProjectModel projectModel = projectModels.get(i);
            if (projectModel.getReward().equals("1")) {
                projectModel.setReward("-1");
                selectPModel.add(projectModel);
            }
        }

        // With no rewarded project, or without an enroll category, the single plain notice is
        // shown and isEnroll is cleared.
        if (selectPModel.size() > 0 && hasEnrollCategory) {
            isEnroll = true;
            String notice = "1、若修改了\"" + category + "\"的服务类型，平台会根据你新的选择来推送订单。（可多选）";
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < selectPModel.size(); i++) {
                temp.append("\"" + selectPModel.get(i).getName() + "\"");
                // The separator goes between names only, so one project gives no trailing "、".
                if (i != selectPModel.size() - 1) {
                    temp.append("、");
                }
            }
            String notice2 = "2、若删除了\"" + temp.toString() + "\"，你对应的直约师傅资格也会被取消（可重新报名）";
            tv_content.setText(notice + "\n" + notice2);
        } else {
            isEnroll = false;
            tv_content.setText("若修改了\"" + category + "\"的服务类型，平台会根据你新的选择来推送订单。（可多选）");
        }

    }

    @OnClick({R.id.save_que})
    void storeOrNext(View v) {
        // Clicks rejected by AntiShakeUtils are dropped before any check or save.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        if (serviceSubContentChildFragmentPresenter.getServiceSubContentChildAdapter().getServiceContentModelListSeleted().size() == 0) {
            Toast.makeText(baseFragmentActivity, "请先选择一项", Toast.LENGTH_SHORT).show();
            return;
        }

        // The selected list is stored before any dialog, so RegisterConfig holds it even if the
        // user later cancels the confirmation.
        RegisterConfig.serviceSubClassModelTypeList_child = serviceSubContentChildFragmentPresenter.getServiceSubContentChildAdapter().getServiceContentModelListSeleted();
        RegisterConfig.serviceCalssModel_temp_child = RegisterConfig.serviceCalssModel_child;
        // Plain reference assignment: the temp field and the child field now point to the same
        // list object.
        RegisterConfig.serviceSubClassModelTypeList_temp_child = RegisterConfig.serviceSubClassModelTypeList_child;
        // Both of these hosts post the event right away and pop back without asking.
        if (baseFragmentActivity instanceof LoginActivity) {//注册 保存界面最新选择
            sendEventBusInfo();
            baseFragmentActivity.popFragment();
        } else if (baseFragmentActivity instanceof ServiceCategoryMainActivity) {//首页 保存界面最新选择
            sendEventBusInfo();
            baseFragmentActivity.popFragment();
        } else if (baseFragmentActivity instanceof ChooseServiceSubChildCategoryActivity) {
            if (isEnroll && serviceSubContentChildFragmentPresenter.getHasEnrollCategory()) {
                List<ServiceCalssModel> serviceCalssModelList = serviceSubContentChildFragmentPresenter.getServiceSubContentChildAdapter().getServiceContentModelList();
                // For each enrolled project, itemCount adds up, over all top categories, its ids
                // that match a category id or an unselected sub item. hasItemP is reset after
                // every id comparison, so only the last one counts. Example: ids ["5","7"] against
                // category 3 with sub 5 unselected and sub 7 selected gives itemCount 1 < 2, so
                // reward "1". With both subs unselected the count reaches 2, giving reward "-1".
                for (int i = 0; i < selectPModel.size(); i++) {
                    boolean hasItemP = false;
                    int itemCount = 0;
                    for (int k = 0; k < serviceCalssModelList.size(); k++) {
                        ServiceCalssModel serviceCalssModel = serviceCalssModelList.get(k);
                        List<String> selectMcid = selectPModel.get(i).getSelectMcid();
                        for (int j = 0; j < selectMcid.size(); j++) {
                            if (selectMcid.get(j).equals("" + serviceCalssModel.getId())) {
                                itemCount++;
                            } else {
                                List<ServiceCalssModel> serviceCalssModelSubs = serviceCalssModel.getAccordions();
                                if (serviceCalssModelSubs.size() > 0) {
                                    for (int m = 0; m < serviceCalssModelSubs.size(); m++) {
                                        ServiceCalssModel serviceCalssModelSub = serviceCalssModelSubs.get(m);
                                        if (!serviceCalssModelSub.isSelected()) {
                                            if (selectMcid.get(j).equals("" + serviceCalssModelSub.getId())) {
                                                itemCount++;
                                            }
                                        }
                                    }
                                }
                            }
                            if (itemCount < selectMcid.size()) {
                                hasItemP = true;
                            } else {
                                hasItemP = false;
                            }
                        }

                    }
                    // An empty category list or an empty id list leaves hasItemP false, so the
                    // project is marked "-1", meaning its status would be cancelled.
                    if (hasItemP) {
                        selectPModel.get(i).setReward("1");
                    } else {
                        selectPModel.get(i).setReward("-1");
                    }

                }

                // Only projects left at "-1" are named; if none remain, hasClearItem stays false
                // and the shorter message below is used.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("1、平台将会根据你选择的服务类型推送订单；" + "\n");
                boolean hasClearItem = false;
                StringBuilder temp = new StringBuilder();
                int count = 0;
                for (int i = 0; i < selectPModel.size(); i++) {
                    if (selectPModel.get(i).getReward().equals("-1")) {
                        hasClearItem = true;
                        if (count > 0) {
                            temp.append("、");
                        }
                        temp.append("\"" + selectPModel.get(i).getName() + "\"");
                        count++;
                    }
                }
                stringBuilder.append("2、你的" + temp.toString() + "直约师傅资格会被取消（可重新报名），确定要修改吗？");
                CategoryChangeSureDialog categoryChangeSureDialog = new CategoryChangeSureDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 0) {
                            sendEventBusInfo();
                        }
                    }
                });
                // The dialog text is set after show() in both branches.
                categoryChangeSureDialog.show();
                if (hasClearItem) {
                    categoryChangeSureDialog.setData(stringBuilder.toString());
                } else {
                    categoryChangeSureDialog.setData("平台将会根据你选择的服务类型推送订单，确定要修改吗？");
                }
            } else {
                CategoryChangeSureDialog categoryChangeSureDialog = new CategoryChangeSureDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 0) {
                            sendEventBusInfo();
                        }
                    }
                });
                categoryChangeSureDialog.show();
                categoryChangeSureDialog.setData("平台将会根据你选择的服务类型推送订单，确定要修改吗？");
            }
        }else {
            sendEventBusInfo();
            new Handler().postDelayed(new Runnable() {//延时关闭页面
                public void run() {
                    baseFragmentActivity.finish();
                }
            }, 100);
        }

    }

    /**
     * Type 42 is the only message this fragment posts; since it is registered itself, its own
     * onEvent also receives it.
     */
    private void sendEventBusInfo() {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(42);
        EventBus.getDefault().post(eventBusMessage);
    }


    /**
     * Leaves without saving: nothing is written to RegisterConfig and no event is posted.
     */
    @OnClick({R.id.lay_back})
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        baseFragmentActivity.popFragment();
    }

    @Override
    public void onBack() {

    }

    /**
     * Receives every EventBusMessage on the default bus, reads its type and takes no further
     * action.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        eventBusMessage.getType();
    }
}
