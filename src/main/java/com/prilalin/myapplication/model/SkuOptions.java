/*
 * A serializable option entry with an int code, a name, a num kept as text, one ExpandModel and a
 * list of ExpandModel. Serializing it also serializes expandModel and every element of the list.
 * If either holds a non-null object whose class is not Serializable, writing fails with
 * NotSerializableException.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuOptions implements Serializable {

    private int option;
    private String optionName;
    /**
     * Kept as a String, so no numeric parsing or validation happens here.
     */
    private String num;
    private ExpandModel expandModel;
    /**
     * Starts as an empty ArrayList, so getExpandModelList returns null only after
     * setExpandModelList(null).
     */
    private List<ExpandModel> expandModelList = new ArrayList<>();

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ExpandModel getExpandModel() {
        return expandModel;
    }

    public void setExpandModel(ExpandModel expandModel) {
        this.expandModel = expandModel;
    }

    public List<ExpandModel> getExpandModelList() {
        return expandModelList;
    }

    public void setExpandModelList(List<ExpandModel> expandModelList) {
        this.expandModelList = expandModelList;
    }
}
