/*
 * Lists help questions in a refreshable RecyclerView built on BaseRecyclerAdapter. setData swaps
 * in a new list and redraws, getAdapterItemCount reports its size, and onBindViewHolder fills the
 * row at each position. getViewHolder builds holders without binding their views.
 * onCreateViewHolder inflates item_question and builds bound holders. A tap that AntiShakeUtils
 * lets through starts QuestionInfoActivity from the constructor's context.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.QuestionInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions: title and summary. A tap opens the question with its id and title.
 */
public class QuestionAdapter extends BaseRecyclerAdapter<QuestionAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty, so getAdapterItemCount returns 0 before the first setData.
     */
    List<ArticleModel> questionModelList = new ArrayList<>();

    public QuestionAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ArticleModel> questionModelList) {
        this.questionModelList = questionModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final ArticleModel articleModel = questionModelList.get(position);
        // Appending "" turns a null title into the text "null" instead of throwing.
        holder.tv_title.setText(articleModel.getTitile() + "");
        String profile = articleModel.getProfile();
        // The summary is hidden when it is null, empty or the literal string "null". The text is
        // still set afterwards, so a hidden view keeps it.
        holder.tv_profile.setVisibility(profile == null || "".equals(profile) || "null".equals(profile) ? View.GONE : View.VISIBLE);
        holder.tv_profile.setText(profile);
        // A new listener is made on each bind and captures this position's model, so a recycled
        // row opens its current question.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils.isInvalidClick rejects start nothing.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, QuestionInfoActivity.class);
                intent.putExtra("id", articleModel.getId());
                intent.putExtra("title", articleModel.getTitile());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return questionModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_profile)
        TextView tv_profile;

        /**
         * Only item rows are bound; header and footer holders from getViewHolder keep null fields.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
