/*
 * Reads the contact book back as one string, and uploads a contact book as one form field.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit interface for the phone contact book. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface ContactService {
    @GET("/api/contact/tel-encry-book")
    Observable<BaseResponseBean<String>> getTelEncryBook();

    /**
     * The whole book travels in the single field telBook. Form encoding escapes its characters,
     * and a null string drops the field.
     */
    @POST("/api/contact/upload-tel-book")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> uploadTelBook(@Field("telBook") String telBook);
}
