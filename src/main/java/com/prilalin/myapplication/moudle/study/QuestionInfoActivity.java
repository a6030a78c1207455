/*
 * Shows one question's article in a web view, with like and dislike buttons, phone and advice
 * actions, and a placeholder panel for loading and network errors. onCreateTwo sets the layout,
 * binds views and reads the "id" and "title" Intent extras before the presenter is built with that
 * id. refreshView takes an ArticleModel, loads its hyperlink and restores the vote; state is the
 * field shared by the two vote handlers and refreshButtonEnable. The placeholder web_root stays up
 * until the page reports progress 100. Tapping it retries only after reLoadView has shown the
 * second message line.
 */
package com.prilalin.myapplication.moudle.study;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.present.QuestionInfoPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class QuestionInfoActivity extends BaseActivity {


    QuestionInfoPresenter questionInfoPresenter;


    public final static int REQUEST_CODE_ASK_CALL_PHONE = 123;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.webView)
    X5WebView webView;

    /**
     * Starts at 0; initData uses the current value as the fallback, so a missing "id" extra leaves
     * 0 here.
     */
    long id;
    String titleStr;
    /**
     * Each vote handler only moves state between 0 and its own value, so 1 and 2 are never reached
     * from each other directly.
     */
    int state = 0;//0没有赞，1赞，2不赞 记录用户是否赞过
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_unzan)
    ImageView iv_unzan;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    @BindView(R.id.lay_advice)
    LinearLayout lay_advice;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The web view is stopped and destroyed before super.onDestroy; the null check covers an
     * activity destroyed before binding ran.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.question_info_activity);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("问题详情");
    }


    private void initData() {
        // The fallback is the field's current value, so with no extra the id stays 0 instead of
        // becoming -1.
        id = getIntent().getLongExtra("id", id);
        titleStr = getIntent().getStringExtra("title");
        tv_title.setText(titleStr);
        // The presenter is created only after id is read, because its constructor takes the id.
        questionInfoPresenter = new QuestionInfoPresenter(this,id);




    }


    /**
     * Expects a non-null model. It loads the hyperlink first, then copies the model's status into
     * state and repaints the buttons, so status is read with the same 0/1/2 meaning as state.
     */
    public void refreshView(ArticleModel articleModel) {
        setWebview(articleModel.getHyperlink());
        state = articleModel.getStatus();
        refreshButtonEnable();

    }


    /**
     * Swaps the loading image for a "turn on the network and retry" message and hides
     * tv_web_value2; loadAgian requires that line to be visible, so taps on the panel do nothing
     * in this state.
     */
    public void noNet() {
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("请打开网络重试～");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.GONE);
    }

    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.tv_web_value2)
    TextView tv_web_value2;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;

    /**
     * 加载Webview
     *
     * @param URL
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebview(String URL) {
        // Each load starts with the web view hidden behind web_root showing a loading image; only
        // the progress callback below reveals the page.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setVisibility(View.VISIBLE);
        web_glideImage.setImageById2(R.drawable.ssssss);

        // Network availability is checked once, before any settings; without a network nothing is
        // configured or loaded.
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
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(true);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // getDir with mode 0 (private mode) creates or returns app-private directories for the
            // cache, database and geolocation stores.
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
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    // Only full progress swaps web_root for the web view; a page that never
                    // reports 100 leaves the placeholder showing.
                    if (i == 100) {
                        web_root.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            });


            // Cache and history are cleared before each load, so the article is fetched again and
            // the history holds no earlier page.
            webView.clearCache(true);
            webView.clearHistory();
            webView.loadUrl(URL);
        }
    }

    /**
     * Shows the "network is poor" text together with tv_web_value2; that second line being visible
     * is what lets a tap on web_root retry.
     */
    public void reLoadView() {
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("网络不给力");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.VISIBLE);
    }

    private class myWebClient extends WebViewClient {

        /**
         * Returning false lets the web view load every link itself instead of handing it
         * elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return false;
        }
    }


    /**
     * A retry needs three things: a click that passes the anti-shake check, an id other than -1,
     * and a visible tv_web_value2, which in this class only reLoadView sets. It then asks the
     * presenter for the article again.
     */
    @OnClick(R.id.web_root)
    void loadAgian(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        if (id == -1) return;
        if (tv_web_value2.getVisibility() != View.VISIBLE)
            return;

        questionInfoPresenter.get_articel_inof(id);
    }


    @OnClick(R.id.iv_zan)
    void zan_click(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Toggles 0 and 1; example: state 0 becomes 1 and change_status(id, 1) is sent. From 2 no
        // case matches, so 2 is sent unchanged. The buttons are not repainted here.
        switch (state) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 0;
                break;
        }
        questionInfoPresenter.change_status(id, state);
    }


    @OnClick(R.id.iv_unzan)
    void unzan_click(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Mirrors zan_click with 2 instead of 1: state 0 becomes 2, 2 becomes 0, and 1 passes
        // through unchanged to change_status.
        switch (state) {
            case 0:
                state = 2;
                break;

            case 2:
                state = 0;
                break;

        }
        questionInfoPresenter.change_status(id, state);
    }


    /**
     * Disables the opposite button while one vote is active, so the user must clear the vote back
     * to 0 before casting the other. A state outside 0 to 2 leaves the buttons as they were.
     */
    public void refreshButtonEnable() {
        switch (state) {
            case 0:
                iv_zan.setEnabled(true);
                iv_unzan.setEnabled(true);
                iv_zan.setImageResource(R.drawable.zan_unselect);
                iv_unzan.setImageResource(R.drawable.unzan_unselect);
                break;
            case 1:
                iv_zan.setEnabled(true);
                iv_unzan.setEnabled(false);
                iv_zan.setImageResource(R.drawable.zan_select);
                iv_unzan.setImageResource(R.drawable.unzan_unselect);
                break;
            case 2:
                iv_zan.setEnabled(false);
                iv_unzan.setEnabled(true);
                iv_zan.setImageResource(R.drawable.zan_unselect);
                iv_unzan.setImageResource(R.drawable.unzan_select);
                break;
        }
    }


    /**
     * Both contact actions drop clicks rejected by AntiShakeUtils before passing the request to
     * the presenter.
     */
    @OnClick(R.id.lay_phone)
    void to_phone(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        questionInfoPresenter.to_phone();

    }

    @OnClick(R.id.lay_advice)
    void to_advice(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        questionInfoPresenter.to_advice();

    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();

    }
}
