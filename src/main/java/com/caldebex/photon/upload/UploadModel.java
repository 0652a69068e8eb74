/*
 * Picks the uploader for a post. A post type of 0 gets the AWS-based uploader and any other value
 * gets the QiNiu one, each built from the same context, work info, listener and success id.
 */
package com.caldebex.photon.upload;

import android.content.Context;

import com.caldebex.photon.upload.aws.AWSUploadModel;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.upload.qiniu.QiNiuUploadModel;

public class UploadModel {

    public static IUpload createUploadModel(Context context, UploadWorkInfo imgInfo, IUploadListener listener, String successId) {
        if(imgInfo.getPostsType() == 0) {
            return new AWSUploadModel(context, imgInfo, listener, successId);
        } else {
            return new QiNiuUploadModel(context, imgInfo, listener, successId);
        }
    }
}
