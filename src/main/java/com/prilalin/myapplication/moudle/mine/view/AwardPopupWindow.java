/*
 * Builds a popup that shows the award_popup_window layout at content height, with its width taken
 * from ConfigUtil.getX_h(590), and closes on a touch outside it.
 */
package com.prilalin.myapplication.moudle.mine.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;

public class AwardPopupWindow extends PopupWindow {

    public AwardPopupWindow(Context context){
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.award_popup_window, null, false);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(ConfigUtil.getX_h(590));
        setOutsideTouchable(true);
        setFocusable(true);
        // Colour 0 is fully transparent. Giving the popup a non-null background is what lets
        // outside touches dismiss it on older Android releases.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
