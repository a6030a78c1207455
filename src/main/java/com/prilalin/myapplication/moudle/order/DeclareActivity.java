/*
 * Screen for typing an appeal reason. It binds a text box, a counter and a submit button, and
 * registers itself as the box's TextWatcher so that afterTextChanged updates the counter. The
 * submit and back clicks are routed through ButterKnife.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

/**
 * 申诉理由
 */

public class DeclareActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.et_reply)
    EditText et_reply;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.bt_commit_reply)
    Button bt_commit_reply;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.declare_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.i_want_say));
        // Registered after binding; only afterTextChanged does any work, and the other two
        // TextWatcher callbacks are empty.
        et_reply.addTextChangedListener(this);
    }

    @OnClick(R.id.bt_commit_reply)
    void commit_reply() {

    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Counts the trimmed text against 50, so "  ab " shows "2/50" and blank input shows "0/50".
     * The limit itself is not enforced here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (et_reply.getText().toString().trim().length() > 0) {
            tv_count.setText(et_reply.getText().toString().trim().length() + "/50");
        } else {
            tv_count.setText("0/50");
        }
    }
}
