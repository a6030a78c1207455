/*
 * Shows a five-step progress strip from the status_progress layout. Each step n has a caption
 * tvnn, a time text tvn and an icon ivn. Marking a step sets its caption to the dark colour, swaps
 * its icon to xz_icon, and shows its timestamp on two lines, split at the first space. One
 * constructor takes a list and marks the first list.size() steps in order. The other takes five
 * named times and marks each step on its own. Both constructors inflate and bind the layout before
 * touching any view.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StatusProgressView {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv55)
    TextView tv55;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;


    BaseActivity baseActivity;
    private View view;
    private List<String> times=new ArrayList<>();
    String createTime;
    String reserveTime;
    String visitTime;
    String finishTime;
    String earnTime;


    public StatusProgressView(final BaseActivity baseActivity, List<String> times) {
        this.baseActivity = baseActivity;
        view=baseActivity.getLayoutInflater().inflate(R.layout.status_progress, null);
        // Unlike ReplyView, the strip asks for full height as well as full width.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding must come before setData(), which writes to the bound views.
        ButterKnife.bind(this, view);
        setData(times);
    }

    public StatusProgressView(final BaseActivity baseActivity, String createTime, String reserveTime, String visitTime, String finishTime,String earnTime) {
        this.baseActivity = baseActivity;
        view=baseActivity.getLayoutInflater().inflate(R.layout.status_progress, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        this.createTime=createTime;
        this.reserveTime=reserveTime;
        this.visitTime=visitTime;
        this.finishTime=finishTime;
        this.earnTime=earnTime;
        // A time counts as present unless it is null, a single space or the literal "null". An
        // empty string passes this test, and it then needs a space inside it for index [1] to
        // exist.
        if (createTime!=null&&!" ".equals(createTime)&&!"null".equals(createTime))
        {
            tv11.setTextColor(Color.parseColor("#313131"));
            iv1.setImageResource(R.drawable.xz_icon);
            // A value of the form "<day> <time>" becomes "<day>\n<time>". Only the first two
            // space-separated tokens are shown, and anything after a second space is dropped.
            tv1.setText(createTime.split(" ")[0]+"\n"+createTime.split(" ")[1]);
        }
        // Each step is checked on its own, so step 3 can be marked while step 2 stays grey if
        // reserveTime is missing.
        if (reserveTime!=null&&!" ".equals(reserveTime)&&!"null".equals(reserveTime))
        {
            tv22.setTextColor(Color.parseColor("#313131"));
            iv2.setImageResource(R.drawable.xz_icon);
            tv2.setText(reserveTime.split(" ")[0]+"\n"+reserveTime.split(" ")[1]);
        }
        if (visitTime!=null&&!" ".equals(visitTime)&&!"null".equals(visitTime))
        {
            tv33.setTextColor(Color.parseColor("#313131"));
            iv3.setImageResource(R.drawable.xz_icon);
            tv3.setText(visitTime.split(" ")[0]+"\n"+visitTime.split(" ")[1]);
        }
        if (finishTime!=null&&!" ".equals(finishTime)&&!"null".equals(finishTime))
        {
            tv44.setTextColor(Color.parseColor("#313131"));
            iv4.setImageResource(R.drawable.xz_icon);
            tv4.setText(finishTime.split(" ")[0]+"\n"+finishTime.split(" ")[1]);
        }
        if (earnTime!=null&&!" ".equals(earnTime)&&!"null".equals(earnTime))
        {
            tv55.setTextColor(Color.parseColor("#313131"));
            iv5.setImageResource(R.drawable.xz_icon);
            tv5.setText(earnTime.split(" ")[0]+"\n"+earnTime.split(" ")[1]);
        }
    }

    public View getView(){return view;}

    // Highlights as many steps as there are timestamps ("date time" each)
    private void setData(final List<String> times) {
        // A null list throws here. A count of 0 or more than 5 matches no case, so every step
        // keeps its layout default.
        int count=times.size();
        // Each case repeats all the steps of the smaller cases, so list index i always fills step
        // i+1. For example, three times mark steps 1 to 3 and leave 4 and 5 untouched.
        switch (count) {
            case 1:
                tv11.setTextColor(Color.parseColor("#313131"));
                iv1.setImageResource(R.drawable.xz_icon);
                // Like the named-time constructor, each entry must contain a space or index [1]
                // throws.
                tv1.setText(times.get(0).split(" ")[0]+"\n"+times.get(0).split(" ")[1]);

                break;
            case 2:
                tv11.setTextColor(Color.parseColor("#313131"));
                tv22.setTextColor(Color.parseColor("#313131"));
                iv1.setImageResource(R.drawable.xz_icon);
                iv2.setImageResource(R.drawable.xz_icon);

                tv1.setText(times.get(0).split(" ")[0]+"\n"+times.get(0).split(" ")[1]);
                tv2.setText(times.get(1).split(" ")[0]+"\n"+times.get(1).split(" ")[1]);
                break;
            case 3:
                tv11.setTextColor(Color.parseColor("#313131"));
                tv22.setTextColor(Color.parseColor("#313131"));
                tv33.setTextColor(Color.parseColor("#313131"));
                iv1.setImageResource(R.drawable.xz_icon);
                iv2.setImageResource(R.drawable.xz_icon);
                iv3.setImageResource(R.drawable.xz_icon);


                tv1.setText(times.get(0).split(" ")[0]+"\n"+times.get(0).split(" ")[1]);
                tv2.setText(times.get(1).split(" ")[0]+"\n"+times.get(1).split(" ")[1]);
                tv3.setText(times.get(2).split(" ")[0]+"\n"+times.get(2).split(" ")[1]);
                break;
            case 4:
                tv11.setTextColor(Color.parseColor("#313131"));
                tv22.setTextColor(Color.parseColor("#313131"));
                tv33.setTextColor(Color.parseColor("#313131"));
                tv44.setTextColor(Color.parseColor("#313131"));
                iv1.setImageResource(R.drawable.xz_icon);
                iv2.setImageResource(R.drawable.xz_icon);
                iv3.setImageResource(R.drawable.xz_icon);
                iv4.setImageResource(R.drawable.xz_icon);

                tv1.setText(times.get(0).split(" ")[0]+"\n"+times.get(0).split(" ")[1]);
                tv2.setText(times.get(1).split(" ")[0]+"\n"+times.get(1).split(" ")[1]);
                tv3.setText(times.get(2).split(" ")[0]+"\n"+times.get(2).split(" ")[1]);
                tv4.setText(times.get(3).split(" ")[0]+"\n"+times.get(3).split(" ")[1]);
                break;
            // All five entries are read, which matches the five steps in the layout. Extra entries
            // beyond five are never reached because of the earlier count check.
            case 5:
                tv11.setTextColor(Color.parseColor("#313131"));
                tv22.setTextColor(Color.parseColor("#313131"));
                tv33.setTextColor(Color.parseColor("#313131"));
                tv44.setTextColor(Color.parseColor("#313131"));
                tv55.setTextColor(Color.parseColor("#313131"));

                iv1.setImageResource(R.drawable.xz_icon);
                iv2.setImageResource(R.drawable.xz_icon);
                iv3.setImageResource(R.drawable.xz_icon);
                iv4.setImageResource(R.drawable.xz_icon);
                iv5.setImageResource(R.drawable.xz_icon);

                tv1.setText(times.get(0).split(" ")[0]+"\n"+times.get(0).split(" ")[1]);
                tv2.setText(times.get(1).split(" ")[0]+"\n"+times.get(1).split(" ")[1]);
                tv3.setText(times.get(2).split(" ")[0]+"\n"+times.get(2).split(" ")[1]);
                tv4.setText(times.get(3).split(" ")[0]+"\n"+times.get(3).split(" ")[1]);
                tv5.setText(times.get(4).split(" ")[0]+"\n"+times.get(4).split(" ")[1]);
                break;
        }
    }
}
