/*
 * Extends PageInfo typed with LikesDetail and adds the work's own data: author and nickname
 * strings, a header URL, a creation time, three money amounts, a following remark and two integer
 * flags. It has no logic beyond plain getters and setters, so every field keeps whatever was last
 * set, or its default of null or 0.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

public class WorksEarnPageInfo extends PageInfo<LikesDetail> {
    private String nickName;
    private String headerUrl;
    /**
     * authorMoney is a float while curatorMoney and baseMoney are doubles. Arithmetic mixing them
     * widens authorMoney to double, and float precision is kept in the result.
     */
    private float authorMoney;
    private long createTime;
    private double curatorMoney;
    private double baseMoney;
    private String author;
    private String followingRemark;
    /**
     * hotState and compilerMark are plain ints that default to 0 when never set. This class
     * attaches no meaning to their values.
     */
    private int hotState;
    private int compilerMark;

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public float getAuthorMoney() {
        return authorMoney;
    }

    public void setAuthorMoney(float authorMoney) {
        this.authorMoney = authorMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getCuratorMoney() {
        return curatorMoney;
    }

    public int getHotState() {
        return hotState;
    }

    public void setHotState(int hotState) {
        this.hotState = hotState;
    }

    public int getCompilerMark() {
        return compilerMark;
    }

    public void setCompilerMark(int compilerMark) {
        this.compilerMark = compilerMark;
    }

    public void setCuratorMoney(double curatorMoney) {
        this.curatorMoney = curatorMoney;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }
}
