/*
 * Shows a bundled HTML page from the app's assets in a WebView, under a title bar whose back area
 * closes the screen. onCreateTwo binds views and sets the title, then setWebview configures
 * settings and clients before loading the asset page, so the page runs with JavaScript and DOM
 * storage on. Links followed in the page stay inside the same WebView.
 */
package com.prilalin.myapplication.moudle.exam;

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

public class LetterActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.letter_activity);
        ButterKnife.bind(this);
        initView();
        setWebview();
    }

    private void initView() {
        title.setText("万师傅");
        // The text is set but the view is hidden on the next line, so it is not shown.
        save_que.setText("分享");
        save_que.setVisibility(View.GONE);
    }

    private void initData() {
        webView.loadUrl("file:///android_asset/letter.html");
    }


    private void setWebview() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With wide viewport off, the page is laid out to the WebView's own width rather than a
        // wider virtual viewport.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        // Clients are attached before loadUrl so the first page and its links go through
        // myWebClient.
        webView.setWebViewClient(new myWebClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Software layer rendering is applied to this WebView before the page load.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl("file:///android_asset/letter.html");
    }

    /**
     * Loading the URL into the same view and returning true keeps every followed link inside this
     * WebView instead of handing it to another app.
     */
    private class myWebClient extends WebViewClient {
        /**
         * 所有链接都在当前WebView中打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    @OnClick(R.id.iv_share_letter)
    void share_letter() {
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

}
