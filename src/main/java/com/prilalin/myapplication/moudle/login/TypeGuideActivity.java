/*
 * Second guide page, started by CategoryGuideActivity's next button. Its own next button just
 * finishes it. The back key is swallowed, so that button is the way out.
 */
package com.prilalin.myapplication.moudle.login;

import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.StatusBarNewUtil;

public class TypeGuideActivity extends BaseActivity {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.btn_next)
    Button btn_next;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.type_guide_activity);
        ButterKnife.bind(this);
        StatusBarNewUtil.setGradientColor(this, root);
        StatusBarNewUtil.setDarkMode(this);
    }

    @OnClick(R.id.btn_next)
    void close(){
        finish();
    }

    @Override
    public void onBackPressed() {

    }
}
