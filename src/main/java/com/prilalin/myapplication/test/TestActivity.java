/*
 * Builds a sample province holding one city and one district, converts it to JSON with Gson and
 * logs the string. It then parses that string back into a ProvinceModel and logs the result, as a
 * round-trip check of how the region models serialize.
 */
package com.prilalin.myapplication.test;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    /**
     * Only calls the superclass; the layout and data are set up in onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.no_order_view);

        initData();
    }
    public void initData() {
        ProvinceModel provinceModel = new ProvinceModel();
        provinceModel.setName("张飞");
        provinceModel.setId("1");

        List<CityModel> cityList = new ArrayList<>();
        CityModel cityModel = new CityModel();
        cityModel.setName("深圳");
        cityModel.setId("2");

        List<DistrictModel> districtList = new ArrayList<>();
        DistrictModel districtModel = new DistrictModel();
        districtModel.setName("宝安");
        districtModel.setId("3");
        districtModel.setRegionStatus(4);
        districtList.add(districtModel);

        cityModel.setDistrictList(districtList);

        cityList.add(cityModel);

        provinceModel.setCityList(cityList);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(provinceModel);
        Log.v("jsonStr", jsonStr);
        // Parsing the logged string back shows whether the nested city and district lists survive
        // the round trip.
        ProvinceModel tt = gson.fromJson(jsonStr, ProvinceModel.class);
        Log.v("tt", tt);


    }
}
