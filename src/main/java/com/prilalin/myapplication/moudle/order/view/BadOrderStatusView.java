/*
 * Builds a detail panel that shows either a refund (type 1) or a complaint (type 2) for an order,
 * using one inflated layout whose views ButterKnife binds. The constructor sets which rows are
 * visible and their placeholder labels for the chosen type, and for complaints it also sets the
 * status text. A refresh method then fills the rows from the matching model, colors each value
 * after its label, and loads the attached images into the grid. Tapping an image opens a pager
 * over the current image list. Tapping the progress row opens the progress screen for the type,
 * using the model stored by the last refresh.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicSmallAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.model.RefundDetailModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns its inflated view, models and image list; callers place the result of getView into their
 * own layout.
 */
public class BadOrderStatusView {
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_deal)
    TextView tv_deal;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.rv_progress)
    RelativeLayout rv_progress;
    private PicSmallAdapter picAdapter;
    /**
     * Selects the layout variant: 1 for refund, 2 for complaint. Any other value keeps the
     * layout's defaults and makes the progress row do nothing.
     */
    int type=1;
    /**
     * The grid click listener reads this field at click time, so it always passes the list from
     * the last refresh.
     */
    List<String> images=new ArrayList<>();
    /**
     * For complaints, complain_progress uses this to pick the status text; for refunds it is only
     * forwarded to the progress screen.
     */
    int status = 1;
    BaseActivity baseActivity;
    private View view;
    RefundModel refundModel;
    ComplainModel complainModel;
    RefundDetailModel refundDetailModel;
    public BadOrderStatusView(BaseActivity baseActivity,int indent_type,int stuts){
        this.baseActivity=baseActivity;
        this.type=indent_type;
        this.status=stuts;
        // The view is inflated with no parent, so its layout params are set by hand to full width
        // and wrap-content height for a LinearLayout host.
        view = baseActivity.getLayoutInflater().inflate(R.layout.bad_order_status_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding must happen before initView, because initView touches the bound views.
        ButterKnife.bind(this, view);
        initView();
    }
    public View getView(){
        return view;
    }
    private void initView() {
        switch (type){
            case 1://退款信息
                tv01.setVisibility(View.GONE);
                tv0.setVisibility(View.GONE);
                tv_time1.setVisibility(View.GONE);
                tv_source.setVisibility(View.GONE);
                tv_status.setText("退款信息");
                break;
            // Complaints hide the refund-only rows and set the status text right away from the
            // status passed to the constructor.
            case 2://投诉信息
                 tv_status.setText("投诉信息");
                 tv0.setText("投诉类型：");
                 tv01.setVisibility(View.GONE);
                 tv2.setVisibility(View.GONE);
                 tv1.setText("具体问题：");
                 tv3.setText("详细说明：");
                 tv_time.setVisibility(View.GONE);
                 tv4.setVisibility(View.GONE);
                 complain_progress();
                 break;
        }
        // The adapter is created for every type after the switch; both refresh methods rely on it
        // being non-null.
        picAdapter = new PicSmallAdapter(baseActivity);
        gv_pic.setAdapter(picAdapter);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(baseActivity, ImagePagerActivity.class);
                // Passes the whole current list together with the tapped position, so the pager
                // can open at that image.
                intent.putExtra("image_urls",(ArrayList<String>)images);
                intent.putExtra("image_index",position);
                intent.putExtra("image_type","0");
                baseActivity.startActivity(intent);
            }
        });
    }
    /**
     * Fills the refund rows. Each present value is appended to a fixed label and colored from
     * index 5, the length of the five-character label prefix, to the end. A missing value leaves
     * only the label.
     */
    public void refreshRefundView(RefundModel refundModel_) {
        refundModel=refundModel_;
        // One color span is created per refresh and reused for every row below.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#101010"));
        if(refundModel.getOrderAmount()!=null&&!"null".equals(refundModel.getOrderAmount())){
            SpannableStringBuilder spannableString0 = new SpannableStringBuilder("订单金额："+ StringUtil.stringToMoney(refundModel.getOrderAmount())+"元");
            // The coupon note is added only when the amount is not null, not the text "null" and
            // not exactly "0"; a value such as "0.00" would still be shown.
            if(refundModel.getCouponAmount()!=null&&!"null".equals(refundModel.getCouponAmount())&&!"0".equals(refundModel.getCouponAmount())){
                spannableString0.append("（卡券抵扣"+StringUtil.stringToMoney(refundModel.getCouponAmount())+"元）");
            }
            // Example: a 5-character label followed by an amount and a suffix gets indices 5 to
            // the end colored, so the amount and any appended note share the color.
            // SPAN_EXCLUSIVE_INCLUSIVE also carries the color onto text inserted later at the end.
            spannableString0.setSpan(blueSpan, 5, spannableString0.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv0.setText(spannableString0);
        }else{
            tv0.setText("订单金额：");
        }
        if(refundModel.getPaidAmount()!=null&&!"null".equals(refundModel.getPaidAmount())){
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder("实付金额："+ StringUtil.stringToMoney(refundModel.getPaidAmount())+"元");
            if(refundModel.getAddonAmount()!=null&&!"null".equals(refundModel.getAddonAmount())&&!"0".equals(refundModel.getAddonAmount())){
                spannableString1.append("（含补交金额"+StringUtil.stringToMoney(refundModel.getAddonAmount())+"元）");
            }
            spannableString1.setSpan(blueSpan, 5, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv01.setText(spannableString1);
        }else{
            tv01.setText("实付金额：");
        }
        if(refundModel.getRefundAmount()!=null&&!"null".equals(refundModel.getRefundAmount())){
            SpannableStringBuilder spannableString2= new SpannableStringBuilder("申退金额："+ StringUtil.stringToMoney(refundModel.getRefundAmount())+"元");
            spannableString2.setSpan(blueSpan, 5, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(spannableString2);
        }else{
            tv1.setText("申退金额：");
        }
        // Unlike the other rows, an empty reason also counts as missing.
        if(refundModel.getRefundReason()!=null&&!"null".equals(refundModel.getRefundReason())&&!"".equals(refundModel.getRefundReason())){
            SpannableStringBuilder spannableString3 = new SpannableStringBuilder("退款原因："+refundModel.getRefundReason());
            spannableString3.setSpan(blueSpan, 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv2.setText(spannableString3);
        }else{
            tv2.setText("退款原因：");
        }
        if(refundModel.getCreateTime()!=null&&!"null".equals(refundModel.getCreateTime())){
            SpannableStringBuilder spannableString4 = new SpannableStringBuilder("申请时间："+refundModel.getCreateTime());
            spannableString4.setSpan(blueSpan, 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_time.setText(spannableString4);
        }else{
            // A missing time blanks the whole row instead of showing a bare label.
            tv_time.setText("");
        }
        // Refund type 1 gives the full-refund text. Any other type gives one of two partial-refund
        // texts, chosen by whether close equals 1.
        if(refundModel.getRefundType()==1){
            SpannableStringBuilder spannableString4 = new SpannableStringBuilder("退款类型：全部退款");
            spannableString4.setSpan(blueSpan, 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv4.setText(spannableString4);
        }else{
            if(refundModel.getClose()==1){
                SpannableStringBuilder spannableString4 = new SpannableStringBuilder("退款类型：部分退款且终止服务");
                spannableString4.setSpan(blueSpan, 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv4.setText(spannableString4);
            }else{
                SpannableStringBuilder spannableString4 = new SpannableStringBuilder("退款类型：部分退款");
                spannableString4.setSpan(blueSpan, 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv4.setText(spannableString4);
            }
        }
        // A missing remark shows a fixed placeholder, colored like a real value.
        if(refundModel.getRefundRemark()!=null&&!"null".equals(refundModel.getRefundRemark())){
            SpannableStringBuilder spannableString5 = new SpannableStringBuilder("备注说明："+refundModel.getRefundRemark());
            spannableString5.setSpan(blueSpan, 5, spannableString5.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(spannableString5);
        }else{
            SpannableStringBuilder spannableString6 = new SpannableStringBuilder("备注说明：未填写");
            spannableString6.setSpan(blueSpan, 5, spannableString6.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(spannableString6);
        }
        // A missing list is treated as empty, so the grid always shows the latest images. Grid
        // visibility follows the adapter's count, not this list.
        images=refundModel.getRefundImages();
        if(images==null){
            images=new ArrayList<>();
        }
        picAdapter.setImageItem(images);
        if(picAdapter.getCount()>0){
            gv_pic.setVisibility(View.VISIBLE);
        }else{
            gv_pic.setVisibility(View.GONE);
        }
    }
    /**
     * Fills the complaint rows in the same way as the refund view, and replaces the placeholder
     * labels that initView set on tv0, tv1 and tv3 with its own labels.
     */
    public void refreshComplainView(ComplainModel complain) {
        complainModel=complain;
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#101010"));
        if(complainModel.getCreateTime()!=null&&!"null".equals(complainModel.getCreateTime())){
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder("提交时间："+ complainModel.getCreateTime());
            spannableString1.setSpan(blueSpan, 5, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_time1.setText(spannableString1);
        }else{
            tv_time1.setText("");
        }
        // A source of 2 gives one fixed status text; any other value, 0 included, gives the other.
        if(complainModel.getSource()==2){
            SpannableStringBuilder spannableString2= new SpannableStringBuilder("当前状态：客服投诉");
            spannableString2.setSpan(blueSpan, 5, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_source.setText(spannableString2);
        }else{
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder("当前状态：客户投诉");
            spannableString2.setSpan(blueSpan, 5, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_source.setText(spannableString2);
        }
        if(complainModel.getProblemType()!=null&&!"null".equals(complainModel.getProblemType())){
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder("违规类型："+complainModel.getProblemType());
            spannableString2.setSpan(blueSpan, 5, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv0.setText(spannableString2);
        }else {
            tv0.setText("违规类型：");
        }
        if(complainModel.getProblem()!=null&&!"null".equals(complainModel.getProblem())){
            SpannableStringBuilder spannableString3 = new SpannableStringBuilder("投诉问题："+complainModel.getProblem());
            spannableString3.setSpan(blueSpan, 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(spannableString3);
        }else{
            tv1.setText("投诉问题：");
        }
        if(complainModel.getComplainRemark()!=null&&!"null".equals(complainModel.getComplainRemark())){
            SpannableStringBuilder spannableString4 = new SpannableStringBuilder("详细说明："+complainModel.getComplainRemark());
            spannableString4.setSpan(blueSpan, 5, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(spannableString4);
        }else{
            SpannableStringBuilder spannableString5 = new SpannableStringBuilder("详细说明：未填写");
            spannableString5.setSpan(blueSpan, 5, spannableString5.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(spannableString5);
        }
        // Same image rule as the refund view: a missing list is treated as empty.
        images=complainModel.getComplainImages();
        if(images==null){
            images=new ArrayList<>();
        }
        picAdapter.setImageItem(images);
        if(picAdapter.getCount()>0){
            gv_pic.setVisibility(View.VISIBLE);
        }else{
            gv_pic.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor sets no status text for refund panels, so callers supply it here; it
     * overwrites whatever text tv_deal held.
     */
    public void cash_back_progress(String deal) {
        tv_deal.setText(deal);
    }
    /**
     * Status values -1, 1, 2 and 3 map to fixed texts; any other value leaves tv_deal as the
     * layout set it.
     */
    private void complain_progress() {
        switch (status) {
            case -1://已撤销
                tv_deal.setText("已撤销");
                break;
            case 1:
                tv_deal.setText(baseActivity.getString(R.string.system_check1));
                break;
            case 2:
                tv_deal.setText(baseActivity.getString(R.string.has_deal));
                break;
            case 3:
                tv_deal.setText(baseActivity.getString(R.string.complain_failture));
                break;
        }
    }
    @OnClick(R.id.rv_progress)
    void to_progress(View view){
       // Clicks that AntiShakeUtils rejects are ignored.
       if(!AntiShakeUtils.isInvalidClick(view)){
           // This reads refundModel, so refreshRefundView must have run first; otherwise the tap
           // fails with a NullPointerException.
           if(type==1){
               Intent intent=new Intent(baseActivity, CashBackOrderProgressActivity.class);
               intent.putExtra("refund",refundModel.getRefund());
               intent.putExtra("status",status);
               intent.putExtra("refundAmount",refundModel.getRefundAmount());
               intent.putExtra("orderAmount",refundModel.getOrderAmount());
               baseActivity.startActivity(intent);
           }
           // Same precondition with refreshComplainView; only the complaint's id is passed on.
           if(type==2){
               Intent intent=new Intent(baseActivity, ComplainOrderProgressActivity.class);
               intent.putExtra("complain",complainModel.getComplain());
               baseActivity.startActivity(intent);
           }
       }
    }
}
