/*
 * Shows a bid's amount and submission time as two labelled lines. The constructor inflates the
 * layout, binds the two text views, and then init fills them once from the BidModel; nothing
 * refreshes them later. Each line keeps its label in the default colour and paints the value after
 * it with one ForegroundColorSpan. A null bidModel leaves both views with their layout text.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BidModel;
import com.prilalin.myapplication.util.StringUtil;

public class QuoteView {


    public View getView() {
        return view;
    }

    private View view;
    @BindView(R.id.tv_quote_money)
    TextView tv_quote_money;
    @BindView(R.id.tv_quote_time)
    TextView tv_quote_time;

    public QuoteView(BaseActivity baseActivity,BidModel bidModel) {
        this.baseActivity=baseActivity;
        this.bidModel=bidModel;
        view = baseActivity.getLayoutInflater().inflate(R.layout.quote_view, null);
        // The root is sized MATCH_PARENT in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        init();
    }

    BaseActivity baseActivity;
    BidModel bidModel;

    private void init() {
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
        if (bidModel != null) {
            // The amount goes through StringUtil.stringToMoney before the currency suffix is
            // added.
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("我的报价：" + StringUtil.stringToMoney(bidModel.getAmount() + "") + "元");
            // Index 5 is the length of the five-character label, so the colour covers the value
            // and the suffix; SPAN_EXCLUSIVE_INCLUSIVE would also colour any text later appended
            // at the end.
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_quote_money.setText(spannableStringBuilder1);

            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder("提交报价：" + bidModel.getCreateTime());
            spannableStringBuilder2.setSpan(foregroundColorSpan1, 5, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_quote_time.setText(spannableStringBuilder2);
        }
    }

}
