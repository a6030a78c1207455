/*
 * Shows one accident-insurance record, keyed by the "business" intent extra, with a progress
 * header and up to two action buttons. initView sets static texts and colors, and initData creates
 * the presenter. onResume then asks the presenter to load the record on every return to the
 * screen, so the page refreshes after returning from any sub-screen. refreshView turns the loaded
 * report into a status code and fills the labeled fields. show_statusBar and both button handlers
 * branch on that same status code, so they must agree on its values.
 */
package com.prilalin.myapplication.moudle.bag;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.InsureBillModel;
import com.prilalin.myapplication.model.InsureDetailModel;
import com.prilalin.myapplication.model.InsureReportModel;
import com.prilalin.myapplication.moudle.bag.present.InsureDetailPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class InsureDetailActivity extends BaseActivity
{
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_menu)
    RelativeLayout rv_menu;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.lay_status)
    LinearLayout lay_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.bt_function_1)
    Button bt_function_1;
    @BindView(R.id.bt_function_2)
    Button bt_function_2;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.tv_order_see)
    TextView tv_order_see;

    /**
     * Two color spans shared across texts: the lighter one tints the material lists in initView,
     * and the darker one tints the values in refreshView.
     */
    ForegroundColorSpan foregroundColorSpan;
    ForegroundColorSpan foregroundColorSpan2;

    InsureDetailPresenter insureDetailPresenter;

    /**
     * Record key from the intent, passed unchanged to the presenter on each resume.
     */
    String business;

    /**
     * Status code computed by refreshView: 0 means not reported, 1 reported, 2, 21 and 22
     * collecting materials, 3 materials complete, and 4 claim filed. It is read by show_statusBar
     * and the button handlers.
     */
    int status=0;
    @Override
    public void onCreateTwo()
    {
        setContentView(R.layout.insure_detail_activity);
        ButterKnife.bind(this);
        business=getIntent().getStringExtra("business");
        initView();
        initData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The load depends on the presenter that initData creates during onCreateTwo; without it
        // this call would fail with a null pointer.
        insureDetailPresenter.get_insure_info(business);
    }

    private void initView()
    {
        save_que.setVisibility(View.GONE);
        title.setText("意外保详情");
        rv_menu.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.drawable.to_contact);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));

        SpannableStringBuilder text_hurt = new SpannableStringBuilder("师傅人伤资料：事故现场照片、受伤部位照片、医疗票据等资料照片");
        // Start 7 skips the label "师傅人伤资料：", which is six characters plus the colon, so only the
        // list after it is tinted #666666.
        text_hurt.setSpan(foregroundColorSpan, 7, text_hurt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv1.setText(text_hurt);
        SpannableStringBuilder text_loss = new SpannableStringBuilder("客户财产损失资料：客户身份证照片、事故现场照片、财产受损照片、赔偿协议照片");
        // Start 9 likewise skips the eight-character label and its colon.
        text_loss.setSpan(foregroundColorSpan, 9, text_loss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv2.setText(text_loss);
    }

    private void initData()
    {
        insureDetailPresenter=new InsureDetailPresenter(this);
    }

    /**
     * Rebuilds the status and every labeled field from a freshly loaded model. It expects the
     * model to carry a bill, because getInsureBillModel is used without a null check.
     */
    public void refreshView(InsureDetailModel insureDetailModel)
    {
        status=0;
        InsureReportModel insureReportModel=insureDetailModel.getInsureReportModel();
        // A missing report or a report flag of 0 keeps status 0.
        if (insureReportModel==null||insureReportModel.getReport()==0)
        {
            status=0;
        } else
        {
            status=1;
            // The flags are compared as strings to "1" and "0". Example: hurt "1" and loss "1"
            // give 2, loss only "1" gives 21, and hurt only "1" gives 22.
            if ("1".equals(insureReportModel.getSwtHurt())&&"1".equals(insureReportModel.getSwtLoss()))
            {
                status=2;
            } else if ("1".equals(insureReportModel.getSwtLoss()))
            {
                status=21;
            } else if ("1".equals(insureReportModel.getSwtHurt()))
            {
                status=22;
            }

            // Both flags "0" give 3. Any other mix, such as null flags, leaves status at 1.
            if ("0".equals(insureReportModel.getSwtHurt())&&"0".equals(insureReportModel.getSwtLoss()))
            {
                status=3;
            }

            // A claim flag of 1 overrides every earlier result with 4. Example: hurt "1", loss "0"
            // and claim 1 give 4, not 22.
            if (insureReportModel.getClaim()==1)
            {
                status=4;
            }
        }
        // The header has to be updated before the bill fields so the buttons reflect the new
        // status on each reload.
        show_statusBar();
        InsureBillModel insureBillModel=insureDetailModel.getInsureBillModel();
        SpannableStringBuilder name = new SpannableStringBuilder("保险名称 " +"意外险(" + insureBillModel.getCatalog() + ")");
        // Offset 5 is the four-character label plus its space, so only the value after "保险名称 "
        // gets the darker color. The same offset works for each field below because every label
        // has that length.
        name.setSpan(foregroundColorSpan2, 5, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_name.setText(name);

        SpannableStringBuilder money = new SpannableStringBuilder("投保费用 " +insureBillModel.getAmount()+"元(含服务费)" );
        money.setSpan(foregroundColorSpan2, 5, money.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_money.setText(money);

        SpannableStringBuilder code = new SpannableStringBuilder("保险单号 " +insureBillModel.getSerial());
        code.setSpan(foregroundColorSpan2, 5, code.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_code.setText(code);

        SpannableStringBuilder order = new SpannableStringBuilder("相关订单 " + insureBillModel.getService() + "(" + insureBillModel.getBusiness() + ")");
        order.setSpan(foregroundColorSpan2, 5, order.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_order.setText(order);

        SpannableStringBuilder time = new SpannableStringBuilder("购买时间 " + insureBillModel.getCtime());
        time.setSpan(foregroundColorSpan2, 5, time.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_time.setText(time);
    }

    /**
     * Maps status to the header, the helper text and the two action buttons. Cases 21 and 22 show
     * the one button they use and hide the other. A status outside the listed cases changes nothing.
     */
    private void show_statusBar()
    {
        switch (status)
        {
            case 0:
                lay_status.setVisibility(View.GONE);
                tv_notice.setVisibility(View.VISIBLE);
                rv_menu.setVisibility(View.GONE);
                bt_function_1.setVisibility(View.VISIBLE);
                bt_function_2.setVisibility(View.GONE);
                bt_function_1.setText("联系客服报案");
                break;
            case 1:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.GONE);
                bt_function_2.setVisibility(View.GONE);
                tv_status.setText("已报案");
                tv_desc.setText("请准备以下理赔资料，如有疑问，可咨询客服");
                break;
            case 2:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.VISIBLE);
                bt_function_2.setVisibility(View.VISIBLE);
                tv_status.setText("正收集理赔资料");
                tv_desc.setText("为了您的权益，请提交对应的理赔资料，如有疑问，可咨询客服");
                bt_function_1.setText("提交客户财产损失资料");
                bt_function_2.setText("提交师傅人伤资料");
                break;
            case 3:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.VISIBLE);
                bt_function_2.setVisibility(View.VISIBLE);
                tv_status.setText("理赔资料收集完毕");
                tv_desc.setText("客服将为您申请理赔，如有疑问，可咨询客服");
                bt_function_1.setText("查看客户财产损失资料");
                bt_function_2.setText("查看师傅人伤资料");
                break;
            case 4:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.VISIBLE);
                bt_function_2.setVisibility(View.VISIBLE);
                tv_status.setText("已申请理赔");
                tv_desc.setText("保险人员将会联系您，请保持手机畅通");
                bt_function_1.setText("查看客户财产损失资料");
                bt_function_2.setText("查看师傅人伤资料");
                break;
            case 21:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.VISIBLE);
                bt_function_2.setVisibility(View.GONE);
                tv_status.setText("正收集理赔资料");
                tv_desc.setText("为了您的权益，请提交对应的理赔资料，如有疑问，可咨询客服");
                bt_function_1.setText("提交客户财产损失资料");
                break;
            case 22:
                lay_status.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                rv_menu.setVisibility(View.VISIBLE);
                bt_function_1.setVisibility(View.GONE);
                bt_function_2.setVisibility(View.VISIBLE);
                tv_status.setText("正收集理赔资料");
                tv_desc.setText("为了您的权益，请提交对应的理赔资料，如有疑问，可咨询客服");
                bt_function_2.setText("提交师傅人伤资料");
                break;
        }
    }
    @OnClick(R.id.rv_menu)
    void contact_helper(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            insureDetailPresenter.contact_helper();
        }
    }
    @OnClick(R.id.tv_order_see)
    void to_order_info(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            insureDetailPresenter.to_order_info();
        }
    }
    @OnClick(R.id.tv_introduce)
    void to_insure_intro(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            insureDetailPresenter.to_insure_intro();
        }
    }
    @OnClick(R.id.tv_protocol)
    void to_insure_protocol(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            insureDetailPresenter.to_insure_protocol();
        }
    }

    /**
     * Button 1 belongs to the customer property-loss materials and routes to the "2" presenter
     * methods: status 0 contacts support, 2 or 21 submits, and 3 or 4 views. For status 1 and 22
     * the button is hidden, so no branch is needed.
     */
    @OnClick(R.id.bt_function_1)
    void to_do_1(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            if (status==0)
            {
                insureDetailPresenter.contact_helper();
            }
            if (status==2||status==21)
            {
                insureDetailPresenter.to_up_info2();
            }
            if (status==3||status==4)
            {
                insureDetailPresenter.to_check_info2();
            }
        }
    }
    /**
     * Button 2 belongs to the worker injury materials and routes to the "1" methods: 2 or 22
     * submits, and 3 or 4 views. It is hidden for status 0, 1 and 21.
     */
    @OnClick(R.id.bt_function_2)
    void to_do_2(View view)
    {
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            if (status==2||status==22)
            {
                insureDetailPresenter.to_up_info1();
            }
            if (status==3||status==4)
            {
                insureDetailPresenter.to_check_info1();
            }
        }
    }
    @OnClick(R.id.lay_back)
    void back()
    {
        finish();
    }

}
