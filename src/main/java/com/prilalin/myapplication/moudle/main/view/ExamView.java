/*
 * Inflates exam_view as a full-size panel. When its button is tapped, the hosting activity opens
 * RuleHomeActivity. Taps rejected by AntiShakeUtils are ignored, so the rule screen is not opened
 * twice by a quick double tap.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.exam.RuleHomeActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class ExamView {

    @BindView(R.id.to_exame)
    Button to_exame;

    private BaseActivity baseActivity;
    private View view;

    public View getView() {
        return view;
    }

    public ExamView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // The layout is inflated with a null parent, so the root's own layout params are dropped;
        // the explicit MATCH_PARENT params on the next line replace them.
        view = baseActivity.getLayoutInflater().inflate(R.layout.exam_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.to_exame)
    void to_exame(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        Intent intent = new Intent(baseActivity, RuleHomeActivity.class);
        baseActivity.startActivity(intent);
    }
}
