/*
 * Loads paged award-cycle records for one activity from the "activity/award/cycle/page" endpoint
 * and hands them to a MonthAwardFragment and a MonthAwardAdapter. The constructor builds the
 * adapter and the shared row list once. Each get_month_award call posts the page, a fixed size of
 * 10 and the activity id. The asynchronous callback parses the rows into MonthAwardModel objects
 * and accumulates them in that list across pages. It then tells the fragment whether to show the
 * rows or an empty state, and whether to offer another page.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.MonthAwardAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.MonthAwardFragment;
import com.prilalin.myapplication.model.MonthAwardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthAwardFragmentPresenter extends BasePresenter{

    BaseActivity baseActivity;
    MonthAwardFragment monthAwardFragment;
    MonthAwardAdapter monthAwardAdapter;
    /**
     * Rows gathered over every page loaded since the last successful first-page response; the same
     * list instance is passed to the adapter on each update.
     */
    List<MonthAwardModel> monthAwardModelList;
    /**
     * Holds the "total" reported inside "data" on the latest successful response that carried
     * data.
     */
    private int total;
    /**
     * Passed to the adapter only when it is built in the constructor, so changing it afterwards
     * does not reach that adapter.
     */
    int source =0;

    /**
     * baseFragment must be a MonthAwardFragment and its activity a BaseActivity, because both are
     * cast here; the activity is read only once, so the presenter should be created while the
     * fragment is attached.
     */
    public MonthAwardFragmentPresenter(BaseFragment baseFragment,int source) {
        super(baseFragment);
        monthAwardFragment = (MonthAwardFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        this.source = source;
        initData();
    }

    private void initData() {
        monthAwardAdapter = new MonthAwardAdapter(baseActivity,source);
        monthAwardModelList = new ArrayList<>();
    }

    public MonthAwardAdapter getMonthAwardAdapter(){
        return monthAwardAdapter;
    }

    /**
     * page is one-based, and only page 1 resets earlier rows; the request is asynchronous, so the
     * list and view change later, inside the callback.
     */
    public void get_month_award(final int page,final int activityId){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        hashMap.put("activityId",activityId);
        String URL = "activity/award/cycle/page";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try{
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200){
                        // optString yields "" for a missing key and "null" for a JSON null, which
                        // is why both strings are checked before parsing.
                        String data = jsonObject.optString("data");
                        // When data is empty or null, the callback changes nothing: the list is
                        // not cleared and the fragment keeps its current state.
                        if (data != null && !"null".equals(data) && !"".equals(data)){
                            // A successful response for the first page replaces the list; later
                            // pages are appended, so rows are accumulated across pages.
                            if (page == 1){
                                monthAwardModelList.clear();
                            }
                            // Counts only the rows in this response, not the accumulated list, and
                            // drives the load-more decision below.
                            int length = 0;
                            JSONObject object = new JSONObject(data);
                            total = object.optInt("total");
                            String list = object.optString("list");
                            if (list != null && !"null".equals(list) && !"".equals(list)){
                                JSONArray jsonArray = new JSONArray(list);
                                length = jsonArray.length();
                                for (int i = 0 ; i< jsonArray.length(); i++){
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    MonthAwardModel model = new MonthAwardModel();
                                    model.setId(temp.optInt("id"));
                                    model.setSeq(temp.optString("seq"));
                                    model.setType(temp.optInt("type"));
                                    model.setName(temp.optString("name"));
                                    model.setOrderNum(temp.optInt("orderNum"));
                                    model.setCountTime(temp.optString("countTime"));
                                    model.setGrantTime(temp.optString("grantTime"));
                                    model.setStatus(temp.optInt("status"));
                                    model.setResultOrderNum(temp.optInt("resultOrderNum"));
                                    model.setResultAward(temp.optString("resultAward"));
                                    model.setResultReason(temp.optString("resultReason"));
                                    model.setEdate(temp.optString("edate"));
                                    model.setSdate(temp.optString("sdate"));
                                    monthAwardModelList.add(model);
                                }
                            }
                            if (monthAwardModelList.size() > 0){
                                monthAwardFragment.showOrders();
                                monthAwardAdapter.setData(monthAwardModelList,activityId);
                                // A full page of 10 suggests another page may follow; for example,
                                // a page returning 4 rows gives 4 >= 10 false and hides load more,
                                // while exactly 10 rows keeps it shown even if the next page turns
                                // out empty.
                                monthAwardFragment.showLoadMore(length >= 10);
                            }else {
                                // This is also reached on the first page when "list" is absent or
                                // null, because the list was already cleared before parsing.
                                monthAwardFragment.showEmpty();
                            }
                        }
                    }else {
                        // Any code other than 200 shows the server's message as a short toast and
                        // leaves the rows and the view unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; rows parsed before the exception stay in
                    // the list, but the adapter and fragment are not updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
