/*
 * Builds the view for one customer evaluation: it inflates user_evaluate_view, binds its widgets
 * and fills them from the EvaluationModel given to the constructor. initView draws the star score,
 * label chips, text content, picture grid and reply line. It also tracks whether labels, content,
 * pictures or a reply exist, and when none of them do it shows a default positive review instead.
 * Tapping a picture opens ImagePagerActivity at that index, and the reply button opens
 * ReplyActivity with the evaluation id.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicEvaluateAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.EvaluationModel;
import com.prilalin.myapplication.moudle.order.ReplyActivity;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.FlowLayout;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SpannableFoldTextView;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateView {
    private View view;

    public View getView() {
        return view;
    }

    EvaluationModel evaluationModel;
    BaseActivity baseActivity;

    @BindView(R.id.bt_reply)
    TextView bt_reply;

    @BindView(R.id.lay_label)
    FlowLayout lay_label;

    @BindView(R.id.ll_label)
    LinearLayout ll_label;

    @BindView(R.id.gv_pic)
    MyGridView gv_pic;

    @BindView(R.id.sft_content)
    SpannableFoldTextView sft_content;

    @BindView(R.id.rv_reply)
    RelativeLayout rv_reply;

    @BindView(R.id.sft_replay)
    SpannableFoldTextView sft_replay;

    PicEvaluateAdapter picEvaluateAdapter;

    @BindView(R.id.iv_question1)
    ImageView iv_question1;

    @BindView(R.id.iv_question2)
    ImageView iv_question2;

    @BindView(R.id.iv_question3)
    ImageView iv_question3;

    @BindView(R.id.iv_question4)
    ImageView iv_question4;

    @BindView(R.id.iv_question5)
    ImageView iv_question5;

    @BindView(R.id.tv_value)
    TextView tv_value;


    /**
     * All widgets are filled during construction, so the model must already hold its final data
     * when passed in.
     */
    public UserEvaluateView(BaseActivity baseActivity, EvaluationModel evaluationModel) {
        this.baseActivity = baseActivity;
        this.evaluationModel = evaluationModel;
        // Inflated without a parent, so the params set next give it full width and content height
        // inside a LinearLayout.
        view = baseActivity.getLayoutInflater().inflate(R.layout.user_evaluate_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding must come before initView, which reads every bound widget.
        ButterKnife.bind(this, view);

        initView();


    }

    private void initView() {
        // getScore returns a string that parseInt turns into the star count; a non-numeric score
        // throws NumberFormatException here.
        question_score(Integer.parseInt(evaluationModel.getScore()));

        // These four flags record whether labels, text, pictures or a reply were shown; if all
        // stay false, the evaluation is shown as a default one further down.
        boolean het = false;
        boolean hc = false;
        boolean hi = false;
        boolean hr = false;
        // Cleared first so chips are never added on top of earlier ones.
        lay_label.removeAllViews();
        if (evaluationModel != null && evaluationModel.getLabels() != null && !"".equals(evaluationModel.getLabels()) && evaluationModel.getLabels().size() > 0) {
            ll_label.setVisibility(View.VISIBLE);
            lay_label.setVisibility(View.VISIBLE);
            List<String> labelsList = evaluationModel.getLabels();
            for (int i = 0; i < labelsList.size(); i++) {
                // Inflated with lay_label as parent for its layout params but not attached, so
                // addView adds each chip exactly once.
                TextView p_et = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.promise_textview, lay_label, false);
                p_et.setText(labelsList.get(i));
                lay_label.addView(p_et);
            }
            het = true;
        } else {
            lay_label.setVisibility(View.GONE);
            ll_label.setVisibility(View.GONE);
        }


        if (evaluationModel.getContent() != null && !"".equals(evaluationModel.getContent()) && !"null".equals(evaluationModel.getContent())) {
            // Line breaks become spaces so the text runs as one paragraph in the fold view; for
            // example "good\nfast" shows as "good fast".
            sft_content.setText("" + evaluationModel.getContent().replaceAll("\n", " "));
            hc = true;
        } else {
            // Shown when there is no text, but hc stays false, so this message is replaced later
            // if nothing else exists either.
            sft_content.setText("该客户没有文字评论");
        }

        picEvaluateAdapter = new PicEvaluateAdapter(baseActivity);
        gv_pic.setAdapter(picEvaluateAdapter);
        if (evaluationModel != null) {
            picEvaluateAdapter.setImageItem(evaluationModel.getImages());
        }
        // Visibility and hi follow the adapter's count after setImageItem, not the model's list
        // directly.
        if (picEvaluateAdapter.getCount() > 0) {
            hi = true;
            gv_pic.setVisibility(View.VISIBLE);
        } else {
            gv_pic.setVisibility(View.GONE);
        }
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(baseActivity, ImagePagerActivity.class);
                // The pager gets the model's image list and the tapped position as its start
                // index.
                intent.putExtra("image_urls", (ArrayList) evaluationModel.getImages());// 传递一组图片地址，类型是 List<String>
                intent.putExtra("image_index", position); // 传递当前点击的图片位于整组图片的位置
                intent.putExtra("image_type", "0"); // 传递图片的类型
                baseActivity.startActivity(intent);
            }
        });

        if (evaluationModel != null && evaluationModel.getReplyModel() != null && evaluationModel.getReplyModel().getContent() != null && !"null".equals(evaluationModel.getReplyModel().getContent()) && !"".equals(evaluationModel.getReplyModel().getContent())) {
            hr = true;
            // With a reply, the reply-button area is hidden and the reply text shown; without one,
            // the reverse.
            rv_reply.setVisibility(View.GONE);
            sft_replay.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder("我的回复：" + evaluationModel.getReplyModel().getContent().replaceAll("\n", " "));
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#00AC69"));
            // The prefix 我的回复： is five characters, so the span from 0 to 5 colours exactly the
            // prefix green (#00AC69) and leaves the reply text in the default colour.
            builder.setSpan(redSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sft_replay.setText(builder);

        } else {
            rv_reply.setVisibility(View.VISIBLE);

            sft_replay.setVisibility(View.GONE);

        }

        // If anything was shown, only the creation time is displayed. Otherwise the time is
        // prefixed as a system default and the content is replaced with a default positive review,
        // overriding the no-text message set above.
        if (het || hc || hi || hr) {
            tv_value.setText("" + evaluationModel.getCreateTime());
        } else {
            tv_value.setText("系统默认 | " + evaluationModel.getCreateTime());
            sft_content.setText("好评！（系统默默给个好评~）");
        }
        // setOnClickListener keeps a single listener, so this one replaces any listener attached
        // to bt_reply during binding. A tap passes the evaluation id to ReplyActivity unless
        // AntiShakeUtils reports the click invalid.
        bt_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                } else {
                    Intent intent = new Intent(baseActivity, ReplyActivity.class);
                    intent.putExtra("evaluation", evaluationModel.getId());
                    baseActivity.startActivity(intent);
                }
            }
        });

    }

    /**
     * 指定评论的星级
     */
    void question_score(int score) {
        iv_question1.setImageResource(R.drawable.star_gray);
        iv_question2.setImageResource(R.drawable.star_gray);
        iv_question3.setImageResource(R.drawable.star_gray);
        iv_question4.setImageResource(R.drawable.star_gray);
        iv_question5.setImageResource(R.drawable.star_gray);
        // All stars are reset to gray first, then the first score stars turn yellow: 3 gives three
        // yellow and two gray. A score outside 1 to 5 leaves all five gray.
        switch (score) {
            case 1:
                iv_question1.setImageResource(R.drawable.star_yellow);
                break;
            case 2:
                iv_question1.setImageResource(R.drawable.star_yellow);
                iv_question2.setImageResource(R.drawable.star_yellow);
                break;
            case 3:
                iv_question1.setImageResource(R.drawable.star_yellow);
                iv_question2.setImageResource(R.drawable.star_yellow);
                iv_question3.setImageResource(R.drawable.star_yellow);
                break;
            case 4:
                iv_question1.setImageResource(R.drawable.star_yellow);
                iv_question2.setImageResource(R.drawable.star_yellow);
                iv_question3.setImageResource(R.drawable.star_yellow);
                iv_question4.setImageResource(R.drawable.star_yellow);
                break;
            case 5:
                iv_question1.setImageResource(R.drawable.star_yellow);
                iv_question2.setImageResource(R.drawable.star_yellow);
                iv_question3.setImageResource(R.drawable.star_yellow);
                iv_question4.setImageResource(R.drawable.star_yellow);
                iv_question5.setImageResource(R.drawable.star_yellow);
                break;
        }
    }

    /**
     * Opens ReplyActivity with the evaluation id, skipping clicks that AntiShakeUtils reports as
     * invalid; these are the same steps as the listener set in initView.
     */
    @OnClick(R.id.bt_reply)
    void to_reply(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
        } else {
            Intent intent = new Intent(baseActivity, ReplyActivity.class);
            intent.putExtra("evaluation", evaluationModel.getId());
            baseActivity.startActivity(intent);
        }
    }


}
