/*
 * A mutable bean for one record: an int id and status, a double amount, and createTme and result
 * strings.
 */
package com.prilalin.myapplication.model;

public class WithDrawModel {

    private int id;
    private int status;
    /**
     * Stored as binary floating point, so a value such as 0.1 is held only approximately. Round it
     * before showing or summing.
     */
    private double amount;
    /**
     * Text in whatever format it was set with; nothing here parses it.
     */
    private String createTme;
    private String result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTme() {
        return createTme;
    }

    public void setCreateTme(String createTme) {
        this.createTme = createTme;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
