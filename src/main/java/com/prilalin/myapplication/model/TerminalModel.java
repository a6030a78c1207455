/*
 * Takes a snapshot of device and locale details into fields when an instance is created, drawing
 * on android.os.Build, JVM system properties and an app-wide channel constant. Setters can
 * overwrite any of these values afterwards.
 */
package com.prilalin.myapplication.model;

import android.os.Build;

import com.prilalin.base.config.PrilalinApp;

public class TerminalModel {

    private String os = "Android";//操作系统
    private String vs = Build.VERSION.RELEASE;//系统版本
    /**
     * Holds the int API level from Build.VERSION.SDK_INT, unlike vs, which holds the String
     * release name.
     */
    private int sk = Build.VERSION.SDK_INT;//SDK版本,版本号
    private String br = Build.BRAND;//系统品牌 华为
    private String md = Build.MODEL;//手机型号 苹果5s
    private String ne = Build.DISPLAY;//系统显示版本号
    private String mf =Build.MANUFACTURER;//手机厂商
    /**
     * getProperty returns its second argument when the property is absent, so ct falls back to
     * "CN" and le below falls back to "zh".
     */
    private String ct= System.getProperty("user.region", "CN");//地区 中国
    private String le= System.getProperty("user.language", "zh");//语言 zh-cn
    /**
     * The constant is read once per instance, so a later change to it does not reach objects that
     * already exist.
     */
    private String ch= PrilalinApp.CHANNEL_Name;//市场渠道 华为市场 金立市场等

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public int getSk() {
        return sk;
    }

    public void setSk(int sk) {
        this.sk = sk;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getNe() {
        return ne;
    }

    public void setNe(String ne) {
        this.ne = ne;
    }

    public String getMf() {
        return mf;
    }

    public void setMf(String mf) {
        this.mf = mf;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getLe() {
        return le;
    }

    public void setLe(String le) {
        this.le = le;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }
}
