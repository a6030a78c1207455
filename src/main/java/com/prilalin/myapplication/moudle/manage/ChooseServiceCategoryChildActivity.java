/*
 * A two-level category picker. rcv_items lists top-level ServiceCalssModel entries and
 * rcv_items_sub lists the types under the chosen one, with both adapters owned by
 * ChooseServiceCategoryChildPresenter. initData builds the presenter, attaches the adapters and
 * requests content for the "hint" extra. The presenter answers through refreshView and
 * refreshSubView, and to_subcontent loads types for a tapped entry. Saving needs at least one
 * selected type and a confirmation in RegisterDialog; confirming copies the selection into
 * RegisterConfig static fields, calls change_service_category, and closes the screen.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.RegisterDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceCategoryChildPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.CenterLayoutManager;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseServiceCategoryChildActivity extends BaseActivity {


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
    ChooseServiceCategoryChildPresenter chooseServiceCategoryChildPresenter;
    /**
     * Read from the intent (0 if absent). It is used both to load content and when saving the
     * category change.
     */
    private int hint;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_category_child_activity);
        ButterKnife.bind(this);
          // Paired with the unregister in onDestroy. It needs the @Subscribe method below, since
          // EventBus rejects registering a class that has none.
          EventBus.getDefault().register(this);   //初始化EventBus;
        // initData runs first because it creates the presenter; initView only sets texts.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        save_que.setText("保存");
        title.setText("选择熟悉类目和类型");

    }


    private void initData() {
        hint=getIntent().getIntExtra("hint",0);
        chooseServiceCategoryChildPresenter=new ChooseServiceCategoryChildPresenter(this);
        // The top list uses CenterLayoutManager; to_subcontent scrolls it with
        // smoothScrollToPosition.
        rcv_items.setLayoutManager(new CenterLayoutManager(this, RecyclerView.VERTICAL, false));
        rcv_items.setAdapter(chooseServiceCategoryChildPresenter.getServiceProvideChildAdapter());
        rcv_items_sub.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcv_items_sub.addItemDecoration(new DividerDecoration( this,ConfigUtil.getY_h(30)));
        rcv_items_sub.setAdapter(chooseServiceCategoryChildPresenter.getServiceSubProvideChildAdapter());
        // Stops any ongoing scroll of the sub list on every global layout pass, for example after
        // refreshSubView swaps its data.
        rcv_items_sub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                rcv_items_sub.stopScroll();
            }
        });
        // The request is issued only after both adapters are attached, so the results have
        // somewhere to go.
        chooseServiceCategoryChildPresenter.get_service_content(hint);
    }

    /**
     * Scrolls the top list to the tapped position and loads the types for that entry's id; the
     * results come back through refreshSubView.
     */
    public void to_subcontent(ServiceCalssModel serviceCalssModel,int position) {
        rcv_items.smoothScrollToPosition(position);
        chooseServiceCategoryChildPresenter.get_service_type(serviceCalssModel.getId());
    }

    public void refreshView(List<ServiceCalssModel> data) {
        chooseServiceCategoryChildPresenter.getServiceProvideChildAdapter().setData(data);
    }

    /**
     * The reload flag is passed straight to the adapter's setData.
     */
    public void refreshSubView(List<ServiceCalssModel> data, boolean reload) {
        chooseServiceCategoryChildPresenter.getServiceSubProvideChildAdapter().setData(data,reload);
    }



    @OnClick(R.id.save_que)
    void store(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        } else {
            // With no type selected, a toast is shown and no dialog opens.
            if (chooseServiceCategoryChildPresenter.getServiceSubProvideChildAdapter().getServiceContentModelListSeleted().size()==0){
                Toast.makeText(this, "请选择类目和类型~", Toast.LENGTH_SHORT).show();
            }else {
                // The dialog title comes from RegisterConfig.serviceCalssModel_child, so that
                // static field must already hold a model before saving.
                RegisterDialog registerDialog = new RegisterDialog(this, R.style.dialog_advertice, RegisterConfig.serviceCalssModel_child.getName(), 1, new ButtonListener() {
                    @Override
                    public void onClick(int i,int b) {
                        // Only i == 0 commits. Any other value leaves RegisterConfig untouched and
                        // the screen open.
                        if (i==0){
                            // The adapter's selected list is stored, and the next lines make the
                            // _temp_child fields refer to the same objects as the _child fields.
                            RegisterConfig.serviceSubClassModelTypeList_child=chooseServiceCategoryChildPresenter.getServiceSubProvideChildAdapter().getServiceContentModelListSeleted();
                            RegisterConfig.serviceCalssModel_temp_child=RegisterConfig.serviceCalssModel_child;
                            RegisterConfig.serviceSubClassModelTypeList_temp_child=RegisterConfig.serviceSubClassModelTypeList_child;
                            chooseServiceCategoryChildPresenter.change_service_category(hint);
                            finish();
                        }

                    }
                });
                registerDialog.show();
            }



        }
    }

    /**
     * Both known types are received but deliberately ignored. The method still keeps the class
     * valid for EventBus registration.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()){
            case 1:
                break;
            case 2:
                break;

        }

    }
    /**
     * Leaves without saving, so RegisterConfig keeps whatever it held before this screen.
     */
    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }




}
