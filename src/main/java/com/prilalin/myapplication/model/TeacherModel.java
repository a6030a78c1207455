/*
 * Mutable holder of counts, name lists, hint codes and state codes, filled through setters and
 * read back through getters with no validation. Setters store the caller's list reference and
 * getters return the stored list itself, so an edit made through either side changes the same
 * shared list.
 */
package com.prilalin.myapplication.model;

import java.util.ArrayList;
import java.util.List;

public class TeacherModel {

    /**
     * Held as a String rather than a number, so callers get any count as text.
     */
    private String staffs;//人数
    private int trucks;//卡车数量
    private String profile;//区域
    private List<String> catalogNames;//售卖品类
    private List<String> serviceNames;//安排服务
    private List<String> regionNames;//服务区域
    /**
     * An unset instance reads 0 here, which is the first state in the code table beside this
     * field.
     */
    private int truckState;//0 带处理、1大尺寸、2中尺寸、3库存低;
    /**
     * Only the two hint lists start as empty lists, so their getters return a list rather than
     * null unless a setter stores null; every other list field starts as null.
     */
    private List<Integer> catalogHints = new ArrayList<>();//品类提示 0 主推，1加推
    private List<Integer> secondCatalogHints = new ArrayList<>();//辅品类提示 0 未开始，1未达标，2已达标
    private List<String> secondCatalogNames;//辅品类
    private List<String> secondServiceNames;//辅产品类
    private List<String> promises;//服务范围提示
    /**
     * Defaults to 0, the first code in its table, until setRange runs.
     */
    private int range;//服务距离 0未评估，1不匹配，2未达标，3位达标

    public String getStaffs() {
        return staffs;
    }

    public void setStaffs(String staffs) {
        this.staffs = staffs;
    }

    public int getTrucks() {
        return trucks;
    }

    public void setTrucks(int trucks) {
        this.trucks = trucks;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public List<String> getCatalogNames() {
        return catalogNames;
    }

    public void setCatalogNames(List<String> catalogNames) {
        this.catalogNames = catalogNames;
    }

    public List<String> getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(List<String> serviceNames) {
        this.serviceNames = serviceNames;
    }

    public List<String> getRegionNames() {
        return regionNames;
    }

    public void setRegionNames(List<String> regionNames) {
        this.regionNames = regionNames;
    }

    public int getTruckState() {
        return truckState;
    }

    public void setTruckState(int truckState) {
        this.truckState = truckState;
    }

    public List<Integer> getCatalogHints() {
        return catalogHints;
    }

    public void setCatalogHints(List<Integer> catalogHints) {
        this.catalogHints = catalogHints;
    }

    public List<Integer> getSecondCatalogHints() {
        return secondCatalogHints;
    }

    public void setSecondCatalogHints(List<Integer> secondCatalogHints) {
        this.secondCatalogHints = secondCatalogHints;
    }

    public List<String> getSecondCatalogNames() {
        return secondCatalogNames;
    }

    public void setSecondCatalogNames(List<String> secondCatalogNames) {
        this.secondCatalogNames = secondCatalogNames;
    }

    public List<String> getSecondServiceNames() {
        return secondServiceNames;
    }

    public void setSecondServiceNames(List<String> secondServiceNames) {
        this.secondServiceNames = secondServiceNames;
    }

    public List<String> getPromises() {
        return promises;
    }

    public void setPromises(List<String> promises) {
        this.promises = promises;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
