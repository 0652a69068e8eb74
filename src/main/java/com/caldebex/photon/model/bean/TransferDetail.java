/*
 * Holds one transfer record: its creation time as text, an explanation, a status number, a token,
 * a transaction id and the transfer account.
 */
package com.caldebex.photon.model.bean;

/**
 * A PIXT transfer and its state.
 */
public class TransferDetail {
    /**
     * createTime is a String here, so sorting by it compares text, not time.
     */
    private String createTime;
    private String explanation;
    /**
     * status is a plain int. No states are defined in this class, so each value's meaning lies
     * with the code that displays it.
     */
    private int status;
    private String token;
    private String transactionId;
    private String transferAccount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransferAccount() {
        return transferAccount;
    }

    public void setTransferAccount(String transferAccount) {
        this.transferAccount = transferAccount;
    }
}
