/*
 * Builds a full-size panel from authen_view with one button. A tap that passes the AntiShakeUtils
 * filter calls the activity's toBLoad. The LinearLayout params set here expect getView() to be
 * added to a LinearLayout parent.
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
import com.prilalin.myapplication.util.AntiShakeUtils;

public class AuthenView {

    @BindView(R.id.to_authen)
    Button to_authen;

    private BaseActivity baseActivity;
    private View view;

    public View getView() {
        return view;
    }

    public AuthenView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.authen_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);

    }

    @OnClick(R.id.to_authen)
    void to_authen(View v) {
        // Rapid repeated taps are dropped, so toBLoad is not triggered twice.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        baseActivity.toBLoad();
    }
}
