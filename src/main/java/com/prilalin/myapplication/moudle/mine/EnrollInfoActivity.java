/*
 * Shows enrollment details: a paged strip of medals and a vertical list of projects, both fed by
 * adapters from EnrollInfoPresenter. onCreateTwo binds the views, registers on EventBus and sizes
 * the pager, then creates the presenter and attaches its adapters. onResume and type-60 events
 * call get_info, and refreshView puts an EnrollModel's medals and projects into the two adapters.
 * Taps on lay1 and lay2 are passed on to the presenter, and lay_back finishes the activity.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.moudle.mine.present.EnrollInfoPresenter;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 报名详情
* */
public class EnrollInfoActivity extends BaseActivity{

    /**
     * Created in initData; onResume, refreshView, the click handlers and onEvent all dereference
     * it.
     */
    EnrollInfoPresenter enrollInfoPresenter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rcv__service)
    RecyclerView rcv__service;
    @BindView(R.id.lay_top)
    LinearLayout lay_top;

    @BindView(R.id.lay1)
    LinearLayout lay1;

    @BindView(R.id.lay2)
    LinearLayout lay2;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_info_activity);
        ButterKnife.bind(this);
        // Because the subscriber is sticky, a matching event posted earlier is delivered during
        // this call.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the screen returns to the foreground, not only on first show.
        enrollInfoPresenter.get_info();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateTwo.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        title.setText("报名直约师傅");

        StatusBarNewUtil.setGradientColor(this,lay_top);

        viewpager.setPageMargin(0);
        // Keeps up to three pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
        // The pager takes five sixths of the screen width, e.g. 1080 px wide gives 900 px.
        int pagerWidth = (int) (getResources().getDisplayMetrics().widthPixels * 5.0f / 6);
        ViewGroup.LayoutParams lp = viewpager.getLayoutParams();
        // Without existing params, new ones are made with the computed width and full height.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(pagerWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = pagerWidth;
        }
        viewpager.setLayoutParams(lp);
        viewpager.setPageMargin(0);

        // Pages change alpha as they scroll, drawn in reverse order.
        viewpager.setPageTransformer(true, new AlphaPageTransformer());
    }

    private void initData() {
        enrollInfoPresenter = new EnrollInfoPresenter(this);
        viewpager.setAdapter(enrollInfoPresenter.getEnrollViewAdapter());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv__service.setLayoutManager(linearLayoutManager);
        rcv__service.setAdapter(enrollInfoPresenter.getEnrollSeviceAdapter());
    }

    public void refreshView(EnrollModel enrollModel) {
        // Medals go to the pager adapter and projects to the list adapter.
        enrollInfoPresenter.getEnrollViewAdapter().setDatas(enrollModel.getMedals());
        enrollInfoPresenter.getEnrollSeviceAdapter().setData(enrollModel.getProjects());
    }

    @OnClick(R.id.lay1)
    void to_service_area(){
        enrollInfoPresenter.to_service_area();
    }

    @OnClick(R.id.lay2)
    void to_enroll_duty(){
        enrollInfoPresenter.to_enroll_duty();
    }

    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    /**
     * Type 60 reloads the details; other types are ignored.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 60:
                enrollInfoPresenter.get_info();
                break;
            default:
                break;
        }
    }
}
