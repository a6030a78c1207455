/*
 * Shows one study item. The item id arrives in the "id" intent extra, and every onResume fetches
 * "direct/study/detail/<id>". The reply fills the fields, points the WebView at the item's link
 * and sets the subject as the title. A page script then calls the "myObj" bridge's setActType with
 * no arguments, which opens the exam, shows an already-passed dialog, or asks for a prerequisite
 * course, deciding only from the fields of the last reply. Until a reply arrives those fields keep
 * their defaults: pass and firstPass are false and exam is -1.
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

public class EnrollStudyInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_web_value)
    TextView tv_web_value;
    @BindView(R.id.web_root)
    LinearLayout web_root;
    @BindView(R.id.web_glideImage)
    GlideImageView web_glideImage;
    /**
     * -1 means no id was supplied, and onResume skips the request in that case.
     */
    int id=-1;
    String subject;
    String link;
    /**
     * Exam id forwarded to EnrollExamActivity as the "exam" extra.
     */
    int exam=-1;
    boolean pass=false;
    /**
     * When type is 1, setActType checks only pass; any other value makes it check firstPass first.
     */
    int type;

    /**
     * Whether the prerequisite exam named by firstName is passed; consulted only when type is not
     * 1.
     */
    boolean firstPass=false;
    String firstName;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_study_info_activity);
        ButterKnife.bind(this);
        initView();
        initData();
        // The request is made in onResume, not here, so the WebView is already configured before
        // any link is loaded.
        setWebview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening without an "id" extra leaves id at -1, so no request is made and the loading
        // panel stays up.
        if (id!=-1){
            get_info();
        }
    }

    private void initView() {
        save_que.setVisibility(View.GONE);

    }

    private void initData() {
        id=getIntent().getIntExtra("id",-1);

    }

    private void setWebview() {
        //加载进度页 未加载完成显示动画 加载完成gone进度页
        webView.setVisibility(View.GONE);
        web_root.setVisibility(View.VISIBLE);
        tv_web_value.setVisibility(View.GONE);
        web_glideImage.setImageById2(R.drawable.ssssss);
        // When offline, only the retry hint shows and the WebView gets no settings, bridge or
        // clients, so a later loadUrl from get_info stays out of sight.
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
            webView.addJavascriptInterface(new JavaScriptObject(this),
                    "myObj");

            webView.setWebViewClient(new myWebClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view,
                                              int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        web_root.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void get_info() {
        // With id 7, for example, the request path is "direct/study/detail/7".
        String  URL = "direct/study/detail/" + id;
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data=jsonObject.optString("data");
                        // Empty or literal "null" data leaves both the fields and the page
                        // unchanged. A data string that is not a JSON object ends in the
                        // JSONException branch and is only logged.
                        if (data!=null && !"".equals(data) && !"null".equals(data)) {
                            JSONObject object=new JSONObject(data);
                            subject=object.optString("subject");
                            link=object.optString("link");
                            exam=object.optInt("exam");
                            pass=object.optBoolean("pass");
                            type=object.optInt("type");
                            firstPass=object.optBoolean("firstPass");
                            firstName=object.optString("firstName");
                            // A missing link comes back from optString as an empty string and is
                            // passed on as is.
                            webView.loadUrl(link);//跳转到获取到的连接
                            title.setText(""+subject);

                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(EnrollStudyInfoActivity.this, message, Toast.LENGTH_SHORT).show();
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
        public void setActType()
        {
            // Example: type 1 with pass false opens EnrollExamActivity with exam. Type 2 with
            // firstPass false and firstName "A" shows the toast "请先通过《A》的考试" and opens nothing.
            if (type==1){//type=1直约师傅培训，直接调用
            if (pass){
                // Bridge calls arrive off the UI thread, so the dialog is shown on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastDialog toastDialog=new ToastDialog(EnrollStudyInfoActivity.this,R.style.dialog_advertice,"恭喜您，考试已通过!\n请勿重复考试！","知道了");
                        toastDialog.show();
                    }
                });
            }else {
                Intent intent=new Intent(EnrollStudyInfoActivity.this, EnrollExamActivity.class);
                intent.putExtra("exam",exam);
                startActivity(intent);
            }
            }else {//其他培训判断前置培训
                // Once the prerequisite is passed, the same pass check as for type 1 applies.
                if (firstPass){//前置考试通过，再进行考试
                    if (pass){
                        // Bridge calls arrive off the UI thread, so the dialog is shown on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastDialog toastDialog=new ToastDialog(EnrollStudyInfoActivity.this,R.style.dialog_advertice,"恭喜您，考试已通过!\n请勿重复考试！","知道了");
                                toastDialog.show();
                            }
                        });
                    }else {
                        Intent intent=new Intent(EnrollStudyInfoActivity.this, EnrollExamActivity.class);
                        intent.putExtra("exam",exam);
                        startActivity(intent);
                    }
                }else {//前置考试考试失败，先去前置考试：
                    Toast.makeText(EnrollStudyInfoActivity.this,"请先通过《"+firstName+"》的考试",Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    /**
     * 处理javascript 跳转
     */
    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow links itself, whereas the introduce page
            // reloads its stored HTML.
            return false;
        }
    }
}
