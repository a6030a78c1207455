/*
 * Describes one item of a demand form: direct, pid and dname text, a count with its unit, material
 * and image text, a name and value pair with tips, and SKU data made of a flag, a total and a list
 * of SkuParamModel. It is Serializable. Values are filled through setters and read through the
 * getters that are present.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class DemandQuestionModel implements Serializable {

    private String direct;
    private String pid;
    private String dname;
    /**
     * num is an int that starts at 0, so an unset count reads as 0.
     */
    private int num;
    private String unit;
    private String material;
    /**
     * imgs is a single String rather than a list, unlike the image lists in other models, so any
     * splitting into separate images is left to the code that reads it.
     */
    private String imgs;
    private String name;
    private String value;
    private String tips;
    /**
     * hasSku, skuTotal and skuParamModelList are set independently, so hasSku being true does not
     * guarantee the list is non-null; check both.
     */
    private boolean hasSku;
    private String skuTotal;
    /**
     * For Java serialization of this object, SkuParamModel and the list implementation must both
     * be Serializable whenever the list is set.
     */
    private List<SkuParamModel> skuParamModelList;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isHasSku() {
        return hasSku;
    }

    public void setHasSku(boolean hasSku) {
        this.hasSku = hasSku;
    }

    public String getSkuTotal() {
        return skuTotal;
    }

    public void setSkuTotal(String skuTotal) {
        this.skuTotal = skuTotal;
    }

    public List<SkuParamModel> getSkuParamModelList() {
        return skuParamModelList;
    }

    public void setSkuParamModelList(List<SkuParamModel> skuParamModelList) {
        this.skuParamModelList = skuParamModelList;
    }
}
