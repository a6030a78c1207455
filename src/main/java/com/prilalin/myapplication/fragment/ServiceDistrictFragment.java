/*
 * Lists the districts of the city held in an AdressModel and lets the user pick several, then
 * returns the picks as DistrictModels. initData posts province and city names to "region/child/v2"
 * through RequestManager and parses the reply into names for the list and id/name models.
 * ServiceDistrictAdapter reports the selected names through a callback. finish maps those names
 * back to models, posts them as EventBus type 0 and pops the fragment. setAddressInfo must be
 * called before onActivityCreated, or no request is made. The reply handler and
 * setmSelectDistricts use the adapter, which initView creates after initData starts the
 * asynchronous request.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.ServiceDistrictAdapter;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDistrictFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.tv_current_city)
    TextView tv_current_city;
    @BindView(R.id.bt_finish)
    Button bt_finish;
    private BaseFragmentActivity baseFragmentActivity;
    /**
     * District names shown in the list; the same list object is given to the adapter at
     * construction and again in setmDatas.
     */
    private List<String> mDatas = new ArrayList<>();//数据源
    /**
     * Id/name pairs parsed from the reply; finish looks selected names up here.
     */
    private List<DistrictModel> districtModels = new ArrayList<>();//数据源
    /**
     * Selected names; the callback replaces this with the list the adapter hands over.
     */
    private List<String> mSelectDistricts = new ArrayList<>();//选中数据源
    private ServiceDistrictAdapter serviceDistrictAdapter;
    private String currentCity, currentProvince;
    AdressModel adressModel;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Result list. After setmSelectDistricts it is the caller's own list, which finish clears and
     * refills.
     */
    private List<DistrictModel> districtModelList = new ArrayList<>();

    /**
     * Must run before onActivityCreated. With no address, no request is sent and the city label is
     * left unset.
     */
    public void setAddressInfo(AdressModel adressModel1) {
        this.adressModel = adressModel1;
    }

    /**
     * Preselects the given districts by name; the adapter must exist, so initView must already
     * have run.
     */
    public void setmSelectDistricts(List<DistrictModel> districtModelList) {
        this.districtModelList = districtModelList;
        mSelectDistricts.clear();
        for (int i = 0; i < districtModelList.size(); i++) {
            mSelectDistricts.add(districtModelList.get(i).getName());
        }
        serviceDistrictAdapter.setmSelects(mSelectDistricts);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_district_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        // Without an address the fragment shows an empty list.
        if (adressModel != null) {
            currentCity = adressModel.getCity();
            currentProvince = adressModel.getProvince();

            HashMap<String, Object> map = new HashMap<>();
            map.put("provinceName", currentProvince);
            map.put("cityName", currentCity);
            String URL = "region/child/v2";
            RequestManager.getInstance(baseFragmentActivity)
                    .requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                int code = jsonObject.optInt("code");
                                // Only code 200 is parsed; any other code shows the server's
                                // "message" as a toast.
                                if (code == 200) {
                                    String cmd = jsonObject.optString("data");
                                    // optString gives "null" for a JSON null, which this check
                                    // rejects. A missing key gives an empty string, which fails to
                                    // parse and ends in the catch block.
                                    if (cmd != null && !"null".equals(cmd)) {
                                        JSONObject jsonObject1 = new JSONObject(cmd);
                                        String id = jsonObject1.optString("city");
                                        // Writes the returned city id into the shared
                                        // RegisterConfig.cityModel.
                                        RegisterConfig.cityModel.setId(id);
                                        String districts = jsonObject1.optString("districts");
                                        if (districts != null && !"null".equals(districts)) {
                                            JSONArray jsonArray = new JSONArray(districts);
                                            // The names list is rebuilt for each reply before the
                                            // adapter is refreshed.
                                            mDatas.clear();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                                                DistrictModel districtModel = new DistrictModel();
                                                districtModel.setId(jsonObject2.optString("id"));
                                                districtModel.setName(jsonObject2.optString("name"));
                                                districtModels.add(districtModel);
                                                mDatas.add(districtModel.getName());
                                            }
                                            serviceDistrictAdapter.setmDatas(mDatas);
                                        }
                                    }
                                } else {
                                    String msg = jsonObject.optString("message");
                                    Toast.makeText(baseFragmentActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // Transport failure only shows a toast; the list keeps whatever it
                            // had.
                            Toast.makeText(baseFragmentActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.choose_service_district));
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getX_h(2)));
        serviceDistrictAdapter = new ServiceDistrictAdapter(getActivity(), mDatas);
        rcv_items.setAdapter(serviceDistrictAdapter);
        // The adapter reports the current selection after a change; for example, 3 picks set the
        // counter text to show 3.
        serviceDistrictAdapter.setCallBack(new ServiceDistrictAdapter.GetDataCallBack() {

            @Override
            public void getData(List<String> mSelectDatas) {
                mSelectDistricts = mSelectDatas;
                int count = mSelectDatas.size();
                tv_count.setText("(已选" + count + "个)");
            }
        });
        if (adressModel != null) {
            // String concatenation turns a null city into the text "null" rather than passing null
            // to setText.
            tv_current_city.setText(currentCity + "");
        }
    }

    @OnClick(R.id.lay_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        baseFragmentActivity.popFragment();
    }

    @OnClick(R.id.bt_finish)
    void finish(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // Type 0 carries the chosen DistrictModels to subscribers.
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(0);
        districtModelList.clear();
        // For each selected name, in selection order, the first model with an equal name is taken.
        // Names with no match are skipped. For example, selecting A and C from models A, B, C
        // yields A then C.
        for (int i = 0; i < mSelectDistricts.size(); i++) {
            for (int j = 0; j < districtModels.size(); j++) {
                if (mSelectDistricts.get(i).equals(districtModels.get(j).getName())) {
                    districtModelList.add(districtModels.get(j));
                    break;
                }
            }
        }
        // The message carries the field's own list, not a copy.
        eventBusMessage.setObject(districtModelList);
        EventBus.getDefault().post(eventBusMessage);
        baseFragmentActivity.popFragment();
    }

}
