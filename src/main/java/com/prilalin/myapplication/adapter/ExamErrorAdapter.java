package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ExamOptionModel;
import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.moudle.exam.view.ExamViewImpl;

import java.util.List;

/**
 * Review of wrongly answered exam questions, one at a time, marking the right and the wrongly chosen options.
 */
public class ExamErrorAdapter extends RecyclerView.Adapter<ExamErrorAdapter.MyViewHolder> {
    Context mContext;
    List<ExamQuestionModel> questionModelList;
    ExamViewImpl viewImpl;
    int currentIndex = 0;

    public ExamErrorAdapter(Context context, List<ExamQuestionModel> questionModelList, ExamViewImpl viewImpl) {
        this.mContext = context;
        this.questionModelList = questionModelList;
        this.viewImpl = viewImpl;
    }

    public void setExamQuestionModel(List<ExamQuestionModel> questionModelList, int index) {
        this.questionModelList = questionModelList;
        this.currentIndex = index;
        refresh();
    }

    public void next() {
        if (questionModelList != null && currentIndex < questionModelList.size() - 1) {
            currentIndex++;
            refresh();
        }
    }

    public void pre() {
        if (questionModelList != null && currentIndex > 0) {
            currentIndex--;
            refresh();
        }
    }

    /**
     * Shows the current question: count, text and buttons on the screen, options in the list.
     */
    private void refresh() {
        if (questionModelList != null && questionModelList.size() > 0) {
            ExamQuestionModel questionModel = questionModelList.get(currentIndex);
            viewImpl.changeCount(currentIndex, questionModelList.size());
            viewImpl.changeQuestion(questionModel.getSubject());
            viewImpl.showButton(currentIndex, questionModelList.size(), questionModel.isMultiple());
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_option, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ExamQuestionModel questionModel = questionModelList.get(currentIndex);
        ExamOptionModel optionModel = questionModel.getExamOptionModelList().get(position);
        holder.tv_option.setText((char) ('A' + position) + "、" + optionModel.getSubject());
        // answer holds the chosen options as bits by num, the same encoding the answers were sent
        // in. Right options are green, wrongly chosen ones red.
        boolean chosen = ((questionModel.getAnswer() >> optionModel.getNum()) & 1) == 1;
        boolean right = optionModel.getCorrect() == 1;
        if (questionModel.isMultiple()) {
            holder.iv_check.setImageResource(right || chosen ? R.drawable.check_finish_11 : R.drawable.uncheck_finish_11);
        } else {
            holder.iv_check.setImageResource(right || chosen ? R.drawable.r_select : R.drawable.r_unselect);
        }
        if (right) {
            holder.tv_option.setTextColor(Color.parseColor("#00AC69"));
        } else if (chosen) {
            holder.tv_option.setTextColor(Color.parseColor("#de3a1a"));
        } else {
            holder.tv_option.setTextColor(Color.parseColor("#101010"));
        }
    }

    @Override
    public int getItemCount() {
        if (questionModelList == null || questionModelList.size() == 0
                || questionModelList.get(currentIndex).getExamOptionModelList() == null) {
            return 0;
        }
        return questionModelList.get(currentIndex).getExamOptionModelList().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_option)
        TextView tv_option;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
