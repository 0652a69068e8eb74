/*
 * Loads an NFT post's detail through NFTModel, keeps it, and sends the result to the view as
 * success, deleted content or an error passed to handleError. Sharing needs that stored detail: it
 * fetches an 80x80 thumbnail of the first image off the main thread, compresses it, and gives the
 * view a link share on the main thread. A flag stops a second share from starting while one runs.
 */
package com.caldebex.photon.ui.nft.detail

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.R
import com.caldebex.photon.model.NFTModel
import com.caldebex.photon.model.NftPostDetail
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.account.share.ShareParams
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.TrackUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NftDetailPresenter(view: View) : BasePresenterImp<NftDetailPresenter.View>(view) {

    /**
     * Set only by a successful load, so share does nothing before one.
     */
    private var detail: NftPostDetail? = null
    /**
     * Blocks overlapping shares; doFinally clears it after both success and failure.
     */
    private var isSharing: Boolean = false

    fun loadNftPostDetail(author: String, permalink: String) {
        // If the model returns null, the safe calls skip subscribing and no progress is shown.
        NFTModel.getNftPostDetail(author, permalink)?.doOnSubscribe {
            view?.showLoadingProgress()
        }?.subscribe(
            {
                // Success needs both code "000" and non-null data; "000" with null data goes to
                // the error branch.
                if (it.code == "000" && it.data != null) {
                    detail = it.data
                    view?.showLoadSuccess(it.data)
                } else if (it.code == "404") {
                    view?.showContentDeleted()
                } else {
                    handleError(ApiException(it.code, it.msg))
                }
            }, {
                handleError(it)
            }
        )?.addToLife()
    }

    fun share(context: Context) {
        if (ConfigManager.getInstance(context).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        // Returns without feedback when no detail is loaded or it has no images.
        val info = detail?.images?.getOrNull(0) ?: return
        if (isSharing) {
            return
        }
        // Set before the async chain starts, so a repeat tap during the download returns at the
        // check above.
        isSharing = true
        view?.showLoading()
        Observable.just(info)
                .subscribeOn(Schedulers.io())
                .map {
                    // submit().get() blocks until the bitmap loads, which is why the chain
                    // subscribes on the io scheduler.
                    val thumbnail = Glide.with(context)
                            .asBitmap()
                            .load(it.photoSmallUrl)
                            .submit(80, 80)
                            .get()
                    // share thumbnail is limited to 5 KB
                    ImageUtils.compressByQuality(thumbnail, 5 * 1024L, false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on the main thread after either callback, so the flag and the loading
                    // indicator are reset.
                    isSharing = false
                    view?.dismissLoading()
                }
                .subscribe({
                    // Falls back to creator when creatorName is null or empty.
                    val creator = detail!!.creatorName.orEmpty().ifEmpty { detail!!.creator }
                    val url = "https://www.sample-gallery.example/mobile/certificate/nft?author=${detail!!.author}&permlink=${detail!!.permlink}"
                    val appendTrackCodeUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(url)
                    view?.onShare(18,
                            ShareParamUtils.genShareLinkParam(
                                    appendTrackCodeUrl,
                                    String.format("%s铸造的NFT作品", creator),
                                    Utils.getApp().getString(R.string.nft_news_share_des),
                                    it, "share_type_nft_block"
                            ),
                            "JS")
                }, {
                    // A failure while loading or compressing the thumbnail ends here.
                    view?.showTipMessage("图片加载失败，请稍后重试")
                })
                .addToLife()
    }

    interface View : BaseView {
        fun showLoadingProgress()
        fun showLoadSuccess(detail: NftPostDetail)
        fun showContentDeleted()
        fun onShare(type: Int, param: ShareParams, analyticsValue: String)
    }
}
