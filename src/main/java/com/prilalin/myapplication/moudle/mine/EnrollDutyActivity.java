/*
 * Shows a notice page whose HTML comes from the server request "direct/duty". onCreateTwo sets the
 * layout, binds the views, hides save_que and sets the title. It then calls setWebview, which
 * shows a placeholder image while the page loads. With no network, setWebview swaps the image for
 * a message and never sends the request. Otherwise it sets up the web view and calls get_info: on
 * success the returned HTML is loaded, and on failure a message appears in the placeholder. The
 * web view stays hidden until the page reports full progress.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名须知: shows the HTML the server gives for "direct/duty".
 */
public class EnrollDutyActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreateTwo, and null before that call.
     */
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

    /**
     * Only forwards to BaseActivity; the layout and binding happen in onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_duty_activity);
        // Must come after setContentView, since binding looks up these ids in the layout that call
        // sets.
        ButterKnife.bind(this);
        save_que.setVisibility(View.GONE);
        title.setText("报名须知");
        setWebview();
    }

    private void setWebview() {
        // Starting state: the web view is hidden, and web_root is shown with the placeholder image
        // and no text.
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // When offline, the image is hidden and only the text shows. Returning here skips both the
        // web view setup and the request.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            web_glideImage.setVisibility(View.GONE);
            tv_web_value.setText("请打开网络重试～");
            tv_web_value.setVisibility(View.VISIBLE);
            return;
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        // Enabling JavaScript and DOM storage lets the returned HTML run scripts that use them.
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
                // Only exactly 100 triggers the swap. At 80 the placeholder is still showing and
                // the web view is still hidden.
                if (newProgress == 100) {
                    web_root.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        get_info();
    }

    public void get_info() {
        // The response body is parsed as JSON with code, data and message fields.
        RequestManager.getInstance(this).requestAsyn("direct/duty", 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 200 loads the page. data is taken as HTML and loaded with a null
                    // base URL, so relative links in it have no base to resolve against.
                    if (jsonObject.optInt("code") == 200) {
                        webView.loadDataWithBaseURL(null, jsonObject.optString("data"), "text/html", "utf-8", null);
                    } else {
                        // For any other code the server's message is shown as a toast, and the
                        // placeholder image stays visible.
                        Toast.makeText(EnrollDutyActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // When the request fails, the image is replaced by a fixed message inside
                // web_root, and the web view stays hidden.
                web_glideImage.setVisibility(View.GONE);
                tv_web_value.setText("网络不给力");
                tv_web_value.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
