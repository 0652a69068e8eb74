/*
 * Marks one linked span of a text by its start index and length. It is Serializable so a list of
 * spans can travel with the text.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * A span of a text that links somewhere: an @account (TYPE_MENTION) or a #tag (TYPE_TAG, account holds the tag).
 */
public class Mention implements Serializable {
    public static final int TYPE_MENTION = 0;
    public static final int TYPE_TAG = 1;

    private String account;
    /**
     * Nothing here checks that startIndex and length fall inside the text they point into; the
     * caller must do that.
     */
    private int startIndex;
    private int length;
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
