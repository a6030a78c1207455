/*
 * Shows a project's service districts in two grids and, in selection mode, lets the user submit a
 * choice. Intent extras set the mode (type), the project and, in view mode, the current
 * EnrollModel. initView builds the presenter, which owns both grid adapters, and initData asks it
 * for the area data. The public setVisible, showDistrict and refreshNotice methods fill the grids
 * and switch the notices, title and submit button between the selection wording and the read-only
 * wording. The submit button passes the current selection to the presenter's store.
 */
package com.prilalin.myapplication.moudle.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.EnrollDistrictModel;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.moudle.mine.present.ChooseEnrollAreaPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;

import java.util.List;

public class ChooseEnrollAreaActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gv_district_1)
    MyGridView gv_district_1;
    @BindView(R.id.gv_district_2)
    MyGridView gv_district_2;
    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_desc_2)
    TextView tv_desc_2;
    ChooseEnrollAreaPresenter chooseEnrollAreaPresenter;
    /**
     * Mode flag: 1 is selection mode; initView and initData only test for 1, so any other value,
     * including 2, gets the read-only layout.
     */
    int type = 1;
    /**
     * Stays -1 when the intent has no "project" extra, and is passed to the presenter unchanged.
     */
    int project = -1;
    EnrollModel enrollModel;//type==2 时由 intent 传入的当前数据

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_enroll_district);
        // Binding must come after setContentView, because the binder looks up every annotated view
        // in the inflated layout and throws if an id is missing.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        project = getIntent().getIntExtra("project", -1);
        if (type == 2) {
            // Only read in view mode; in selection mode enrollModel stays null.
            enrollModel = (EnrollModel) getIntent().getSerializableExtra("enrollModel");
        }
        // initView must run before initData, because initData calls the presenter that initView
        // creates.
        initView();
        initData();
    }

    private void initView() {
        // The top-right action text is hidden in both modes, so its colour only matters if
        // something shows it later.
        save_que.setVisibility(View.GONE);
        save_que.setTextColor(Color.parseColor("#00AC69"));
        if (type == 1) {
            title.setText("请选择一口价(直约)类目的服务区域");
            tv_top.setText("平台首先派”核心服务区域“的订单，然后再派”重点服务区域“的订单；\n" +
                    "服务区域适用于所有一口价(直约)类目，且一旦提交后将无法更改，请慎重选择。");
            bt_sure.setVisibility(View.VISIBLE);
            tv_desc_1.setVisibility(View.VISIBLE);
            tv_desc_2.setVisibility(View.VISIBLE);

        } else {
            title.setText("一口价(直约)类目的服务区域");
            tv_top.setText("目前不支持更改一口价(直约)类目的服务区域；\n" +
                    "平台首先派”核心服务区域“的订单，然后再派”重点服务区域“的订单。");
            bt_sure.setVisibility(View.GONE);
            tv_desc_1.setVisibility(View.GONE);
            tv_desc_2.setVisibility(View.GONE);
        }
        // The presenter gets the final type and project, and the grids are given the presenter's
        // own adapters, so anything added through getDistrictAdapterFirst/Second shows up in the
        // grids.
        chooseEnrollAreaPresenter = new ChooseEnrollAreaPresenter(this, type, project);
        gv_district_1.setAdapter(chooseEnrollAreaPresenter.getDistrictAdapterFirst());
        gv_district_2.setAdapter(chooseEnrollAreaPresenter.getDistrictAdapterSecond());
    }

    private void initData() {
        if (type == 1) {
            // Selection mode has no current data, so it fetches with a null model.
            chooseEnrollAreaPresenter.get_teacher_service_area(null);
        } else {
            //如果查询地址有数据，显示该地址
            if (enrollModel != null && enrollModel.getDistricts() != null && enrollModel.getDistricts().size() > 0) {
                setVisible();
                chooseEnrollAreaPresenter.get_teacher_service_area(enrollModel);
            }
        }
    }

    public void setVisible() {
        gv_district_1.setVisibility(View.VISIBLE);
        gv_district_2.setVisibility(View.VISIBLE);
    }

    /**
     * The limits are compared with what each adapter already holds, using strict less-than.
     * Example: core_size 2 with one core district means tv_desc_1 is shown, need_notice is true,
     * and the submit button and selection wording come back. If both grids are at or above their
     * limits, the screen switches to read-only wording and hides the button.
     */
    public void refreshNotice(EnrollModel model, int core_size, int major_size) {
        tv_desc_1.setText("(必选，仅" + core_size + "个)");
        tv_desc_2.setText("(非必选，仅" + major_size + "个)");
        boolean need_notice = false;//是否刷新为提交页面
        if (chooseEnrollAreaPresenter.getDistrictAdapterFirst().getSize() < core_size) {
            tv_desc_1.setVisibility(View.VISIBLE);
            need_notice = true;
        } else {
            tv_desc_1.setVisibility(View.GONE);
        }
        if (chooseEnrollAreaPresenter.getDistrictAdapterSecond().getSize() < major_size) {
            tv_desc_2.setVisibility(View.VISIBLE);
            need_notice = true;
        } else {
            tv_desc_2.setVisibility(View.GONE);
        }
        if (need_notice) {
            bt_sure.setVisibility(View.VISIBLE);
            title.setText("请选择一口价(直约)类目的服务区域");
            tv_top.setText("平台首先派”核心服务区域“的订单，然后再派”重点服务区域“的订单；\n" +
                    "服务区域适用于所有一口价(直约)类目，且一旦提交后将无法更改，请慎重选择。");
        } else {
            bt_sure.setVisibility(View.GONE);
            title.setText("一口价(直约)类目的服务区域");
            tv_top.setText("目前不支持更改一口价(直约)类目的服务区域；\n" +
                    "平台首先派”核心服务区域“的订单，然后再派”重点服务区域“的订单。");
        }

    }

    /**
     * Only updates the limit texts and leaves the visibility of the hints and the button as it is.
     */
    public void refreshNotice(int core_size, int major_size) {
        tv_desc_1.setText("(必选，仅" + core_size + "个)");
        tv_desc_2.setText("(非必选，仅" + major_size + "个)");
    }

    /**
     * Districts with meaning 1 go to the first (core) grid and meaning 2 to the second. Other
     * values are skipped, an empty list adds nothing, and a null list throws a
     * NullPointerException at size().
     */
    public void showDistrict(List<EnrollDistrictModel> districtModelsSelect) {
        if (districtModelsSelect.size() > 0) {
            for (int i = 0; i < districtModelsSelect.size(); i++) {
                EnrollDistrictModel model = districtModelsSelect.get(i);
                if (model.getMeaning() == 1) {
                    addFirstView(model);
                }
                if (model.getMeaning() == 2) {
                    addSecondView(model);
                }
            }
        }
    }

    private void addFirstView(EnrollDistrictModel districtModel) {
        chooseEnrollAreaPresenter.getDistrictAdapterFirst().addView(districtModel);
    }

    private void addSecondView(EnrollDistrictModel districtModel) {
        chooseEnrollAreaPresenter.getDistrictAdapterSecond().addView(districtModel);
    }

    @OnClick(R.id.bt_sure)
    void store(View view) {
        // A click that AntiShakeUtils reports as invalid is dropped before it reaches the
        // presenter.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        chooseEnrollAreaPresenter.store();
    }

    @OnClick(R.id.lay_back)
    void back() {
        // Back closes the screen without submitting anything.
        finish();
    }


}
