/*
 * Displays a reward activity identified by an intent extra, using a pager whose tabs carry a
 * custom view that swaps between left and right background drawables. initData builds the
 * presenter from the id and source extras, wires its adapter to the pager and tab bar, and styles
 * the tabs. onResume asks the presenter for the activity's info each time the screen returns and
 * sends a statistics event. refreshView takes the resulting config and sets the title, banner
 * image and tab labels, hiding the tab bar unless both sub-activity names are present. Tapping the
 * banner opens the rules through the presenter.
 */
package com.prilalin.myapplication.moudle.mine;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.AniversityConfigModel;
import com.prilalin.myapplication.moudle.mine.present.AwardAniversityPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.NoScrollViewPager;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 活动
 */
public class AwardAniversityActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gv_pic)
    GlideImageView gv_pic;
    @BindView(R.id.tab_choose)
    TabLayout tab_choose;
    @BindView(R.id.vp_detail)
    NoScrollViewPager vp_detail;
    AwardAniversityPresenter awardAniversityPresenter;
    int page=0;
    /**
     * -1 means no id arrived; onResume skips both loading and statistics while it stays -1.
     */
    int aniversityId = -1;
    int tabstate=0;//-1没有子活动，0左右，1左，2右
    /**
     * The first two tabs, kept so the selection listener and refreshView can swap their
     * backgrounds and labels; getTabAt returns null for an index past the adapter's page count.
     */
    TabLayout.Tab one, two;
    int source=0;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.award_aniversity_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the info is fetched again after returning from another screen,
        // not only on first display.
        if (aniversityId != -1) {
            awardAniversityPresenter.get_aniversity_info(aniversityId);
            PrilalinApp.getApplication().up_static_data(4, source, aniversityId + "", "3");
        }
    }

    private void initView() {
        title.setText("师傅奖励活动");
        save_que.setText("活动细则");
        save_que.setVisibility(View.GONE);

    }

    private void initData() {
        page = getIntent().getIntExtra("page", 0);
        aniversityId = getIntent().getIntExtra("aniversityId", -1);
        // The id may arrive as an int or a long extra: when the int lookup yields the -1 default,
        // the long extra is read and narrowed to int.
        source = getIntent().getIntExtra("source", 0);  if (aniversityId == -1) {
            aniversityId = (int) getIntent().getLongExtra("aniversityId", -1);
        }
        awardAniversityPresenter = new AwardAniversityPresenter(this, aniversityId, source);
        vp_detail.setAdapter(awardAniversityPresenter.getAwardAniversityAdapter());
        tab_choose.setupWithViewPager(vp_detail);
        vp_detail.setNoScroll(true);
        // Taken right after setupWithViewPager created the tabs, so these are the same Tab objects
        // that receive custom views in the loop below.
        one = tab_choose.getTabAt(0);
        two = tab_choose.getTabAt(1);
        for (int i = 0; i < awardAniversityPresenter.getAwardAniversityAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_choose.getTabAt(i);
            tab.setCustomView(R.layout.tab_award_item);
            View indicator = tab.getCustomView().findViewById(R.id.indicator);
            TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tv_title.setText(awardAniversityPresenter.getAwardAniversityAdapter().getPageTitle(i));
            // The tab of the starting page starts selected and uses the left or right background.
            // The other tabs start unselected on white.
            if (i == page) {
                tv_title.setSelected(true);
                tv_title.setTextColor(Color.parseColor("#333333"));
                indicator.setVisibility(View.VISIBLE);
                ViewCompat.setBackground(tab.getCustomView(), getDrawable(i == 0 ? R.drawable.xz_bg_l : R.drawable.xz_bg_r));
            } else {
                tv_title.setSelected(false);
                tv_title.setTextColor(Color.parseColor("#999999"));
                indicator.setVisibility(View.GONE);
                tab.getCustomView().setBackgroundColor(Color.WHITE);
            }
        }
        // The selection listener is attached only after this call, so the starting tab's look is
        // set by hand in the loop above rather than by onTabSelected.
        vp_detail.setCurrentItem(page);
        tab_choose.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_title.setSelected(true);
                tv_title.setTextColor(Color.parseColor("#333333"));
                View indicator = tab.getCustomView().findViewById(R.id.indicator);
                indicator.setVisibility(View.VISIBLE);
                if (tab == one) {
                    two.getCustomView().setBackgroundColor(Color.WHITE);
                    ViewCompat.setBackground(one.getCustomView(), getDrawable(R.drawable.xz_bg_l));
                }
                if (tab == two) {
                    one.getCustomView().setBackgroundColor(Color.WHITE);
                    ViewCompat.setBackground(two.getCustomView(), getDrawable(R.drawable.xz_bg_r));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_title.setSelected(false);
                tv_title.setTextColor(Color.parseColor("#999999"));
                View indicator = tab.getCustomView().findViewById(R.id.indicator);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Called with the activity config fetched by the presenter. A name counts as present only when
     * it is non-null and neither the text "null" nor empty.
     */
    public void refreshView(AniversityConfigModel aniversityConfigModel){
        title.setText(""+aniversityConfigModel.getActivityName());
        String entryImage = aniversityConfigModel.getEntryImage();
        if (entryImage!=null && !"null".equals(entryImage) && !"".equals(entryImage)){
            gv_pic.setBackGround2(entryImage);
        }
        String acceptName = aniversityConfigModel.getAcceptName();
        String cycleName = aniversityConfigModel.getCycleName();
        // tabstate becomes 0 when both names are present, 1 when only acceptName is, 2 when only
        // cycleName is, and -1 when neither is; for example, acceptName "A" with cycleName "null"
        // gives 1.
        if (acceptName!=null && !"null".equals(acceptName) && !"".equals(acceptName) &&
                cycleName!=null && !"null".equals(cycleName) && !"".equals(cycleName)){
            tabstate=0;
        }else if (acceptName!=null && !"null".equals(acceptName) && !"".equals(acceptName)){
            tabstate=1;
        }else if (cycleName!=null && !"null".equals(cycleName) && !"".equals(cycleName)){
            tabstate=2;
        }else {
            tabstate=-1;
        }
        // Only state 0 shows the tab bar, and it replaces both tab labels with the accept and
        // cycle names; every other state hides the bar.
        switch (tabstate){
            case -1:
                tab_choose.setVisibility(View.GONE);
             break;
            case  0:
                tab_choose.setVisibility(View.VISIBLE);
                ((TextView) one.getCustomView().findViewById(R.id.tab_text)).setText(""+acceptName);
                ((TextView) two.getCustomView().findViewById(R.id.tab_text)).setText(""+cycleName);
                break;
            case 1:
                tab_choose.setVisibility(View.GONE);
                break;
            case 2:
                tab_choose.setVisibility(View.GONE);
                break;
        }
    }




    @OnClick(R.id.gv_pic)
    void to_rule(View v) {
        // Returns early when isInvalidClick rejects the tap, before the presenter opens the rules
        // for this activity id.
        if (AntiShakeUtils.isInvalidClick(v))return;
        awardAniversityPresenter.to_rule(aniversityId);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
