/*
 * Shares the user's picked images to social platforms and links a Weibo account. publishWeChat and
 * publishWeiWeibo both keep only items whose itemType is 1 and join them into one image through
 * SpliceImageTask. For WeChat, that Uri goes into a ShareParams handed to a platform from
 * ShareContentFactory. For Weibo, shareToWeibo decodes, compresses and caches the image, then
 * uploads it with the stored token as a multipart request. bindWeibo looks up the Weibo user for a
 * new token, binds it to the account and reports the result to the PublishPictureActivity.
 */
package com.caldebex.photon.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.RecommendWBFriendModel
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.PublishService
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.share.ShareContentFactory
import com.caldebex.photon.ui.account.share.ShareParams
import com.caldebex.photon.ui.activity.PublishPictureActivity
import com.caldebex.photon.widget.share.SpliceImageTask
import com.sina.weibo.sdk.auth.AccessTokenKeeper
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object PublishPlugins {

    val TAG = "PublishPlugins"

    /**
     * 分享到微信
     */
    fun publishWeChat(imageInfos: List<ImageInfo>, context: Context) {
        val imageList = ArrayList<Uri>()
        for (image in imageInfos) {
            // 只取图片类型
            if (image.itemType == 1) {
                imageList.add(Uri.fromFile(File(image.filePath)))
            }
        }
        val spliceImageTask = SpliceImageTask(context)
        spliceImageTask.setImages(imageList)
        spliceImageTask.asyncSpliceBitmap()
            .subscribe({ uri ->
                LogUtils.d(TAG, "accept() called with: uri = [$uri]")
                val bean = ShareParams()
                // The spliced image's content Uri is turned into a file path because ShareParams
                // carries a path.
                bean.sharePath = BitmapUtils.getRealFilePath(context, uri)
                bean.shareType = 1
                bean.author = Session.tryToGetAccount()
                val sharePlatform = ShareContentFactory
                    .createSharePlatform(context, bean, 2)
                sharePlatform?.setType(2)
                sharePlatform!!.shareContent()
                // The analytics label ends with the chosen platform's identifier, so each platform
                // is counted separately.
                AnalyticsUtils.getInstance()
                    .logEvent("Share_To",
                        "ShareTo",
                        "Publish_" + sharePlatform.identifier)
            }) { throwable -> Log.d(TAG, "accept() called with: throwable = [$throwable]") }
    }


    /**
     * 根据图片路径上传微博。
     *
     * @param urlstring 分享图片地址
     */
    private fun shareToWeibo(urlstring: String,
                             context: Context,
                             uri: Uri) {
        LogUtils.dTag(TAG, "urlstring=$urlstring")
        // Everything inside flatMap runs on the IO scheduler set below, so decoding, compressing
        // and file writing stay off the calling thread.
        Observable.just(uri).flatMap { uri1 ->
            val bitmap = BitmapDecodeUtils.decode(context, uri)
            // The target size is 4 * 1024 * 1024 = 4,194,304 bytes; quality is lowered until the
            // JPEG bytes fit that limit.
            val compressByQuality = ImageUtils.compressByQuality(bitmap, 4 * 1024 * 1024.toLong())
            // The compressed bytes are written to a new file in the external cache directory so
            // RequestBody can stream them from disk.
            val pic = File(context.externalCacheDir, Utils.generateFileName("jpg"))
            com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(pic, compressByQuality)
            val requestFile = RequestBody
                .create(MediaType.parse("image/*"), pic)
            // The part is sent under the form name "pic", with a file name built from the current
            // time.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                "pic",
                MatisseUtils.getFileName(System.currentTimeMillis()),
                requestFile)

            // This reads the Weibo auth that bindWeibo saves with putWeiboAuth on success, so the
            // upload relies on a completed bind.
            val oauth = SharePreferenceUtils.getWeiboAuth(context)
            val bodyAccessToken = RequestBody
                .create(MediaType.parse("text/plain"), oauth.token)
            val valueMap: MutableMap<String, RequestBody> = HashMap()
            valueMap["access_token"] = bodyAccessToken

            // The status text is URL-encoded before it is sent as plain text.
            val bodyStatus = RequestBody
                .create(MediaType.parse("text/plain"),
                    URLEncoder.encode(urlstring))
            valueMap["status"] = bodyStatus
            AnalyticsUtils.getInstance()
                .logEvent("Share_To",
                    "ShareTo",
                    "Publish_Weibo")
            // The publishWeibo Observable is returned from flatMap, so the subscriber below
            // receives the server response.
            PhotonApplication.mInstance.appComponent.repositoryManager()
                .obtainRetrofitService(PublishService::class.java)
                .publishWeibo(body,
                    valueMap)
        }.subscribeOn(Schedulers.io()).subscribe(
            { objectBaseResponse ->
                LogUtils.dTag(TAG,
                    "f发布微博成功" + objectBaseResponse + urlstring)
            }
        ) { throwable -> LogUtils.dTag(TAG, "f发布微博失败$throwable") }
    }

    /**
     * 绑定微博。
     *
     * @param oauth2AccessToken 微博账号，内含的重要信息，{openID+accessToken+expiredTime +refreshToken }
     */
    fun bindWeibo(context: PublishPictureActivity,
                  oauth2AccessToken: Oauth2AccessToken) {
        val model =
            RecommendWBFriendModel(PhotonApplication.mInstance.appComponent.repositoryManager())
        // The Weibo profile lookup runs first, and its uid and nickName feed bindWeiBo; both calls
        // run on IO, and the results come back on the main thread because they touch the activity.
        model.getWeiBoUserShow(oauth2AccessToken.token, oauth2AccessToken.uid)
            .flatMap { model.bindWeiBo(it.uid, it.nickName) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelSubscriber<UserInfoDetail>() {
                override fun onSuccess(data: UserInfoDetail) {
                    // The token is saved only after the server accepts the bind, which makes it
                    // available to shareToWeibo later.
                    SharePreferenceUtils.putWeiboAuth(context, oauth2AccessToken)
                    context.hideLoadingDialog()
                    Session.setUserInfoDetail(context, data)
                    context.bindWeiboSuccess()
                }

                override fun onFailure(errorCode: String) {
                    context.bindWeibofailure()
                    // On any failure the Weibo SDK's stored token is cleared, so the next attempt
                    // starts a new authorization.
                    AccessTokenKeeper.clear(context)
                    context.hideLoadingDialog()
                    // An invalid session token sends the user through the app's expired-session
                    // handling; any other error code is shown as a toast.
                    if (ResponseCode.isInValidToken(errorCode)) {
                        SessionHelper.tokenExpired(context, null)
                    } else {
                        PixbeToastUtils.showToastByCode(context, errorCode)
                    }
                }
            })
    }

    /**
     * Uses the same filtering and splicing as publishWeChat, then uploads the single spliced image
     * with urlstring as the post text.
     */
    fun publishWeiWeibo(urlstring: String,
                        imageInfos: MutableList<ImageInfo>,
                        context: Context) {
        val imageList = ArrayList<Uri>()
        for (image in imageInfos) {
            // 只取图片类型
            if (image.itemType == 1) {
                imageList.add(Uri.fromFile(File(image.filePath)))
            }
        }
        val spliceImageTask = SpliceImageTask(context)
        spliceImageTask.setImages(imageList)
        spliceImageTask.asyncSpliceBitmap()
            .subscribe({ uri ->
                shareToWeibo(urlstring, context, uri)
            }) { throwable -> Log.d(TAG, "accept() called with: throwable = [$throwable]") }
    }
}
