/*
 * Builds the demand summary panel for a quote. It inflates quote_demand_view, binds its child
 * views through ButterKnife, then fills lay_container with one key-value row per
 * DemandQuestionModel. The trade value passed to the constructor chooses both the tag drawable on
 * iv_trade and the mode handed to PayQuoteNoticeDialog when the help icon is tapped. A caller
 * takes the root from getView, may call setSubject to fill the subject and show the number row,
 * and may call hiddenTop to drop the info header.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.List;

public class QuoteDemandView {

    private View view;
    @BindView(R.id.tv_subject_title)
    TextView tv_subject_title;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.lay_ono)
    LinearLayout lay_ono;
    @BindView(R.id.tv_ono)
    TextView tv_ono;
    @BindView(R.id.iv_trade)
    ImageView iv_trade;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.lay_container)
    LinearLayout lay_container;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.line)
    View line;

    /**
     * A value of 1 selects bj_bq and dialog mode 2; every other value selects yfk_bq and mode 1.
     */
    int trade = 1;

    BaseActivity baseActivity;
    List<DemandQuestionModel> demandQuestionModelList;

    /**
     * The steps run in this order because init reads the bound views and the stored list, so
     * calling it before ButterKnife.bind or before the fields are set would hit null references.
     * The root is inflated without a parent, so its layout params are set here to fill the parent
     * in both directions.
     */
    public QuoteDemandView(BaseActivity baseActivity, List<DemandQuestionModel> demandQuestionModelList, int trade) {
        this.baseActivity = baseActivity;
        this.view = baseActivity.getLayoutInflater().inflate(R.layout.quote_demand_view, null);
        this.view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        this.demandQuestionModelList = demandQuestionModelList;
        this.trade = trade;
        init();
    }

    public View getView() {
        return view;
    }

    private void init() {
        if (trade == 1) {
            iv_trade.setBackgroundResource(R.drawable.bj_bq);
        } else {
            iv_trade.setBackgroundResource(R.drawable.yfk_bq);
        }
        // A null list leaves the container empty; each element becomes one row, in list order.
        if (demandQuestionModelList != null) {
            for (int i = 0; i < demandQuestionModelList.size(); i++) {
                DemandQuestionModel demandQuestionModel = demandQuestionModelList.get(i);
                String key = demandQuestionModel.getName();
                String value = demandQuestionModel.getValue();
                String tips = demandQuestionModel.getTips();
                lay_container.addView(makeCell(key, value, tips, true));
            }
        }
    }


    public void setSubject(String subject, String ono) {
        tv_subject.setText(subject);
        lay_ono.setVisibility(View.VISIBLE);
        tv_ono.setText(ono);

    }

    public void hiddenTop() {
        line.setVisibility(View.GONE);
        tv_info.setVisibility(View.GONE);
    }


    private View makeCell(String key, String value, String tips, Boolean showLine) {
        // Passing lay_container as the parent with attachToRoot false gives the row the
        // container's layout params and leaves adding it to init.
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_textview, lay_container, false);
        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);
        TextView tv_key = (TextView) cellVeiw.findViewById(R.id.tv_key);
        ImageView iv_wenhao_small = (ImageView) cellVeiw.findViewById(R.id.iv_wenhao_small);

        // The key gets a full-width colon, and concatenating with an empty string makes a null
        // value show as the text null.
        tv_key.setText(key + "：");
        tv_value.setText(value + "");


        // Tips count as missing when they are null, empty or the literal string null; in that case
        // the small help icon is hidden and no listener is set.
        if (tips != null && !"null".equals(tips) && !"".equals(tips)) {
            iv_wenhao_small.setVisibility(View.VISIBLE);
            iv_wenhao_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)){
                        return;
                    }
                    // The dialog shows this row's tips under a fixed title and button, and its
                    // button callback does nothing.
                    ToastDialog toastDialog = new ToastDialog(QuoteDemandView.this.baseActivity, R.style.dialog_advertice, "温馨提示", tips, "知道了", new ButtonListener2() {
                        @Override
                        public void onClick(int popId, String message) {

                        }
                    });
                    toastDialog.show();
                }
            });
        } else {
            iv_wenhao_small.setVisibility(View.GONE);
        }

        return cellVeiw;
    }

    PayQuoteNoticeDialog payQuoteNoticeDialog;

    @OnClick(R.id.iv_wenhao)
    void showDialog() {
        if (payQuoteNoticeDialog != null) {
            payQuoteNoticeDialog = null;
        }
        // Each tap builds and shows a new dialog, with mode 2 for trade 1 and mode 1 otherwise.
        if (trade == 1) {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 2, null);
            payQuoteNoticeDialog.show();

        } else {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 1, null);
            payQuoteNoticeDialog.show();
        }
    }
}
