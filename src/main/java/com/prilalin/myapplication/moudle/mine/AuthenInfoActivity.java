/*
 * Shows a read-only real-name verification screen. On creation it inflates the layout, binds the
 * views, hides the title-bar action button and sets the title. It then fills the name and ID code
 * text from the launching intent's "name" and "code" string extras, and the back area closes the
 * activity.
 */
package com.prilalin.myapplication.moudle.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

/**
 * 实名验证页面
 */
public class AuthenInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    String name;
    String code;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.authen_info_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("实名认证");
    }

    private void initData() {
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        // Appending an empty string turns a missing extra into the text "null" instead of passing
        // null to setText.
        tv_name.setText(name+"");
        tv_code.setText(code+"");
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
