/*
 * Serializable name and icon pair, both strings stored and returned as given.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class MedalModel implements Serializable {

    private String name;
    /**
     * Icon is a plain string; nothing here loads or checks it.
     */
    private String icon;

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
}
