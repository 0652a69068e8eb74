/*
 * Declares the publishing calls: editing a work and fetching a multi-upload result with JSON
 * bodies, posting to Weibo as a multipart form, fetching an upload token and sending a
 * blockchain-camera record. Every call answers in the BaseResponseBean envelope inside an RxJava
 * Observable.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.camera.BlockChainRequest;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PostBean;
import com.caldebex.photon.ui.publish.EditWorkRequest;
import com.caldebex.photon.upload.entity.QiNiuToken;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import io.reactivex.Observable;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit interface for publishing and upload tokens. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface PublishService {
    /**
     * The converter Retrofit is built with serializes the EditWorkRequest into the request body.
     */
    @POST("/api/publish/edit-work")
    Observable<BaseResponseBean<DiscoverHotspot>> editWork(@Body EditWorkRequest request);

    /**
     * duration is typed Number, so any numeric type is accepted and written into the query in its
     * string form.
     */
    @GET("/api/publish/qi-niu-upload-token")
    Observable<BaseResponseBean<QiNiuToken>> getQiNiuUploadToken(@Query("key") String key, @Query("duration") Number duration);

    @POST("/api/publish/get-upload-multi-result")
    Observable<BaseResponseBean<PostBean>> getUploadMultiResult(@Body UploadWorkInfo uploadWorkInfo);

    @POST("/api/publish/publish-weibo")
    @Multipart
    Observable<BaseResponseBean<Object>> publishWeibo(@Part MultipartBody.Part body, @PartMap Map<String, RequestBody> valueMap);

    /**
     * queryRequest is sent as the request body and the server answers with a String.
     */
    @POST("/api/publish/upload-block-chain-camera")
    Observable<BaseResponseBean<String>> uploadBlockChainCamera(@Body BlockChainRequest queryRequest);
}
