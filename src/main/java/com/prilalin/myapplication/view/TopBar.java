/*
 * Builds a title bar from XML attributes: a left button, a right button and a centered title
 * inside a RelativeLayout. The constructor reads the styled attributes into fields, applies them
 * to three child views it creates, then adds those views with rules that pin the buttons to each
 * side and center the title. Button clicks go to the topbarClickListener set most recently. The
 * public setters change the title text and button visibility after construction.
 */
package com.prilalin.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;

public class TopBar extends RelativeLayout {

    private int leftTextColor;
    private Drawable leftBackground;
    private String leftText;
    private float leftBackgroundWidth;//左边
    private float leftBackgroundHeight;
    private float leftBackgroundMarginLeft;//左边按钮距离左边界的距离

    private int rightTextColor;
    private Drawable rightBackground;
    private String rightText;
    private float rightBackgroundWidth;//右边
    private float rightBackgroundHeight;
    private float rightBackgroundMarginRight;//右边按钮距离右边界的距离

    private float titleTextSize;
    private int titleTextColor;
    private String toptitle;
    private Drawable topBackground;

    private Button btn_left;
    private Button btn_right;
    private TextView tv_title;

    private RelativeLayout.LayoutParams leftParams;
    private RelativeLayout.LayoutParams rightParams;
    private RelativeLayout.LayoutParams titleParams;

    /**
     * May be null. Button clicks are then ignored. setOnTopBarClickListener replaces any earlier
     * listener.
     */
    public topbarClickListener listener;

    public interface topbarClickListener {
        public abstract void leftClick();

        public abstract void rightClick();
    }

    public void setOnTopBarClickListener(topbarClickListener listener) {
        this.listener = listener;
    }


    /**
     * Attributes are read by numeric index, which is a position in the R.styleable.Topbar array.
     * The indices must stay in step with that declaration's attribute order.
     */
    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
        // Colors default to 0, which is fully transparent, so a missing text color makes that text
        // invisible.
        leftTextColor = ta.getColor(5, 0);
        leftBackground = ta.getDrawable(0);
        leftText = ta.getString(4);
        // Dimensions default to 0. Later, 0 means the button keeps WRAP_CONTENT for that side.
        leftBackgroundWidth = ta.getDimension(3, 0);
        leftBackgroundHeight = ta.getDimension(1, 0);
        leftBackgroundMarginLeft= ta.getDimension(2, 0);

        rightTextColor = ta.getColor(11, 0);
        rightBackground = ta.getDrawable(6);
        rightText = ta.getString(10);
        rightBackgroundWidth = ta.getDimension(9, 0);
        rightBackgroundHeight = ta.getDimension(7, 0);
        rightBackgroundMarginRight=ta.getDimension(8,0);

        // When the attribute is absent, the title size falls back to a pixel value from
        // ConfigUtil.
        titleTextSize = ta.getDimension(13, ConfigUtil.getX_h(54));
        titleTextColor = ta.getColor(12, 0);
        toptitle = ta.getString(15);
        topBackground = ta.getDrawable(14);
        // All attribute reads must happen before this call, because the array cannot be used after
        // it is recycled.
        ta.recycle();

        btn_left = new Button(context);
        btn_right = new Button(context);
        tv_title = new TextView(context);

        btn_left.setTextColor(leftTextColor);
        btn_left.setBackground(leftBackground);
        btn_left.setText(leftText);

        btn_right.setTextColor(rightTextColor);
        btn_right.setBackground(rightBackground);
        btn_right.setText(rightText);

        tv_title.setTextColor(titleTextColor);
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tv_title.setText(toptitle);
        tv_title.setGravity(Gravity.CENTER);

        // With no background attribute, the bar uses the base_color resource instead.
        if (topBackground != null) {

            setBackground(topBackground);
        } else {
            setBackgroundColor(getResources().getColor(R.color.base_color));
        }

        leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A nonzero size overrides WRAP_CONTENT and is truncated to int. For example, 120.7px
        // becomes 120.
        if(leftBackgroundWidth!=0){
            leftParams.width=(int)leftBackgroundWidth;
        }
        if(leftBackgroundHeight!=0){
            leftParams.height=(int)leftBackgroundHeight;
        }
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // CENTER_VERTICAL keeps the button vertically centered whatever the bar's height is.
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.leftMargin=(int)leftBackgroundMarginLeft;
        addView(btn_left, leftParams);

        //右button的布局

        rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(rightBackgroundWidth!=0){
            rightParams.width=(int)rightBackgroundWidth;
        }
        if(rightBackgroundHeight!=0){
            rightParams.height=(int)rightBackgroundHeight;
        }
        // This mirrors the left button: it is pinned to the right edge and offset by the right
        // margin.
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.rightMargin=(int)rightBackgroundMarginRight;
        addView(btn_right, rightParams);

        //title的布局
        titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centered in the parent, not placed relative to the buttons. It is added
        // last, so it draws above a button if the two overlap.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(tv_title, titleParams);
        btn_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check ignores clicks that happen before a listener is set.
                if (listener != null)
                    listener.leftClick();
            }
        });

        btn_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.rightClick();
            }
        });

    }

    /**
     * Only the title text is replaced; size and color stay as read from the attributes.
     */
    public void setTv_title(String str) {
        tv_title.setText(str);
    }

    /**
     * GONE removes the button from layout, not just from view. The title is centered on the
     * parent, so it does not shift.
     */
    public void setLeftButtonIsVisiable(boolean flag){
        if(flag){
            btn_left.setVisibility(View.VISIBLE);
        }else{
            btn_left.setVisibility(View.GONE);
        }
    }

    /**
     * Behaves the same as the left-button setter, applied to the right button.
     */
    public void setRightButtonIsVisiable(boolean flag){
        if(flag){
            btn_right.setVisibility(View.VISIBLE);
        }else{
            btn_right.setVisibility(View.GONE);
        }
    }
}
