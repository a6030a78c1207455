/*
 * Shows a location picker as a web page inside an X5WebView and gets the chosen place back from
 * the page's script. onCreateTwo sets the layout, the web settings and a script bridge named
 * myObj, then loads the map address, adding stored coordinates when both are known. The page sends
 * its location JSON through myObj.setLoc, which stores it in wz_json. Tapping save parses that
 * text and passes latitude and longitude to reGeocoder.
 */
package com.prilalin.myapplication.moudle.map;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class TMapActivity extends BaseActivity {

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.title)
    TextView title;@BindView(R.id.lay_back)
    RelativeLayout lay_back;@BindView(R.id.save_que)
    TextView save_que;
    /**
     * Raw location JSON last sent by the page; null until the page first calls setLoc, and each
     * call replaces it.
     */
    String wz_json;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.tmap_activity);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        title.setText("位置");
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
        // Script on the loaded page reaches JavaScriptObject under the name myObj, so renaming it
        // breaks the page's setLoc call.
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");
        webView.setWebViewClient(new myWebClient());

        webView.setWebChromeClient(new WebChromeClient());
        // Coordinates are added only when both are non-zero: latitude 31.2 and longitude 121.5
        // load MAP_URL + "?&coord=31.2,121.5", while a latitude of 0 loads MAP_URL alone.
        if (PrilalinApp.latitude != 0 && PrilalinApp.longitude != 0) {
            webView.loadUrl(PrilalinApp.MAP_URL + "?&coord=" + PrilalinApp.latitude + "," + PrilalinApp.longitude);
        } else
            webView.loadUrl(PrilalinApp.MAP_URL);
    }

    /**
     * Expects wz_json shaped like {"latlng":{"lat":"31.2","lng":"121.5"}}: the inner object is
     * read as text with optString, parsed again, and its two fields are parsed as floats, giving
     * reGeocoder(31.2f, 121.5f). An empty or null wz_json shows a prompt to choose an address
     * first, and a JSONException is only printed.
     */
    @OnClick(R.id.save_que)
    void save(View v) {
        // Nothing happens when isInvalidClick reports true for this view.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            if (wz_json != null && !wz_json.equals("")) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(wz_json);
                    String latlng = jsonObject.optString("latlng");
                    // JSON without a latlng entry gives an empty string here, and save then does
                    // nothing.
                    if (latlng != null && !"".equals(latlng)) {
                        JSONObject jsonObject1 = new JSONObject(latlng);
                        float lat = Float.parseFloat(jsonObject1.optString("lat"));
                        float lng = Float.parseFloat(jsonObject1.optString("lng"));
                        reGeocoder(lat, lng);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else Toast.makeText(this, "请先选择地址", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false; // 说明当前WebView不处理，让webkit处理
        }
    }

    protected void reGeocoder(float latValue, float lngValue) {
    }


    public class JavaScriptObject {
        Context mContxt;

        /** Instantiate the interface and set the context */
        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        /** Keep the location JSON sent by the web page */
        @JavascriptInterface
        public void setLoc(String msg) {
            wz_json=msg;
        }
    }
    AdressModel adressModel;

}
