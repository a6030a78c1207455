/*
 * Shows an introduction page whose HTML comes from the server and is rendered in an X5 WebView
 * that page scripts can call back into. onCreateTwo binds the views and configures the WebView
 * while a loading image is shown. Every onResume then requests "direct/introduce" and, on code
 * 200, loads the returned markup. The Chrome client swaps the loading panel for the WebView once
 * progress reaches 100. The page reaches the activity through the "myObj" bridge, and link
 * navigations go through myWebClient, which reuses the markup kept in HTML_DATA.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Context;
import android.content.Intent;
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

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;

    /**
     * Holds the markup from the last successful get_info response, which myWebClient reloads from;
     * it stays null until a response with code 200 arrives.
     */
    private String   HTML_DATA;//直约师傅加入

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_introduce_activity);
        ButterKnife.bind(this);
        initView();
        // Must follow ButterKnife.bind, since setWebview works on the bound views, which are still
        // null before binding.
        setWebview();//设置webview
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from EnrollInfoActivity fetches and reloads the
        // page again.
        get_info();
    }

    private void initView() {
        title.setText("直约师傅");
        save_que.setVisibility(View.GONE);
    }

    private void setWebview() {
        //加载进度页 未加载完成显示动画 加载完成gone进度页
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // When offline, the image is hidden and a retry hint is shown. None of the settings, the
        // bridge or the clients below are applied, so the loading panel stays in place even if
        // get_info later loads markup.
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
            // Exposes setActType to page scripts as myObj.setActType(type, tip). JavaScript must
            // be enabled above for the page to reach it.
            webView.addJavascriptInterface(new JavaScriptObject(this),
                    "myObj");

            webView.setWebViewClient(new myWebClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view,
                                              int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Only the final value 100 flips visibility; any lower progress leaves the
                    // loading panel showing.
                    if (newProgress == 100) {
                        web_root.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void get_info() {
        RequestManager.getInstance(this).requestAsyn("direct/introduce", 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Any other code shows the server's message as a toast and leaves the current
                    // page as it is. A body that is not JSON is only logged, and onReqFailed
                    // ignores request failures.
                    if (jsonObject.optInt("code") == 200) {
                        HTML_DATA = jsonObject.optString("data");
                        webView.loadDataWithBaseURL(null, HTML_DATA, "text/html", "UTF-8", null);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(EnrollIntroduceActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }


    /**
     * 打开html5页面跳转处理
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void setActType(int type,String tip)//type 1加入直约师傅//2 已经是直约师傅
        {
            if (type==1){
                Intent intent = new Intent(EnrollIntroduceActivity.this, EnrollInfoActivity.class);
                startActivity(intent);
            }
            if (type==2){
                // Bridge calls arrive off the UI thread, so the dialog is shown on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastDialog toastDialog=new ToastDialog(EnrollIntroduceActivity.this,R.style.dialog_advertice,"温馨提示",tip,"知道了");
                        toastDialog.show();
                    }
                });
            }
        }
    }


    /**
     * 处理javascript 跳转
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any link the page follows makes the WebView load the stored HTML_DATA again;
            // returning false still leaves the WebView to handle url itself.
            webView.loadDataWithBaseURL(null, HTML_DATA, "text/html", "UTF-8", null);
            return false;
        }
    }
}
