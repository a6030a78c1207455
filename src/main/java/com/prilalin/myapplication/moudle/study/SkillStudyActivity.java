/*
 * Shows a paged list of skill articles with pull-to-refresh, load-more and a right-side drawer of
 * skill labels that filters the list. The activity owns the views and the current page number. The
 * SkillStudyPresent instance owns both adapters and the active label, and does the article and
 * label fetching. refreshTitle, refreshMenu, showEmpty, showOrders and showLoadMore are public
 * entry points for updating the screen. Every article request passes the page held here: refresh
 * and label selection reset it to 1, and load-more increments it.
 */
package com.prilalin.myapplication.moudle.study;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.SkillLabelModel;
import com.prilalin.myapplication.moudle.study.present.SkillStudyPresent;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

/**
 *全部技能文章页
 */

public class SkillStudyActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_article)
    RecyclerView rcv_article;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.rv_menu)
    RelativeLayout rv_menu;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.mDlMain)
    DrawerLayout mDlMain;
    /**
     * Next page to request. It starts at 1 to match the first get_articles(1) call in initData.
     */
    private int page = 1;
    SkillStudyPresent skillStudyPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must be inflated and bound before initView and initData run, since both
     * dereference bound fields such as xrefreshview and rcv_article.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.skill_study_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("全部技能学习");
        tv_empty.setText("暂无文章~");
        rv_menu.setVisibility(View.VISIBLE);
        // The footer starts in the no-more-data state and keeps following the content after
        // loading ends; showLoadMore(true) turns load-more back on.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the refresh finishes and page returns to 1, so the request
                // starts the list over from the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        skillStudyPresent.getRecomandAdapter().notifyDataSetChanged();
                        page = 1;
                        skillStudyPresent.get_articles(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Runs one second after the pull and then advances the page; after the first page,
                // for example, this requests page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        skillStudyPresent.get_articles(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // The presenter must exist before its adapters are attached, and the header is added only
        // after the adapter is installed on rcv_article.
        skillStudyPresent = new SkillStudyPresent(this);
        rcv_article.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_article.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(10)));
        rcv_article.setAdapter(skillStudyPresent.getRecomandAdapter());
        skillStudyPresent.getRecomandAdapter().setHeaderView(R.layout.skill_stydy_head, rcv_article);
        // Label from the launching intent, or -1 when absent; the drawer treats -1 as the
        // all-skills entry.
        int label = getIntent().getIntExtra("label", -1);
        skillStudyPresent.setLabel(label);
        skillStudyPresent.get_articles(1);
        //drawlayout部分
        lv_menu.setAdapter(skillStudyPresent.getDrawerMenuAdapter());
        lv_menu.setOnItemClickListener(new DrawerItemClickListener());
        skillStudyPresent.getSkillLabel();
    }

    /**
     * 刷新能工技能 title
     */
    public void refreshTitle(String data) {
        title.setText(data);
    }

    /**
     * 刷新drawlayout标签
     */
    public void refreshMenu(List<SkillLabelModel> skillLabelModelList) {
        skillStudyPresent.getDrawerMenuAdapter().setData(skillLabelModelList);
    }

    /**
     * showEmpty and showOrders flip between the placeholder and the refresh layout, so only one of
     * them is visible at a time.
     */
    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * A handler kept only for showLoadMore, so cancelling its tasks leaves the refresh and
     * load-more delays, posted on their own handlers, untouched.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isShow) {
        // Cancels any pending no-more-data switch so the latest call wins: showLoadMore(false)
        // followed within a second by showLoadMore(true) leaves load-more enabled.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isShow) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);
        } else {
            xrefreshview.setNoMoreData(false);
        }
    }

    @OnClick(R.id.rv_menu)
    void to_menu() {
        if (mDlMain.isDrawerOpen(Gravity.RIGHT)) {
            mDlMain.closeDrawers();
        } else {
            mDlMain.openDrawer(Gravity.RIGHT);
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        if (mDlMain.isDrawerOpen(Gravity.RIGHT)) {
            mDlMain.closeDrawers();
        } else {
            finish();
        }
    }

    /* The click listener for ListView in the navigation drawer */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }

        /**
         * Applies a drawer choice in this order: highlight the row, set the title (the all-skills
         * title for label -1, otherwise the row's value), close the drawer, switch the label, then
         * reload from page 1 so the old label's pages are not extended.
         */
        public void selectItem(int position) {
            skillStudyPresent.getDrawerMenuAdapter().setSelectPosition(position);
            if (skillStudyPresent.getDrawerMenuAdapter().getItemLabel(position) == -1) {
                setTitle("全部技能学习");
            } else {
                setTitle(skillStudyPresent.getDrawerMenuAdapter().getItemValue(position));
            }
            mDlMain.closeDrawers();
            skillStudyPresent.setLabel(skillStudyPresent.getDrawerMenuAdapter().getItemLabel(position));
            page = 1;
            skillStudyPresent.get_articles(page);
        }

        public void setTitle(String value) {
            title.setText(value);
        }
    }
}
