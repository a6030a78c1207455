/*
 * Drives the on-site inspection enrollment screen from the "order", "award" and "demand" intent
 * extras. InspectDoorEnrollPresenter supplies the picture chooser, risk info, risk signature and
 * submission, and it receives this activity's results. The submit button is enabled only when at
 * least two pictures are chosen. When refreshView has reported a risk model, the presenter must
 * also hold a risk bitmap. refreshView, setImgs and checkButtonState are the callbacks that keep
 * this rule current.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.InspectPicNoticeDialog;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.moudle.order.present.InspectDoorEnrollPresenter;

import java.util.ArrayList;

public class InspectDoorEnrollActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_lay)
    RelativeLayout img_lay;
    @BindView(R.id.bt_function)
    Button bt_function;
    InspectDoorEnrollPresenter inspectDoorEnrollPresenter;
    @BindView(R.id.rv_risk)
    RelativeLayout rv_risk;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * -1 means no order id was passed; in that case no risk info is requested.
     */
    int order = -1;
    int demand;
    /**
     * Set only by refreshView. It decides whether the risk signature is required to enable submit.
     */
    boolean hasRisk = false;
    /**
     * Read from the "award" extra; when true, award info is fetched for demand at startup.
     */
    boolean award = false;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.iv_notice_2)
    ImageView iv_notice_2;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.inspect_door_enroll_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * initData runs before initView because initView adds the presenter's img_choose view.
     */
    private void initData() {
        order = getIntent().getIntExtra("order", -1);
        award = getIntent().getBooleanExtra("award", false);
        demand = getIntent().getIntExtra("demand", -1);

        inspectDoorEnrollPresenter = new InspectDoorEnrollPresenter(this, order);
        if (order != -1) {
            inspectDoorEnrollPresenter.get_risk_info();
        }
        if (award) {
            // demand is -1 when the intent has no "demand" extra.
            get_award_info(this, demand);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("上门检测");
        // The presenter owns the picture chooser; this only places its view in the layout.
        img_lay.addView(inspectDoorEnrollPresenter.img_choose.getView());
        // Submit starts disabled until a picture count meets the rule.
        unEnabelButtonState();
    }


    /**
     * A non-null model means a customer risk confirmation is required, so the risk row is shown
     * and signing becomes a condition for submit.
     */
    public void refreshView(RiskSignModel riskSignModel) {
        if (riskSignModel != null) {
            hasRisk = true;
            rv_risk.setVisibility(View.VISIBLE);
        } else {
            hasRisk = false;
            rv_risk.setVisibility(View.GONE);
        }
    }

    public boolean getHasRisk() {
        return hasRisk;
    }

    @OnClick(R.id.iv_notice)
    void to_notice() {
        InspectPicNoticeDialog inspectPicNoticeDialog = new InspectPicNoticeDialog(this, R.style.dialog_advertice);
        inspectPicNoticeDialog.show();

    }

    @OnClick(R.id.iv_notice_2)
    void to_notice_2() {
        // The first notice button shows the dialog's default text. This one overrides it after
        // show() with the wall-construction signing notice.
        InspectPicNoticeDialog inspectPicNoticeDialog = new InspectPicNoticeDialog(this, R.style.dialog_advertice);
        inspectPicNoticeDialog.show();
        inspectPicNoticeDialog.setValue("1、本服务包含墙体施工，请让客户仔细阅读施工风险确认书，并签字；", "2、未经客户签字便开始服务，服务中造成的后果由师傅本人承担。");

    }

    /**
     * Last picture count received through setImgs.
     */
    private int picCount;

    @OnClick(R.id.rv_risk)
    void to_risk() {
        inspectDoorEnrollPresenter.to_risk();
    }

    public void add_pic() {
        inspectDoorEnrollPresenter.add_pic();
    }

    @OnClick(R.id.bt_function)
    public void submit() {
        inspectDoorEnrollPresenter.submit();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    public void setSignState() {
        tv_state.setText("客户已签字");

    }

    /**
     * Enabling also sets the state text to the signed message, whether or not a risk signature was
     * required.
     */
    public void restoreButtonState() {
        bt_function.setEnabled(true);
        bt_function.setBackgroundResource(R.drawable.bt_use);
        tv_state.setText("客户已签字");

    }

    public void unEnabelButtonState() {
        bt_function.setEnabled(false);
        bt_function.setBackgroundResource(R.drawable.bt_unuse);
    }

    /**
     * With a risk, 3 pictures but no risk bitmap keeps submit disabled; once the bitmap exists, 3
     * pictures enable it. Without a risk, 1 picture disables it and 2 enable it.
     */
    public void setImgs(ArrayList<ImageItem> result) {
        picCount = result.size();
        if (hasRisk) {
            if (picCount >= 2 && inspectDoorEnrollPresenter.getRiskBitmap() != null) {
                restoreButtonState();
            } else {
                unEnabelButtonState();
            }
        } else {
            if (picCount >= 2) {
                restoreButtonState();
            } else {
                unEnabelButtonState();
            }
        }
    }

    /**
     * Applies the same rule as setImgs to a count passed in directly, without updating picCount.
     */
    public void checkButtonState(int count) {
        if (hasRisk) {
            if (count >= 2 && inspectDoorEnrollPresenter.getRiskBitmap() != null) {
                restoreButtonState();
            } else {
                unEnabelButtonState();
            }
        } else {
            if (count >= 2) {
                restoreButtonState();
            } else {
                unEnabelButtonState();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed unchanged to the presenter, which started the picture and
        // signature flows.
        inspectDoorEnrollPresenter.onActivityResult(requestCode, resultCode, data);


    }


}
