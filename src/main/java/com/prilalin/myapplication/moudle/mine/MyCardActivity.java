/*
 * Shows a card page inside an X5 web view and lets the user share the link to that same page. The
 * address is built once, when the activity is created, from the application's base URL,
 * "/share/card/" and the value of UserInfo's getMaster. onCreateTwo sets up the layout and title.
 * onResume reloads the page every time the screen comes back. Until loading reaches 100 percent, a
 * placeholder panel covers the page; with no network, an offline hint is shown instead.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 我的名片的控制层
 */
public class MyCardActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout   lay_back;
    @BindView(R.id.save_que)
    TextView         save_que;
    @BindView(R.id.title)
    TextView         title;
    @BindView(R.id.webView)
    X5WebView        webView;
    @BindView(R.id.web_root)
    LinearLayout     web_root;
    /**
     * 网页未加载完毕时显示
     */
    @BindView(R.id.web_glideImage)
    GlideImageView   web_glideImage;
    @BindView(R.id.tv_web_value)
    TextView         tv_web_value;
    /**
     * 师傅的名片地址
     */
    private String   URL = PrilalinApp.BASE_URL + "/share/card/" + UserInfo.getInstance().getMaster();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up each annotated view
     * by id inside it. initView then uses the bound fields.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.my_card_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume rather than once in onCreateTwo, so a user who turns the
        // network on and comes back gets a new attempt.
        setWebview();
    }

    private void initView() {
        title.setText("我的名片");
        save_que.setText("分享");
    }

    private void setWebview() {
        // Every attempt starts from the same state: web view hidden, loading panel shown, hint
        // text hidden. A previous success or failure therefore leaves nothing behind.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // With no connection nothing is loaded. The placeholder image is swapped for the retry
        // hint, and the web view stays hidden.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            web_glideImage.setVisibility(View.GONE);
            tv_web_value.setText("请打开网络重试～");
            tv_web_value.setVisibility(View.VISIBLE);
        } else {
            WebSettings webSetting = webView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSetting.setSupportZoom(false);
            webSetting.setBuiltInZoomControls(false);
            webSetting.setUseWideViewPort(false);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(true);
            // With Long.MAX_VALUE the application cache has no practical size limit. The cache,
            // database and geolocation paths below are folders that getDir creates in the app's
            // private storage, since mode 0 is MODE_PRIVATE.
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setJavaScriptEnabled(true);
            webView.setWebViewClient(new myWebClient());
            // The page is revealed only when progress reaches exactly 100. Any lower value leaves
            // the loading panel in front.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        web_root.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });
            webView.loadUrl(URL);
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading makes the web view load a clicked link itself
     * instead of handing it to another app.
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    /**
     * 分享名片
     */
    @OnClick(R.id.save_que)
    void to_share() {
        // An analytics event is logged first. BaseActivity's share then receives the same URL that
        // the web view displays.
        EventSendUtil.onEvent(this, "J0031");
        share(URL);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
