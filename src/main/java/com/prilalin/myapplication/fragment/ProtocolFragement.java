/*
 * Shows a fixed agreement page in an X5WebView beneath a header whose back area pops this fragment
 * off the hosting activity. The view fields are filled by ButterKnife.bind in onCreateView, and
 * every other setup step happens in onActivityCreated, which therefore depends on that binding.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebViewClient;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.X5WebView;

/**
 * The service agreement that registration asks the user to accept; back returns to the
 * registration page.
 */
public class ProtocolFragement<T extends BaseFragmentActivity> extends BaseFragment<T> {

    private static final String PROTOCOL_URL = "https://agreements.example/registerAgree";

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_protocol_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // save_que is hidden and the title is set from a string resource before the page starts
        // loading.
        save_que.setVisibility(View.GONE);
        title.setText(R.string.protocol_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, pages opened from links load inside webView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PROTOCOL_URL);
    }

    @OnClick(R.id.lay_back)
    void back(View v) {
        // Clicks that AntiShakeUtils flags as invalid are dropped. Otherwise the activity, which
        // must be a BaseFragmentActivity or the cast fails, pops its top fragment.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        ((BaseFragmentActivity) getActivity()).popFragment();
    }
}
