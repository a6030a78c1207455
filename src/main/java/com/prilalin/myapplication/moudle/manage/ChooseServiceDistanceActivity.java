/*
 * Lets the user choose a service radius from a list whose adapter belongs to
 * ChooseServiceDistancePresenter. RegisterConfig.serviceDistance holds the committed value and
 * serviceDistance_temp the pending pick. initData seeds both values, using 30 when nothing is
 * saved, and marks that value selected in the adapter. Save opens a DistanceSureDialog; confirming
 * copies the pending value into serviceDistance and has the presenter store it, unless the value
 * is 0.
 */
package com.prilalin.myapplication.moudle.manage;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.DistanceSureDialog;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceDistancePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ChooseServiceDistanceActivity extends BaseActivity {

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_note)
    TextView tv_note;
    ChooseServiceDistancePresenter chooseServiceDistancePresenter;
    /**
     * Built once in initView and reused; store checks isShowing so the dialog never opens twice.
     */
    DistanceSureDialog distanceSureDialog;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_distance_activity);
        ButterKnife.bind(this);
        // initData runs first because the dialog callback built in initView calls the presenter.
        initData();
        initView();
    }

    private void initView() {
        title.setText("选择服务范围");
        save_que.setText("保存");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        distanceSureDialog = new DistanceSureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int i, int b) {
                // The value 1 leaves everything unchanged. Any other value commits the pending
                // pick.
                if (i == 1) {

                } else {
                    RegisterConfig.serviceDistance=RegisterConfig.serviceDistance_temp;
                    // For example, if the pending value were 0, the committed value becomes 0, a
                    // toast asks for a choice, and nothing is stored.
                    if (RegisterConfig.serviceDistance == 0) {
                        Toast.makeText(ChooseServiceDistanceActivity.this, "请选择服务范围~", Toast.LENGTH_SHORT).show();
                    }else
                        chooseServiceDistancePresenter.store();

                }
            }
        });
    }

    private void initData() {
        chooseServiceDistancePresenter = new ChooseServiceDistancePresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration( this,3, ConfigUtil.getX_h(45)));
        rcv_items.setAdapter(chooseServiceDistancePresenter.getServiceDistanceAdapter());
        // 0 means no radius has been saved, so both values become 30 and 30 shows as selected.
        // Otherwise the pending value is reset to the saved one, which drops any unsaved pick from
        // an earlier visit.
        if (RegisterConfig.serviceDistance ==0) {
            RegisterConfig.serviceDistance_temp = 30;
            RegisterConfig.serviceDistance = 30;
        } else {
            RegisterConfig.serviceDistance_temp = RegisterConfig.serviceDistance;
        }
        chooseServiceDistancePresenter.getServiceDistanceAdapter().setSelect(RegisterConfig.serviceDistance);

    }

    @OnClick(R.id.save_que)
    void store(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }else if ( distanceSureDialog.isShowing()){
            return;
        } else {

            distanceSureDialog.show();
        }
    }


    /**
     * Leaves without storing. Because initData may have set serviceDistance to 30, a first visit
     * still leaves 30 in RegisterConfig.
     */
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
