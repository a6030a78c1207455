/*
 * Collects feedback text and up to five pictures and hands them to AdviceDetailPresenter for
 * sending. The presenter is built in initData before initView runs, because initView adds the
 * presenter's picture widget into img_lay. The submit button stays disabled until the trimmed text
 * is non-empty. submit then needs at least 10 trimmed characters; it disables the button and calls
 * the presenter, which answers with showSuccess or restoreButtonState. After success the same
 * button reads "返回" and closes the screen.
 */
package com.prilalin.myapplication.moudle.advice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.advice.present.AdviceDetailPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;

/**
 * 系统反馈 意见提交
 */

public class AdviceDetailActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_pic_count)
    TextView tv_pic_count;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.lay_advice)
    LinearLayout lay_advice;
    @BindView(R.id.rv_success)
    RelativeLayout rv_success;
    @BindView(R.id.img_lay)
    RelativeLayout img_lay;
    AdviceDetailPresenter adviceDetailPresenter;

    /**
     * Number of chosen pictures; it is set only by setImgs and shown by refreshCount.
     */
    private int picCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateTwo() {
        setContentView(R.layout.advice_detail_activity);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {

        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.my_advise));
        et_question.addTextChangedListener(this);
        bt_submit.setEnabled(false);

        img_lay.addView(adviceDetailPresenter.img_choose.getView());

        et_question.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for Enter key events, marking them handled so Enter adds
                // nothing to the text; any other editor action is left to default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    private void initData() {
        adviceDetailPresenter = new AdviceDetailPresenter(this);
        // Feedback category from the launching intent; it defaults to 1 when the "catalog" extra
        // is absent.
        adviceDetailPresenter.setCatalog(getIntent().getIntExtra("catalog",1));
    }


    @OnClick(R.id.bt_submit)
    void submit(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // The button label doubles as its mode: once showSuccess sets it to "返回", a tap closes
            // the screen instead of submitting again.
            if ("返回".equals(bt_submit.getText().toString())) {
                finish();
            } else {
                // Example: "  abc  " trims to 3 characters, so only the toast appears and nothing
                // is sent.
                if (et_question.getText().toString().trim().length() < 10) {
                    Toast.makeText(this, "输入内容不能少于10个字", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling before the request blocks a second submit while one is running;
                    // the presenter re-enables the button through restoreButtonState on failure or
                    // showSuccess on success.
                    bt_submit.setEnabled(false);
                    bt_submit.setBackgroundResource(R.drawable.bt_unuse);
                    adviceDetailPresenter.submit_advices(et_question.getText().toString().trim());

                }


            }
        }
    }


    public void showSuccess() {
        // Swaps the form for the success panel and turns the submit button into an enabled back
        // button; the last background set, bt_pre, is the one shown.
        rv_success.setVisibility(View.VISIBLE);
        lay_advice.setVisibility(View.GONE);
        title.setText("反馈成功");
        bt_submit.setEnabled(true);
        bt_submit.setBackgroundResource(R.drawable.bt_use);
        bt_submit.setText("返回");
        bt_submit.setTextColor(Color.parseColor("#101010"));
        bt_submit.setBackgroundResource(R.drawable.bt_pre);

    }

    /**
     * Called by the presenter on every failed submit so the user can try again.
     */
    public void restoreButtonState() {
        bt_submit.setEnabled(true);
        bt_submit.setBackgroundResource(R.drawable.bt_use);
    }

    /**
     * Delegates to the presenter, which opens the picture menu only while fewer than five pictures
     * are chosen.
     */
    public void add_pic() {
        adviceDetailPresenter.add_pic();
    }


    @OnClick(R.id.lay_back)
    void back(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the trimmed length over 150, e.g. "12/150". The button is enabled for
        // any non-empty trimmed text, and submit then applies the stricter 10-character check.
        if (et_question.getText().toString().trim().length() > 0) {
            tv_count.setText(et_question.getText().toString().trim().length() + "/" + 150);
            bt_submit.setEnabled(true);
            bt_submit.setBackgroundResource(R.drawable.bt_use);
        } else {
            tv_count.setText(et_question.getText().toString().trim().length() + "/" + 150);
            bt_submit.setEnabled(false);
            bt_submit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    /**
     * Every result is passed on; the presenter forwards only request codes 3 and 4 to its picture
     * widget.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将界面回调到adviceDetailPresenter界面
        adviceDetailPresenter.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * type is 0 for a pick and 1 for a deletion, but only the list size is used here.
     */
    public void setImgs(ArrayList<ImageItem> result, int type) {
        picCount=result.size();

        refreshCount();
    }


    private void refreshCount() {
        // Example: with two pictures chosen, the label reads "截图或图片2/5（选填）".
        tv_pic_count.setText("截图或图片" + picCount + "/5（选填）");
    }

}
