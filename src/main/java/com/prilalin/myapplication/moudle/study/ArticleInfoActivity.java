package com.prilalin.myapplication.moudle.study;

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
import com.prilalin.myapplication.moudle.study.present.ArticleInfoPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * Shows one knowledge article ("id" extra, its "title" above the page) in the web view.
 */
public class ArticleInfoActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.tv_web_value2)
    TextView tv_web_value2;

    ArticleInfoPresenter articleInfoPresenter;
    long id = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.article_info_activity);
        ButterKnife.bind(this);
        save_que.setVisibility(View.GONE);
        title.setText("文章详情");
        id = getIntent().getLongExtra("id", -1);
        tv_title.setText(getIntent().getStringExtra("title"));
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        articleInfoPresenter = new ArticleInfoPresenter(this, id);
    }

    public void noNet() {
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("请打开网络重试～");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.GONE);
    }

    /**
     * The only state that shows tv_web_value2, which loadAgian needs to retry.
     */
    public void reLoadView() {
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("网络不给力");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.VISIBLE);
    }

    public void setWebview(String URL) {
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setVisibility(View.VISIBLE);
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            noNet();
            return;
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    web_root.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(URL);
    }

    @OnClick(R.id.web_root)
    void loadAgian(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        if (id == -1 || tv_web_value2.getVisibility() != View.VISIBLE) return;
        web_glideImage.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        articleInfoPresenter.get_articel_inof(id);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
