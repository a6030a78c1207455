/*
 * Shows the progress and details of one refund request and lets the user accept or refuse it.
 * onCreateTwo reads the refund id and amounts from the intent, registers with EventBus, sets up
 * the picture grid and, for a valid id, asks the presenter to load the progress info. refreshView
 * renders a RefundModel into label and value lines, a picture grid and an accept/refuse bar that
 * is visible only for refund status 1. An EventBus message of type 27 reloads the same refund.
 * Confirming either dialog calls the presenter's refund_dispose, with 1 to accept and 2 to refuse.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AgreeCashBackDialog;
import com.prilalin.myapplication.dialog.DisagreeCashBackDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.present.CashBackOrderProgressPresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashBackOrderProgressActivity extends BaseActivity {
    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.rv_button)
    RelativeLayout rv_button;
    CashBackOrderProgressPresenter cashBackOrderProgressPresenter;
    /**
     * Refund id from the "refund" extra; -1 means the extra was missing, and then no progress info
     * is requested.
     */
    int refundId;
    String orderAmount;
    String refundAmount;
    @BindView(R.id.bt_refuse)
    Button bt_refuse;
    @BindView(R.id.bt_accept)
    Button bt_accept;
    /**
     * Last model passed to refreshView; it stays null until that first call and is handed to
     * AgreeCashBackDialog.
     */
    RefundModel refundModel;
    /**
     * Picture URLs handed to the image viewer; refreshView replaces this list, and the replacement
     * may be null.
     */
    List<String> images = new ArrayList<>();
    private PicAdapter picAdapter;
    /**
     * Dark text colour applied to the value part of each label line in refreshView.
     */
    ForegroundColorSpan foregroundColorSpan1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.cash_back_order_progress_activity);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so onEvent is delivered only
        // while the activity lives.
        EventBus.getDefault().register(this);
        refundId = getIntent().getIntExtra("refund", -1);
        refundAmount = getIntent().getStringExtra("refundAmount");
        orderAmount = getIntent().getStringExtra("orderAmount");
        // initView runs first so that picAdapter exists before any later refreshView uses it.
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.deal_progress));
        picAdapter = new PicAdapter(this);
        gv_pic.setAdapter(picAdapter);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(CashBackOrderProgressActivity.this, ImagePagerActivity.class);
                // Passes the current URL list and the tapped position, so the viewer opens at the
                // picture that was tapped.
                intent.putExtra("image_urls", (ArrayList<String>) images);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", "0");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
        cashBackOrderProgressPresenter = new CashBackOrderProgressPresenter(this);
        rcv_progress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_progress.setAdapter(cashBackOrderProgressPresenter.getCashBackOrderProgressAdapter());
        // The adapter is given the same refund id that is used for the load request.
        cashBackOrderProgressPresenter.getCashBackOrderProgressAdapter().setRefundId(refundId);
        rcv_progress.setNestedScrollingEnabled(false);
        // The load is skipped for the -1 sentinel; the page then keeps its empty layout.
        if (refundId != -1) {
            cashBackOrderProgressPresenter.get_cashback_progress_info(refundId);
        }
    }

    public void refreshView(RefundModel refundModel) {
        this.refundModel = refundModel;
        // Only refund status 1 shows the accept/refuse bar; any other status hides it.
        if (refundModel.getRefundStatus() != 1) {
            rv_button.setVisibility(View.GONE);
        } else {
            rv_button.setVisibility(View.VISIBLE);
        }

        // the colour span starts after the five-character label
        if (refundModel.getOrderAmount() == null || "null".equals("" + refundModel.getOrderAmount() + "")) {
            tv1.setText("订单金额：");
        } else {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("订单金额：" + refundModel.getOrderAmount() + "元");
            // The label "订单金额：" is five characters long, so index 5 is where the value starts. For
            // an amount of 100 the text is "订单金额：100元" and the span covers "100元".
            // SPAN_EXCLUSIVE_INCLUSIVE also colours text that is later appended at the end.
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(spannableStringBuilder1);
        }

        // Concatenating with "" turns a null-like value into the text "null", so both the real
        // null and the string "null" count as missing.
        if (refundModel.getPaidAmount() == null || "null".equals(refundModel.getPaidAmount() + "")) {
            tv12.setText("实付金额：");
        } else {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("实付金额：" + StringUtil.stringToMoney(refundModel.getPaidAmount() + "") + "元");
            // The supplement note is added only when the add-on amount is present and not "0". It
            // is appended before setSpan, so it gets the value colour too.
            if (refundModel.getAddonAmount() != null && !"null".equals(refundModel.getAddonAmount()) && !"0".equals(refundModel.getAddonAmount())) {
                spannableStringBuilder1.append("（含补交金额" + StringUtil.stringToMoney(refundModel.getAddonAmount()) + "元）");
            }
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv12.setText(spannableStringBuilder1);
        }

        if (refundModel.getRefundAmount() == null || "null".equals(refundModel.getRefundAmount() + "")) {
            tv2.setText("申退金额：");
        } else {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("申退金额：" + refundModel.getRefundAmount() + "元");
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv2.setText(spannableStringBuilder1);
        }
        // Unlike the amount lines, an empty reason also counts as missing.
        if (refundModel.getRefundReason() == null || "null".equals(refundModel.getRefundReason()) || "".equals(refundModel.getRefundReason())) {
            tv3.setText("退款原因：");
        } else {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("退款原因：" + refundModel.getRefundReason());
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(spannableStringBuilder1);
        }

        // A refund type of 1 takes precedence over the close flag. Otherwise close 1 means a
        // partial refund that also ends the service, and any other value means a plain partial
        // refund.
        if (refundModel.getRefundType() == 1) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("退款类型：全部退款");
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv6.setText(spannableStringBuilder1);
        } else if (refundModel.getClose() == 1) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("退款类型：部分退款且终止服务");
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv6.setText(spannableStringBuilder1);
        } else {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("退款类型：部分退款");
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv6.setText(spannableStringBuilder1);
        }

        // The remark is shown raw without a label; a missing remark shows "未填写".
        if (refundModel.getRefundRemark() == null || "null".equals(refundModel.getRefundRemark() + "")) {
            tv5.setText("未填写");
        } else {
            tv5.setText(refundModel.getRefundRemark() + "");
        }

        // The images field is replaced even with null. The adapter keeps its previous items when
        // the new list is null or empty, so the grid is shown only when this list has items too.
        images = refundModel.getRefundImages();
        if (images != null && images.size() > 0) {
            picAdapter.setImageItem(images);
        }
        if (images != null && images.size() > 0 && picAdapter.getCount() > 0) {
            gv_pic.setVisibility(View.VISIBLE);
        } else {
            gv_pic.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 27 is handled; it reloads the same refund when the id is valid, and every
        // other type is ignored.
        switch (eventBusMessage.getType()) {
            case 27:
                if (refundId != -1) {
                    cashBackOrderProgressPresenter.get_cashback_progress_info(refundId);
                }
                break;
        }
    }

    @OnClick(R.id.bt_refuse)
    void disagree_cash_back(View v) {
        // The dialog opens only when AntiShakeUtils.isInvalidClick returns false for this button.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            DisagreeCashBackDialog disagreeCashBackDialog = new DisagreeCashBackDialog(this, R.style.dialog_advertice, new ButtonListener2() {
                @Override
                public void onClick(int cmdId, String message) {
                    // Only cmdId 0 sends the refusal, with action 2 and the text entered in the
                    // dialog; any other cmdId does nothing.
                    if (cmdId == 0) {
                        cashBackOrderProgressPresenter.refund_dispose(2, refundId, message);
                    }

                }

            });

            disagreeCashBackDialog.show();
        }

    }

    @OnClick(R.id.bt_accept)
    void agree_cash_back(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // The dialog receives the last rendered refundModel, which is still null if no data
            // has loaded yet.
            AgreeCashBackDialog agreeCashBackDialog = new AgreeCashBackDialog(this, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int cmdId, int code) {
                    if (cmdId == 0) {
                        // Action 1 is acceptance and needs no message.
                        cashBackOrderProgressPresenter.refund_dispose(1, refundId, null);
                    }
                }
            }, refundModel);

            agreeCashBackDialog.show();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        // Closes the screen. The EventBus registration is released in onDestroy.
        finish();
    }
}
