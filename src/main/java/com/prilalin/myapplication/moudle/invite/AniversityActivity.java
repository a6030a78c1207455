/*
 * Shows an invitation-activity page in a web view, with an invite button and a my-invites entry.
 * initData reads the activity id from the launching intent and passes it to AniversityPresenter,
 * which fetches the info. The public methods setWebview, reLoadView and noNet switch the web_root
 * placeholder panel against the web view to show the load state. Statistics events are sent on
 * every resume and on each invite tap. A page script can call showMsg through the myObj bridge to
 * open a rules dialog.
 */
package com.prilalin.myapplication.moudle.invite;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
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
import com.prilalin.myapplication.dialog.RulesDialog;
import com.prilalin.myapplication.moudle.invite.present.AniversityPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AniversityActivity extends BaseActivity {
    @BindView(R.id.lay_back)//后退
            RelativeLayout lay_back;
    @BindView(R.id.save_que)//标题栏右侧按钮
            TextView save_que;
    @BindView(R.id.title)//Activity标题
            TextView title;
    @BindView(R.id.lay_invite)//我的邀请
            LinearLayout lay_invite;
    @BindView(R.id.bt_invite)//邀请工友
            Button bt_invite;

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
     * Views are bound before initView and initData, because both use bound fields.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.aniversity_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends statistics event 4 on every resume, tagged with source and the activity id.
        if (aniversityId!=-1) {
            //静态日志
            PrilalinApp.getApplication().up_static_data(4, source, aniversityId + "", "1");
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("邀请工友");

    }

    /**
     * A long, because the launching intent may carry the id as either an int or a long.
     */
    long aniversityId;
    int source = 0;
    AniversityPresenter aniversityPresenter;
    private void initData() {
        //读取活动id，没有传入时用全局默认值
        aniversityId = getIntent().getIntExtra("aniversityId", 1);
        source = getIntent().getIntExtra("source", 0);
        if (aniversityId==1) {
            aniversityId = getIntent().getLongExtra("aniversityId", 1);
        }
        if (aniversityId==1) {
            aniversityId= PrilalinApp.aniversityId;
        }
        aniversityPresenter=new AniversityPresenter(this,aniversityId);
        aniversityPresenter.getInfo();
    }
    @OnClick(R.id.lay_invite)
    void to_my_invite(View view){
        // Drops a tap that comes too soon after the previous one on this view.
        if (AntiShakeUtils.isInvalidClick(view))return;
        aniversityPresenter.to_my_invite();
    }
    @OnClick(R.id.bt_invite)
    void to_invite(View view){
        if (AntiShakeUtils.isInvalidClick(view))return;
        // Logs statistics event 10 before the presenter handles the invite.
        PrilalinApp.getApplication().up_static_data(10, source, aniversityId + "", "1");
        aniversityPresenter.to_invite();
    }

    /**
     * 重新加载一下
     */
    public void reLoadView() {
        //设置服务器加载的页面
        web_glideImage.setVisibility(View.GONE);
        // Unlike noNet, this keeps tv_web_value2 visible, and loadAgian treats that as the signal
        // that a retry is allowed.
        tv_web_value.setText("网络不给力");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.VISIBLE);

    }

    /**
     * Hides tv_web_value2, so a tap on web_root does not retry from this state.
     */
    public void noNet() {
        //设置用户未打开网络的页面
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("请打开网络重试～");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.GONE);
    }

    /**
     * Shows the loading placeholder and keeps the web view hidden until onProgressChanged reports
     * 100, then swaps the two. Without a network it falls back to noNet and loads nothing.
     */
    public void setWebview(String URL) {
        //初始化访问页面
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setVisibility(View.VISIBLE);
        web_glideImage.setImageById2(R.drawable.ssssss);

        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            noNet();
        } else {
            WebSettings webSetting = webView.getSettings();
            webSetting.setAllowFileAccess(false);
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
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            webSetting.setBlockNetworkImage(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page load some insecure subresources instead of
                // blocking them all.
                webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setJavaScriptEnabled(true);
            // Page scripts reach JavaScriptObject under the name myObj; showMsg is its only method
            // marked @JavascriptInterface.
            webView.addJavascriptInterface(new JavaScriptObject(AniversityActivity.this), "myObj");
            webView.setWebViewClient(new myWebClient());

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    // Only full progress reveals the page, so a partly loaded page stays behind
                    // the placeholder.
                    if (i == 100) {
                        web_root.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }


            });
            webView.loadUrl(URL);
        }
    }
    /**
     * 重新尝试加载页面
     *
     * @param view
     */
    @OnClick(R.id.web_root)
    void loadAgian(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Retries only when the id is not the default 1 and the reLoadView state, marked by a
        // visible tv_web_value2, is showing.
        if (aniversityId!=1) {
            if (tv_web_value2.getVisibility()==View.VISIBLE) {
                aniversityPresenter.getInfo();
            }
        }
    }

    /**
     * 顶部后退
     */
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets the web view itself load every link the
     * page follows.
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //用于拦截点击的url；
            return false;
        }

    }

    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }


        /**
         * Bridge calls arrive off the UI thread, so the dialog is shown on it.
         */
        @JavascriptInterface
        public void showMsg(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RulesDialog rulesDialog=new RulesDialog(AniversityActivity.this,R.style.dialog_advertice);
                    rulesDialog.show();
                    rulesDialog.showRules(msg);
                }
            });
        }


    }
}
