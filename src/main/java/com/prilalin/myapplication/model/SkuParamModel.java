/*
 * A serializable bean describing an SKU: an int sku code, its name, style text, unit and a list of
 * SkuOptions. The list is null until setSkuOptionsList is called.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class SkuParamModel implements Serializable {

    private int sku;
    private String skuName;
    private String styleAttr;
    private String unit;
    /**
     * Serializing this object also serializes each SkuOptions and, through them, their ExpandModel
     * objects. The list and all of those classes must be serializable for writing to succeed.
     */
    private List<SkuOptions> skuOptionsList;

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getStyleAttr() {
        return styleAttr;
    }

    public void setStyleAttr(String styleAttr) {
        this.styleAttr = styleAttr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<SkuOptions> getSkuOptionsList() {
        return skuOptionsList;
    }

    public void setSkuOptionsList(List<SkuOptions> skuOptionsList) {
        this.skuOptionsList = skuOptionsList;
    }
}
