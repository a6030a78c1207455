/*
 * Screen for filling in service promises. initData builds the presenter, shows its adapter in the
 * list, and connects the adapter's CheckCallBack to makeButtonState. initView then starts the
 * commit button disabled. Tapping commit opens PromiseSureDialog with the presenter's selected
 * promises, and choosing popId 0 in the dialog calls the presenter's submit_promise.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.PromiseSureDialog;
import com.prilalin.myapplication.moudle.manage.present.ServicePromiseNewPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ServicePromiseNewActivity extends BaseActivity {
    @BindView(R.id.iv_des)
    ImageView iv_des;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;

    /**
     * Created once in initData and reused for every commit tap.
     */
    PromiseSureDialog promiseSureDialog;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    /**
     * Created in initData; the list adapter, the selected promises and submission all come from
     * it.
     */
    ServicePromiseNewPresenter servicePromiseNewPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_promise_new_activity);
        ButterKnife.bind(this);
        // initData must run first: it creates the presenter and adapter that initView and the
        // click handlers depend on.
        initData();
        initView();
    }


    private void initView() {
        save_que.setVisibility(View.GONE);
        iv_des.setVisibility(View.VISIBLE);
        iv_des.setBackgroundResource(R.drawable.wenhao);
        title.setText("填写服务承诺");

        bt_commit.setEnabled(false);
        bt_commit.setBackgroundResource(R.drawable.bt_unuse);
    }

    private void initData() {
        // The listener reads servicePromiseNewPresenter only when clicked, so assigning that field
        // after this line is not a problem.
        promiseSureDialog = new PromiseSureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 triggers submission; any other button id leaves the dialog's result
                // unused here.
                if (popId == 0) {//确定
                    servicePromiseNewPresenter.submit_promise();//一键提交
                }
            }
        });
        servicePromiseNewPresenter = new ServicePromiseNewPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(2)));
        // The same adapter instance is fetched again below to install the callback, so the
        // presenter must return one instance each time.
        rcv_items.setAdapter(servicePromiseNewPresenter.getServiceNewPromiseAdapter());
        rcv_items.setNestedScrollingEnabled(false);
        // The adapter reports through this callback whether every item is selected, and the commit
        // button follows that state.
        servicePromiseNewPresenter.getServiceNewPromiseAdapter().setCheckCallBack(new CheckCallBack() {
            @Override
            public void checkButtonStatus(boolean allSelect) {
                makeButtonState(allSelect);
            }
        });

    }

    //描述
    @OnClick(R.id.iv_des)
    void to_desc(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(this, ServicePromiseDescActivity.class);
        startActivity(intent);
    }

    //存储
    @OnClick(R.id.bt_commit)
    void store() {
        // The isShowing check stops a second tap from showing the dialog again while it is already
        // open.
        if (!promiseSureDialog.isShowing()) {
            promiseSureDialog.show();
            // The dialog is filled with the presenter's current selection after show, each time it
            // opens.
            promiseSureDialog.showData(servicePromiseNewPresenter.getSelectPromise());
        }
    }

    //服务承诺书操作状态改变
    public void makeButtonState(boolean allSelect) {
        // Enabled state and background are always changed together, so the button never looks
        // usable while disabled.
        if (allSelect) {
            //可用
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        } else {
            //不可用
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    //返回
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
    /**
     * Implemented in initData by an anonymous class that forwards allSelect to makeButtonState.
     */
    public  interface CheckCallBack{
        void  checkButtonStatus(boolean allSelect);
    }

}
