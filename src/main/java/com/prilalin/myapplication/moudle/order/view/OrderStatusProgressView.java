/*
 * Shows a four-step order timeline: created, reserved, finished and evaluated. The constructor
 * inflates and binds the layout, then calls setData once. For each step, setData marks the icon as
 * selected or unselected and writes its date and time on two lines.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderNewModel;

public class OrderStatusProgressView {
    BaseActivity baseActivity;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    private View view;

    public View getView() {
        return view;
    }

    public OrderStatusProgressView(BaseActivity baseActivity, OrderNewModel orderNewModel) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.order_status_progress, null);
        // Both dimensions are MATCH_PARENT.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ButterKnife.bind(this, view);
        setData(orderNewModel);
    }

    private void setData(OrderNewModel orderNewModel) {
        String createTime = orderNewModel.getCreateTime();
        // A value that is null, the text "null" or empty counts as missing. The step then shows
        // the unselected icon and a blank label.
        if (createTime == null || "null".equals(createTime) || "".equals(createTime)) {
            iv1.setImageResource(R.drawable.iv_content_unselect1);
            tv1.setText("");
        } else {
            iv1.setImageResource(R.drawable.iv_content_select);
            // Splits on a single space and expects "date time". For example, "D T" becomes "D\nT".
            // A value with no space has no index 1 and throws.
            tv1.setText(createTime.split(" ")[0] + "\n" + createTime.split(" ")[1]);
        }
        String reserveEtime = orderNewModel.getReserveEtime();
        String reserveStime = orderNewModel.getReserveStime();
        // The reservation step needs both the start and the end. If either is missing, the whole
        // step is shown as unselected.
        if (reserveEtime == null || "null".equals(reserveEtime) || "".equals(reserveEtime) || reserveStime == null || "null".equals(reserveStime) || "".equals(reserveStime)) {
            iv2.setImageResource(R.drawable.iv_content_unselect1);
            tv2.setText("");
        } else {
            iv2.setImageResource(R.drawable.iv_content_select);
            // Shows the start's date, then the start time and end time. For example, start "D
            // 09:00" and end "D 11:00" give "D\n09:00-11:00". The end's date part is not shown.
            tv2.setText(reserveStime.split(" ")[0] + "\n" + reserveStime.split(" ")[1] + "-" + reserveEtime.split(" ")[1]);
        }
        String finishTime = orderNewModel.getFinishTime();
        if (finishTime == null || "null".equals(finishTime) || "".equals(finishTime)) {
            iv3.setImageResource(R.drawable.iv_content_unselect1);
            tv3.setText("");
        } else {
            iv3.setImageResource(R.drawable.iv_content_select);
            tv3.setText(finishTime.split(" ")[0] + "\n" + finishTime.split(" ")[1]);
        }
        // Same rule as the other steps, applied to the evaluation time.
        String evaluateTime = orderNewModel.getEvaluateTime();
        if (evaluateTime == null || "null".equals(evaluateTime) || "".equals(evaluateTime)) {
            iv4.setImageResource(R.drawable.iv_content_unselect1);
            tv4.setText("");
        } else {
            iv4.setImageResource(R.drawable.iv_content_select);
            tv4.setText(evaluateTime.split(" ")[0] + "\n" + evaluateTime.split(" ")[1]);
        }
    }
}
