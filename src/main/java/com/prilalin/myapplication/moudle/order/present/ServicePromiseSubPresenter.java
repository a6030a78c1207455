/*
 * Supplies ServicePromiseSubActivity with its list adapter. The constructor casts the activity and
 * builds a ServicePromiseSubNewAdapter. The activity fetches it through
 * getServicePromiseSubNewAdapter and refreshes it by passing a ServicePromiseNewModel to setData.
 */
package com.prilalin.myapplication.moudle.order.present;

import com.prilalin.myapplication.adapter.ServicePromiseSubNewAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.moudle.order.ServicePromiseSubActivity;

public class ServicePromiseSubPresenter extends BasePresenter {
    ServicePromiseSubActivity servicePromiseSubActivity;
    ServicePromiseSubNewAdapter servicePromiseSubNewAdapter;
    public ServicePromiseSubPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.servicePromiseSubActivity= (ServicePromiseSubActivity) baseActivity;
        initData();
    }
    private void initData(){
        servicePromiseSubNewAdapter=new ServicePromiseSubNewAdapter(servicePromiseSubActivity);
    }
    public ServicePromiseSubNewAdapter getServicePromiseSubNewAdapter(){
        return servicePromiseSubNewAdapter;
    }
    /**
     * Forwards the model straight to the adapter built in initData, so it relies on the
     * constructor having run.
     */
    public void setData(ServicePromiseNewModel model){
        servicePromiseSubNewAdapter.setData(model);
    }
}
