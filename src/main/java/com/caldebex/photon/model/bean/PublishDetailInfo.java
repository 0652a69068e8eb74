/*
 * Describes one published photo as a Serializable record whose fields are mapped by Gson. Each
 * field carries @Expose and @SerializedName, so the JSON keys are fixed to the names given here.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every text field starts as an empty string and the two dimensions start at 0.0, so a missing
 * JSON key leaves a non-null value. The class has no accessors.
 */
public class PublishDetailInfo implements Serializable {
    // 作者
    @Expose
    @SerializedName("author")
    private String author = new String();
    @Expose
    @SerializedName("wifKey")
    private String wifKey = new String();
    // 压缩图
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl = new String();
    // 照片描述
    @Expose
    @SerializedName("description")
    private String description = new String();
    // 照片标签
    @Expose
    @SerializedName("tags")
    private String tags = new String();
    // 主要标签
    @Expose
    @SerializedName("primaryTag")
    private String primaryTag = new String();

    // 图片高度
    @Expose
    @SerializedName("photoHeight")
    private double photoHeight;
    // 图片宽度
    @Expose
    @SerializedName("photoWidth")
    private double photoWidth;
}
