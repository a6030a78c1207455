/*
 * Shows the signed-in user's invite page in an X5 web view, under a title bar with a back button.
 * onCreateTwo inflates the layout, binds the views, sets the title, creates the presenter and then
 * calls setWebview with a URL built from the base URL and the user's master value. setWebview
 * first shows a placeholder panel with an image and hides the web view. If there is no network it
 * shows a message; otherwise it configures the web view and loads the page, and the chrome client
 * swaps the panel for the web view once progress reaches 100. reLoadView and noNet reuse the
 * panel's two text views to show failure messages.
 */
package com.prilalin.myapplication.moudle.invite;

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
import com.prilalin.myapplication.moudle.invite.present.InviteRecordPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 我的邀请
 */
public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;

    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.tv_web_value2)
    TextView tv_web_value2;

    /**
     * Evaluated once, when the activity instance is constructed, so a master value that changes
     * later in UserInfo is not reflected until a new instance is created.
     */
    private String URL = PrilalinApp.BASE_URL + "/invite/myInvitePage/" + UserInfo.getInstance().getMaster() + "/1";
    InviteRecordPresenter inviteRecordPresenter;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.invite_record_activity);
        // Binding must come before initView and initData, since both dereference the bound fields
        // and would throw a NullPointerException on unbound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("我的邀请");
    }

    private void initData() {
        // The presenter casts this activity back to InviteRecordActivity and keeps that reference.
        inviteRecordPresenter = new InviteRecordPresenter(this);
        setWebview(URL);
    }

    @OnClick(R.id.web_root)
    void loadAgian(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
        }
    }

    /**
     * 显示加载失败提示
     */
    public void reLoadView() {
        // Unlike noNet, this shows both text lines, so the second hint appears below the failure
        // message.
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("网络不给力");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.VISIBLE);

    }

    /**
     * 没有网络
     */
    public void noNet() {
        // The second hint line stays hidden here, so only the single no-network message is visible
        // on the panel.
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("请打开网络重试～");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.GONE);
    }

    /**
     * 加载网页，加载完成前显示占位图，无网络时显示提示
     */
    public void setWebview(String URL) {
        // The page stays hidden until loading finishes, and the placeholder panel is reset to its
        // image-only state so that messages from an earlier attempt are cleared.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setVisibility(View.VISIBLE);
        web_glideImage.setImageById2(R.drawable.ssssss);

        // When offline, nothing is configured or loaded and the panel keeps showing the no-network
        // message.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            noNet();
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
            // JavaScript and DOM storage are turned on so that the page's scripts and web storage
            // can run.
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(true);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // getDir with mode 0 returns a private app directory and creates it if missing, so the
            // cache, database and geolocation data stay under the app's own storage.
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this
                    .getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setJavaScriptEnabled(true);

            webView.setWebViewClient(new myWebClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The swap happens only at 100, so a load that stalls below that leaves the
                    // placeholder on screen. A repeated 100 callback just sets the same visibility
                    // again.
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
     * 在当前 WebView 内打开链接
     */
    private class myWebClient extends WebViewClient {

        /**
         * Returning false lets the web view load the clicked link itself instead of passing it to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }

    }

    /**
     * The back control simply closes this screen.
     */
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
