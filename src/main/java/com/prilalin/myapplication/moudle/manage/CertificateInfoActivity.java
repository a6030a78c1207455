/*
 * Certificate list screen: it sets the title, hides the header's save action, and fills a grid
 * with an adapter supplied by a CertificateInfoPresenter built with this activity. onResume asks
 * the presenter to fetch the certificate info again each time the screen becomes visible. onResume
 * therefore relies on the presenter already existing from onCreateTwo.
 */
package com.prilalin.myapplication.moudle.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.manage.present.CertificateInfoPresenter;
import com.prilalin.myapplication.view.MyGridView;

/**
 * 证书认证
 */

public class CertificateInfoActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;

    CertificateInfoPresenter certificateInfoPresenter;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.certificate_info_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("证书认证");
    }

    private void initData() {
        // The grid's adapter is owned by the presenter rather than built here.
        certificateInfoPresenter = new CertificateInfoPresenter(this);
        gv_pic.setAdapter(certificateInfoPresenter.getCertificateInfoAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新获取信息
        certificateInfoPresenter.getCertificateInfo();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
