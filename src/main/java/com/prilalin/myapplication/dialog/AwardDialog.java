/*
 * Shows a centered popup that summarizes award entries. The constructor stores the entry list, a
 * trade value and an activity id. onCreate then inflates award_dialog, binds the views, sizes the
 * window and fills the layout once through refresh. With two or more entries, refresh maps each
 * entry's event code onto one of four rows (rv_1 to rv_4) and shows dividers between visible rows;
 * otherwise it shows only the summary row rv_5 for the first entry. Two clickable areas open other
 * screens with activityId, and the close icon dismisses the dialog.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.AwardAcceptModel;
import com.prilalin.myapplication.moudle.mine.AniversityRuleActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;

import java.util.ArrayList;
import java.util.List;

public class AwardDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_select1)
    ImageView iv_select1;
    @BindView(R.id.iv_select2)
    ImageView iv_select2;
    @BindView(R.id.iv_select3)
    ImageView iv_select3;
    @BindView(R.id.iv_select4)
    ImageView iv_select4;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_key_1)
    TextView tv_key_1;
    @BindView(R.id.tv_key_2)
    TextView tv_key_2;
    @BindView(R.id.tv_key_3)
    TextView tv_key_3;
    @BindView(R.id.tv_key_4)
    TextView tv_key_4;
    @BindView(R.id.tv_value_1)
    TextView tv_value_1;
    @BindView(R.id.tv_value_2)
    TextView tv_value_2;
    @BindView(R.id.tv_value_3)
    TextView tv_value_3;
    @BindView(R.id.tv_value_4)
    TextView tv_value_4;
    @BindView(R.id.tv_money_1)
    TextView tv_money_1;
    @BindView(R.id.tv_money_2)
    TextView tv_money_2;
    @BindView(R.id.tv_money_3)
    TextView tv_money_3;
    @BindView(R.id.tv_money_4)
    TextView tv_money_4;
    @BindView(R.id.tv_unit_1)
    TextView tv_unit_1;
    @BindView(R.id.tv_unit_2)
    TextView tv_unit_2;
    @BindView(R.id.tv_unit_3)
    TextView tv_unit_3;
    @BindView(R.id.tv_unit_4)
    TextView tv_unit_4;
    @BindView(R.id.lay_award)
    LinearLayout lay_award;
    @BindView(R.id.lay_rule)
    LinearLayout lay_rule;

    @BindView(R.id.rv_1)
    RelativeLayout rv_1;
    @BindView(R.id.rv_2)
    RelativeLayout rv_2;
    @BindView(R.id.rv_3)
    RelativeLayout rv_3;
    @BindView(R.id.rv_4)
    RelativeLayout rv_4;
    @BindView(R.id.rv_5)
    RelativeLayout rv_5;

    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.line_3)
    View line_3;

    @BindView(R.id.tv_money_5)
    TextView tv_money_5;
    @BindView(R.id.tv_remark_5)
    TextView tv_remark_5;

    /**
     * Set by initWindow; no other method in the class reads it.
     */
    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * The constructor replaces this with the caller's list reference. refresh reads the list only
     * once, in onCreate, so later changes to the list are not shown.
     */
    private List<AwardAcceptModel> list = new ArrayList<>();
    /**
     * Selects the award text layout: 2 puts the award text alone in the unit view, while any other
     * value puts it in the money view with 元 in the unit view.
     */
    int trade = 1;
    int activityId = -1;

    /**
     * Only stores its arguments; no views exist yet, so all view work waits for onCreate.
     */
    public AwardDialog(BaseActivity baseActivity, int themeResId, List<AwardAcceptModel> list, int trade, int activityId) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.list = list;
        this.trade = trade;
        this.activityId = activityId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the fields up in the
        // inflated layout. bind must come before refresh, which writes to those fields.
        setContentView(R.layout.award_dialog);
        ButterKnife.bind(this);

        initWindow();
        refresh();
    }

    /**
     * Makes the dialog window wrap its content and sit centered, lets a touch outside the window
     * cancel it, and applies the advertise_anim window animation style.
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * A list of two or more entries takes the multi-row branch; anything smaller takes the
     * single-summary branch. That branch reads the first element, so the list must hold at least
     * one entry.
     */
    private void refresh() {
        if (list.size() > 1) {//多条任务

            boolean hasQuote = false;//报价
            boolean hasAppoint = false;//约见
            boolean hasSign = false;//签到
            boolean hasApply = false;//提交申请单
            // All four event rows and the summary row start hidden. A row becomes visible only
            // when an entry with its event code is found, so entries with other codes are skipped
            // and leave nothing shown.
            rv_1.setVisibility(View.GONE);
            rv_2.setVisibility(View.GONE);
            rv_3.setVisibility(View.GONE);
            rv_4.setVisibility(View.GONE);
            rv_5.setVisibility(View.GONE);
            // Entries are handled in list order; if two share an event code, the later one
            // overwrites the same row's views.
            for (int i = 0; i < list.size(); i++) {
                AwardAcceptModel node = list.get(i);
                int event = node.getEvent();
                String remark = node.getRemark();
                if (event == 10) {
                    hasQuote = true;
                    rv_1.setVisibility(View.VISIBLE);
                    // State 2 shows the _get icon, the check mark and the award in #5FC484. Any
                    // other state shows the _without icon, hides the check mark while keeping its
                    // space (INVISIBLE), hides the money view and greys the award text with
                    // #D8D8D8.
                    if (node.getState() == 2) {
                        iv_1.setImageResource(R.drawable.award_quote_get);
                        iv_select1.setVisibility(View.VISIBLE);
                        // With trade 2 the award text goes into the unit view alone. Otherwise the
                        // money view shows it and the unit view shows 元, so award text 50 reads as
                        // 50 followed by 元.
                        if (trade == 2) {
                            tv_money_1.setVisibility(View.GONE);
                            tv_unit_1.setText("" + node.getAwardText());
                        } else {
                            tv_money_1.setVisibility(View.VISIBLE);
                            tv_money_1.setText("" + node.getAwardText());
                            tv_unit_1.setText("元");
                        }
                        tv_unit_1.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        iv_1.setImageResource(R.drawable.award_quote_without);
                        iv_select1.setVisibility(View.INVISIBLE);
                        tv_money_1.setVisibility(View.GONE);
                        tv_unit_1.setText("" + node.getAwardText());
                        tv_unit_1.setTextColor(Color.parseColor("#D8D8D8"));
                    }
                    // Concatenating with "" turns a null remark into the text "null"; the value
                    // column is always cleared.
                    tv_key_1.setText("" + remark);
                    tv_value_1.setText("");
                } else if (event == 20) {
                    hasAppoint = true;
                    rv_2.setVisibility(View.VISIBLE);
                    if (node.getState() == 2) {
                        iv_2.setImageResource(R.drawable.award_appoint_get);
                        iv_select2.setVisibility(View.VISIBLE);
                        if (trade == 2) {
                            tv_money_2.setVisibility(View.GONE);
                            tv_unit_2.setText("" + node.getAwardText());
                        } else {
                            tv_money_2.setVisibility(View.VISIBLE);
                            tv_money_2.setText("" + node.getAwardText());
                            tv_unit_2.setText("元");
                        }
                        tv_unit_2.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        iv_2.setImageResource(R.drawable.award_appoint_without);
                        iv_select2.setVisibility(View.INVISIBLE);
                        tv_money_2.setVisibility(View.GONE);
                        tv_unit_2.setText("" + node.getAwardText());
                        tv_unit_2.setTextColor(Color.parseColor("#D8D8D8"));
                    }
                    tv_key_2.setText("" + remark);
                    tv_value_2.setText("");
                } else if (event == 30) {
                    hasSign = true;
                    rv_3.setVisibility(View.VISIBLE);
                    if (node.getState() == 2) {
                        iv_3.setImageResource(R.drawable.award_sign_get);
                        iv_select3.setVisibility(View.VISIBLE);
                        if (trade == 2) {
                            tv_money_3.setVisibility(View.GONE);
                            tv_unit_3.setText("" + node.getAwardText());
                        } else {
                            tv_money_3.setVisibility(View.VISIBLE);
                            tv_money_3.setText("" + node.getAwardText());
                            tv_unit_3.setText("元");
                        }
                        tv_unit_3.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        iv_3.setImageResource(R.drawable.award_sign_without);
                        iv_select3.setVisibility(View.INVISIBLE);
                        tv_money_3.setVisibility(View.GONE);
                        tv_unit_3.setText("" + node.getAwardText());
                        tv_unit_3.setTextColor(Color.parseColor("#D8D8D8"));
                    }
                    tv_key_3.setText("" + remark);
                    tv_value_3.setText("");
                } else if (event == 40) {
                    hasApply = true;
                    rv_4.setVisibility(View.VISIBLE);
                    if (node.getState() == 2) {
                        iv_4.setImageResource(R.drawable.award_apply_get);
                        iv_select4.setVisibility(View.VISIBLE);
                        if (trade == 2) {
                            tv_money_4.setVisibility(View.GONE);
                            tv_unit_4.setText("" + node.getAwardText());
                        } else {
                            tv_money_4.setVisibility(View.VISIBLE);
                            tv_money_4.setText("" + node.getAwardText());
                            tv_unit_4.setText("元");
                        }
                        tv_unit_4.setTextColor(Color.parseColor("#5FC484"));
                    } else {
                        iv_4.setImageResource(R.drawable.award_apply_without);
                        iv_select4.setVisibility(View.INVISIBLE);
                        tv_money_4.setVisibility(View.GONE);
                        tv_unit_4.setText("" + node.getAwardText());
                        tv_unit_4.setTextColor(Color.parseColor("#D8D8D8"));
                    }
                    tv_key_4.setText("" + remark);
                    tv_value_4.setText("");
                }
            }

            //两个框相邻
            line_1.setVisibility(View.GONE);
            // Each divider sits after its row and shows only when that row and some later row are
            // both visible: line_1 after rv_1, line_2 after rv_2, line_3 after rv_3. With only
            // quote and apply entries, line_1 shows while line_2 and line_3 stay hidden, leaving
            // one divider between the two visible rows.
            if (hasQuote) {
                if (hasAppoint || hasSign || hasApply) {
                    line_1.setVisibility(View.VISIBLE);
                } else {
                    line_1.setVisibility(View.GONE);
                }
            }
            line_2.setVisibility(View.GONE);
            if (hasAppoint) {
                if (hasSign || hasApply) {
                    line_2.setVisibility(View.VISIBLE);
                } else {
                    line_2.setVisibility(View.GONE);
                }
            }
            line_3.setVisibility(View.GONE);
            if (hasSign) {
                if (hasApply) {
                    line_3.setVisibility(View.VISIBLE);
                } else {
                    line_3.setVisibility(View.GONE);
                }
            }

        } else {//单任务
            // The single-entry layout hides the four event rows and shows only rv_5, whatever the
            // entry's event code or state.
            rv_1.setVisibility(View.GONE);
            rv_2.setVisibility(View.GONE);
            rv_3.setVisibility(View.GONE);
            rv_4.setVisibility(View.GONE);
            rv_5.setVisibility(View.VISIBLE);
            AwardAcceptModel node = list.get(0);
            // With trade 2 the award text is shown alone; otherwise a space and 元 are appended, so
            // 50 becomes "50 元".
            if (trade == 2) {
                tv_money_5.setText("" + node.getAwardText());
            } else {
                tv_money_5.setText(node.getAwardText() + " 元");
            }
            tv_remark_5.setText("" + node.getRemark());
        }
    }

    /**
     * Opens AwardAniversityActivity from the host activity, passing the activity id and a source
     * value of 4; the dialog itself stays open.
     */
    @OnClick(R.id.lay_award)
    void to_award() {
        Intent intent = new Intent(baseActivity, AwardAniversityActivity.class);
        intent.putExtra("aniversityId", activityId);
        intent.putExtra("source", 4);
        baseActivity.startActivity(intent);
    }

    /**
     * Uses the same extras as to_award but opens AniversityRuleActivity; the dialog stays open
     * here too.
     */
    @OnClick(R.id.lay_rule)
    void to_rule() {
        Intent intent = new Intent(baseActivity, AniversityRuleActivity.class);
        intent.putExtra("aniversityId", activityId);
        intent.putExtra("source", 4);
        baseActivity.startActivity(intent);
    }

    /**
     * The close icon dismisses directly; a touch outside the window also cancels, as set in
     * initWindow.
     */
    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }
}
