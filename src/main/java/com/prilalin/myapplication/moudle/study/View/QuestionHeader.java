/*
 * A header view that inflates its own layout at a fixed height from ConfigUtil.getY_h(263) and
 * fills two text views through setData.
 */
package com.prilalin.myapplication.moudle.study.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;

public class QuestionHeader extends LinearLayout {
    TextView tv_notice;
    TextView tv_desc;
    public QuestionHeader(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context) {
        ViewGroup moreView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.question_header, this);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ConfigUtil.getY_h(263)));
        tv_notice =(TextView)moreView.findViewById(R.id.tv_notice);
        tv_desc =(TextView)moreView.findViewById(R.id.tv_desc);
    }
    /**
     * Relies on initView having found both text views, which the only constructor ensures.
     */
    public void setData(String notice,String desc){
        tv_notice.setText(notice);
        tv_desc.setText(desc);
    }
}
