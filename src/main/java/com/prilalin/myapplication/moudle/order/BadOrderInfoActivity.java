/*
 * Shows one refund or complaint detail. onCreateTwo reads the intent extras, hides the optional
 * sections and asks BadOrderInfoPresenter to load the detail for the chosen id. The public
 * refreshRefundView and refreshComplainView each redraw the status area and pass the order and
 * combine data to refreshOrder for the remaining sections. The refund id and the last refundModel
 * are shared with the accept and refuse handlers, which send the id back through refund_dispose.
 * The activity is on the default EventBus from onCreateTwo until onDestroy, so a type 27 message
 * reloads the same detail.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AgreeCashBackDialog;
import com.prilalin.myapplication.dialog.DisagreeCashBackDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.ComplainDetailModel;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.RefundDetailModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.present.BadOrderInfoPresenter;
import com.prilalin.myapplication.moudle.order.view.BadOrderStatusView;
import com.prilalin.myapplication.moudle.order.view.OldOrderStatusView;
import com.prilalin.myapplication.moudle.order.view.PromiseView;
import com.prilalin.myapplication.moudle.order.view.QuoteView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.OrderUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A refund (type 1, "refund" id) or complaint (type 2, "complain" id) with its order, quote and
 * promises. A refund waiting for the worker (status 1) can be accepted or refused here.
 */
