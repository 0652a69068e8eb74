/*
 * A floating ad banner that shows one HotAdsEntity image and opens its target URL on tap. initData
 * stores the entity, logs a show event and loads the image through Glide, but only when the entity
 * differs from the current one. show makes the banner visible only if PixgramUtils accepts the
 * current data, so initData should be called first. pullOver slides the banner 48dp right at half
 * alpha, and drawOut animates it back. Closing hides the banner, logs the close and records the
 * close time in preferences.
 */
package com.caldebex.photon.widget.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SharePreferenceUtils

/**
 * 自定义广告条
 */
class DiscoverBottomAdView(context: Context) : FrameLayout(context) {
    var data: HotAdsEntity? = null
    /**
     * True while the banner is slid aside; it makes repeated pullOver or drawOut calls no-ops.
     */
    private var isPullover : Boolean = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.hot_bottom_ad, null)
        addView(rootView)
        rootView.findViewById<ImageView>(R.id.close).setOnClickListener {
            hide()
            AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Event_Enter", "close")
            SharePreferenceUtils.putLastCloseHotBottomADTime(context)

        }

        rootView.findViewById<ImageView>(R.id.image).setOnClickListener {
            AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Event_Enter", "click_${data?.id}")
            // The jump happens only when there is data with a non-empty target URL; the view's
            // context must be an Activity here, or the cast throws.
            if(this.data != null && !this.data?.targetUrl.isNullOrEmpty()){
                JumpUtils.jumpToTarget(this.context as Activity, data?.targetUrl)
            }
        }
    }

    val TAG = "DiscoverBottomAdView"

    fun drawOut(){
        // 弹出
        if(isPullover){
            isPullover = false
            Log.d(TAG, "drawOut x=${x}")
            // Translation animates from its current value back to 0 while alpha rises from 0.5 to
            // 1 at the same time.
            val objA = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f)
            val objAlph = ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f, 1f)
            val set = AnimatorSet()
            set.playTogether(objA, objAlph)
            set.start()
        }
    }

    fun show(){
        if(PixgramUtils.checkCanShowHotBottomAD(data)){
            visibility = View.VISIBLE
        }
    }

    fun hide(){
        visibility = View.GONE
    }

    fun pullOver(){
        if(isPullover){
            return
        }else {
            isPullover = true
            Log.d(TAG, "pullOver x=${x}")
            // The offset is 48dp in pixels, so 144 px at a density of 3.
            val objA = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, SizeUtils.dp2px(48f).toFloat())
            val objAlph = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f)
            val set = AnimatorSet()
            set.playTogether(objA, objAlph)
            set.start()
        }
    }

    fun initData(hotAdsEntity: HotAdsEntity){
        // The comparison uses equals, so an equal entity skips both the reload and the show event.
        if(data != hotAdsEntity) {
            AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Event_Enter", "show_${hotAdsEntity.id}")
            data = hotAdsEntity
            val requestOptions = RequestOptions().centerCrop().dontTransform().placeholder(R.drawable.staggered_ads_item_image_back)
            // The check is case-sensitive and a null URL counts as false, so "a.GIF" or null takes
            // the bitmap path.
            if (hotAdsEntity.url?.endsWith(".gif") ?: false) {
                Glide.with(this).asGif().load(hotAdsEntity.url).apply(requestOptions).into(findViewById<ImageView>(R.id.image))
            } else {
                Glide.with(this).asBitmap().load(hotAdsEntity.url).apply(requestOptions).into(findViewById<ImageView>(R.id.image))
            }
        }
    }


}
