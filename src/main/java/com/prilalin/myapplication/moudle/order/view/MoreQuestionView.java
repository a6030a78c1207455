/*
 * Builds a view that shows a grid of ArticleModel items from an optional list. Both constructors
 * inflate the same layout, bind gv_question with ButterKnife, and then run init. init attaches a
 * new adapter and shows the grid only when the list has items. The caller gets the finished view
 * from getView.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MoreNormalQuestionAdaper;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MoreQuestionView {
    @BindView(R.id.gv_question)
    MyGridView gv_question;
    MoreNormalQuestionAdaper moreNormalQuestionAdaper;
    /**
     * This defaults to an empty list, so the one-argument constructor always ends with the grid
     * hidden.
     */
    List<ArticleModel> list = new ArrayList<>();
    BaseActivity baseActivity;
    public MoreQuestionView(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
        // The layout is inflated with no parent, so the layout params are set explicitly right
        // after. MATCH_PARENT in both directions makes the view fill whatever LinearLayout holds
        // it.
        view = baseActivity.getLayoutInflater().inflate(R.layout.more_question_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding must come before init, because init dereferences gv_question.
        ButterKnife.bind(this, view);
        init();
    }
    /**
     * The given list is stored as-is. A null list is accepted and treated the same as an empty
     * one.
     */
    public MoreQuestionView(BaseActivity baseActivity, List<ArticleModel> list){
        this.baseActivity = baseActivity;
        this.list = list;
        view = baseActivity.getLayoutInflater().inflate(R.layout.more_question_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        init();
    }
    /**
     * This is declared below the constructors but assigned inside them, before getView can be
     * called.
     */
    private View view;

    public View getView() {
        return view;
    }

    private void init() {
        moreNormalQuestionAdaper =new MoreNormalQuestionAdaper(baseActivity);
        gv_question.setAdapter(moreNormalQuestionAdaper);
        // With a null or empty list, setData is never called, so the adapter stays empty and the
        // grid is set to GONE.
        if (list!=null&&list.size()!=0){
            gv_question.setVisibility(View.VISIBLE);
            moreNormalQuestionAdaper.setData(list);
        }else {
            gv_question.setVisibility(View.GONE);
        }

    }

}