public class BadOrderInfoActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.rv_status)
    RelativeLayout rv_status;
    @BindView(R.id.rv_info)
    RelativeLayout rv_info;
    @BindView(R.id.rv_quote)
    RelativeLayout rv_quote;
    @BindView(R.id.rv_promise)
    RelativeLayout rv_promise;
    @BindView(R.id.rv_button)
    LinearLayout rv_button;
    @BindView(R.id.adjust)
    View adjust;
    @BindView(R.id.bt_refuse)
    Button bt_refuse;
    @BindView(R.id.bt_accept)
    Button bt_accept;

    BadOrderInfoPresenter badOrderInfoPresenter;
    /**
     * Chooses which id loadData sends; any value other than 1 is handled as a complaint, both here
     * and in the title.
     */
    int type = 1;
    /**
     * -1 means the extra was absent, and loadData then requests nothing, so the screen keeps its
     * hidden sections.
     */
    int refund = -1;
    int complain = -1;
    /**
     * Profile from the last refund detail shown; it stays null until one arrives, and
     * agree_cash_back passes it as it is to AgreeCashBackDialog.
     */
    RefundModel refundModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.bad_order_info_activity);
        // Binding has to follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        // Registered before the first load, so a type 27 message that arrives during loading still
        // triggers a reload.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 1);
        refund = getIntent().getIntExtra("refund", -1);
        complain = getIntent().getIntExtra("complain", -1);
        // initView runs before the presenter loads anything, so the notice, buttons and divider
        // stay hidden until a detail decides on them.
        initView();
        // Must be created before loadData, which calls into it straight away.
        badOrderInfoPresenter = new BadOrderInfoPresenter(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateTwo; without it the bus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the screen's starting state: everything that depends on the loaded detail is hidden,
     * and the title is chosen by type alone.
     */
    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(type == 1 ? "退款详情" : "投诉详情");
        tv_notice.setVisibility(View.GONE);
        rv_button.setVisibility(View.GONE);
        adjust.setVisibility(View.GONE);
    }

    /**
     * For example, type 1 with refund 42 calls get_order_detail(42), and type 2 with complain 7
     * calls get_complain_info(7); type 1 with refund -1 makes no request at all.
     */
    private void loadData() {
        if (type == 1) {
            if (refund != -1) {
                badOrderInfoPresenter.get_order_detail(refund);
            }
        } else if (complain != -1) {
            badOrderInfoPresenter.get_complain_info(complain);
        }
    }

    public void refreshRefundView(RefundDetailModel refundDetailModel) {
        refundModel = refundDetailModel.getProfile();
        OrderNewModel orderNewModel = refundDetailModel.getOrderNewModel();
        // Clearing first means a reload after event 27 replaces the status view instead of
        // stacking a second one.
        rv_status.removeAllViews();
        if (refundModel != null) {
            // The 1 selects refund mode in BadOrderStatusView; the complaint path passes 2.
            BadOrderStatusView statusView = new BadOrderStatusView(this, 1, refundModel.getRefundStatus());
            statusView.refreshRefundView(refundModel);
            // The notice is built only when the order is present; otherwise tv_notice keeps
            // whatever text and visibility it had before.
            if (orderNewModel != null) {
                String notice = OrderUtil.getNotice(orderNewModel.getStatus(), refundModel.getRefundStatus(), refundModel.getRefundType(),
                        refundModel.getClose(), refundModel.getPaidAmount(), refundModel.getArbitAmount());
                statusView.cash_back_progress(notice);
                tv_notice.setText(notice);
                tv_notice.setVisibility(View.VISIBLE);
            }
            rv_status.addView(statusView.getView());
            // The refuse and accept buttons show only at refund status 1; any other status, such
            // as the one after a reply, hides them again on reload.
            boolean waiting = refundModel.getRefundStatus() == 1;
            rv_button.setVisibility(waiting ? View.VISIBLE : View.GONE);
            adjust.setVisibility(waiting ? View.VISIBLE : View.GONE);
        }
        // Runs even when the profile is null, so the order, quote and promise sections can still
        // appear.
        refreshOrder(orderNewModel, refundDetailModel.getCombineModel());
    }

    public void refreshComplainView(ComplainDetailModel complainDetailModel) {
        ComplainModel complainModel = complainDetailModel.getProfile();
        rv_status.removeAllViews();
        if (complainModel != null) {
            BadOrderStatusView statusView = new BadOrderStatusView(this, 2, complainModel.getComplainStatus());
            statusView.refreshComplainView(complainModel);
            rv_status.addView(statusView.getView());
        }
        // Complaints always get this fixed notice, and the buttons are forced hidden because
        // refunds are the only thing handled here.
        tv_notice.setText("建议您主动与客户沟通，尽量协商撤销投诉；若协商无果，双方有48小时互相举证。");
        tv_notice.setVisibility(View.VISIBLE);
        rv_button.setVisibility(View.GONE);
        adjust.setVisibility(View.GONE);
        refreshOrder(complainDetailModel.getOrderNewModel(), complainDetailModel.getCombineModel());
    }

    /**
     * The order summary, the accepted quote and the promises, each hidden when the detail lacks it.
     */
    private void refreshOrder(OrderNewModel orderNewModel, CombineModel combineModel) {
        // All three containers are emptied before anything is added, so a repeated refresh never
        // duplicates a section.
        rv_info.removeAllViews();
        rv_quote.removeAllViews();
        rv_promise.removeAllViews();
        if (orderNewModel != null) {
            rv_info.setVisibility(View.VISIBLE);
            rv_info.addView(new OldOrderStatusView(this, orderNewModel, combineModel).getView());
        } else {
            rv_info.setVisibility(View.GONE);
        }
        // The quote needs both the combine model and its bid; if either is missing, the section is
        // hidden.
        if (combineModel != null && combineModel.getBidModel() != null) {
            rv_quote.setVisibility(View.VISIBLE);
            rv_quote.addView(new QuoteView(this, combineModel.getBidModel()).getView());
        } else {
            rv_quote.setVisibility(View.GONE);
        }
        // Promises need a non-null list; the remark is passed along as it is and may be null.
        if (combineModel != null && combineModel.getPromiseRemarkModel() != null
                && combineModel.getPromiseRemarkModel().getPromises() != null) {
            rv_promise.setVisibility(View.VISIBLE);
            rv_promise.addView(new PromiseView(this, combineModel.getPromiseRemarkModel().getPromises(),
                    combineModel.getPromiseRemarkModel().getRemark()).getView());
        } else {
            rv_promise.setVisibility(View.GONE);
        }
    }

    /**
     * Type 27 (a refund was handled or replied to) reloads the detail.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Every type other than 27 is ignored.
        switch (eventBusMessage.getType()) {
            case 27:
                loadData();
                break;
        }
    }

    @OnClick(R.id.bt_refuse)
    void disagree_cash_back(View v) {
        // Drops repeated taps on the same button, so only one dialog opens.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        new DisagreeCashBackDialog(this, R.style.dialog_advertice, new ButtonListener2() {
            @Override
            public void onClick(int cmdId, String message) {
                // Only cmdId 0 sends the refusal, together with the text the dialog returns; any
                // other id just lets the dialog close.
                if (cmdId == 0) {
                    // Action 2 here and action 1 in agree_cash_back are the two outcomes sent for
                    // the same refund id.
                    badOrderInfoPresenter.refund_dispose(2, refund, message);
                }
            }
        }).show();
    }

    @OnClick(R.id.bt_accept)
    void agree_cash_back(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        new AgreeCashBackDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int cmdId, int code) {
                if (cmdId == 0) {
                    // Accepting sends no message, unlike the refusal path.
                    badOrderInfoPresenter.refund_dispose(1, refund, null);
                }
            }
        }, refundModel).show();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
