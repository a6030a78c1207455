/*
 * Shows a city's districts in three grids, one per priority level from 1 to 3, each backed by its
 * own adapter from the presenter. The arguments bundle supplies the AdressModel under
 * "adressModel" and a district string under "district". initData reads both, builds the presenter
 * and asks it for the districts of that province and city. initView then attaches the three
 * adapters, so it must run after initData. Saving needs at least one priority-1 district; it posts
 * the presenter's selection as EventBus type 0 and pops the fragment.
 */
package com.prilalin.myapplication.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceNewDistrictFragmentPresenter;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceNewDistrictFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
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
    ServiceNewDistrictFragmentPresenter serviceNewDistrictFragmentPresenter;
    private BaseFragmentActivity baseFragmentActivity;
    AdressModel adressModel;
    String district;

    /**
     * The args bundle needs an AdressModel under "adressModel", which initData reads and
     * dereferences; the "district" string is read too.
     */
    public static ServiceNewDistrictFragment newInstance(Bundle args) {
        ServiceNewDistrictFragment received_orders_sub_fragment = new ServiceNewDistrictFragment();
        received_orders_sub_fragment.setArguments(args);
        return received_orders_sub_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_new_district_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        save_que.setText("保存");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText(getString(R.string.choose_service_district));
        gv_district_1.setAdapter(serviceNewDistrictFragmentPresenter.getDistrictAdapterFirst());
        gv_district_2.setAdapter(serviceNewDistrictFragmentPresenter.getDistrictAdapterSecond());
        gv_district_3.setAdapter(serviceNewDistrictFragmentPresenter.getDistrictAdapterThird());
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, and adressModel must be non-null before
        // getDistricts dereferences it.
        adressModel = (AdressModel) bundle.getSerializable("adressModel");
        district = bundle.getString("district");
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        serviceNewDistrictFragmentPresenter = new ServiceNewDistrictFragmentPresenter(this, district);
        serviceNewDistrictFragmentPresenter.getDistricts(adressModel.getProvince(), adressModel.getCity());
    }

    /**
     * Routes each model to the grid matching its priority; priorities outside 1 to 3 are ignored.
     * For example, priorities 1, 3, 3 put one district in the first grid and two in the third.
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

    private void addFirstView(DistrictModel districtModel) {
        serviceNewDistrictFragmentPresenter.getDistrictAdapterFirst().addView(districtModel);
    }

    private void addSecondView(DistrictModel districtModel) {
        serviceNewDistrictFragmentPresenter.getDistrictAdapterSecond().addView(districtModel);
    }

    private void addThirdView(DistrictModel districtModel) {
        serviceNewDistrictFragmentPresenter.getDistrictAdapterThird().addView(districtModel);
    }

    @OnClick(R.id.save_que)
    void sore(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // The presenter's current selection across all three grids.
        List<DistrictModel> districtModelsSelect = serviceNewDistrictFragmentPresenter.getDistrictModelsSelect();
        boolean haveFirst = false;
        // Stops at the first priority-1 district; one is enough to allow saving.
        for (int i = 0; i < districtModelsSelect.size(); i++) {
            if (districtModelsSelect.get(i).getPriority() == 1) {
                haveFirst = true;
                break;
            }
        }
        if (haveFirst) {
            EventBusMessage eventBusMessage = new EventBusMessage();
            eventBusMessage.setType(0);
            // Subscribers receive the presenter's list itself, not a copy.
            eventBusMessage.setObject(districtModelsSelect);
            EventBus.getDefault().post(eventBusMessage);
            baseFragmentActivity.popFragment();
        } else {
            // Without a priority-1 district nothing is posted and the screen stays open.
            Toast.makeText(baseFragmentActivity, "请选择核心服务区域", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves without posting any selection.
     */
    @OnClick(R.id.lay_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        baseFragmentActivity.popFragment();
    }
}
