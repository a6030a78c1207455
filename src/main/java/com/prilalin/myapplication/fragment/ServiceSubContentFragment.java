/*
 * Lets the user pick service sub-types for one category, chosen by the "hint" and "category"
 * arguments, then saves the choice and tells the rest of the app by an EventBus message of type 2.
 * The presenter owns the adapter and loads the data, calling back into refreshView and
 * refreshEnrollView. On save, the picked list goes into static RegisterConfig fields, and the next
 * step depends on the host activity: pop the fragment, show a confirm dialog, or finish the
 * activity. Enrollment state from refreshEnrollView (isEnroll, selectPModel) decides which confirm
 * dialog text is built.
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
import com.prilalin.myapplication.fragment.present.ServiceSubContentFragmentPresenter;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceSubContentFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.tv_content)
    TextView tv_content;

    ServiceSubContentFragmentPresenter serviceSubContentFragmentPresenter;
    BaseFragmentActivity baseFragmentActivity;
    /**
     * Index read from the arguments and passed to the presenter before it loads service types.
     */
    int hint;
    String category;
    /**
     * Set only by refreshEnrollView; true when at least one enrolled project was found and the
     * presenter reported an enrolled category.
     */
    boolean isEnroll = false;
    /**
     * Projects whose reward was "1" when enrollment data arrived; their reward field is then
     * reused as a flag ("1" kept, "-1" to be cancelled) during save.
     */
    List<ProjectModel> selectPModel = new ArrayList<>();

    public static ServiceSubContentFragment newInstance(Bundle bundle) {
        ServiceSubContentFragment fragmennt = new ServiceSubContentFragment();
        fragmennt.setArguments(bundle);
        return fragmennt;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_sub_content_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: it reads the arguments and starts the load, and initView only
        // sets fixed texts.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBack() {

    }

    private void initView() {
        save_que.setText("保存");
        title.setText("选择服务类型");
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        serviceSubContentFragmentPresenter = new ServiceSubContentFragmentPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Divider height is scaled through ConfigUtil from a 30-unit design value.
        rcv_items.addItemDecoration(new DividerDecoration(baseFragmentActivity, ConfigUtil.getY_h(30)));
        rcv_items.setAdapter(serviceSubContentFragmentPresenter.getServiceSubContentAdapter());
        // Stops any scroll in progress on every layout pass, such as when the adapter data is
        // replaced.
        rcv_items.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rcv_items.stopScroll();
            }
        });
        // The fragment must be built through newInstance with a bundle; a null bundle would fail
        // on the next line.
        Bundle bundle = getArguments();
        hint = bundle.getInt("hint");
        category = bundle.getString("category");
        tv_content.setText("请您选择" + "\"" + category + "\"的服务类型，平台会根据你的选择来推送订单。（可多选）");
        // The hint must reach the presenter before get_service_type, which fills the adapter
        // through refreshView.
        serviceSubContentFragmentPresenter.setServiceContentModel(hint);
        serviceSubContentFragmentPresenter.get_service_type();

    }

    public void refreshView(List<ServiceCalssModel> serviceCalssModelList, boolean hasChild) {
        serviceSubContentFragmentPresenter.getServiceSubContentAdapter().setData(serviceCalssModelList, hasChild);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        eventBusMessage.getType();
    }

    /**
     * Rebuilds selectPModel from the projects whose reward is "1", resetting each to "-1", and
     * rewrites the notice text. The two-part notice is shown only when such projects exist and
     * hasEnrollCategory is true. With projects A and B it lists them as "A"、"B".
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
        if (selectPModel.size() > 0 && hasEnrollCategory) {
            isEnroll = true;
            String notice = "1、" + "若修改了\"" + category + "\"的服务类型，平台会根据你新的选择来推送订单。（可多选）";
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < selectPModel.size(); i++) {
                temp.append("\"" + selectPModel.get(i).getName() + "\"");
                if (i != selectPModel.size() - 1) {
                    temp.append("、");
                }
            }
            String notice2 = "2、" + "若删除了\"" + temp.toString() + "\"，你对应的直约师傅资格也会被取消（可重新报名）";
            tv_content.setText(notice + "\n" + notice2);
        } else {
            isEnroll = false;
            tv_content.setText("若修改了\"" + category + "\"的服务类型，平台会根据你新的选择来推送订单。（可多选）");
        }
    }

    @OnClick(R.id.lay_back)
    void back(View v) {
        // Clicks that AntiShakeUtils rejects as too quick are dropped.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        baseFragmentActivity.popFragment();
    }

    @OnClick(R.id.save_que)
    void storeOrNext(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // At least one sub-type must be selected; otherwise a toast is shown and nothing is
        // stored.
        if (serviceSubContentFragmentPresenter.getServiceSubContentAdapter().getServiceContentModelListSeleted().
                size() == 0) {
            Toast.makeText(baseFragmentActivity, "请先选择一项", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The _temp fields are assigned the same references, not copies, so later changes to
            // the list show through both names.
            RegisterConfig.serviceSubClassModelTypeList =
                    serviceSubContentFragmentPresenter.getServiceSubContentAdapter().getServiceContentModelListSeleted();
            RegisterConfig.serviceCalssModel_temp = RegisterConfig.serviceCalssModel;
            RegisterConfig.serviceSubClassModelTypeList_temp = RegisterConfig.serviceSubClassModelTypeList;
        }
        // Login and category-main hosts skip any dialog: they send the event and pop the fragment
        // straight away.
        if (baseFragmentActivity instanceof LoginActivity) {
            sendEventBusInfo();
            baseFragmentActivity.popFragment();
        } else if (baseFragmentActivity instanceof ServiceCategoryMainActivity) {
            sendEventBusInfo();
            baseFragmentActivity.popFragment();
        } else if (baseFragmentActivity instanceof ChooseServiceCategoryActivity) {
            // The enrollment dialog is used only when refreshEnrollView set isEnroll and the
            // presenter still reports an enrolled category; otherwise a plain confirm dialog is
            // shown.
            if (isEnroll && serviceSubContentFragmentPresenter.getHasEnrollCategory()) {
                List<ServiceCalssModel> serviceCalssModelList = serviceSubContentFragmentPresenter.getServiceSubContentAdapter().getServiceContentModelList();
                // Mark each enrolled direct-booking project by whether its categories are still matched
                for (int i = 0; i < selectPModel.size(); i++) {
                    // itemCount adds up across every class and every category id of this project,
                    // while hasItemP is overwritten on each check, so only the last check decides.
                    // Example: ids ["5","7"], one class 3 with children 5 (unselected) and 7
                    // (selected). For "5", child 5 counts, giving 1 < 2, so hasItemP is true. For
                    // "7", child 7 is skipped, still 1 < 2. The reward becomes "1" and the project
                    // is not listed. With both children unselected, the count reaches 2, so the
                    // reward becomes "-1".
                    int itemCount = 0;
                    boolean hasItemP = false;
                    for (int j = 0; j < serviceCalssModelList.size(); j++) {
                        ServiceCalssModel serviceCalssModel = serviceCalssModelList.get(j);
                        List<String> selectMcid = selectPModel.get(i).getSelectMcid();
                        for (int k = 0; k < selectMcid.size(); k++) {
                            String cid = selectMcid.get(k);
                            String sid = serviceCalssModel.getId() + "";
                            // A match on the top-level class id counts whether or not that class
                            // is selected.
                            if (cid.equals(sid)) {
                                itemCount += 1;
                            } else {
                                List<ServiceCalssModel> accordions = serviceCalssModel.getAccordions();
                                if (accordions.size() > 0) {
                                    for (int m = 0; m < accordions.size(); m++) {
                                        ServiceCalssModel calssModel = accordions.get(m);
                                        // Children that are still selected are skipped, so only
                                        // unselected children with a matching id raise the count.
                                        if (calssModel.isSelected())
                                            continue;
                                        String cid1 = selectMcid.get(k);
                                        String sid1 = calssModel.getId() + "";
                                        if (cid1.equals(sid1)) {
                                            itemCount += 1;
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
                    if (hasItemP) {
                        selectPModel.get(i).setReward("1");
                    } else {
                        selectPModel.get(i).setReward("-1");
                    }
                }
                // Lists every project now flagged "-1" as losing its direct-booking qualification,
                // joined with "、"; hasItem records whether any was found.
                StringBuilder stringBuilder = new StringBuilder("1、平台将会根据你选择的服务类型推送订单；\n");
                boolean hasItem = false;
                StringBuilder temp = new StringBuilder();
                int count = 0;
                for (int i = 0; i < selectPModel.size(); i++) {
                    if (selectPModel.get(i).getReward().equals("-1")) {
                        hasItem = true;
                        if (count > 0) {
                            temp.append("、");
                        }
                        temp.append("\"" + selectPModel.get(i).getName() + "\"");
                        count += 1;
                    }
                }
                stringBuilder.append("2、你的" + temp.toString() + "直约师傅资格会被取消（可重新报名），确定要修改吗？");
                CategoryChangeSureDialog categoryChangeSureDialog = new CategoryChangeSureDialog(baseFragmentActivity,
                        R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Button 0 confirms and sends the event; button 1 only closes, so nothing
                        // is posted. The fragment is not popped on this path.
                        switch (popId) {
                            case 0:
                                sendEventBusInfo();
                                break;
                            case 1:
                                break;
                        }
                    }
                });
                // setData is called after show(), and its text depends on whether any project is
                // flagged for cancellation.
                categoryChangeSureDialog.show();
                if (hasItem) {
                    categoryChangeSureDialog.setData(stringBuilder.toString());
                } else {
                    categoryChangeSureDialog.setData("平台将会根据你选择的服务类型推送订单，确定要修改吗？");
                }
            } else {
                // Same dialog with the generic confirm text, used when there is no enrollment to
                // warn about.
                CategoryChangeSureDialog categoryChangeSureDialog = new CategoryChangeSureDialog(baseFragmentActivity,
                        R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        switch (popId) {
                            case 0:
                                sendEventBusInfo();
                                break;
                            case 1:
                                break;
                        }
                    }
                });
                categoryChangeSureDialog.show();
                categoryChangeSureDialog.setData("平台将会根据你选择的服务类型推送订单，确定要修改吗？");
            }
        } else {
            // For any other host, the event is posted first and the activity is finished 100 ms
            // later on the current thread's looper.
            sendEventBusInfo();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseFragmentActivity.finish();
                }
            }, 100);
        }

    }

    /**
     * Type 2 is the message this fragment posts once a selection is saved; it carries no other
     * data.
     */
    private void sendEventBusInfo() {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(2);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMessage);
    }
}
