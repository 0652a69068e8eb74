/*
 * A mutable holder: the empty constructor plus setters suit filling from a row, and the
 * three-argument constructor builds a row to save.
 */
package com.caldebex.photon.db.entity;

/**
 * Cached server answer (JSON text) of one list, keyed by its type; stored in t_cache_data.
 */
public class CacheDataBean {
    /**
     * A long, unlike the int ids of the other entities here.
     */
    private long id;
    private String type;
    /**
     * Raw JSON text, stored and returned unparsed.
     */
    private String json;

    public CacheDataBean() {
    }

    public CacheDataBean(long id, String type, String json) {
        this.id = id;
        this.type = type;
        this.json = json;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
