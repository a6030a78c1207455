/*
 * Fetches one page of insurance bills at a time from the server and feeds the growing result into
 * an adapter and its fragment. The constructor casts the fragment and its activity, then initData
 * creates the list and adapter that every later request shares. get_all_orders picks the endpoint
 * from type, requests the page with a size of 10, and parses each bill into the shared list. It
 * then tells the fragment whether to show orders, a load-more control or the empty state. The list
 * is only cleared by a page 1 request, so after setType the caller should start again from page 1.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.InsureOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.InsureFragment;
import com.prilalin.myapplication.model.InsureBillModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsureFragmentPresenter extends BasePresenter {
    InsureFragment insureFragment;
    BaseActivity baseActivity;
    List<InsureBillModel> list;
    InsureOrderAdapter insureOrderAdapter;
    /**
     * Any value other than 1 selects the claims endpoint in get_all_orders.
     */
    int type=1;//1全部账单 2理赔账单
/**
 * Holds the total count from the most recent successful response.
 */
private int total;
    /**
     * The fragment must be an InsureFragment and its activity a BaseActivity, or the casts below
     * throw ClassCastException.
     */
    public InsureFragmentPresenter(BaseFragment fragment){
        super(fragment);
        insureFragment= (InsureFragment) fragment;
        baseActivity= (BaseActivity) fragment.getActivity();
        initData();
    }

    private void initData(){
        list=new ArrayList<>();
        insureOrderAdapter=new InsureOrderAdapter(baseActivity);
    }
    public InsureOrderAdapter getInsureOrderAdapter() {
        return insureOrderAdapter;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * 服务订单列表
     */
    public void get_all_orders(final int page){
        // Page size is fixed at 10, and showLoadMore below compares against the same number.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        String URL;
        if (type==1){
        URL= "insure/bills/all";
        }else {
            URL= "insure/bills/case";
        }
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap,new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result.toString());
                    int code= jsonObject.optInt("code");
                    if (code==200){
                        // Page 1 acts as a refresh and replaces the list; later pages append to
                        // it.
                        if (page==1){
                            list.clear();
                        }
                        String data=jsonObject.optString("data");
                        // optString yields "" for a missing key and "null" for a JSON null, so
                        // both are rejected before parsing.
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                         JSONObject jsonObjectD=new JSONObject(data);
                         total=jsonObjectD.optInt("total");
                         String listStr=jsonObjectD.optString("list");
                         if (listStr!=null&&!"null".equals(listStr)&&!"".equals(listStr)){
                             JSONArray jsonArray=new JSONArray(listStr);
                             int length=jsonArray.length();
                             for(int i =0;i<jsonArray.length();i++){
                                 JSONObject object= jsonArray.optJSONObject(i);
                                 InsureBillModel insureRecordModel =new InsureBillModel();
                                 insureRecordModel.setId(object.optInt("id"));
                                 insureRecordModel.setSerial(object.optString("serial"));
                                 insureRecordModel.setService(object.optString("service"));
                                 insureRecordModel.setCatalog(object.optString("catalog"));
                                 insureRecordModel.setBusiness(object.optString("business"));
                                 insureRecordModel.setAmount(object.optString("amount"));
                                 insureRecordModel.setCtime(object.optString("ctime"));
                                 list.add(insureRecordModel);
                             }
                             // The size counts rows from earlier pages too, so an empty page 3
                             // still shows the orders loaded by pages 1 and 2.
                             if (list.size()>0) {
                                 insureFragment.showOrders();
                                 insureOrderAdapter.setData(list,type);
                                 // A short page ends paging: 10 rows keeps load-more visible,
                                 // while 7 rows hides it.
                                 insureFragment.showLoadMore(length>=10);
                             }else {
                                 insureFragment.showEmpty();
                             }
                         }
                        }
                        // Covers page 1 responses with no data or no list, where the branch above
                        // never runs; the adapter gets the cleared list so stale rows disappear.
                        if (page==1&&list.isEmpty()){
                            insureOrderAdapter.setData(list,type);
                            insureFragment.showEmpty();
                        }
                    }else {
                        String message=jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the list and screen keep their
                    // previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
