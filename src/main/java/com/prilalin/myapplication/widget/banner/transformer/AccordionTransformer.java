package com.prilalin.myapplication.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages fold like an accordion: each one shrinks horizontally towards its outer edge as it
 * leaves.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1f);
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
