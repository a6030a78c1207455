/*
 * Builds the order detail panel for an enrolled order from an OrderDetailModel and wires its
 * clicks to calls, clipboard, navigation and detail screens. The constructor inflates the layout,
 * binds the annotated views and runs initView once, which fills the texts and sets visibility from
 * the order's CombineModel and its RequireModel. initView also leaves state in fields: the caller
 * phone numbers and hasTwoAddress. The click handlers read that state later, so they assume
 * initView has already run. Calls and navigation go through a runtime permission check on Android
 * M and above, then end in call_customer or to_daohang, which start a dialer intent or show
 * map-choice dialogs.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.MapsDialog;
import com.prilalin.myapplication.dialog.NavigateDialog;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.PhoneDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.TwoPhoneDialog;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.OrderDetailModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.moudle.bag.InsureDetailActivity;
import com.prilalin.myapplication.moudle.order.OrderEnrollDetailActivity;
import com.prilalin.myapplication.moudle.order.RiskSureActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.GpsUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

/**
 * Not a View itself; the owning activity gets the inflated tree from getView and places it, and
 * the instance must stay reachable for its bound click handlers to keep working.
 */
public class EnrollStatusView {
    /**
     * Public request code constant; onRequestPermissionsResult below only handles request code 0.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Root of the inflated enroll_status_view layout; every bound field below is looked up inside
     * it.
     */
    private View view;
    @BindView(R.id.rv_see_detail)
    RelativeLayout rv_see_detail;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_ono)
    TextView tv_ono;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_risk_name)
    TextView tv_risk_name;
    @BindView(R.id.tv_risk_state)
    TextView tv_risk_state;
    @BindView(R.id.lay_risk)
    RelativeLayout lay_risk;


    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.lay_container)
    LinearLayout lay_container;
    @BindView(R.id.lay_time)
    LinearLayout lay_time;

    @BindView(R.id.iv_insure)
    ImageView iv_insure;

    @BindView(R.id.lay_remark)
    LinearLayout lay_remark;

    @BindView(R.id.lay_address1)
    RelativeLayout lay_address1;
    @BindView(R.id.iv_copy)
    TextView iv_copy;

    @BindView(R.id.lay_start_info)
    RelativeLayout lay_start_info;
    @BindView(R.id.tv_start_value)
    TextView tv_start_value;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;

    @BindView(R.id.lay_end_info)
    RelativeLayout lay_end_info;
    @BindView(R.id.tv_end_value)
    TextView tv_end_value;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;

    @BindView(R.id.lay_person)
    RelativeLayout lay_person;

    @BindView(R.id.rv_info)
    RelativeLayout rv_info;

    /**
     * Customer number for the single-address case, taken from RequireModel.getMobile(); set to ""
     * when the number contains '*'.
     */
    private String phone = "";
    /**
     * Orderer number, filled from combineModel.getUserInfo() only when the phone button is
     * clicked, so it starts as "".
     */
    private String mobile = "";
    /**
     * Numbers for the first and second address in the two-address case; a masked value is stored
     * as "" so call_customer treats it as absent.
     */
    private String phone_start = "";
    private String phone_end = "";
    /**
     * Chooses the branch in phone() and to_daohang(): true only when the order has more than one
     * address, and then only the first two are used.
     */
    boolean hasTwoAddress = false;

    BaseActivity baseActivity;
    OrderDetailModel orderDetailModel;
    CombineModel combineModel;
    /**
     * baseActivity is used as the Context for inflating, dialogs, toasts and starting activities,
     * so it must outlive this view.
     */
    public EnrollStatusView(BaseActivity baseActivity, OrderDetailModel orderDetailModel){
        this.baseActivity = baseActivity;
        this.orderDetailModel = orderDetailModel;
        // Cached here because every handler reads it; it may be null, and initView checks for that
        // before touching addresses or requirements.
        combineModel = orderDetailModel.getCombineModel();
        view = baseActivity.getLayoutInflater().inflate(R.layout.enroll_status_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));//在这里设置可对布局整体重设
        // Binding must happen before initView, because initView writes to the @BindView fields and
        // would hit nulls otherwise.
        ButterKnife.bind(this, view);
        initView();
    }
    public View getView(){
        return view;
    }


    /**
     * Runs once from the constructor; the order of steps matters because the status-9 block near
     * the end overrides visibility set by the address branches.
     */
    private void initView() {
        tv_ono.setText("" + orderDetailModel.getOrderNewModel().getOno());
        SpannableStringBuilder moneyBuilder = new SpannableStringBuilder();
        // The amount text always ends in " 元", so the span set on the next lines covers only that
        // final character.
        moneyBuilder.append(StringUtil.stringToMoney("" + orderDetailModel.getOrderNewModel().getAmount()) + " 元");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        // Shrinks the last character to 60% size; e.g. text "X 元" of length n gets the span on
        // [n-1, n), which is just "元".
        moneyBuilder.setSpan(sizeSpan, moneyBuilder.length() - 1, moneyBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_money.setText(moneyBuilder);

        // Requirement-dependent parts (visit time, item cells, risk form, remark) are filled only
        // when the whole chain down to the demand list is non-null; otherwise these views keep
        // their layout defaults.
        if (combineModel != null && combineModel.getRequireModel() != null
                && combineModel.getRequireModel().getDemandQuestionModelList() != null) {
            tv_time.setText("" + combineModel.getRequireModel().getWantVisit());
            List<DemandQuestionModel> demandQuestionModelList = combineModel.getRequireModel().getDemandQuestionModelList();
            if(demandQuestionModelList != null){
                // One cell per demand item, appended in list order; with 3 items indices 0 and 1
                // get visible=true and index 2 gets false.
                for (int i = 0; i < demandQuestionModelList.size(); i++) {
                    boolean visible = true;
                    if (i == demandQuestionModelList.size() - 1) {
                        visible = false;
                    }
                    lay_container.addView(makeCell(demandQuestionModelList.get(i), visible));
                }
            }
            // Reaches the same RequireModel through orderDetailModel; the null checks above
            // already cover this chain.
            RiskSignModel riskSignModel = orderDetailModel.getCombineModel().getRequireModel().getRiskSignModel();
            if (riskSignModel == null) {
                lay_risk.setVisibility(View.GONE);
            } else {
                lay_risk.setVisibility(View.VISIBLE);
                //风险确认书名称
                String riskName = riskSignModel.getCatalogName();
                // The literal string "null" is treated the same as a missing name, so a serialized
                // null never shows as text.
                if (riskName == null || "".equals(riskName) || "null".equals(riskName)) {
                    //未请求到风险确认名称
                    tv_risk_name.setText("《风险确认书》");
                } else {
                    tv_risk_name.setText("《" + riskName + "》");
                }
                //判断风险确认书签字状态
                String fixedVal = riskSignModel.getFixedVal();
                // A missing fixedVal (null, "" or "null") means the customer has not signed yet.
                if (fixedVal == null || "".equals(fixedVal) || "null".equals(fixedVal)) {
                    tv_risk_state.setText("上门签到及检测时，请让客户阅读并签字");
                } else {
                    tv_risk_state.setText("客户已签字");
                }
            }

            String profile = orderDetailModel.getCombineModel().getRequireModel().getProfile();
            // The remark block is always shown once requirements exist, with a placeholder text
            // when the customer left no message.
            lay_remark.setVisibility(View.VISIBLE);
            if (profile == null || "".equals(profile) || "null".equals(profile)) {
                tv_remark.setText("客户未留言");
            } else {
                tv_remark.setText("" + orderDetailModel.getCombineModel().getRequireModel().getProfile());
            }
        }

        // Only insureStatus 1 shows the insurance icon; any other value hides it, so its click
        // handler can only run for insured orders.
        if(orderDetailModel.getOrderNewModel().getInsureStatus()==1){
            iv_insure.setVisibility(View.VISIBLE);
        }else{
            iv_insure.setVisibility(View.GONE);
        }

        // Colors the value part of the single-address name label; the prefix "客户姓名：" is 5
        // characters, which is why the span starts at index 5.
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));

        if(combineModel != null && combineModel.getRequireModel() != null){
            List<CustomerModel> addresses = combineModel.getRequireModel().getAddresses();
            // With no addresses nothing in this block runs, so phone stays "" and the address
            // views keep their layout defaults.
            if (addresses == null || addresses.size() <= 0) {
                //这个订单的数据出错啦
            } else {
                // Two-address mode hides the single-address rows and shows separate start and end
                // rows; any addresses past index 1 are ignored.
                if (addresses.size() > 1) {
                    hasTwoAddress = true;
                    lay_person.setVisibility(View.GONE);
                    lay_address1.setVisibility(View.GONE);
                    lay_start_info.setVisibility(View.VISIBLE);
                    lay_end_info.setVisibility(View.VISIBLE);
                    //有两个地址
                        /*收货人：（先生）（女士）*/
                    String tip1 = "";
                    // Gender "1" adds (先生), "2" adds (女士), any other value adds nothing; the
                    // second "if" overrides the first only if both could match, which they cannot.
                    if("1".equals(addresses.get(0).getGender())){
                        tip1 = "(先生)";
                    }
                    if("2".equals(addresses.get(0).getGender())){
                        tip1 = "(女士)";
                    }
                    // The "" prefix turns a null name into the text "null" instead of throwing.
                    tv_start_value.setText("" + addresses.get(0).getName() +tip1);
                    tv_start_address.setText("" + addresses.get(0).getAddress());

                    String tip2 = "";
                    if("1".equals(addresses.get(1).getGender())){
                        tip2 = "(先生)";
                    }
                    if("2".equals(addresses.get(1).getGender())){
                        tip2 = "(女士)";
                    }
                    tv_end_value.setText("" + addresses.get(1).getName() + tip2);
                    tv_end_address.setText("" + addresses.get(1).getAddress());

                    //两个地址可以同时从后台返回手机号   先缓存这里   再子要点击取哪个
                    if (addresses.get(0).getMobile() != null && addresses.get(0).getMobile().contains("*")){
                        phone_start = "";
                    }else {
                        phone_start = addresses.get(0).getMobile();
                    }
                    if (addresses.get(1).getMobile() != null && addresses.get(1).getMobile().contains("*")){
                        phone_end = "";
                    }else {
                        phone_end = addresses.get(1).getMobile();
                    }

                    // The phone row is hidden only when both cached numbers are the empty string.
                    if ("".equals(phone_start) && "".equals(phone_end)) {
                        tv_phone.setVisibility(View.GONE);
                    } else {
                        tv_phone.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Single-address mode: shows the combined person and address rows and hides
                    // the start/end rows.
                    hasTwoAddress = false;
                    lay_person.setVisibility(View.VISIBLE);
                    lay_address1.setVisibility(View.VISIBLE);
                    lay_start_info.setVisibility(View.GONE);
                    lay_end_info.setVisibility(View.GONE);

                    String tip1 = "";
                    if("1".equals(addresses.get(0).getGender())){
                        tip1 = "(先生)";
                    }
                    if("2".equals(addresses.get(0).getGender())){
                        tip1 = "(女士)";
                    }
                    String name = addresses.get(0).getName();
                    if(name == null || "null".equals(name) || "".equals(name)){
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("客户姓名：该客户未填写");
                        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the
                        // color; e.g. "客户姓名：张三(先生)" is colored from index 5 to its end.
                        spannableStringBuilder1.setSpan(textColorSpan, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv0.setText(spannableStringBuilder1);
                    }else{
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("客户姓名：" + name + tip1);
                        spannableStringBuilder1.setSpan(textColorSpan, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv0.setText(spannableStringBuilder1);
                    }

                    tv22.setText("" + addresses.get(0).getAddress());
                    // The single-address number comes from RequireModel, not from the address
                    // entry; the orderer's number is added later in phone().
                    if (combineModel.getRequireModel().getMobile() != null && combineModel.getRequireModel().getMobile().contains("*")) {
                        phone = "";
                        tv_phone.setVisibility(View.GONE);
                    } else {
                        phone = combineModel.getRequireModel().getMobile();
                        tv_phone.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{
            // No requirement data: clear the phone state so phone() reports no number rather than
            // dialing stale data.
            hasTwoAddress = false;
            phone = "";
            tv_phone.setVisibility(View.GONE);
            //这个订单的数据出错啦
            tv2.setText("上门地址：");
        }

        // Status 9 hides the info and address sections. This runs after the address branches so it
        // overrides whatever they made visible.
        if (orderDetailModel.getOrderNewModel().getStatus() == 9) {
            //需求单取消，信息部分不显示。
            rv_info.setVisibility(View.GONE);
            lay_person.setVisibility(View.GONE);
            lay_address1.setVisibility(View.GONE);

            lay_start_info.setVisibility(View.GONE);
            lay_end_info.setVisibility(View.GONE);
        }

        //判断是否有商品
        boolean hasGood = false;
        // Scans the same demand list as above and stops at the first item with a SKU; an empty or
        // null list leaves hasGood false.
        if(combineModel != null && combineModel.getRequireModel() != null
                && combineModel.getRequireModel().getDemandQuestionModelList() != null){
            List<DemandQuestionModel> demandQuestionModelList = combineModel.getRequireModel().getDemandQuestionModelList();
            for(int i=0;i<demandQuestionModelList.size();i++){
                DemandQuestionModel demandQuestionModel = demandQuestionModelList.get(i);
                if(demandQuestionModel.isHasSku()){
                    hasGood = true;
                    break;
                }
            }
        }

        // Without any SKU item the detail row is disabled, so seeEnrollDetail cannot fire, and its
        // label and arrow are hidden.
        if(hasGood){
            rv_see_detail.setEnabled(true);
            tv_detail.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.VISIBLE);
        }else{
            rv_see_detail.setEnabled(false);
            tv_detail.setVisibility(View.GONE);
            iv_next.setVisibility(View.GONE);
        }


    }

    /**
     * Builds one row for a demand item; the row is inflated against lay_container without
     * attaching so it gets the parent's layout params, and initView adds it.
     */
    private View makeCell(DemandQuestionModel demandQuestionModel, boolean isVisible) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_enroll_two_content, lay_container, false);
        TextView tv_subject = (TextView) cellVeiw.findViewById(R.id.tv_subject);
        tv_subject.setText(demandQuestionModel.getDname());

        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);
        // skuTotal of null, "" or "null" hides the parameter line; otherwise it is prefixed with
        // "商品参数：".
        String value = demandQuestionModel.getSkuTotal();
        if(value == null || "".equals(value) || "null".equals(value)){
            tv_value.setText("");
            tv_value.setVisibility(View.GONE);
        }else{
            tv_value.setText("商品参数：" + value);
            tv_value.setVisibility(View.VISIBLE);
        }
        // The listener is set even when tv_value is hidden; it opens the same detail screen as
        // seeEnrollDetail, passing the whole combineModel.
        tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseActivity, OrderEnrollDetailActivity.class);
                intent.putExtra("combineModel", combineModel);
                baseActivity.startActivity(intent);
            }
        });


        TextView tv_count = (TextView) cellVeiw.findViewById(R.id.tv_count);
        // A count of 0 leaves the text empty; otherwise number and unit are joined, e.g. num 2 and
        // unit "件" give "数量：2件".
        if (demandQuestionModel.getNum() == 0) {
            tv_count.setText("");
        } else {
            tv_count.setText("数量：" + demandQuestionModel.getNum() + demandQuestionModel.getUnit());
        }
        TextView tv_discount = (TextView) cellVeiw.findViewById(R.id.tv_discount);
        String material = demandQuestionModel.getMaterial();
        // The material line follows the same null/""/"null" rule as skuTotal and is hidden when
        // absent.
        if (material == null || "".equals(material) || "null".equals(material)) {
            tv_discount.setText("");
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_discount.setText(material);
            tv_discount.setVisibility(View.VISIBLE);
        }

        GlideImageView glideImage = (GlideImageView) cellVeiw.findViewById(R.id.glideImage);
        // Loads the item image through the GlideImageView helper with its rounded style.
        glideImage.setImageRound2(demandQuestionModel.getImgs());

        return cellVeiw;
    }

    @OnClick(R.id.lay_risk)
    void to_risk(View view){
        // Clicks that AntiShakeUtils reports as invalid are dropped; the same guard wraps the
        // other navigation handlers.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Assumes riskSignModel is non-null; initView only makes lay_risk visible in that
            // case. The model's url is relative and is appended to PrilalinApp.BASE_URL.
            String url = PrilalinApp.BASE_URL + combineModel.getRequireModel().getRiskSignModel().getUrl();
            Intent intent = new Intent(baseActivity, RiskSureActivity.class);
            intent.putExtra("url", url);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Reachable only when initView found a SKU item, since otherwise rv_see_detail is disabled.
     */
    @OnClick(R.id.rv_see_detail)
    void seeEnrollDetail(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            Intent intent = new Intent(baseActivity, OrderEnrollDetailActivity.class);
            intent.putExtra("combineModel", combineModel);
            baseActivity.startActivity(intent);
        }
    }

    PayQuoteNoticeDialog payQuoteNoticeDialog;
    @OnClick(R.id.iv_wenhao)
    void showDialog(){
        // Each click replaces the field with a new dialog; the earlier reference is dropped, not
        // dismissed.
        if(payQuoteNoticeDialog != null){
            payQuoteNoticeDialog = null;
        }
        payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 7, null);
        payQuoteNoticeDialog.show();
    }

    @OnClick(R.id.iv_copy)
    void copyOno(){
        ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the order number as plain text under the clip label "ono" and confirms with a
        // toast.
        ClipData mClipData = ClipData.newPlainText("ono", orderDetailModel.getOrderNewModel().getOno());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(baseActivity, "已复制", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_insure)
    void to_insure(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            Intent intent = new Intent(baseActivity, InsureDetailActivity.class);
            // The order number is passed under the extra key "business".
            intent.putExtra("business",orderDetailModel.getOrderNewModel().getOno());
            baseActivity.startActivity(intent);
        }
    }

    @OnClick(R.id.lay_phone)
    void phone(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Single-address mode chooses between the customer number cached by initView and the
            // orderer number read from userInfo at click time.
            if(!hasTwoAddress){
                if(combineModel.getUserInfo() !=null){
                    mobile = combineModel.getUserInfo().getMobile();
                }
                boolean noPhone = TextUtils.isEmpty(phone);
                boolean noMobile = TextUtils.isEmpty(mobile);
                // Four cases: neither number gives a toast, both equal dials once, both different
                // opens a chooser, and exactly one dials that one.
                if (noPhone && noMobile) {
                    Toast.makeText(baseActivity, "没有客户或下单人联系电话", Toast.LENGTH_SHORT).show();
                } else if (!noPhone && !noMobile) {
                    if (phone.equals(mobile)) {
                        call_customer(phone);
                    } else {
                        TwoPhoneDialog twoPhoneDialog = new TwoPhoneDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
                            @Override
                            public void onClick(int popId, int cmdId) {
                                // In TwoPhoneDialog, cmdId 0 means the customer number; any other
                                // value means the orderer number.
                                if (cmdId == 0) {
                                    call_customer(phone);
                                } else {
                                    call_customer(mobile);
                                }
                            }
                        });
                        twoPhoneDialog.show();
                        // The numbers are handed over after show(), so the dialog's views are
                        // already set up when they are filled.
                        twoPhoneDialog.setPhones(phone, mobile);
                    }
                } else if (noMobile) {
                    call_customer(phone);
                } else {
                    call_customer(mobile);
                }
            }else{
                // Two-address mode labels the choices with the start and end name texts set by
                // initView; here popId picks the number, 0 for the first address and anything else
                // for the second.
                PhoneDialog phoneDialog = new PhoneDialog(baseActivity, R.style.dialog_advertice, tv_start_value.getText().toString(), tv_end_value.getText().toString(), new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 0) {
                            call_customer(phone_start);
                        } else {
                            call_customer(phone_end);
                        }
                    }
                });
                phoneDialog.show();
            }
        }
    }

    private void call_customer(final String customer_phone){
        // Null and the empty string are rejected here. Masked numbers reach this point as ""
        // because they were cleared in initView.
        if(TextUtils.isEmpty(customer_phone)){
            //为空
            Toast.makeText(baseActivity, "没有客户联系电话", Toast.LENGTH_SHORT).show();
        }else{
            // From Android M, CALL_PHONE is a runtime permission and must be checked before
            // ACTION_CALL; on older versions the install-time grant is enough, so the intent is
            // sent directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                //检查打电话权限
                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener(){
                    @Override
                    public void onObtainPermissionSuccess() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + customer_phone));
                        baseActivity.startActivity(intent);
                    }
                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        // AGREE from the helper's own prompt still tries the call; the system may
                        // not have granted it.
                        if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                            //同意了默认的权限提示，仍然尝试拨打
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + customer_phone));
                            baseActivity.startActivity(intent);
                        }else{
                            // Any other failure only shows a toast; no call is made.
                            Toast.makeText(baseActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + customer_phone));
                baseActivity.startActivity(intent);
            }
        }
    }

    @OnClick(R.id.rv_address)
    void to_location(View view) {
        // locType is reset to 1 before each navigation attempt.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            //想要确认是哪个地址
            locType = 1;
            checkCanLocation();
        }
    }

    /**
     * Set by to_daohang on each call and read later inside the NavigateDialog callback, so that
     * callback sees the values from the latest check.
     */
    boolean hasBaidu, hasGaode, hasTencent;
    /**
     * Navigation entry point: gets location permission first (M and above), then continues to
     * to_daohang. A refusal other than AGREE stops with a toast.
     */
    public void checkCanLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断有没有定位权限
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION).checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    //开始导航
                    to_daohang();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){//同意了默认的定位权限  存在画面遮挡     可能系统也没授权
                        to_daohang();
                    }else{
                        //给点提示   然后消失
                        Toast.makeText(baseActivity, "为了给您提供更好的导航体验，请给App开启定位权限", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            to_daohang();
        }
    }

    /**
     * Checks for the three map apps by package name, then requires a current position before
     * opening MapsDialog, directly or through NavigateDialog when there are two addresses.
     */
    public void to_daohang() {
        //检查有没有地图
        hasBaidu = GpsUtils.isAvilible(baseActivity, "com.baidu.BaiduMap");
        hasGaode = GpsUtils.isAvilible(baseActivity, "com.autonavi.minimap");
        hasTencent = GpsUtils.isAvilible(baseActivity, "com.tencent.map");
        if (!hasBaidu && !hasGaode && !hasTencent) {
            ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", "你的手机没有地图App，请先前往应用市场下载地图App。", "知道了");
            toastDialog.show();
        } else {
            //有地图
            //确定需要传递的起点的坐标
            if (PrilalinApp.latitude == 0 || PrilalinApp.longitude == 0) {
                ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", "当前位置无法定位，请移步到开阔地区再导航。", "知道了");
                toastDialog.show();
                PrilalinApp.getApplication().getLocaltion();
            } else {
                // Two addresses: NavigateDialog asks which route, and its popId decides start and
                // end in the callback.
                if(hasTwoAddress){
                    //选择第一个地址还是第二个地址
                    NavigateDialog navigateDialog = new NavigateDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                            // The map dialog is shown first and then filled; setData with the
                            // installed-app flags is called last in every case.
                            MapsDialog mapsDialog = new MapsDialog(baseActivity, R.style.dialog_advertice);
                            mapsDialog.show();
                            switch (popId){
                                // popId 0 routes from the current position to the first address; 1
                                // does the same for the second address.
                                case 0:
                                    //第一个地址
                                    mapsDialog.set_info_start(PrilalinApp.latitude,PrilalinApp.longitude,PrilalinApp.address);
                                    CustomerModel startCustomer = combineModel.getRequireModel().getAddresses().get(0);
                                    // Coordinates are strings; only non-null, non-empty and
                                    // non-"null" values are parsed, otherwise the end point is
                                    // left unset. Any other non-numeric text makes
                                    // Double.parseDouble throw NumberFormatException.
                                    if(startCustomer.getLatitude()!= null && !"".equals(startCustomer.getLatitude()) && !"null".equals(startCustomer.getLatitude()) && startCustomer.getLongitude()!= null&& !"".equals(startCustomer.getLongitude()) && !"null".equals(startCustomer.getLongitude())){
                                        mapsDialog.set_info_end(Double.parseDouble(startCustomer.getLatitude()),Double.parseDouble(startCustomer.getLongitude()),startCustomer.getAddress());
                                    }
                                    break;
                                case 1:
                                    mapsDialog.set_info_start(PrilalinApp.latitude,PrilalinApp.longitude,PrilalinApp.address);
                                    CustomerModel endCustomer = combineModel.getRequireModel().getAddresses().get(1);
                                    if(endCustomer.getLatitude()!= null && !"".equals(endCustomer.getLatitude()) && !"null".equals(endCustomer.getLatitude()) && endCustomer.getLongitude()!= null&& !"".equals(endCustomer.getLongitude()) && !"null".equals(endCustomer.getLongitude())){
                                        mapsDialog.set_info_end(Double.parseDouble(endCustomer.getLatitude()),Double.parseDouble(endCustomer.getLongitude()),endCustomer.getAddress());
                                    }
                                    break;
                                // popId 2 routes between the two addresses; a start point is set
                                // only if the first address has coordinates.
                                case 2://从第一个地址到第二个地址
                                    CustomerModel startCustomer1 = combineModel.getRequireModel().getAddresses().get(0);
                                    if(startCustomer1.getLatitude()!= null && !"".equals(startCustomer1.getLatitude()) && !"null".equals(startCustomer1.getLatitude()) && startCustomer1.getLongitude()!= null&& !"".equals(startCustomer1.getLongitude()) && !"null".equals(startCustomer1.getLongitude())){
                                        mapsDialog.set_info_start(Double.parseDouble(startCustomer1.getLatitude()),Double.parseDouble(startCustomer1.getLongitude()),startCustomer1.getAddress());
                                    }
                                    CustomerModel endCustomer1 = combineModel.getRequireModel().getAddresses().get(1);
                                    if(endCustomer1.getLatitude()!= null && !"".equals(endCustomer1.getLatitude()) && !"null".equals(endCustomer1.getLatitude()) && endCustomer1.getLongitude()!= null&& !"".equals(endCustomer1.getLongitude()) && !"null".equals(endCustomer1.getLongitude())){
                                        mapsDialog.set_info_end(Double.parseDouble(endCustomer1.getLatitude()),Double.parseDouble(endCustomer1.getLongitude()),endCustomer1.getAddress());
                                    }
                                    break;
                            }
                            mapsDialog.setData(hasBaidu, hasGaode, hasTencent);
                        }
                    });
                    navigateDialog.show();
                }else if(combineModel != null && combineModel.getRequireModel() != null
                        && combineModel.getRequireModel().getAddresses() != null
                        && !combineModel.getRequireModel().getAddresses().isEmpty()){
                    MapsDialog mapsDialog = new MapsDialog(baseActivity, R.style.dialog_advertice);
                    mapsDialog.show();
                    mapsDialog.set_info_start(PrilalinApp.latitude, PrilalinApp.longitude, PrilalinApp.address);
                    CustomerModel customerModel = combineModel.getRequireModel().getAddresses().get(0);
                    if (customerModel.getLatitude() != null && !"".equals(customerModel.getLatitude()) && !"null".equals(customerModel.getLatitude()) && customerModel.getLongitude() != null && !"".equals(customerModel.getLongitude()) && !"null".equals(customerModel.getLongitude())) {
                        mapsDialog.set_info_end(Double.parseDouble(customerModel.getLatitude()), Double.parseDouble(customerModel.getLongitude()), customerModel.getAddress());
                    }
                    mapsDialog.setData(hasBaidu, hasGaode, hasTencent);
                }
            }
        }
    }

    /**
     * Must be forwarded by the activity; only request code 0 is handled, and other codes are
     * ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                    //开始导航
                    to_daohang();
                } else {
                    //拒绝  给点提示   然后消失  不需要功能   所以无回调
                    ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", "为了给您提供更好的导航体验，请给App开启定位权限。", "知道了");
                    toastDialog.show();
                }
                break;
        }
    }

    /**
     * Set to 1 by to_location; the navigation code shown here decides the address from
     * hasTwoAddress and the dialog popId.
     */
    int locType = 1;  //默认还是第一个地址
}
