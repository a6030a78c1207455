package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ExamOptionModel;
import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.moudle.exam.view.ExamViewImpl;

import java.util.List;

/**
 * Review of wrongly answered exam questions, one at a time as in ExamAdapter, marking the right and the wrongly chosen options.
 */
public class ExamErrorAdapter extends ExamAdapter {

    public ExamErrorAdapter(Context context, List<ExamQuestionModel> questionModelList, ExamViewImpl viewImpl) {
        super(context, questionModelList, viewImpl);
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
}
