/*
 * Groups a named record with a bright flag and its list of OrderTimeRecordDetailModel entries.
 */
package com.prilalin.myapplication.model;

import java.util.ArrayList;
import java.util.List;

public class OrderTimeRecordModel {

    private String name;
    private boolean bright;
    /**
     * Starts as an empty list, so getDetails is non-null until setDetails(null); the getter
     * returns this same list, so adding to it changes the model.
     */
    private List<OrderTimeRecordDetailModel> details = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBright() {
        return bright;
    }

    public void setBright(boolean bright) {
        this.bright = bright;
    }

    public List<OrderTimeRecordDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<OrderTimeRecordDetailModel> details) {
        this.details = details;
    }
}
