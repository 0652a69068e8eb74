/*
 * Serializable record of one work being published, carrying its type, timing, progress, status and
 * error code alongside its description, tags, location, mentions, group, image list and share
 * choices. Uploaders fill it through the setters and read it back. As an IPhotoItem it also serves
 * as a list entry, with item type 0, view type 3 and its photo URL as the cached URL. Two
 * instances count as equal purely by upload id. The share flag reported by getSharePost is worked
 * out from the attached share state on each call.
 */
package com.caldebex.photon.upload.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.LocationInfo;
import com.caldebex.photon.model.bean.Mention;
import com.caldebex.photon.model.bean.PublishShareState;
import com.caldebex.photon.ui.photo.IPhotoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadWorkInfo implements Serializable, IPhotoItem {
    private int flag;
    /**
     * Stays -1, matching neither IUploadType code, until setPostsType is called; getPostsType and
     * setPostsType are its only accessors.
     */
    private int type = -1;//代表当前作品的类型
    private long createTime;//作品的创建时间，毫秒数
    private int progress;
    private String headerUrl;
    private String uploadId;//记录下当前作品的id，用于标识
    /**
     * Starts as an empty list, so getUploadKeyList returns non-null until a caller passes null to
     * setUploadKeyList.
     */
    private List<String> uploadKeyList = new ArrayList<>();
    private String group;//小组的id
    private String groupNickName;//小组名称
    private LocationInfo locationInfo;//地点的信息
    private int platform;//作品的来源
    private String photoUrl;
    private String description;
    private String tags;
    private String primaryTag;
    private int photoWidth;
    private int photoHeight;
    private List<Mention> signs;
    private int uploadStatus;
    private int version = 1;
    /**
     * Holds "999" until setErrorCode replaces it, so a fresh instance never has a null error code.
     */
    private String errorCode = "999";
    private String author;
    private Bitmap videoCover;
    private String postKey;
    private String successId;
    private String taskId;
    private int sharePost;
    private int activityId;
    private int sell;
    private String aiCreateWorkId;//ai创建的作品ID

    /**
     * Left null until setImageInfos; QiNiuUploadModel writes the returned hash into its first
     * entry after a successful upload.
     */
    private List<ImageInfo> imageInfos;

    public PublishShareState getShareState() {
        return mShareState;
    }

    public void setShareState(PublishShareState shareState) {
        mShareState = shareState;
    }

    /**
     * When null, getSharePost reports 0 without checking any share option.
     */
    private PublishShareState mShareState;

    public Bitmap getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(Bitmap videoCover) {
        this.videoCover = videoCover;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPostsType() {
        return type;
    }

    public void setPostsType(int postsType) {
        this.type = postsType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public List<String> getUploadKeyList() {
        return uploadKeyList;
    }

    public void setUploadKeyList(List<String> uploadKeyList) {
        this.uploadKeyList = uploadKeyList;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Maps a null description to the empty string, so callers can use the result without a null
     * check.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public void setPrimaryTag(String primaryTag) {
        this.primaryTag = primaryTag;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }


    public String getPostKey() {
        return postKey;
    }

    public void setPostKey(String postKey) {
        this.postKey = postKey;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public List<Mention> getSigns() {
        return signs;
    }

    public void setSigns(List<Mention> signs) {
        this.signs = signs;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setUploadStatus(int status) {
        this.uploadStatus = status;
    }

    /**
     * Compares only upload ids. TextUtils.equals treats two nulls as equal, so two infos whose ids
     * were never set are equal, while "a" and null are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UploadWorkInfo) {
            UploadWorkInfo data = (UploadWorkInfo) obj;
            return TextUtils.equals(getUploadId(), data.getUploadId());
        }
        return false;
    }

    /**
     * Fixed at 0 for every instance, whatever its type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String getCachePhotoUrl() {
        return getPhotoUrl();
    }

    public String getSuccessId() {
        return successId;
    }

    public void setSuccessId(String successId) {
        this.successId = successId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Derives the flag from the share state on each call rather than from sharePost. WeChat
     * selected and Weibo not gives 1, neither selected gives 0, and no share state gives 0.
     */
    public int getSharePost() {
        int wechatInt = 0, weiboInt = 0;

        if (getShareState() != null) {
            wechatInt = getShareState().getWeChatSelect() ? 1 : 0;
            weiboInt = getShareState().getWeiboSelect() ? 1 : 0;
        }

        return wechatInt == 1 || weiboInt == 1 ? 1 : 0;
    }

    public void setSharePost(int isSharePost) {

        sharePost = isSharePost;
    }


    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public String getAiCreateWorkId() {
        return aiCreateWorkId;
    }

    public void setAiCreateWorkId(String aiCreateWorkId) {
        this.aiCreateWorkId = aiCreateWorkId;
    }

    /**
     * Constant 3 for every instance, independent of the work's type.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}
