/*
 * Backs a list of help categories through BaseAdapter. getView inflates item_more_question only
 * when no recycled row is offered, keeps the title view in a ViewHolder stored as the row's tag,
 * and sets the title and a click listener on every call. The listener asks getIntent for the
 * Intent to start, so a subclass can change the target by overriding getIntent alone.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Help categories in the help center. A tap opens the questions of that category.
 */
public class MoreQuestionAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Private, so subclasses reach the data only through setData and getItem.
     */
    private List<ArticleModel> articleModelList = new ArrayList<>();

    public MoreQuestionAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ArticleModel> articleModelList) {
        this.articleModelList = articleModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articleModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return articleModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with an article across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_question, parent, false);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder in the tag, which saves another
            // findViewById.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ArticleModel articleModel = articleModelList.get(position);
        viewHolder.tv_title.setText("" + articleModel.getTitile());
        // The listener sits on the title, not the whole row, and is replaced on every getView so a
        // reused row opens its current article.
        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                mContext.startActivity(getIntent(articleModel));
            }
        });
        return convertView;
    }

    /**
     * What a tap opens: the questions of the category.
     */
    Intent getIntent(ArticleModel articleModel) {
        Intent intent = new Intent(mContext, QuestionCateloryActivity.class);
        intent.putExtra("id", articleModel.getId());
        return intent;
    }

    public final class ViewHolder {
        TextView tv_title;
    }
}
