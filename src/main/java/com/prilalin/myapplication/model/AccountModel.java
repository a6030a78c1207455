/*
 * Plain holder for an account's id, catalog, status and three money amounts, balance, frozen and
 * total, with direct getters and setters and no checks or derived values.
 */
package com.prilalin.myapplication.model;

public class AccountModel {

    private int id;
    private String catalog;
    private int status;
    /**
     * Amounts are doubles, so a value such as 0.1 is stored as the nearest binary fraction and
     * sums may show tiny rounding errors.
     */
    private double balance;
    private double frozen;
    /**
     * total is stored as given; nothing here checks it against balance plus frozen.
     */
    private double total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
