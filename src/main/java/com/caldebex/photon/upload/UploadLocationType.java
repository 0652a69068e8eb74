/*
 * Integer codes for where an upload is started; UploadManager.getLocalDatas applies extra
 * filtering only for the group and tag codes.
 */
package com.caldebex.photon.upload;

public class UploadLocationType {
    public static final int UPLOAD_AT_HOME = 1;
    public static final int UPLOAD_USER_PAGE = 2;
    public static final int UPLOAD_AT_TAG = 3;
    public static final int UPLOAD_AT_GROUP = 4;
    public static final int UPLOAD_AT_TASK = 5;
    public static final int UPLOAD_AT_COMPETITION = 6;
}
