/*
 * Fetches the absolute url given at call time as a raw body. Because of @Streaming the body is not
 * buffered in memory, so the caller must read it and close it.
 */
package com.caldebex.photon.model.api.service;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for file downloads: the body of the file at the given url, streamed.
 */
public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
