/*
 * Shows the user's enrolled study items, each with a cover, a subject, an optional countdown to
 * the exam deadline and one of three state panels. The panels are certificate obtained
 * (checkStatus), exam passed, and not yet passed. setData swaps the list, and BaseRecyclerAdapter
 * drives the onCreateViewHolder, onBindViewHolder and getAdapterItemCount overrides. Taps on the
 * row, the study area or the pass link open the study info screen for the item's id. The exam
 * entry opens the exam directly for type 1 items, and for other types only once the first exam is
 * passed.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.EnrollStudyModel;
import com.prilalin.myapplication.moudle.mine.EnrollExamActivity;
import com.prilalin.myapplication.moudle.mine.EnrollStudyInfoActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnrollStudyAdapter extends BaseRecyclerAdapter<EnrollStudyAdapter.MyViewHolder> {
    Context mContext;
    List<EnrollStudyModel> list = new ArrayList<>();
    /**
     * One span object is created once and reused for every row's countdown text.
     */
    ForegroundColorSpan foregroundColorSpan; //剩余天数的高亮颜色

    public EnrollStudyAdapter(Context context) {
        this.mContext = context;
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA6400"));

    }

    public void setData(List<EnrollStudyModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public EnrollStudyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The row view is not attached here, because RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enroll_study, parent, false);
        // isItem true makes the holder bind its views, which onBindViewHolder needs.
        MyViewHolder vh = new EnrollStudyAdapter.MyViewHolder(v, true);
        return vh;
    }

    @Override
    public EnrollStudyAdapter.MyViewHolder getViewHolder(View view) {
        // This holder is built with isItem false, so ButterKnife is skipped and its view fields
        // stay null.
        return new EnrollStudyAdapter.MyViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(EnrollStudyAdapter.MyViewHolder holder, int position, boolean isItem) {
        final EnrollStudyModel enrollStudyModel = list.get(position);
        holder.gv_icon.setBackGround(enrollStudyModel.getCover());
        holder.tv_subject.setText(enrollStudyModel.getSubject());
        // An expire time of -1 means no deadline, and the time text is blanked.
        if (enrollStudyModel.getExpireTime() != -1) {
            String days = enrollStudyModel.getExpireTime() + "";
            SpannableStringBuilder spannableString = new SpannableStringBuilder("距离考试截止还剩：" + days + "天");
            // The span runs from the first digit to the end. For example, 12 days gives
            // "距离考试截止还剩：12天" of length 12, so the start is 12-1-2=9 and the span covers "12天".
            // EXCLUSIVE_INCLUSIVE lets text appended at the end take the colour too.
            spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1 - days.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_time.setText(spannableString);
        } else {
            holder.tv_time.setText("");
        }


        // checkStatus takes priority over isPass. Both of those states enable the row, hide the
        // countdown and show the pass link. Only the not-passed state shows the countdown.
        if (enrollStudyModel.isCheckStatus()) {
            holder.rv_lay.setEnabled(true);
            holder.lay_get.setVisibility(View.VISIBLE);
            holder.lay_pass.setVisibility(View.GONE);
            holder.lay_unpass.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_pass_study.setVisibility(View.VISIBLE);
        } else {
            holder.lay_get.setVisibility(View.GONE);
            if (enrollStudyModel.isPass()) {//考试是否通过true已通过,false未通过
                holder.rv_lay.setEnabled(true);
                holder.lay_pass.setVisibility(View.VISIBLE);
                holder.lay_unpass.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_pass_study.setVisibility(View.VISIBLE);
            } else {//未通过
                // The row is disabled here, so its click listener below does not fire for items
                // still not passed.
                holder.rv_lay.setEnabled(false);
                holder.lay_pass.setVisibility(View.GONE);
                holder.lay_unpass.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_pass_study.setVisibility(View.GONE);

                // An exam of -1 hides the exam entry. It also blanks the countdown set above, even
                // when an expire time exists.
                if (enrollStudyModel.getExam() == -1) {

                    holder.lay_exam.setVisibility(View.GONE);
                    holder.tv_time.setText("");
                } else {
                    holder.lay_exam.setVisibility(View.VISIBLE);
                }
            }
        }

        // These three listeners all open the same info screen with the item id. They are set again
        // on every bind so they capture the current item.
        holder.rv_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnrollStudyInfoActivity.class);
                intent.putExtra("id", enrollStudyModel.getId());
                mContext.startActivity(intent);
            }
        });
        holder.lay_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnrollStudyInfoActivity.class);
                intent.putExtra("id", enrollStudyModel.getId());
                mContext.startActivity(intent);
            }
        });

        holder.tv_pass_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnrollStudyInfoActivity.class);
                intent.putExtra("id", enrollStudyModel.getId());
                mContext.startActivity(intent);
            }
        });
        holder.lay_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 exams open directly. Any other type needs isFirstPass, and otherwise a
                // toast names the first exam that must be passed.
                if (enrollStudyModel.getType() == 1) {
                    Intent intent = new Intent(mContext, EnrollExamActivity.class);
                    intent.putExtra("exam", enrollStudyModel.getExam());
                    mContext.startActivity(intent);
                } else {
                    if (enrollStudyModel.isFirstPass()) {
                        Intent intent = new Intent(mContext, EnrollExamActivity.class);
                        intent.putExtra("exam", enrollStudyModel.getExam());
                        mContext.startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(mContext, "请先通过《" + enrollStudyModel.getFirstName() + "》的考试", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }
            }
        });

    }


    @Override
    public int getAdapterItemCount() {
        // A null list from setData gives a count of 0 instead of throwing.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.lay_study)
        LinearLayout lay_study;
        @BindView(R.id.lay_exam)
        LinearLayout lay_exam;
        @BindView(R.id.gv_icon)
        GlideImageView gv_icon;
        @BindView(R.id.lay_pass)
        LinearLayout lay_pass;
        @BindView(R.id.lay_unpass)
        LinearLayout lay_unpass;
        @BindView(R.id.rv_lay)
        RelativeLayout rv_lay;
        @BindView(R.id.tv_pass_study)
        TextView tv_pass_study;
        @BindView(R.id.lay_get)
        LinearLayout lay_get;

        /**
         * Only holders built with isItem true get their views bound. The others keep null fields
         * and must not reach onBindViewHolder.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
