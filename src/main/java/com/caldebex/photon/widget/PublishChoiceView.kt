/*
 * Builds and animates the publish menu shown inside a PublishPopUpwindow, in one of two layouts: a
 * blurred home layout with an ad image and a camera entry, or a plainer center layout. A caller
 * sets window, the anchor view and listener, then calls setViewMode, which inflates the layout,
 * binds the entries and routes their clicks through toggleAnmi. toggleAnmi picks the open or close
 * animation for the current mode and flips isOpen, while each animation's listener holds the
 * animating flag and the enabled state of the publish button and the anchor. Both close animations
 * dismiss the popup window when they end.
 */
package com.caldebex.photon.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.amazonaws.mobile.client.AWSMobileClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.camera.CameraActivity
import com.caldebex.photon.camera.CameraGuideActivity
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.activity.HomeActivity
import com.caldebex.photon.ui.ad.PublishAdHelper
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * popUpwindow is the window this view lives in; closeHomeAnim and closeCenterAnim dismiss it once
 * their fade finishes.
 */
class PublishChoiceView(context: Context, val popUpwindow: PublishPopUpwindow) : FrameLayout(context) {
    lateinit var publish: ImageView
    private lateinit var llAiGenerator: LinearLayout
    private lateinit var ll_Image: LinearLayout
    private var ll_camera: LinearLayout? = null
    private lateinit var ll_Video: LinearLayout
    /**
     * Tracks which animation toggleAnmi runs next; it flips as soon as an animation starts, not
     * when it ends.
     */
    private var isOpen = false
    /**
     * The outside button that opened the menu: it fades out and is disabled while the menu is
     * open, and fades back in and is re-enabled after a close animation ends.
     */
    private var achorView: View? = null
    var listener: PuiblishCHoiceListener? = null
    /**
     * Must be set before setViewMode(MODE_HOME), because the home layout reads its decor view with
     * a non-null assertion to feed the blur.
     */
    var window: Window? = null
    /**
     * Set in each animation's start callback and cleared in its end callback, so toggleAnmi
     * ignores taps while a transition is running.
     */
    var animating = false
    private var adimage: ImageView? = null
    private var aiNewIcon: ImageView? = null

    companion object {
        const val MODE_HOME = 1  //首页中间
        const val MODE_CENTER = 2  //内容详情页面中间
    }

    var mode = MODE_HOME

    /**
     * Each call inflates the chosen layout and adds it as another child, then rebinds every field
     * to that newest layout, so set mode once per instance.
     */
    fun setViewMode(mode: Int) {
        this.mode = mode
        initLayout()
    }

    private fun initLayout() {
        val contentView: View = if (mode == MODE_HOME) {
            View.inflate(context, R.layout.layout_choice_view_home, null).also {
                addView(it)
            }.apply {
                // Blurs what lies behind the menu by drawing from the window's decor view, using
                // the window background as the clear drawable and a radius of 20.
                findViewById<BlurView>(R.id.blurview).apply {
                    val radius = 20f
                    val decorView = this@PublishChoiceView.window!!.decorView
                    val windowBackground: Drawable? = decorView.background
                    decorView.let {
                        setupWith(it as FrameLayout)
                                .setFrameClearDrawable(windowBackground)
                                .setBlurAlgorithm(RenderScriptBlur(context))
                                .setBlurRadius(radius)
                                .setHasFixedTransformationMatrix(true)
                    }
                }
                // Makes the ad image a square as wide as the screen; on a 1080-pixel-wide screen
                // it becomes 1080 by 1080.
                val findViewById = findViewById<ImageView>(R.id.ad_image)
                findViewById?.layoutParams?.apply {
                    width = ScreenUtils.getScreenWidth()
                    height = ScreenUtils.getScreenWidth()
                }.apply {
                    // Assigning the params back makes the image request a layout, so the new size
                    // takes effect.
                    findViewById<ImageView>(R.id.ad_image)?.layoutParams = this
                }

            }
        } else {
            View.inflate(context, R.layout.layout_choice_view_center, null).also {
                addView(it)
            }
        }
        ll_Image = contentView.findViewById(R.id.ll_image)
        // ll_camera and the ad image stay nullable because the code allows a layout without them;
        // every later use checks for null.
        ll_camera = contentView.findViewById(R.id.ll_camera)
        llAiGenerator = contentView.findViewById(R.id.ll_ai_generator)
        aiNewIcon = contentView.findViewById(R.id.ai_new_icon)
        ll_Video = contentView.findViewById(R.id.ll_video)
        publish = contentView.findViewById(R.id.choice_publish)
        adimage = contentView.findViewById(com.valvarel.pixbe.R.id.ad_image)

        publish.setOnClickListener {
            toggleAnmi()
        }

        contentView.setOnClickListener {
            toggleAnmi()
        }

        // The image and video entries log the same event, and the number 0 or 1 tells them apart;
        // both close the menu after telling the listener.
        ll_Image.setOnClickListener {
            listener?.publishImage()
            AnalyticsUtils.getInstance().logEvent("Publish_VideoApply", "Click", 0)
            toggleAnmi()
        }

        ll_Video.setOnClickListener {
            listener?.publishVideo()
            AnalyticsUtils.getInstance().logEvent("Publish_VideoApply", "Click", 1)
            toggleAnmi()
        }

        llAiGenerator.setOnClickListener {
            listener?.aiGenerator()
            toggleAnmi()
        }

        // The permission request is asynchronous, so toggleAnmi below starts closing the menu
        // before the result arrives; on success the camera guide opens when the guide preference
        // asks for it, otherwise the camera screen opens directly.
        ll_camera?.setOnClickListener {
            RxPermissions(context as Activity).request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe { aBoolean ->
                if (aBoolean) {
                    if (SharePreferenceUtils.isNeedBlockChainGuide()) {
                        CameraGuideActivity.launch(context)
                    } else {
                        context.startActivity(Intent(context, CameraActivity::class.java))
                    }

                    AWSMobileClient.getInstance().initialize(context, object : com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails> { override fun onResult(result: com.amazonaws.mobile.client.UserStateDetails?) {}; override fun onError(e: Exception?) {} })
                } else {
                    PixbeToastUtils.showShort(R.string.string_not_open_camera_premission)
                }
            }
            toggleAnmi()
        }

    }


