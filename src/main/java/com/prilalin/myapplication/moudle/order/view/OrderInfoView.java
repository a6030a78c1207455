/*
 * Shows an order's number, amount and assignment time, each as a label followed by a dark-coloured
 * value. The constructor only inflates the layout and binds the three TextViews. Nothing is
 * displayed until refreshView is called with an OrderModel. Each later call overwrites all three
 * fields.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderModel;

public class OrderInfoView {

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_employ_time)
    TextView tv_employ_time;


    BaseActivity baseActivity;
    OrderModel orderModel;

    private View view;

    public View getView() {
        return view;
    }

    public OrderInfoView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.order_info_view, null);
        // Unlike the other order views, the height here wraps the content, so the view takes only
        // the space its three rows need.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);
    }

    /**
     * Each field gets the same check. A null value, or the literal text "null", shows the bare
     * label without a span. Any other value, including an empty string, is appended and coloured
     * from index 5.
     */
    public void refreshView(OrderModel orderModel) {
        this.orderModel = orderModel;
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
        if (orderModel.getOrderNo() != null && !"null".equals(orderModel.getOrderNo())) {
            SpannableStringBuilder spanBuilder1 = new SpannableStringBuilder("订单编号：" + orderModel.getOrderNo());
            spanBuilder1.setSpan(foregroundColorSpan1, 5, spanBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_order_code.setText(spanBuilder1);
        } else {
            tv_order_code.setText("订单编号：");
        }

        if (orderModel.getOrderAmount() != null && !"null".equals(orderModel.getOrderAmount())) {
            // The 元 suffix falls inside the coloured range, because the span runs to the end of
            // the built text.
            SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder("订单金额：" + orderModel.getOrderAmount() + "元");
            spanBuilder2.setSpan(foregroundColorSpan1, 5, spanBuilder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_order_money.setText(spanBuilder2);
        } else {
            tv_order_money.setText("订单金额：");
        }

        // The time value is shown exactly as it comes from getHireTime, with no formatting
        // applied.
        if (orderModel.getHireTime() != null && !"null".equals(orderModel.getHireTime())) {
            SpannableStringBuilder spanBuilder3 = new SpannableStringBuilder("指派时间：" + orderModel.getHireTime());
            spanBuilder3.setSpan(foregroundColorSpan1, 5, spanBuilder3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_employ_time.setText(spanBuilder3);
        } else {
            tv_employ_time.setText("指派时间：");
        }

    }

}
