/*
 * Shows a history of customer evaluations, one row per EvaluationModel, with rating stars,
 * subject, labels, text, pictures and a reply. setData copies the given items into the adapter's
 * own list and refreshes. onBindViewHolder then resets and refills every part of a reused holder
 * in a fixed order: stars, subject, labels, text, pictures, reply and finally the time line. Four
 * flags gathered along the way decide at the end whether the row shows its own content or the
 * default praise text. Taps on a picture, the reply button and the subject open
 * ImagePagerActivity, ReplyActivity and OrderInfoActivity with the row's data.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.EvaluationModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.ReplyActivity;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.FlowLayout;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SpannableFoldTextView;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史评论之
 */

public class EvaluateAdapter extends BaseRecyclerAdapter<EvaluateAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The adapter owns this list and never replaces it, only clears and refills it, so
     * getAdapterItemCount reads it without a null check.
     */
    List<EvaluationModel> evaluationModelList;

    public EvaluateAdapter(Context mContext) {
        this.mContext = mContext;
        this.evaluationModelList = new ArrayList<>();
    }

    public void setData(List<EvaluationModel> evaluationModelList1) {
        // Clearing first makes each call replace the rows instead of appending to them. Items are
        // copied one by one, so later changes to the caller's list do not reach the adapter.
        this.evaluationModelList.clear();
        for (int i = 0; i < evaluationModelList1.size(); i++) {
            this.evaluationModelList.add(evaluationModelList1.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Holders made here skip ButterKnife binding, so their view fields remain null.
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_evaluate, parent, false);
        MyViewHolder vh = new MyViewHolder(v, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final EvaluationModel evaluationModel = evaluationModelList.get(position);
        // All five stars start gray because holders are reused. The switch then turns the first N
        // yellow, for example score "3" lights stars 1 to 3, and any score outside "1" to "5"
        // leaves all five gray.
        holder.iv_question1.setImageResource(R.drawable.star_gray);
        holder.iv_question2.setImageResource(R.drawable.star_gray);
        holder.iv_question3.setImageResource(R.drawable.star_gray);
        holder.iv_question4.setImageResource(R.drawable.star_gray);
        holder.iv_question5.setImageResource(R.drawable.star_gray);
        switch (evaluationModel.getScore()) {
            case "1":
                holder.iv_question1.setImageResource(R.drawable.star_yellow);
                break;
            case "2":
                holder.iv_question1.setImageResource(R.drawable.star_yellow);
                holder.iv_question2.setImageResource(R.drawable.star_yellow);
                break;
            case "3":
                holder.iv_question1.setImageResource(R.drawable.star_yellow);
                holder.iv_question2.setImageResource(R.drawable.star_yellow);
                holder.iv_question3.setImageResource(R.drawable.star_yellow);
                break;
            case "4":
                holder.iv_question1.setImageResource(R.drawable.star_yellow);
                holder.iv_question2.setImageResource(R.drawable.star_yellow);
                holder.iv_question3.setImageResource(R.drawable.star_yellow);
                holder.iv_question4.setImageResource(R.drawable.star_yellow);
                break;
            case "5":
                holder.iv_question1.setImageResource(R.drawable.star_yellow);
                holder.iv_question2.setImageResource(R.drawable.star_yellow);
                holder.iv_question3.setImageResource(R.drawable.star_yellow);
                holder.iv_question4.setImageResource(R.drawable.star_yellow);
                holder.iv_question5.setImageResource(R.drawable.star_yellow);
                break;


        }

        String subject = evaluationModel.getSubject();
        if (subject != null) {
            // The pattern escapes "+" so it splits on a literal plus. "A+B" gives two parts and
            // shows "A...", while "A+" gives one part, since trailing empty parts are dropped, and
            // shows "A+" unchanged.
            String[] temp = subject.split("\\+");
            if (temp.length > 1) {
                holder.tv_subject.setText(temp[0] + "...");
            } else {
                holder.tv_subject.setText(subject + "");
            }
        } else {
            holder.tv_subject.setText("");
        }

        boolean hasLabel = false;
        //标签处理
        holder.lay_label.removeAllViews();
        if (evaluationModel != null && evaluationModel.getLabels() != null && !"".equals(evaluationModel.getLabels()) && evaluationModel.getLabels().size() > 0) {
            holder.lay_label.setVisibility(View.VISIBLE);
            List<String> labelsList = evaluationModel.getLabels();
            for (int i = 0; i < labelsList.size(); i++) {
                // With attachToRoot false, inflate returns the TextView itself, which is then
                // added to the flow layout explicitly.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.promise_textview, holder.lay_label, false);
                textView.setText(labelsList.get(i));
                holder.lay_label.addView(textView);
            }
            hasLabel = true;
        } else {
            holder.lay_label.setVisibility(View.GONE);
        }

        boolean hasContent = false;
        //文字处理
        if (evaluationModel.getContent() != null && !"".equals(evaluationModel.getContent()) && !"null".equals(evaluationModel.getContent())) {
            String content = evaluationModel.getContent().replaceAll
                    ("\n", " ") + "";
            holder.sft_content.setText(content);
            hasContent = true;
        } else {
            holder.sft_content.setText("该客户没有文字评论");
        }

        boolean hasImg = false;
        //图片处理
        holder.picEvaluateAdapter = new PicEvaluateAdapter(mContext);
        holder.gv_pic.setAdapter(holder.picEvaluateAdapter);
        if (evaluationModel != null) {
            holder.picEvaluateAdapter.setImageItem(evaluationModel.getImages());
        }

        // Grid visibility follows the image count that the picture adapter reports after
        // setImageItem.
        if (holder.picEvaluateAdapter.getCount() > 0) {
            hasImg = true;
            holder.gv_pic.setVisibility(View.VISIBLE);
        } else {
            holder.gv_pic.setVisibility(View.GONE);
        }
        // Opens the pager at the tapped position, passing the full URL list and type "0".
        holder.gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", (ArrayList<String>) evaluationModel.getImages());
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", "0");
                mContext.startActivity(intent);
            }
        });

        boolean hasReply = false;
        //回复处理
        if (evaluationModel != null && evaluationModel.getReplyModel() != null && evaluationModel.getReplyModel().getContent() != null &&
                !"null".equals(evaluationModel.getReplyModel().getContent()) && !"".equals(evaluationModel.getReplyModel().getContent())) {
            hasReply = true;
            // When a reply exists, the reply-button area hides and the reply text shows; without a
            // reply it is the other way round.
            holder.rv_reply.setVisibility(View.GONE);
            holder.sft_replay.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("我的回复：" + evaluationModel.getReplyModel().getContent().replaceAll
                    ("\n", " "));
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00AC69"));
            // The span covers indexes 0 to 5, exactly the five-character prefix before the reply
            // text, so only that prefix takes the #00AC69 colour.
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.sft_replay.setText(spannableStringBuilder1);
        } else {
            holder.rv_reply.setVisibility(View.VISIBLE);
            holder.sft_replay.setVisibility(View.GONE);
        }


        // This check must stay after the content step, because in the empty case it overwrites the
        // placeholder text set there and puts a default prefix before the time.
        if (hasLabel || hasContent || hasImg || hasReply) {
            holder.tv_value.setText(evaluationModel.getCreateTime() + "");
        } else {
            holder.tv_value.setText("系统默认 | " + evaluationModel.getCreateTime());
            holder.sft_content.setText("好评！（系统默默给个好评~）");
        }


        // Opens ReplyActivity with the evaluation id, and ignores clicks that AntiShakeUtils
        // reports as invalid.
        holder.bt_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AntiShakeUtils.isInvalidClick(v)) {
                    Intent intent = new Intent(mContext, ReplyActivity.class);
                    intent.putExtra("evaluation", evaluationModel.getId());
                    mContext.startActivity(intent);

                }

            }
        });


        //查看订单
        holder.tv_subject.setOnClickListener(new View.OnClickListener() {
            // Tapping the subject opens OrderInfoActivity for the row's order, without the click
            // filtering used on the reply button.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order", evaluationModel.getOrder());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getAdapterItemCount() {
        return evaluationModelList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;//根布局
        @BindView(R.id.tv_subject)
        TextView tv_subject;//项目名称
        @BindView(R.id.tv_value)
        TextView tv_value;//时间
        @BindView(R.id.iv_question1)
        ImageView iv_question1;//星星
        @BindView(R.id.iv_question2)
        ImageView iv_question2;
        @BindView(R.id.iv_question3)
        ImageView iv_question3;
        @BindView(R.id.iv_question4)
        ImageView iv_question4;
        @BindView(R.id.iv_question5)
        ImageView iv_question5;
        @BindView(R.id.lay_label)
        FlowLayout lay_label;//标签
        @BindView(R.id.sft_content)
        SpannableFoldTextView sft_content;//评论
        @BindView(R.id.gv_pic)
        MyGridView gv_pic;//图片显示
        /**
         * This field has no annotation, so ButterKnife leaves it alone; onBindViewHolder assigns a
         * fresh adapter on each bind.
         */
        PicEvaluateAdapter picEvaluateAdapter;//图片适配器
        @BindView(R.id.rv_reply)
        RelativeLayout rv_reply;//回复
        @BindView(R.id.bt_reply)
        TextView bt_reply;//按钮
        @BindView(R.id.sft_replay)
        SpannableFoldTextView sft_replay;//回复内容

        /**
         * With isItem true the annotated fields are bound through ButterKnife; with false they
         * stay null.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
