/*
 * Uploads a locally picked image to S3 under a generated key, then sends that key and the view's
 * sn to the server. `setLocalImage` must run first, because it sets the path and key that the
 * upload and the server call read. The `uploadcomplete` flag is shared across calls: once S3
 * reports completion, later calls skip the transfer and only repeat the server request.
 */
package com.caldebex.photon.presenter

import android.net.Uri
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.contract.WaterMarkContract
import com.caldebex.photon.model.GalleryWorkModel
import com.caldebex.photon.model.base.Util
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.connectivity.NetworkManager
import java.io.File
import java.util.UUID

class WaterMarkPresenter(view: WaterMarkContract.View) : BasePresenterImp<WaterMarkContract.View>(view),
                                                         WaterMarkContract.Presenter {

    val model = GalleryWorkModel()

    var realFilePath: String? = null
    /**
     * Key has the form "markets/<account>/<uuid without dashes>.jpg" and is regenerated on every
     * accepted `setLocalImage`.
     */
    var key: String? = null
    /**
     * Set after S3 reports COMPLETED and cleared by `setLocalImage`, so a new image is always
     * uploaded again.
     */
    var uploadcomplete = false

    override fun setLocalImage(path: String?) {
        // A null or empty path leaves the previous path, key and flag unchanged.
        if (path == null || path.isEmpty()){
            return
        }
        // The content Uri is resolved to a file path, and the view gets "" if that path is null.
        realFilePath = BitmapUtils.getRealFilePath(view?.viewContext, Uri.parse(path))
        key = "markets/${Session.tryToGetAccount().toString()}/${
        UUID.randomUUID().toString()
            .replace("-", "")
        }.jpg"
        view?.showImage(realFilePath ?: "")
        uploadcomplete = false
    }

    override fun deleteImage() {
        realFilePath = ""
        key = ""
    }

    override fun uploadAWSImage(){
        // The image is already in S3, so only the server request is retried, with no second
        // transfer.
        if (uploadcomplete){
            view?.showLoading()
            requestServerNoWaterMark(key, realFilePath)
            return
        }
        if (NetworkManager.getInstance().isConnected){
            // The initialize result and error callbacks are empty, so their outcome is ignored.
            AWSMobileClient.getInstance().initialize(view?.viewContext, object : com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails> { override fun onResult(result: com.amazonaws.mobile.client.UserStateDetails?) {}; override fun onError(e: Exception?) {} })
            val uploadUtility: TransferUtility = TransferUtility.builder()
                .context(view?.viewContext)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(Util().getS3Client(view?.viewContext))
                .transferUtilityOptions(TransferUtilityOptions())
                .build()
            // Pending uploads are cancelled first, so only the newest image keeps transferring.
            uploadUtility.cancelAllWithType(TransferType.UPLOAD)
            val observer: TransferObserver = uploadUtility.upload("prod-pixbe.images.private", key,
                File(realFilePath))
            val listener = object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    // The server request is asynchronous, so the flag is set before its result
                    // arrives.
                    if (TransferState.COMPLETED == state) {
                        requestServerNoWaterMark(key, realFilePath)
                        uploadcomplete = true
                    } else if (TransferState.FAILED == state) {
                        // A failed transfer hides the loading state and goes through `onError`,
                        // which shows a toast and hides the progress bar.
                        view?.dismissLoading()
                        onError(id, IllegalAccessException("失败"))
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // For example, 512 of 2048 bytes gives 25.0, shown as 25.
                    val percentage = bytesCurrent * 100f / bytesTotal
                    LogUtils.d("onProgressChanged-----" + percentage)
                    view?.setUploadProgerss(percentage.toInt())
                }

                override fun onError(id: Int, ex: Exception) {
                    PixbeToastUtils.showShort(R.string.upload_image_failed)
                    view?.hidUploadProgress()
                }

            }
            observer.setTransferListener(listener)
        }else{
            PixbeToastUtils.showShort(R.string.upload_image_failed)
        }
    }

    override fun requestServerNoWaterMark(key: String?, realFilePath: String?) {
        // A null key is sent as "", and a missing sn is sent as -1.
        val disposable = model.updateNoWaterMark(key ?: "", view?.getSn() ?: -1)
            .doFinally {
                // Loading is dismissed after both success and error.
                view?.dismissLoading()
            }
            .subscribe({
                view?.hidUploadProgress()
                if (it.isSuccess) {
                    view?.upLoadImageSuccess(realFilePath ?: "", it.data ?: "")
                } else {
                    // An unsuccessful result is raised as an `ApiException` carrying the server's
                    // code.
                    throw ApiException(it.code, "failed")
                }
            }, {
                view?.hidUploadProgress()
                handleError(it)
            })
        // The request is tracked in `RxNetLife` under the view's netKey.
        RxNetLife.add(view?.netKey, disposable)
    }
}
