/*
 * Shows a guide page whose next button opens TypeGuideActivity and closes this one, so the two
 * guides run in sequence. The back key is swallowed, so that button is the way to leave.
 */
package com.prilalin.myapplication.moudle.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.StatusBarNewUtil;

public class CategoryGuideActivity extends BaseActivity {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.btn_next)
    Button btn_next;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.category_guide_activity);
        // Binding needs the layout set above; the status bar call then needs the bound root view.
        ButterKnife.bind(this);
        StatusBarNewUtil.setGradientColor(this, root);
        StatusBarNewUtil.setDarkMode(this);
    }

    @OnClick(R.id.btn_next)
    void close(){
        Intent intent = new Intent(this, TypeGuideActivity.class);
        startActivity(intent);
        // Finishing here keeps this guide off the stack, so closing the next guide does not return
        // to it.
        finish();
    }

    @Override
    public void onBackPressed() {

    }
}
