// Stand-in for magic-viewpager's AlphaPageTransformer: fades pages as they move away from the centre.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(DEFAULT_MIN_ALPHA);
        } else {
            page.setAlpha(1 - Math.abs(position) * (1 - DEFAULT_MIN_ALPHA));
        }
    }
}
