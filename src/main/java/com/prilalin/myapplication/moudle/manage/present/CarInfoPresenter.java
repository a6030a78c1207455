/*
 * Holds the editable truck list for CarInfoActivity. It loads trucks from the server into one
 * list, lets the user add, edit and delete entries, and submits the list back. The same
 * carInfoModels list is given to CarInfoAdapter at construction and passed again through setData
 * after every change, so the screen reflects edits made here. Cars not yet saved carry negative
 * ids, which decide whether a delete goes to the server and whether an upload sends an id. After
 * each change, names are renumbered by position; a successful delete or submit posts an EventBus
 * message of type 33.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.CarInfoAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.CarDeleteDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.CarInfoModel;
import com.prilalin.myapplication.moudle.manage.CarInfoActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarInfoPresenter extends BasePresenter {
    private CarInfoActivity carInfoActivity;
    /**
     * Single list owned by this presenter and shared with the adapter; the methods below edit it
     * in place and then call setData.
     */
    private List<CarInfoModel> carInfoModels;
    private CarInfoAdapter carInfoAdapter;
    /**
     * Cars ticked in edit mode; replaced by whatever list the adapter hands to its callback, so
     * delete_car acts on the adapter's latest selection.
     */
    public List<CarInfoModel> mSelectCars=new ArrayList<>();
    /**
     * Edit mode flag; it decides whether addOrDelete adds or deletes.
     */
    private boolean isEdit=false;
    LoadingDialog loadingDialog;
    /**
     * Set by each of the four deal_ methods, so callers can tell the user changed a field after
     * this presenter was created; nothing here resets it.
     */
    private boolean isChange=false;

    public boolean isChange() {
        return isChange;
    }

    public CarInfoAdapter getCarInfoAdapter() {
        return carInfoAdapter;
    }

    public CarInfoPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The activity is cast without a check, so it must be a CarInfoActivity; the dialog and
        // adapter exist once the constructor returns.
        carInfoActivity = (CarInfoActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Built once and reused by every up_teacher_carInfo call.
        loadingDialog = new LoadingDialog(carInfoActivity);
        loadingDialog.setMessage("正在保存");
        carInfoModels = new ArrayList<>();
        carInfoAdapter = new CarInfoAdapter(carInfoActivity, carInfoModels);
        carInfoAdapter.setCallBack(new CarInfoAdapter.GetDataCallBack() {
            @Override
            public void getData(List<CarInfoModel> mSelectDatas) {
             mSelectCars=mSelectDatas;
            }
        });
    }

    //初始化获取车辆数据
    public void get_car_info(){
        String URL = "business/trucks";
        RequestManager.getInstance(carInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    // Success is code 200, with the truck array in the data field.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code")==200) {
                        String data = jsonObject.optString("data");
                        JSONArray objectArray=new JSONArray(data);
                        // Trucks are appended to the existing list; optString gives an empty
                        // string for a missing field, which checkSingleCarInfo later treats as
                        // incomplete.
                        for (int i=0;i<objectArray.length();i++){
                            JSONObject object=objectArray.optJSONObject(i);
                            CarInfoModel carInfoModel=new CarInfoModel();
                            carInfoModel.setCarId(object.optInt("id"));
                            carInfoModel.setCarName("货车"+(i+1));
                            carInfoModel.setCarType(object.optString("catalog"));
                            carInfoModel.setHeave(object.optString("load"));
                            carInfoModel.setCubage(object.optString("volume"));
                            carInfoModel.setLength(object.optString("length"));
                            carInfoModel.setWidth(object.optString("width"));
                            carInfoModel.setHeight(object.optString("high"));
                            carInfoModels.add(carInfoModel);
                        }
                        // An empty server list still leaves one blank car on screen: with size 0,
                        // add_car gives it id -1 and calls setData itself.
                        if (carInfoModels.size()==0){
                            //如果车辆没有数据，自动添加初始值
                            add_car();
                        }else {
                            // Names follow list position, e.g. the third entry gets the prefix
                            // plus 3.
                            for (int i=0;i<carInfoModels.size();i++){
                                carInfoModels.get(i).setCarName("货车"+(i+1));
                            }
                            carInfoAdapter.setData(carInfoModels);
                        }

                    } else {
                        // Any other code shows the server's message as a toast; a JSONException is
                        // only printed, leaving the list as far as it was filled.
                        String message = jsonObject.optString("message");
                        Toast.makeText(carInfoActivity,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failure makes no change and shows nothing.
            @Override
            public void onReqFailed(String errorMsg) {}
        });

    }
    //编辑或者取消编辑
    public void editOrCancel(){
        // The new mode goes to both the adapter and the activity so the list and the buttons
        // agree.
        isEdit=!isEdit;
        carInfoAdapter.setIsEdit(isEdit);
        carInfoActivity.refreshEditStatus(isEdit);
    }
    //添加 或者删除车辆数据
    public void addOrDelete() {
        // One button serves both actions: delete in edit mode, add otherwise.
        if (isEdit){
            delete_car();
        }else {
            add_car();
        }
    }

    //删除车辆数据
    public void delete_car() {
        // Nothing selected: show a toast and open no dialog.
        if (mSelectCars.size() == 0) {
            Toast.makeText(carInfoActivity, "请选择要删除的信息", Toast.LENGTH_SHORT).show();
        }else {
            CarDeleteDialog carDeleteDialog = new CarDeleteDialog(carInfoActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                        // Only popId 0 leads to deletion; other values do nothing here.
                        if (popId==0){
                            List<CarInfoModel> deleteCars=new ArrayList<>();
                            //未保存到服务器的直接移除，已保存的需请求服务器删除
                            for (int i = 0; i < mSelectCars.size(); i++) {
                                CarInfoModel carInfoModel=mSelectCars.get(i);
                                // Negative ids come from add_car and exist only locally; zero and
                                // positive ids are collected for the server request.
                                if (carInfoModel.getCarId()<0){
                                    carInfoModels.remove(mSelectCars.get(i));
                                }else {
                                    deleteCars.add(carInfoModel);
                                }

                            }
                            // Only local cars were selected, so renumber and refresh without any
                            // request.
                            if (deleteCars.size()==0){
                                for (int j=0;j<carInfoModels.size();j++){
                                    carInfoModels.get(j).setCarName("货车"+(j+1));
                                }
                                carInfoAdapter.setData(carInfoModels);
                                carInfoActivity.to_bottom();
                            }else {
                                // Builds the id array by hand, e.g. ids 7 and 12 give "[7,12]";
                                // only the last id gets no trailing comma.
                                StringBuilder params=new StringBuilder();
                                params.append("[");
                                for (int i=0;i<deleteCars.size();i++){
                                    if (i==deleteCars.size()-1){
                                        params.append(""+deleteCars.get(i).getCarId());
                                    }else {
                                        params.append(deleteCars.get(i).getCarId()+",");
                                    }
                                }
                                params.append("]");
                                String URL = "business/truck/delete";
                                RequestManager.getInstance(carInfoActivity).requestPostArrayByAsyn(URL, params.toString(), new RequestManager.ReqCallBack() {
                                    @Override
                                    public void onReqSuccess(Object result) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result.toString());
                                            if (jsonObject.optInt("code") == 200) {
                                                // Removes every selected car, including local ones
                                                // already removed above, for which remove finds
                                                // nothing; the selection is then emptied.
                                                for (int i = 0; i < mSelectCars.size(); i++) {
                                                    carInfoModels.remove(mSelectCars.get(i));
                                                }
                                                mSelectCars.clear();
                                                for (int j=0;j<carInfoModels.size();j++){
                                                    carInfoModels.get(j).setCarName("货车"+(j+1));
                                                }
                                                carInfoAdapter.setData(carInfoModels);
                                                carInfoActivity.to_bottom();
                                               // The type 33 message is posted only after the
                                               // server confirms the delete.
                                               EventBusMessage eventBusMessage=new EventBusMessage();
                                               eventBusMessage.setType(33);
                                               EventBus.getDefault().post(eventBusMessage);

                                            } else {
                                                // A server refusal keeps the list and the selection
                                                // unchanged and shows the server's message.
                                                String message = jsonObject.optString("message");
                                                Toast.makeText(carInfoActivity, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Network failure leaves the list and the selection as they
                                    // were.
                                    @Override
                                    public void onReqFailed(String errorMsg) {
                                    }
                                });
                            }
                        }
                }
            });
            carDeleteDialog.show();
        }
        }

    //添加车辆数据，未保存的车辆使用负数临时id
   public void add_car(){
        CarInfoModel carInfoModel=new CarInfoModel();
        // The temporary id starts at minus (size + 1) and drops below each existing id that is
        // equal or lower, so it ends strictly below every id in the list and is always negative.
        // Example: ids 5 and -3 (size 2) start at -3, meet -3 and become -4.
        int carId=-(carInfoModels.size()+1);
        for (CarInfoModel model : carInfoModels) {
            if (model.getCarId()<=carId) {
                carId=model.getCarId()-1;
            }
        }
        carInfoModel.setCarId(carId);
       // The name uses the new position, size + 1 before the add.
       carInfoModel.setCarName("货车"+(carInfoModels.size()+1));
        carInfoModels.add(carInfoModel);
        carInfoAdapter.setData(carInfoModels);
        carInfoActivity.to_bottom();
    }
   //处理车辆类型的选择
    public void deal_car_type_choose(List<String> strings){
        // Marks the list changed even if no car matches the id.
        isChange=true;
        // strings holds the car id as decimal text, then the chosen type name; a non-numeric id
        // throws NumberFormatException.
        int carId=Integer.parseInt(strings.get(0));
        String carTypeName=strings.get(1);
        for (int i=0;i<carInfoModels.size();i++){
            if (carId==carInfoModels.get(i).getCarId()){
                int carType=0;
                // Stores the name's index in R.array.carType as text, e.g. the third entry stores
                // "2"; a name not in the array leaves index 0.
                for (int j=0;j<carInfoActivity.getResources().getStringArray(R.array.carType).length;j++){
                    if (carTypeName.equals(carInfoActivity.getResources().getStringArray(R.array.carType)[j])){
                        carType=j;
                        break;
                    }
                }
                carInfoModels.get(i).setCarType(carType+"");
                // Only the first car with this id is changed.
                break;
            }
        }
        // Renumbering and refresh run even when no car matched.
        for (int x=0;x<carInfoModels.size();x++){
            carInfoModels.get(x).setCarName("货车"+(x+1));
        }
        carInfoAdapter.setData(carInfoModels);
        carInfoActivity.to_bottom();
    }
    //处理车辆载重的调整
    public void deal_car_heavy_adjust(List<String> strings){
        // Layout is the id text, then the new load, stored exactly as received.
        int carId=Integer.parseInt(strings.get(0));
        String carHeavy=strings.get(1);
        isChange=true;
        for (int i=0;i<carInfoModels.size();i++){
            if (carId==carInfoModels.get(i).getCarId()){
                carInfoModels.get(i).setHeave(carHeavy);
                break;
            }
        }
        for (int x=0;x<carInfoModels.size();x++){
            carInfoModels.get(x).setCarName("货车"+(x+1));
        }
        carInfoAdapter.setData(carInfoModels);
        carInfoActivity.to_bottom();
    }

    //处理车辆具体参数
    public void deal_car_parameters_adjust(List<String> strings){
        // Layout is the id text, then length, width and height, each stored as received.
        int carId=Integer.parseInt(strings.get(0));
        String length=strings.get(1);
        String width=strings.get(2);
        String height=strings.get(3);
        isChange=true;
        for (int i=0;i<carInfoModels.size();i++){
            if (carId==carInfoModels.get(i).getCarId()){
                carInfoModels.get(i).setLength(length);
                carInfoModels.get(i).setWidth(width);
                carInfoModels.get(i).setHeight(height);
                break;
            }
        }
        for (int x=0;x<carInfoModels.size();x++){
            carInfoModels.get(x).setCarName("货车"+(x+1));
        }
        carInfoAdapter.setData(carInfoModels);
        carInfoActivity.to_bottom();
    }


    //处理车辆容积的调整
    public void deal_car_cabuge_adjust(List<String> strings){
        // Layout is the id text, then the volume; a value of "0" is stored but still fails
        // checkSingleCarInfo.
        int carId=Integer.parseInt(strings.get(0));
        String cabuge=strings.get(1);
        isChange=true;
        for (int i=0;i<carInfoModels.size();i++){
            if (carId==carInfoModels.get(i).getCarId()){
                carInfoModels.get(i).setCubage(cabuge);
                break;
            }
        }
        for (int x=0;x<carInfoModels.size();x++){
            carInfoModels.get(x).setCarName("货车"+(x+1));
        }
        carInfoAdapter.setData(carInfoModels);
        carInfoActivity.to_bottom();
    }

    //上传车辆数据
    public void up_teacher_carInfo() {
            // The dialog is shown before the body is built and is cancelled in both callbacks.
            loadingDialog.show();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < carInfoModels.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    CarInfoModel carInfoModel = carInfoModels.get(i);
                    // Cars failing checkSingleCarInfo are left out of the body, so a list where
                    // every car is incomplete submits "[]".
                    if (checkSingleCarInfo(carInfoModel)) {
                        // Only positive ids are sent; local cars are submitted without an id key.
                        if (carInfoModel.getCarId() > 0) {
                            jsonObject.put("id", carInfoModel.getCarId());
                        }
                        jsonObject.put("catalog", carInfoModel.getCarType());
                        jsonObject.put("load", carInfoModel.getHeave());
                        jsonObject.put("volume", carInfoModel.getCubage());
                        jsonObject.put("length", carInfoModel.getLength());
                        jsonObject.put("width", carInfoModel.getWidth());
                        jsonObject.put("high", carInfoModel.getHeight());
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                }
            }
            String URL = "business/truck/submit";
            String params = jsonArray.toString();
            RequestManager.getInstance(carInfoActivity).requestPostArrayByAsyn(URL, params, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // On success only the type 33 message is posted; the local list and its
                        // temporary ids are not updated here.
                        if (jsonObject.optInt("code") == 200) {
                            EventBusMessage eventBusMessage=new EventBusMessage();
                            eventBusMessage.setType(33);
                            EventBus.getDefault().post(eventBusMessage);
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(carInfoActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                }
            });
        }

    //检查车辆数据是否填写完整
    public boolean checkAllCarInfo() {
        // Returns true for an empty list and stops at the first incomplete car.
        boolean isFull = true;
        for (int i = 0; i < carInfoModels.size(); i++) {
            CarInfoModel carInfoModel = carInfoModels.get(i);
            isFull = checkSingleCarInfo(carInfoModel);
            if (!isFull) {
                break;
            }
        }
        return isFull;
    }

    /**
     * A car is complete when its type is non-empty and load, volume, length, width and height are
     * each non-null, non-empty and not exactly "0". Type may be "0", since deal_car_type_choose
     * stores index 0 for the first entry; "0.0" passes for the others because only the exact text
     * is compared.
     */
    public boolean checkSingleCarInfo(CarInfoModel carInfoModel) {
        boolean isFull = true;
        if (carInfoModel.getCarType() == null || "".equals(carInfoModel.getCarType())) {
            isFull = false;
        }
        if (carInfoModel.getHeave() == null || "".equals(carInfoModel.getHeave())||"0".equals(carInfoModel.getHeave())) {
            isFull = false;
        }
        if (carInfoModel.getLength() == null || "".equals(carInfoModel.getLength())||"0".equals(carInfoModel.getLength())) {
            isFull = false;
        }
        if (carInfoModel.getWidth() == null || "".equals(carInfoModel.getWidth())||"0".equals(carInfoModel.getWidth())) {
            isFull = false;
        }
        if (carInfoModel.getHeight() == null || "".equals(carInfoModel.getHeight())||"0".equals(carInfoModel.getHeight())) {
            isFull = false;
        }
        if (carInfoModel.getCubage() == null || "".equals(carInfoModel.getCubage())||"0".equals(carInfoModel.getCubage())) {
            isFull = false;
        }
        return isFull;
    }
}
