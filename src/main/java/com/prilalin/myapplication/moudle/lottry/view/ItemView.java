/*
 * Lets a panel cell change its look for focus state and position.
 */
package com.prilalin.myapplication.moudle.lottry.view;

public interface ItemView {
    void setFocus(boolean isFocus, int position);
}
