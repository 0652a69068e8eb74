/*
 * Holds posting limits with built-in defaults: summary length bounds of 5 to 5000, a homepage
 * display flag and a maximum of 30 tags. The setters or deserialization can replace each default.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

public class PostsLimit implements INonProguard {
    /**
     * Upper and lower bounds hold no checks against each other, so nothing stops briefLower from
     * being set above briefUpper.
     */
    private int briefUpper = 5000;//发布作者summary限制上限
    private int briefLower = 5;//发布作者summary限制下限
    private int tag = 1;//主页馆藏区是否展示

    /**
     * Cap on tags per post, 30 unless it is replaced.
     */
    private int tagMaxLimit = 30;// 发布时候 添加tag 限制数目

    public int getBriefUpper() {
        return briefUpper;
    }

    public int getTagMaxLimit() {
        return tagMaxLimit;
    }

    public void setTagMaxLimit(int tagMaxLimit) {
        this.tagMaxLimit = tagMaxLimit;
    }

    public void setBriefUpper(int briefUpper) {
        this.briefUpper = briefUpper;
    }

    public int getBriefLower() {
        return briefLower;
    }

    public void setBriefLower(int briefLower) {
        this.briefLower = briefLower;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
