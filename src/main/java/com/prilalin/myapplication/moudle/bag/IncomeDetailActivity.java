/*
 * Shows the settlement detail of one income record, identified by the businessNo and business
 * intent extras. initData sends the request only when businessNo is non-empty. The request path is
 * "settle/order/{business}/{businessNo}", and a reply with code 200 is parsed into an
 * IncomeInfoModel holding a list of AmountDetailModel settle lines. refreshView stores that model,
 * fills the amount and time labels, shows or hides the optional rows, and inflates one cell per
 * settle line. The order-row click reads the stored model, so it depends on a completed load. The
 * explanation click resolves a URL from the system parameter "current.frozen.introduce" and
 * reloads the parameters on a background task when it is missing.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.AmountDetailModel;
import com.prilalin.myapplication.model.IncomeInfoModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailActivity extends BaseActivity {
    String businessNo;
    String business;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.rv_total)
    RelativeLayout rv_total;
    @BindView(R.id.rv_ono)
    RelativeLayout rv_ono;
    @BindView(R.id.tv_amout)
    TextView tv_amout;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_settle_time)
    TextView tv_settle_time;
    @BindView(R.id.tv_ono)
    TextView tv_ono;
    @BindView(R.id.tv_frozen_time)
    TextView tv_frozen_time;
    @BindView(R.id.rv_income_info)
    LinearLayout rv_income_info;
    @BindView(R.id.line)
    View line;


    /**
     * Set only by refreshView; it stays null until a successful response arrives.
     */
    IncomeInfoModel incomeInfoModel;
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.income_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Paints the title bar green, hides the title and action text, and swaps in the back_img2
        // icon.
        titleview_root.setBackgroundColor(Color.parseColor("#00ac69"));
        save_que.setVisibility(View.GONE);
        title.setVisibility(View.GONE);

        iv_back.setImageResource(R.drawable.back_img2);

    }

    private void initData() {
        businessNo = getIntent().getStringExtra("businessNo");
        business = getIntent().getStringExtra("business");
        // A null or empty businessNo sends no request, and the layout keeps its default content.
        if (businessNo != null && businessNo.length() > 0) {
            get_income_info();

        }
    }

    /**
     * Each text field is blanked when it is null or the literal text "null", which org.json's
     * optString returns for JSON null values.
     */
    private void refreshView(IncomeInfoModel incomeInfoModel) {
        this.incomeInfoModel = incomeInfoModel;

        // The total is shown twice, in the header and in the total row; the double is first turned
        // into text, such as 12.5 into "12.5", then formatted and given the "元" suffix.
        tv_amout.setText(StringUtil.stringToMoney(incomeInfoModel.getTotalAmount() + "") + "元");
        if (incomeInfoModel.getSubject() != null && !"null".equals(incomeInfoModel.getSubject())) {
            tv_type.setText(incomeInfoModel.getSubject() + "");
        } else {
            tv_type.setText("");
        }
        tv_total_amount.setText(StringUtil.stringToMoney(incomeInfoModel.getTotalAmount() + "") + "元");
        if (incomeInfoModel.getSettleTime() != null && !"null".equals(incomeInfoModel.getSettleTime())) {
            tv_settle_time.setText(incomeInfoModel.getSettleTime()+"");
        }else {
            tv_settle_time.setText("");
        }
        // The order row is visible only when a business value exists; tapping it opens the order
        // screen.
        if (incomeInfoModel.getBusiness()!=null&&!"null".equals(incomeInfoModel.getBusiness())){
            tv_ono.setText(incomeInfoModel.getBusiness()+"");
            rv_ono.setVisibility(View.VISIBLE);
        }else {
            tv_ono.setText("");
            rv_ono.setVisibility(View.GONE);
        }

        // With an unfreeze time, the row reads "{time} 解冻>" and the divider and total row are
        // shown; without one, all three are hidden.
        if (incomeInfoModel.getUnfrozeTime()!=null&&!"null".equals(incomeInfoModel.getUnfrozeTime())){
            tv_frozen_time.setText( incomeInfoModel.getUnfrozeTime()+ " 解冻>");
            line.setVisibility(View.VISIBLE);
            rv_total.setVisibility(View.VISIBLE);
        }else {
            tv_frozen_time.setText("");
            line.setVisibility(View.GONE);
            rv_total.setVisibility(View.GONE);
        }
        // Settle cells are added in list order; the first gets a top margin of getY_h(37) and the
        // last a bottom margin of getY_h(27).
        if (incomeInfoModel.getSettles()!=null&&incomeInfoModel.getSettles().size()>0){
            for (int i=0;i<incomeInfoModel.getSettles().size();i++){
                AmountDetailModel amountDetailModel=incomeInfoModel.getSettles().get(i);
                View view=makeIncomeCell(amountDetailModel);
                if (i==0){
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin= ConfigUtil.getY_h(37);
                    view.setLayoutParams(lp);
                }
                if (i==incomeInfoModel.getSettles().size()-1){
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin= ConfigUtil.getY_h(27);
                    view.setLayoutParams(lp);
                }
                rv_income_info.addView(view);

            }
        }
    }

    private View makeIncomeCell(AmountDetailModel amountDetailModel) {
        // Inflating against rv_income_info with attachToRoot false gives the cell LinearLayout
        // params without adding it; the caller adds it.
        View cellVeiw = LayoutInflater.from(this).inflate(R.layout.item_income_info_detail, rv_income_info, false);
        TextView tv_name =  cellVeiw.findViewById(R.id.tv_name);
        TextView tv_desc=cellVeiw.findViewById(R.id.tv_desc);
        TextView tv_value=cellVeiw.findViewById(R.id.tv_value);
        if (amountDetailModel.getSubject()!=null&&!"null".equals(amountDetailModel.getSubject())){
            tv_name.setText(amountDetailModel.getSubject()+"");
        }else {
            tv_name.setText("");
        }
        if (amountDetailModel.getDescription()!=null&&!"null".equals(amountDetailModel.getDescription())){
            // The description is wrapped in full-width parentheses.
            tv_desc.setText("（"+amountDetailModel.getDescription()+"）");
        }else{
            tv_desc.setText("");
        }

        tv_value.setText(StringUtil.stringToMoney(amountDetailModel.getSettleAmount() + "") + "元");

        return cellVeiw;

}

    private void get_income_info() {
        String URL = "settle/order/" + business +"/"+businessNo;
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 with non-null data updates the screen; other codes and request
                    // failures leave it unchanged.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data!=null&&!"null".equals(data)){
                            JSONObject object= new JSONObject(data);
                            IncomeInfoModel incomeInfoModel=new IncomeInfoModel();
                            incomeInfoModel.setSubject(object.optString("subject"));
                            // optDouble yields NaN and optInt yields 0 for missing keys, so absent
                            // numbers reach the model as those values.
                            incomeInfoModel.setOrderAdmount(object.optDouble("orderAdmount"));
                            incomeInfoModel.setTotalAmount(object.optDouble("totalAmount"));
                            incomeInfoModel.setSettleTime(object.optString("settleTime"));
                            incomeInfoModel.setOrder(object.optInt("order"));
                            incomeInfoModel.setBusiness(object.optString("business"));
                            incomeInfoModel.setUnfrozeTime(object.optString("unfrozeTime"));
                            String settles=object.optString("settles");
                            if (settles!=null&&!"null".equals(settles)){
                                List<AmountDetailModel> settlesList=new ArrayList<>();
                                // Throws JSONException if settles is not a JSON array or an
                                // element is not an object; the catch below then skips refreshView
                                // entirely.
                                JSONArray jsonArray=new JSONArray(settles);
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject  jsonObject1=jsonArray.getJSONObject(i);
                                    AmountDetailModel amountDetailModel=new AmountDetailModel();
                                    amountDetailModel.setSubject(jsonObject1.optString("subject"));
                                    amountDetailModel.setDescription(jsonObject1.optString("description"));
                                    amountDetailModel.setSettleAmount(jsonObject1.optDouble("settleAmount"));
                                    settlesList.add(amountDetailModel);
                                }
                                incomeInfoModel.setSettles(settlesList);

                            }
                            refreshView(incomeInfoModel);
                        }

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

    @OnClick(R.id.rv_ono)
    void to_order_inof(View v){
        // The order screen opens only when AntiShakeUtils does not report the click as invalid;
        // the order id travels as the int extra "order".
        if(!AntiShakeUtils.isInvalidClick(v)){
            Intent intent=new Intent(this, OrderInfoActivity.class);
            intent.putExtra("order",incomeInfoModel.getOrder());
            startActivity(intent);
        }

    }
    @OnClick(R.id.save_que)
    void to_explain() {
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        // Stops at the first parameter whose key matches; if none matches, the model created above
        // is kept and the branch depends on its value.
        for (int i = 0; i < systemParamsModelList.size(); i++) {

            if (systemParamsModelList.get(i).getKey().equals("current.frozen.introduce")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            url = systemParamsModel.getValue();
            Intent intent = new Intent(this, OrderDescActivity.class);
            intent.putExtra("title", "冻结金额说明");
            intent.putExtra("url", url);
            startActivity(intent);

        } else {
            // 系统参数未加载时，先重新获取再打开说明页
            ThreadTask.start(null, "", false, new IThreadTask() {

                @Override
                public void onThreadRun() {


                    PrilalinApp.getApplication().getSystemInfo();


                }

                @Override
                public void onAfterUIRun() {

                    new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {

                        if (systemParamsModelList.get(i).getKey().equals("current.frozen.introduce")) {
                            SystemParamsModel systemParamsModel = systemParamsModelList.get(i);
                            url = systemParamsModel.getValue();
                            Intent intent = new Intent(IncomeDetailActivity.this, OrderDescActivity.class);
                            intent.putExtra("title", "冻结金额说明");
                            intent.putExtra("url", url);
                            startActivity(intent);
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });

        }


    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
