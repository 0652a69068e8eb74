/*
 * Signals one stage of publishing through one of four type codes, and each code is tested by its
 * own isX method. The constructor is private, so instances come only from the createEvent
 * factories. The two-argument factory also attaches an AI creative id.
 */
package com.caldebex.photon.event;

/**
 * Description:传递动作，情况有以下几种:
 * 1、发布图片时，刚提交，弹出Toast提醒；
 * 2、大图上传中;
 * 3、发布结束后，后台上传完成后，弹出成功或者失败Toast;
 */
public class PublishResultEvent {
    public static final int TYPE_PREUPLOAD = 1;
    public static final int TYPE_UPLOADING = 2;
    public static final int TYPE_SUCCESS = 3;
    public static final int TYPE_FAILED = 4;

    public static final String TAG_FROM_HOME = "HomePage";
    public static final String TAG_FROM_PROFILE = "PersonalCenter";
    public static final String TAG_FROM_GROUP_DETAIL = "CircleDetail";
    public static final String TAG_FROM_IMAGE_TAG = "Tag";

    /**
     * A public, mutable field that stays null unless the two-argument factory sets it.
     */
    public String mAiCreativeId = null;
    private int mCurrentType;

    public static PublishResultEvent createEvent(int type) {
        return new PublishResultEvent(type) ;
    }

    public static PublishResultEvent createEvent(int type, final String aiCreativeId) {
        PublishResultEvent event = new PublishResultEvent(type);
        event.mAiCreativeId = aiCreativeId;
        return event ;
    }

    private PublishResultEvent(int type) {
        mCurrentType = type;
    }
    public boolean isPreUpload(){
        return mCurrentType == TYPE_PREUPLOAD;
    }
    public boolean isUploading(){
        return mCurrentType == TYPE_UPLOADING;
    }
    public boolean isUploadSuccess(){
        return mCurrentType == TYPE_SUCCESS;
    }
    public boolean isUploadFailed(){
        return mCurrentType == TYPE_FAILED;
    }

    @Override
    public String toString() {
        // Prints only the type code and leaves out mAiCreativeId.
        return "PublishResultEvent{" +
                "mCurrentType=" + mCurrentType +
                '}';
    }
}
