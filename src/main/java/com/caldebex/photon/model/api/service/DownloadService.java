package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import io.reactivex.Observable;
import java.io.InputStream;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for file downloads. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface DownloadService {
    @POST("/api/download/download-file")
    @FormUrlEncoded
    Observable<BaseResponseBean<InputStream>> downloadFile(@Field("url") String url);
}
