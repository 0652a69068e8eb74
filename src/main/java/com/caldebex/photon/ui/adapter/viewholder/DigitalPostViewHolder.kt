/*
 * Renders one digital-collection post in a list, either a minted item or an item a user owns.
 * displayMediaContent inflates a fresh ItemDigitalImageLayoutBinding into the media container and
 * must run before bindData, because bindData, bindDigitalView and updateTimer return early while
 * mBinding is null. bindData picks a branch on isDigitalMint, sets icons, labels and click
 * targets, then calls bindDigitalView. bindDigitalView sizes the media area from the first image's
 * clamped aspect ratio, shows either the music view or an image grid built by setImageContainer,
 * and ends in updateTimer, which writes the sale-status text and its gradient. shareClick reads
 * the same branch to choose which bean to share.
 */
package com.caldebex.photon.ui.adapter.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.SystemClock
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ItemDigitalImageLayoutBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.view.DigitalDetailActivity
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.account.share.ShareParams
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.DigitalTagsUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.AspectRatioImageView
import java.text.SimpleDateFormat
import kotlin.text.toLongOrNull

/**
 * View holder that adds digital-collection rendering on top of ListPostsViewHolder. It keeps its
 * own binding, isDetail flag and gradient colours across binds.
 */
class DigitalPostViewHolder(context: Activity, sourceType: Int, view: View, headerSize: Int)
    : ListPostsViewHolder(context, sourceType, view, headerSize) {
    /**
     * Null until displayMediaContent runs. Each call to that method replaces it with a newly
     * inflated binding.
     */
    var mBinding: ItemDigitalImageLayoutBinding? = null
    /**
     * True when the hosting activity is RecordDetailActivity. In that case startGoPostDetail does
     * nothing and the music view keeps its default style instead of style 2.
     */
    var isDetail = false
    /**
     * Two-colour gradient for the sale-status text of non-activity items. colors1 below is used
     * instead when data.isActivity() is true.
     */
    val colors: IntArray = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFE275"))
    val colors1: IntArray = intArrayOf(Color.parseColor("#FF92FFD3"), Color.parseColor("#FFAC77FF"))

    /**
     * Returns without doing anything when no container is given. Otherwise it clears the
     * container, so any views and listeners from the previous binding are dropped before the new
     * root is added.
     */
    override fun displayMediaContent(item: DiscoverHotspot, container: FrameLayout?) {
        if (container == null) {
            return
        }
        container.removeAllViews()
        mBinding = ItemDigitalImageLayoutBinding.inflate(LayoutInflater.from(container.context))
        LogUtils.d("displayMediaContent() called with:" + " item = " + item + ", container = " + container + " mBinding=" + mBinding)
        // Decided here, once per inflation, so bindDigitalView and startGoPostDetail read the
        // value for the current host.
        isDetail = mContext is RecordDetailActivity
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = marginItem
        params.rightMargin = marginItem
        container.addView(mBinding?.root, params)
    }

    /**
     * super.bindData runs first. The checks that follow stop binding when no layout has been
     * inflated yet or when mData is null.
     */
    override fun bindData(data: IPhotoItem) {
        super.bindData(data)
        mBinding ?: return
        mData ?: return
        // Minted items show the number and sale-state rows, hide the buyer id and the follow
        // blocks, and open DigitalDetailActivity from both the description row and the root. Owned
        // items show the digital id and the collector name, open PersonDigitalDetailActivity, hide
        // the sale state and wire the share button.
        if (mData.isDigitalMint) {
            if (mData.digitalMint.isActivity()) {
                mBinding!!.mintTypeIcon.setImageResource(R.drawable.icon_stragger_digital_activity)
            } else {
                mBinding!!.mintTypeIcon.setImageResource(R.drawable.digital_type_icon_mint)
            }
            mBinding!!.layoutNum.visibility = View.VISIBLE
            mBinding!!.sellStateLayout.visibility = View.VISIBLE

            bindDigitalView(mData.digitalMint)
            mBinding!!.issuerName.text = "发行方：" + mData.digitalMint.issuerName
            mBinding!!.desLayout.setOnClickListener { DigitalDetailActivity.launch(mContext, mData.digitalMint) }
            mBinding!!.root.setOnClickListener {
                LogUtils.d("藏品跳转，" + mData.digitalMint.itemId)
                DigitalDetailActivity.launch(mContext, mData.digitalMint)
            }
            setGone(R.id.follow_production_block, true)
            setGone(R.id.follow_more, true)
            mBinding!!.itemBuyId.visibility = View.GONE
        } else {
            mBinding!!.mintTypeIcon.setImageResource(R.drawable.icon_share_digital_tag_collection)
            mBinding!!.layoutNum.visibility = View.GONE
            mBinding!!.itemBuyId.visibility = View.VISIBLE
            mBinding!!.buyId.text = mData.accountDigitalCollectionVo?.digitalId
            mBinding!!.issuerName.text = "收藏者：" + mData.accountDigitalCollectionVo?.digitalCollectionInfo?.collectionName
            setGone(R.id.follow_more, false)
            mBinding!!.sellStateLayout.visibility = View.GONE
            mBinding!!.root.setOnClickListener { PersonDigitalDetailActivity.launchPersonDetail(mContext, mData.accountDigitalCollectionVo) }
            // The bean may be null through the safe calls. bindDigitalView then returns at its
            // null check, so the media, name and timer views are left as inflated.
            bindDigitalView(mData.accountDigitalCollectionVo?.digitalCollectionInfo)
            setGone(R.id.follow_production_block, false)
            transmitClick()
        }
    }

    /**
     * Maps an image count of 1 to 9 to the grid layout for that many pictures. SparseIntArray
     * returns 0 for any other count, and setImageContainer treats 0 as no grid.
     */
    var layoutMap = SparseIntArray().apply {
        put(1, R.layout.item_picture_detail_one)
        put(2, R.layout.item_picture_detail_two)
        put(3, R.layout.item_picture_detail_three)
        put(4, R.layout.item_picture_detail_four)
        put(5, R.layout.item_picture_detail_five)
        put(6, R.layout.item_picture_detail_six)
        put(7, R.layout.item_picture_detail_seven)
        put(8, R.layout.item_picture_detail_eight)
        put(9, R.layout.item_picture_detail_nine)
    }
    /**
     * Maps a 1-based image position to the ImageView id inside the chosen grid layout. For
     * example, position 3 maps to picture_detail_three.
     */
    var imageViewMap = SparseIntArray().apply {
        put(1, R.id.picture_detail_one)
        put(2, R.id.picture_detail_two)
        put(3, R.id.picture_detail_three)
        put(4, R.id.picture_detail_four)
        put(5, R.id.picture_detail_five)
        put(6, R.id.picture_detail_six)
        put(7, R.id.picture_detail_seven)
        put(8, R.id.picture_detail_eight)
        put(9, R.id.picture_detail_nine)
    }


    /**
     * Rebuilds the picture grid from mData.images. It inflates the layout chosen by image count,
     * then loads each image with Glide and attaches a preview click to each one.
     */
    private fun setImageContainer() {
        if (mBinding == null || mBinding!!.imageContainer == null) {
            return
        }
        mBinding!!.imageContainer.removeAllViews()
        val count = mData.images.size
        // With 4 images this yields item_picture_detail_four. With 0 or 10 images it yields 0, and
        // the method returns with the container left empty.
        val itemViewLayout = layoutMap[count]
        if (itemViewLayout == 0) {
            return
        }

        val pictureLayout = LayoutInflater.from(mContext).inflate(itemViewLayout, null)

        mBinding!!.imageContainer.addView(pictureLayout)

        // Filled in as the loop runs. The click listeners capture this same map, so by the time a
        // tap occurs it holds the view for every position, and the preview info is built from the
        // whole map.
        val itemViewMap = HashMap<Int, AspectRatioImageView?>()

        if (mData.images.isNullOrEmpty()) {
            return
        }
        mData.images.forEachIndexed label@{ index, imageInfo ->
            val imageView: AspectRatioImageView? = pictureLayout.findViewById(imageViewMap[index + 1])
            itemViewMap[index + 1] = imageView
            if (imageView == null || index >= count) {
                return@label
            }
            // Only a single picture takes its own aspect ratio. Grids rely on the proportions set
            // in their layout. For example, 1000 wide by 1500 high gives 1.5, which is then kept
            // within minRatio and maxRatio. A width of 0 with a positive height gives Infinity,
            // which is clamped to maxRatio.
            if (count == 1) {
                val width = imageInfo.photoWidth
                val height = imageInfo.photoHeight

                val ratioY = height * 1f / width
                when {
                    ratioY < minRatio -> {
                        imageView.setAspectRatio(minRatio)
                    }
                    ratioY > maxRatio -> {
                        imageView.setAspectRatio(maxRatio)
                    }
                    else -> {
                        imageView.setAspectRatio(ratioY)
                    }
                }
            }

            Glide.with(mContext).load(imageInfo.photoMiddlelUrl)
                    .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg)).into(imageView)

            // Opens the previewer at the tapped image's 0-based index over the full image list.
            imageView.setOnClickListener {
                goPrewViewImage(PixgramUtils.generatePreViewInfos(mData.images, itemViewMap as Map<Int, AspectRatioImageView>, mData.author, mData.permlink, mData.nickName, mData.headerUrl, mData.hasWallpaperSellPermission()), index)
            }
        }
    }
    /**
     * Does nothing when the list is null. Otherwise it starts a dot-indicator preview and logs an
     * "EXIF_Click" analytics event whenever EXIF info is shown.
     */
    fun goPrewViewImage(mlist: List<PreViewInfo>?, index: Int) {
        if (mlist != null) {
            GPreviewBuilder.from(mContext).setData(mlist).setCurrentIndex(index).setType(GPreviewBuilder.IndicatorType.Dot).setExifShowListener { AnalyticsUtils.getInstance().logEvent("EXIF_Click") }.setSingleShowType(false).setSingleFling(true)
                    .start()
        }

    }

    /**
     * If the config forbids sharing, a toast is shown and nothing is launched. Otherwise the
     * shared bean follows the same isDigitalMint choice as bindData.
     */
    override fun shareClick() {
        if (ConfigManager.getInstance(mContext).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        val shareParams: ShareParams = ShareParamUtils.genDigitalShare(if (mData.isDigitalMint) {
            mData.digitalMint
        } else {
            mData.accountDigitalCollectionVo?.digitalCollectionInfo
        }, mData.isDigitalMint, mData)
        // When the post has images, the first image replaces both cover URLs in the share bean.
        if (!mData.images.isNullOrEmpty()) {
            shareParams.digitalBean.itemCoverImg = mData.images[0].photoMiddlelUrl
            shareParams.digitalBean.itemInfoCoverImg = mData.images[0].photoMiddlelUrl
        }
        val topic = "from_course"
        ShareActivity.launchActivity(mContext, ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY, shareParams, topic)
    }

    /**
     * Derives scale as height divided by width of the first image, clamped to minRatio and
     * maxRatio, with a default of 1 when there are no images. The ConstraintLayout dimensionRatio
     * is then set to 1/scale, which is width over height. For example, 1080×1440 gives a scale of
     * about 1.333 and a ratio of "0.75", provided that lies within the clamp.
     */
    fun bindDigitalView(data: DigitalBean?) {
        mBinding ?: return
        data ?: return
        var scale = 1F
        if (!mData.images.isNullOrEmpty()) {
            val imageInfo = mData.images[0]
            val width = imageInfo.photoWidth
            val height = imageInfo.photoHeight

            var ratioY = height * 1f / width
            if (ratioY < minRatio) {
                ratioY = minRatio
            }
            if (ratioY > maxRatio) {
                ratioY = maxRatio
            }
            scale = ratioY
        }

        // Media comes from the first post image, and falls back to the bean's cover image when the
        // post has none.
        val url = if (!mData.images.isNullOrEmpty()) {
            mData.images[0].photoMiddlelUrl
        } else {
            data.itemCoverImg
        }


        // Music items hide the picture grid and pass the URL to the music view, which takes the
        // same ratio as the grid would have.
        if (data.isMusic()) {
            mBinding!!.imageMusic.visibility = View.VISIBLE
            mBinding!!.imageMusic.initMusicData(data, isDetail, url)

            if (!isDetail) {
                mBinding!!.imageMusic.setStyle(2)
            }
            var layoutParams = mBinding!!.imageMusic.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = (1 / scale).toString()
            mBinding!!.imageMusic.layoutParams = layoutParams
            mBinding!!.imageContainer.visibility = View.GONE
        } else {
            mBinding!!.imageContainer.visibility = View.VISIBLE
            mBinding!!.imageMusic.visibility = View.GONE
            setImageContainer()
            var layoutParams = mBinding!!.imageContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = (1 / scale).toString()
            mBinding!!.imageContainer.layoutParams = layoutParams
        }

        LogUtils.d("藏品跳转，---初始化" + data.itemId)

        mBinding!!.createName.text = data.itemName
        mBinding!!.totlaCount.text = data.itemNum.toString() + "份"

        val tagsContainer = mBinding!!.tagsContainer
        // Tag rendering is deferred with post, so it runs on the UI thread after the current
        // binding work has finished.
        tagsContainer.post {
            DigitalTagsUtils.showTags(tagsContainer, data.tagVoList)
        }
        // Non-image items drop any click listener from the digital container.
        if (!data.isImage()) {
            mBinding!!.digitalContainer.setOnClickListener(null)
        }

        updateTimer(data)
    }

    /**
     * Opens the post detail only from a list context. Inside RecordDetailActivity it does nothing.
     */
    fun startGoPostDetail() {
        if (!isDetail) {
            RecordDetailActivity.launch(mContext, mData)
        }
    }

    /**
     * Returns for a null bean, a missing binding or a sold-out item. It refreshes the text only
     * while the sale is upcoming, and every other status is left untouched.
     */
    fun checkTimer(data: DigitalBean?) {
        if (data == null || mBinding == null) {
            return
        }
        LogUtils.d("offsetTime->" + SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME"))

        if (data.itemSaleStatus == data.STATE_SALE_OUT) {
            return
        } else if (data.itemSaleStatus == data.STATE_SALE_SOON) {
            updateTimer(data)
        }
    }

    /**
     * Each sale or activity status sets the clock icon and a hint string. Any unlisted status gets
     * an empty hint.
     */
    private fun updateTimer(data: DigitalBean) {
        val hint: String?
        mBinding ?: return
        when {
            data.itemSaleStatus == data.STATE_SALE_OUT -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_sale_clock_disable)
                hint = mContext.getString(R.string.status_sale_out)
            }
            data.itemSaleStatus == data.STATE_SALE_ON -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_sale_clock)
                hint = mContext.getString(R.string.status_sale_on)
            }
            data.itemSaleStatus == data.STATE_SALE_SOON -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_sale_clock)
                // The stored "SYSTEM_OFFSET_TIME" value is added to elapsedRealtime to form the
                // current time. That time is compared with saleStartTime, which becomes 0 when it
                // is missing or not numeric.
                var offsetTime = SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME")
                LogUtils.d("offsetTime->" + offsetTime)
                offsetTime = SystemClock.elapsedRealtime() + offsetTime
                val headString = FormatUtils.formatPreBuy(data)
                hint = FormatUtils.formatDigitalListTimeDistance(offsetTime, data.saleStartTime?.toLongOrNull()
                        ?: 0L) + headString
            }
            data.itemSaleStatus == data.STATE_ACTIVITY_OUT -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_activity_icon_disable)
                hint = mContext?.getString(R.string.status_activity_out)
            }
            data.itemSaleStatus == data.STATE_ACTIVITY_ON -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_activity_icon)
                hint = mContext?.getString(R.string.status_activity_on)
            }
            data.itemSaleStatus == data.STATE_ACTIVITY_SOON -> {
                mBinding!!.itemClock.setImageResource(R.drawable.digital_activity_icon)
                // A positive start time is formatted as month-day and hour:minute into the
                // upcoming-activity string. A value of 0 or an unparseable value uses the no-time
                // string instead.
                hint = if ((data.saleStartTime?.toLongOrNull()
                                ?: 0L) > 0) {
                    val startTime = TimeUtils.millis2String(data.saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm"))
                    mContext.getString(R.string.status_activity_soon, startTime)
                } else {//0就是没有开始时间就显示开始时间待定
                    mContext.getString(R.string.status_activity_soon_not_time)
                }
            }

            else -> hint = ""
        }

        LogUtils.d("checkTimer->$hint")
        mBinding!!.saleTimeer.text = hint
        // Grey is used for the two ended states (sold out and activity ended), and yellow for
        // every other status.
        mBinding!!.saleTimeer.setTextColor(if (data.itemSaleStatus == data.STATE_SALE_OUT || data.itemSaleStatus == data.STATE_ACTIVITY_OUT) {
            itemView.context.resources.getColor(R.color.color_a0a0a0)
        } else {
            itemView.context.resources.getColor(R.color.color_ffd712)
        })
        val tv = mBinding!!.saleTimeer
        // The gradient spans the text's full width and is built inside post so the view's width
        // and height are set. Ended states clear the shader instead, so the grey colour shows even
        // if an earlier call had set a gradient on this TextView.
        if (data.itemSaleStatus != data.STATE_SALE_OUT && data.itemSaleStatus != data.STATE_ACTIVITY_OUT) {
            val gradientColors = if (data.isActivity()) colors1 else colors
            tv.post {
                val linearGradient = LinearGradient(0f, tv.height / 2f, 1f * tv.width, tv.height / 2f, gradientColors, null,
                        Shader.TileMode.CLAMP)
                tv.paint.shader = linearGradient
                tv.postInvalidate()
            }
        } else {
            tv.post {
                tv.paint.shader = null
                tv.postInvalidate()
            }
        }
    }

    /**
     * 20dp, applied to the left and right margins of the inflated media root.
     */
    val marginItem: Int = SizeUtils.dp2px(20f)

    /**
     * Routes the share icon to shareClick. Only the owned-item branch of bindData calls this.
     */
    fun transmitClick() {
        getView<ImageView>(R.id.follow_transmit_status).setOnClickListener { shareClick() }
    }

}
