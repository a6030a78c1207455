/*
 * Loads pages of complaint records from complain/search and feeds them to the complaint list
 * screen. The fragment sets the tab with setType and calls get_all_orders for each page. The
 * callback parses each record, with its optional image list, into a ComplainModel and merges it
 * into the running list held for the adapter. It then updates the hosting activity's tab count.
 * Page 1 replaces the running list and later pages append to it. A response whose list is missing
 * or the JSON literal null leaves the list, the empty view and the tab title untouched.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ComplainOrdersAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ComplainOrdersFragment;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.moudle.order.ComplainOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplainOrdersFragmentPresenter extends BasePresenter {

    /**
     * Single adapter built in initData; every successful page gives it the whole running list.
     */
    ComplainOrdersAdapter complainOrdersAdapter;
    ComplainOrdersFragment complainOrdersFragment;
    BaseActivity baseActivity;
    /**
     * Records accumulated over all pages requested since the last page-1 load.
     */
    private List<ComplainModel> complainModelList;
    /**
     * Total reported by the server, used for the tab title instead of the loaded count.
     */
    private int total;
    /**
     * 1 by default; 2 adds a status 1 filter and sends the count to the second tab title.
     */
    int type = 1;

    public ComplainOrdersFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        // Construction requires a ComplainOrdersFragment attached to a BaseActivity, or the casts
        // throw.
        complainOrdersFragment = (ComplainOrdersFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        complainOrdersAdapter = new ComplainOrdersAdapter(baseActivity);
        complainModelList = new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    public ComplainOrdersAdapter getComplainOrdersAdapter() {
        return complainOrdersAdapter;
    }

    public void get_all_orders(final int page) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("page", page);
        // Page size of 10, matched by the full-page test that decides load-more.
        paramsMap.put("size", 10);
        if (type == 2) {
            paramsMap.put("status", 1);
        }

        String URL = "complain/search";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, paramsMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            // Only code 200 updates the list; any other code toasts the server
                            // message.
                            if (ret == 200) {
                                String data = jsonObject.optString("data");
                                List<ComplainModel> pageList = new ArrayList<>();

                                JSONObject jsonObjectD = new JSONObject(data);
                                total = jsonObjectD.optInt("total");
                                String list = jsonObjectD.optString("list");


                                // Everything below, including clearing, display and tab refresh,
                                // runs only when a list array is present.
                                if (list != null && !"null".equals(list)) {
                                    JSONArray jsonArray = new JSONArray(list);
                                    // Number of records in this page alone, used for the load-more
                                    // decision.
                                    int length = jsonArray.length();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        ComplainModel complainModel = new ComplainModel();
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        complainModel.setComplain(object.optInt("complain"));
                                        complainModel.setOrder(object.optInt("order"));
                                        complainModel.setOrderNo(object.optString("orderNo"));
                                        complainModel.setOrderSubject(object.optString("orderSubject"));
                                        complainModel.setOrderStatus(object.optInt("orderStatus"));
                                        complainModel.setOrderAmount(object.optString("orderAmount"));
                                        complainModel.setAddress(object.optString("address"));
                                        complainModel.setNickname(object.optString("nickname"));
                                        complainModel.setMobile(object.optString("mobile"));
                                        complainModel.setExpectStime(object.optString("expectStime"));
                                        complainModel.setExpectEtime(object.optString("expectEtime"));
                                        complainModel.setHireTime(object.optString("hireTime"));
                                        complainModel.setCreateTime(object.optString("createTme"));
                                        complainModel.setComplainStatus(object.optInt("complainStatus"));
                                        complainModel.setComplainCatalog(object.optString("complainCatalog"));
                                        complainModel.setComplainRemark(object.optString("complainRemark"));
                                        complainModel.setExpectTime(object.optString("expectTime"));
                                        complainModel.setSource(object.optInt("source"));
                                        complainModel.setProblem(object.optString("problem"));
                                        complainModel.setProblemType(object.optString("problemType"));
                                        // Images are optional; when the key is missing or null,
                                        // the model's image list is not set. Each array entry is
                                        // stored in its string form.
                                        String complainImagesStr = object.optString("complainImages");
                                        if(complainImagesStr!=null&&!"null".equals(complainImagesStr)){
                                            JSONArray complainImagesArray= new JSONArray(complainImagesStr);
                                            List<String> imgs=new ArrayList<String>();
                                            for(int j=0;j<complainImagesArray.length();j++){
                                                imgs.add(complainImagesArray.get(j).toString());
                                            }
                                            complainModel.setComplainImages(imgs);
                                        }

                                        pageList.add(complainModel);
                                    }
                                    // Page 1 replaces earlier results and later pages append.
                                    // Example: page 1 with 10 records, then page 2 with 3, leaves
                                    // 13.
                                    if (page == 1) {
                                        complainModelList.clear();
                                    }
                                    complainModelList.addAll(pageList);
                                    // An empty running list, for example when page 1 returns an
                                    // empty array, shows the empty view instead.
                                    if(complainModelList.size()>0){
                                        complainOrdersFragment.showOrders();
                                        complainOrdersAdapter.setData(complainModelList);
                                        //为true时，才会加载更多的item;为false时，当滚动到底部时不会触发加载更多
                                        complainOrdersFragment.showLoadMore(length>=10);
                                    }else {
                                        complainOrdersFragment.showEmpty();
                                    }

                                    // The host check uses the fragment's activity, while the cast
                                    // uses the activity stored at construction; type 1 updates tab
                                    // 1 and all other types update tab 2.
                                    if (complainOrdersFragment.getActivity() instanceof ComplainOrderActivity) {
                                        if (type == 1) {
                                            ((ComplainOrderActivity) baseActivity).refreshTabTitle(1, total);
                                        } else {
                                            ((ComplainOrderActivity) baseActivity).refreshTabTitle(2, total);
                                        }
                                    }
                                }

                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged; anything already shown stays.
                            e.printStackTrace();
                        }
                    }


                    // Transport failures are ignored and leave the list as it was.
                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }


}
