/*
 * Collects the service address, service area or distance and service category for a registration
 * step, then hands submission to CategoryFramentPresenter. Choices made on other screens arrive as
 * EventBus messages in onEvent, which updates the labels, copies values into RegisterConfig's
 * static fields and sets the flags step1 and step2. checkButtonStatus runs after every message and
 * enables the submit button only while both flags hold. initData, run when the activity is
 * created, calls RegisterConfig.clearData2 and builds the presenter before the click handlers are
 * used.
 */
package com.prilalin.myapplication.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.CategoryFramentPresenter;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.Region;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


/**
 * T is the hosting activity type, but the code itself only treats getActivity() as a
 * BaseFragmentActivity.
 */
public class CategoryFrament<T extends BaseFragmentActivity> extends BaseFragment<T> {
    CategoryFramentPresenter categoryFramentPresenter;
    private BaseFragmentActivity baseFragmentActivity;
    @BindView(R.id.lay_address)
    RelativeLayout lay_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.lay_area)
    RelativeLayout lay_area;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.lay_category)
    RelativeLayout lay_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_service_area)
    ImageView iv_service_area;
    @BindView(R.id.btn_x)
    Button btn_x;
    @BindView(R.id.line_area_top)
    View line_area_top;

    /**
     * Set only by dealPermanentAddress; toServiceDistance refuses to open the distance screen
     * while it is still null.
     */
    public AdressModel currentAdressModel;
    /**
     * Replaced, not merged, by each non-null district list received in onEvent.
     */
    public List<DistrictModel> currentDistricts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus registration here pairs with unregistration in onDestroy, so messages are
        // received for the whole span between the two calls.
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: it captures the activity and creates the presenter that the
        // click handlers rely on, and it calls RegisterConfig.clearData2 before any event writes
        // into RegisterConfig.
        initData();
        initView();
    }

    private void initData() {
        RegisterConfig.clearData2();
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        categoryFramentPresenter = new CategoryFramentPresenter(this);
    }

    private void initView() {
        title.setText(getString(R.string.service_info1));
        save_que.setVisibility(View.GONE);
        // The button starts disabled; in this class only checkButtonStatus and enableButton turn
        // it on.
        btn_x.setEnabled(false);
        // INVISIBLE rather than GONE hides the back area and stops its clicks while keeping its
        // space in the layout.
        lay_back.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_x)
    void submit_register() {
        // Disabled before anything else so a second tap cannot start another submission; on the
        // toast path it stays disabled until checkButtonStatus or enableButton runs again.
        btn_x.setEnabled(false);
        // A distance of 0 counts as no distance chosen, the same reading dealServiceDistance uses
        // for its label.
        if (RegisterConfig.serviceDistance == 0) {
            Toast.makeText(baseFragmentActivity, "请选择服务范围~", Toast.LENGTH_SHORT).show();
        } else {
            categoryFramentPresenter.submit_register();
        }
    }

    /**
     * Public so that code holding a reference to this fragment can turn the button back on after a
     * submission.
     */
    public void enableButton() {
        btn_x.setEnabled(true);
    }


    @OnClick(R.id.lay_back)
    void back(View view) {
        // Clicks that AntiShakeUtils marks as invalid are dropped, so repeated taps do not pop
        // more than one fragment.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            baseFragmentActivity.popFragment();
        }
    }

    @OnClick(R.id.lay_address)
    void toAddress() {
        baseFragmentActivity.toBLoad();
    }
    @OnClick(R.id.lay_area)
    void toServiceDistance() {
        // An address must first have arrived through a type 1 message.
        if(currentAdressModel==null){
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.choose_service_address_first), Toast.LENGTH_SHORT).show();
        }else{
            ServiceDistanceFragment serviceDistanceFragment=new ServiceDistanceFragment<>();
            baseFragmentActivity.pushFragment(serviceDistanceFragment);
        }
    }

    @OnClick(R.id.lay_category)
    void toServiceCategory() {
        baseFragmentActivity.toBLoad();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    boolean step1 = false;
    boolean step2 = false;

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Type 1 carries the chosen address and also reveals the area row with its top line.
            case 1:
                dealPermanentAddress((AdressModel) eventBusMessage.getObject());line_area_top.setVisibility(View.VISIBLE);
                lay_area.setVisibility(View.VISIBLE);
                break;
            // Type 0 carries the chosen districts; step2 follows whether the list has entries, so
            // a null or empty list turns step2 off even after a type 58 message had set it.
            case 0:
                List<DistrictModel> list = (List<DistrictModel>) eventBusMessage.getObject();
                if (list != null) {
                    dealServiceDistrict(list);
                }
                if (list == null || list.size() <= 0) {
                    step2 = false;
                } else {
                    step2 = true;
                }
                break;
            // Types 2 and 42 both mean a category was chosen; step1 is set and never reset in this
            // class.
            case 2:
            case 42:
                dealServiceCategory();
                step1 = true;
                break;
            // step2 is set whatever the distance value is; it is submit_register that rejects a
            // distance of 0.
            case 58:
                step2 = true;
                dealServiceDistance();
                break;
        }
        checkButtonStatus();
    }

    private void dealPermanentAddress(AdressModel adressModel){
        // The label is province-city with the district appended only when non-empty: A, B and an
        // empty district give A-B, with district C it gives A-B-C.
        StringBuilder address=new StringBuilder();
        address.append(adressModel.getProvince()+"-"+adressModel.getCity());
        if (adressModel.getDistrict()!=null&&adressModel.getDistrict().length()>0){
            address.append("-"+adressModel.getDistrict());
        }
        tv_address.setText(address.toString());
        currentAdressModel=adressModel;

        // Whenever a new address arrives, the area label goes back to its placeholder, replacing
        // any district or distance text shown before.
        tv_area.setTextColor(Color.parseColor("#101010"));
        tv_area.setText("服务范围");
        // The address is copied into RegisterConfig as new model objects; only the city model gets
        // an id, the others carry just a name.
        ProvinceModel provinceModel=new ProvinceModel();
        provinceModel.setName(adressModel.getProvince());
        RegisterConfig.provinceModel=provinceModel;

        CityModel cityModel=new CityModel();
        cityModel.setName(adressModel.getCity());
        cityModel.setId(adressModel.getCityId());
        RegisterConfig.cityModel=cityModel;

        DistrictModel districtModel=new DistrictModel();
        districtModel.setName(adressModel.getDistrict());
        RegisterConfig.districtModel=districtModel;

        StreetModel streetModel=new StreetModel();
        streetModel.setName(adressModel.getStreets());
        RegisterConfig.streetModel=streetModel;
        RegisterConfig.addressDetail=adressModel.getDetail();
        RegisterConfig.houseNum=adressModel.getHouseNum();
        RegisterConfig.longitude=adressModel.getLongitude();
        RegisterConfig.latitude=adressModel.getLatitude();
    }

    private void dealServiceDistrict(List<DistrictModel> list) {
        // The caller's list itself is kept, not a copy of it.
        currentDistricts = list;
        StringBuilder area = new StringBuilder();
        // Joins names with commas and no trailing comma: X, Y, Z give X,Y,Z; a single name gives
        // just that name; an empty list gives an empty label.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                area.append(list.get(i).getName());
            } else {
                area.append(list.get(i).getName() + ",");
            }
        }
        tv_area.setTextColor(Color.parseColor("#101010"));
        tv_area.setText(area);

        List<Region> integerList=new ArrayList<>();
        List<Integer> integerList2=new ArrayList<>();
        // Builds two lists in the input order, Region objects and bare ids; ids go through
        // Integer.parseInt, so a non-numeric id throws NumberFormatException before either
        // RegisterConfig field is assigned.
        for (int i = 0; i < list.size(); i++) {
            Region region=new Region();
            region.setId(Integer.parseInt(list.get(i).getId()));
            region.setName(list.get(i).getName());
            region.setPriority(list.get(i).getPriority());
            integerList.add(region);
            integerList2.add(Integer.parseInt(list.get(i).getId()));
        }
        RegisterConfig.serviceRegions=integerList;
        RegisterConfig.serviceAreas=integerList2;
    }

    public void dealServiceCategory() {
        // Parent name, then child name after a comma: A and B give A,B; when neither is set the
        // placeholder text is shown instead.
        StringBuilder stringBuilder=new StringBuilder();
        if(RegisterConfig.serviceCalssModel_temp!=null){
            stringBuilder.append(RegisterConfig.serviceCalssModel_temp.getName());
        }
        if(RegisterConfig.serviceCalssModel_temp_child!=null){
            stringBuilder.append(","+RegisterConfig.serviceCalssModel_temp_child.getName());
        }
        if(stringBuilder.length()>0){
            tv_category.setText(stringBuilder);
        }else {
            tv_category.setText("服务内容");
        }
    }

    public void dealServiceDistance() {
        // tv_area is shared with the district list, so whichever message arrived last decides the
        // label; a distance of 5 shows 5公里.
        if (RegisterConfig.serviceDistance != 0) {
            tv_area.setText(RegisterConfig.serviceDistance + "公里");
        }else {
            tv_area.setText("推单距离");
        }
    }

    private void checkButtonStatus() {
        // step1 comes from a category message and step2 from a district or distance message; the
        // background drawable is swapped together with the enabled state.
        if (step2 && step1) {
            btn_x.setEnabled(true);
            btn_x.setBackgroundResource(R.drawable.bt_use);
        } else {
            btn_x.setEnabled(false);
            btn_x.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
