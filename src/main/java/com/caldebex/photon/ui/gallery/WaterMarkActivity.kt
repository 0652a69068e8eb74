/*
 * Lets the user attach a no-watermark copy of a gallery work and upload it. The GalleryWork
 * arrives as the "galleryWork" parcelable extra, and updataUi lays out both images and the status
 * line from it. The presenter keeps the picked local path and a key. A pick from Matisse comes
 * back either through onNextStep or through onActivityResult, and both pass the path to the
 * presenter's setLocalImage. showImage, called through the view contract, displays a chosen file
 * and enables Done, which starts uploadAWSImage. On success the work is set to status "1", posted
 * on EventBus and returned to the caller as the "data" extra.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.WaterMarkContract
import com.caldebex.photon.event.GalleryWorkRefreshEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.WaterMarkPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.media.AlbumActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.MatisseUtils
import com.jess.arms.http.imageloader.glide.GlideArms
import com.zhihu.matisse.internal.entity.Item
import kotlinx.android.synthetic.main.activity_water_mark.*
import org.simple.eventbus.EventBus

class WaterMarkActivity : PBaseActivity<WaterMarkPresenter>(), WaterMarkContract.View, MatisseUtils.OnMatisseCallback {

    /**
     * Bounds for the height/width ratio in updataUi. For example, a 4000 wide by 1000 high work
     * gives 0.25, which is raised to 0.5.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 4.0 / 3

    /**
     * Request code given to Matisse and matched again in onActivityResult.
     */
    val REQUEST_SELECT_PIC = 342
    private var percentProgressBar: MaterialDialog? = null
    var data: GalleryWork? = null

    override fun setContentViewId(): Int = R.layout.activity_water_mark

    override fun createPresenter(): WaterMarkPresenter = WaterMarkPresenter(this)

    override fun initView() {

        // Determinate progress with a maximum of 100, so setUploadProgerss values are out of 100.
        // The dialog cannot be cancelled by back or by an outside touch while an upload runs.
        percentProgressBar = MaterialDialog.Builder(this).progress(false, 100)
                .cancelable(false).title(getString(R.string.picture_uploading)).canceledOnTouchOutside(false).build()

        back_button?.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                val key = mPresenter?.key
                // With no presenter key the screen closes at once; otherwise the user must confirm
                // giving up first.
                if (key.isNullOrEmpty()) {
                    finish()
                } else {
                    MaterialDialog.Builder(this)
                            .content(getString(R.string.give_up_add_nowatermark_string))
                            .onPositive { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .onNegative { dialog, _ ->
                                dialog.dismiss()
                            }
                            .positiveText(getString(R.string.give_up_add_no_watermark_confirm))
                            .negativeText(R.string.action_cancel)
                            .build().show()
                }
            }
        }
        container_no_water_mark.setOnClickListener {
            // The picker opens only while the presenter holds no local path, so a picked image has
            // to be deleted before another can be chosen.
            if (mPresenter?.realFilePath.isNullOrEmpty()) {
                MatisseUtils.initSelectSigleNotCropMatisse(this, REQUEST_SELECT_PIC, 1f, this)
            }
        }

        btn_right?.setOnClickListener {
            mPresenter?.uploadAWSImage()
        }

        image_no_water_mark?.setOnClickListener {
            val localFile = mPresenter?.realFilePath
            // Previews the picked local file if there is one, otherwise the stored no-watermark
            // URL. filePath falls back to the middle-size URL instead.
            val url = if (localFile.isNullOrEmpty()) data?.getNoWatermarkUrl() else localFile
            val info = PreViewInfo(url)
            info.author = Session.tryToGetAccount()
            val filePath: String? = if (localFile.isNullOrEmpty()) data?.getPhotoMiddlelUrl() else localFile
            info.filePath = filePath
            // The thumbnail's on-screen rectangle is stored in the preview info's bounds.
            val bound = Rect()
            image_no_water_mark.getGlobalVisibleRect(bound)
            info.bounds = bound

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

        original_image?.setOnClickListener {
            // The loader's URL is used as filePath when it is non-empty; otherwise the raw
            // middle-size URL is used.
            val imge_url = UploadImageLoader.getUrl(data?.getPhotoMiddlelUrl())
            val info = PreViewInfo(data?.getPhotoMiddlelUrl())
            info.author = Session.tryToGetAccount()
            info.filePath = if (imge_url.isNullOrEmpty()) data?.getPhotoMiddlelUrl() else imge_url
            val bound = Rect()
            original_image.getGlobalVisibleRect(bound)
            info.bounds = bound
            info.pictureId = data?.postId.toString()
            info.exifInfo = data?.exifInfo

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

        delete?.setOnClickListener {
            mPresenter?.deleteImage()
            // Puts the screen back into its add-image state and greys out Done again.
            image_no_water_mark?.visibility = View.GONE
            delete?.visibility = View.GONE
            layout_add_image?.visibility = View.VISIBLE
            disableDone()
        }
        title_view?.setText(R.string.add_no_watermark)
        btn_right?.setText(R.string.string_done_text)
        disableDone()
        // data is null if the extra is missing. Later code reaches it through ?. calls, apart from
        // the ratio division, whose exception is caught.
        data = intent.getParcelableExtra("galleryWork") as GalleryWork?
        GlideArms.with(this).load(data?.getPhotoSmallUrl()).into(original_image)
        updataUi()
    }

    private fun disableDone() {
        btn_right?.isEnabled = false
        // Grey text marks Done as unavailable; showImage restores the yellow.
        btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))

    }

    private fun updataUi() {
        // Stays at 1.0 if data is null and the !! below throws.
        var ratio = 1.0
        try {
            // For example, 1200 high over 900 wide gives 1.333, which is exactly MAX_RATIO and is
            // kept.
            val d = data!!.height * 1.0 / data!!.width
            ratio = if (d < MIN_RATIO) MIN_RATIO else if (d > MAX_RATIO) MAX_RATIO else d
        } catch (e: Exception) {

        }

        original_image.setLimitHeight(false)
        original_image.setHeightRatio(ratio)

        // The container gets the inverse ratio, so a clamped 0.5 becomes 2f.
        container_no_water_mark.setRatio(1f / ratio.toFloat())

        image_no_water_mark.setLimitHeight(false)
        image_no_water_mark.setHeightRatio(ratio)

        // An existing no-watermark URL replaces the add prompt with the uploaded image.
        if (!data?.getNoWatermarkUrl().isNullOrEmpty()) {
            layout_add_image.visibility = View.GONE
            image_no_water_mark.visibility = View.VISIBLE
            GlideArms.with(this).load(data?.getNoWatermarkUrl()).into(image_no_water_mark)
        } else {
            layout_add_image.visibility = View.VISIBLE
            image_no_water_mark.visibility = View.GONE
        }
        // Status "3" shows the reason text; any other status hides it.
        reason?.visibility = if (data?.getImageStatus() == "3") {
            reason.text = data?.getNoWatermarkReason()
            View.VISIBLE
        } else View.GONE


        val pattern = getWaterMarkTextString(data?.getImageStatus())
        // Status "2" uses the done subtitle, which has no pattern inserted; every other status
        // formats the pattern into the subtitle.
        val statusTxt = if (data?.getImageStatus() == "2") {
            getString(R.string.watermark_sub_title_done)
        } else {
            getString(R.string.watermark_sub_title, pattern)
        }
        val span = SpannableString(statusTxt)
        // Red for status "3", yellow for all other statuses.
        val color = if (data?.getImageStatus() == "3")
            resources.getColor(R.color.color_ff0000) else resources.getColor(R.color.color_ffd712)
        // Case-sensitive search. If the pattern is not found in the text, no colour span is set.
        val patternIndex = statusTxt.indexOf(pattern, 0, false)
        if (patternIndex > -1) span.setSpan(ForegroundColorSpan(color), patternIndex, patternIndex + pattern.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        status_text.setText(span)

        // The delete button stays visible for status "3" even with no key; otherwise it is shown
        // only once the presenter has a key.
        delete?.visibility = if (data?.getImageStatus() == "3")
            View.VISIBLE else if (mPresenter?.key.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Done is hidden once the status is "2".
        btn_right.visibility = if (data?.getImageStatus() == "2")
            View.GONE else View.VISIBLE
    }


    /**
     * Reverses disableDone and offers delete for the shown file.
     */
    override fun showImage(realFilePath: String) {
        image_no_water_mark.visibility = View.VISIBLE
        GlideArms.with(this).load(realFilePath).into(image_no_water_mark)
        btn_right?.isEnabled = true
        btn_right?.setTextColor(resources.getColor(R.color.color_ffd712))
        delete?.visibility = View.VISIBLE
    }

    override fun getSn(): Long {
        // Returns -1 when no work was passed in.
        return data?.sn ?: -1
    }

    override fun upLoadImageSuccess(realFilePath: String, url: String) {
        // The local path is stored as the no-watermark URL before posting, so both EventBus
        // listeners and the caller see the status "1" work with that path.
        data?.setImageStatus("1")
        data?.setNoWatermarkUrl(realFilePath)
        // Local copy of the property, used for the event and for the Parcelable cast.
        val data = this.data
        EventBus.getDefault().post(GalleryWorkRefreshEvent(data))
        val intent = Intent()
        intent.putExtra("data", data as Parcelable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setUploadProgerss(progress: Int) {
        // show() is called on every progress update, so the first update opens the dialog.
        percentProgressBar?.show()
        percentProgressBar?.setProgress(progress)
    }

    override fun hidUploadProgress() {
        percentProgressBar?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album's camera returns its photo's path here instead of through onNextStep.
        if (requestCode == REQUEST_SELECT_PIC && resultCode == Activity.RESULT_OK) {
            // A missing path extra is passed on as null.
            mPresenter?.setLocalImage(data?.getStringExtra(AlbumActivity.EXTRA_RESULT_SELECTION_PATH))
        }
    }

    override fun onNextStep(items: java.util.ArrayList<Item>?, publishFrom: String?, groupName: String?, tagName: String?, groupNickName: String?) {
        // The album is closed before the selection is handled. A null list returns early, and only
        // the first item is used.
        ActivityUtils.finishActivity(AlbumActivity::class.java)
        items?: return
        if (!items.isEmpty()) {
            //通过uri获取文件的绝对路径，就是文件存储在sdcard上的路径
            val realfilePath = BitmapUtils.getRealFilePath(this, items[0].contentUri)
            mPresenter?.setLocalImage(realfilePath)
        }
    }
}
