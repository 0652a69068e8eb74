/*
 * Fills a share card for a digital collection item from mShareParams, then works out the link that
 * the base share flow sends. initView switches detail share types to their link types and starts
 * loadImage; the retry button on the error view runs loadImage again. loadImage fills the
 * sale-time banner, name, issuer or collector line and cover or music view. It then loads the
 * cover bitmap to build a thumbnail and sets shareUrl and weiboUrl. goShare only hands off to the
 * base class once loadImageSuccess is true.
 */
package com.caldebex.photon.ui.account.share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.MusicView
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.http.imageloader.glide.GlideArms
import java.text.SimpleDateFormat

class DigitalPostLinkShareFragment : BaseShareFragment() {
    protected var minRatio: Float = 0.5f
    protected var maxRatio: Float = 1.0f
    /**
     * goShare reads this flag; loadImage sets it to true each time a load starts.
     */
    var loadImageSuccess = false
    /**
     * isComplete returns this value, and it stays true because nothing here changes it.
     */
    var iscomplete: Boolean = true
    /**
     * Gradient stops for the sale-time text when the item is not an activity; colors1 is used for
     * activity items.
     */
    val colors = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFE275"))
    val colors1 = intArrayOf(Color.parseColor("#FF92FFD3"), Color.parseColor("#FFAC77FF"))
    override fun setFragmentView(): Int {
        return R.layout.fragment_digital_post_link_share
    }

    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun createPresenter(): BasePresenter? = null

    override fun initView() {
        //必须手动调用否则没法measure
        view!!.findViewById<TextView>(R.id.tv_share_title).measure(0, 0)
        // 分享类型切换为对应的链接/海报类型
        when {
            mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_DETAIL -> mShareParams?.shareType = ShareConstant.TYPE_DIGITAL_LINK
            mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY -> mShareParams?.shareType = ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY_LINK
            mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_MINE_DETAIL -> mShareParams?.shareType = ShareConstant.TYPE_DIGITAL_MINE_DETAIL_LINK
        }

        loadImage()
        // Each time the error view is opened, it gets white error text and a retry button that
        // reloads the card.
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<TextView>(R.id.text_err)?.setTextColor(Color.WHITE)
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setText(R.string.retry)
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener {
                loadImage()
            }
    }

