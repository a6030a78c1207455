/*
 * Bottom-anchored dialog that lists the streets for the province and city taken from an
 * AdressModel, and returns the one the user taps to the caller. onCreate sets up the window and
 * the RecyclerView, and wires the adapter's tap callback. It then calls initStreetDatas, which
 * requests the list from the server with province and city as parameters and pushes the parsed
 * StreetModel list into the adapter. A tap forwards the chosen StreetModel to GetDataCallBack and
 * closes the dialog; the close button only dismisses.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.StreetAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetDialog extends BaseDialog<BaseActivity>implements OnWheelChangedListener
{

    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;
    @BindView(R.id.rcv_district)
    RecyclerView rcv_district;
    /**
     * Created in onCreate; the success handler in initStreetDatas writes into it, so that method
     * relies on onCreate having run first.
     */
    StreetAdapter  streetAdapter;
    /**
     * Copied from the AdressModel in the constructor and sent unchanged as the province and city
     * request parameters.
     */
    String province = "";
    String city = "";
    /**
     * 所有区的集合
     */
    protected List<String>    mStreetDatas     = new ArrayList();
    /**
     * Holds the result of the last successful request. It is cleared before each refill so
     * repeated loads do not stack entries, and this same list instance is handed to the adapter.
     */
    protected List<StreetModel> streetModels     = new ArrayList<>();
    /**
     * 当前区的名称
     */
    protected String          mCurrentDistrictName;
    private   Window          window           = null;
    private   BaseActivity    baseActivity;
    /**
     * Receives the street the user picked. It is called before dismiss, so the caller handles the
     * choice while the dialog is still open.
     */
    GetDataCallBack getDataCallBack;
    public interface GetDataCallBack{
        void getData(StreetModel streetModel);
    }

    /**
     * adressModel must not be null, because its province and city are read here.
     */
    public StreetDialog( BaseActivity context,GetDataCallBack getDataCallBack,AdressModel adressModel) {
        super(context, R.style.dialog);
        this.baseActivity = context;
        this.getDataCallBack=getDataCallBack;
        this.province = adressModel.getProvince();
        this.city = adressModel.getCity();


    }

    @Override
    public void onChanged(WheelView wheel, int newValue) {
        // Stores the name at wheel position newValue in mStreetDatas; the index must lie inside
        // that list.
        mCurrentDistrictName = mStreetDatas.get(newValue);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.street_choose);
        ButterKnife.bind(this);
        initWindow();
        streetAdapter = new StreetAdapter(baseActivity);
        rcv_district.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        rcv_district.addItemDecoration(new DividerDecoration(baseActivity));
        rcv_district.setAdapter(streetAdapter);
        // The adapter also reports the row position, which is dropped here; only the StreetModel
        // reaches the caller.
        streetAdapter.setCallBack(new StreetAdapter.GetDataCallBack() {
            @Override
            public void getData(StreetModel streetModel,int position) {
                getDataCallBack.getData(streetModel);
                dismiss();
            }
        });
        // The load runs last, after the adapter is attached, so the response can be shown as soon
        // as it arrives.
        initStreetDatas();
    }


    /**
     * Stretches the dialog to the full window width, pins it to the bottom, lets an outside touch
     * cancel it and applies the animation style.
     */
    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }


    /**
     * 初始化城区数据
     */
    public void initStreetDatas() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("province",province);
        hashMap.put("city", city);
        String URL = "master/address/town";
        // Asynchronous request. Neither callback branch retries, so a failed load leaves the list
        // as it was until initStreetDatas is called again.
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 200 counts as success; any other code shows the server's message
                    // field as a toast.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // A missing, empty or literal "null" data field leaves the current list
                        // and adapter untouched.
                        if (data == null || "null".equals(data) || "".equals(data)) {

                        } else {
                            JSONArray jsonArray=new JSONArray(data);
                            streetModels.clear();
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.optJSONObject(i);
                                StreetModel streetModel=new StreetModel();
                                // optInt returns 0 for a missing or non-numeric id, so such a row
                                // gets id "0". For example, {"id":12,"name":"A"} becomes id "12",
                                // name "A", not selected.
                                streetModel.setId(""+object.optInt("id"));
                                streetModel.setName(object.optString("name"));
                                streetModel.setSelected(false);
                                streetModels.add(streetModel);
                            }
                            streetAdapter.setData(streetModels);

                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the user sees no message and the list keeps
                    // its old content.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Any transport failure shows one fixed network-error toast; errorMsg is not
                // shown.
                Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @OnClick(R.id.rv_delete)
    void close() {
        this.dismiss();
    }


}
