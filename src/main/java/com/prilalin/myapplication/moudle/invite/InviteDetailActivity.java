/*
 * Shows a fixed detail page: it hides the save_que view, sets the title, draws the logo as a
 * rounded image, and fills five TextViews with hard-coded text whose four-character label is black
 * and bold. It then attaches a horizontal list whose adapter comes from InviteDetailPresenter.
 * onCreateTwo sets the layout, binds the views with ButterKnife, then runs initView and then
 * initData. The only interaction is lay_back, which finishes the activity.
 */
package com.prilalin.myapplication.moudle.invite;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.invite.present.InviteDetailPresenter;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class InviteDetailActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_service_category)
    TextView tv_service_category;

    @BindView(R.id.tv_service_type)
    TextView tv_service_type;

    @BindView(R.id.tv_service_plus)
    TextView tv_service_plus;

    @BindView(R.id.tv_service_time)
    TextView tv_service_time;

    @BindView(R.id.tv_service_self)
    TextView tv_service_self;

    @BindView(R.id.glideImage)
    GlideImageView glideImage;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Created in initData before the RecyclerView needs it, because the adapter is taken from this
     * presenter.
     */
    InviteDetailPresenter inviteDetailPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind, since binding looks up each annotated
        // view in it and throws when a required one is missing.
        setContentView(R.layout.invite_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        save_que.setVisibility(View.GONE);

        title.setText(getString(R.string.jidanyi));

        glideImage.setImageRound(R.drawable.logo);

        // A single color span instance is attached to all five labels, while each builder gets its
        // own bold StyleSpan.
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);

        SpannableStringBuilder tv_service_category_span = new SpannableStringBuilder("服务类目：家具类");
        // Range 0 to 4 covers the four label characters: in "服务类目：家具类" indices 0-3 are the label,
        // so the colon at index 4 keeps the default color. The inclusive end only matters if text
        // were inserted at index 4, and this text is never edited.
        tv_service_category_span.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_category_span.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service_category.setText(tv_service_category_span);

        SpannableStringBuilder tv_service_type_span = new SpannableStringBuilder("服务类型：家具安装、维修、配送、定做、保养");
        tv_service_type_span.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_type_span.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service_type.setText(tv_service_type_span);

        // Only the first four characters are styled, so the numbered lines that follow the line
        // break keep the TextView's default style.
        SpannableStringBuilder tv_service_plus_span = new SpannableStringBuilder("服务类型：\n" +
                "1、空跑费（配送类50元/次，安装/维修30元/次）\n" +
                "2、安装/维修一个月内免费检修\n" +
                "3、到货通知后两小时完成预约\n" +
                "4、2次上门费用（提货安装80元/次，安装维修费40元/次）\n" +
                "5、7楼及以下免搬楼费（超出每层收费10元/件，单件25公斤以上）\n" +
                "6、无物流提货地址，超过30公里按5元/公里累加收费"
                );
        tv_service_plus_span.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_plus_span.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service_plus.setText(tv_service_plus_span);

        SpannableStringBuilder tv_service_time_span = new SpannableStringBuilder("服务时间：周一、周二、周三、周四、周五、周六、周日（上午07:30-12:00，下午13:30-22:00）");
        tv_service_time_span.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_time_span.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service_time.setText(tv_service_time_span);

        SpannableStringBuilder tv_service_self_span = new SpannableStringBuilder("自我介绍：一流的技术、优质的服务、专业的态度、低廉的价格");
        tv_service_self_span.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_self_span.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service_self.setText(tv_service_self_span);

    }
    private void initData(){

        inviteDetailPresenter = new InviteDetailPresenter(this);

        // The third argument false keeps items in normal order, so the first item sits at the
        // left.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));

        recycler_view.addItemDecoration(new DividerDecoration(this, ConfigUtil.getX_h(30)));

        // This relies on initData having built inviteDetailPresenter just above; calling it
        // earlier would dereference a null field.
        recycler_view.setAdapter(inviteDetailPresenter.getPersonPaihanAdapter());

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
