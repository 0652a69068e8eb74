/*
 * Binds collectible items to rows of a list that shows a cover image or music record, a tag row,
 * price and issuer, sale or activity status, and like, comment and share counts. The adapter sets
 * each row's margins and hands the item to DigitalVH.bindData. bindData stores the item, context
 * and listener on the holder, fills the views, then runs the count, like-state and status steps in
 * that order. Click handlers read the holder's stored fields when the click happens, so they act
 * on the item that was last bound. findListPostViewHolder lets callers find the on-screen holder
 * for an item id and refresh its like state in place.
 */
package com.caldebex.photon.digitalcollection.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.digitalcollection.model.DigitalListCacheUtils
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.plugins.SimpleAnimatorCallback
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.photo.like.PhotoLikeManager
import com.caldebex.photon.utils.DigitalTagsUtils
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.CustomTagContainer

import java.text.SimpleDateFormat

/**
 * mItemListener is passed to every holder at bind time, so replacing it affects rows only after
 * they are bound again.
 */
class DigitalListAdapter(var mItemListener: DigitalListAdapter.DigitalListListener<DigitalBean>?) : BaseQuickAdapter<DigitalBean, DigitalListAdapter.DigitalVH>(R.layout.item_digital_list) {
    val margin: Int = SizeUtils.dp2px(20f)

    override fun convert(helper: DigitalVH, item: DigitalBean) {
        (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = margin
            rightMargin = margin
            topMargin = SizeUtils.dp2px(14f)
            // Only the last row gets a bottom margin. With itemCount 5, position 4 gets 20dp and
            // positions 0 to 3 get 0, so gaps between rows come from the top margin alone.
            this.bottomMargin = if (helper.adapterPosition == itemCount - 1) margin else 0
        }
        // Assigning the params back goes through View.setLayoutParams, which requests a layout so
        // the changed margins take effect.
        helper.itemView.layoutParams = helper.itemView.layoutParams
        val itemView = helper.itemView
        val itemId = item.itemId
        // Stores the item id on the row view, or an empty string when the id is null.
        itemView.tag = itemId ?: ""
        helper.bindData(item, mContext, mItemListener)
    }

    /**
     * Checks only children the layout manager has attached, so an item scrolled off screen returns
     * null even when it is in mData. Ids are matched with TextUtils.equals against each holder's
     * last bound item, and a null itemId or empty data returns null at once.
     */
    fun findListPostViewHolder(itemId: String?): DigitalVH? {
        if (mData != null && mData.size != 0 && recyclerView != null && itemId != null) {
            val layoutManager = recyclerView.layoutManager!!
            val count = layoutManager.childCount
            var i = 0
            if (count > 0) {
                while (i < count) {
                    val child = layoutManager.getChildAt(i)
                    if (child != null) {
                        val holder = recyclerView.getChildViewHolder(child)
                        if (holder != null && holder is DigitalVH) {
                            if (holder.mData != null && TextUtils.equals(holder.mData!!.itemId, itemId)) {
                                return holder
                            }
                        }
                    }
                    i++
                }
            }
        }
        return null
    }

    class DigitalVH(view: View) : BaseViewHolder(view) {
        /**
         * These three fields are set by bindData and read later by click lambdas and the
         * like-state methods, so they must be set before any of those run.
         */
        var mData: DigitalBean? = null
        var mContext: Context? = null
        var mItemListener: DigitalListListener<DigitalBean>? = null
        /**
         * Gradient stops for the status text of non-activity items; colors1 is used when the item
         * is an activity.
         */
        val colors = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFE275"))
        val colors1 = intArrayOf(Color.parseColor("#FF92FFD3"), Color.parseColor("#FFAC77FF"))

        fun bindData(data: DigitalBean, context: Context, itemListener: DigitalListListener<DigitalBean>?) {
            mData = data
            mContext = context
            mItemListener = itemListener
            setVisible(R.id.image, !data.isMusic())
            setVisible(R.id.image_music, data.isMusic())
            if (data.isMusic()) {
                getView<DigitalRecordView>(R.id.image_music).setBitmap(data.itemCoverImg)
            } else {
                Glide.with(itemView.context).asBitmap()
                        .load(data.itemCoverImg)
                        .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg_gray))
                        .into(getView<ImageView>(R.id.image))
            }

