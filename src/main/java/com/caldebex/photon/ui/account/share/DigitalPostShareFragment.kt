/*
 * Builds a shareable poster for a digital collectible. initView fills the card with sale text,
 * tags and fields, choosing them by whether the share is a mint listing or a collected item, and
 * then calls loadImage. loadImage fetches the cover with Glide and draws a QR code for
 * getShareUrl. When the hotspot has more than one image, it also builds a LargeDigitalPostView
 * off-screen. The flags iscomplete and isLargecomplete track these two renders, and
 * loadingComplete shows the card only once both are true. After the cover arrives, the poster
 * layout is saved as a JPEG in the external cache, and its path is stored as sharePath, which the
 * single-image preview opens.
 */
package com.caldebex.photon.ui.account.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.taobao.windvane.util.CommonUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.utils.QrHelper
import com.caldebex.photon.utils.Utils
import com.jess.arms.http.imageloader.glide.GlideArms
import kotlinx.android.synthetic.main.fragment_digital_share.*

import java.io.File
import java.text.SimpleDateFormat

class DigitalPostShareFragment : BaseShareFragment() {
    override fun setFragmentView(): Int = R.layout.fragment_digital_share

    override fun createPresenter(): BasePresenter? = null
    protected var minRatio: Float = 0.5f
    protected var maxRatio: Float = 4f / 3

    /**
     * Set true when the cover load fails, or after the poster snapshot has been written;
     * isComplete reports it.
     */
    var iscomplete: Boolean = false
    override fun isComplete(): Boolean = iscomplete

    /**
     * Set true at once when there is at most one hotspot image; otherwise it is set only when the
     * LargeDigitalPostView's done callback fires.
     */
    var isLargecomplete: Boolean = false

