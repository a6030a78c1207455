/*
 * Shows one image inside a cell that is inflated from a layout. The image can start as a drawable
 * given by the prizeImg XML attribute. After construction, setFocus replaces that image with a
 * focused or unfocused drawable chosen by position 0 to 7. Any other position leaves the image
 * unchanged. The cell works as an ItemView, so a caller can switch highlight states position by
 * position without knowing which drawables are used.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;

public class LuckyMonkeyPanelItemView extends RelativeLayout implements ItemView{

    /**
     * prizeImg is read at index 0 of this array, which is the index named by ATTR_PRIZE_IMAGE.
     */
    private static final int[] mAttr = {R.attr.prizeImg};

    private static final int ATTR_PRIZE_IMAGE = 0;
    private static final int ATTR_PRIZE_NAME = 1;

    @BindView(R.id.item_image)
    ImageView item_image;


    private View view;

    public LuckyMonkeyPanelItemView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LuckyMonkeyPanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated layout to the cell, and ButterKnife then
        // fills item_image from it. The bind must happen before item_image is used below.
        view = inflate(context, R.layout.view_panel_item, this);
        ButterKnife.bind(this,view);


        // The TypedArray is recycled as soon as the drawable is read. prize is null when the
        // attribute is missing, and the layout's own image is kept.
        TypedArray ta = context.obtainStyledAttributes(attrs, mAttr);
       Drawable prize = ta.getDrawable(ATTR_PRIZE_IMAGE);
        ta.recycle();

        if (prize!=null){

            item_image.setImageDrawable(prize);

        }

    }


    /**
     * Each position has its own focused and unfocused drawable, except that positions 5 and 7
     * share the same pair. For example, setFocus(true, 4) shows lucky_prize66 and setFocus(false,
     * 4) shows lucky_prize6.
     */
    @Override
    public void setFocus(boolean isFocus, int position) {

        if (isFocus) {
            switch (position) {
                case 0:
                    item_image.setImageResource(R.drawable.lucky_prize44);
                    break;
                case 1:
                    item_image.setImageResource(R.drawable.lucky_prize11);
                    break;
                case 2:
                    item_image.setImageResource(R.drawable.lucky_prize22);
                    break;
                case 3:
                    item_image.setImageResource(R.drawable.lucky_prize33);
                    break;
                case 4:
                    item_image.setImageResource(R.drawable.lucky_prize66);
                    break;
                case 5:
                    item_image.setImageResource(R.drawable.lucky_prize77);
                    break;
                case 6:
                    item_image.setImageResource(R.drawable.lucky_prize88);
                    break;
                case 7:
                    item_image.setImageResource(R.drawable.lucky_prize77);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    item_image.setImageResource(R.drawable.lucky_prize4);
                    break;
                case 1:
                    item_image.setImageResource(R.drawable.lucky_prize1);
                    break;
                case 2:
                    item_image.setImageResource(R.drawable.lucky_prize2);
                    break;
                case 3:
                    item_image.setImageResource(R.drawable.lucky_prize3);
                    break;
                case 4:
                    item_image.setImageResource(R.drawable.lucky_prize6);
                    break;
                case 5:
                    item_image.setImageResource(R.drawable.lucky_prize7);
                    break;
                case 6:
                    item_image.setImageResource(R.drawable.lucky_prize8);
                    break;
                case 7:
                    item_image.setImageResource(R.drawable.lucky_prize7);
                    break;



            }

        }

    }
}
