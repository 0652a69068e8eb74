/*
 * Builds a shareable contest poster and hands it to the share flow. It fills the title, sponsor,
 * submission dates and a QR code of the share URL from the contest passed in the arguments, then
 * loads the cover with Glide while switching between the progress, error and card views. Sharing
 * and tapping the card both go through checkAndSaveFile, which renders the card to a JPEG in the
 * external cache and reuses that file later. The file's path is set on mShareParams once the cover
 * arrives. The mini-program thumbnail is built on a new thread, delivered on the main thread, and
 * its subscription is registered under netKey.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.widget.AspectRatioImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat

class ContestShareFragment : BaseShareFragment() {
    lateinit var contest: CompetitionInfo

    lateinit var fileName: String

    /**
     * Set to true whether the cover loads or fails, so it means loading has finished, not that it
     * succeeded.
     */
    var iscomplete = false
    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun initView() {
        // The contest must be in the arguments under this key; if it is missing, the non-null cast
        // throws.
        contest = arguments?.getSerializable("_extra_contest_info") as CompetitionInfo
        // Keyed by contest id, so id 42 gives contest_42.jpg, and a file already saved for that
        // contest is reused as is.
        fileName = "contest_${contest.id}.jpg"

        requireView().findViewById<TextView>(R.id.title).text = contest.title
        requireView().findViewById<TextView>(R.id.competition_sponsor).text = "主办方：${contest.sponsor}"
        // Hides the sponsor line when the sponsor is null or empty.
        requireView().findViewById<TextView>(R.id.competition_sponsor).visibility = if(TextUtils.isEmpty(contest.sponsor)) View.GONE else View.VISIBLE
        // Null start or end times fall back to 0 millis instead of hiding the date line.
        requireView().findViewById<TextView>(R.id.time).text =
            "征稿日期：${TimeUtils.millis2String(contest.startTime ?: 0L, SimpleDateFormat("yyyy.MM.dd"))}-${TimeUtils.millis2String(contest.endTime ?: 0L, SimpleDateFormat("yyyy.MM.dd"))}"
        loadImage(contest)
        // Encodes the share URL as a 216 by 216 QR code with the logo drawn in; the URL is null
        // when mShareParams is null.
        val qrCodeBitmap = QrCodeUtils.createCodeAndLogo(mShareParams?.shareUrl, 216, 216, BitmapFactory.decodeResource(resources, R.drawable.icon_qr_logo))
        requireView().findViewById<ImageView>(R.id.qrcode).setImageBitmap(qrCodeBitmap)
        // The retry button restarts the cover load, which resets the views to the loading state.
        requireView().findViewById<Button>(R.id.no_follow_discover).setOnClickListener {
            loadImage(contest)
        }
        // Tapping the card makes sure the JPEG exists, then opens the long image preview on that
        // file path.
        requireView().findViewById<LinearLayout>(R.id.card_layout).setOnClickListener {
            checkAndSaveFile {
                var intent = Intent(context, LongImagePreviewActivity::class.java)
                intent.putExtra(
                    "preview_image",
                    File(activity!!.externalCacheDir, fileName).path
                )
                startActivity(intent)
            }
        }
    }

    private fun loadImage(contest: CompetitionInfo) {
        // Only the progress bar is visible while loading; the card stays hidden until the cover
        // arrives.
        requireView().findViewById<ProgressBar>(R.id.img_card_progress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.card_layout).visibility = View.GONE
        Glide.with(this).asBitmap().load(contest.imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                requireView().findViewById<AspectRatioImageView>(R.id.coverimage).setImageBitmap(resource)
                requireView().findViewById<ProgressBar>(R.id.img_card_progress).visibility = View.GONE
                requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.card_layout).visibility = View.VISIBLE
                iscomplete = true
                // This path may not have a file yet; goShare saves the card before the superclass
                // share reads it.
                mShareParams?.sharePath = File(activity!!.externalCacheDir, fileName).path
                mShareParams?.weiboUrl = mShareParams?.shareUrl
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                requireView().findViewById<ProgressBar>(R.id.img_card_progress).visibility = View.GONE
                requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.card_layout).visibility = View.GONE
                // A failed load also counts as complete, and the card stays hidden behind the
                // error view.
                iscomplete = true
            }
        })
    }

    override fun getMiniProgramThumb(context: Context, callback: (ByteArray?) -> Boolean) {
        val disposable = Observable.create<ByteArray> {
            // A null mini image URI is passed on as an empty string.
            val bs: ByteArray? = WeChatMiniShareUtil.createImgThumb(context, contest.imgMiniUri ?: "")
            if (null != bs) {
                it.onNext(bs)
                it.onComplete()
            } else {
                // A null thumbnail becomes an error, so the callback below receives null instead
                // of bytes.
                it.onError(ApiException("999", "活动封面为空"))
            }
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, { e: Throwable ->
                e.printStackTrace()
                callback.invoke(null)
            })
        // Registered under netKey so the subscription can be disposed together with the fragment's
        // other requests.
        RxNetLife.add(netKey, disposable)
    }

    override fun goShare(platform: Int, shareClass: String) {
        // The card is written to disk first, because the share reads the saved JPEG through
        // sharePath.
        checkAndSaveFile {
            super.goShare(platform, shareClass)
        }
    }

    // Saves the card layout as a JPEG in the cache dir if it is not there yet, then runs the action
    private fun checkAndSaveFile(action: () -> Unit) {
        val imageFile = File(activity!!.externalCacheDir, fileName)
        if (imageFile.exists()) {
            action()
        } else {
            // Captures the card layout as it is currently drawn, including the cover and QR code.
            val bitmap = BitmapUtils.createBitmap(requireView().findViewById<LinearLayout>(R.id.card_layout))
            ImageUtils.save(
                bitmap,
                imageFile,
                Bitmap.CompressFormat.JPEG
            )
            action()
        }
    }

    override fun createPresenter(): BasePresenter? {
        // No presenter is used; the share logic runs in this fragment and its base class.
        return null
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_contest_share
    }

}
