/*
 * Serializable record holding an int id and seven strings: name, lottry, sign, random, business,
 * scene and timestamp. Accessors store and return values unchanged.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class LottryModel implements Serializable {

    private int id;
    private String name;
    private String lottry;
    /**
     * sign, random and timestamp are plain strings; this class neither computes nor verifies any
     * of them.
     */
    private String sign;
    private String random;
    private String business;
    private String scene;
    /**
     * Timestamp as text, so ordering or comparing needs parsing by the caller.
     */
    private String timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLottry() {
        return lottry;
    }

    public void setLottry(String lottry) {
        this.lottry = lottry;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
