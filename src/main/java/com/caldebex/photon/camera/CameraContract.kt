/*
 * Declares the view and presenter pair for the camera screen. The view side exposes aspect ratios,
 * capture, gallery and preview updates, UI and mask visibility, and delayed-shot animation hooks.
 * The presenter side handles captured pictures, cache cleanup, upload, cancelling a delay and
 * aspect-ratio animations.
 */
package com.caldebex.photon.camera

import android.graphics.Bitmap
import android.view.animation.Animation
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.PoiAddressBean
import com.google.android.cameraview.AspectRatio

interface CameraContract {
    interface View : BaseView {
        fun setParentRatio(value: Float)
        fun setImageRatio(value: Float)
        fun take()

        fun updateGallery(bitmap: Bitmap)
        fun getLocation(): PoiAddressBean?
        fun showPreView(bitmap: Bitmap)

        fun getRootRatio(): Float

        fun hideUI()
        fun showUI()
        fun setMaskVisibility(isShow: Boolean)

        fun startDelayAnimation(anim: Animation, delay: Int)
        fun resetDelayState(isShow: Boolean)
    }

    interface Presenter : BasePresenter {
        fun deleteCacheFile()
        /**
         * Both the bitmap and the raw bytes are nullable, so an implementation must handle a call
         * where either one is absent, along with the rotation.
         */
        fun handlePictureFile(bitmap: Bitmap?, data: ByteArray?, rotation: Int)
        fun handleUpload()
        fun cancelDelay()
        fun animationDelay(w: Int, h: Int)
        fun animationSetAspect(ratio: AspectRatio, sencondRatio: AspectRatio, listener: () -> Unit)
    }
}
