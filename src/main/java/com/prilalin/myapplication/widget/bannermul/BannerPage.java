/*
 * Data holder for one banner entry: a URL, a delay that defaults to 2000, and a video flag that is
 * false unless set.
 */
package com.prilalin.myapplication.widget.bannermul;

public class BannerPage {
    public String url;//地址

    public int imgDelyed=2000;//图片延迟
    public boolean isVideo=false;//是否是视频


    public BannerPage(){
    }

    public BannerPage(String url) {
        this.url = url;
    }

    public BannerPage(String url, int imgDelyed) {
        this.url = url;
        this.imgDelyed = imgDelyed;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
