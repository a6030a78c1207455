package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;

import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.QuestionInfoActivity;

/**
 * Help articles shown under an order or task, listed as MoreQuestionAdapter lists them. A tap opens the article.
 */
public class MoreNormalQuestionAdaper extends MoreQuestionAdapter {

    public MoreNormalQuestionAdaper(Context context) {
        super(context);
    }

    @Override
    Intent getIntent(ArticleModel articleModel) {
        return super.getIntent(articleModel).setClass(mContext, QuestionInfoActivity.class)
                .putExtra("title", articleModel.getTitile());
    }
}
