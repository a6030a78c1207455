/*
 * A mutable bean with an id, a name, a remark and the selected and accordion flags. Its accordions
 * list holds children of the same type, so entries can nest to any depth.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class ServiceCalssModel {

    private int id;
    private String name;
    private String remark;
    private boolean selected;
    private boolean accordion;
    /**
     * Null until setAccordions is called. The setter stores the list reference it is given and the
     * getter returns that same reference, so changes made through either side are shared.
     */
    private List<ServiceCalssModel> accordions;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAccordion() {
        return accordion;
    }

    public void setAccordion(boolean accordion) {
        this.accordion = accordion;
    }

    public List<ServiceCalssModel> getAccordions() {
        return accordions;
    }

    public void setAccordions(List<ServiceCalssModel> accordions) {
        this.accordions = accordions;
    }
}
