/*
 * Shows a fixed about page in a WebView under a title bar whose save button is hidden. onCreateTwo
 * sets the layout, binds views, sets the title and then configures the WebView and loads the page.
 * Links tapped in the page are loaded in the same WebView by myWebClient, and the back area
 * finishes the activity.
 */
package com.prilalin.myapplication.moudle.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.webView)
    WebView webView;
    private String URL = "https://app-api.example/sysm/about";

    /**
     * Only defers to the superclass; layout and view setup happen in onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.about_activity);
        ButterKnife.bind(this);
        initView();
        setWebview();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("关于示例应用");
    }

    private void setWebview() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and allowed to open windows, DOM storage is off, and the page is
        // laid out without a wide viewport but zoomed out to fit.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 加载网页
        webView.loadUrl(URL);
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new myWebClient());

        // A plain WebChromeClient gives the page the default handling of JavaScript dialogs,
        // titles and progress.
        webView.setWebChromeClient(new WebChromeClient());
        // Renders this WebView with a software layer instead of hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * Returning true tells the WebView the host has handled the navigation, and the loadUrl just
     * before it performs that navigation inside this same view.
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
