/*
 * Shows an order-status screen inside MainActivity with six order-stage counts, refund and
 * complaint badges, and a notice banner that summarises unfinished orders. Fragment2Presenter is
 * created in onActivityCreated and is asked for fresh counts on every resume and whenever the
 * fragment becomes visible to the user. refresh_count takes an OrderCountModel and fills the
 * views. It also updates the activity's count, stores the total in UserInfo, passes it to
 * TransferHomeDialog and tells the presenter whether refunds or complaints exist. Tile clicks that
 * pass an AntiShakeUtils check go to the matching presenter method, and the banner opens the
 * dialog.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.dialog.TransferHomeDialog;
import com.prilalin.myapplication.fragment.present.Fragment2Presenter;
import com.prilalin.myapplication.model.OrderCountModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class Fragment2 extends BaseFragment<MainActivity> {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.lay4)
    LinearLayout lay4;
    @BindView(R.id.lay5)
    LinearLayout lay5;
    @BindView(R.id.lay6)
    LinearLayout lay6;
    @BindView(R.id.tv_count1)
    TextView tv_count1;
    @BindView(R.id.tv_count2)
    TextView tv_count2;
    @BindView(R.id.tv_count3)
    TextView tv_count3;
    @BindView(R.id.tv_count4)
    TextView tv_count4;
    @BindView(R.id.tv_count5)
    TextView tv_count5;
    @BindView(R.id.tv_count6)
    TextView tv_count6;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.tv_count01)
    TextView tv_count01;
    @BindView(R.id.tv_count02)
    TextView tv_count02;
    /**
     * Created in initData. Every refresh and click path depends on it, so it is null until
     * onActivityCreated has run.
     */
    Fragment2Presenter fragment2Presenter;
    @BindView(R.id.lay_notice)
    RelativeLayout lay_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_notice_des)
    TextView tv_notice_des;

    TransferHomeDialog transferHomeDialog;

    /**
     * Last computed count of unfinished orders. It is mirrored into UserInfo so the banner click
     * and the dialog read the same value.
     */
    int total=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2, container, false);
        // Fills every @BindView field from the inflated view and wires the @OnClick handlers; the
        // fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before onResume, which follows onActivityCreated and
        // immediately asks it for counts.
        initData();
    }

    // 切换回此页面且已显示时刷新订单数量
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isVisible() check skips hints that arrive before the view is on screen, such as
        // those a pager sends ahead of creation. The first load is left to onResume.
        if (isVisibleToUser && isVisible()){
            fragment2Presenter.get_order_notice_count();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragment2Presenter.get_order_notice_count();
    }


    private void initData() {
        fragment2Presenter = new Fragment2Presenter(this);
    }

    /**
     * 等待服务
     * @param v
     */
    @OnClick(R.id.lay1)
    void to_wait_visit(View v) {
        // AntiShakeUtils decides from the clicked view whether this click is dropped. Every tile
        // handler below uses the same guard before calling the presenter.
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_wait_visit();
        }
    }

    @OnClick(R.id.lay_notice)
    void to_transfer_home() {
        // Shows the dialog, then hands it the total last stored in UserInfo by refresh_count.
        // Before any refresh has run, it gets whatever UserInfo already holds.
        TransferHomeDialog.getInstance((BaseActivity) getActivity()).show();
        TransferHomeDialog.getInstance((BaseActivity) getActivity()).setTotal(UserInfo.getInstance().getTotal());
    }
    /**
     * 上门服务
     * @param v
     */
    @OnClick(R.id.lay2)
    void to_visit_door(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_visit_door();
        }
    }

    /**
     * 待确认
     * @param v
     */
    @OnClick(R.id.lay3)
    void to_make_sure(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_make_sure();
        }
    }

    /**
     * 待验收
     * @param v
     */
    @OnClick(R.id.lay4)
    void to_make_accept(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_make_accept();
        }
    }

    /**
     * 已完成
     * @param v
     */
    @OnClick(R.id.lay5)
    void to_finish_order(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_finish_order();
        }
    }

    /**
     * 已关闭
     * @param v
     */
    @OnClick(R.id.lay6)
    void to_close_order(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_close_order();
        }
    }

    /**
     * 退款中
     * @param v
     */
    @OnClick(R.id.rv1)
    void to_cash_back(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_cash_back();
        }
    }
    /**
     * 投诉中
     * @param v
     */
    @OnClick(R.id.rv2)
    void to_complain(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_complain();
        }
    }
    /**
     * 评论中
     * @param v
     */
    @OnClick(R.id.rv3)
    void to_evaluate(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)){
            fragment2Presenter.to_evaluate();
        }
    }



    public void refresh_count(OrderCountModel orderCountModel) {
        // Only four stages count as unfinished; finished, closed, refunding and complaining orders
        // are left out. Example: employed 2, reserved 1, checked 0 and confirmed 3 give a total of
        // 6.
        total = orderCountModel.getEmployed() + orderCountModel.getReserved() + orderCountModel.getChecked() + orderCountModel.getConfirmed();
        ((MainActivity) getActivity()).showCount(total);
        // Stored before the dialog update, so setTotal below reads the value just computed.
        UserInfo.getInstance().setTotal(total);
        TransferHomeDialog.getInstance((BaseActivity) getActivity()).setTotal(UserInfo.getInstance().getTotal());
        // With total 6 the banner reads 待完成:6单. With 0 it switches to the all-finished text
        // inviting the user to claim the priority benefit.
        if (total > 0) {
            tv_notice.setText("待完成:" + total + "单");
            tv_notice_des.setText("完成全部订单，将获得优先推单权益");
        } else {
            tv_notice.setText("已完成全部订单");
            tv_notice_des.setText("已获得优先推单权益，点击领取");
        }
        // Appending an empty string turns each int count into text, since setText(int) would treat
        // the number as a string resource id.
        tv_count1.setText(orderCountModel.getEmployed() + "");
        tv_count2.setText(orderCountModel.getReserved() + "");
        tv_count3.setText(orderCountModel.getChecked() + "");
        tv_count4.setText(orderCountModel.getConfirmed() + "");
        tv_count5.setText(orderCountModel.getFinished() + "");
        tv_count6.setText(orderCountModel.getClose() + "");
        // The refund and complaint badges appear only for positive counts. Above 99 they are
        // capped as 99+, so the text stays at most three characters; for example, 150 shows 99+.
        if (orderCountModel.getRefunding() > 0) {
            tv_count01.setVisibility(View.VISIBLE);
            if (orderCountModel.getRefunding() > 99) {
                tv_count01.setText("99+");
            } else {
                tv_count01.setText(orderCountModel.getRefunding() + "");
            }
            adjustCountWidth(tv_count01);
            // The presenter is told whether refunds exist, matching the badge's visibility. The
            // complaint block below does the same with setHasComplain.
            fragment2Presenter.setHasCashback(true);
        } else {
            tv_count01.setVisibility(View.GONE);
            fragment2Presenter.setHasCashback(false);
        }

        if (orderCountModel.getComplaining() > 0) {
            tv_count02.setVisibility(View.VISIBLE);
            if (orderCountModel.getComplaining() > 99) {
                tv_count02.setText("99+");
            } else {
                tv_count02.setText(orderCountModel.getComplaining() + "");
            }
            adjustCountWidth(tv_count02);
            fragment2Presenter.setHasComplain(true);
        } else {
            tv_count02.setVisibility(View.GONE);
            fragment2Presenter.setHasComplain(false);
        }
    }

    /**
     * Resizes a badge to its text length: 40 units for one character plus 20 for each extra
     * character, converted by ConfigUtil.getX_h before being set as the layout width. Example: 7
     * gives 40, 12 gives 60 and 99+ gives 80. It must run after setText, because the width is read
     * from the current text.
     */
    private void adjustCountWidth(TextView textView) {
        //单个字是40H
        int width =  40 + (textView.getText().toString().length()-1) * 20;
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = ConfigUtil.getX_h(width);
        textView.setLayoutParams(lp);
    }
}
