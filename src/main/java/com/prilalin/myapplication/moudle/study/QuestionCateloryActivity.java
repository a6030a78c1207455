/*
 * Shows the list of questions for a category whose id arrives as the "id" Intent extra, with a
 * header for notice text, a footer with phone and advice actions, and an empty-state layout. Setup
 * runs in onCreateTwo rather than onCreate. It sets the layout and binds views, then initView
 * adjusts the title bar. initData then builds the presenter, gives its adapter to the RecyclerView
 * and requests page 1. The public methods refreshTop, showEmpty and showOrders update the header
 * or switch between the list and the empty view after data arrives.
 */
package com.prilalin.myapplication.moudle.study;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.study.View.QuestionFooter;
import com.prilalin.myapplication.moudle.study.View.QuestionHeader;
import com.prilalin.myapplication.moudle.study.present.QuestionCateloryPresent;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class QuestionCateloryActivity extends BaseActivity {


    QuestionCateloryPresent questionCateloryPresent;


    public final static int REQUEST_CODE_ASK_CALL_PHONE = 123;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    private int page = 1;

    QuestionHeader questionHeader;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    @BindView(R.id.rcv_question)
    RecyclerView rcv_question;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * -1 marks "no category given"; initData replaces it with the Intent extra and keeps -1 as the
     * fallback.
     */
    long id = -1;


    /**
     * Only calls super; layout inflation and view binding wait until onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.question_catelory_activity);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("问题目录");
        tv_empty.setText("暂无问题~");
    }


    private void initData() {
        id = getIntent().getLongExtra("id", -1);
        questionCateloryPresent = new QuestionCateloryPresent(this);
        rcv_question.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_question.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(4)));
        rcv_question.setAdapter(questionCateloryPresent.getQuestionAdapter());
        questionHeader = new QuestionHeader(this);
        // The header is attached only after the adapter is set on rcv_question, and setHeaderView
        // is given the RecyclerView as well.
        questionCateloryPresent.getQuestionAdapter().setHeaderView(questionHeader, rcv_question);



        // popId 0 starts the phone action and popId 1 starts the advice action; any other popId
        // does nothing, and cmdId is not read.
        questionCateloryPresent.getQuestionAdapter().setCustomLoadMoreView(new QuestionFooter(this, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    questionCateloryPresent.to_phone();
                }
                if (popId == 1) {
                    questionCateloryPresent.to_advice();
                }

            }
        }));


        // Loads page 1 for the category; when no "id" extra was passed, this request carries -1.
        questionCateloryPresent.get_questions(1, id);


    }


    /**
     * questionHeader exists only after initData has run, so a call made before onCreateTwo would
     * throw a NullPointerException.
     */
    public void refreshTop(String notice, String desc) {
        questionHeader.setData(notice, desc);

    }


    /**
     * showEmpty and showOrders are exact opposites, so exactly one of the empty layout and the
     * list is visible after either call.
     */
    public void showEmpty() {

        lay_empty.setVisibility(View.VISIBLE);
        rcv_question.setVisibility(View.GONE);

    }

    public void showOrders() {

        lay_empty.setVisibility(View.GONE);
        rcv_question.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();

    }
}
