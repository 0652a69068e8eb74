/*
 * Shows the earnings record for one gallery item chosen by snId: its image, token earnings,
 * gallery money and download count. launch packs the id and optional EXIF data into the Intent,
 * and initView reads them and asks GalleryEarningPresenter to load, which answers through
 * loadDataSuccess or loadDataFailed. Pull-to-refresh passes refresh=true, so a failure only shows
 * a toast, while the first load, the retry button and loginOk pass false, so a failure switches
 * the MultiStateView to its error state. Tapping the image opens a full-screen preview that
 * carries the same EXIF data.
 */
package com.caldebex.photon.ui.gallery

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.GalleryEarningContract
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.imagepreview.enitity.ExifInfo
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.bean.GoodsEarn
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.reward.UserRewardActivity
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.DynamicHeightImageView
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView

class GalleryEarningsRecordAct : PBaseActivity<GalleryEarningPresenter>(),
    GalleryEarningContract.View {
    var exifInfo: ExifInfo? = null

    companion object {
        @JvmStatic
        fun launch(context: Context, snId: Long, info: ExifInfo?) {
            val intent = Intent(context, GalleryEarningsRecordAct::class.java)
            intent.putExtra("id", snId)
            val bundle = Bundle()
            bundle.putParcelable("exifinfo", info)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Limits for the height/width ratio of the image, so very wide or very tall pictures are shown
     * in a bounded shape.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 4.0 / 3

    /**
     * Stays 0 until initView reads the extra, and 0 is also the fallback when the Intent has no
     * "id".
     */
    var snId = 0L

    override fun createPresenter(): GalleryEarningPresenter {
        return GalleryEarningPresenter(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = getString(R.string.gallery_detail_earn_recordes)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            finish()
        }
        val bundle = intent.getBundleExtra("bundle")
        exifInfo = bundle?.getParcelable<ExifInfo>("exifinfo")
        snId = intent.getLongExtra("id", 0)
        mPresenter?.loadData(false, snId)

        val refreshLayout: PixSwipeRefreshLayout? = findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener {
            mPresenter?.loadData(true, snId)
        }
        findViewById<RelativeLayout>(R.id.rela_gallery).setOnClickListener {
            TransactionRecordsAct.launch(this, snId)
        }

        // error state view
        findViewById<MultiStateView>(R.id.stateView).getView(1)?.let {
            it.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                refresh()
            }
        }

    }

    override fun loginOk() {
        refresh()
    }

    /**
     * Turns the spinner on here because the presenter does not; whichever callback comes next
     * turns it off again.
     */
    private fun refresh() {
        findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        mPresenter?.loadData(false, snId)
    }

    override fun loadDataSuccess(data: GoodsEarn) {

        findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        if (data == null) {
            return
        }

        // State 0 brings back the content view and hides any error view left by an earlier failed
        // load.
        findViewById<MultiStateView>(R.id.stateView).viewState = 0

        findViewById<RelativeLayout>(R.id.rela_pixt).setOnClickListener {
            UserRewardActivity.startPublisherEarningsActivity(this, data.author, data.permlink, true)
        }

        // The ratio is height over width, clamped to the range 0.5 to 4/3: height 300 and width
        // 1000 give 0.3, which becomes 0.5; height 2000 and width 1000 give 2.0, which becomes
        // about 1.33; height 800 and width 1000 stay at 0.8.
        var ratio = 1.0
        try {
            ratio = (data.height * 1.0) / data.width
            if (ratio < MIN_RATIO) {
                ratio = MIN_RATIO
            } else if (ratio > MAX_RATIO) {
                ratio = MAX_RATIO
            }
        } catch (e: Exception) {

        }
        findViewById<DynamicHeightImageView>(R.id.image).limitHeight = false
        findViewById<DynamicHeightImageView>(R.id.image).heightRatio = ratio

        Glide.with(this).asBitmap().load(data.imgUrl).apply(
            RequestOptions().centerCrop().dontTransform()
                .placeholder(R.drawable.staggered_item_image_back)
                .error(R.drawable.staggered_item_image_back)
        ).into(findViewById<DynamicHeightImageView>(R.id.image))

        // authorMoney goes through FormatUtils.formatPIXT as a string, while goodsMoney is turned
        // into a Double, formatted by doubleParse and given the yuan sign.
        findViewById<TextView>(R.id.pixtEarn).text = FormatUtils.formatPIXT(this, data.authorMoney.toString())
        findViewById<TextView>(R.id.galleryEarn).text = "¥ ${doubleParse(this, data.goodsMoney.toDouble())}"
        findViewById<TextView>(R.id.gallery_desc).text = getString(R.string.all_earning_count, data.goodsDownloadCount)

        // The preview gets a one-item list at index 0, and filePath uses the uploader's mapped
        // URL, falling back to the raw imgUrl when that is null or empty.
        findViewById<DynamicHeightImageView>(R.id.image).setOnClickListener { v ->
            val info = PreViewInfo(data.imgUrl)
            info.setAuthor(Session.tryToGetAccount())
            val imgUrl = UploadImageLoader.getUrl(data.imgUrl)
            info.filePath = if (imgUrl.isNullOrEmpty()) data.imgUrl else imgUrl
            // The thumbnail's on-screen rectangle is read when the tap happens, so it matches
            // where the image is at that moment.
            val bounds = Rect()
            findViewById<DynamicHeightImageView>(R.id.image).getGlobalVisibleRect(bounds)
            info.setBounds(bounds)
            info.exifInfo = exifInfo
            GPreviewBuilder.from(this)
                .setData(mutableListOf(info))
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setExifShowListener {
                    AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                }
                .setSingleShowType(false)
                .setSingleFling(true)
                .start()
        }
    }

    /**
     * The spinner stops in both cases, and code is the server code, or the network-error code when
     * the presenter got a failure without an ApiException.
     */
    override fun loadDataFailed(refresh: Boolean, code: String?) {
        findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        if (refresh) {
            PixbeToastUtils.showToastByCode(this, code)
        } else {
            findViewById<MultiStateView>(R.id.stateView).viewState = 1
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_gallery_earning_record
    }
}
