/*
 * Holds the key an upload was stored under.
 */
package com.caldebex.photon.model.base;

/**
 * The result of an upload: the key the file was stored under.
 */
public class BaseEntity {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
