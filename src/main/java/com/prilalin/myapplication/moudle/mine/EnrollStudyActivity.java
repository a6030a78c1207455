/*
 * Shows the study list in a RecyclerView beneath a collapsing app bar whose title, back icon and
 * status bar style follow the scroll offset. initData creates EnrollStudyPresenter and attaches
 * its adapter and a header layout. Every onResume asks the presenter for the list again, so the
 * presenter must exist before the first resume.
 */
package com.prilalin.myapplication.moudle.mine;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.mine.present.EnrollStudyPresenter;
import com.prilalin.myapplication.util.StatusBarNewUtil;

public class EnrollStudyActivity extends BaseActivity {
    @BindView(R.id.rcv__study)
    RecyclerView rcv__study;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.lay_top)
    ImageView lay_top;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_back)
    RelativeLayout rv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initData and dereferenced in onResume, so it must be set during onCreateTwo.
     */
    EnrollStudyPresenter enrollStudyPresenter;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_study_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again each time the activity returns to the foreground, not just on
        // first creation.
        enrollStudyPresenter.get_study_list();
    }

    private void initView() {
        title.setText("学习列表");
        // Hidden at first because the bar starts expanded; only the fully collapsed state shows
        // the title.
        title.setVisibility(View.GONE);
        StatusBarNewUtil.setGradientColor(this, lay_top);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and grows negative while it
                // collapses. For example, with a total scroll range of 300, an offset of -300
                // counts as collapsed and -150 falls into the last branch.
                if (verticalOffset == 0) {
                    //展开状态
                    title.setTextColor(Color.WHITE);
                    title.setVisibility(View.GONE);
                    iv_back.setImageResource(R.drawable.to_next119);
                    lay_top.setImageResource(R.drawable.top_bg_pp);
                    StatusBarNewUtil.setGradientColor(EnrollStudyActivity.this,lay_top);
                } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange())) {
                    //折叠状态
                    title.setTextColor(Color.BLACK);
                    title.setVisibility(View.VISIBLE);
                    iv_back.setImageResource(R.drawable.to_next119_black);
                    // Unlike the other two branches, this one leaves lay_top's image as it is and
                    // hands the status bar to setDarkMode instead of the gradient.
                    StatusBarNewUtil.setDarkMode(EnrollStudyActivity.this);
                } else {
                    title.setTextColor(Color.WHITE);
                    title.setVisibility(View.GONE);
                    lay_top.setImageResource(R.drawable.top_bg_pp);
                    iv_back.setImageResource(R.drawable.to_next119);
                    StatusBarNewUtil.setGradientColor(EnrollStudyActivity.this,lay_top);
                }
            }
        });

    }

    private void initData() {

        enrollStudyPresenter = new EnrollStudyPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcv__study.setLayoutManager(linearLayoutManager);
        rcv__study.setAdapter(enrollStudyPresenter.getEnrollStudyAdapter());

        // The header is set after the adapter is attached, with rcv__study passed along with the
        // header layout.
        enrollStudyPresenter.getEnrollStudyAdapter().setHeaderView(R.layout.enroll_study_header, rcv__study);
    }

    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }
}
