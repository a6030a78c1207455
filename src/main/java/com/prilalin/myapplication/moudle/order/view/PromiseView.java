/*
 * Shows a grid of promise entries and an optional remark line. The constructor inflates and binds
 * the layout, stores the list and the remark, and then calls init. init reads both, so they must
 * be assigned first. init hands the list to a new adapter on the grid and either shows the remark
 * with coloured text or hides the line.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.ServicePromiseNewChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.view.MyGridView;

import java.util.List;

public class PromiseView {
    BaseActivity baseActivity;
    ServicePromiseNewChildAdapter servicePromiseNewChildAdapter;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.gv_promise)
    MyGridView gv_promise;
    private View view;

    public View getView() {
        return view;
    }

    String remark;
    List<PromiseModel> promiseModelList;

    public PromiseView(BaseActivity baseActivity, List<PromiseModel> promiseModelList, String remark) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.promise_view, null);
        // Both dimensions are MATCH_PARENT.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ButterKnife.bind(this, view);
        this.promiseModelList = promiseModelList;
        this.remark = remark;
        init();
    }

    private void init() {
        // Each PromiseView creates its own adapter. The grid gets the adapter before the data is
        // set.
        servicePromiseNewChildAdapter = new ServicePromiseNewChildAdapter(baseActivity);
        gv_promise.setAdapter(servicePromiseNewChildAdapter);
        servicePromiseNewChildAdapter.setData(promiseModelList);
        // The remark is shown only when it is not null, not the text "null" and not empty.
        // Otherwise the message line is GONE.
        if (remark != null && !"null".equals(remark) && !"".equals(remark)) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("我的留言：" + remark);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#101010"));
            // Offset 5 is the length of the five-character prefix "我的留言：", so only the remark
            // itself is coloured. Because the remark is non-empty here, the range 5 to length is
            // always valid.
            spannableStringBuilder1.setSpan(foregroundColorSpan, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(spannableStringBuilder1);
            tv_message.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
        }
    }
}
