/*
 * Backs the accepted-orders tab of Fragment2. It fetches per-status order counts, copies them into
 * an OrderCountModel and hands that model to Fragment2.refresh_count. Separate methods open the
 * activity for each order state from the host activity. Two flags, set from outside through the
 * setters, choose the "page" extra for the refund and complaint screens. Every successful count
 * reply clears both flags before parsing, so a setter call lasts only until the next successful
 * reply.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.Fragment2;
import com.prilalin.myapplication.model.OrderCountModel;
import com.prilalin.myapplication.moudle.order.CashBackOrderActivity;
import com.prilalin.myapplication.moudle.order.CloseOrderActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderActivity;
import com.prilalin.myapplication.moudle.order.EvaluateActivity;
import com.prilalin.myapplication.moudle.order.FinishOrderActivity;
import com.prilalin.myapplication.moudle.order.MakeSureOrderActivity;
import com.prilalin.myapplication.moudle.order.WaitAcceptOrderActivity;
import com.prilalin.myapplication.moudle.order.WaitVisitDoorActivity;
import com.prilalin.myapplication.moudle.order.WaitVisitOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** 承接单逻辑处理
 */
public class Fragment2Presenter extends BasePresenter {

    /**
     * Host activity captured in the constructor, so the presenter must be built while Fragment2 is
     * attached; every intent and toast here uses it.
     */
    BaseActivity baseActivity;
    Fragment2 fragment2;

    /**
     * Together with hasComplain, cleared by resetData at construction and again on every 200 reply
     * to get_order_notice_count.
     */
    boolean hasCashback;//是否有退款
    boolean hasComplain;//是否有投诉

    public Fragment2Presenter(BaseFragment fragment) {
        super(fragment);
        fragment2 = (Fragment2)fragment;
        baseActivity = (BaseActivity)fragment.getActivity();
        resetData();
    }
    private void resetData() {
        hasCashback = false;
        hasComplain = false;
    }

    public void setHasCashback(boolean hasCashback) {
        this.hasCashback = hasCashback;
    }

    public void setHasComplain(boolean hasComplain) {
        this.hasComplain = hasComplain;
    }

    //跳转待上门
    public void to_wait_visit(){
        Intent intent = new Intent(baseActivity, WaitVisitOrderActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转已上门
    public void to_visit_door(){
        Intent intent = new Intent(baseActivity, WaitVisitDoorActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转待确认
    public void to_make_sure(){
        Intent intent = new Intent(baseActivity, MakeSureOrderActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转待验收
    public void to_make_accept(){
        Intent intent = new Intent(baseActivity, WaitAcceptOrderActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转已完成
    public void to_finish_order(){
        Intent intent = new Intent(baseActivity, FinishOrderActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转已关闭
    public void to_close_order(){
        Intent intent = new Intent(baseActivity, CloseOrderActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转退款订单
    public void to_cash_back(){
        // Opens the refund list with page 1 when hasCashback is set and page 0 otherwise;
        // to_complain applies the same rule with hasComplain.
        Intent intent = new Intent(baseActivity, CashBackOrderActivity.class);
        if (hasCashback){
            intent.putExtra("page",1);
        }else {
            intent.putExtra("page",0);
        }
        baseActivity.startActivity(intent);
    }
    //投诉订单
    public void to_complain(){
        Intent intent = new Intent(baseActivity, ComplainOrderActivity.class);
        if (hasComplain){
            intent.putExtra("page",1);
        }else {
            intent.putExtra("page",0);
        }
        baseActivity.startActivity(intent);
    }
    //跳转评价
    public void to_evaluate(){
        Intent intent = new Intent(baseActivity, EvaluateActivity.class);
        baseActivity.startActivity(intent);
    }



    /**
     * 获取订单状态值
     */
    public void get_order_notice_count(){
        // A failed request shows a generic network toast. A non-200 reply does nothing, leaving
        // both the counts on screen and the flags untouched.
        String URL =  "order/status/count";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // The flags are cleared before "data" is read, even when it turns out
                        // absent, so any earlier setHasCashback or setHasComplain value is dropped
                        // here.
                        resetData();
                        String data = jsonObject.optString("data");
                        // An empty data string passes this test; new JSONObject then throws
                        // JSONException, the catch prints it, and refresh_count is not called.
                        if (data!=null && !"null".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            OrderCountModel orderCountModel= new OrderCountModel();
                            // Each count missing from the reply reads as 0 through optInt. The
                            // server key "closed" feeds setClose.
                            orderCountModel.setEmployed(jsonObject1.optInt("employed"));
                            orderCountModel.setReserved(jsonObject1.optInt("reserved"));
                            orderCountModel.setChecked(jsonObject1.optInt("checked"));
                            orderCountModel.setConfirmed(jsonObject1.optInt("confirmed"));
                            orderCountModel.setFinished(jsonObject1.optInt("finished"));
                            orderCountModel.setClose(jsonObject1.optInt("closed"));
                            orderCountModel.setRefunding(jsonObject1.optInt("refunding"));
                            orderCountModel.setComplaining(jsonObject1.optInt("complaining"));
                            orderCountModel.setCheckinToday(jsonObject1.optInt("checkinToday"));
                            //刷新界面数据
                            fragment2.refresh_count(orderCountModel);
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
