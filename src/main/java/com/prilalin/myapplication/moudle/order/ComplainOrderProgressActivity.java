/*
 * Shows the progress of one complaint, whose id comes from the "complain" extra, using
 * ComplainOrderProgressPresenter for the progress list and for loading. refreshView fills three
 * labelled lines and the picture grid from a ComplainModel, and tapping a picture opens
 * ImagePagerActivity at that index with the current image list. showNotice toggles a hint that
 * opens PenaltyActivity, and a type 29 EventBus message reloads the complaint. The EventBus
 * registration in onCreateTwo is paired with unregistering in onDestroy.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicSmallAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.order.present.ComplainOrderProgressPresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 投诉处理详情
 */

public class ComplainOrderProgressActivity extends BaseActivity {

    @BindView(R.id.rcv_progress)
    RecyclerView rcv_progress;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.gv_pic)//问题图片
    MyGridView gv_pic;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_notice)//点击前往核对违约提示
    TextView tv_notice;
    ComplainOrderProgressPresenter complainOrderProgressPresenter;
    /**
     * Dark text colour shared by every label value in refreshView.
     */
    ForegroundColorSpan foregroundColorSpan1;
    int status = 1;
    private PicSmallAdapter picAdapter;
    /**
     * Complaint id from the intent; -1 means none was given, and then no request is made, either
     * in initData or on an event.
     */
    int complain = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.complain_order_progress_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read before initData, which needs it for the first request.
        complain = getIntent().getIntExtra("complain", -1);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 注销
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.deal_progress));

        // The grid adapter starts empty and gets images only through refreshView.
        picAdapter = new PicSmallAdapter(this);
        gv_pic.setAdapter(picAdapter);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(ComplainOrderProgressActivity.this, ImagePagerActivity.class);
                // Passes the list that is current at tap time, which refreshView replaces,
                // together with the tapped position.
                intent.putExtra("image_urls", (ArrayList<String>) images);
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", "0");
                startActivity(intent);
            }
        });

    }

    private void initData() {
        foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#101010"));
        complainOrderProgressPresenter = new ComplainOrderProgressPresenter(this);
        rcv_progress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_progress.setAdapter(complainOrderProgressPresenter.getComplainOrderProgressAdapter());
        // Turned off so the list does not run its own nested scrolling inside the page.
        rcv_progress.setNestedScrollingEnabled(false);
        // The presenter was just created, so only the id check can skip the first load.
        if (complain != -1 && complainOrderProgressPresenter != null) {
            complainOrderProgressPresenter.get_complain_progress(complain);
        }
    }

    /**
     * true shows the notice line and false hides it.
     */
    public void showNotice(boolean b) {
        if (b) {
            tv_notice.setVisibility(View.VISIBLE);
        } else {
            tv_notice.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_notice)
    void to_break_promise(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Opens PenaltyActivity without extras.
        Intent intent = new Intent(this, PenaltyActivity.class);
        startActivity(intent);
    }

    /**
     * Image URLs from the last refreshView, read by the grid's click listener.
     */
    List<String> images = new ArrayList<>();

    /**
     * A value counts as missing when it is null or the text "null". The span starts at index 5,
     * right after a five-character label such as "违规类型：", so only the value is coloured: for
     * problem type "A" the text has length 6 and the span covers [5, 6). A missing type or problem
     * shows the bare label, while a missing remark shows "未填写" in the value colour.
     */
    public void refreshView(ComplainModel complainModel) {
        if (complainModel.getProblemType() != null && !"null".equals(complainModel.getProblemType())) {
            SpannableStringBuilder styleMain = new SpannableStringBuilder("违规类型：" + complainModel.getProblemType());
            styleMain.setSpan(foregroundColorSpan1, 5, styleMain.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(styleMain);
        } else {
            tv1.setText("违规类型：");
        }
        if (complainModel.getProblem() != null && !"null".equals(complainModel.getProblem())) {
            SpannableStringBuilder styleMain = new SpannableStringBuilder("投诉问题：" + complainModel.getProblem());
            styleMain.setSpan(foregroundColorSpan1, 5, styleMain.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv2.setText(styleMain);
        } else {
            tv2.setText("投诉问题：");
        }

        if (complainModel.getComplainRemark() != null && !"null".equals(complainModel.getComplainRemark())) {
            SpannableStringBuilder styleMain = new SpannableStringBuilder("备注说明：" + complainModel.getComplainRemark());
            styleMain.setSpan(foregroundColorSpan1, 5, styleMain.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(styleMain);
        } else {
            SpannableStringBuilder styleMain = new SpannableStringBuilder("备注说明：未填写");
            styleMain.setSpan(foregroundColorSpan1, 5, styleMain.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv3.setText(styleMain);
        }

        // The adapter is updated only for a non-empty list. The grid's visibility then follows the
        // new list.
        images = complainModel.getComplainImages();
        if (images != null && images.size() > 0) {
            picAdapter.setImageItem(images);
        }
        if (images != null && images.size() > 0) {
            gv_pic.setVisibility(View.VISIBLE);
        } else {
            gv_pic.setVisibility(View.GONE);
        }
    }

    //所有的Event事件 统一的  处理
    @Subscribe  // 订阅事件
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 29:
                // Reloads only when an id was given, reusing the same id as initData.
                if (complain != -1) {
                    complainOrderProgressPresenter.get_complain_progress(complain);
                }
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
