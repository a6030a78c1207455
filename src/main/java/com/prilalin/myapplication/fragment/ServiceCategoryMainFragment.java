/*
 * Shows the user's picks for a main category and a child category, each with its sub-items, and
 * saves them. The picks live in static temp fields of RegisterConfig; this fragment only reads
 * them. EventBus message type 2 redraws the main row and type 42 the child row. Tapping a row
 * pushes the matching selection fragment. The button either confirms and submits through the
 * presenter or just pops back, depending on the host activity. The fragment registers with
 * EventBus when its view is created and unregisters in onDestroy.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.ModifyNoticeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceCategoryMainFragmentPresenter;
import com.prilalin.myapplication.moudle.login.CategoryGuideActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择擅长类目和熟悉类目
 * @param <T>
 */
public class ServiceCategoryMainFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    /**
     * Created in initData; store() calls submit on it once the user confirms.
     */
    ServiceCategoryMainFragmentPresenter serviceCategoryMainFragmentPresenter;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    /**
     * Host activity, cast once in initData; used for pushing, popping and finishing.
     */
    BaseFragmentActivity baseFragmentActivity;
    @BindView(R.id.lay_category_main)
    RelativeLayout lay_category_main;
    @BindView(R.id.lay_category_child)
    RelativeLayout lay_category_child;
    @BindView(R.id.tv_category_main)
    TextView tv_category_main;
    @BindView(R.id.tv_category_child)
    TextView tv_category_child;
    @BindView(R.id.bt_function1)
    Button bt_function1;
    @BindView(R.id.tv_category_main_sub)
    TextView tv_category_main_sub;
    @BindView(R.id.tv_category_child_sub)
    TextView tv_category_child_sub;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.service_category_main_fragment, container, false);
        ButterKnife.bind(this,view);
        // Paired with unregister in onDestroy; onEvent can only fire between these two points.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData because filling the rows needs only RegisterConfig and the
        // bound views, not the presenter or the host cast.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    private void initView() {
        save_que.setText("保存");
        save_que.setVisibility(View.GONE);
        title.setText("选择擅长和熟悉内容");
        // The button starts disabled; dealServiceCategory enables it only when a main pick with a
        // real name is set.
        bt_function1.setEnabled(false);

        dealServiceCategory();
        dealServiceChildCategory();
    }

    private void initData() {
        baseFragmentActivity= (BaseFragmentActivity) getActivity();
        serviceCategoryMainFragmentPresenter=new ServiceCategoryMainFragmentPresenter(this);
    }

    @OnClick(R.id.lay_category_main)
    void to_main_category(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        // The selection screen is pushed every time. When the main row's sub-items are hidden,
        // because there is no pick or no sub-list, a guide activity is also started on top of it.
        ServiceProvideFragment serviceProvideFragment=new ServiceProvideFragment();
        baseFragmentActivity.pushFragment(serviceProvideFragment);

        if(tv_category_main_sub.getVisibility()==View.GONE) {
            Intent intent = new Intent(baseFragmentActivity, CategoryGuideActivity.class);
            baseFragmentActivity.startActivity(intent);
        }
    }



    @OnClick(R.id.lay_category_child)
    void to_child_category(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        ServiceProvideChildFragment serviceProvideChildFragment=new ServiceProvideChildFragment();
        baseFragmentActivity.pushFragment(serviceProvideChildFragment);

        // Same rule as the main row: a hidden child sub-items line also opens the guide activity.
        if(tv_category_child_sub.getVisibility()==View.GONE) {
            Intent intent = new Intent(baseFragmentActivity, CategoryGuideActivity.class);
            baseFragmentActivity.startActivity(intent);
        }
    }



    @OnClick(R.id.lay_back)
    void back(View view){
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }

            // When the host is ServiceCategoryMainActivity, back finishes the whole activity; in
            // any other host it only pops this fragment.
            if(baseFragmentActivity instanceof ServiceCategoryMainActivity){
                baseFragmentActivity.finish();
            }else {
                baseFragmentActivity.popFragment();
            }

    }

    @Subscribe
    public void onEvent(EventBusMessage msg) {
            // Type 2 redraws the main row and type 42 the child row; every other type is ignored.
            switch (msg.getType()){
                case 2:
                    dealServiceCategory();
                    break;

                case 42:
                    dealServiceChildCategory();
                    break;
            }
    }

    /**
     * A name that is null, empty or the text "null" counts as no pick: the row shows the prompt,
     * the sub-items hide, and the button is disabled with the unused background. Otherwise the
     * sub-item names are joined with "、", with no separator after the last one. For example, A, B,
     * C gives "A、B、C" and a single A gives "A". The button is then enabled.
     */
    public void dealServiceCategory(){
        if(RegisterConfig.serviceCalssModel_temp==null|| RegisterConfig.serviceCalssModel_temp.getName()==null||"null".equals(RegisterConfig.serviceCalssModel_temp.getName())||"".equals(RegisterConfig.serviceCalssModel_temp.getName())){
            tv_category_main.setText("去选择");
            tv_category_main_sub.setVisibility(View.GONE);
            bt_function1.setEnabled(false);
            bt_function1.setBackgroundResource(R.drawable.bt_unuse);
        }else {
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append(RegisterConfig.serviceCalssModel_temp.getName());
            tv_category_main.setText(stringBuilder);
            if(RegisterConfig.serviceSubClassModelTypeList_temp!=null){
                StringBuilder stringBuilder_sub=new StringBuilder();
                int size=RegisterConfig.serviceSubClassModelTypeList_temp.size();
                for (int i=0;i<size;i++){
                    stringBuilder_sub.append(RegisterConfig.serviceSubClassModelTypeList_temp.get(i).getName());
                    if(i!=(size-1)){
                        stringBuilder_sub.append("、");
                    }
                }
                tv_category_main_sub.setText(stringBuilder_sub);
                tv_category_main_sub.setVisibility(View.VISIBLE);
            }else {
                tv_category_main_sub.setVisibility(View.GONE);
            }

            bt_function1.setEnabled(true);
            bt_function1.setBackgroundResource(R.drawable.bt_use);
        }
    }

    /**
     * Applies the same name check to the child pick, but when there is no pick nothing changes:
     * the row keeps its current text and the save button is not touched.
     */
    public void dealServiceChildCategory(){
        if(RegisterConfig.serviceCalssModel_temp_child==null|| RegisterConfig.serviceCalssModel_temp_child.getName()==null||"null".equals(RegisterConfig.serviceCalssModel_temp_child.getName())||"".equals(RegisterConfig.serviceCalssModel_temp_child.getName())){

        }else {
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append(RegisterConfig.serviceCalssModel_temp_child.getName());
            tv_category_child.setText(stringBuilder);
            if(RegisterConfig.serviceSubClassModelTypeList_temp_child!=null){
                StringBuilder stringBuilder_sub=new StringBuilder();
                int size=RegisterConfig.serviceSubClassModelTypeList_temp_child.size();
                for (int i=0;i<size;i++){
                    stringBuilder_sub.append(RegisterConfig.serviceSubClassModelTypeList_temp_child.get(i).getName());
                    if(i!=(size-1)){
                        stringBuilder_sub.append("、");
                    }
                }
                tv_category_child_sub.setText(stringBuilder_sub);
                tv_category_child_sub.setVisibility(View.VISIBLE);
            }else {
                tv_category_child_sub.setVisibility(View.GONE);
            }
        }
    }



    @OnClick(R.id.bt_function1)
    void store(View view){
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        // Only the temp main pick is checked here; the dialog's names come from the non-temp
        // serviceCalssModel and serviceCalssModel_child, and the child name is empty when the
        // latter is null.
        if(RegisterConfig.serviceCalssModel_temp!=null){
            if(baseFragmentActivity instanceof ServiceCategoryMainActivity){
                String name=RegisterConfig.serviceCalssModel.getName();
                String name_child="";
                if(RegisterConfig.serviceCalssModel_child!=null){
                    name_child=RegisterConfig.serviceCalssModel_child.getName();
                }
                ModifyNoticeDialog dialog=new ModifyNoticeDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int confirm, int cancel) {
                        // Only confirm == 0 submits; any other value does nothing here.
                        if(confirm==0){
                            serviceCategoryMainFragmentPresenter.submit();
                        }
                    }
                },name,name_child);
                dialog.show();
            }else {
                // In any other host, saving just pops back, and the temp picks stay in
                // RegisterConfig.
                baseFragmentActivity.popFragment();
            }
        }else {
            // With no main pick, a notice dialog asks the user to choose one before saving.
            ToastDialog type_advertice=new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "温馨提示", "请先选择一个擅长类目,再保存", "好的");
            type_advertice.show();
        }
    }

}
