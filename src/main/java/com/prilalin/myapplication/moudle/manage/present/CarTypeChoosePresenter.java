/*
 * Shows the type names from R.array.carType for one car and reports the pick through EventBus. The
 * car id and current type name come from the launching intent, and the current name is preselected
 * in the adapter. Picking an entry posts a type 14 message holding the id and the name, then
 * closes the activity.
 */
package com.prilalin.myapplication.moudle.manage.present;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.CarTypeChooseAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.CarTypeChooseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarTypeChoosePresenter extends BasePresenter {
    private CarTypeChooseActivity carTypeChooseActivity;
    private CarTypeChooseAdapter carTypeChooseAdapter;
    /**
     * Current choice; starts as the passed name and is overwritten by the adapter callback.
     */
    private String selectValue="";
    private int carId;
    private String carTypeName="";

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public CarTypeChooseAdapter getCarTypeChooseAdapter() {
        return carTypeChooseAdapter;
    }

    public CarTypeChoosePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        carTypeChooseActivity= (CarTypeChooseActivity) baseActivity;
        initData();
    }

    private void initData() {
        // carId defaults to -1 when the intent has no such extra.
        carId=carTypeChooseActivity.getIntent().getIntExtra("carId",-1);
        carTypeName=carTypeChooseActivity.getIntent().getStringExtra("carTypeName");
        selectValue=carTypeName;
        List<String> mDatas=new ArrayList<>();
        String [] strings=carTypeChooseActivity.getResources().getStringArray(R.array.carType);
        for (int i=0;i<strings.length;i++){
            mDatas.add(strings[i]);
        }
        carTypeChooseAdapter=new CarTypeChooseAdapter(carTypeChooseActivity,mDatas);
        // Preselection is skipped for an empty name.
        if (selectValue.length()>0){
            carTypeChooseAdapter.setSelect(selectValue);
        }
        carTypeChooseAdapter.setCallBack(new CarTypeChooseAdapter.GetDataCallBack() {
            @Override
            public void getData(String string) {
                selectValue=string;
                EventBusMessage eventBusMessage=new EventBusMessage();
                eventBusMessage.setType(14);
                // Same two-element layout that deal_car_type_choose parses: the id as decimal
                // text, then the name, which it maps back to an array index.
                List<String> carStrs=new ArrayList<>();
                carStrs.add(""+carId);
                carStrs.add(selectValue);
                eventBusMessage.setObject(carStrs);
                EventBus.getDefault().post(eventBusMessage);
                // Finishing right after posting makes one tap both choose and close.
                carTypeChooseActivity.finish();
            }
        });
    }

}
