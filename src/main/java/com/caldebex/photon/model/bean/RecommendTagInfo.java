/*
 * Holds one tag suggestion with a second remark tag, a type number and a hot flag. The class only
 * stores these values and gives type no fixed meaning.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * A recommended tag on the discover page.
 */
public class RecommendTagInfo implements Serializable {
    private String tag;
    private String remarkTag;
    private int type;
    private boolean hot;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRemarkTag() {
        return remarkTag;
    }

    public void setRemarkTag(String remarkTag) {
        this.remarkTag = remarkTag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
