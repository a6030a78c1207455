/*
 * Drives three dependent wheels for choosing a province, a city and a district. Three index fields
 * hold the current positions. onChanged sets one of them and refills every wheel below it:
 * showCities resets the city index and then calls showDistricts, which resets the district index.
 * cities() and districts() walk the model tree through those indexes and fall back to empty lists.
 * finishOPT turns the indexes back into models for the callback.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of a province, one of its cities and one of that city's districts, from the
 * ProvinceModel tree it is given. Finish hands the three choices to the callback.
 */
public class CityChooseDialog extends BaseDialog<BaseActivity> implements OnWheelChangedListener {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.wv_province)
    WheelView wv_province;
    @BindView(R.id.wv_city)
    WheelView wv_city;
    @BindView(R.id.wv_distrinct)
    WheelView wv_distrinct;

    private BaseActivity baseActivity;
    private List<ProvinceModel> provinceModels;
    private GetDataCallBack getDataCallBack;
    /**
     * Each index is a position in the current data of its own wheel, and a lower index only has
     * meaning against the lists chosen by the indexes above it.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    public interface GetDataCallBack {
        void getData(ProvinceModel provinceModel, CityModel cityModel, DistrictModel districtModel);
    }

    public CityChooseDialog(BaseActivity baseActivity, List<ProvinceModel> provinceModels, GetDataCallBack getDataCallBack) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        // A null list is replaced by an empty one, so later size checks and loops need no null
        // test.
        this.provinceModels = provinceModels == null ? new ArrayList<ProvinceModel>() : provinceModels;
        this.getDataCallBack = getDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_choose);
        // Binding must follow setContentView and come before the wheel setup below, because it
        // fills the wheel fields.
        ButterKnife.bind(this);
        initWindow();
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#101010");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;
        initWheel(wv_province, style);
        initWheel(wv_city, style);
        initWheel(wv_distrinct, style);
        List<String> names = new ArrayList<>();
        for (ProvinceModel provinceModel : provinceModels) {
            names.add(provinceModel.getName());
        }
        wv_province.setWheelData(names);
        // Filling the city wheel also fills the district wheel, so the dialog opens on the first
        // province's cities and the first city's districts.
        showCities();
    }

    private void initWheel(WheelView wheelView, WheelView.WheelViewStyle style) {
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(style);
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(baseActivity, 40));
        // All three wheels report to this one dialog, so onChanged has to tell them apart by
        // reference.
        wheelView.addChangingListener(this);
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, wrapped height and bottom gravity place the dialog as a strip along the
        // bottom edge.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    private List<CityModel> cities() {
        // An out-of-range index, such as any index when provinceModels is empty, or a province
        // without a city list gives a new empty list instead of an exception.
        if (provinceIndex < provinceModels.size() && provinceModels.get(provinceIndex).getCityList() != null) {
            return provinceModels.get(provinceIndex).getCityList();
        }
        return new ArrayList<>();
    }

    private List<DistrictModel> districts() {
        List<CityModel> cities = cities();
        if (cityIndex < cities.size() && cities.get(cityIndex).getDistrictList() != null) {
            return cities.get(cityIndex).getDistrictList();
        }
        return new ArrayList<>();
    }

    private void showCities() {
        // The index is reset before the wheel is refilled because the new province may have fewer
        // cities. For example, cityIndex 4 on a province with 2 cities would point past the end.
        cityIndex = 0;
        List<String> names = new ArrayList<>();
        for (CityModel cityModel : cities()) {
            names.add(cityModel.getName());
        }
        wv_city.setWheelData(names);
        wv_city.setSelection(0);
        showDistricts();
    }

    private void showDistricts() {
        districtIndex = 0;
        List<String> names = new ArrayList<>();
        for (DistrictModel districtModel : districts()) {
            names.add(districtModel.getName());
        }
        wv_distrinct.setWheelData(names);
        wv_distrinct.setSelection(0);
    }

    @Override
    public void onChanged(WheelView wheel, int newValue) {
        if (wheel == wv_province) {
            // Moving the province wheel to 2 sets provinceIndex to 2, then refills the lower
            // wheels with cityIndex and districtIndex both back at 0. The district wheel only
            // records its index.
            provinceIndex = newValue;
            showCities();
        } else if (wheel == wv_city) {
            cityIndex = newValue;
            showDistricts();
        } else if (wheel == wv_distrinct) {
            districtIndex = newValue;
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancelDialog() {
        dismiss();
    }

    /**
     * A level with nothing to choose is handed over as null.
     */
    @OnClick(R.id.tv_finish)
    void finishOPT() {
        ProvinceModel provinceModel = provinceIndex < provinceModels.size() ? provinceModels.get(provinceIndex) : null;
        // The lists are looked up again from the current indexes, so they match whatever the
        // wheels last reported.
        List<CityModel> cities = cities();
        CityModel cityModel = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        List<DistrictModel> districts = districts();
        DistrictModel districtModel = districtIndex < districts.size() ? districts.get(districtIndex) : null;
        // The callback is invoked without a check and before dismiss, so it must be non-null.
        getDataCallBack.getData(provinceModel, cityModel, districtModel);
        dismiss();
    }
}