    private fun loadImage() {
        loadImageSuccess = true
        requireView().findViewById<View>(R.id.img_card_share_error).setVisibility(View.GONE)
        LogUtils.d("loadImage  img_card_share_progress show ")
        var saleTimeContent: String? = null
        mShareParams?.digitalBean?.let {
            // A null, non-numeric or non-positive saleStartTime becomes 0 and falls through to the
            // "not_time" strings. For example, "abc" leads to status_sale_soon_not_time.
            val saleStartTime = it?.saleStartTime?.toLongOrNull() ?: 0L
            if (saleStartTime > 0) {
                // A positive millisecond timestamp is formatted with the month-day hour:minute
                // pattern and put into the activity or sale string, depending on isActivity.
                saleTimeContent = if (it.isActivity()) {
                    getString(
                        R.string.status_activity_soon,
                        TimeUtils.millis2String(it.saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm"))
                    )
                } else {
                    getString(
                        R.string.status_sale_soon,
                        TimeUtils.millis2String(it.saleStartTime!!.toLong(), SimpleDateFormat("MM月dd日 HH:mm"))
                    )
                }
            } else {
                saleTimeContent = if (it.isActivity()) {
                    getString(R.string.status_activity_soon_not_time)
                } else {
                    getString(R.string.status_sale_soon_not_time)
                }
            }
            requireView().findViewById<TextView>(R.id.sale_timeer).apply {
                text = saleTimeContent
                // Sold-out items show grey text, and all others show yellow. The shader set later
                // in the post block is applied over this colour.
                setTextColor(
                    if (it?.itemSaleStatus == it.STATE_SALE_OUT) {
                        resources.getColor(R.color.color_a0a0a0)
                    } else {
                        resources.getColor(R.color.color_ffd712)
                    }
                )
            }
        }
        mShareParams?.digitalBean?.let {
            // The share title is copied from the item name, so the base share flow sends the same
            // name shown on the card.
            mShareParams?.title = it?.itemName
            requireView().findViewById<TextView>(R.id.digital_name).text = it.itemName
            // Music items show MusicView in place of the cover image. The minted flag picks
            // itemCoverImg over itemInfoCoverImg, which is the same rule the Glide loads use.
            if (it.isMusic()) {
                requireView().findViewById<MusicView>(R.id.music_view).apply {
                    setStyle(5)
                }
                requireView().findViewById<View>(R.id.music_view).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.cover).visibility = View.GONE
                requireView().findViewById<MusicView>(R.id.music_view).initMusicData(
                    it, false, if (mShareParams?.isMint == true) it.itemCoverImg else it.itemInfoCoverImg,
                    true
                )
            } else {
                requireView().findViewById<View>(R.id.music_view).visibility = View.GONE
                requireView().findViewById<View>(R.id.cover).visibility = View.VISIBLE
                GlideArms.with(activity!!).asBitmap()
                    .load(if (mShareParams?.isMint == true) mShareParams?.digitalBean?.itemCoverImg else mShareParams?.digitalBean?.itemInfoCoverImg)
                    .into(requireView().findViewById(R.id.cover) as ImageView)
            }
            requireView().findViewById<TextView>(R.id.issuer_name).text = "发行方：${it.issuerName}"
            requireView().findViewById<TextView>(R.id.collection_name).text = "收藏者：${it.collectionName}"
            // Minted shares show the issuer, an activity or digital tag and the sale-state row.
            // Non-minted shares show the collector and a fixed tag, and hide the sale-state row.
            if (mShareParams?.isMint == true) {
                requireView().findViewById<View>(R.id.issuer_name).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.collection_name).visibility = View.GONE
                if (it.isActivity()) {
                    requireView().findViewById<ImageView>(R.id.type_tag)
                        .setImageResource(R.drawable.icon_stragger_digital_activity)
                } else {
                    requireView().findViewById<ImageView>(R.id.type_tag)
                        .setImageResource(R.drawable.icon_stragger_digital_tag)
                }
                requireView().findViewById<View>(R.id.sell_state_layout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.sell_state_layout).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.type_tag)
                    .setImageResource(R.drawable.user_center_nft_icon_cang)
                requireView().findViewById<View>(R.id.issuer_name).visibility = View.GONE
                requireView().findViewById<View>(R.id.collection_name).visibility = View.VISIBLE
            }
            // Posting waits until the TextView has been laid out, so width and height are real and
            // not 0. For a 300x40 view, the gradient runs from (0,20) to (300,20) and is clamped
            // past the ends.
            requireView().findViewById<TextView>(R.id.sale_timeer).post {
                val colors = if (it.isActivity()) colors1  else colors
                val paint = requireView().findViewById<TextView>(R.id.sale_timeer).paint
                val lg = LinearGradient(
                    0F, requireView().findViewById<TextView>(R.id.sale_timeer).height / 2f,
                    1f * requireView().findViewById<TextView>(R.id.sale_timeer).width,
                    requireView().findViewById<TextView>(R.id.sale_timeer).height / 2f,
                    colors, null, Shader.TileMode.CLAMP
                )

                // Setting the shader on the TextView's paint draws the text itself with the
                // gradient. postInvalidate then redraws it using that shader.
                paint.shader = lg
                requireView().findViewById<TextView>(R.id.sale_timeer).postInvalidate()
            }
        }
        // A second load capped at screen width feeds the share thumbnail. When it finishes, it
        // also replaces the cover bitmap set by the earlier load.
        GlideArms.with(this).asBitmap()
            .load(if (mShareParams?.isMint == true) mShareParams?.digitalBean?.itemCoverImg else mShareParams?.digitalBean?.itemInfoCoverImg)
            .apply(RequestOptions().override(ScreenUtils.getScreenWidth()))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is scaled to 150x150 whatever its aspect ratio and stored as JPEG
                    // bytes at quality 100 in thumbData.
                    val thumb = Bitmap.createScaledBitmap(resource, 150, 150, true)
                    mShareParams?.thumbData =
                        ImageUtils.bitmap2Bytes(thumb, Bitmap.CompressFormat.JPEG, 100)
                    requireView().findViewById<ImageView>(R.id.cover).setImageBitmap(resource)
                }
            })
        mShareParams?.let {
            // Detail shares were already switched to TYPE_DIGITAL_LINK in initView, so they get
            // the product URL with the encoded itemId. Community types use the post permalink and
            // author, and all other types use the "mine" URL with the encoded itemSn.
            it.shareUrl =
                if (mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_LINK) {
                    Uri.encode(mShareParams?.digitalBean?.itemId).let {
                        "https://app.gallery.example/mobile/digital-collection/product/" + it
                    }
                } else if (mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY || mShareParams?.shareType == ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY_LINK) {
                    PixgramUtils.getPostShareLink(mShareParams?.postPremlink, mShareParams?.author)
                } else {
                    Uri.encode(mShareParams?.digitalBean?.itemSn).let {
                        "https://app.gallery.example/mobile/digital-collection/mine/" + it
                    }
                }
        }
        mShareParams?.let {
            // This must run after shareUrl is set, because weiboUrl copies it.
            it.weiboUrl = mShareParams?.shareUrl
        }

    }


    /**
     * Without a load started, the user gets a failure toast and nothing is sent to the base share
     * logic.
     */
    override fun goShare(platform: Int, shareClass: String) {
        if (!loadImageSuccess) {
            PixbeToastUtils.showShort(R.string.failed_digital_poster)
        } else {
            super.goShare(platform, shareClass)
        }
    }


}
