package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推荐人圈子
 */

public class RecommendCircle implements Serializable {
    /**
     * groupName : ceshi
     */
    @Expose
    @SerializedName("groupName")
    private String groupName = new String();
}
