/*
 * Shows a history record whose header text, colour and tv_see visibility follow status. Below the
 * header, a demand-detail view and a common-questions view are placed into their own containers.
 * onCreateTwo binds the views, creates the presenter and draws the screen through initData, then
 * sets the title bar in initView. refreshView can be called again and rebuilds both embedded views
 * each time.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.order.present.QuoteEnrollDetailPresenter;
import com.prilalin.myapplication.moudle.order.view.DemandEnrollDetailView;
import com.prilalin.myapplication.moudle.order.view.MoreQuestionView;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class QuoteEnrollDetailActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_see)
    TextView tv_see;
    QuoteEnrollDetailPresenter quoteEnrollDetailPresenter;
    /**
     * 0 selects the accepted style and shows tv_see. Any other value selects the refused style and
     * hides tv_see.
     */
    int status = 0;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.quote_enroll_detail_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        quoteEnrollDetailPresenter = new QuoteEnrollDetailPresenter(QuoteEnrollDetailActivity.this);
        // This runs before initView, so the body is drawn before the title text is set.
        refreshView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("历史记录");
    }

    public void refreshView() {
        if (status == 0) {
            tv_status.setText("我已接单");
            tv_status.setTextColor(Color.parseColor("#00C87C"));
            tv2.setText("接单时间：");
            tv_see.setVisibility(View.VISIBLE);
        } else {
            tv_status.setText("我无法服务");
            tv_status.setTextColor(Color.parseColor("#969696"));
            tv2.setText("拒单时间：");
            tv_see.setVisibility(View.GONE);
        }
        //需求详情
        DemandEnrollDetailView detailView = new DemandEnrollDetailView(this,null);
        // Each container is emptied before adding, so repeated refreshView calls replace the
        // embedded views instead of stacking them.
        rv_demand_detail_container.removeAllViews();
        rv_demand_detail_container.addView(detailView.getView());
        //常见问题
        MoreQuestionView questionView = new MoreQuestionView(this);
        rv_more_question_container.removeAllViews();
        rv_more_question_container.addView(questionView.getView());
    }

    @OnClick(R.id.tv_see)
    void to_see_order(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
