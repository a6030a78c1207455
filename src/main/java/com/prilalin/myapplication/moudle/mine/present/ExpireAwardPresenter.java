/*
 * Loads one page of expired award-acceptance records for an activity and feeds them to
 * ExpireAwardAdapter, switching ExpireAwardActivity between its list, empty and load-more states.
 * The constructor creates the adapter and a backing list that persists across calls, and
 * get_expire_award is called with page 1 to start and with higher pages to extend. Each successful
 * response is parsed into OrderAwardModel rows, each optionally carrying AwardAcceptModel nodes.
 * These rows are appended to the shared list, and the whole list is then passed to the adapter.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ExpireAwardAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.AwardAcceptModel;
import com.prilalin.myapplication.model.OrderAwardModel;
import com.prilalin.myapplication.moudle.mine.ExpireAwardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpireAwardPresenter extends BasePresenter {

    ExpireAwardActivity expireAwardActivity;
    /**
     * Accumulates rows from every page loaded since the last page-1 request, and the adapter is
     * always given this full list, not only the latest page.
     */
    List<OrderAwardModel> orderAwardModelList;
    ExpireAwardAdapter expireAwardAdapter;

    /**
     * The cast requires an ExpireAwardActivity, so any other BaseActivity causes a
     * ClassCastException.
     */
    public ExpireAwardPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.expireAwardActivity = (ExpireAwardActivity) baseActivity;
        initData();
    }


    private void initData() {
        expireAwardAdapter=new ExpireAwardAdapter(expireAwardActivity);
        orderAwardModelList=new ArrayList<>();
    }

    public ExpireAwardAdapter getExpireAwardAdapter() {
        return expireAwardAdapter;
    }




    /**
     * The page size is fixed at 10 here, and the load-more decision below compares against the
     * same 10, so the two values must change together. valid is always sent as false.
     */
    public void get_expire_award(int page,int activityId){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        hashMap.put("activityId",activityId);
        hashMap.put("valid",false);
        String URL = "activity/award/accept/page";
        RequestManager.getInstance(expireAwardActivity).requestAsyn(URL, 1,hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret=jsonObject.optInt("code");
                    if (ret==200) {
                        String data=jsonObject.optString("data");
                        // A missing or null data field skips every UI update, so the activity
                        // stays in whatever state it was already showing.
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                            JSONObject object_x = new JSONObject(data);
                            String pagination=object_x.optString("pagination");
                            // Counts the rows in this response only and stays 0 when pagination or
                            // its list is absent. It drives the load-more flag, unlike the list
                            // size, which counts rows from all pages.
                            int length=0;
                            if (pagination!=null&&!"null".equals(pagination)&&!"".equals(pagination)) {
                                // Cleared only when a pagination object is present and the first
                                // page is requested. Later pages are appended, so the adapter
                                // receives all rows loaded so far.
                                if (page<=1) {
                                    orderAwardModelList.clear();
                                }
                                JSONObject object = new JSONObject(pagination);
                                total = object.optInt("total");
                                String list = object.optString("list");
                                if (list != null && !"null".equals(list) && !"".equals(list)) {
                                    JSONArray jsonArray = new JSONArray(list);
                                    length=jsonArray.length();
                                    for (int i = 0; i < jsonArray.length(); i++) {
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
                                        // nodeList is optional. When it is absent or null, setList
                                        // is never called and the row keeps whatever list
                                        // OrderAwardModel starts with.
                                        String nodeList=temp.optString("nodeList");
                                        if (nodeList!=null&&!"null".equals(nodeList)&&!"".equals(nodeList)){
                                            List<AwardAcceptModel> node_list=new ArrayList<>();
                                            JSONArray jsonArray_node=new JSONArray(nodeList);
                                            for (int j=0; j<jsonArray_node.length(); j++){
                                                JSONObject node=jsonArray_node.optJSONObject(j);
                                                AwardAcceptModel model=new AwardAcceptModel();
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
                            // Checks the accumulated list, not this page. For example, if page 2
                            // returns no rows after page 1 gave 10, those ten rows stay visible
                            // and load-more turns off because length is 0. showEmpty appears only
                            // when nothing has been loaded at all.
                            if (orderAwardModelList.size()>0){
                                expireAwardActivity.showOrders();
                                expireAwardAdapter.setData(orderAwardModelList);
                                // A full page means more may follow, so 10 rows gives true and 7
                                // gives false. When the total is an exact multiple of 10, the last
                                // full page still shows load-more, and only the next request,
                                // which returns 0 rows, hides it.
                                expireAwardActivity.showLoadMore(length>=10);
                            }else{
                                expireAwardActivity.showEmpty();
                            }

                        }
                    } else {
                        // Any non-200 code shows the server's message text and leaves the list and
                        // adapter untouched.
                        String message = jsonObject.optString("message");
                        Toast.makeText(expireAwardActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * Overwritten from the pagination total on each response that contains a pagination object.
     */
    private int total;

}
