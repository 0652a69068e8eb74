/*
 * Uploads a finished work to the publish service and reports the outcome through an
 * OnUploadToServerListener, outside the DI graph. uploadImgWorks does nothing unless a session is
 * open; it runs the request on the io scheduler and handles the reply on the Android main thread.
 * A reply with a hotspot may show a share guide or check a Weibo reward, then binds each uploaded
 * server image to its local file and hands the hotspot to the listener. A missing body or hotspot
 * reports "999", and a request failure passes its error code.
 */
package com.caldebex.photon.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.glide.UploadImageLoader;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.PublishService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.PostBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.share.ShareCallback;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.VideoLocalMap;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.PixgramUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UploadImagePresenter {
    /**
     * Read once from the static application instance, only to reach the app component.
     */
    private PhotonApplication mApp = PhotonApplication.mInstance;
    private PublishService mPublishService;
    /**
     * May be null; every callback checks it before use.
     */
    private OnUploadToServerListener mListener;

    public UploadImagePresenter(OnUploadToServerListener listener) {
        this.mListener = listener;
        mPublishService = mApp.getAppComponent().repositoryManager().obtainRetrofitService(PublishService.class);
    }

    public interface OnUploadToServerListener {
        void onUploadToServerSuccess(String id, IPhotoItem photoItem);

        void onUploadToServerFailed(IPhotoItem photoItem, String errorCode);
    }

    public void uploadImgWorks(UploadWorkInfo uploadWorkInfo) {
        if (Session.isSessionOpend()) {
            // The cover bitmap is detached from the request object but kept in this local so it
            // can be attached to the video mapping after a successful upload.
            final Bitmap cacheVideoCover = uploadWorkInfo.getVideoCover();
            // 封面在本地保留，不随上传数据发送
            uploadWorkInfo.setVideoCover(null);
            uploadWorkInfo.setSharePost(uploadWorkInfo.getSharePost());
            mPublishService.getUploadMultiResult(uploadWorkInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<PostBean>() {
                        @Override
                        public void onSuccess(PostBean data) {
                            // A successful call with no body counts as a failure with "999".
                            // uploadWorkInfo itself is passed as the IPhotoItem.
                            if (data == null) {
                                if (mListener != null) {
                                    mListener.onUploadToServerFailed(uploadWorkInfo, "999");
                                }
                            } else {
                                // The guide shows only when the server sets popup to 1 and the
                                // user picked neither Weibo nor WeChat sharing. A null share state
                                // counts as neither picked.
                                if (data.getPostPop() != null && data.getPostPop().getPopup() == 1
                                        && (uploadWorkInfo.getShareState() == null || !uploadWorkInfo.getShareState().getWeiboSelect())
                                        && (uploadWorkInfo.getShareState() == null || !uploadWorkInfo.getShareState().getWeChatSelect())) {
                                    Log.d("PublishGuideShareView", "showPublishShareGuide() called with: popup = []");
                                    PixgramUtils.showPublishShareGuide(data);
                                } else {
                                    Log.d("PublishGuideShareView", "后台返回不显示引导弹窗");
                                }
                                // Runs whether or not the guide was shown; Weibo-selected uploads
                                // trigger the reward check right away with the value 2.
                                if (uploadWorkInfo.getShareState() != null && uploadWorkInfo.getShareState().getWeiboSelect()
                                        && data.getDiscoverHotspot() != null) {
                                    Log.d("PublishGuideShareView", "微博分享的，直接领取奖励");
                                    // Reads the hotspot author only when a hotspot is present.
                                    ShareCallback.checkWBReward(data.getDiscoverHotspot().getAuthor(), 2);
                                }
                                DiscoverHotspot discoverHotspot = data.getDiscoverHotspot();
                                if (discoverHotspot != null) {
                                    List<ImageInfo> serverImages = discoverHotspot.getImages();
                                    List<ImageInfo> localImages = uploadWorkInfo.getImageInfos();
                                    if (localImages != null && localImages.size() > 0) {
                                        // Server and local images are paired by index, so
                                        // serverImages must hold an entry at each local index in
                                        // the same order. For each pair, the server's
                                        // getPhotoMiddlelUrl value is registered against the local
                                        // upload path.
                                        for (int i = 0; i < localImages.size(); i++) {
                                            UploadImageLoader.uploadSuccess(serverImages.get(i).getPhotoMiddlelUrl(), localImages.get(i).getUploadFilePath());
                                            // For media type 1, the server video URL is also bound
                                            // to the local file path, the server image URL and the
                                            // cover kept from before the upload.
                                            if (localImages.get(i).getMediaType() == 1) {
                                                //上传成功后，将服务器的视频地址和本地视频路径绑定
                                                VideoLocalMap.INSTANCE.put(serverImages.get(i).getVideoUrl(),
                                                        localImages.get(i).getFilePath(),
                                                        serverImages.get(i).getPhotoMiddlelUrl(),
                                                        cacheVideoCover);
                                            }
                                        }
                                    }
                                    discoverHotspot.setImages(serverImages);
                                    // Tags the hotspot with this upload's id before it reaches the
                                    // listener alongside getSuccessId.
                                    discoverHotspot.setUploadId(uploadWorkInfo.getUploadId());
                                    if (mListener != null) {
                                        mListener.onUploadToServerSuccess(uploadWorkInfo.getSuccessId(), discoverHotspot);
                                    }
                                    LogUtils.e("Upload image Success");
                                } else if (mListener != null) {
                                    mListener.onUploadToServerFailed(uploadWorkInfo, "999");
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            LogUtils.e("Upload image failure " + errorCode);
                            if (mListener != null) {
                                mListener.onUploadToServerFailed(uploadWorkInfo, errorCode);
                            }
                        }
                    });
        }
    }

}