    interface PuiblishCHoiceListener {
        fun publishImage()
        fun publishVideo()

        //AI生成
        fun aiGenerator()
    }

    /**
     * Chooses among four animations by isOpen and mode; any mode other than MODE_CENTER uses the
     * home animations.
     */
    fun toggleAnmi() {
        if (animating) {
            return
        }
        if (isOpen) {
            if (mode == MODE_CENTER) {
                closeCenterAnim()
            } else {
                closeHomeAnim()
            }
        } else {
            if (mode == MODE_CENTER) {
                openCenterAnim()
            } else {
                openHomeAnim()
            }
        }
        isOpen = !isOpen
    }


    /**
     * The camera entry is visible only when the config's blockChainCameraSwitch is 1; a missing
     * config counts as 0 and leaves it INVISIBLE, which keeps its space in the layout.
     */
    private fun openHomeAnim() {
        if (ll_camera!=null){
            ll_camera?.visibility=if ((ConfigManager.getInstance(context).configInfo?.appConfigVo?.blockChainCameraSwitch?:0)==1)VISIBLE else INVISIBLE

        }

        val deg = ObjectAnimator.ofFloat(publish, View.ROTATION, 0f, -45f)

        // Each entry rises from 70dp, overshoots to 25dp and settles at 32dp within 200 ms; at a
        // density of 3 that is 210, 75 and 96 pixels.
        val videoY = ObjectAnimator.ofFloat(ll_Video, View.Y, 1f * SizeUtils.dp2px(70f), 1f * SizeUtils.dp2px(25f), 1f * SizeUtils.dp2px(32f))
        val aiY = ObjectAnimator.ofFloat(llAiGenerator, View.Y, 1f * SizeUtils.dp2px(70f), 1f * SizeUtils.dp2px(25f), 1f * SizeUtils.dp2px(32f))
        val cameraY = ObjectAnimator.ofFloat(ll_camera, View.Y, 1f * SizeUtils.dp2px(70f), 1f * SizeUtils.dp2px(25f), 1f * SizeUtils.dp2px(32f))
        val imageY = ObjectAnimator.ofFloat(ll_Image, View.Y, 1f * SizeUtils.dp2px(70f), 1f * SizeUtils.dp2px(25f), 1f * SizeUtils.dp2px(32f))
        val ap = ObjectAnimator.ofFloat(publish, View.ALPHA, 0f, 1f)
        val hideBtn = ObjectAnimator.ofFloat(achorView, View.ALPHA, 1f, 0f)
        val adAlpha = ObjectAnimator.ofFloat(adimage, View.ALPHA, 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        // Only the video and image entries get AccelerateInterpolator, and the others keep their
        // default.
        videoY.interpolator = AccelerateInterpolator()
        imageY.interpolator = AccelerateInterpolator()
        if (ll_camera==null){
            animatorSet.playTogether(imageY, deg, videoY, aiY,ap, hideBtn, adAlpha)
        }else
        {
            animatorSet.playTogether(imageY, deg, videoY, aiY,ap, hideBtn, cameraY, adAlpha)

        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                achorView?.isEnabled = false
                publish.isEnabled = false
            }

            // The anchor stays disabled here and is re-enabled only when a close animation ends; a
            // HomeActivity host pauses its video while the menu is open.
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                publish.isEnabled = true
                (context as? HomeActivity)?.pauseVideo()
                // The AI entry's badge follows the stored preference each time the menu finishes
                // opening.
                aiNewIcon?.visibility = if (!SharePreferenceUtils.showAiCreativeNewIcon()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        animatorSet.start()

        // The ad is fetched again on every open, and the click handler is replaced so it uses this
        // ad; a missing cover loads as an empty string.
        val advertisement = PublishAdHelper.getcurrentAD()
        if (adimage != null) {
            AnalyticsUtils.getInstance().logEvent("Publish_AD", "Show", "[${advertisement?.id}]")
            Glide.with(this).asBitmap().load(advertisement?.cover ?: "").into(adimage!!)
            adimage?.setOnClickListener {
                toggleAnmi()
                AnalyticsUtils.getInstance().logEvent("Publish_AD", "Click", "[${advertisement?.id}]")
                // An ad click closes the menu and then opens the ad's target from the host
                // activity.
                JumpUtils.jumpToTarget(context as Activity, advertisement?.target)
            }
        }
    }

    /**
     * The center layout fades its entries in instead of sliding them, and sets no duration, so
     * AnimatorSet's default applies.
     */
    private fun openCenterAnim() {
        val deg = ObjectAnimator.ofFloat(publish, View.ROTATION, 0f, -45f)
        val videoY = ObjectAnimator.ofFloat(ll_Video, View.ALPHA, 0f, 1f)
        val aiY = ObjectAnimator.ofFloat(llAiGenerator, View.ALPHA, 0f, 1f)
        val imageY = ObjectAnimator.ofFloat(ll_Image, View.ALPHA, 0f, 1f)
        val ap = ObjectAnimator.ofFloat(publish, View.ALPHA, 0f, 1f)
        val anim = ObjectAnimator.ofFloat(achorView, View.ALPHA, 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(imageY, deg, videoY, aiY, ap, anim)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                achorView?.isEnabled = false
                publish.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                publish.isEnabled = true
                aiNewIcon?.visibility = if (!SharePreferenceUtils.showAiCreativeNewIcon()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        animatorSet.start()

    }


    /**
     * Runs for 100 ms, half the opening time; the entries keep alpha 1 while the publish button
     * and ad image fade out and the anchor fades back in.
     */
    private fun closeHomeAnim() {
        val anim = ObjectAnimator.ofFloat(publish, View.ROTATION, -45f, 0f)
        val videoY = ObjectAnimator.ofFloat(ll_Video, View.ALPHA, 1f, 1f)
        val aiY = ObjectAnimator.ofFloat(llAiGenerator, View.ALPHA, 1f, 1f)
        val cameraY = ObjectAnimator.ofFloat(ll_camera, View.ALPHA, 1f, 1f)
        val imageY = ObjectAnimator.ofFloat(ll_Image, View.ALPHA, 1f, 1f)
        val ap = ObjectAnimator.ofFloat(publish, View.ALPHA, 1f, 0f)
        val show = ObjectAnimator.ofFloat(achorView, View.ALPHA, 0f, 1f)
        val closeAdImage = ObjectAnimator.ofFloat(adimage, View.ALPHA, 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 100
        if (ll_camera==null){
            animatorSet.playTogether(imageY, anim, videoY, aiY,ap, cameraY,  show, closeAdImage)
        }else
        {
            animatorSet.playTogether(imageY, anim, videoY, aiY,ap,  show, closeAdImage)

        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                achorView?.isEnabled = false
                animating = true
                publish.isEnabled = false
            }

            // After the popup is dismissed, a HomeActivity host is restarted only if it is also
            // the top activity, so another screen opened from the menu is left alone.
            override fun onAnimationEnd(animation: Animator) {
                popUpwindow.dismiss()
                achorView?.isEnabled = true
                if (context is HomeActivity && ActivityUtils.getTopActivity() is HomeActivity) {
                    (context as HomeActivity).restart()
                }

                animating = false
            }
        })
        animatorSet.start()
    }

    /**
     * Mirrors openCenterAnim by fading the entries and the publish button out and bringing the
     * anchor back before dismissing the popup.
     */
    private fun closeCenterAnim() {
        val deg = ObjectAnimator.ofFloat(publish, View.ROTATION, -45f, 0f)
        val videoY = ObjectAnimator.ofFloat(ll_Video, View.ALPHA, 1f, 0f)
        val aiY = ObjectAnimator.ofFloat(llAiGenerator, View.ALPHA, 1f, 0f)
        val imageY = ObjectAnimator.ofFloat(ll_Image, View.ALPHA, 1f, 0f)
        val ap = ObjectAnimator.ofFloat(publish, View.ALPHA, 1f, 0f)
        val show = ObjectAnimator.ofFloat(achorView, View.ALPHA, 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(imageY, deg, videoY, aiY,ap, show)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                achorView?.isEnabled = false
                publish.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                popUpwindow.dismiss()
                animating = false
                achorView?.isEnabled = true
            }
        })
        animatorSet.start()

    }

    fun getAchorView(): View? {
        return achorView
    }


    /**
     * This setter and setachorView store the same field; only this one accepts null.
     */
    fun setAchorView(achorView: View?) {
        this.achorView = achorView
    }

    fun setachorView(achorView: View) {
        this.achorView = achorView
    }
}
