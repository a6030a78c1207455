/*
 * Backs a multi-select list of six fixed type labels. It builds a ServiceTypeAdapter over them,
 * seeds the adapter with the selection passed in the launching intent and tracks the adapter's
 * current selection through its callback. store posts that selection as an EventBus event of type
 * 9 and closes the activity.
 */
package com.prilalin.myapplication.moudle.manage.present;

import com.prilalin.myapplication.adapter.ServiceTypeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.ChooseServiceTypeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseServiceTypePresenter extends BasePresenter {
    ChooseServiceTypeActivity chooseServiceTypeActivity;
    List<String> mDatas_type=new ArrayList<>();
    ServiceTypeAdapter serviceTypeAdapter;
    /**
     * The selection is replaced first by the intent extra, then by each list the adapter reports,
     * and store sends whichever list it holds last.
     */
    List<String> mSelectTypes=new ArrayList<>();

    public ChooseServiceTypePresenter(BaseActivity view) {
        super(view);
        chooseServiceTypeActivity= (ChooseServiceTypeActivity) view;
        initData();
    }

    private void initData() {
        mDatas_type.add("家具安装");
        mDatas_type.add("家具保养");
        mDatas_type.add("家具配送");
        mDatas_type.add("家具维修");
        mDatas_type.add("家具定做");
        mDatas_type.add("其他类型");
        serviceTypeAdapter=new ServiceTypeAdapter(chooseServiceTypeActivity,mDatas_type);
         // Calling size() on this value below requires the launching intent to carry the
         // "mSelectTypes" extra, because getStringArrayListExtra returns null when the extra is
         // absent.
         mSelectTypes=chooseServiceTypeActivity.getIntent().getStringArrayListExtra("mSelectTypes");
        serviceTypeAdapter.setCallBack(new ServiceTypeAdapter.GetDataCallBack() {
            @Override
            public void getData(List<String> mSelectDatas) {
                mSelectTypes=mSelectDatas;
            }
        });
        // Only a non-empty earlier selection is pushed into the adapter, so the adapter keeps its
        // own default when nothing was chosen before.
        if(mSelectTypes.size()>0){
            serviceTypeAdapter.setmSelects(mSelectTypes);
        }
    }

    public ServiceTypeAdapter getServiceTypeAdapter() {
        return serviceTypeAdapter;
    }

    /**
     * Posts the list reference itself rather than a copy, then finishes so the subscriber's screen
     * comes back.
     */
    public void store() {
        EventBusMessage eventBusMessage=new EventBusMessage();
        eventBusMessage.setType(9);
        eventBusMessage.setObject(mSelectTypes);
        EventBus.getDefault().post(eventBusMessage);
        chooseServiceTypeActivity.finish();
    }
}
