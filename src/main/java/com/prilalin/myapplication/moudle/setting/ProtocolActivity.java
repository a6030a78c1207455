/*
 * Shows the agreements screen with two entries. Tapping an entry builds a BannerModel with a title
 * and a link, then opens BannerActivity with that model under the "bannerModel" extra. The back
 * row closes the screen.
 */
package com.prilalin.myapplication.moudle.setting;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

/**
 * 相关协议
 */
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rv_1)
    RelativeLayout rv_1;
    @BindView(R.id.rv_2)
    RelativeLayout rv_2;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.protocol_fragment);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.protocol_content));
    }
    @OnClick({R.id.rv_1,R.id.rv_2})
    void to_protocol(View v){
        // Returns early when AntiShakeUtils.isInvalidClick rejects the tap, so no page is opened.
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        BannerModel bannerModel = new BannerModel();
        // Only rv_1 and rv_2 are wired to this handler, so one case always fills the model. Any
        // other id would leave the title and link unset.
        switch (v.getId()){
            case R.id.rv_1:
                bannerModel.setTitle("入驻协议");
                bannerModel.setLink("https://agreements.example/registerAgree");
                break;
            case R.id.rv_2:
                bannerModel.setTitle("隐私政策");
                bannerModel.setLink("https://agreements.example/toCprivacy");
                break;
        }
        Intent intent = new Intent(this, BannerActivity.class);
        intent.putExtra("bannerModel", bannerModel);
        startActivity(intent);
    }

    @OnClick(R.id.lay_back)
    void back(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        finish();
    }
}
