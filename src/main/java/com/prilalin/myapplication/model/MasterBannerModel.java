/*
 * Describes one banner entry with an image, ordering and state fields, using plain accessors and
 * no logic. Numeric fields default to 0, the strings to null and over to false.
 */
package com.prilalin.myapplication.model;

public class MasterBannerModel {

    //显示图片id
    private int id;

    private String hno;

    private String bannerImage;

    //若有值，点击去活动详情页面
    private int activityId;

    private int tab;

    /**
     * seq is stored as given; nothing in this class sorts banners by it.
     */
    private int seq;

    private boolean over;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHno() {
        return hno;
    }

    public void setHno(String hno) {
        this.hno = hno;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
