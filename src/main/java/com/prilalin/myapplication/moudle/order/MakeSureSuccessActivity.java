/*
 * Shows the acceptance-passed screen titled 验收通过 with the right title action hidden. The
 * order-info button, the back area and system back all just finish the screen.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

/**
 * 验收成功
 */
public class MakeSureSuccessActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_info)
    Button bt_info;
    String ono;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.make_sure_success_activity);
        // bind must follow setContentView because it looks up views in the inflated layout, and
        // the title setup below relies on those bound fields.
        ButterKnife.bind(this);

        save_que.setVisibility(View.GONE);
        title.setText("验收通过");
        ono = getIntent().getStringExtra("ono");
    }


    @OnClick(R.id.bt_info)
    void to_order_info() {
        finish();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

}
