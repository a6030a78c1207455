/*
 * Shows valid award-acceptance records for one activity, loaded page by page from
 * "activity/award/accept/page", through an OrderAwardFragment and an OrderAwardAdapter. The
 * constructor creates the adapter and the row list shared by every page. get_valid_award posts the
 * page, a size of 10, the activity id and valid=true. Its callback reads a "pagination" object
 * nested in "data" and builds one OrderAwardModel per row, each with an optional list of
 * AwardAcceptModel nodes. It then passes the running total or a "show" flag to the fragment.
 * to_see_expire opens a separate screen for expired awards for the same activity.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OrderAwardAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.OrderAwardFragment;
import com.prilalin.myapplication.model.AwardAcceptModel;
import com.prilalin.myapplication.model.OrderAwardModel;
import com.prilalin.myapplication.moudle.mine.ExpireAwardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAwardFragmentPresenter extends BasePresenter{

    OrderAwardAdapter orderAwardAdapter;
    /**
     * Rows accumulated across pages; the same list instance is handed to the adapter on each
     * refresh.
     */
    List<OrderAwardModel> orderAwardModelList;
    OrderAwardFragment orderAwardFragment;
    BaseActivity baseActivity;
    /**
     * Holds the "total" from the most recent response that had pagination; it is kept between
     * calls, so a later response without pagination still passes the earlier value to showOrders.
     */
    private int total;

    /**
     * The fragment must be an OrderAwardFragment inside a BaseActivity, since both are cast here.
     */
    public OrderAwardFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        orderAwardFragment = (OrderAwardFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        orderAwardAdapter = new OrderAwardAdapter(baseActivity);
        orderAwardModelList = new ArrayList<>();
    }

    public OrderAwardAdapter getOrderAwardAdapter(){
        return orderAwardAdapter;
    }

    /**
     * Starts ExpireAwardActivity with activityId and source as int extras under those same keys;
     * it sends no request and leaves the list alone.
     */
    public void to_see_expire(int activityId,int source){
        Intent intent = new Intent(baseActivity,ExpireAwardActivity.class);
        intent.putExtra("activityId",activityId);
        intent.putExtra("source",source);
        baseActivity.startActivity(intent);
    }

    /**
     * Any page value of 1 or less counts as a first page and resets the rows, but only when the
     * response carries pagination.
     */
    public void get_valid_award(final int page,final int activityId){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        hashMap.put("activityId",activityId);
        hashMap.put("valid",true);
        String URL = "activity/award/accept/page";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try{
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200){
                        String data = jsonObject.optString("data");
                        if (data != null && !"null".equals(data) && !"".equals(data)){
                            JSONObject object_x = new JSONObject(data);
                            // Rows and totals sit one level deeper here than in the other
                            // presenters: data, then pagination, then list.
                            String pagination = object_x.optString("pagination");
                            int length = 0;
                            if (pagination != null && !"null".equals(pagination) && !"".equals(pagination)){
                                // The list is cleared only when pagination is present and the first
                                // page is loaded. Later pages append to the rows.
                                if (page <= 1){
                                    orderAwardModelList.clear();
                                }
                                JSONObject object = new JSONObject(pagination);
                                total = object.optInt("total");
                                String list = object.optString("list");
                                if (list != null && !"null".equals(list) && !"".equals(list)){
                                    JSONArray jsonArray = new JSONArray(list);
                                    // Counts only this response's rows; for example, 7 rows give
                                    // showLoadMore(7 >= 10), which is false.
                                    length = jsonArray.length();
                                    for (int i = 0; i< jsonArray.length(); i++){
                                        JSONObject temp = jsonArray.optJSONObject(i);
                                        OrderAwardModel orderAwardModel = new OrderAwardModel();
                                        orderAwardModel.setOrder(temp.optInt("order"));
                                        orderAwardModel.setTrade(temp.optInt("trade"));
                                        orderAwardModel.setSubject(temp.optString("subject"));
                                        orderAwardModel.setOno(temp.optString("ono"));
                                        orderAwardModel.setStatus(temp.optInt("status"));
                                        orderAwardModel.setAmount(temp.optString("amount"));
                                        orderAwardModel.setAward(temp.optString("award"));
                                        orderAwardModel.setState(temp.optInt("state"));
                                        orderAwardModel.setReason(temp.optString("reason"));
                                        orderAwardModel.setDemand(temp.optInt("demand"));
                                        orderAwardModel.setMaster(temp.optInt("master"));
                                        orderAwardModel.setActivityId(temp.optInt("activityId"));
                                        // nodeList is optional per row; when it is missing or
                                        // null, setList is never called, so the model keeps its
                                        // own default for that list.
                                        String nodeList = temp.optString("nodeList");
                                        if (nodeList != null && !"null".equals(nodeList) && !"".equals(nodeList)){
                                            List<AwardAcceptModel> node_list = new ArrayList<>();
                                            JSONArray jsonArray_node = new JSONArray(nodeList);
                                            for (int j = 0; j < jsonArray_node.length(); j++){
                                                JSONObject node = jsonArray_node.optJSONObject(j);
                                                AwardAcceptModel model = new AwardAcceptModel();
                                                // Node ids are read as long, unlike the int fields
                                                // of the row itself.
                                                model.setId(node.optLong("id"));
                                                model.setAward(node.optString("award"));
                                                model.setState(node.optInt("state"));
                                                model.setEvent(node.optInt("event"));
                                                node_list.add(model);
                                            }
                                            orderAwardModel.setList(node_list);
                                        }
                                        orderAwardModelList.add(orderAwardModel);
                                    }

                                }
                            }
                            // Read from "data" whether or not pagination was present, and used
                            // only to shape the empty state.
                            boolean show = object_x.optBoolean("show");
                            if (orderAwardModelList.size() > 0){
                                // Passes the server total, not the number of rows held, so the
                                // fragment can show a count larger than what is loaded.
                                orderAwardFragment.showOrders(total);
                                orderAwardAdapter.setData(orderAwardModelList);
                                orderAwardFragment.showLoadMore(length >= 10);
                            }else {
                                // Reached when no rows are held after this response, for instance
                                // a first page whose list is empty.
                                orderAwardFragment.showEmpty(show);
                            }
                        }
                    }else {
                        // Any code other than 200 shows the server's message as a short toast and
                        // leaves the rows and the view unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; nodes or rows parsed before it stay in the
                    // list without a view refresh.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
