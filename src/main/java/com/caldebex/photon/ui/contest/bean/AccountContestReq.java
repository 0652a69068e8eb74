/*
 * The request for creating a new contest or recreating an existing one, filled in step by step and
 * passed between screens through Java serialization. With Gson, the privateType field is written
 * and read under the JSON name isPrivate, and its accessors use that name too. The time fields are
 * boxed Longs, so an unset time stays null instead of 0. processTime, maxRewardsNum and
 * imgProportion are primitives that default to 0. isRecreate and passModify are plain fields, so a
 * default Gson writes them along with the rest.
 */
package com.caldebex.photon.ui.contest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A contest being created or recreated: texts, privacy (isPrivate 1 private, -1 unset), cover and example images, and its time line.
 */
public class AccountContestReq implements Serializable {
    private String title;
    private String sponsor;
    private String brief;
    private String tips;
    private String tags;
    private String password;
    /**
     * Only the JSON name changes: renaming the Java field keeps the wire name, while removing the
     * annotation would change it to privateType.
     */
    @SerializedName("isPrivate")
    private Integer privateType;
    /**
     * Null until set, and left out of default Gson output while null.
     */
    private Long activityId;
    private String coverImage;
    private String coverImagePath;
    private String coverImageKey;
    /**
     * Each entry may hold a remote url, or a local path plus a key, as ExampleImage describes;
     * this list and exampleImageKeys are separate fields and nothing here keeps them in step.
     */
    private List<ExampleImage> exampleImage;
    private String exampleImageKeys;
    /**
     * A primitive float that is 0 until set, so an unset proportion cannot be told apart from a
     * real 0.
     */
    private float imgProportion;
    /**
     * Boxed so an unset time is null rather than 0; the same holds for the other Long times below.
     */
    private Long startTime;
    private Long endTime;
    private Long awardStartTime;
    private Long awardEndTime;
    private Long publicTime;
    /**
     * A primitive that is 0 when not set and is always present in Gson output.
     */
    private int processTime;
    private String selectionTime;
    private String fillingTime;
    private int maxRewardsNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The getter and setter are named after the JSON key rather than the field, so bean-style
     * tools see a property called isPrivate.
     */
    public Integer getIsPrivate() {
        return privateType;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.privateType = isPrivate;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getCoverImageKey() {
        return coverImageKey;
    }

    public void setCoverImageKey(String coverImageKey) {
        this.coverImageKey = coverImageKey;
    }

    public List<ExampleImage> getExampleImage() {
        return exampleImage;
    }

    public void setExampleImage(List<ExampleImage> exampleImage) {
        this.exampleImage = exampleImage;
    }

    public String getExampleImageKeys() {
        return exampleImageKeys;
    }

    public void setExampleImageKeys(String exampleImageKeys) {
        this.exampleImageKeys = exampleImageKeys;
    }

    public float getImgProportion() {
        return imgProportion;
    }

    public void setImgProportion(float imgProportion) {
        this.imgProportion = imgProportion;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getAwardStartTime() {
        return awardStartTime;
    }

    public void setAwardStartTime(Long awardStartTime) {
        this.awardStartTime = awardStartTime;
    }

    public Long getAwardEndTime() {
        return awardEndTime;
    }

    public void setAwardEndTime(Long awardEndTime) {
        this.awardEndTime = awardEndTime;
    }

    public Long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(Long publicTime) {
        this.publicTime = publicTime;
    }

    public int getProcessTime() {
        return processTime;
    }

    public void setProcessTime(int processTime) {
        this.processTime = processTime;
    }

    public String getSelectionTime() {
        return selectionTime;
    }

    public void setSelectionTime(String selectionTime) {
        this.selectionTime = selectionTime;
    }

    public String getFillingTime() {
        return fillingTime;
    }

    public void setFillingTime(String fillingTime) {
        this.fillingTime = fillingTime;
    }

    public int getMaxRewardsNum() {
        return maxRewardsNum;
    }

    public void setMaxRewardsNum(int maxRewardsNum) {
        this.maxRewardsNum = maxRewardsNum;
    }

    /**
     * False by default, and serialized with the rest since it is neither static nor transient.
     */
    private boolean isRecreate;
    private boolean passModify;

    public boolean isRecreate() {
        return isRecreate;
    }

    public void setRecreate(boolean recreate) {
        isRecreate = recreate;
    }

    /**
     * Named get rather than is, so bean-style tools see a property called passModify.
     */
    public boolean getPassModify() {
        return passModify;
    }

    public void setPassModify(boolean passModify) {
        this.passModify = passModify;
    }

    /**
     * An example image of the contest: url is a remote address or a local file path still to be
     * uploaded, key the storage key of an uploaded one.
     */
    public static class ExampleImage implements Serializable {
        private String url;
        private String key;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
