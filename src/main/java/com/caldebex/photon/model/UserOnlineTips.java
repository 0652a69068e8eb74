/*
 * Holds tip and description strings that Gson reads from JSON, with plain getters and setters and
 * no logic. Because it is Serializable, it can be put into an Intent or Bundle.
 */
package com.caldebex.photon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOnlineTips implements Serializable {

    /**
     * recommend and noviceTask start as empty strings rather than null, so reads return non-null
     * unless the JSON or a setter supplies null. The other four fields start as null.
     */
    @Expose
    @SerializedName("recommend")
    private String recommend = new String();
    @Expose
    @SerializedName("noviceTask")
    private String noviceTask = new String();
    @Expose
    @SerializedName("featuresDesc")
    private String featuresDesc;
    private String walletDesc;
    private String nftDesc;
    private String galleryDesc;

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getNoviceTask() {
        return noviceTask;
    }

    public void setNoviceTask(String noviceTask) {
        this.noviceTask = noviceTask;
    }

    public String getWalletDesc() {
        return walletDesc;
    }

    public void setWalletDesc(String walletDesc) {
        this.walletDesc = walletDesc;
    }

    public String getFeaturesDesc() {
        return featuresDesc;
    }

    public String getNftDesc() {
        return nftDesc;
    }

    public void setNftDesc(String nftDesc) {
        this.nftDesc = nftDesc;
    }

    public String getGalleryDesc() {
        return galleryDesc;
    }

    public void setGalleryDesc(String galleryDesc) {
        this.galleryDesc = galleryDesc;
    }

    public void setFeaturesDesc(String featuresDesc) {
        this.featuresDesc = featuresDesc;
    }
}
