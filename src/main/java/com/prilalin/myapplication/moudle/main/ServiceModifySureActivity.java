/*
 * Confirmation screen for a change of service category. After the layout is bound, initData
 * creates the presenter and asks it for the category status. setData then fills the detail text
 * and picks one of two button rows. The apply buttons and the cancel button each send one request
 * through that same presenter and close the screen, so the presenter must exist before any click
 * is handled.
 */
package com.prilalin.myapplication.moudle.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.main.present.ServiceModifySurePresent;
import com.prilalin.myapplication.util.AntiShakeUtils;

/**
 * 服务类型修改需要确认
 */

public class ServiceModifySureActivity extends BaseActivity {
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_apply2)
    Button bt_apply2;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.lay_button1)
    LinearLayout lay_button1;
    @BindView(R.id.lay_button2)
    LinearLayout lay_button2;

    /**
     * Created in initData; every click handler except back calls it.
     */
    ServiceModifySurePresent serviceModifySurePresent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.service_modify_sure_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("服务类目确认");

    }

    private void initData() {
        serviceModifySurePresent = new ServiceModifySurePresent(this);
        serviceModifySurePresent.getCategoryStatus();

    }

    /**
     * isNew == 1 shows the first button row and a message that names the categories, with each
     * name highlighted; any other value shows the second row and a fixed two-line message.
     * oldCategory must not be null because its length is read. Example: the first prefix is 21
     * characters, so with oldCategory "A" and category1 "B" the text reads prefix + "A和B…", old
     * spans [21,22) and category1 spans [23,24).
     */
    public void setData(String oldCategory, String category1, int isNew) {
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        if (isNew==1) {
            lay_button1.setVisibility(View.VISIBLE);
            lay_button2.setVisibility(View.GONE);
            spannableStringBuilder.append("1、系统根据您之前的服务类目自动为您匹配：");
            int oldStart = spannableStringBuilder.length();
            spannableStringBuilder.append(oldCategory);
            int category1Start = -1;

            // The literal string "null" is treated the same as a missing category, so "和" and the
            // second name are left out.
            if (category1 != null && !"".equals(category1) && !"null".equals(category1)) {
                spannableStringBuilder.append("和");
                category1Start = spannableStringBuilder.length();
                spannableStringBuilder.append(category1);
            }
            spannableStringBuilder.append("，一旦确定后将无法修改！\n");
            spannableStringBuilder.append("2、正在服务或已报价的订单，不受影响。");

            // An empty oldCategory gives -1, so no zero-width span is set. A non-empty one always
            // starts after the 21-character prefix, so it passes the test below.
            int index = oldCategory.length() > 0 ? oldStart : -1;
            int index2 = category1Start;

            if(index>0) {
                // SPAN_INCLUSIVE_INCLUSIVE makes the colour grow to cover text later inserted at
                // either edge of the name.
                spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))),
                        index,//包括index
                        index+oldCategory.length(),//不包括index
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // An empty category1 is never appended, so this test leaves it unhighlighted, the same
            // as when it is not found.
            if(index2>0) {
                spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))),
                        index2,//包括index
                        index2+category1.length(),//不包括index
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

        } else {
            lay_button1.setVisibility(View.GONE);
            lay_button2.setVisibility(View.VISIBLE);
            spannableStringBuilder.append("1、服务类目已优化升级，请认真选择服务类目，系统会根据你的选择推送订单。\n");
            spannableStringBuilder.append("2、正在服务、已报价和已推送的订单，不受影响。" );
        }
        tv_detail.setText(spannableStringBuilder);

    }


    @OnClick(value = {R.id.bt_apply, R.id.bt_apply2})
    void submit_apply() {
        // Both apply buttons from the two layouts share this handler, so it does the same thing
        // whichever row is visible.
        serviceModifySurePresent.modifyCategory();
        finish();
    }

    @OnClick({R.id.bt_cancel})
    void cancel(View view) {
        // Repeated taps are filtered here so that makeSureCategory is not sent twice before finish
        // takes effect.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            serviceModifySurePresent.makeSureCategory();
            finish();
        }
    }


    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }


}
