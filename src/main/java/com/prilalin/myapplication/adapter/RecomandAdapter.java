/*
 * Shows study articles in a refreshable RecyclerView built on BaseRecyclerAdapter. setData
 * replaces the list and redraws, and onBindViewHolder fills each row. The cover is hidden when
 * there is none, and summary, time and column pass through text. getViewHolder builds holders
 * without binding their views. onCreateViewHolder inflates item_article and builds bound holders.
 * Taps are filtered by AntiShakeUtils before ArticleInfoActivity is started.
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
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.ArticleInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Study articles: cover, title, summary and time, with the column name on recommended ones. A tap
 * opens the article with its id and title from the activity set by setBaseActivity.
 */
public class RecomandAdapter extends BaseRecyclerAdapter<RecomandAdapter.MyViewHolder> {
    Context mContext;
    BaseActivity baseActivity;
    List<ArticleModel> articleModelList = new ArrayList<>();

    public RecomandAdapter(Context context) {
        this.mContext = context;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setData(List<ArticleModel> articleModelList) {
        this.articleModelList = articleModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final ArticleModel articleModel = articleModelList.get(position);
        String cover = articleModel.getCover();
        // A cover that is null, empty or the text "null" hides the image. Visibility is set in
        // both branches so that a recycled row which hid its cover shows it again.
        if (cover == null || "".equals(cover) || "null".equals(cover)) {
            holder.gv_cover.setVisibility(View.GONE);
        } else {
            holder.gv_cover.setVisibility(View.VISIBLE);
            holder.gv_cover.setImageUri(cover);
        }
        // The title is concatenated with "", so null shows as "null". Summary and time go through
        // text and show as empty instead.
        holder.tv_title.setText(articleModel.getTitile() + "");
        holder.tv_profile.setText(text(articleModel.getProfile()));
        holder.tv_time.setText(text(articleModel.getCtime()));
        // Only the recommended list names the column each article comes from.
        String column = text(articleModel.getColumn());
        // Both conditions must hold. A recommended article with a null column hides the label, and
        // so does a column on a non-recommended article. The text is set even when the label is
        // hidden.
        holder.tv_column.setVisibility(articleModel.isFromRecomand() && column.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_column.setText(column);
        // Each bind installs a fresh listener holding this position's article, replacing the one
        // from a recycled row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Until setBaseActivity is called, the constructor's context starts the screen.
                Context context = baseActivity != null ? baseActivity : mContext;
                Intent intent = new Intent(context, ArticleInfoActivity.class);
                // The detail screen gets the article id and title under "id" and "title", the same
                // keys QuestionAdapter uses.
                intent.putExtra("id", articleModel.getId());
                intent.putExtra("title", articleModel.getTitile());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Null and the literal "null" become "", and other strings, including empty ones, are returned
     * as they are. The column check relies on this when it tests the length.
     */
    private static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    @Override
    public int getAdapterItemCount() {
        return articleModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.gv_cover)
        GlideImageView gv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_profile)
        TextView tv_profile;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_column)
        TextView tv_column;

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
