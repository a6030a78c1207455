/*
 * Displays a BannerModel passed in the launching intent: its title goes in the header and its link
 * is loaded in an X5 web view. onCreateTwo sets the layout, binds the views, reads the model, then
 * runs initView and setWebview in that order, so the model is read before either method uses it.
 * Until the page reports full progress, a placeholder panel with an image is shown instead of the
 * web view. With no network, the panel shows a retry message and nothing is loaded. Tapping the
 * back area finishes the activity.
 */
package com.prilalin.myapplication.moudle.banner;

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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * Shows the page of the "bannerModel" extra: its title in the bar and its link in the web view.
 */
public class BannerActivity extends BaseActivity {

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
     * Null when the intent lacks the "bannerModel" extra; both setup methods check for that before
     * using it.
     */
    BannerModel bannerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.banner_activity);
        ButterKnife.bind(this);
        bannerModel = (BannerModel) getIntent().getSerializableExtra("bannerModel");
        initView();
        setWebview();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // A title that is null or the literal string "null" leaves the header text as the layout
        // defines it.
        if (bannerModel != null && bannerModel.getTitle() != null && !"null".equals(bannerModel.getTitle())) {
            title.setText(bannerModel.getTitle());
        }
    }

    private void setWebview() {
        // Starts with the web view hidden and the placeholder panel shown; only onProgressChanged
        // swaps them back.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // When offline, the image is hidden, a message asks the user to turn on the network, and
        // the method returns before any settings or URL load, so the placeholder stays.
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
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load each link clicked inside the page itself.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The placeholder is replaced only at 100 percent; partial progress leaves it
                // showing.
                if (newProgress == 100) {
                    web_root.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Without a link no page is requested, and nothing here hides the placeholder.
        if (bannerModel != null && bannerModel.getLink() != null) {
            webView.loadUrl(bannerModel.getLink());
        }
    }

    @OnClick(R.id.lay_back)
    protected void back() {
        finish();
    }
}
