/*
 * Hosts an HTML enrolment page for a project inside an embedded web view and connects the page's
 * scripts to native screens. The presenter is created with the project and fetches again on every
 * onResume from the "url" extra, and refreshView loads any HTML it is given. A placeholder image
 * covers the page until loading reaches 100 percent, or an offline message replaces it. Page
 * scripts call the myObj bridge to show toasts, copy text, or start actions such as uploading the
 * service area, opening the area chooser in selection mode or opening the deposit screen. Every
 * link navigation is opened in BannerActivity instead, and a sticky EventBus message of type 60
 * closes the activity.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.manage.DepositActivity;
import com.prilalin.myapplication.moudle.mine.present.EnrollPresenter;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnrollActivity extends BaseActivity {

    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Last HTML string passed to refreshView.
     */
    private String HTML_DATA;
    EnrollPresenter enrollPresenter;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    /**
     * Taken from the "url" extra and handed to the presenter on each resume rather than loaded
     * into the web view directly.
     */
    String URL;
    int project = -1;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_activity);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy. Because the subscriber is
        // sticky, a type 60 message posted earlier is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        URL = getIntent().getStringExtra("url");
        project = getIntent().getIntExtra("project", -1);
        enrollPresenter = new EnrollPresenter(this, project);
        initView();
        setWebview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the activity comes back to the foreground, for example after the
        // area chooser or deposit screen closes, so the page reflects any change made there.
        enrollPresenter.get_info(URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        title.setText("直约师傅");
        save_que.setVisibility(View.GONE);
        StatusBarNewUtil.setGradientColor(this, titleview_root);
    }

    private void setWebview() {

        //初始隐藏
        webView.setVisibility(View.GONE);
        // While the web view is hidden, the placeholder container with its image is what the user
        // sees.
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // Offline path: the image is replaced by a retry message, and the web view gets no
        // settings and no clients. No progress callback exists on this path, so nothing later
        // makes the web view visible.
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
            // Puts no upper limit on the app cache size.
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // Mode 0 is Context.MODE_PRIVATE, and getDir creates each directory under the app's
            // private data if it doesn't exist.
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("UTF-8");
            webSetting.setJavaScriptEnabled(true);



            // Only the methods of JavaScriptObject annotated with @JavascriptInterface are
            // reachable from the page.
            webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");// js 通过 myObj 调用 android 方法

            webView.setWebViewClient(new myWebClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    {
                        // The swap happens once a load reaches 100; the placeholder is never shown
                        // again for later loads.
                        if (newProgress == 100) {//加载完后显示网页
                            web_root.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });


        }
    }


    /**
     * The HTML is taken as plain UTF-8 text with no base URL, not as base64 or URL-encoded data.
     */
    public void refreshView(String HTML_DATA) {
        this.HTML_DATA = HTML_DATA;
        // Each call replaces the whole page, and with a null base URL any relative links in the
        // HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, HTML_DATA, "text/html", "UTF-8", null);

    }

    /**
     * Returning true cancels every navigation the page tries. Each URL is opened in BannerActivity
     * with a fixed title, so the web view stays on the loaded HTML.
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            BannerModel bannerModel = new BannerModel();
            bannerModel.setTitle("直约师傅");
            bannerModel.setLink(url);
            Intent intent = new Intent(EnrollActivity.this, BannerActivity.class);
            intent.putExtra("bannerModel", bannerModel);
            startActivity(intent);

            return true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the web view goes back one history step when it has one and the title bar is
        // restyled. If the web view cannot go back, finish() runs and the event still goes on to
        // the superclass.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {

                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                if (mWebBackForwardList.getCurrentIndex() > 0) {

                    webView.goBack();
                    // Restores the title bar's white text, green background and back icon after
                    // moving back in history.
                    title.setTextColor(Color.parseColor("#ffffff"));
                    titleview_root.setBackgroundResource(R.drawable.toolbar__green_bg);
                    iv_back.setImageResource(R.drawable.back_img2);
                    return true;
                }
            } else
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.lay_back)
    void back() {
        // The title-bar back button uses the same history check as the hardware back key, but it
        // never passes the event on.
        if (webView.canGoBack()) {

            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            if (mWebBackForwardList.getCurrentIndex() > 0) {

                webView.goBack();
                title.setTextColor(Color.parseColor("#ffffff"));
                titleview_root.setBackgroundResource(R.drawable.toolbar__green_bg);
                iv_back.setImageResource(R.drawable.back_img2);
            }
        } else
            finish();
    }


    /**
     * Exposed to page scripts as myObj; its methods act on the outer activity and its presenter.
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
            // 这个注解是必须的，在定义接口时候。否则无法响应
        public void showMsg(String msg) {
            Toast.makeText(EnrollActivity.this, msg, Toast.LENGTH_LONG).show();
        }
        @JavascriptInterface
        public void copy_wx(String wx) {
            // Puts the page-supplied text on the system clipboard as plain text with the label
            // "wx_chat" and confirms with a short toast.
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
            ClipData mClipData = ClipData.newPlainText("wx_chat", wx);

            cm.setPrimaryClip(mClipData);
            Toast.makeText(EnrollActivity.this, "已复制", Toast.LENGTH_SHORT).show();

        }
        @JavascriptInterface
        public void setActType(int type){
            if(type==1){
                // Bridge methods are called on a web-view worker thread, so the presenter call is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        enrollPresenter.up_teacher_service_area();
                    }
                });
            }
            if(type==2){//提示

                Toast.makeText(EnrollActivity.this, "需阅读并同意《直约师傅服务协议》", Toast.LENGTH_SHORT).show();
            }
            if(type==3){//选择服务区域

                Intent intent = new Intent(EnrollActivity.this, ChooseEnrollAreaActivity.class);
                intent.putExtra("type", 1);//1.选择
                // The chooser receives the same project value this activity got from its intent,
                // or -1.
                intent.putExtra("project", project);
                startActivity(intent);

            }
            if(type==4){//保证金

                Intent intent = new Intent(EnrollActivity.this, DepositActivity.class);
                startActivity(intent);

            }
        }

    }
    /**
     * Only message type 60 is handled, and it closes this screen; every other type is ignored.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 60:
                finish();
                break;
        }
    }
}
