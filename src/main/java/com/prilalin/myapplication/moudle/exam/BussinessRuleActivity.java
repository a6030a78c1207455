/*
 * Shows the platform business rules page. After the layout is bound, save_que is hidden, the title
 * is set and a WebView loads an HTML page packaged with the app. Tapping the back area closes the
 * activity.
 */
package com.prilalin.myapplication.moudle.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class BussinessRuleActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.bussiness_rule_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("平台业务规则");
    }


    private void initData() {
        webView.loadUrl("file:///android_asset/te.html");

    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
