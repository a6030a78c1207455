/*
 * A footer for XRefreshView with two tappable rows that report clicks through a ButtonListener as
 * indices 0 and 1. Of the state callbacks, only onStateRefreshing acts, and it does so by showing
 * the content. show collapses or restores the content view's height, and isShowing reports the
 * last value set. Each constructor sets height, and for one the listener, before calling initView,
 * which reads both.
 */
package com.prilalin.myapplication.moudle.study.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.refreshview.XRefreshView;
import com.prilalin.myapplication.widget.refreshview.callback.IFooterCallBack;

public class QuestionFooter extends LinearLayout implements IFooterCallBack {
    private Context mContext;
    private View mContentView;
    /**
     * Starts true, so show(true) does nothing until the footer has been hidden once.
     */
    private boolean showing = true;
    private int height;
    private LinearLayout lay_phone, lay_advice;
    ButtonListener buttonListener;


    public QuestionFooter(Context context, int height) {
        super(context);
        this.height = height;
        initView(context);
    }

    /**
     * This constructor leaves height at its int default of 0, which initView then applies as the
     * footer's height.
     */
    public QuestionFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionFooter(Context context, ButtonListener buttonListener) {
        super(context);
        this.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.buttonListener = buttonListener;
        initView(context);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
    }

    @Override
    public void onStateReady() {
    }

    @Override
    public void onStateRefreshing() {
        show(true);
    }

    @Override
    public void onReleaseToLoadMore() {
    }


    @Override
    public void onStateFinish(boolean hideFooter) {
    }

    @Override
    public void onStateComplete() {
    }

    @Override
    public int getFooterHeight() {
        // The measured height, so 0 until the footer has been through a measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void show(boolean show) {
        // Layout params change only when the state flips: hidden sets a content height of 0 and
        // shown restores WRAP_CONTENT.
        if (show != showing) {
            showing = show;
            LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
            lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
            mContentView.setLayoutParams(lp);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as the root and attaching returns this footer itself, so the layout
        // params set next apply to the footer.
        ViewGroup moreView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.question_footer, this);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, height));
        mContentView = moreView.findViewById(R.id.xrefreshview_footer_content);
        lay_phone = (LinearLayout) moreView.findViewById(R.id.lay_phone);
        lay_advice = (LinearLayout) moreView.findViewById(R.id.lay_advice);
        lay_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone row reports (0,0) and the advice row (1,0); without a listener, as
                // with the first two constructors, taps do nothing.
                if (buttonListener != null) buttonListener.onClick(0,0);
            }
        });
        lay_advice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) buttonListener.onClick(1,0);
            }
        });
    }
}
