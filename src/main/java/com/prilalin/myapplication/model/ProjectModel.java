/*
 * A Serializable holder for one project's display texts, its status, two lists of mcid values and
 * two medal texts. Values are stored as set with no checks, and both lists start null rather than
 * empty.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes all non-transient fields, and with no serialVersionUID declared the id
 * is computed from the class shape, so adding or removing a field stops older serialized instances
 * from reading back.
 */
public class ProjectModel implements Serializable {

    private String id;
    private String name;
    private String icon;
    private String introduce;
    private String reward;
    /**
     * status is a plain int; which values are valid is not checked here.
     */
    private int status;
    /**
     * mcid and selectMcid are separate references; nothing here keeps them in step or checks that
     * one holds only entries of the other.
     */
    private List<String> mcid;
    private List<String> selectMcid;
    /**
     * The two medal texts are independent fields; nothing here picks between them.
     */
    private String medal_default;
    private String medal_reward;
    private boolean hasEnroll;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getMcid() {
        return mcid;
    }

    public void setMcid(List<String> mcid) {
        this.mcid = mcid;
    }

    public List<String> getSelectMcid() {
        return selectMcid;
    }

    public void setSelectMcid(List<String> selectMcid) {
        this.selectMcid = selectMcid;
    }

    public String getMedal_default() {
        return medal_default;
    }

    public void setMedal_default(String medal_default) {
        this.medal_default = medal_default;
    }

    public String getMedal_reward() {
        return medal_reward;
    }

    public void setMedal_reward(String medal_reward) {
        this.medal_reward = medal_reward;
    }

    public void setHasEnroll(boolean hasEnroll) {
        this.hasEnroll = hasEnroll;
    }
}
