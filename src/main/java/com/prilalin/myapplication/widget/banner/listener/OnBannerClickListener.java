/*
 * Deprecated callback that receives the position of a clicked banner item.
 */
package com.prilalin.myapplication.widget.banner.listener;

@Deprecated
public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
