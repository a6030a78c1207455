/*
 * Shows one exam question at a time. The RecyclerView lists the options of the question at
 * currentIndex, while the counter, question text and buttons go to the screen through
 * showQuestion. next, pre, setExamQuestionModel and checkChoose move currentIndex and then call
 * refresh, which updates both the screen and the option list. Choices are stored in each
 * question's own chosen-option list, so answers survive moving between questions. Subclasses
 * override showQuestion to drive another screen, or onBindViewHolder to display answers
 * differently.
 */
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ExamOptionModel;
import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.moudle.exam.view.ExamViewImpl;

import java.util.List;

/**
 * Business-rule exam: one question at a time, its options listed here to be chosen. The screen is told the count, the question and which buttons to show.
 */
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.MyViewHolder> {
    Context mContext;
    List<ExamQuestionModel> questionModelList;
    ExamViewImpl viewImpl;
    /**
     * Index of the question whose options are listed. next and pre keep it within 0 to size-1;
     * setExamQuestionModel takes the index as given.
     */
    int currentIndex = 0;

    public ExamAdapter(Context context, List<ExamQuestionModel> questionModelList, ExamViewImpl viewImpl) {
        this.mContext = context;
        this.questionModelList = questionModelList;
        this.viewImpl = viewImpl;
    }

    /**
     * The caller must pass an index valid for the new list, because refresh and binding read the
     * question at that index.
     */
    public void setExamQuestionModel(List<ExamQuestionModel> questionModelList, int index) {
        this.questionModelList = questionModelList;
        this.currentIndex = index;
        refresh();
    }

    public void next() {
        // With 5 questions, index 4 is the last; at 4 the test 4 < 4 fails, so next does nothing.
        if (questionModelList != null && currentIndex < questionModelList.size() - 1) {
            currentIndex++;
            refresh();
        }
    }

    public void pre() {
        // At index 0 pre does nothing, so the first question stays shown.
        if (questionModelList != null && currentIndex > 0) {
            currentIndex--;
            refresh();
        }
    }

    /**
     * True when every question has a choice. Otherwise the first unanswered question is shown
     * with a hint and false is returned.
     */
    public boolean checkChoose() {
        // A null or empty question list counts as not finished.
        if (questionModelList == null || questionModelList.size() == 0) {
            return false;
        }
        // Scans from the first question, so the lowest unanswered one is shown. If questions 3 and
        // 5 are unanswered, index 2 is shown and the hint names question 3.
        for (int i = 0; i < questionModelList.size(); i++) {
            if (questionModelList.get(i).getExamOptionModelList_choose().size() == 0) {
                Toast.makeText(mContext, "第" + (i + 1) + "题还未作答", Toast.LENGTH_SHORT).show();
                currentIndex = i;
                refresh();
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the current question: count, text and buttons on the screen, options in the list.
     */
    private void refresh() {
        // On an empty list the screen is left as is, but the option list still redraws to zero
        // rows.
        if (questionModelList != null && questionModelList.size() > 0) {
            showQuestion(currentIndex, questionModelList.size(), questionModelList.get(currentIndex));
        }
        notifyDataSetChanged();
    }

    /**
     * Tells the screen the count, the question and which buttons to show.
     */
    void showQuestion(int index, int total, ExamQuestionModel questionModel) {
        viewImpl.changeCount(index, total);
        viewImpl.changeQuestion(questionModel.getSubject());
        viewImpl.showButton(index, total, questionModel.isMultiple());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_option, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Options always come from the current question, so position indexes that question's
        // option list.
        final ExamQuestionModel questionModel = questionModelList.get(currentIndex);
        final ExamOptionModel optionModel = questionModel.getExamOptionModelList().get(position);
        // The letter comes from the position: 0 gives A, 2 gives C.
        holder.tv_option.setText((char) ('A' + position) + "、" + optionModel.getSubject());
        // contains relies on ExamOptionModel's equals, which is identity unless that class
        // overrides it.
        boolean chosen = questionModel.getExamOptionModelList_choose().contains(optionModel);
        if (questionModel.isMultiple()) {
            holder.iv_check.setImageResource(chosen ? R.drawable.check_finish_11 : R.drawable.uncheck_finish_11);
        } else {
            holder.iv_check.setImageResource(chosen ? R.drawable.r_select : R.drawable.r_unselect);
        }
        // Chosen options are drawn in green and the rest in near-black, matching the check icon.
        holder.tv_option.setTextColor(Color.parseColor(chosen ? "#00AC69" : "#101010"));
        // A multiple-choice question toggles the tapped option; a single-choice one replaces the
        // choice with it.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the question's own list, so the choice persists when moving to another
                // question and back.
                List<ExamOptionModel> chooseList = questionModel.getExamOptionModelList_choose();
                if (questionModel.isMultiple()) {
                    if (chooseList.contains(optionModel)) {
                        chooseList.remove(optionModel);
                    } else {
                        chooseList.add(optionModel);
                    }
                } else {
                    // Single choice clears and then adds, so tapping the already chosen option
                    // keeps it chosen.
                    chooseList.clear();
                    chooseList.add(optionModel);
                }
                // Every row is redrawn because a single-choice tap also unmarks the previously
                // chosen row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, an empty list or a question without options gives zero rows.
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

        /**
         * Binds in the constructor, so root, iv_check and tv_option are set on every holder.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
