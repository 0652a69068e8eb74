/*
 * Runs a camera capture screen. It binds the layout's views, wires taps, pinches and buttons to a
 * CameraView, and passes each captured frame or JPEG byte array to the presenter. The presenter
 * answers through the CameraContract.View overrides to animate ratio changes, run countdowns and
 * show the preview or gallery thumbnail. The flags isAspectRatio, isTaking and isDelaying are
 * shared state, and dangerousClick uses them to block most buttons while a ratio switch, capture
 * or countdown is running. A shot count from VipManager decides whether the shutter fires or shows
 * a VIP prompt, and EventBus events rebuild the count label. initView has to run before onResume
 * and onPause, because they use the lateinit orientation listener it creates. onDestroyView undoes
 * initView's EventBus, location and clock subscriptions.
 */
package com.caldebex.photon.camera

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.BlockConsumerEvent
import com.caldebex.photon.event.VipChangedEvent
import com.caldebex.photon.model.bean.PoiAddressBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.LocationHelper
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.RatioFrameLayout
import com.caldebex.photon.widget.RatioImageView
import com.caldebex.photon.widget.dialog.VipDialog
import com.caldebex.photon.widget.text.NameBagesTextView
import com.google.android.cameraview.AspectRatio
import com.google.android.cameraview.CameraView
import com.jess.arms.http.imageloader.glide.GlideArms
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Implementing OnTouchListener lets the camera parent send raw touches to the tap detector and the
 * pinch detector in onTouch.
 */
class CameraFragment : PBaseFragment<CameraPresenter>(), CameraContract.View, View.OnTouchListener {

    private val logTag = "CameraFragment"

    /**
     * Set to null in onDestroyView, so every use goes through a safe call and does nothing after
     * the view is gone.
     */
    private var mCameraView: CameraView? = null
    private var mTakeButton: CheckedTextView? = null
    private var mPreViewImageView: RatioImageView? = null

    private var mFeatureRatio: CheckedTextView? = null
    private var mFeatureSwitch: CheckedTextView? = null
    private var mFeatureMore: CheckedTextView? = null
    private var mFeatureFlash: CheckedTextView? = null

    private var mTakeCountText: CheckedTextView? = null
    private var mFeatureLayout: LinearLayout? = null

    private var mCameraParent: RatioFrameLayout? = null
    private var mCameraMask: LinearLayout? = null
    private var mCameraLine: CameraGridLine? = null
    private var mCameraMaskImageView: RatioImageView? = null
    private var mRatioMask: View? = null
    private var mFocusRect: View? = null
    private var mDelayText: TextView? = null
    private var mBotLayout: ConstraintLayout? = null
    private var mGalleryImage: ImageView? = null
    private var mPreViewRfl: RatioFrameLayout? = null
    private var mLayerAnimator: ObjectAnimator? = null
    private var mPreViewLayout: ConstraintLayout? = null
    private lateinit var manager: VipManager



    /**
     * Zoom level saved when a pinch starts. onScale multiplies the detector's scale factor by it
     * and truncates the result. For example, curZoom 2 and a factor of 1.6 give 3.2, which becomes
     * zoom(3).
     */
    private var curZoom = 1
    /**
     * Set while a tap-to-focus is running, so a second tap is ignored. The focus completion
     * runnable clears it, and so does setFocusRect(false, ...).
     */
    private var isTouchFocus = false
    /**
     * True from a ratio button click until the ratio mask's end action runs in changeAspect or
     * onFirstPreviewStart.
     */
    private var isAspectRatio = false
    /**
     * Set by take(). Cleared when the presenter calls updateGallery or showPreView.
     */
    private var isTaking = false
    /**
     * Mirrors the last value passed to resetDelayState, so it is true only while a countdown is
     * shown.
     */
    private var isDelaying = false
    /**
     * Sets every Checkable child of the top feature row to checked when the ratio is square. Sets
     * every Checkable child of the bottom bar to checked when the ratio is 9:16. changeAspect
     * calls it after the ratio has already advanced.
     */
    private fun setFeatureButtonChecked() {
        val featureCount = mFeatureLayout?.childCount ?: 0
        if (featureCount > 0) {
            (0 until featureCount).asSequence()
                    .mapNotNull { mFeatureLayout?.getChildAt(it) }
                    .filterIsInstance<Checkable>()
                    .forEach { it.isChecked = CameraSetting.checkedAspectRatio.isSquare }
        }
        val botCount = mBotLayout?.childCount ?: 0
        if (botCount > 0) {
            (0 until botCount).asSequence()
                    .mapNotNull { mBotLayout?.getChildAt(it) }
                    .forEach { if (it is Checkable) it.isChecked = CameraSetting.checkedAspectRatio.is9_16 }
        }
    }

