/*
 * Skills-management screen: it shows a titled header and a back button that closes the activity.
 * The layout is inflated and bound in onCreateTwo before initView touches the bound views.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class SkillsManageActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.skills_manage_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The shared header's action button has no use on this screen, so it is hidden, and the
        // title comes from a string resource.
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.telech));
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
