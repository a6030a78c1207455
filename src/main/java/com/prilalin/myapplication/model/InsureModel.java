/*
 * Serializable description of an insurance offer with an int status and four strings for amount,
 * catalog, protocol and introduction text.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class InsureModel implements Serializable {

    /**
     * Int status, 0 when never set; the class assigns no meaning to its values.
     */
    private int status;
    /**
     * Amount held as text and not parsed here.
     */
    private String amount;
    private String catalog;
    private String protocol;
    private String introduce;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
