/*
 * Lets the user pick service districts in three grids, whose adapters belong to
 * ChooseServiceAreaPresenter. onCreateTwo loads the layout and binds views. initView then creates
 * the presenter and attaches its adapters. Only after that does initData ask the presenter for
 * data, so results arriving through showDistrict always have adapters to fill. The "fromMine"
 * intent extra picks one of two flows: editing a passed-in AdressModel (getDistricts, then
 * upAddressChange on save), or the teacher's own service area (get_teacher_service_area, then
 * store).
 */
package com.prilalin.myapplication.moudle.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceAreaPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;

import java.util.List;

public class ChooseServiceAreaActivity extends BaseActivity {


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
    @BindView(R.id.gv_district_3)
    MyGridView gv_district_3;
    ChooseServiceAreaPresenter chooseServiceAreaPresenter;
    /**
     * Read in initData and again in store, so loading and saving always use the same flow.
     */
    boolean fromMine=false;
    /**
     * Only assigned when fromMine is true; otherwise it stays null and is never passed on.
     */
    AdressModel currentAddressMode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All setup lives here rather than in onCreate. ButterKnife.bind must follow setContentView,
     * because the bound views only exist once the layout is inflated.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_area_activity);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        save_que.setText("保存");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText(getString(R.string.choose_service_district));
        // The presenter has to exist before its three adapters are fetched below and before
        // initData calls into it.
        chooseServiceAreaPresenter = new ChooseServiceAreaPresenter(this);
        gv_district_1.setAdapter(chooseServiceAreaPresenter.getDistrictAdapterFirst());
        gv_district_2.setAdapter(chooseServiceAreaPresenter.getDistrictAdapterSecond());
        gv_district_3.setAdapter(chooseServiceAreaPresenter.getDistrictAdapterThird());
    }

    private void initData() {

        // A missing extra reads as false, which selects the teacher-service-area flow.
        fromMine=getIntent().getBooleanExtra("fromMine",false);
        if (fromMine){
            currentAddressMode=(AdressModel) getIntent().getSerializableExtra("currentAddressMode");
        }
        if (fromMine){
            chooseServiceAreaPresenter.getDistricts(currentAddressMode);
        }else
        chooseServiceAreaPresenter.get_teacher_service_area();
    }

    /**
     * Routes each district to a grid by its priority; for example, a district with priority 2 is
     * added to the second adapter. Priorities other than 1, 2 or 3 are dropped, and an empty list
     * changes nothing.
     */
    public void showDistrict(List<DistrictModel> districtModelsSelect) {
        if (districtModelsSelect.size() > 0) {
            for (int i = 0; i < districtModelsSelect.size(); i++) {
                DistrictModel districtModel = districtModelsSelect.get(i);
                if (districtModel.getPriority() == 1) {
                    addFirstView(districtModel);
                }
                if (districtModel.getPriority() == 2) {
                    addSecondView(districtModel);
                }
                if (districtModel.getPriority() == 3) {
                    addThirdView(districtModel);
                }

            }
        }
    }

    /**
     * The grids show these additions through the adapters attached in initView.
     */
    private void addFirstView(DistrictModel districtModel) {
        chooseServiceAreaPresenter.getDistrictAdapterFirst().addView(districtModel);
    }

    private void addSecondView(DistrictModel districtModel) {
        chooseServiceAreaPresenter.getDistrictAdapterSecond().addView(districtModel);
    }

    private void addThirdView(DistrictModel districtModel) {
        chooseServiceAreaPresenter.getDistrictAdapterThird().addView(districtModel);
    }

    /**
     * Clicks that AntiShakeUtils rejects are ignored. Otherwise the same fromMine flag as initData
     * chooses between updating the edited address and storing the teacher's area.
     */
    @OnClick(R.id.save_que)
    void store(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }else {
            if (fromMine){
                chooseServiceAreaPresenter.upAddressChange(currentAddressMode);
            }else
                    chooseServiceAreaPresenter.store();
        }
    }


    /**
     * Leaves without saving; nothing is sent to the presenter.
     */
    @OnClick(R.id.lay_back)
    void back() {

        finish();
    }


}
