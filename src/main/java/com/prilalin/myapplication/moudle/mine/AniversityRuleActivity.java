/*
 * Shows the rule page of one activity in an X5WebView, with a placeholder image covering it until
 * loading finishes. onCreateTwo reads aniversityId and source from the intent and builds the page
 * address before setWebview uses it. onResume calls up_static_data with code 9 each time the
 * screen returns. With no network, a retry message replaces the placeholder and no page is loaded.
 */
package com.prilalin.myapplication.moudle.mine;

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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AniversityRuleActivity extends BaseActivity {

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
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;
    @BindView(R.id.tv_web_value2)
    TextView tv_web_value2;
    int aniversityId ;
    int source ;
    String URL;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.aniversity_rule_activity);
        ButterKnife.bind(this);
        aniversityId=getIntent().getIntExtra("aniversityId",-1);
        source=getIntent().getIntExtra("source",0);
        // The address must be built before setWebview loads it: an id of 7 gives BASE_URL +
        // "/activity/award/rule/7", and a missing extra gives a path ending in "/-1".
        URL = PrilalinApp.BASE_URL + "/activity/award/rule/" + aniversityId;

        initView();
        setWebview();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen makes this call again.
        PrilalinApp.getApplication().up_static_data(9, source , "" + aniversityId, "");
    }
    private void initView() {
        save_que.setVisibility(View.GONE );
        title.setText("活动细则");
    }
    private void setWebview() {
        // The web view stays hidden and the placeholder container shown until the page reports
        // full progress.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // Offline, the image is hidden and the text asks the user to turn on the network and
        // retry; the web view is then never set up or loaded.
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
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("utf-8");

            webSetting.setJavaScriptEnabled(true);
            webView.setWebViewClient(new myWebClient());

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The swap happens only at progress 100; a page that never completes leaves
                    // the placeholder showing.
                    if (newProgress == 100) {
                        web_root.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }

                }
            });
            webView.loadUrl(URL);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link inside this web view.
            return false; // 说明当前WebView不处理，让webkit处理
        }
    }
}
