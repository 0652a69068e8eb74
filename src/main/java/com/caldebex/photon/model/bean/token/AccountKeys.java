/*
 * Plain container for one account's key material: a generic private and public pair, private and
 * public keys for the active, memo, owner and posting roles, and a mnemonic. Every field is a
 * string reached only through its getter and setter, and there is no logic that derives one key
 * from another or checks that a pair matches. Callers are responsible for filling related fields
 * together.
 */
package com.caldebex.photon.model.bean.token;

import java.io.Serializable;

/**
 * 账号的key内容
 */
public class AccountKeys implements Serializable {

    /**
     * 私钥对
     */
    private String privateWif;
    /**
     * 公钥对
     */
    private String publicWif;

    /**
     * active 对应的私钥
     */
    private String active;
    /**
     * active 对应的公钥
     */
    private String activePubkey;

    /**
     * memo 对应的私钥
     */
    private String memo;
    /**
     * memo 对应的公钥
     */
    private String memoPubkey;

    /**
     * 助记词
     */
    private String mnemonic;


    /**
     * Owner 对应的私钥
     */
    private String owner;
    /**
     * Owner 对应的公钥
     */
    private String ownerPubkey;

    /**
     * Posting 对应的私钥
     */
    private String posting;
    /**
     * Posting 对应的公钥
     */
    private String postingPubkey;

    /**
     * No field has an initializer, so each getter returns null until its matching setter has run.
     */
    public String getPrivateWif() {
        return privateWif;
    }

    /**
     * Setters store the value exactly as passed, including null or empty strings, with no format
     * checks.
     */
    public void setPrivateWif(String privateWif) {
        this.privateWif = privateWif;
    }

    public String getPublicWif() {
        return publicWif;
    }

    public void setPublicWif(String publicWif) {
        this.publicWif = publicWif;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActivePubkey() {
        return activePubkey;
    }

    public void setActivePubkey(String activePubkey) {
        this.activePubkey = activePubkey;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemoPubkey() {
        return memoPubkey;
    }

    public void setMemoPubkey(String memoPubkey) {
        this.memoPubkey = memoPubkey;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerPubkey() {
        return ownerPubkey;
    }

    public void setOwnerPubkey(String ownerPubkey) {
        this.ownerPubkey = ownerPubkey;
    }

    public String getPosting() {
        return posting;
    }

    public void setPosting(String posting) {
        this.posting = posting;
    }

    public String getPostingPubkey() {
        return postingPubkey;
    }

    public void setPostingPubkey(String postingPubkey) {
        this.postingPubkey = postingPubkey;
    }
}
