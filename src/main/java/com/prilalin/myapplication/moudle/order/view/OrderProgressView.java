/*
 * Builds one of three order-progress panels from an order. The constructor inflates the layout,
 * binds the view fields through ButterKnife, and then calls initView. The binding must happen
 * before initView because initView reads the bound fields. The type value picks which of rv1, rv2
 * or rv3 is visible. Only the fields of that panel get text, taken from the order's hire, reserve
 * and finish times.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderModel;

public class OrderProgressView {
    BaseActivity baseActivity;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.tv_employ_time_des)
    TextView tv_employ_time_des;

    @BindView(R.id.tv_notice2)
    TextView tv_notice2;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.tv_employ_time2_des)
    TextView tv_employ_time2_des;
    @BindView(R.id.tv_visit_time2_desc)
    TextView tv_visit_time2_desc;
    @BindView(R.id.tv_notice3)
    TextView tv_notice3;

    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.tv_employ_time3_des)
    TextView tv_employ_time3_des;
    @BindView(R.id.tv_visit_time3_desc)
    TextView tv_visit_time3_desc;
    @BindView(R.id.tv_finish_des)
    TextView tv_finish_des;

    /**
     * Selects the panel in initView. Only 1, 2 and 3 are handled. Any other value leaves every
     * panel at the visibility set in the layout, with no text filled in.
     */
    int type = 1;
    OrderModel orderModel;
    private View view;

    public View getView() {
        return view;
    }

    public OrderProgressView(BaseActivity baseActivity, int type, OrderModel orderModel) {
        this.baseActivity = baseActivity;
        this.type = type;
        this.orderModel = orderModel;
        // Inflating with a null parent ignores the root's layout parameters in the XML, so the
        // next line sets them explicitly.
        view = baseActivity.getLayoutInflater().inflate(R.layout.order_progress_view, null);
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height. These LinearLayout
        // parameters suit a LinearLayout parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Fills the @BindView fields from the inflated view. initView depends on them, so this
        // call must come first.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // Each case makes exactly one panel visible and hides the other two.
        switch (type) {
            case 1:
                rv1.setVisibility(View.VISIBLE);
                rv2.setVisibility(View.GONE);
                rv3.setVisibility(View.GONE);
                // Appending "" turns the hire time into text. A null reference would appear as the
                // word "null".
                tv_employ_time_des.setText(orderModel.getHireTime() + "");
                SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(baseActivity.getString(R.string.order_visit_notice));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#de3a1a"));
                // Colours everything from index 5 to the end. For example, a 12-character string
                // gets characters 5 to 11 in red. The string resource must be at least 5
                // characters long, or setSpan rejects the range. With EXCLUSIVE_INCLUSIVE, text
                // later appended at the end also takes the colour.
                spannableStringBuilder1.setSpan(foregroundColorSpan, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_notice2.setText(spannableStringBuilder1);
                break;
            case 2:
                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.VISIBLE);
                rv3.setVisibility(View.GONE);
                tv_employ_time2_des.setText(orderModel.getHireTime() + "");
                // Treats both a null value and the literal text "null" as no reservation, and
                // shows an empty field for them.
                if (orderModel.getReserveTime() == null || "null".equals(orderModel.getReserveTime())) {
                    tv_visit_time2_desc.setText("");
                } else {
                    tv_visit_time2_desc.setText(orderModel.getReserveTime() + "");
                }
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(baseActivity.getString(R.string.order_finish_notice2));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#de3a1a"));
                spannableStringBuilder2.setSpan(foregroundColorSpan2, 5, spannableStringBuilder2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_notice3.setText(spannableStringBuilder2);
                break;
            case 3:
                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.GONE);
                rv3.setVisibility(View.VISIBLE);
                tv_employ_time3_des.setText(orderModel.getHireTime() + "");
                if (orderModel.getReserveTime() == null || "null".equals(orderModel.getReserveTime())) {
                    tv_visit_time3_desc.setText("");
                } else {
                    tv_visit_time3_desc.setText(orderModel.getReserveTime() + "");
                }
                // Unlike the reserve-time check, the finish time counts as absent when it is null
                // or empty, not when it is the text "null".
                if (orderModel.getFinishTime() == null || "".equals(orderModel.getFinishTime())) {
                    tv_finish_des.setText("");
                } else {
                    tv_finish_des.setText(orderModel.getFinishTime() + "");
                }

                break;
        }
    }
}
