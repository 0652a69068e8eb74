/*
 * Serializable carrier of one account's profile as raw JSON text.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * The account answered by follow, join and exit calls; jsonMetadata is its profile JSON ({"account":{"nickname":...}}).
 */
public class AccountInfo implements Serializable {
    /**
     * Stored as text; nothing in this class parses it.
     */
    private String jsonMetadata;

    public String getJsonMetadata() {
        return jsonMetadata;
    }

    public void setJsonMetadata(String jsonMetadata) {
        this.jsonMetadata = jsonMetadata;
    }
}
