/*
 * Serializable bean of five time strings, stored and returned exactly as given, with no parsing or
 * format checks.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

/**
 * 订单时间线
 */

public class TimeLinesModel implements Serializable {

    /**
     * The fields are package-private, and no serialVersionUID is declared, so Java serialization
     * derives one from the class structure.
     */
    String fstime;
    String citime;
    String ovtime;
    String rstime;
    String hrtime;

    public String getHrtime() {
        return hrtime;
    }

    public void setHrtime(String hrtime) {
        this.hrtime = hrtime;
    }

    public String getRstime() {
        return rstime;
    }

    public void setRstime(String rstime) {
        this.rstime = rstime;
    }
    public String getCitime() {
        return citime;
    }

    public void setCitime(String citime) {
        this.citime = citime;
    }

    public String getOvtime() {
        return ovtime;
    }

    public void setOvtime(String ovtime) {
        this.ovtime = ovtime;
    }

    public String getFstime() {
        return fstime;
    }

    public void setFstime(String fstime) {
        this.fstime = fstime;
    }
}
