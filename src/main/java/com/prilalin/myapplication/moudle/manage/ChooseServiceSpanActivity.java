/*
 * Lets the user pick a service distance from a vertical list and save it after a confirmation
 * dialog. onCreateTwo reads the incoming "distance" extra, then initData builds the presenter and
 * the list, and initView sets the title and builds the dialog; the presenter supplies the list
 * adapter and also performs the save. Tapping the store view opens the dialog. Its confirm button
 * copies RegisterConfig.serviceDistance_temp into RegisterConfig.serviceDistance, which is static
 * state shared with other code, and saves only when that value is non-zero.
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
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceSpanPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ChooseServiceSpanActivity extends BaseActivity {


    ChooseServiceSpanPresenter chooseServiceSpanPresenter;

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.save_que)
    TextView save_que;


    @BindView(R.id.tv_note)
    TextView tv_note;
    /**
     * Distance passed in by the caller; 0 means none, so the list starts with no row preselected.
     */
    int distance;

    DistanceSureDialog distanceSureDialog;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_span_activity);
        ButterKnife.bind(this);
        // A missing extra yields 0, which initData treats as nothing to preselect.
        distance = getIntent().getIntExtra("distance", 0);

        // initData runs first because it creates the presenter that the dialog callback from
        // initView later calls.
        initData();
        initView();

    }

    private void initView() {
        save_que.setText("保存");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText("服务范围");
        // The dialog is built once here and reused; store only shows it, so every confirmation
        // goes through this one callback.
        distanceSureDialog = new DistanceSureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // popId 1 is the left (cancel) button
                if (popId != 1) {
                    //确定 设置
                    RegisterConfig.serviceDistance = RegisterConfig.serviceDistance_temp;
                    // Guard against saving an empty choice: if serviceDistance is still 0 after
                    // the copy, the user is asked to choose a range and store is not called.
                    if (RegisterConfig.serviceDistance == 0) {
                        Toast.makeText(ChooseServiceSpanActivity.this, "请选择服务范围~", Toast.LENGTH_SHORT).show();
                    } else {
                        chooseServiceSpanPresenter.store();
                    }
                }

            }
        });
    }

    private void initData() {
        chooseServiceSpanPresenter = new ChooseServiceSpanPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this, 3, ConfigUtil.getX_h(45)));
        rcv_items.setAdapter(chooseServiceSpanPresenter.getServiceDistanceAdapter());
        // Preselect the incoming distance; for example, an extra of 5 passes 5 to the adapter's
        // setSelect, while 0 leaves the list untouched.
        if (distance != 0) {
            chooseServiceSpanPresenter.getServiceDistanceAdapter().setSelect(distance);
        }
    }

    /**
     * The store view, not save_que, opens the dialog; the isShowing check keeps a second tap from
     * reopening a dialog that is already visible.
     */
    @OnClick(R.id.store)
    void store(View view) {

        if (!AntiShakeUtils.isInvalidClick(view)) {

            if (!distanceSureDialog.isShowing()) {
                distanceSureDialog.show();
                distanceSureDialog.setData("平台会根据您选择的服务范围进行推单，确定要保存吗？");

            }
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        // Leaves without saving; this path writes nothing to RegisterConfig.
        finish();
    }

}
