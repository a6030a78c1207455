/*
 * A Serializable holder of a risk sign's demand id, catalog id and catalog name, a fixed value and
 * a url, all stored as set; RequireModel and QuoteRecordModel each carry one.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class RiskSignModel implements Serializable {

    /**
     * demand is an int here, so it holds values only up to 2147483647, while QuoteRecordModel
     * keeps demand as a long.
     */
    private int demand;
    private int catalog;
    private String catalogName;
    private String fixedVal;
    private String url;

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
    }

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getFixedVal() {
        return fixedVal;
    }

    public void setFixedVal(String fixedVal) {
        this.fixedVal = fixedVal;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
