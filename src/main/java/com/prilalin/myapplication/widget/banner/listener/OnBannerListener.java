/*
 * Callback that receives the position of a clicked banner item.
 */
package com.prilalin.myapplication.widget.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
