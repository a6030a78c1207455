/*
 * Holds report figures: three double amounts and five int counters, each with a plain getter and
 * setter and no derived values. Every field starts at 0 until it is set.
 */
package com.prilalin.myapplication.model;

public class ManageReportModel {

    //收入
    private double income;

    //支出
    private double outcome;

    //返现
    private double cashback;

    private int pushs;

    private int tenders;

    private int services;

    private int evaluations;

    /**
     * praiseRatio is an int and so holds no fractional part.
     */
    private int praiseRatio;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getOutcome() {
        return outcome;
    }

    public void setOutcome(double outcome) {
        this.outcome = outcome;
    }

    public double getCashback() {
        return cashback;
    }

    public void setCashback(double cashback) {
        this.cashback = cashback;
    }

    public int getPushs() {
        return pushs;
    }

    public void setPushs(int pushs) {
        this.pushs = pushs;
    }

    public int getTenders() {
        return tenders;
    }

    public void setTenders(int tenders) {
        this.tenders = tenders;
    }

    public int getServices() {
        return services;
    }

    public void setServices(int services) {
        this.services = services;
    }

    public int getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(int evaluations) {
        this.evaluations = evaluations;
    }

    public int getPraiseRatio() {
        return praiseRatio;
    }

    public void setPraiseRatio(int praiseRatio) {
        this.praiseRatio = praiseRatio;
    }
}
