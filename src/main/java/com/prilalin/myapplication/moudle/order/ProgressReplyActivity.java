/*
 * Form for sending a reply (type 1) or a statement (type 2) on an order progress entry, with
 * optional pictures. onCreateTwo reads the type and the progress model from the intent before
 * initData, because the presenter is built with the type and initView adds the presenter's image
 * chooser view. The activity is its own TextWatcher: it enables the submit button and updates the
 * character counter. Submitting checks a 5-character minimum and a valid entry id, then locks the
 * button and sends the text through the presenter. showSuccess turns the button into "返回", which
 * then closes the screen; restoreButton unlocks it again.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.order.present.ProgressReplyPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class ProgressReplyActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.tv_count)
    TextView tv_count;

    ProgressReplyPresenter progressReplyPresenter;
    @BindView(R.id.tv_pic_count)
    TextView tv_pic_count;
    @BindView(R.id.img_lay)
    RelativeLayout img_lay;
    GlideImageView currentView;
    /**
     * Number of chosen pictures, shown by refreshCount as x/6.
     */
    private int picCount = 0;

    List<Boolean> set_imgs = new ArrayList<>();
    List<Bitmap> bitmapList = new ArrayList<>();
    @BindView(R.id.lay_advice)
    LinearLayout lay_advice;
    @BindView(R.id.rv_success)
    RelativeLayout rv_success;
    //1:进度商家回复，2: 进度商家陈述
    int type = 1;
    //进度回复的model
    BadOrderProgressModel badOrderProgressModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.progress_reply_activity);
        ButterKnife.bind(this);
        // Defaults to 1 (reply) when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        badOrderProgressModel= (BadOrderProgressModel) getIntent().getSerializableExtra("badOrderProgressModel");
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        if (type == 1) {
            title.setText("我要回复");
            et_question.setHint("请输入您要回复的内容(请文明用语，尊重客户~)");
        } else {
            title.setText("我要陈述");
            et_question.setHint("请输入您要陈述的内容(请文明用语，尊重客户~)");
        }
        et_question.addTextChangedListener(this);
        bt_submit.setEnabled(false);

        // Works only because initData has already built the presenter, which supplies img_choose.
        img_lay.addView(progressReplyPresenter.img_choose.getView());

        et_question.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Consumes real Enter key events so they are not handled further; editor actions
                // with no key event return false and keep their default behaviour.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    private void initData() {
        progressReplyPresenter = new ProgressReplyPresenter(this, type);
    }

    @OnClick(R.id.bt_submit)
    void submit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // The button text doubles as the state flag: after showSuccess sets it to "返回", a
            // click closes the screen instead of submitting.
            if ("返回".equals(bt_submit.getText().toString())) {
                finish();
            } else {
                // afterTextChanged enables the button at one character, so 1–4 trimmed characters
                // pass that check but are stopped here with a toast.
                if (et_question.getText().toString().trim().length()<5){
                    Toast.makeText(this,"输入内容不能少于5个字",Toast.LENGTH_SHORT).show();
                }else {
                    // An entry id of -1 sends nothing and leaves the button enabled.
                    if (badOrderProgressModel.getId()!=-1){
                        // Locked until showSuccess or restoreButton runs, so repeated taps cannot
                        // send twice.
                        bt_submit.setBackgroundResource(R.drawable.bt_unuse);
                        bt_submit.setEnabled(false);
                        progressReplyPresenter.submit_advices(et_question.getText().toString().trim(),badOrderProgressModel.getId());
                    }
                }
            }
        }
    }
    public void showSuccess(){
        bt_submit.setBackgroundResource(R.drawable.bt_use);
        bt_submit.setEnabled(true);
        rv_success.setVisibility(View.VISIBLE);
        lay_advice.setVisibility(View.GONE);
        bt_submit.setText("返回");
        bt_submit.setTextColor(Color.parseColor("#101010"));
        // This replaces the bt_use background set at the top, so the finished state shows bt_pre.
        bt_submit.setBackgroundResource(R.drawable.bt_pre);
        //1:进度商家回复，2: 进度商家陈述
        if (type==1){
            title.setText("回复成功");
        }else {
            title.setText("陈述成功");
        }
    }
    /**
     * Unlocks the button after a send that did not lead to showSuccess, so the user can try again.
     */
    public void restoreButton(){
        bt_submit.setBackgroundResource(R.drawable.bt_use);
        bt_submit.setEnabled(true);
    }
    public void add_pic() {
        progressReplyPresenter.add_pic();
    }

    /**
     * Only the size of result is used; the type argument does not affect the count.
     */
    public void setImgs(ArrayList<ImageItem> result, int type) {
        picCount = result.size();
        refreshCount();
    }

    private void refreshCount() {
        // Example: 3 pictures gives "截图或图片3/6（选填）".
        tv_pic_count.setText("截图或图片" + picCount + "/6（选填）");
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed length decides, so whitespace-only text keeps the button disabled.
        if (et_question.getText().toString().trim().length() > 0) {
            bt_submit.setEnabled(true);
            bt_submit.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_submit.setEnabled(false);
            bt_submit.setBackgroundResource(R.drawable.bt_unuse);
        }
        // Shows the trimmed length against 150. Example: "  hello " gives "5/150".
        tv_count.setText(et_question.getText().toString().trim().length() + "/150");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the presenter, which handles the picture picking started by
        // add_pic.
        progressReplyPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
