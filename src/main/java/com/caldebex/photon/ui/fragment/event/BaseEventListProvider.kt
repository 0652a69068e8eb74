/*
 * Shared row binding for the discover event list. Each subclass supplies a layout, a view type and
 * the ids of its type, title, description, image and "new" views, and convert fills those views in
 * one way for every kind. Title and description show only when they have text, and the image load
 * waits for the first layout pass. The "new" marker follows the item's type and
 * DiscoverEventReadOHelper's read records, and each bind logs a show event. The constructor's type
 * is the list this provider serves and is compared with TYPE_ALL, while data.type is the item's
 * own kind.
 */
package com.caldebex.photon.ui.fragment.event

import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.nft.news.NftNewsListActivity

import java.util.Locale

/**
 * 发现页活动列表item的基类，子类提供各自的view id
 */
abstract class BaseEventListProvider<T : EventListBean>(protected val type: Int) : BaseItemProvider<T, BaseViewHolder>() {

    /**
     * The id used as the item's key in DiscoverEventReadOHelper's read records.
     */
    abstract fun getDataId(item: T): Long

    override fun convert( helper: BaseViewHolder,  data: T,  position: Int) {
        val dataId = getDataId(data)
        helper.setText(getTitleViewId(), data.title ?: "")
        helper.setText(getDescViewId(), data.brief ?: "")
        helper.setGone(getDescViewId(), !TextUtils.isEmpty(data.brief))
        helper.setGone(getTitleViewId(), !TextUtils.isEmpty(data.title))
        val imageView = helper.getView<ImageView>(getImageViewId())
        // Clearing first cancels any load still pending for the recycled view, so an image from an
        // earlier row cannot land in this one.
        Glide.with(mContext).clear(imageView)
        // The load waits for the next layout pass so the image view has the size its ratio frame
        // gives it. The listener removes itself after running, so each bind starts one load.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                loadImage(data, helper)
                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Activities and competitions show the "new" marker only while status is 1 and the item is
        // unread. Selected items never show it. Other kinds show it when unread, except inside
        // NftNewsListActivity.
        when (data.type) {
            EventListAdapter.TYPE_ACTIVITY, EventListAdapter.TYPE_COMPETITION -> {
                if (data.status != 1) {
                    helper.setGone(getNewViewId(), false)
                } else {
                    helper.setGone(getNewViewId(), !DiscoverEventReadOHelper.isRead(dataId, data.releaseTime, data.type))
                }
            }
            EventListAdapter.TYPE_SELECTED -> {
                helper.setGone(getNewViewId(), false)
            }
            else -> {
                if (mContext is NftNewsListActivity){
                    helper.setGone(getNewViewId(),false)
                }else{
                    helper.setGone(getNewViewId(), !DiscoverEventReadOHelper.isRead(dataId, data.releaseTime, data.type))
                }
            }
        }
        setTypeView(helper)
        // A show event is logged every time a row is bound, not once per item. Nothing is logged
        // when the list type has no entry in EventListAdapter.value. The label uses the item's own
        // type name in lower case and falls back to the list's key.
        val key = EventListAdapter.value.get(type)
        if (key != null) {
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", key, "show_${EventListAdapter.value.get(data.type)?.toLowerCase(Locale.getDefault()) ?: key}_${data.id}")
        }
    }

    /**
     * The bitmap is cached on disk in full, uses the same shape for placeholder and error, and
     * fades in over 500 ms.
     */
    protected open fun loadImage(data: T, helper: BaseViewHolder) {
        Glide.with(mContext)
                .asBitmap()
                .load(data.imgUrl ?: "")
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_pic_load_bg)
                        .error(R.drawable.shape_pic_load_bg))
                .transition(BitmapTransitionOptions.withCrossFade(500))
                .into(helper.getView<ImageView>(getImageViewId()))
    }


    abstract fun getTypeViewId(): Int

    abstract fun getTitleViewId(): Int

    abstract fun getDescViewId(): Int

    abstract fun getImageViewId(): Int

    abstract fun getNewViewId(): Int


    /**
     * The type label is shown only when this provider serves the TYPE_ALL list and is hidden
     * otherwise.
     */
    protected open fun setTypeView(helper: BaseViewHolder) {
        helper.setGone(getTypeViewId(), isInAll())
    }

    protected fun isInAll() = type == EventListAdapter.TYPE_ALL

    /**
     * Maps a status code to a label and a style. Status 1 (ongoing) and 2 (selecting) are yellow
     * and bold. Status 0 and any other value read as ended, in gray regular type. Returns without
     * change when the row has no such view.
     */
    protected fun setState(stateViewId: Int, state: Int, helper: BaseViewHolder) {
        val tvState = helper.getView<TextView>(stateViewId)
        val stateYellow = ContextCompat.getColor(mContext, R.color.color_f5a623)
        val stateGray = ContextCompat.getColor(mContext, R.color.color_a0a0a0)
        if (tvState == null) return
        val stateStr = when (state) {
            0 -> {
                tvState?.setTextColor(stateGray)
                tvState.typeface = Typeface.DEFAULT
                mContext.getString(R.string.string_competition_end)
            }
            1 -> {
                tvState?.setTextColor(stateYellow)
                tvState.typeface = Typeface.DEFAULT_BOLD
                mContext.getString(R.string.string_competition_ongoing)
            }
            2 -> {
                tvState?.setTextColor(stateYellow)
                tvState.typeface = Typeface.DEFAULT_BOLD
                mContext.getString(R.string.selecting)
            }
            else -> {
                tvState?.setTextColor(stateGray)
                tvState.typeface = Typeface.DEFAULT
                mContext.getString(R.string.string_competition_end)
            }
        }
        tvState.text = stateStr
    }

}
