// Stand-in for SmartRefreshLayout's ClassicsFooter: a text and spinner footer shown below the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shows only a spinner and a title, without the arrow image of the library's footer, so
 * setDrawableSize here sizes just the spinner.
 */
public class ClassicsFooter extends LinearLayout {
    public static String REFRESH_FOOTER_ALLLOADED = "全部加载完成";
    private static final String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    private final ProgressBar mProgress;
    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        setDrawableSize(20);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(REFRESH_FOOTER_PULLUP);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public ClassicsFooter setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        mProgress.setLayoutParams(new LayoutParams(size, size));
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return this;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mProgress.setVisibility(View.GONE);
        mTitleText.setText(noMoreData ? REFRESH_FOOTER_ALLLOADED : REFRESH_FOOTER_PULLUP);
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        mProgress.setVisibility(newState == RefreshState.Loading ? View.VISIBLE : View.GONE);
        if (newState == RefreshState.ReleaseToLoad) {
            mTitleText.setText("释放立即加载");
        } else if (newState == RefreshState.Loading) {
            mTitleText.setText("正在加载...");
        } else {
            mTitleText.setText(REFRESH_FOOTER_PULLUP);
        }
    }
}
