/*
 * Shows a risk confirmation page in an X5 web view, loaded from the intent's "url", and connects
 * the page with a native signing screen. Page script calls myObj.openSign, which opens
 * SignActivity with request code 999. A result with code 101 carries an image uri, which is
 * decoded, encoded as base64 and pushed into the page through insertSign. When the page calls
 * getSign with a base64 image and data, a ThreadTask writes the image to a cache PNG. It then
 * returns that uri, signMsg and mydata as RESULT_OK and closes the screen. When a page finishes
 * loading and mydata is non-empty, the stored signature and data are inserted back into the page.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.view.X5WebView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 *风险确认
 */

public class RiskSureActivity extends BaseActivity {

    /**
     * Base64 signature from the intent. It is replaced when onActivityResult decodes a new
     * signature, and it is returned as the "signMsg" extra.
     */
    String signMsg;//签名返回的数据
   @BindView(R.id.webView)
    X5WebView webView;
   /**
    * Extra data from the intent. getSign overwrites it, and onPageFinished uses it to decide
    * whether to reinsert the signature.
    */
   String mydata;
    private String URL = "";
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.risk_sure_activity);
        ButterKnife.bind(this);
        initData();
        initView();
        // setWebview must run after initData, because it loads the URL that initData reads.
        setWebview();
    }
    private void initData() {
        URL = getIntent().getStringExtra("url");
        signMsg = getIntent().getStringExtra("signMsg");
        mydata = getIntent().getStringExtra("mydata");

    }
    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("风险确认书");
    }
    private void setWebview() {
        //设置web属性
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        webSetting.setJavaScriptEnabled(true);

        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // Mode 0 is MODE_PRIVATE, so these cache, database and geolocation directories are private
        // to the app.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setDefaultTextEncodingName("utf-8");

        webSetting.setJavaScriptEnabled(true);
        // The page reaches JavaScriptObject under the name "myObj". It is registered before
        // loadUrl so the first page load can already call it.
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");
        webView.setWebViewClient(new myWebClient());
        webView.loadUrl(URL);
    }
      @Override
      public void onConfigurationChanged(Configuration newConfig) {
          super.onConfigurationChanged(newConfig);
          if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){

          }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

          }
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode,
                                      Intent data) {
          super.onActivityResult(requestCode, resultCode, data);

          // Only request 999 from openSign with result code 101 is handled; any other result,
          // including a cancel, leaves the page unchanged.
          if (requestCode == 999) {
              if (resultCode == 101) {
                  //重新签名
                  Uri uri=data.getData();
                  if(uri!=null) {
                      // 获取图像
                      String cropImagePath = SDTools.getRealFilePathFromUri(getApplicationContext(), uri);
                      Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                      if (bitMap != null) {
                          //将图片转成base64
                          signMsg = BitmapUtil.bitmapToBase64(bitMap);
                          // Here insertSign gets only the image; onPageFinished also passes mydata
                          // as a second argument.
                          String url = "javascript:insertSign('data:image/png;base64," + signMsg + "')";
                          webView.loadUrl(url);
                      }
                  }
              }
          }
      }

        @OnClick(R.id.lay_back)
      void back(){
            finish();
        }
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * js调用该方法跳转到本地的签名界面进行签名
         */
        @JavascriptInterface
        public void openSign() {
            Intent intent = new Intent(RiskSureActivity.this, SignActivity.class);

            // The request code 999 must match the check in onActivityResult, or the signature from
            // SignActivity is ignored.
            startActivityForResult(intent, 999);
        }

        /**
             * 保存文件到本地
             * @param msg base64字符串
             * @param data
             */
        @JavascriptInterface
            public void getSign(final String msg, String data) {
                // Stored before the task starts, so onAfterUIRun returns the data from this call.
                mydata=data;
                // onThreadRun writes the image file and onAfterUIRun builds the result; both share
                // mSaveUri.
                ThreadTask.start(RiskSureActivity.this, "正在提交...", false, new IThreadTask() {

                    @Override
                    public void onThreadRun() {
                        // The file is built from msg, the image passed in by the page. The
                        // "signMsg" extra set later comes from the field instead.
                        Bitmap photo = BitmapUtil.base64ToBitmap(msg);
                        mSaveUri = null;
// 保存到缓存目录的临时文件中
                        mSaveUri = Uri.fromFile(new File(getCacheDir(),"cropped_"+System.currentTimeMillis()+".png"));
                        if (mSaveUri != null) {
                            OutputStream outputStream = null;
                            try {
                                outputStream = getContentResolver().openOutputStream(mSaveUri);
                                if (outputStream != null) {
                                    // PNG is lossless, so Android ignores the quality value of 90
                                    // for this format.
                                    photo.compress(Bitmap.CompressFormat.PNG,
                                            90, outputStream);
                                }
                            } catch (IOException ex) {
                                Log.e("android", "Cannot open file: " +
                                        mSaveUri, ex);
                            }finally {
                                try {
                                    if (outputStream!=null){
                                        outputStream.close();
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                    @Override
                    public void onAfterUIRun() {


                        Intent intent = new Intent();

                        // The caller receives the saved file's uri as the intent data, with
                        // signMsg and mydata as extras.
                        intent.setData(mSaveUri);
                        intent.putExtra("signMsg", signMsg);
                        intent.putExtra("mydata", mydata);
                        //设置返回数据
                        RiskSureActivity.this.setResult(RESULT_OK, intent);

                        RiskSureActivity.this.finish();
                    }

                    @Override
                    public void onUIBackPressed() {
                    }
                });

            }

        }
    private class myWebClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            // Reinserts the signature only when mydata is non-empty, so a first visit with no data
            // is left blank.
            if (mydata!=null &&!"".equals(mydata)){
                String url="javascript:insertSign('data:image/png;base64," + RiskSureActivity.this.signMsg + "','"+mydata+"')";
                webView.loadUrl(url);
            }
        }
    }
    /**
     * Uri of the cached signature PNG, set in onThreadRun and read in onAfterUIRun.
     */
    Uri mSaveUri;
}
