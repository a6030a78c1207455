/*
 * Inflates study_view as a full-size panel with one button. A tap that passes the AntiShakeUtils
 * filter calls to_study on the hosting activity, but only when that activity is a MainActivity.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class StudyView {

    @BindView(R.id.to_study)
    Button to_study;

    private BaseActivity baseActivity;
    private View view;

    public View getView() {
        return view;
    }

    public StudyView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.study_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);

    }

    @OnClick(R.id.to_study)
    void to_study(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // Any other BaseActivity host gets no reaction, so the panel can be placed in any activity
        // without a cast failure.
        if(baseActivity instanceof  MainActivity){
            ((MainActivity)baseActivity).to_study();
        }
    }

}