    override fun initView() {
        // With several hotspot images, the large view is rendered, saved as a JPEG at quality 90
        // and previewed. Otherwise the preview opens the sharePath snapshot. If largePostView or
        // its image is null, the click does nothing.
        layout_poster?.setOnClickListener {
            var count = mShareParams?.getDiscoverHotspot()?.getImages()?.size
            // The elvis operator binds tighter than the comparison, so this reads as (count ?: 0)
            // > 1, and a null image list counts as zero.
            if (count ?: 0 > 1) {
                var image: Bitmap = largePostView?.genShareImage() ?: return@setOnClickListener
                val path = File(CommonUtils.getExternalCacheDir(activity),
                        Utils.generateFileName("jpg"))
                Utils.saveBitmap2Path(path.path, image, 90)
                var intent = Intent(context, LongImagePreviewActivity::class.java)
                intent.putExtra("preview_image_url", path.path)
                startActivity(intent)
            } else {
                var intent = Intent(context, LongImagePreviewActivity::class.java)
                intent.putExtra("preview_image_url", mShareParams?.getSharePath())
                startActivity(intent)
            }
        }
        img_card_share_error?.findViewById<TextView>(R.id.text_err)?.apply {
            setTextColor(Color.WHITE)
            setText(R.string.failed_course_poster)
        }
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.apply {
            setText(R.string.retry)
        }
        // Retry reruns loadImage, which resets the progress and error views and requests the cover
        // again.
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.apply {
            setOnClickListener {
                loadImage()
            }
        }

        mShareParams?.getDigitalBean()?.apply {
            // A missing or non-numeric saleStartTime becomes 0 and selects the strings without a
            // time. A positive value is formatted as epoch milliseconds in month, day, hour and
            // minute form.
            val timeText = (saleStartTime?.toLongOrNull() ?: 0L).let {
                if (it > 0) {
                    if (isActivity()) {
                        getString(R.string.status_activity_soon, TimeUtils.millis2String(saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm")))
                    } else {
                        getString(R.string.status_sale_soon, TimeUtils.millis2String(saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm")))
                    }
                } else {
                    if (isActivity()) {
                        getString(R.string.status_activity_soon_not_time)
                    } else {
                        getString(R.string.status_sale_soon_not_time)
                    }
                }
            }!!
            sale_timeer.text = timeText
            sale_timeer.setTextColor(if (itemSaleStatus == STATE_SALE_OUT) {
                resources.getColor(R.color.color_a0a0a0)
            } else {
                resources.getColor(R.color.color_ffd712)
            })
            // The gradient needs the measured size, so it is applied after layout
            sale_timeer.post {
                val layoutParam = sale_timeer.paint;
                // The gradient runs across the full measured width at mid-height. Activities use
                // colors1 and everything else uses colors. CLAMP repeats the end colors past the
                // edges.
                val gradient = LinearGradient(0F, sale_timeer.height / 2.toFloat(), 1 * sale_timeer.width.toFloat(), sale_timeer.height / 2.toFloat(), if (isActivity()) {
                    colors1
                } else {
                    colors
                }, null, Shader.TileMode.CLAMP)
                layoutParam.setShader(gradient)
                sale_timeer.postInvalidate()
            }
            // Music items show music_view instead of cover. Both branches still call loadImage.
            // The artwork passed here follows the same mint check that loadImage uses to pick its
            // cover URL.
            if (isMusic()) {
                music_view.visibility = View.VISIBLE
                music_view.setStyle(4)
                cover.visibility = View.GONE
                music_view.initMusicData(this, false, if (mShareParams?.isMint() == true) itemCoverImg else itemInfoCoverImg, true)
                loadImage()
            } else {
                music_view.visibility = View.GONE
                cover.visibility = View.VISIBLE
                loadImage()
            }
            item_name.text = itemName
            if (mShareParams?.isMint() == true) {
                // Activity mints hide price and unit. Other mints show the blind-box text only for
                // blind boxes and otherwise hide end_tag.
                if (isActivity()) {
                    type_tag.setImageResource(R.drawable.icon_stragger_digital_activity)
                    qr_desc.text = getString(R.string.digital_mint_qr_tips_activity)
                    end_tag.text = "活动"
                    price.visibility = View.GONE
                    unit.visibility = View.GONE
                } else {
                    type_tag.setImageResource(R.drawable.icon_share_digital_tag_mint)
                    if (isBlinkBox()) {
                        qr_desc.text = getString(R.string.digital_mint_qr_tips_blind_box)
                        end_tag.text = "盲盒"
                    } else {
                        qr_desc.text = getString(R.string.digital_mint_qr_tips)
                        end_tag.visibility = View.GONE
                    }
                }
                sell_state_layout.visibility = View.VISIBLE
                totla_count.text = "${itemNum}份"

                number_layout.visibility = View.VISIBLE
                issuer_layout.visibility = View.VISIBLE
                create_name.text = "发行方：$issuerName"
                collection_name.visibility = View.GONE
                content_hash_title.visibility = View.GONE
                content_hash.visibility = View.GONE
                item_buy_id.visibility = View.GONE
                // itemAmount is divided by 100, so 1999 becomes 19.99 before
                // FormatUtils.formatMoney formats it.
                price.text = "¥" + FormatUtils.formatMoney(itemAmount * 1.0f / 100)
            } else {
                // A collected item shows its digitalId, collector name and transactionId, and
                // hides the issuer, count and sale-state rows.
                bottom_layout.setBackgroundResource(R.drawable.digital_post_bottom_share_bg_high)
                qr_desc.text = getString(R.string.digital_qr_tips)
                buy_id.text = digitalId
                item_buy_id.visibility = View.VISIBLE
                number_layout.visibility = View.GONE
                issuer_layout.visibility = View.GONE
                collection_name.visibility = View.VISIBLE
                collection_name.text = "收藏者：$collectionName"
                type_tag.setImageResource(R.drawable.icon_share_digital_tag_collection)
                sell_state_layout.visibility = View.GONE
                content_hash_title.visibility = View.VISIBLE
                content_hash.visibility = View.VISIBLE
                content_hash.text = transactionId
                end_tag.visibility = View.GONE
            }
        }
    }

    /**
     * Created by loadImage only when there is more than one hotspot image. Each retry replaces it
     * with a new view.
     */
    var largePostView: LargeDigitalPostView? = null
    /**
     * Two-stop colour arrays for the sale-time text gradient.
     */
    val colors = intArrayOf(Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFE275"))
    val colors1 = intArrayOf(Color.parseColor("#FF92FFD3"), Color.parseColor("#FFAC77FF"))

    /**
     * Runs from initView and from the retry button. Each run restarts the progress state and
     * reloads the cover.
     */
    private fun loadImage() {
        var count = mShareParams?.getDiscoverHotspot()?.getImages()?.size ?: 0
        // The large view is created before the QR code is drawn, so setQrCode at the end of this
        // call reaches it.
        if (count > 1) {
            largePostView = LargeDigitalPostView(context)
            largePostView?.setListener(object : LargeDigitalPostView.LoadingListener {
                override fun done() {
                    isLargecomplete = true
                    loadingComplete()
                }
            })
            largePostView?.setData(mShareParams)
        } else {
            isLargecomplete = true
        }
        // The card stays hidden until loadingComplete sees both flags set.
        img_card_share_progress.visibility = View.VISIBLE
        card_view.visibility = View.INVISIBLE
        // goShare checks this flag. It is set here, before the request's outcome is known.
        loadImageSuccess = true
        img_card_share_error.visibility = View.GONE
        LogUtils.d("loadImage  img_card_share_progress show ")
        GlideArms.with(this).asBitmap().load(
                if (mShareParams?.isMint() == true) {
                    mShareParams?.getDigitalBean()?.itemCoverImg
                } else {
                    mShareParams?.getDigitalBean()?.itemInfoCoverImg
                })
                .apply(RequestOptions().override(ScreenUtils.getScreenWidth()))
                .into(object : SimpleTarget<Bitmap>() {
                    // On failure the retry view is shown. iscomplete becomes true, but
                    // loadingComplete is not called, so the card stays gone.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        img_card_share_progress.visibility = View.GONE
                        img_card_share_error.visibility = View.VISIBLE
                        card_view.visibility = View.GONE
                        iscomplete = true
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        cover.setImageBitmap(resource)
                        // Snapshot the poster into a file once the cover has been laid out
                        layout_poster.postDelayed({
                            if (activity == null
                                    || activity!!.isFinishing
                                    || activity!!.isDestroyed) {
                                return@postDelayed
                            }
                            val bitmap = BitmapUtils.createBitmap(view?.findViewById<View>(R.id.layout_poster))
                                    ?: return@postDelayed
                            val path = File(CommonUtils.getExternalCacheDir(activity),
                                    Utils.generateFileName("jpg"))
                            Utils.saveBitmap2Path(path.path, bitmap, 90)
                            // Sets sharePath to the new snapshot and clears weiboUrl and shareUrl.
                            mShareParams?.apply {
                                sharePath = path.path
                                weiboUrl = ""
                                shareUrl = ""
                            }
                            iscomplete = true
                            loadingComplete()
                        }, 500)
                    }
                })

        // The logo is scaled to 12dp wide. For example, at 3x density the target is 36px, so a
        // 72px-wide decode is scaled by 0.5.
        var qrIcon = BitmapFactory.decodeResource(context?.resources, R.drawable.icon_qr_logo)
        var dp = SizeUtils.dp2px(12f).toFloat()
        if (qrIcon.width != dp.toInt()) {
            qrIcon = BitmapUtils.scaleBitmap(qrIcon, dp / qrIcon.width)
        }
        // The QR side length comes from QrHelper for a 52dp area and this URL, and is used for
        // both width and height.
        var qrWh = QrHelper.getQrVersion(SizeUtils.dp2px(52f), getShareUrl())
        var qrCode = QrCodeUtils.createCodeAndLogo(getShareUrl(), qrWh, qrWh, qrIcon, 0)
        qr_code.setImageBitmap(qrCode)
        // The same QR bitmap goes to the large view when one exists.
        largePostView?.setQrCode(qrCode)
    }

    /**
     * Called from both the snapshot callback and the large view's done callback. Whichever
     * finishes last reveals the card.
     */
    fun loadingComplete() {
        if (iscomplete && isLargecomplete) {
            img_card_share_progress.visibility = View.GONE
            card_view.visibility = View.VISIBLE
        }
    }

    var loadImageSuccess: Boolean = false
    fun getShareUrl(): String {
        // Detail shares use the encoded itemId. Community shares use the post link built from the
        // permalink and author. Every other type uses the encoded itemSn.
        var shareUrl = if (mShareParams?.getShareType() == ShareConstant.TYPE_DIGITAL_DETAIL) {
            "https://app.collectibles.example/mobile/digital-collection/product/" + Uri.encode(mShareParams?.getDigitalBean()?.itemId)
        } else if (mShareParams?.getShareType() == ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY) {
            PixgramUtils.getPostShareLink(mShareParams?.getPostPremlink(), mShareParams?.author)
        } else {
            "https://app.collectibles.example/mobile/digital-collection/mine/" + Uri.encode(mShareParams?.getDigitalBean()?.itemSn)
        }
        return shareUrl
    }

    override fun goShare(platform: Int, shareClass: String) {
        // Shows a toast instead of sharing until loadImage has run.
        if (!loadImageSuccess) {
            PixbeToastUtils.showShort(R.string.failed_digital_poster)
        } else {
            super.goShare(platform, shareClass)
        }
    }
}
