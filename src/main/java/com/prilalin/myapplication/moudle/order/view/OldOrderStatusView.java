/*
 * Renders a summary of one order: its status, number, content, total amount and time, each as a
 * label followed by a dark-coloured value. The constructor inflates and binds the layout and fills
 * every text field at once from the OrderNewModel. A click on rv_info opens
 * OrderInfoDetailActivity with data from the CombineModel. Both models are read only during
 * construction and on click, so they must be non-null by then.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.moudle.order.OrderInfoDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;

public class OldOrderStatusView {
    @BindView(R.id.rv_info)
    RelativeLayout rv_info;

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_employ_time)
    TextView tv_employ_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_content)
    TextView tv_content;
    BaseActivity baseActivity;
    OrderNewModel orderNewModel;
    CombineModel combineModel;

    private View view;

    public View getView() {
        return view;
    }

    public OldOrderStatusView(BaseActivity baseActivity, OrderNewModel orderNewModel, CombineModel combineModel) {
        this.baseActivity = baseActivity;
        this.orderNewModel = orderNewModel;
        this.combineModel = combineModel;
        view = baseActivity.getLayoutInflater().inflate(R.layout.old_order_status_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // One span object is reused for every field. Each label before the value is five
        // characters long, so starting the span at index 5 colours only the value.
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
        String state = "订单状态：";
        // A status code missing from this switch, such as 5, leaves only the bare label. The span
        // then runs from 5 to 5 and colours nothing. Codes 7 and 8 both show the same text.
        switch (orderNewModel.getStatus()) {
            case 2:
                state = "订单状态：待预约客户";
                break;
            case 3:
                state = "订单状态：待上门签到";
                break;
            case 4:
                state = "订单状态：待客户验收";
                break;
            case 6:
                state = "订单状态：待提交完工";
                break;
            case 7:
            case 8:
                state = "订单状态：交易成功";
                break;
            case 9:
                state = "订单状态：订单已关闭";
                break;

        }
        // Example: "订单状态：待预约客户" is 10 characters long, so the span covers indexes 5 to 10, which
        // is the four-character status text.
        SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder(state);
        spanBuilder1.setSpan(foregroundColorSpan1, 5, spanBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_status.setText(spanBuilder1);
        SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder("订单编号：" + orderNewModel.getOno());
        spanBuilder2.setSpan(foregroundColorSpan1, 5, spanBuilder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_order_code.setText(spanBuilder2);
        SpannableStringBuilder spanBuilder3 = new SpannableStringBuilder("需求内容：" + orderNewModel.getSubject());
        spanBuilder3.setSpan(foregroundColorSpan1, 5, spanBuilder3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spanBuilder3);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The string concatenation turns the amount into text before stringToMoney formats it,
        // whatever type getAmount returns.
        spannableStringBuilder.append("订单总额：" + StringUtil.stringToMoney("" + orderNewModel.getAmount()) + "元");
        spannableStringBuilder.setSpan(foregroundColorSpan1, 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The addon suffix is shown only if the amount is not null, not the text "null", not
        // empty and numerically nonzero. Any other non-numeric text makes parseDouble throw.
        if (orderNewModel.getAddonAmount() != null && !"null".equals(orderNewModel.getAddonAmount()) && !"".equals(orderNewModel.getAddonAmount()) && Double.parseDouble(orderNewModel.getAddonAmount()) != 0) {
            // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow with text appended at its end, so this
            // addon suffix is also coloured even though it is appended after setSpan.
            spannableStringBuilder.append("(含补加金额" + StringUtil.stringToMoney(orderNewModel.getAddonAmount()) + "元)");
        }
        tv_money.setText(spannableStringBuilder);
        SpannableStringBuilder spanBuilder4 = new SpannableStringBuilder("支付时间：" + orderNewModel.getCreateTime());
        spanBuilder4.setSpan(foregroundColorSpan1, 5, spanBuilder4.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_employ_time.setText(spanBuilder4);

    }

    /**
     * ButterKnife wires this to clicks on rv_info. When AntiShakeUtils reports the click as
     * invalid, nothing happens.
     */
    @OnClick(R.id.rv_info)
    void toDetail(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        Intent intent = new Intent(baseActivity, OrderInfoDetailActivity.class);
        // getRequireModel is called twice, and a null result would throw on the getTrade call.
        intent.putExtra("requireModel", combineModel.getRequireModel());
        intent.putExtra("trade", combineModel.getRequireModel().getTrade());
        baseActivity.startActivity(intent);
    }
}
