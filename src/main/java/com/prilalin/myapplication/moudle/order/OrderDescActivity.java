/*
 * Displays a web page whose title and URL arrive as intent extras, with a placeholder shown while
 * the page loads. onCreateTwo binds the views and reads the extras once. onResume calls setWebview
 * on every resume: it hides the web view, shows the placeholder image, and then either shows a
 * no-network message or configures and loads the URL. A chrome client swaps the placeholder for
 * the web view when progress reaches 100. A JavaScript bridge named myObj lets the page open the
 * question category screen.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class OrderDescActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;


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
    BannerModel bannerModel;
    String titleStr;
    /**
     * Target page from the url extra. It is loaded on every onResume, so the page reloads whenever
     * the user returns to this screen.
     */
    String URL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_desc_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setWebview();
    }

    private void initView() {
        titleStr = getIntent().getStringExtra("title");
        URL = getIntent().getStringExtra("url");
        title.setText("" + titleStr);
        save_que.setText("");
    }

    private void setWebview() {
        // Resets to the placeholder state first, so a reload on resume hides the web view again
        // until loading completes.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);

        web_glideImage.setImageById2(R.drawable.ssssss);

        // Without a network the image is hidden and the retry text is shown. Returning here leaves
        // the web view hidden with nothing loaded.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            web_glideImage.setVisibility(View.GONE);
            tv_web_value.setText("请打开网络重试～");
            tv_web_value.setVisibility(View.VISIBLE);
            return;
        }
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
        // getDir with mode 0 creates or opens a private app directory for each store.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        // Exposes JavaScriptObject to page scripts under the name myObj, so the page can call
        // myObj.setActType.
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");
        webView.setWebViewClient(new myWebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            // Show the page only once it has fully loaded
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the page has finished loading; lower values leave the
                // placeholder in place.
                if (newProgress == 100) {
                    web_root.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(URL);
    }

    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every link itself instead of handing it to
            // another app.
            return false;
        }

    }

    public class JavaScriptObject {
        Context mContxt;
        public JavaScriptObject(Context context) {
            mContxt = context;
        }

        @JavascriptInterface
        public void setActType(int actType) {
            // Only actType 1 has an effect, and other values are ignored. The id extra is boxed as
            // a Long, so the receiving screen must read it as a long.
            if (actType == 1) {
                Intent intent = new Intent(OrderDescActivity.this, QuestionCateloryActivity.class);
                intent.putExtra("id", Long.valueOf(12));
                startActivity(intent);
            }
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        // Bound to lay_back through OrderDescActivity_ViewBinding.
        finish();
    }

}
