/*
 * Builds the distance adapter for ServiceDistanceFragment and records the user's pick: the adapter
 * callback copies the chosen model's distance into RegisterConfig.serviceDistance_temp. No request
 * is made, and the fragment obtains the adapter through the getter.
 */
package com.prilalin.myapplication.fragment.present;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceDistanceAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceDistanceFragment;
import com.prilalin.myapplication.model.ServiceDistanceModel;

public class ServiceDistanceFragmentPresenter extends BasePresenter {
    private ServiceDistanceFragment serviceDistanceFragment;
    private BaseActivity baseActivity;
    ServiceDistanceAdapter serviceDistanceAdapter;

    public ServiceDistanceFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        this.serviceDistanceFragment = (ServiceDistanceFragment) fragment;
        this.baseActivity = (BaseActivity) fragment.getActivity();
        initData();

    }

    private void initData() {

        serviceDistanceAdapter = new ServiceDistanceAdapter(baseActivity);
        serviceDistanceAdapter.setCallBack(new ServiceDistanceAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceDistanceModel serviceDistanceModel) {

                // Only the distance is kept, not the model. Each pick overwrites the previous one,
                // so the last tap wins.
                RegisterConfig.serviceDistance_temp = serviceDistanceModel.getDistance();
            }
        });

    }

    public ServiceDistanceAdapter getServiceDistanceAdapter() {
        return serviceDistanceAdapter;
    }


}
