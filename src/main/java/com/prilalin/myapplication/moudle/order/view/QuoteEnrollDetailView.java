/*
 * Builds and fills a history panel for one quote record inside QuoteDetailActivity. The
 * constructor inflates the layout and binds its views. refreshView then sets the header, the
 * status line and the amount from a QuoteRecordModel, copies the record's demand fields into a
 * fresh DemandModel for a nested DemandEnrollDetailView, and adds one collapsible cell per process
 * step through makeCell and makeImgCell. When the record carries help data it also adds a
 * MoreQuestionView. The record is kept in a field so the click handlers can open the order or the
 * help category later; until refreshView runs, the order link does nothing.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.model.QuoteRecordModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.QuoteDetailActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

public class QuoteEnrollDetailView {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;
    @BindView(R.id.rv_more_question_container)
    RelativeLayout rv_more_question_container;
    @BindView(R.id.rv_progress)
    LinearLayout rv_progress;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.rv_progress_container)
    LinearLayout rv_progress_container;
    /**
     * Passed on to each DemandEnrollDetailView built in refreshView; this class neither creates
     * nor releases it.
     */
    MediaPlayer mp;

    /**
     * Returns the inflated root; callers add it to their own container.
     */
    public View getView() {
        return view;
    }

    private View view;

    public QuoteEnrollDetailView(BaseActivity baseActivity, MediaPlayer mp) {
        this.mp=mp;
        // Inflating with a null parent drops the root's layout params, so the next line sets full
        // width and content height explicitly.
        view = baseActivity.getLayoutInflater().inflate(R.layout.quote_enroll_detail_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow inflation because it looks each field up inside view.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the activity is any other BaseActivity.
        quoteDetailActivity = (QuoteDetailActivity) baseActivity;
    }

    QuoteDetailActivity quoteDetailActivity;
    /**
     * Null until refreshView runs; to_see_order checks for that.
     */
    QuoteRecordModel quoteRecordModel;

    /**
     * Safe to call more than once; the demand, progress and help sections are emptied before
     * refilling.
     */
    public void refreshView(QuoteRecordModel quoteRecordModel) {
        this.quoteRecordModel = quoteRecordModel;

        save_que.setVisibility(View.GONE);
        title.setText("历史记录");

        // Status 2 shows the accepted state, with the accept time in tv2 and the order link shown;
        // status 8 shows the timeout state; any other value is treated as a refusal.
        if (quoteRecordModel.getStatus() == 2) {//已接单
            tv_status.setText("我已接单");
            tv_status.setTextColor(Color.parseColor("#00C87C"));
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("接单时间：" + quoteRecordModel.getTenderTime());
            // Only this branch blanks tv_time; the other branches leave whatever text it already
            // held.
            tv_time.setText("");
            tv_see.setVisibility(View.VISIBLE);
        } else if (quoteRecordModel.getStatus() == 8) {//超时未接单
            tv2.setVisibility(View.GONE);
            tv_status.setText("超时未接单");
            tv_status.setTextColor(Color.parseColor("#969696"));
            tv_see.setVisibility(View.GONE);
        } else {//我无法服务
            tv2.setVisibility(View.GONE);
            tv_status.setText("我无法服务");
            tv_status.setTextColor(Color.parseColor("#969696"));
            // The literal "null" is treated as missing, like null and empty; then tv2 stays hidden
            // holding only its label, otherwise it shows the label followed by the time.
            String rejectTime = quoteRecordModel.getRejectTime();
            if (rejectTime == null || "null".equals(rejectTime) || "".equals(rejectTime)) {
                tv2.setText("拒单时间：");
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("拒单时间：" + rejectTime);
            }
            tv_see.setVisibility(View.GONE);
        }

        // The amount is joined as-is with the suffix and gets no money formatting here.
        tv_money.setText(quoteRecordModel.getAmount() + "元");


        // Only the listed fields are copied, so the nested view sees no status or times from the
        // record.
        DemandModel demandModel = new DemandModel();
        demandModel.setDno(quoteRecordModel.getDno());
        demandModel.setSubject(quoteRecordModel.getSubject());
        demandModel.setAmount(quoteRecordModel.getAmount());
        demandModel.setProfile(quoteRecordModel.getProfile());
        demandModel.setRiskSignModel(quoteRecordModel.getRiskSignModel());
        demandModel.setDemandQuestionModelList(quoteRecordModel.getDemandQuestionModelList());
        // A new nested view is built on every refresh; clearing the container first makes repeated
        // calls replace the old one instead of stacking.
        DemandEnrollDetailView demandEnrollDetailView = new DemandEnrollDetailView(quoteDetailActivity,demandModel,mp);
        rv_demand_detail_container.removeAllViews();
        rv_demand_detail_container.addView(demandEnrollDetailView.getView());

        rv_progress_container.removeAllViews();
        if (demandModel != null) {
            List<ProcessModel> processModelList = quoteRecordModel.getProcessModelList();
            // A null or empty step list hides the whole progress section.
            if (processModelList == null || processModelList.size() <= 0) {
                rv_progress.setVisibility(View.GONE);
            } else {
                rv_progress.setVisibility(View.VISIBLE);
                // Steps start collapsed unless there is exactly one; for example, 3 steps give 3
                // collapsed cells and 1 step gives 1 expanded cell.
                boolean hide = true;
                if (processModelList.size() == 1) hide = false;
                for (int i = 0; i < processModelList.size(); i++) {
                    ProcessModel processModel = processModelList.get(i);
                    rv_progress_container.addView((makeCell(quoteDetailActivity, processModel, hide)));
                }
            }
        } else {
            rv_progress.setVisibility(View.GONE);
        }
        // The container is cleared before the null check, so refreshing with a record that has no
        // help data also removes help left from an earlier record.
        rv_more_question_container.removeAllViews();
        // A record without a help model leaves the help section empty.
        if (quoteRecordModel.getHelpModel() != null) {
            rv_more_question_container.addView(new MoreQuestionView(quoteDetailActivity,
                    quoteRecordModel.getHelpModel().getArticleModelList())
                    .getView());
        }
    }

    /**
     * Builds one step row: an icon, a name, an image strip with one child per URL, and a header
     * that toggles the strip; hide sets the starting state.
     */
    private View makeCell(BaseActivity baseActivity, ProcessModel processModel, boolean hide) {
        View cellVeiw = LayoutInflater.from(baseActivity)
                .inflate(R.layout.enroll_process_view, rv_progress_container, false);
        GlideImageView glideImage = (GlideImageView) cellVeiw.findViewById(R.id.glideImage);
        TextView tv_title = (TextView) cellVeiw.findViewById(R.id.tv_title);
        final ImageView iv_arrow = (ImageView) cellVeiw.findViewById(R.id.iv_arrow);
        RelativeLayout rv_show = (RelativeLayout) cellVeiw.findViewById(R.id.rv_show);

        glideImage.setBackGround3(processModel.getIcon());
        tv_title.setText(processModel.getName());
        List<String> imgs = processModel.getImgs();

        final LinearLayout lay_progress_container = (LinearLayout) cellVeiw.findViewById(R.id.lay_progress_container);
        lay_progress_container.removeAllViews();
        // Images are added in list order; an empty list leaves the strip empty, but the row can
        // still be toggled.
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                lay_progress_container.addView(makeImgCell(quoteDetailActivity, imgs.get(i), lay_progress_container));
            }
        }
        // Collapsed rows show arrow_zk_lc and expanded rows show arrow_sq_lc; the click handler
        // below keeps the same pairing.
        if (hide) {
            lay_progress_container.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
        } else {
            lay_progress_container.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
        }

        rv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the strip's current visibility rather than hide, so each tap
                // flips the state whichever way the row started.
                if (lay_progress_container.getVisibility() == View.VISIBLE) {
                    lay_progress_container.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.arrow_zk_lc);
                } else {
                    lay_progress_container.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.arrow_sq_lc);
                }
            }
        });

        return cellVeiw;
    }

    /**
     * Inflated against the strip so the child gets LinearLayout params; makeCell adds it to the
     * strip.
     */
    private View makeImgCell(BaseActivity baseActivity, String url, LinearLayout parent) {
        View cellVeiw = LayoutInflater.from(baseActivity)
                .inflate(R.layout.enroll_process_img_view, parent, false);
        GlideImageView glideImage_process_child = (GlideImageView) cellVeiw.findViewById(R.id.glideImage_process_child);
        glideImage_process_child.setBackGround3(url);
        return cellVeiw;
    }

    @OnClick(R.id.tv_see)
    void to_see_order(View view) {
        // The tap is ignored when AntiShakeUtils.isInvalidClick returns true for this view.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // tv_see can be tapped before refreshView has set a record; this guard turns that tap into
        // a no-op.
        if (quoteRecordModel == null) return;
        Intent intent = new Intent(quoteDetailActivity, OrderInfoActivity.class);
        // The record's order object is passed to OrderInfoActivity under the key "order".
        intent.putExtra("order", quoteRecordModel.getOrder());
        quoteDetailActivity.startActivity(intent);
    }

    @OnClick(R.id.rv_more_question_container)
    void to_more_question(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Nothing opens without help data; otherwise the help category is sent as a Long under the
        // key "id".
        if (quoteRecordModel.getHelpModel() == null) return;
        Intent intent = new Intent(quoteDetailActivity, QuestionCateloryActivity.class);
        intent.putExtra("id", Long.valueOf(quoteRecordModel.getHelpModel().getCategory()));
        quoteDetailActivity.startActivity(intent);
    }

    @OnClick(R.id.lay_back)
    void back() {
        // The back action only closes the host activity and saves no state.
        quoteDetailActivity.finish();
    }
}
