/*
 * Serializable bank card record: id, account and account name, bank number, Chinese and
 * abbreviated bank names, card name and type, a bank image string and a name. Values pass through
 * the accessors unchanged.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, any change to the class members alters the computed id used
 * to read serialized cards.
 */
public class BankCardModel implements Serializable {

    private int id;
    /**
     * account is a String, so leading zeros and long digit runs survive that a numeric type would
     * lose.
     */
    private String account;
    private String accountName;
    private String bankNo;
    private String bankChName;
    private String bankAbName;
    private String cardName;
    private String cardType;
    private String bankImage;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankChName() {
        return bankChName;
    }

    public void setBankChName(String bankChName) {
        this.bankChName = bankChName;
    }

    public String getBankAbName() {
        return bankAbName;
    }

    public void setBankAbName(String bankAbName) {
        this.bankAbName = bankAbName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