            val tagContainer: CustomTagContainer = getView(R.id.llTagContainer)

            // Deferred with post so the tags are laid out after the container's current pass. The
            // lambda reads mData when it runs, so a quick rebind shows the newer item's tags.
            tagContainer.post { DigitalTagsUtils.showTags(tagContainer, mData?.tagVoList) }

            setText(R.id.create_name, data.itemName)
            val string = String.format(PhotonApplication.mInstance.getString(R.string.digital_num_unit), data.itemNum.toString())
            setText(R.id.totla_count, string)
            setText(R.id.issuer_name, mContext!!.getString(R.string.digital_issuer) + "：" + data.issuerName)
            if (data.isActivity()) {
                itemView.findViewById<View>(R.id.price_container).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.price_container).visibility = View.VISIBLE
                // The amount is divided by 100 before formatting, so 1999 becomes 19.99f. Activity
                // items hide the price row instead.
                setText(R.id.price, FormatUtils.formatMoney(data.itemAmount * 1.0f / 100))
            }

            getView<ImageView>(R.id.follow_comment_picture).setOnClickListener {
                if (!FastClickUtils.safeClick()) return@setOnClickListener
                if (mItemListener != null) {
                    // When comments are turned off in config, a toast is shown and the listener is
                    // not called.
                    if (ConfigManager.getInstance(mContext).forbiddenComment()) {
                        PixbeToastUtils.showForbiddenCommentLong()
                        return@setOnClickListener
                    }
                    mItemListener?.onCommentClick(mData!!, adapterPosition)
                }
            }

            getView<ImageView>(R.id.follow_transmit_status).apply {
                setImageResource(R.drawable.icon_transmit_white)
                setOnClickListener {
                    AnalyticsUtils.getInstance().logEvent("Posts_Action", "Click", "1")
                    if (mItemListener != null) {
                        mItemListener?.onTransmitClick(mData!!, adapterPosition)
                    }
                }
            }

            // Counts first, then like state, then the sale timer; each step reads mData, which was
            // set at the top of this method.
            communityNumber()
            checkFavoriteStatus()
            updateTimer(data)
        }

        fun communityNumber() {
            val follow_favorite_number: TextView = getView(R.id.follow_favorite_number)
            val follow_comment_number: TextView = getView(R.id.follow_comment_number)
            val follow_transmit_number: TextView = getView(R.id.follow_transmit_number)

            val respPosts = mData?.respPosts
            // Displayed counts come from DigitalListCacheUtils compared against the post's own
            // values, keyed by item id. A missing post counts as 0.
            val checkLikeNum = DigitalListCacheUtils.instance
                    .compareLikeNum(mData?.itemId, respPosts?.likeNum ?: 0)
            val checkTransNum = DigitalListCacheUtils.instance
                    .compareTransmitNum(mData?.itemId, respPosts?.transmitNum ?: 0)

            var replyCount = 0
            if (respPosts?.replies != null) {
                replyCount = respPosts.replies.size
            }
            // The reply count is the larger of the list size and repliesNum. With 3 replies in the
            // list, repliesNum 5 and commentNum 10, 15 is passed to compareCommentNum.
            replyCount = Math.max(respPosts?.repliesNum ?: 0, replyCount)
            val checkCommentNum = DigitalListCacheUtils.instance
                    .compareCommentNum(mData?.itemId, (respPosts?.commentNum ?: 0) + replyCount)

            if (checkLikeNum > 0) {
                follow_favorite_number.text = NumberFormatUtil.quantityAbbreviation(mContext, checkLikeNum.toLong())
                follow_favorite_number.setOnClickListener {
                    if (mItemListener != null) mItemListener?.onFavoriteBtnClick(mData!!, adapterPosition)
                }
            } else {
                follow_favorite_number.text = mContext!!.getString(R.string.like_title)
                follow_favorite_number.setOnClickListener {
                    if (mItemListener != null) mItemListener?.onCommentClick(mData!!, adapterPosition)
                }
            }
            if (checkCommentNum > 0) {
                follow_comment_number.text = NumberFormatUtil.quantityAbbreviation(mContext, checkCommentNum.toLong())
            } else {
                follow_comment_number.text = mContext!!.getString(R.string.comment_title)
            }
            follow_comment_number.setOnClickListener {
                if (mItemListener != null) mItemListener?.onCommentClick(mData!!, adapterPosition)
            }

            if (checkTransNum > 0) {
                follow_transmit_number.text = NumberFormatUtil.quantityAbbreviation(mContext, checkTransNum.toLong())
                follow_transmit_number.setOnClickListener {
                    if (mItemListener != null) mItemListener?.onTransmitClick(mData!!, adapterPosition)
                }
            } else {
                follow_transmit_number.text = mContext!!.getString(R.string.transmit_title)
                follow_transmit_number.setOnClickListener {
                    if (mItemListener != null) mItemListener?.onCommentClick(mData!!, adapterPosition)
                }
            }
        }

        /**
         * Decision order: a cached like shows the selected heart; otherwise a like request still
         * running for the post's permlink shows the animation; otherwise the result held by
         * PhotoLikeManager decides.
         */
        private fun checkFavoriteStatus() {
            getView<ImageView>(R.id.follow_favorite_status).run {
                setOnClickListener {
                    if (!FastClickUtils.safeClick()) return@setOnClickListener
                    if (mItemListener != null) {
                        mItemListener?.onFavoriteBtnClick(mData!!, adapterPosition)
                    }
                }
                val checkLikeStatus = DigitalListCacheUtils.instance
                        .compareLikeStatus(mData?.itemId, mData?.respPosts?.isLike ?: false)
                if (checkLikeStatus) {
                    visibility = View.VISIBLE
                    isSelected = true
                } else {
                    // PhotoLikeManager keys like tasks by permlink, so a post without a permlink
                    // is passed as null here.
                    if (PhotoLikeManager.getInstance(mContext).isTaskLoading(mData?.respPosts?.permlink)) {
                        updateProgressUI()
                    } else {
                        updateLikeSuccess()
                    }
                }
            }
        }

        /**
         * Shows the like animation for a like still in progress. Vibration, the animation and the
         * selected heart run only when the animation is not already playing, so a repeated call
         * does not vibrate again.
         */
        fun updateProgressUI() {
            val lottie_view = getView<LottieAnimationView>(R.id.lottieview)
            lottie_view.visibility = View.VISIBLE
            if (!lottie_view.isAnimating) {
                val vibrator = mContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Vibrates for 100 ms only when a logged-in user has vibration set to 1.
                if (Session.tryToGetUserInfo() != null && Session.tryToGetUserInfo().vibration == 1) {
                    vibrator.vibrate(100)
                }
                lottie_view.playAnimation()
                //update ui
                val likeView = getView<ImageView>(R.id.follow_favorite_status)
                likeView.visibility = View.VISIBLE
                likeView.isSelected = true
                mData?.respPosts?.apply {
                    // Marks the post liked on the model before the request finishes, so a later
                    // rebind reads it as liked.
                    isLike = true
                }
            }
            // The animation view is hidden when playback ends.
            lottie_view.addAnimatorListener(object : SimpleAnimatorCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    lottie_view.visibility = View.GONE
                }
            })
        }

        /**
         * A like record for the permlink leaves the heart selected. Without one, updateLikeFailure
         * with an empty code clears the like, since an empty string never matches the code checked
         * there.
         */
        fun updateLikeSuccess() {
            if (mData == null) return
            val likeInfo = PhotoLikeManager.getInstance(mContext).getLikeInfo(mData?.respPosts?.permlink)
            if (likeInfo != null) {
                getView<ImageView>(R.id.follow_favorite_status).apply {
                    visibility = View.VISIBLE
                    isSelected = true
                }
            } else {
                updateLikeFailure("")
            }
        }

        fun updateLikeFailure(errorCode: String?) {
            // Only this exact error code keeps the heart selected and the post marked liked. Any
            // other code, including null, unselects it and clears isLike.
            if (TextUtils.equals(errorCode, "3040001")) {
                //already like
                mData?.respPosts?.isLike = true
                getView<ImageView>(R.id.follow_favorite_status).apply {
                    visibility = View.VISIBLE
                    isSelected = true
                }
            } else {
                mData?.respPosts?.isLike = false
                getView<ImageView>(R.id.follow_favorite_status).apply {
                    visibility = View.VISIBLE
                    isSelected = false
                }
            }
        }

        private fun updateTimer(data: DigitalBean) {

            // The status is compared by equality with the item's own STATE constants. A status
            // that matches none of them gives empty text and still gets the gradient below.
            val text: String? = when (data.itemSaleStatus) {
                data.STATE_SALE_OUT -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_sale_clock_disable)
                    mContext?.getString(R.string.status_sale_out)
                }
                data.STATE_SALE_ON -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_sale_clock)
                    mContext?.getString(R.string.status_sale_on)
                }
                data.STATE_SALE_SOON -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_sale_clock)
                    val offsetTime = SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME")
                    LogUtils.d("offsetTime->${offsetTime}")
                    // The current time is the saved SYSTEM_OFFSET_TIME plus elapsedRealtime, so
                    // the countdown does not follow changes to the device wall clock.
                    val systemTime = offsetTime + SystemClock.elapsedRealtime()
                    val preString = FormatUtils.formatPreBuy(data)
                    // A missing or non-numeric start time becomes 0 before it is passed to the
                    // distance formatter.
                    val time = data.saleStartTime?.toLongOrNull() ?: 0L
                    FormatUtils.formatDigitalListTimeDistance(systemTime, time) + preString
                }
                data.STATE_ACTIVITY_OUT -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_activity_icon_disable)
                    mContext?.getString(R.string.status_activity_out)
                }
                data.STATE_ACTIVITY_ON -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_activity_icon)
                    mContext?.getString(R.string.status_activity_on)
                }
                data.STATE_ACTIVITY_SOON -> {
                    setImageResource(R.id.item_clock, R.drawable.digital_activity_icon)
                    // Missing or non-numeric start times give 0 and the text without a time. The
                    // second parse below runs only after this one gave a positive number.
                    val time = data.saleStartTime?.toLongOrNull()
                            ?: 0L
                    if (time > 0) {
                        mContext!!.getString(R.string.status_activity_soon, TimeUtils.millis2String(data.saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm")))
                    } else {
                        mContext!!.getString(R.string.status_activity_soon_not_time)
                    }
                }
                else -> ""
            }
            val tvTimer: TextView = getView(R.id.sale_timeer)
            setText(R.id.sale_timeer, text)
            val paint = tvTimer.paint
            // Ended sales and ended activities remove the gradient shader and use flat grey text.
            // Every other status gets a gradient.
            if (data.itemSaleStatus == data.STATE_SALE_OUT || data.itemSaleStatus == data.STATE_ACTIVITY_OUT) {
                paint.shader = null
                tvTimer.postInvalidate()
                tvTimer.setTextColor(itemView.context.resources.getColor(R.color.color_a0a0a0))
            } else {
                // Measuring with UNSPECIFIED gives the text's natural width before layout, so the
                // horizontal gradient runs across the whole string. The y value stays at
                // mid-height, which makes the gradient left to right only.
                tvTimer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val linearGradient = LinearGradient(0f, tvTimer.measuredHeight / 2f,
                        tvTimer.measuredWidth * 1f, tvTimer.measuredHeight / 2f, (if (data.isActivity()) colors1 else colors), null, Shader.TileMode.CLAMP)
                paint.shader = linearGradient
                tvTimer.postInvalidate()
            }
        }

    }

    /**
     * The type parameter is named DigitalBean, so inside this interface that name means the
     * parameter and not the model class. Each callback gets the bound item and the holder's
     * adapterPosition at the time of the click.
     */
    interface DigitalListListener<DigitalBean> {
        fun onCommentClick(data: DigitalBean, position: Int);
        fun onFavoriteBtnClick(data: DigitalBean, position: Int)
        fun onTransmitClick(data: DigitalBean, position: Int)
    }
}
