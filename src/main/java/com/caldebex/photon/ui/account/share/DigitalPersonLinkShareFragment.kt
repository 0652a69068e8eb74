/*
 * Builds a shareable card from up to six of the share params' digital images and lets the user
 * share it only once the card is ready. loadImage resets the shared counters and bitmap list and
 * starts one Glide request per image. Each Glide callback updates those counters and calls
 * loadFinish. Once every request has reported, loadFinish shows either the filled card or an error
 * view with a retry button. On success, a 150x150 JPEG thumbnail is captured from the card layout
 * after a delay. goShare checks loadImageSuccess to block sharing until that capture has finished.
 */
package com.caldebex.photon.ui.account.share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.RoundCornerImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class DigitalPersonLinkShareFragment : BaseShareFragment() {

    /**
     * Bitmaps are added in the order the loads finish, not the order they were requested.
     */
    var images = java.util.ArrayList<Bitmap>()
    /**
     * Six matches the six image views filled in loadingComplete; initView lowers it when fewer
     * images exist.
     */
    var shouldLoadImageCount = 6  //需要加载的图片数量
    var loadResultCount=0
    var loadSuccessCount=0
    var loadImageSuccess=false
    /**
     * Goes false while loading, and back to true after either the thumbnail capture or an error.
     */
    var iscomplete =true
    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_digital_person_link_share
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_share_title).measure(0, 0)
        view?.findViewById<View>(R.id.img_card_share_error)?.findViewById<TextView>(R.id.text_err)?.setTextColor(Color.WHITE)
        view?.findViewById<View>(R.id.img_card_share_error)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setText(R.string.retry)
        // Retry restarts the whole load, resetting the counters and clearing the bitmaps.
        view?.findViewById<View>(R.id.img_card_share_error)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadImage()
        }
        mShareParams?.let {
            requireView().findViewById<TextView>(R.id.digital_name).text = it.title
            // For example, with 3 digital images only 3 requests are made, and the six views reuse
            // those 3 bitmaps.
            if(it.digitalImages.size<shouldLoadImageCount){
                shouldLoadImageCount=it.digitalImages.size
            }
            loadImage()
        }
    }

    private fun loadImage() {
        loadImageSuccess=false
        iscomplete=false
        loadResultCount=0
        loadSuccessCount=0
        // Clears bitmaps from an earlier attempt so a retry does not mix old and new results.
        images.removeAll { true }
        requireView().findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.card_view).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
        // The string "blind_box" is swapped for a local cover drawable, and each bitmap is sized
        // to the screen width.
        for (index in 0 until shouldLoadImageCount ) {
            GlideArms.with(this).asBitmap()
                    .load(mShareParams?.digitalImages?.get(index)?.let { if("blind_box"==it) R.drawable.blind_box_cover else it })
                    .apply(RequestOptions().override(ScreenUtils.getScreenWidth()))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            images.add(resource)
                            // The success count is raised before the result count, so loadFinish
                            // sees both when the last request lands.
                            loadSuccessCount++
                            loadResultCount++
                            loadFinish()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            loadResultCount++
                            loadFinish()
                        }
                    })
        }
    }

    fun loadFinish() {
        // This waits until every request has reported; for example, 5 successes and 1 failure out
        // of 6 show the error view.
        if(shouldLoadImageCount==loadResultCount){
            if(loadSuccessCount==shouldLoadImageCount){
                loadingComplete()
            }else{
                loadResultError()
            }
        }
    }

    private fun loadingComplete() {
        // Views are numbered 1 to 6 and getBitmap wraps the index, so with 3 bitmaps they get
        // indices 1, 2, 0, 1, 2, 0.
        requireView().findViewById<RoundCornerImageView>(R.id.imageView1).setImageBitmap(getBitmap(1))
        requireView().findViewById<RoundCornerImageView>(R.id.imageView2).setImageBitmap(getBitmap(2))
        requireView().findViewById<RoundCornerImageView>(R.id.imageView3).setImageBitmap(getBitmap(3))
        requireView().findViewById<RoundCornerImageView>(R.id.imageView4).setImageBitmap(getBitmap(4))
        requireView().findViewById<RoundCornerImageView>(R.id.imageView5).setImageBitmap(getBitmap(5))
        requireView().findViewById<RoundCornerImageView>(R.id.imageView6).setImageBitmap(getBitmap(6))
        // The capture runs 500 ms later, after the bitmaps have been set on the card's views.
        requireView().findViewById<ConstraintLayout>(R.id.layout_card).postDelayed({
            val bitmap = BitmapUtils.createBitmap(view?.findViewById<View>(R.id.layout_card)) ?: return@postDelayed
            // The rendered card is scaled to 150x150 and stored as a JPEG at quality 100 as the
            // share thumbnail.
            val bytes = ImageUtils.bitmap2Bytes(Bitmap.createScaledBitmap(bitmap, 150, 150, true), Bitmap.CompressFormat.JPEG, 100)
            mShareParams?.thumbData = bytes
            requireView().findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.card_view).visibility = View.VISIBLE
            loadImageSuccess=true
            iscomplete=true
        }, 500)
    }

    fun getBitmap(i: Int): Bitmap {
        // This is only reached after every load succeeded, so images.size equals
        // shouldLoadImageCount.
        return  images[i%(images.size)]
    }

    fun loadResultError() {
        requireView().findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.card_view).visibility = View.GONE
        // Loading counts as finished even on error, but loadImageSuccess stays false, so goShare
        // still refuses to share.
        iscomplete = true
    }

    override fun goShare(platform: Int, shareClass: String) {
        // The share type is set before the readiness check, whether or not sharing then goes
        // ahead.
        mShareParams?.shareType = ShareConstant.TYPE_PERSON_DIGITAL_LIST_LINK
        if(!loadImageSuccess){
            PixbeToastUtils.showShort(R.string.failed_digital_poster)
        }else{
            super.goShare(platform, shareClass)
        }
    }
}
