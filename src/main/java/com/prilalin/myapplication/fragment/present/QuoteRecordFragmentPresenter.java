/*
 * Fetches the bidding history endpoint page by page and turns each returned item into a
 * QuoteRecordModel kept in one growing list. The constructor casts the fragment to
 * QuoteRecordFragment, takes its activity, and builds the list and a QuoteRecordsAdapter with the
 * constructor's type. Each get_quote_record call posts page, a fixed size of 10 and its own type
 * argument. Page 1 empties the list, while later pages append to it. After a response the whole
 * list goes to the adapter, and the fragment is told either to offer loading more or to show its
 * empty state.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.QuoteRecordsAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.QuoteRecordFragment;
import com.prilalin.myapplication.model.QuoteRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteRecordFragmentPresenter extends BasePresenter {

    QuoteRecordFragment quoteRecordFragment;
    private List<QuoteRecordModel> quoteRecordModelList;
    BaseActivity baseActivity;
    private QuoteRecordsAdapter quoteRecordsAdapter;
    /**
     * Total record count taken from data.total of the last successful response.
     */
    private int total;
    /**
     * Fixed at construction and passed only to the adapter. The request uses the type parameter of
     * get_quote_record, which shadows this field.
     */
    private int type;

    public QuoteRecordFragmentPresenter(BaseFragment fragment,int type) {
        super(fragment);
        this.quoteRecordFragment = (QuoteRecordFragment) fragment;
        this.baseActivity = (BaseActivity) fragment.getActivity();
        this.type = type;
        initData();
    }

    private void initData() {
        quoteRecordModelList = new ArrayList<>();
        quoteRecordsAdapter = new QuoteRecordsAdapter(baseActivity,type);
    }

    public QuoteRecordsAdapter getQuoteRecordsAdapter() {
        return quoteRecordsAdapter;
    }

    /**
     * 查询客户投标记录
     */
    public void get_quote_record(final int page,int type) {
        // The type argument here, not the field, goes into the request, so callers must pass it on
        // every call. The size of 10 is also the threshold the success handler uses to decide
        // whether more pages may exist.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", 10);
        hashMap.put("type", type);

        // Clearing before the request means a failed first-page load finds the list empty and
        // falls through to showEmpty in onReqFailed.
        if (page == 1){
            quoteRecordModelList.clear();
        }
        String URL = "bidding/history";
        RequestManager.getInstance(baseActivity).requestAsyn(
                URL, 1, hashMap, new RequestManager.ReqCallBack<Object>() {

                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jo = new JSONObject(result.toString());

                            if (jo.optInt("code") == 200) {
                                // Cleared again on success so that a first-page response leaves
                                // only its own records in the list.
                                if (page == 1){
                                    quoteRecordModelList.clear();
                                }
                                JSONObject data = jo.optJSONObject("data");
                                total = data.optInt("total");

                                // If list is missing, optString yields an empty string and the
                                // JSONArray constructor throws. The catch below only logs it, so
                                // the view is not updated.
                                String list  = data.optString("list");
                                JSONArray ja = new JSONArray(list);

                                // Count for this page alone, unlike the accumulated list size
                                // checked below.
                                int size = ja.length();

                                for (int i = 0; i < ja.length(); i++) {

                                    JSONObject jsonObject = ja.optJSONObject(i);
                                    QuoteRecordModel quoteRecordModel = new QuoteRecordModel();
                                    quoteRecordModel.setMatching(jsonObject.optLong("matching"));
                                    quoteRecordModel.setSubject(jsonObject.optString("subject"));
                                    quoteRecordModel.setStatus(jsonObject.optInt("status"));
                                    quoteRecordModel.setTrade(jsonObject.optInt("trade"));
                                    quoteRecordModel.setStatusName(jsonObject.optString("statusName"));
                                    quoteRecordModel.setAddress(jsonObject.optString("address"));
                                    quoteRecordModel.setAmount(jsonObject.optString("amount"));
                                    quoteRecordModel.setTenderTime(jsonObject.optString("tenderTime"));
                                    quoteRecordModel.setUpdateTime(jsonObject.optString("updateTime"));
                                    quoteRecordModel.setRejectTime(jsonObject.optString("rejectTime"));
                                    quoteRecordModel.setExpireTime(jsonObject.optString("expireTime"));

                                    quoteRecordModel.setOrder(jsonObject.optInt("order"));
                                    quoteRecordModel.setDemand(jsonObject.optLong("demand"));

                                    quoteRecordModel.setCountdown(jsonObject.optLong("countdown"));
                                    quoteRecordModel.setConnected(jsonObject.optInt("connected"));
                                    quoteRecordModel.setDno(jsonObject.optString("dno"));

                                    quoteRecordModelList.add(quoteRecordModel);
                                }

                                // The check is on the accumulated list, so an empty later page
                                // still shows the earlier records. Only an empty list overall
                                // reaches showEmpty.
                                if (quoteRecordModelList.size()>0){
                                    quoteRecordsAdapter.setData(quoteRecordModelList);
                                    // A full page suggests more may follow: 10 items gives true
                                    // and 7 gives false.
                                    quoteRecordFragment.showLoadMore(size >= 10);
                                }else {
                                    quoteRecordFragment.showEmpty();
                                }

                            } else {

                                // On a non-200 code the server message is shown as is, and the
                                // list and view are left as they were.
                                String errorMsg = jo.optString("message");
                                Toast.makeText(baseActivity, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // On transport failure the records already loaded are shown again and
                        // load-more stays enabled, so the next page can be retried.
                        Toast.makeText(baseActivity, errorMsg, Toast.LENGTH_SHORT).show();
                        if (quoteRecordModelList.size()>0){
                            quoteRecordsAdapter.setData(quoteRecordModelList);
                            quoteRecordFragment.showLoadMore(true);
                        }else {
                            quoteRecordFragment.showEmpty();
                        }
                    }
                }

        );
    }

}
