/*
 * Shows a provider's service information (categories, service area, team size, vehicles, promises
 * and personal introduction) and routes edits through a presenter. onCreateTwo binds the views and
 * registers with EventBus, then initData creates ServiceManagePresenter and asks it for the
 * teacher info. refreshView writes a TeacherModel into every row and keeps it in the teacherModel
 * field. Most row taps go to toBLoad, the top category row only shows a toast, and the
 * introduction row goes through the presenter. Each EventBus message is passed to the matching
 * presenter method, and one second later the info is requested again unless the screen is closing.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AuthenDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.TeacherModel;
import com.prilalin.myapplication.moudle.manage.present.ServiceManagePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：服务信息主页面界面
 */

public class ServiceManageActivity extends BaseActivity {
    //擅长品类内容（服务类别的服务类目名称）
    @BindView(R.id.tv_category_total)
    TextView tv_category_total;
    //擅长类目
    @BindView(R.id.lay_category_small)
    RelativeLayout lay_category_small;
    //擅长类目名称
    @BindView(R.id.tv_cotagory_small_content)
    TextView tv_cotagory_small_content;
    //红色热点
    @BindView(R.id.red_hot_service)
    ImageView red_hot_service;
    //二级擅长类目名称（取第一个）
    @BindView(R.id.tv_category_total_child)
    TextView tv_category_total_child;
    //擅长类目子（只有在有二级擅长类目时显示）
    @BindView(R.id.lay_category_small_child)
    RelativeLayout lay_category_small_child;
    //擅长类目名称子（只有在有二级擅长类目时显示）
    @BindView(R.id.tv_cotagory_small_content_child)
    TextView tv_cotagory_small_content_child;
    //二级擅长类目
    @BindView(R.id.lay_category_child)
    RelativeLayout lay_category_child;
    @BindView(R.id.tv_category_child)
    TextView tv_category_child;

    //提供服务区域
    @BindView(R.id.lay_district)
    RelativeLayout lay_district;
    @BindView(R.id.tv_area_content)
    TextView tv_area_content;
    //服务承诺
    @BindView(R.id.lay_promise)
    RelativeLayout lay_promise;
    @BindView(R.id.tv_promise_content)
    TextView tv_promise_content;
    //个人简介
    @BindView(R.id.lay_person)
    RelativeLayout lay_person;
    @BindView(R.id.tv_person_content)
    TextView tv_person_content;
    //团队人数
    @BindView(R.id.lay_team)
    RelativeLayout lay_team;
    @BindView(R.id.tv_team_content)
    TextView tv_team_content;
    //基本技能（基本证书信息）
    @BindView(R.id.lay_authen_book)
    RelativeLayout lay_authen_book;
    //是否有车
    @BindView(R.id.lay_car)
    RelativeLayout lay_car;
    @BindView(R.id.tv_car_content)
    TextView tv_car_content;
    //有车的车信息（几辆车）
    @BindView(R.id.lay_car_info)
    RelativeLayout lay_car_info;
    @BindView(R.id.tv_car_info_content)
    TextView tv_car_info_content;
    @BindView(R.id.iv_category_child)
    ImageView iv_category_child;
    @BindView(R.id.lay_category)
    RelativeLayout lay_category;
    @BindView(R.id.save_que)
    TextView save_que;//保存
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;//返回键

