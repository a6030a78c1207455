/*
 * Shows one PromiseRemarkModel passed in the starting Intent. onCreateTwo binds the views and
 * reads the model, then initView sets up the title bar and initData fills a grid of promises and a
 * coloured remark line. Each part is hidden when its data is empty, so the screen can show either
 * part, both or neither.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.OrderPromiseAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.PromiseRemarkModel;
import com.prilalin.myapplication.view.MyGridView;

public class PromiseDetailActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.gv_promise)
    MyGridView gv_promise;
    OrderPromiseAdapter orderPromiseAdapter;
    PromiseRemarkModel promiseRemarkModel;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.promise_detail_activity);
        ButterKnife.bind(this);

        // This must be set before initData, which calls its getters without a null check, so
        // callers have to pass this extra.
        promiseRemarkModel = (PromiseRemarkModel) getIntent().getSerializableExtra("promiseRemarkModel");
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("承诺留言");
    }

    private void initData() {
        orderPromiseAdapter = new OrderPromiseAdapter(this);
        gv_promise.setAdapter(orderPromiseAdapter);

        // A null or empty list hides the grid. Otherwise the adapter receives the whole list.
        if (promiseRemarkModel.getPromises() != null && promiseRemarkModel.getPromises().size() > 0) {
            gv_promise.setVisibility(View.VISIBLE);
            orderPromiseAdapter.setData(promiseRemarkModel.getPromises());
        } else {
            gv_promise.setVisibility(View.GONE);
        }
        String remark = promiseRemarkModel.getRemark();
        // The literal text "null" counts as a missing remark, just like null or an empty string.
        if (remark != null && !"null".equals(remark) && !"".equals(remark)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我的留言：" + remark);
            ForegroundColorSpan fontColor1 = new ForegroundColorSpan(Color.parseColor("#101010"));
            // Start index 5 is the length of the five-character label prefix, so only the remark
            // is coloured. With remark "abc" the text has length 8 and the span covers 5 to 8.
            // EXCLUSIVE_INCLUSIVE lets text appended at the end take the colour as well.
            spannableStringBuilder.setSpan(fontColor1, 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(spannableStringBuilder);
            tv_message.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
