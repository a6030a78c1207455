/*
 * Home screen fragment showing the user's orders with pull-to-refresh and paged load-more, plus a
 * banner carousel, a floating widget icon, a time-based greeting and a message icon.
 * onActivityCreated runs initView, which stores the host activity and sets up the footer and
 * listeners, before initData, which creates Fragment1Presenter and the list. onResume, and
 * setUserVisibleHint when already shown, then ask the presenter for page 1 of orders, the widget,
 * get_addvice_info and the message count. The public methods such as showEmpty, showOrders,
 * showLoadMore, refreshBanners and showFab update the views from results. Banner and widget taps
 * open BannerActivity for "html" entries or an activity named by the link for "activity" entries.
 */
package com.prilalin.myapplication.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.dialog.TransferHomeDialog;
import com.prilalin.myapplication.fragment.present.Fragment1Presenter;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.WidgetModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.view.NoOrderView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.widget.banner.Banner;
import com.prilalin.myapplication.widget.banner.listener.OnBannerListener;
import com.prilalin.myapplication.widget.banner.loader.GlideImageLoader;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Fragment1<T extends BaseActivity> extends BaseFragment<T> {

    @BindView(R.id.lay_history)
    LinearLayout lay_history;
    @BindView(R.id.iv_message)
    ImageView iv_message; //消息
    @BindView(R.id.rcv__demend)
    RecyclerView rcv__demend;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview; //刷新移动view
    @BindView(R.id.rv_empty)
    RelativeLayout rv_empty; //空
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_scroll)
    RelativeLayout rv_scroll;

    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;


    /**
     * Host activity, cast in initView; onResume casts it further to MainActivity, so this fragment
     * assumes that host.
     */
    BaseActivity baseActivity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.tv1)
    TextView tv1;


    /**
     * Order page last requested: reset to 1 by resume, visibility, refresh and refreshData, and
     * raised by one on each load-more.
     */
    private int page = 1;
    Fragment1Presenter fragment1Presenter;
    LinearLayoutManager linearLayoutManager;
    TransferHomeDialog transferHomeDialog;
     /**
      * Set true when the activity is created and cleared by showTransferEmpty just before it opens
      * the transfer dialog.
      */
     boolean isOncreate =false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isOncreate =true;
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        fragment1Presenter = new Fragment1Presenter(this);
        // baseActivity is already set here because onActivityCreated runs initView first.
        linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        rcv__demend.setLayoutManager(linearLayoutManager);
        rcv__demend.addItemDecoration(new DividerDecoration(baseActivity, ConfigUtil.getY_h(1)));
        rcv__demend.setAdapter(fragment1Presenter.getMyDemandAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Reloads all data on every return to the screen; the presenter exists because
        // onActivityCreated runs before the first onResume.
        fragment1Presenter.get_orders(page);
        fragment1Presenter.getWidget();
        fragment1Presenter.get_addvice_info();
        fragment1Presenter.getMessageCount();

        // The tip shows only when getEnterStatus() returns 2 and "first_tip" still reads its
        // default true; hide_tip stores false, so it stays hidden afterwards.
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_tip", true);
        int enterStatus = ((MainActivity) baseActivity).getEnterStatus();
        if(enterStatus ==2&&isFirstOpen){
            iv_tip.setVisibility(View.VISIBLE);
        }else {
            iv_tip.setVisibility(View.GONE);
        }
        // Bit 1 of the user state picks the nickname greeting from getTitleStr; without it the
        // fixed welcome text is used.
        int status = UserInfo.getInstance().getState() & 1;
        if(status!=0){
            tv1.setText(getTitleStr());
        }else {
            tv1.setText("万师傅欢迎你");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same reload as onResume, but only once the fragment is shown, since the presenter is
        // still null before onActivityCreated.
        if(isVisibleToUser&&isVisible()){
            page = 1;
            fragment1Presenter.get_orders(page);
            fragment1Presenter.getWidget();
            fragment1Presenter.get_addvice_info();
            fragment1Presenter.getMessageCount();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        // Makes the root fill its parent whatever layout params the inflation produced.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        baseActivity = (BaseActivity) getActivity();

        //设计刷新样式
        ClassicsFooter classicsFooter = new ClassicsFooter(baseActivity);
        classicsFooter.setDrawableSize(20);
        classicsFooter.setTextSizeTitle(ConfigUtil.getY_h(14));
        classicsFooter.getTitleText().setTextColor(Color.parseColor("#999999"));
        // This is a static field, so the all-loaded text changes for every ClassicsFooter in the
        // app, not only this one.
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED = "更多内容请前往万师傅师傅版App中查看";
        xrefreshview.setRefreshFooter(classicsFooter);
        // A tap on the footer, including its all-loaded text, opens the transfer dialog.
        classicsFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to_transfer_home();
            }
        });

        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Starts in the no-more-data state until showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();

        //刷新
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh animation after 500 ms, redraws the adapter and requests page
                // 1 again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        fragment1Presenter.getMyDemandAdapter().notifyDataSetChanged();
                        page = 1;
                        fragment1Presenter.get_orders(page);
                    }
                }, 500);
            }
        });
        //加载
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and the next page is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        fragment1Presenter.get_orders(page);
                    }
                }, 1000);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 头部已折叠且列表未到底时禁用下拉刷新
                if (verticalOffset < 0) {
                    if (!isSlideToBottom(rcv__demend)) {
                        xrefreshview.setEnabled(false);
                    } else {
                        xrefreshview.setEnabled(true);
                    }
                } else {
                    xrefreshview.setEnabled(true);
                }
            }
        });
    }

    /**
     * True when visible extent plus scroll offset reaches the total range, e.g. 800 + 1200 >=
     * 2000; a null view counts as not at the bottom.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }
    private  String getTitleStr(){
        String title = "万师傅欢迎你";
        Calendar c = Calendar.getInstance();
        // The hour is read in GMT+8 rather than the device zone, so the greeting follows that
        // clock on every device.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The half-open ranges together cover 0 to 23, so exactly one branch matches; e.g. hour 13
        // gives the rest reminder and 14 falls into the next range.
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        if (mHour >= 5 && mHour < 9) {

            title = UserInfo.getInstance().getNickname()+"，早上好~";
        } else if (mHour >= 9 && mHour < 11) {

            title = UserInfo.getInstance().getNickname()+"，开工啦~";
        } else if (mHour >= 11 && mHour < 13) {

            title = UserInfo.getInstance().getNickname()+"，吃饭了吗?";
        } else if (mHour >= 13 && mHour < 14) {

            title = UserInfo.getInstance().getNickname()+"，注意休息哦~";
        } else if (mHour >= 14 && mHour < 17) {

            title = UserInfo.getInstance().getNickname()+"，开工啦~";
        } else if (mHour >= 17 && mHour < 19) {

            title = UserInfo.getInstance().getNickname()+"，享受美食吧~";
        } else if (mHour >= 19 && mHour < 24) {

            title = UserInfo.getInstance().getNickname()+"，好好休息~";
        } else if (mHour >= 0 && mHour < 5) {

            title = UserInfo.getInstance().getNickname()+"，夜深该歇息了~";
        }
        return title;
    }


    public void showEmpty() {
        rv_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
        // Clearing the scroll flags pins the app bar's first child, so the header stops collapsing
        // while the empty view is shown.
        View mAppBarChildAt = appbar.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        mAppBarParams.setScrollFlags(0);
        mAppBarChildAt.setLayoutParams(mAppBarParams);
        rv_empty.addView(new NoOrderView(baseActivity).getView());

    }
    public void showTransferEmpty(){
        // Opens the transfer dialog only when both bit 1 and bit 8 of the state are set: state 9
        // qualifies, while 1 or 8 alone does not.
        int status = UserInfo.getInstance().getState() & 1;
        int status2 = UserInfo.getInstance().getState() & 8;
        if(status!=0&&status2!=0){
            isOncreate =false;
            to_transfer_home();
        }

    }

    public void showOrders() {
        rv_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
        View mAppBarChildAt = appbar.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        // Restores collapsing: the header scrolls away down to its minimum height and comes back
        // as soon as the user scrolls up.
        mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);//AppBarLayout添加滚动效果
        mAppBarChildAt.setLayoutParams(mAppBarParams);
    }

    /**
     * A single handler holds every delayed no-more-data post, so a new call can cancel the pending
     * one.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean hasMore) {
        // Cancelling first stops an older delayed setNoMoreData(true) from overriding a newer
        // hasMore=true.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!hasMore) {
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

    /**
     * Restarts the order list from page 1 for callers outside the fragment.
     */
    public void refreshData() {
        page = 1;
        fragment1Presenter.get_orders(page);
    }

    /**
     * Sets the message icon to the messageicon1 drawable; refreshMessage2 switches it back to
     * messageicon.
     */
    public void refreshMessage(){
        iv_message.setBackgroundResource(R.drawable.messageicon1);
    }

    public void refreshMessage2(){
        iv_message.setBackgroundResource(R.drawable.messageicon);
    }

    @OnClick(R.id.tv_upload)
    void to_transfer_home() {
        // No dialog is shown for a host that is already finishing; after show, the dialog's total
        // is set from UserInfo.
        if (!baseActivity.isFinishing()) {
            TransferHomeDialog.getInstance(baseActivity).show();
            TransferHomeDialog.getInstance(baseActivity).setTotal(UserInfo.getInstance().getTotal());

        }
    }

    @OnClick(R.id.iv_message)
    void to_message(View v) {

            // AntiShakeUtils drops rapid repeat taps on the same view.
            if(AntiShakeUtils.isInvalidClick(v)){
                return;
            }

        // While the tip is up, a tap only stores the flag and hides the tip; the next tap opens
        // messages through the presenter.
        if(iv_tip.getVisibility()==View.VISIBLE){
            UserSharePreference.getInstance().putBoolean("first_tip",false);
            hide_tip();
        }else {
            fragment1Presenter.to_message();
        }
    }

    @OnClick(R.id.iv_tip)
    void hide_tip(){
            UserSharePreference.getInstance().putBoolean("first_tip",false);
            iv_tip.setVisibility(View.GONE);
    }

    public void refreshBanners(List<BannerModel> bannerModelList){
        // URLs are collected in list order, so click position i maps back to bannerModelList index
        // i.
        List<String> images = new ArrayList<>();
        for (int i=0;i<bannerModelList.size();i++){
            images.add(bannerModelList.get(i).getImage());
        }
        banner.setBannerStyle(1);
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        BannerModel bannerModel = bannerModelList.get(position);
                        // Passes 2, -1 and the banner's hno to up_static_data on every tap, even
                        // when the tap then leads nowhere.
                        PrilalinApp.getApplication().up_static_data(2,-1,bannerModel.getHno(),"");
                        if("html".equals(bannerModel.getCatalog())){
                            // An "html" banner whose link is null, the text "null" or empty does
                            // nothing.
                            if(bannerModel.getLink()==null|| "null".equals(bannerModel.getLink())|| "".equals(bannerModel.getLink())){
                                return;
                            }
                            EventSendUtil.onEvent(baseActivity, "J0035", bannerModel.getHno());
                            Intent intent = new Intent(getActivity(), BannerActivity.class);
                            intent.putExtra("bannerModel", bannerModel);
                            startActivity(intent);
                        }
                        if("activity".equals(bannerModel.getCatalog())){
                            EventSendUtil.onEvent(baseActivity, "J0035", bannerModel.getHno());
                            String link = bannerModel.getLink();
                            if(link==null||link.length()==0){
                                return;
                            }
                            boolean hasParam = false;
                            // Activity links have the form "ClassName#k1=v1&k2=v2". For example,
                            // "A#id=42&tag=a" targets class A with the pairs id=42 and tag=a. A
                            // pair without a value after "=" gets an empty string.
                            if(link.contains("#")){
                                hasParam = true;
                            }
                            Intent intent = new Intent();
                            if(hasParam){
                                intent.setComponent(new ComponentName(getActivity(), link.split("#")[0]));
                                // Limit -1 keeps the empty part after a trailing "#", so "A#"
                                // yields one pair whose key and value are both empty.
                                String[] prams = link.split("#", -1)[1].split("&");
                                for(int i =0;i<prams.length;i++){
                                    String temp = prams[i];
                                    String[] pair = temp.split("=");
                                    String key = pair[0];
                                    String value = pair.length > 1 ? pair[1] : "";
                                    // Each value is tried as long, then int, then boolean, else
                                    // kept as a string, so a value the long check accepts never
                                    // reaches the int branch.
                                    if(StringUtil.isStr2Long(""+value)){
                                        intent.putExtra(key, Long.valueOf(""+value));
                                    }else if(StringUtil.isStr2Int(""+value)){
                                        intent.putExtra(key,Integer.valueOf(""+value));
                                    }else if(StringUtil.isStr2Boolean(""+value)){
                                        intent.putExtra(key,Boolean.valueOf(""+value));
                                    }else { //strings
                                        intent.putExtra(key,value.toString());
                                    }
                                }
                            }else {
                                intent.setComponent(new ComponentName(getActivity(), bannerModel.getLink()));
                            }
                            // Every activity launched from a banner gets the extra source=2.
                            intent.putExtra("source",2);
                            startActivity(intent);
                        }
                    }
                })
                .start();
    }

    public Fragment1Presenter getFragment1Presenter() {
        return fragment1Presenter;
    }

    public void showFab(final WidgetModel widgetModel){


        // The bitmap is fetched off the main thread and handed to the handler as message 0, which
        // sets it and shows the fab.
        new Thread(new Runnable(){
            @Override
            public void run() {
                Bitmap bmp = BitmapUtil.getURLimage(widgetModel.getImage());
                Message msg = new Message();
                msg.what = 0;
                msg.obj = bmp;
                handle.sendMessage(msg);

            }

        }).start();
        // The listener is set right away, before the image arrives; "activity" widgets start the
        // class named by the link with no extras.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String catalog = widgetModel.getCatalog();
                if("html".equals(catalog)){
                    BannerModel bannerModel = new BannerModel();
                    bannerModel.setTitle(widgetModel.getTitle());
                    bannerModel.setLink(widgetModel.getLink());
                    Intent intent = new Intent(baseActivity, BannerActivity.class);
                    intent.putExtra("bannerModel", bannerModel);
                    baseActivity.startActivity(intent);
                }
                if("activity".equals(catalog)){
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(baseActivity, widgetModel.getLink()));
                    baseActivity. startActivity(intent);
                }
            }
        });
    }

    public void hiddenFab(){
        fab.setVisibility(View.GONE);
    }

    // 在主线程显示后台加载的悬浮图标
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is acted on; other messages are ignored.
            switch (msg.what) {
                case 0:
                    Bitmap bmp = (Bitmap) msg.obj;
                    fab.setImageBitmap(bmp);
                    fab.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

        }

    };

    @OnClick(R.id.lay_history)
    void to_quote_records(View v) {

        // AntiShakeUtils drops rapid repeat taps before the presenter is asked to open the quote
        // records.
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment1Presenter.to_quote_records();
    }


    @OnClick(R.id.tv_add)
    void to_order_desc(View view) {


        // Repeat taps are filtered the same way before the presenter opens the order form.
        if(AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        fragment1Presenter.to_order_desc();
    }




}
