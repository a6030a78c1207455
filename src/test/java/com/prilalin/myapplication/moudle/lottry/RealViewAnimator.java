package com.prilalin.myapplication.moudle.lottry;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator run its own code: Robolectric's default shadow tracks the shown child by itself,
 * while TextSwitcher.setText picks the next child from ViewAnimator's field, so new text went to a
 * hidden child.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