    private lateinit var listener: OrientationEventListener
    private lateinit var mMoreWindow: CameraFeaturePopWindow
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    /**
     * Width divided by height of the root view. It keeps the 9:16 default until initView's posted
     * measurement replaces it, and the presenter reads it through getRootRatio.
     */
    private var rootRatio = CameraSetting.ratio9_16

    /**
     * Holds the first location result from initGDSdk and is returned by getLocation. It stays null
     * until a location arrives.
     */
    var poiAddressBean: PoiAddressBean? = null

    override fun createPresenter(): CameraPresenter = CameraPresenter(this)

    override fun setFragmentView(): Int = R.layout.fragment_camera

    /**
     * Binds the views and sets up the listeners, camera, gesture detectors, location request and
     * clock ticker. onResume and onPause depend on the orientation listener created here.
     */
    override fun initView() {

        // With no host activity, nothing is bound and manager stays unset.
        if (activity == null) return
        manager = VipManager.getInstance(activity!!)

        EventBus.getDefault().register(this)

        mCameraView = convertView.findViewById(R.id.fragment_camera_camera)
        mTakeButton = convertView.findViewById(R.id.fragment_camera_take)
        mPreViewImageView = convertView.findViewById(R.id.fragment_camera_img)

        mFeatureRatio = convertView.findViewById(R.id.fragment_camera_btn_ratio)
        mFeatureSwitch = convertView.findViewById(R.id.fragment_camera_btn_switch)
        mFeatureMore = convertView.findViewById(R.id.fragment_camera_btn_more)
        mFeatureFlash = convertView.findViewById(R.id.fragment_camera_btn_flash)

        mTakeCountText = convertView.findViewById(R.id.text_take_counts)

        mFeatureLayout = convertView.findViewById(R.id.fragment_camera_feature_ll)
        mCameraParent = convertView.findViewById(R.id.fragment_camera_parent)
        mCameraMask = convertView.findViewById(R.id.fragment_camera_mask)
        mCameraLine = convertView.findViewById(R.id.fragment_camera_line)
        mRatioMask = convertView.findViewById(R.id.fragment_camera_ratio_mask)
        mFocusRect = convertView.findViewById(R.id.fragment_camera_focus_rect)
        mDelayText = convertView.findViewById(R.id.fragment_camera_text_delay)
        mBotLayout = convertView.findViewById(R.id.fragment_camera_bot_cl)
        mGalleryImage = convertView.findViewById(R.id.fragment_camera_img_album)
        mPreViewRfl = convertView.findViewById(R.id.fragment_camera_preview_rfl)
        // White-layer flash on capture, fading alpha from 0.5 to 0 over 200 ms. showLayerAnimation
        // starts it only when auto-save is on.
        mLayerAnimator = ObjectAnimator.ofFloat(convertView.findViewById(R.id.fragment_camera_take_layer), "alpha", 0.5f, 0f)
        mLayerAnimator?.duration = 200L //设置动画时间

        mCameraMaskImageView = convertView.findViewById(R.id.fragment_camera_mask_square_transparent)

        convertView.findViewById<View>(R.id.fragment_camera_btn_close).setOnClickListener {
            //这里判断是否正在延时拍摄
            handleClose()
        }

        convertView.findViewById<View>(R.id.fragment_camera_root)?.let {
            // Posting waits until layout has measured the root. For example, 1080 by 1920 gives
            // 1080 / 1920 = 0.5625.
            it.post {
                rootRatio = it.measuredWidth / it.measuredHeight.toFloat()
            }
        }

        convertView.findViewById<View>(R.id.fragment_camera_img_album).setOnClickListener {
            // The shutter is disabled while another screen opens. onResume turns it back on if
            // camera permission is held.
            if (dangerousClick()) return@setOnClickListener
            mTakeButton?.isEnabled = false
            setFocusRect(false, null)
            //跳转到相册
            BlockChainAlbumActivity.launchActivity(activity)
        }

        convertView.findViewById<View>(R.id.fragment_camera_img_faq).setOnClickListener {
            if (dangerousClick()) return@setOnClickListener
            mTakeButton?.isEnabled = false
            setFocusRect(false, null)
            //跳转到常见问题页面
            val h5Url = "https://www.camera-help.example/block-chain-camera-faq"
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("extra_link_url", h5Url)
            startActivity(intent)
        }
        convertView.findViewById<View>(R.id.fragment_camera_img_share).setOnClickListener {

            // The config can turn off sharing. In that case a toast is shown and the share screen
            // is not opened.
            if (ConfigManager.getInstance(activity!!).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong()
                return@setOnClickListener
            }

            val h5Url = "https://www.camera-help.example/block-chain-camera-faq"
            ShareActivity.launchActivity(activity!!, ShareConstant.TYPE_BLOCK_CAMERA,
                    ShareParamUtils.genShareLinkParam(h5Url,
                            getString(R.string.camera_share_title),
                            getString(R.string.camera_share_content),
                            null,
                            "share_type_block_camera"), "from_camera")
        }

        mTakeCountText?.setOnClickListener {
            //这里要判断下是否是VIP
            if (manager.checkVipstatus()){
                //是VIP，相机次数不做限制 点击不做处理
            }else if (manager.getBlockCameraCount()>0){
                //有相机次数 点击不做处理
            }else{
                //次数为0,点击跳VIP
                manager.launchVipHome(context)
            }


        }

        mPreViewLayout = convertView.findViewById(R.id.fragment_camera_preview_cl)
        // A click listener, even an empty one, makes the preview overlay clickable. It then takes
        // touches instead of passing them to the camera controls underneath.
        mPreViewLayout?.setOnClickListener {
        }

        // Sets the label text, and in both of its branches replaces the count label's click
        // listener set above.
        updateTakeCountText()

        // Discarding the preview asks the presenter to delete the cached capture file.
        convertView.findViewById<View>(R.id.fragment_camera_preview_back).setOnClickListener {
            mPreViewLayout?.visibility = View.GONE
            mPresenter.deleteCacheFile()
        }

        // Saving hides the overlay, starts the presenter's upload and reloads the album thumbnail.
        convertView.findViewById<View>(R.id.fragment_camera_preview_save).setOnClickListener {
            mPreViewLayout?.visibility = View.GONE
            mPresenter.handleUpload()
            loadFirstToGallery()
        }
        // reset runs before the flash mode and aspect ratio are read from CameraSetting, so the
        // camera is set up from the values after the reset.
        CameraSetting.reset()
        mCameraView?.setFlash(CameraSetting.checkedFlashModel)
        mCameraView?.addCallback(CameraCallBack())
        mCameraView?.setAspectRatio(CameraSetting.checkedAspectRatio)
        mScaleGestureDetector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                curZoom = mCameraView?.zoom ?: 1
                // A reported zoom of 0 is treated as 1. Otherwise every product in onScale would
                // be 0, and pinching could never zoom in.
                if (curZoom == 0) curZoom = 1
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val factor = detector.scaleFactor * curZoom
                mCameraView?.zoom(factor.toInt())
                // Returning false tells ScaleGestureDetector the event was not handled. It then
                // keeps measuring from the start of the pinch, so scaleFactor stays relative to
                // the zoom saved in onScaleBegin.
                return false
            }
        })
        mGestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Taps are ignored while the More pop-up is showing and for rapid repeat taps.
                if (!mMoreWindow.isShowing && !FastClickUtils.isFastClick()) {
                    if (CameraSetting.isTouchTake) {
                        // In touch-to-shoot mode a tap clicks the shutter, so the count check and
                        // the countdown logic still run.
                        mTakeButton?.performClick()
                    } else {
                        if (isTouchFocus) return false
                        val layout = mCameraParent ?: return false
                        isTouchFocus = true
                        LogUtils.e(logTag, "onSingleTapConfirmed  x = " + e.x + " , y = " + e.y)
                        setFocusRect(true, e)
                        // The tap point is passed along with the camera parent's size. The
                        // runnable runs when focusing finishes; it hides the focus box and allows
                        // the next tap.
                        mCameraView?.setFocusArea(e.x, e.y, layout.width, layout.height, Runnable {
                            setFocusRect(false, e)
                            isTouchFocus = false
                        })
                    }
                    return true
                }
                return false
            }
        })
        mTakeButton?.setOnClickListener {
            LogUtils.e(logTag,"拍照开始")


            //这里要加一下次数的判断
            if (manager.getBlockCameraCount()<=0){
                if (manager.checkVipstatus()){
                    //说明是VIP，但是次数用完。这里直接弹窗提示下月才能使用
                    val vipDialog = VipDialog()
                    vipDialog.text = "次数用完。下月才能继续用"
                    vipDialog.show(childFragmentManager,"CameraFragment")
                }else{
                    manager.invaildateVipStatus(activity, VipManager.VipCheckType.BLOCK_CAMERA)
                }

                return@setOnClickListener
            }
            if (dangerousClick()) return@setOnClickListener
            // A delay of 0 shoots at once. Otherwise the first countdown digit is shown, and post
            // waits for layout so the presenter gets the label's measured width and height for its
            // animation.
            if (CameraSetting.checkedDelayed == 0) {
                take()
            } else {
                mDelayText?.text = CameraSetting.checkedDelayed.toString()
                mDelayText?.visibility = View.VISIBLE
                mDelayText?.post { mPresenter.animationDelay(mDelayText?.width ?: 0, mDelayText?.height ?: 0) }
            }
        }
        mFeatureRatio?.setOnClickListener {
            // The ratio button is also blocked during fast repeat clicks, on top of the busy
            // flags.
            if (dangerousClick() || FastClickUtils.isFastClick()) return@setOnClickListener
            isAspectRatio = true
            // The old ratio is saved before nextAspectRatio advances it. nextAspectRatio returns
            // the icon for the new ratio, and changeAspect animates from the old ratio to the new
            // one.
            val prev = CameraSetting.checkedAspectRatio
            it.setBackgroundResource(CameraSetting.nextAspectRatio())
            setFocusRect(false, null)
            changeAspect(prev)
        }
        mFeatureFlash?.setOnClickListener {
            if (dangerousClick()) return@setOnClickListener
            // Flash mode cycles only on the back camera, and clicks on the front camera do
            // nothing. take() also forces the flash off for the front camera.
            if (mCameraView?.facing == CameraView.FACING_BACK) {
                it.setBackgroundResource(CameraSetting.nextFlashModel())
            }
        }
        mFeatureSwitch?.setOnClickListener {
            if (dangerousClick()) return@setOnClickListener
            // safeClick limits how often the camera can be flipped. Any focus box is hidden before
            // the facing changes.
            if (FastClickUtils.safeClick()) {
                setFocusRect(false, null)
                if (mCameraView?.facing == CameraView.FACING_BACK) {
                    mCameraView?.facing = CameraView.FACING_FRONT
                } else {
                    mCameraView?.facing = CameraView.FACING_BACK
                }
            }
        }
        mCameraParent?.setOnTouchListener(this)
        mMoreWindow = CameraFeaturePopWindow(activity!!)
        mMoreWindow.featureCallBack = object : FeatureCallBack {
            override fun onGridLineToggle(isChecked: Boolean) {
                // Shows or hides the grid lines when the pop-up's grid toggle changes.
                mCameraLine?.setVisibility(if (isChecked) View.VISIBLE else View.GONE, true)
            }
        }
        mFeatureMore?.setOnClickListener { v ->
            if (dangerousClick()) return@setOnClickListener
            mMoreWindow.showAsDropDown(v)
        }
        // Stores the device orientation in degrees. take() uses it to set the picture rotation.
        // The listener is enabled in onResume and disabled in onPause.
        listener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                CameraSetting.screenOrientation = orientation
            }
        }

        loadFirstToGallery()


        // Location starts only after both location permissions are granted. A denial does nothing
        // further, so poiAddressBean stays null. The request is disposed in onDestroyView.
        mapSubscribe = RxPermissions(activity!!)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({ isPermitted ->
                    if (isPermitted) {
                        initGDSdk()
                    }
                }) { e -> LogUtils.e("error------$e") }

        // Refreshes the time and user label once a second on the main thread. It runs until
        // onDestroyView disposes it.
        timeSubscriber = Observable.interval(1,TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            upDateTimeText()
        }

    }

    /**
     * Registers a listener that keeps the first POI of each successful result and ignores
     * failures, then starts locating. The listener is saved in a field so onDestroyView can
     * unregister it.
     */
    private fun initGDSdk(){

        locationListener = object :LocationHelper.OnLocationListener{
            override fun failed() {

            }

            override fun success(datas: List<PoiAddressBean>?) {
                // A null or empty result leaves the previous poiAddressBean in place.
                if(!datas.isNullOrEmpty()){
                    poiAddressBean = datas.get(0)
                }
            }

        }
        locationListener?.let {
            LocationHelper.getInstance().regietserListener(it)
        }
        LocationHelper.getInstance().startLocation(context as FragmentActivity)

    }

    /**
     *  load first image from gallery
     */
    private fun loadFirstToGallery() {
        // Loads the newest album image into the gallery thumbnail. The error drawable is shown if
        // the load fails.
        mGalleryImage?.let {
            GlideArms.with(this)
                    .load(BlockChainAlbumUtils.getFirstAlbumImage() ?: "")
                    .error(R.drawable.shape_pic_load_bg)
                    .into(it)
        }

    }

    /**
     * 点击对焦
     */
    private fun setFocusRect(isShow: Boolean, event: MotionEvent?) {
        // Centers a 76 dp focus box on the tap by moving it left and up by half its size. At a
        // density of 3 the box is 228 px, so a tap at x = 500 puts its left edge at 386. Hiding
        // fades it out over 200 ms, then sets alpha back to 1 so the next show starts fully
        // visible. A request to show with a null event is handled as a hide.
        val rect = mFocusRect ?: return
        if (isShow && event != null) {
            rect.visibility = View.VISIBLE
            rect.translationX = event.x - SizeUtils.dp2px(76f) / 2f
            rect.translationY = event.y - SizeUtils.dp2px(76f) / 2f
        } else {
            rect.animate().alpha(0f).setDuration(200).withEndAction {
                rect.alpha = 1f
                rect.visibility = View.GONE
            }.start()
            // The focus flag is cleared right away, before the fade ends, so a new tap is allowed
            // at once.
            isTouchFocus = false
        }
    }
    //这里对返回按钮做处理，区分两种情况：
    // 拍照前，即用户主动点击返回，直接退出界面
    // 正在倒计时拍摄，这时候只做退出拍摄的处理,需要通知presenter执行取消操作
    private fun handleClose() {
        // During a countdown, close only cancels the delay and the screen stays open.
        if (isDelaying) {
            mPresenter?.cancelDelay()
            return
        }
        activity?.onBackPressed()
    }

    /**
     * Disables the ratio button, covers the preview with the mask and hides the grid. It then
     * applies the new ratio and stops the preview before the presenter animates from prev to the
     * new ratio. The callback restarts the preview and sets the grid ratio to 1 for square or 0
     * for any other ratio. The mask stays opaque for 400 ms before its end action hides it and
     * clears isAspectRatio.
     */
    private fun changeAspect(prev: AspectRatio) {
        if (mCameraParent == null) return
        mFeatureRatio?.isEnabled = false
        mRatioMask?.visibility = View.VISIBLE
        setFeatureButtonChecked()
        if (mMoreWindow.gridLineShow) {
            mCameraLine?.setVisibility(View.GONE, false)
        }
        mCameraView?.aspectRatio = CameraSetting.checkedAspectRatio
        mCameraView?.stopPreView()
        mPresenter?.animationSetAspect(prev, CameraSetting.checkedAspectRatio) {
            if (mMoreWindow.gridLineShow) {
                mCameraLine?.setVisibility(View.VISIBLE, false)
                if (CameraSetting.checkedAspectRatio.isSquare) {
                    mCameraLine?.setRatio(1f)
                } else {
                    mCameraLine?.setRatio(0f)
                }
            }
            LogUtils.e(logTag, "调用start")
            mCameraView?.startPreView()
            mRatioMask?.let {
                if (it.visibility == View.VISIBLE) it.animate().alpha(1f).setDuration(400).withEndAction {
                    mRatioMask?.visibility = View.GONE
                    mRatioMask?.alpha = 1f
                    mFeatureRatio?.isEnabled = true
                    isAspectRatio = false
                }.start()
            }
        }
    }

    /**
     * Presenter hook that resizes the camera parent during ratio animations.
     */
    override fun setParentRatio(value: Float) {
        mCameraParent?.setRatio(value)
    }

    override fun setImageRatio(value: Float) {
        mCameraMaskImageView?.setRatio(value)
    }

    override fun setMaskVisibility(show: Boolean) {
        mCameraMask?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A new thumbnail means the capture has finished, so isTaking is cleared and the buttons work
     * again.
     */
    override fun updateGallery(bitmap: Bitmap) {
        mGalleryImage?.setImageBitmap(bitmap)
        //恢复拍照状态
        isTaking = false
    }

    /**
     * Hides every top-row control except the close button, and every bottom-bar child. During a
     * countdown the visible close button still cancels the delay through handleClose. showUI
     * reverses this.
     */
    override fun hideUI() {
        val featureCount = mFeatureLayout?.childCount ?: 0
        if (featureCount > 0) {
            (0 until featureCount).asSequence()
                    .mapNotNull { mFeatureLayout?.getChildAt(it) }
                    .filter { it.id != R.id.fragment_camera_btn_close }
                    .forEach { it.visibility = View.GONE }
        }
        val botCount = mBotLayout?.childCount ?: 0
        if (botCount > 0) {
            (0 until botCount).asSequence()
                    .mapNotNull { mBotLayout?.getChildAt(it) }
                    .forEach { it.visibility = View.GONE }
        }
    }

    override fun showUI() {
        val featureCount = mFeatureLayout?.childCount ?: 0
        if (featureCount > 0) {
            (0 until featureCount).asSequence()
                    .mapNotNull { mFeatureLayout?.getChildAt(it) }
                    .filter { it.id != R.id.fragment_camera_btn_close }
                    .forEach { it.visibility = View.VISIBLE }
        }
        val botCount = mBotLayout?.childCount ?: 0
        if (botCount > 0) {
            (0 until botCount).asSequence()
                    .mapNotNull { mBotLayout?.getChildAt(it) }
                    .forEach { it.visibility = View.VISIBLE }
        }
    }

    /**
     * In 9:16 mode the bitmap goes into a separate full-size image view. For square, the frame
     * uses the 3:4 ratio and the image is 1:1. Other ratios give both the frame and the image the
     * inverse of the chosen ratio. Checkable children of the overlay are checked only for 9:16.
     * isTaking is then cleared.
     */
    override fun showPreView(bitmap: Bitmap) {
        val rootView = mPreViewLayout ?: return
        val preImg = mPreViewImageView ?: return
        val preImg916 = rootView.findViewById<ImageView>(R.id.fragment_camera_preview_img_916)
        val childCount = rootView.childCount
        if (childCount > 0) {
            (0 until childCount).map { rootView.getChildAt(it) }.filterIsInstance<Checkable>().forEach { it.isChecked = CameraSetting.checkedAspectRatio.is9_16 }
        }
        var parentRatio : Float
        var imageRatio : Float
        if (CameraSetting.checkedAspectRatio.is9_16) {
            mPreViewRfl?.visibility = View.GONE
            preImg916.visibility = View.VISIBLE
            preImg916.setImageBitmap(bitmap)
        } else {
            if (CameraSetting.checkedAspectRatio.isSquare) {
                parentRatio = CameraSetting.ratio3_4
                imageRatio = 1f
            } else {
                parentRatio = CameraSetting.checkedAspectRatio.toFloatInverse()
                imageRatio = CameraSetting.checkedAspectRatio.toFloatInverse()
            }
            mPreViewRfl?.let {
                it.setRatio(parentRatio)
            }
            preImg.setRatio(imageRatio)
            preImg.setImageBitmap(bitmap)
            mPreViewRfl?.visibility = View.VISIBLE
            preImg916.visibility = View.GONE
        }
        mPreViewLayout?.visibility = View.VISIBLE
        isTaking = false
    }

    override fun getRootRatio(): Float {
        return rootRatio
    }

    /**
     * With flash off and a cached preview frame available, the shot uses that frame and its
     * rotation, and no real capture happens. Otherwise the rotation is set, flash is used only on
     * the back camera, and takePicture returns its result through CameraCallBack.onPictureTaken.
     */
    override fun take() {
        isTaking = true
        showLayerAnimation()
        val flash = CameraSetting.checkedFlashModel
        if (flash == CameraView.FLASH_OFF) {
            val bitmap = mCameraView?.cacheBitmap
            if (bitmap != null) {
                LogUtils.e(logTag, "走的缓存")
                //使用缓存帧时需要带上对应的旋转角度
                mPresenter?.handlePictureFile(bitmap,null,mCameraView?.calculationPictureRotation(CameraSetting.screenOrientation)?: 0)
                return
            }
        }
        LogUtils.e(logTag, "走的拍照2")
        mCameraView?.setPictureRotation(CameraSetting.screenOrientation)
        if (mCameraView?.facing == CameraView.FACING_BACK) {
            mCameraView?.setFlash(CameraSetting.checkedFlashModel)
        } else {
            mCameraView?.setFlash(CameraView.FLASH_OFF)
        }
        mCameraView?.takePicture()
    }

    /**
     * 比例切换、拍照或倒计时过程中不响应点击
     */
    private fun dangerousClick(): Boolean {
        // True while a ratio switch, a capture or a countdown is in progress. Most click handlers
        // return early when it is true.
        return isAspectRatio || isTaking || isDelaying
    }

    private fun showLayerAnimation() {
        // The flash-layer animation plays only when auto-save is on.
        if (CameraSetting.isAutoSave()) {
            mLayerAnimator?.start()
        }
    }

    /**
     * Shows the remaining seconds and plays the animation the presenter provides for each
     * countdown step.
     */
    override fun startDelayAnimation(anim: Animation, seconds: Int) {
        mDelayText?.text = seconds.toString()
        mDelayText?.startAnimation(anim)
    }

    /**
     * Showing makes the countdown label visible. Hiding also clears its animation so nothing keeps
     * running on a gone view. isDelaying follows the same argument.
     */
    override fun resetDelayState(isShow: Boolean) {
        if (isShow) mDelayText?.visibility = View.VISIBLE else {
            mDelayText?.clearAnimation()
            mDelayText?.visibility = View.GONE
        }
        isDelaying = isShow
    }

    /**
     * Because of ||, the scale detector only gets events that the tap detector did not report as
     * handled.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(event) || mScaleGestureDetector.onTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        val context = activity ?: return
        // The camera, orientation tracking and shutter start only when camera permission is held.
        // Without it the shutter keeps whatever enabled state it had.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraView?.start()
            listener.enable()
            mTakeButton?.isEnabled = true
        }
        // The thumbnail is reloaded on every resume, so it shows the newest album image.
        loadFirstToGallery()
    }

    override fun onPause() {
        super.onPause()
        // A running countdown is cancelled before the camera stops.
        if (isDelaying) {
            mPresenter?.cancelDelay()
        }
        mCameraView?.stop()
        listener.disable()
    }

    private var mapSubscribe: Disposable? = null
    var locationListener: LocationHelper.OnLocationListener? = null
    override fun getLocation(): PoiAddressBean? {
        return poiAddressBean
    }

    /**
     * Undoes initView's EventBus registration, permission subscription, location listener and
     * clock ticker, and drops the camera view reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mCameraView = null
        mapSubscribe?.dispose()
        locationListener?.let { LocationHelper.getInstance().unRegister(it) }
        timeSubscriber?.dispose()
    }

    /**
     * EventBus calls this on VIP changes so the count label is rebuilt.
     */
    @Subscriber
    fun vipChanged(event: VipChangedEvent) {
        //vip数据更改时，需要重新更新一下次数
        updateTakeCountText()
    }

    /**
     * EventBus calls this after a shot is used so the remaining count is shown.
     */
    @Subscriber
    fun blockConsumer(event: BlockConsumerEvent) {
        //次数消耗后更新显示
        updateTakeCountText()
    }

    /**
     * A non-VIP user with no shots left gets a guide line, and everyone else gets a plain count.
     * The guide line's limit comes from the config and falls back to 100.
     */
    private  fun updateTakeCountText() {

        if (mTakeCountText != null) {
            if (!manager.checkVipstatus() && manager.getBlockCameraCount()<=0) {
                val maxSize: Int
                val configInfo = ConfigManager.getInstance(VipManager.context).configInfo
                // If there is no config, or no VIP config in it, the limit is 100.
                maxSize = if (configInfo != null) {
                    configInfo.vipConfig?.block_chain_camera_count ?: 100
                } else {
                    100
                }
                val drawableLeft = mTakeCountText!!.resources.getDrawable(R.drawable.vip_modify_nickname)
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                val drawableArrow = mTakeCountText!!.resources.getDrawable(R.drawable.block_right_arrow_yello)
                drawableArrow.setBounds(0, 0, drawableArrow.minimumWidth, drawableArrow.minimumHeight)
                // A VIP status of 0 picks the open-VIP texts. Any other status picks the renew
                // texts.
                val actionText = if (manager.getVipStatus() == 0) mTakeCountText!!.context.getString(R.string.camera_open_vip_now) else mTakeCountText!!.context.getString(R.string.camera_rennew_now)
                val sb = StringBuilder()
                // The text is built as "lefticon", two spaces, the guide text, the action text and
                // "rightarrow". Image spans later replace the two placeholder words with the
                // icons.
                sb.append("lefticon").append("  ").append(if (manager.getVipStatus() == 0) mTakeCountText!!.context.getString(R.string.camera_openvip_guide_text, maxSize) else mTakeCountText!!.context.getString(R.string.camera_rennewvip_guide_text, maxSize
                )).append(actionText).append("rightarrow")
                val fullStr = sb.toString()
                val spanString = SpannableString(fullStr)
                // Colors the first occurrence of the action text.
                spanString.setSpan(ForegroundColorSpan(mTakeCountText!!.resources.getColor(R.color.color_f5a623)), spanString.indexOf(actionText), spanString.indexOf(actionText) + actionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString.setSpan(NameBagesTextView.CenterVertialImageSpan(drawableArrow), spanString.indexOf("rightarrow"), fullStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 0 to 8 is exactly the 8-character "lefticon" placeholder at the start of the
                // string.
                spanString.setSpan(NameBagesTextView.CenterVertialImageSpan(drawableLeft), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTakeCountText!!.text = spanString
                mTakeCountText!!.setOnClickListener {
                    manager.launchVipHome(mTakeCountText!!.context)
                    //埋点
                    AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Click", "[camera_main]_[" + (if (VipManager.getInstance(activity).getVipStatus() == 0) 0 else 1) + "]")
                }
                // A Show event is logged every time the guide line is rebuilt. Clicks log a
                // separate Click event.
                AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[camera_main]_[" + (if (VipManager.getInstance(activity).getVipStatus() == 0) 0 else 1) + "]")
            }else{
            var string_countstr = "";

           // A positive count uses the plural resource, both to pick the form and to fill in the
           // number. For example, 3 gives getQuantityString(plural, 3, 3). A VIP user with no
           // shots gets the no-times text.
           if (manager.getBlockCameraCount()>0){
                string_countstr = mTakeCountText!!.context.resources.getQuantityString(R.plurals.countstr_block_camera,manager.getBlockCameraCount(),manager.getBlockCameraCount())
            }else{
               string_countstr = mTakeCountText!!.context.getString(R.string.block_camera_notimes)
            }

            mTakeCountText!!.text = string_countstr;
            // Removes any drawables left from the guide line, and the empty listener replaces the
            // VIP link.
            mTakeCountText!!.setCompoundDrawables(null, null, null, null)
            mTakeCountText!!.setOnClickListener { //nothing
            }
        }

    }
    }

    /**
     * Disposable for the once-a-second clock ticker started in initView. onDestroyView disposes
     * it.
     */
    private var timeSubscriber : Disposable? = null

    // 更新时间
    private fun upDateTimeText(){
        // Formats the current time as year.month.day hour:minute:second in the default locale.
        val time = TimeUtils.millis2String(System.currentTimeMillis(),SimpleDateFormat("yyyy.MM.dd HH:mm:ss",Locale.getDefault()))

       // The view lookup is null-safe, so a tick after the view is gone sets nothing.
       view?.findViewById<TextView>(R.id.tv_time)?.text = getString(R.string.block_camera_time,time)

        val userInfo : UserInfoDetail? = Session.tryToGetUserInfo()

        // The user label shows the identity name if it is not empty, otherwise the account name,
        // and is blank when there is no user.
        var userName = "";
        if(userInfo == null){
            userName = ""
        }else if(userInfo.identityName.isNullOrEmpty()){
            userName = userInfo.name
        }else{
            userName = userInfo.identityName.toString()
        }

        view?.findViewById<TextView>(R.id.tv_person)?.text = getString(R.string.block_camera_user,userName)
    }

    /**
     * Camera callbacks. The first preview frame clears the ratio mask the same way changeAspect
     * does, and captured JPEG bytes go to the presenter.
     */
    private inner class CameraCallBack : CameraView.Callback() {
        override fun onFirstPreviewStart() {
            mRatioMask?.let {
                if (it.visibility == View.VISIBLE) it.animate().alpha(1f).setDuration(400).withEndAction {
                    mRatioMask?.visibility = View.GONE
                    mRatioMask?.alpha = 1f
                    mFeatureRatio?.isEnabled = true
                    isAspectRatio = false
                }.start()
            }
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray?, rotation: Int) {
            // A capture with null data is ignored. The flash is turned off after each capture,
            // before the bytes and rotation go to the presenter with no bitmap.
            data?.let {
                LogUtils.e(logTag, "拍照回调  ${Thread.currentThread().name} , rotation = $rotation")
                mCameraView?.setFlash(CameraView.FLASH_OFF)
                mPresenter?.handlePictureFile(null,data,rotation)
            }
        }
    }

}