    /**
     * Created in initData, after EventBus registration, and used by onEvent and the introduction
     * row.
     */
    ServiceManagePresenter serviceManagePresenter;
    /**
     * Last model passed to refreshView; refreshHasCar reads the truck count from it, and event
     * type 13 and refresh_profile write into it.
     */
    TeacherModel teacherModel;
    AuthenDialog authenDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_manage_activity);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this call onEvent would receive no
        // messages.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the red dot follows the stored "red_dot_service" flag after
        // returning from another screen; with no stored value it defaults to visible.
        if (UserSharePreference.getInstance().getBoolean("red_dot_service",true)){
            red_hot_service.setVisibility(View.VISIBLE);
        }else {
            red_hot_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("服务信息");
        authenDialog = new AuthenDialog(this, R.style.dialog_advertice);

    }

    private void initData() {
        serviceManagePresenter = new ServiceManagePresenter(this);
        // The rows keep their layout defaults until refreshView is called with a model.
        serviceManagePresenter.get_teacher_info();
        // Clears the data held by RegisterConfig each time this screen is set up.
        RegisterConfig.clearData();
    }

    //刷新全部数据
    public void refreshView(TeacherModel teacherModel) {
        // Stored first because refreshHasCar, called further down, reads the truck count from this
        // field.
        this.teacherModel = teacherModel;
        //刷新类目
        if (teacherModel != null && teacherModel.getCatalogNames() != null && teacherModel.getCatalogNames().size() > 0) {
            tv_category_total.setText(teacherModel.getCatalogNames().get(0));
        }

        //刷新服务类目
        if (teacherModel != null && teacherModel.getServiceNames() != null && teacherModel.getServiceNames().size() > 0) {
            // Only the first service name is shown, followed by a suffix meaning "and other
            // services"; for ["A","B"] the row reads "A等服务内容".
            refreshServiceCategory(teacherModel.getServiceNames().get(0) + "等服务内容");
        }
        //刷新二级类目
        if (teacherModel != null && teacherModel.getSecondCatalogNames() != null && teacherModel.getSecondCatalogNames().size() > 0) {
            tv_category_total_child.setText(teacherModel.getSecondCatalogNames().get(0));
            iv_category_child.setVisibility(View.INVISIBLE);
            lay_category_small_child.setVisibility(View.VISIBLE);
            tv_category_child.setText("熟悉类目");
        } else {
            lay_category_small_child.setVisibility(View.GONE);
            tv_category_child.setText("熟悉类目和类型");
            iv_category_child.setVisibility(View.VISIBLE);
        }
        //刷新二级类目服务类目
        if (teacherModel != null && teacherModel.getSecondServiceNames() != null && teacherModel.getSecondServiceNames().size() > 0) {
            refresh_category_sub_child(teacherModel.getSecondServiceNames().get(0) + "等服务内容");
        }

        //刷新服务区域
        refreshServiceArea(teacherModel.getRange() + "");
        //刷新团队人数
        refreshTeamCount(teacherModel.getStaffs());
        //刷新是否有车
        if (teacherModel.getTruckState() == 1) {
            refreshHasCar(true);
        } else {
            refreshHasCar(false);
        }
        //刷新个人简介
        String profile = teacherModel.getProfile();
        // A null profile or the literal "null" shows the placeholder 未填写 instead.
        if (profile != null && !"null".equals(profile)) {
            tv_person_content.setText(profile+"");
        } else {
            tv_person_content.setText("未填写");
        }
        StringBuilder promises = new StringBuilder();

        List<String> promisesList = teacherModel.getPromises();
        if (promisesList != null && promisesList.size() > 0) {
            // At most the first two promises are shown: ["A","B","C"] gives "A、B...", a single
            // ["A"] gives "A、", and a null or empty list clears the text.
            for (int i = 0; i < promisesList.size(); i++) {
                if (i == 0) {
                    promises.append(promisesList.get(i) + "、");
                } else if (i == 1) {
                    promises.append(promisesList.get(i) + "...");
                    break;
                }
            }
            //刷新服务承诺
            refreshPromise(promises.toString());
        } else {
            refreshPromise("");
        }
    }

    /**
     * 进入认证界面
     *
     */
    @OnClick(R.id.lay_authen_book)
    void to_authen_book(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();
    }

    /**
     * 进入擅长类目界面
     */
    @OnClick(R.id.lay_category)
    void to_category(View v){
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // The top-level category cannot be changed here; the tap only shows a toast saying so.
        Toast.makeText(this, "擅长类目暂不支持修改！", Toast.LENGTH_SHORT).show();
    }
    /**
     * 进入选择擅长类目服务界面
     */
    @OnClick(R.id.lay_category_small)
    void to_choose_service_category(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }


    /**
     * 刷新已选服务
     *
     * @param value
     */
    public void refreshServiceCategory(String value) {
        tv_cotagory_small_content.setText(value);
    }

    /**
     * 进入选择二级目录
     */
    @OnClick(R.id.lay_category_child)
    void to_category_child(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();
    }

    /**
     * 进入选择二级服务
     */
    @OnClick(R.id.lay_category_small_child)
    void to_sub_category_child(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    //刷新服务区域
    public void refreshServiceArea(String value) {
        // Appends the kilometre unit to the passed value.
        tv_area_content.setText(value+"公里");
    }

    //刷新服务承诺
    public void refreshPromise(String value) {
        tv_promise_content.setText(value);
    }

    /**
     * 进入选择服务区域界面
     */
    @OnClick(R.id.lay_district)
    void to_choose_service_area(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    /**
     * 进入选择团队人数界面
     */
    @OnClick(R.id.lay_team)
    void to_choose_team_count(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    /**
     * 刷新团队人数
     */
    public void refreshTeamCount(String value) {
        // A value of "3" shows as "3人".
        tv_team_content.setText(value + "人");
    }

    /**
     * 进入选择是否有车界面
     */
    @OnClick(R.id.lay_car)
    void to_choose_has_car(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    /**
     * 刷新是否有车
     *
     * @param hasCar
     */
    public void refreshHasCar(boolean hasCar) {
        if (hasCar) {
            tv_car_content.setText("有");
            lay_car_info.setVisibility(View.VISIBLE);
            // Reads the count from the stored model, so teacherModel must already be set; 2 trucks
            // shows "2辆车".
            tv_car_info_content.setText(teacherModel.getTrucks() + "辆车");
        } else {
            tv_car_content.setText("无");
            lay_car_info.setVisibility(View.GONE);
        }
    }

    /**
     * 进入选择车辆信息界面
     */
    @OnClick(R.id.lay_car_info)
    void to_choose_car_info(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    /**
     * 进入选择承诺界面
     */
    @OnClick(R.id.lay_promise)
    void to_make_promise(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        toBLoad();

    }

    /**
     * 进入个人介绍界面
     */
    @OnClick(R.id.lay_person)
    void to_person_introduce(View v) {
        if (AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // Unlike the other rows, this one is handled by the presenter; PersonIntroduceActivity
        // posts the edited text as event type 25, handled in onEvent.
        serviceManagePresenter.to_person_introduce();
    }

    /**
     * 刷新个人简介
     *
     * @param profile
     */
    public void refresh_profile(String profile) {
        // Keeps the model in step with the displayed text, so later reads of teacherModel see the
        // new introduction.
        teacherModel.setProfile(profile);
        tv_person_content.setText(profile);
    }

    /**
     * 刷新一度类目
     */
    public void refresh_category_child_1(String value) {
        tv_category_total_child.setText(value);

    }

    /**
     * 刷新二度类目
     */
    public void refresh_category_sub_child(String value) {
        tv_cotagory_small_content_child.setText(value);

    }


    /**
     * 消息接收
     *
     * @param eventBusMessage
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Types 12 and 13 carry a String team count and a boolean vehicle flag, which are cast
        // directly; type 25 is the trimmed introduction from PersonIntroduceActivity.
        switch (eventBusMessage.getType()) {
            //擅长类目选服务
            case 2:
                serviceManagePresenter.deal_service_category();
                break;
            //擅长类目选二级类目
            case 42:
                serviceManagePresenter.deal_sub_child_category();
                break;
            //擅长类目选二级服务项目
            case 43:
                serviceManagePresenter.deal_child_category();
                break;
            //擅长类目选二级服务
            case 44:
                serviceManagePresenter.deal_child_service();
                break;
            case 12:
                serviceManagePresenter.deal_service_team_count((String) eventBusMessage.getObject());
                break;
            case 13:
                boolean hasCar = (boolean) eventBusMessage.getObject();
                // The model's truck state is updated before the presenter runs, so the stored
                // model reflects the choice at once.
                teacherModel.setTruckState(hasCar ? 1 : 0);
                serviceManagePresenter.deal_has_car(hasCar);
                break;
            case 25:
                serviceManagePresenter.deal_profile((String) eventBusMessage.getObject());
                break;
            case 23:
                // Closes the screen; the isFinishing check below then skips the delayed reload.
                finish();
                break;

        }
        // Every other type, including unlisted ones, reaches the reload of the teacher info.
        if (isFinishing())
            return;
        // The reload runs 1000 ms after the event, through a Handler bound to the looper of the
        // thread delivering the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                serviceManagePresenter.get_teacher_info();
            }
        }, 1000);
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }

}
