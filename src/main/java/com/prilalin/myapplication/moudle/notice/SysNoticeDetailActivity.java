/*
 * Shows one notice whose id arrives in the launching intent. onCreateTwo binds the views and reads
 * the id, get_detail fetches the notice record, and the record's content field is used as a URL
 * that setWebview loads into the web view. While the page loads, web_root covers the web view with
 * a placeholder image, and the page is revealed only when the chrome client reports progress 100.
 * If there is no network, or the reply fails or cannot be parsed, web_root shows an error text
 * instead, and a tap on it fetches again only when tv_web_value2 is showing.
 */
package com.prilalin.myapplication.moudle.notice;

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
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.json.JSONException;
import org.json.JSONObject;

public  class  SysNoticeDetailActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.tv_web_value2)
    TextView tv_web_value2;


    /**
     * Notice id from the intent. The value -1 means no id was given, and it is checked before
     * every fetch.
     */
    int id=-1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateTwo() {
        setContentView(R.layout.sys_notice_detail_activity);
        ButterKnife.bind(this);
        // A missing "id" extra gives -1, so the screen shows only its title and sends no request.
        id = getIntent().getIntExtra("id",-1);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.sys_notice));

        if(id!=-1) {
            get_detail();
        }
    }

    /**
     * The request callback calls this with the notice's content string as the URL, and that string
     * goes to loadUrl unchanged.
     */
    private void setWebview(String Url) {
        // The web view stays hidden behind the loading cover so a partly drawn page is not seen.
        // The progress callback below swaps them back.
        webview.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);

        tv_web_value.setVisibility(View.GONE);
        tv_web_value2.setVisibility(View.GONE);
        web_glideImage.setVisibility(View.VISIBLE);
        web_glideImage.setImageById2(R.drawable.ssssss);

        // The network check is repeated here. If the connection is gone, the no-network text
        // replaces the placeholder and no page is loaded.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            noNet();
        } else {
            WebSettings webSetting = webview.getSettings();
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
            // Long.MAX_VALUE lifts the app cache size limit. The cache, database and geolocation
            // stores are kept in app-private directories from getDir with mode 0 (MODE_PRIVATE).
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setDefaultTextEncodingName("utf-8");

            // 开启JavaScript支持
            webSetting.setJavaScriptEnabled(true);

            webview.setWebViewClient(new myWebClient());
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Only a full 100 swaps the cover for the page. If loading stops below 100,
                    // web_root stays in front.
                    if (newProgress == 100) {
                        web_root.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });
            webview.loadUrl(Url);

        }
    }

    // 防止加载网页时调起系统浏览器
    private class myWebClient extends WebViewClient {
        /**
         * The false result applies to every URL, so no link is filtered or handled outside the web
         * view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }




    /**
     * The binding class already debounces this click, and AntiShakeUtils adds a second check
     * against rapid taps.
     */
    @OnClick({R.id.web_root})
    void loadAgian(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            if (id != -1 ) {
                // Only the failure paths of get_detail make tv_web_value2 visible, so it acts as
                // the retry-allowed flag. After noNet hides it, taps do nothing.
                if (tv_web_value2.getVisibility() == View.VISIBLE) {
                    get_detail();
                }
            }
        }
    }

    /**
     * Hides the placeholder image and the retry view, leaving only the "turn on the network"
     * message.
     */
    public void noNet() {
        web_glideImage.setVisibility(View.GONE);
        tv_web_value.setText("请打开网络重试～");
        tv_web_value.setVisibility(View.VISIBLE);
        tv_web_value2.setVisibility(View.GONE);
    }



    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }


//--------------------------- 服务器 ---------------------



    public void get_detail() {
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            noNet();
        } else {

            // The id is appended as a path segment, for example id 42 gives message/detail/42.
            String   URL = "message/detail/" + id;

            RequestManager.getInstance(this)
                    .requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // Success requires code 200 in the body. A missing code reads as 0
                                // through optInt and takes the error branch. The data field is
                                // parsed again as its own JSON object, and its content value is
                                // the page URL.
                                if (jsonObject.optInt("code") == 200) {
                                    String data = jsonObject.optString("data");

                                    JSONObject jsonObject1 = new JSONObject(data);
                                    String URL = jsonObject1.optString("content");
                                    setWebview(URL);
                                } else {
                                    web_glideImage.setVisibility(View.GONE);
                                    tv_web_value.setText("网络不给力");
                                    tv_web_value2.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                web_glideImage.setVisibility(View.GONE);
                                tv_web_value.setText("网络不给力");
                                tv_web_value2.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            web_glideImage.setVisibility(View.GONE);
                            tv_web_value.setText("网络不给力");
                            tv_web_value2.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }


}
