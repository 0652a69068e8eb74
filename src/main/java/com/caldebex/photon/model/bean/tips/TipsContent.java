/*
 * Holds one tip or text ad as read from the server; Serializable, so it can be put into Intent
 * extras or bundles as a whole.
 */
package com.caldebex.photon.model.bean.tips;

import com.caldebex.photon.utils.INonProguard;
import java.io.Serializable;

/**
 * A tip or text ad: its code, content (names in braces are links) and target url.
 */
public class TipsContent implements Serializable, INonProguard {
    /**
     * id is the numeric identity; code is a separate string that callers compare by value.
     */
    private int id;
    private String code;
    private String content;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
