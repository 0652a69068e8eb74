/*
 * Serializable record of one withdrawal as the server sends it, with plain accessors and no logic.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * A withdrawal and its state.
 */
public class ChangeDetail implements Serializable {
    private long id;
    /**
     * money and pixt are doubles, so amounts carry binary floating-point rounding when summed or
     * shown.
     */
    private double money;
    private double pixt;
    /**
     * No constants for status are defined here, so its values stay raw ints.
     */
    private int status;
    private String cause;
    /**
     * A long that stays 0 when absent.
     */
    private long createTime;
    private String paymentAccount;
    /**
     * A String, so leading zeros and any length are kept.
     */
    private String serialNumber;
    /**
     * An int that stays 0 when the server sends none.
     */
    private int examples;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPixt() {
        return pixt;
    }

    public void setPixt(double pixt) {
        this.pixt = pixt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getExamples() {
        return examples;
    }

    public void setExamples(int examples) {
        this.examples = examples;
    }
}
