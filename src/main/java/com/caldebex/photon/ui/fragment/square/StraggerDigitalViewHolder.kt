/*
 * Binds one staggered-grid cell for a digital collectible in the discover feed. bindView works
 * only on a DiscoverHotspot. It fills the coin, like count and description, then picks a
 * DigitalBean: the mint record when isDigitalMint is true, otherwise the account's collection
 * info. That bean goes to bindDigitalView for the cover image or music view. setDesViewValue
 * repeats the same choice when it hands the bean to updateTimer for the sale-status line. mContext
 * is captured at the top of bindView, and both helpers read it, so they must run only after that
 * assignment.
 */
package com.caldebex.photon.ui.fragment.square

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.view.MusicView
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.photo.IBaseViewHolder
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredPhotoListener
import com.caldebex.photon.utils.ClickableLinkMovementMethod
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.widget.text.NameBagesTextView
import java.text.SimpleDateFormat

class StraggerDigitalViewHolder(view: View) : IBaseViewHolder(view) {
    /**
     * Lower bound for the height/width ratio of the first image; a very wide photo is never drawn
     * flatter than this.
     */
    protected var minRatio = 0.5f
    /**
     * Upper bound for the height/width ratio, so a tall photo is capped at height equal to four
     * thirds of the width.
     */
    protected var maxRatio = 4f / 3f
    /**
     * Assigned at the start of every bindView; getString calls in the helpers would throw if they
     * ran before the first bind.
     */
    lateinit var mContext: Context
    var mPhotoListener: StaggeredPhotoListener? = null
    val mUserNameView: NameBagesTextView = getView(R.id.user_name_view)
    val mCoinView: TextView = getView(R.id.photo_coin_view)
    val mFavoriteImageView: ImageView = getView(R.id.favorite_image_view)
    val mFavoriteNumView: TextView = getView(R.id.favorite_num_view)
    val mDesView: TextView = getView(R.id.photo_des_view)
    val mMusicView: MusicView = getView<MusicView>(R.id.image_music)
    val mImageView: ImageView = getView<ImageView>(com.jess.arms.R.id.image)
    val mSellStatusLayout: View =
        getView(com.valvarel.pixbe.R.id.sell_state_layout)
    val placeHolder: RequestOptions =
        RequestOptions().placeholder(R.drawable.shape_pic_load_bg)
    val timerView = getView<TextView>(com.valvarel.pixbe.R.id.sale_timeer)
    /**
     * Two-stop gradient for the status text of ordinary sale items.
     */
    val colors = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFE275"))
    /**
     * Two-stop gradient used instead of colors when the bean reports isActivity().
     */
    val colors1 = intArrayOf(Color.parseColor("#FF92FFD3"), Color.parseColor("#FFAC77FF"))
    val typeIcon: ImageView = getView(R.id.type_icon)

    /**
     * Items that are not DiscoverHotspot are ignored, so the cell keeps whatever the previous bind
     * left in it.
     */
    override fun bindView(photoItem: IPhotoItem?) {
        mContext = itemView.context
        if (photoItem is DiscoverHotspot) {
            val mPhotoItemBean = photoItem as DiscoverHotspot?
            mPhotoItemBean?.run {
                mCoinView?.run {
                    // A positive bonusScale swaps the coin icon. Both branches set a drawable, so
                    // a recycled cell never keeps the bonus icon by mistake.
                    if (bonusScale > 0) {
                        setCompoundDrawablesWithIntrinsicBounds(
                            itemView.context.resources.getDrawable(
                                R.drawable.coin_stag_bonusscale
                            ), null, null, null
                        )
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(
                            itemView.context.resources.getDrawable(R.drawable.coin), null, null, null
                        )
                    }
                }
                mCoinView?.text = totalMoney.toString()
                mFavoriteNumView?.text =
                    NumberFormatUtil.quantityAbbreviation(itemView.context, likeNum.toLong())
                mFavoriteImageView.isSelected = isLike
                // Runs before bindDigitalView; it also drives updateTimer, which needs the same
                // mint or collection split made below.
                setDesViewValue(mPhotoItemBean)
                // Mint items show the sell-status layout and one of two mint icons. Collection
                // items hide that layout, and their bean may be null, in which case
                // bindDigitalView leaves the image untouched.
                if (isDigitalMint) {
                    mSellStatusLayout.visibility = View.VISIBLE
                    bindDigitalView(digitalMint, mPhotoItemBean)
                    if (digitalMint.isActivity()) {
                        typeIcon.setImageResource(R.drawable.icon_stragger_digital_activity)
                    } else {
                        typeIcon.setImageResource(R.drawable.digital_type_icon_mint)
                    }
                } else {
                    typeIcon.setImageResource(R.drawable.icon_share_digital_tag_collection)
                    mSellStatusLayout.visibility = View.GONE
                    bindDigitalView(accountDigitalCollectionVo?.digitalCollectionInfo, mPhotoItemBean)
                }
                // A tap anywhere on the cell goes to the same listener callback that the mention
                // spans use.
                itemView.setOnClickListener {
                    mPhotoListener?.onPhotoItemClick(
                        mPhotoItemBean
                    )
                }
            }
        }
    }


    /**
     * Chooses the displayed ratio and URL, sets the issuer line, then shows either the music view
     * or the Glide image, never both. The chosen view gets a ConstraintLayout dimensionRatio so
     * the staggered cell height follows the image shape.
     */
    private fun bindDigitalView(data: DigitalBean?, mData: DiscoverHotspot?) {
        if (data == null) {
            return
        }
        if (mData == null) {
            return
        }
        val showRatio: Float

        // With no image list, the ratio is square (1.0) and the cover comes from the bean itself.
        val showRatioNo = mData.images == null || mData.images.isEmpty()
        showRatio = if (showRatioNo) {
            1.0f
        } else {
            // keep the height/width ratio of the first image within [minRatio, maxRatio]
            val imageInfo = mData.images?.get(0)
            // Example: a 1000-wide, 1500-high photo gives 1.5, which is clamped to 1.333. A
            // 2000-wide, 500-high photo gives 0.25, which is clamped to 0.5.
            var currentRatio = 1.0f * imageInfo!!.photoHeight / imageInfo.photoWidth
            if (currentRatio < minRatio) {
                currentRatio = minRatio
            }
            if (currentRatio > maxRatio) {
                currentRatio = maxRatio
            }
            currentRatio
        }
        // With no images the item's own cover is shown instead of images[0].
        val photoMiddleUrl = if (showRatioNo) data.itemCoverImg else mData.images[0].photoMiddlelUrl
        mUserNameView.setNickName(
            mContext.getString(
                R.string.digital_issuer_tetx,
                data.issuerName
            )
        )
        if (data.isMusic()) {
            mMusicView.visibility = View.VISIBLE
            mMusicView.showPlayView = false
            mMusicView.initMusicData(data, false, photoMiddleUrl)
            mMusicView.setStyle(3)
            var mMusicLayoutParams =
                mMusicView.layoutParams as ConstraintLayout.LayoutParams
            // dimensionRatio takes width/height, the inverse of showRatio. A clamped ratio of
            // 1.333 becomes "0.75" here, and 0.5 becomes "2.0".
            mMusicLayoutParams.dimensionRatio = "${1 / showRatio}"
            mMusicView.layoutParams = mMusicLayoutParams
            mImageView.visibility = View.GONE
        } else {
            mMusicView.visibility = View.GONE
            mImageView.visibility = View.VISIBLE
            // The placeholder shape is shown while Glide loads photoMiddleUrl.
            Glide.with(itemView.context).load(photoMiddleUrl).apply(placeHolder).into(mImageView)
            var mImageLayoutParams =
                mImageView.layoutParams as ConstraintLayout.LayoutParams
            mImageLayoutParams.dimensionRatio = "${1 / showRatio}"
            mImageView.layoutParams = mImageLayoutParams
        }
    }

    /**
     * Description text takes priority. Without it, the primary tag and tag list are joined as
     * hashtags, and if both are empty the view is hidden.
     */
    private fun setDesViewValue(hotspot: DiscoverHotspot) {
        val description = hotspot.getDescription()
        val tags = hotspot.getTags()
        if (!TextUtils.isEmpty(description)) {
            mDesView.visibility = View.VISIBLE
            val signs = hotspot.getSigns()
            // Without signs, the plain description is set and no spans are built.
            if (signs != null && signs!!.size > 0) {
                val ssb = SpannableStringBuilder()
                //设置描述
                ssb.append(description)
                // 处理@
                for (sign in signs) {
                    // startIndex and length are offsets into the description, which is the first
                    // and only text in ssb, so they address the same characters.
                    val mStart = sign.startIndex
                    val mEnd = mStart + sign.length
                    // A mention tap opens the whole item, not a separate profile.
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            mPhotoListener?.onPhotoItemClick(hotspot)
                        }
                    }, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The UnderlineSpan subclass paints the mention in a fixed color and turns the
                    // underline off, so it only recolors the text.
                    ssb.setSpan(object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(itemView.context, R.color.color_323232)
                            ds.isUnderlineText = false
                        }
                    }, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Spans must be set on ssb before it becomes the text. The touch listener receives
                // the same builder so it can find the clickable spans.
                mDesView.setOnTouchListener(ClickableLinkMovementMethod(ssb))
                mDesView.text = ssb
            } else {
                mDesView.text = description
            }
        } else if (TextUtils.isEmpty(hotspot.getPrimaryTag()) && (tags == null || tags!!.size <= 0)) {
            mDesView.visibility = View.GONE
        } else {
            // The primary tag, when present, always comes first in the list.
            val allTags = java.util.ArrayList<String?>()
            //设置tag
            mDesView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(hotspot.getPrimaryTag())) {
                allTags.add(hotspot.getPrimaryTag())
            }
            if (tags != null && tags!!.size > 0) {
                allTags.addAll(tags!!)
            }
            val builder = StringBuilder()
            var index = 0
            val count = allTags.size - 1
            // Each tag is prefixed with '#' and all but the last get a trailing space. Example:
            // primary "a" and tags ["b","c"] give "#a #b #c".
            while (index <= count) {
                builder.append("#")
                if (index != allTags.size - 1) {
                    builder.append(allTags[index] + " ")
                } else {
                    builder.append(allTags[index])
                }
                ++index
            }
            mDesView.text = builder.toString()
        }
        // Same bean selection as bindView, made here so the status line matches the image binding.
        if (hotspot.isDigitalMint) {
            updateTimer(hotspot.digitalMint)
        } else {
            updateTimer(hotspot.accountDigitalCollectionVo?.digitalCollectionInfo)
        }
    }


    /**
     * Maps itemSaleStatus to a clock icon, a status string and a text color, then applies or
     * clears a gradient shader. A null bean leaves the previous status text in place.
     */
    private fun updateTimer(data: DigitalBean?) {
        if (data == null) {
            return
        }
        val status = data.itemSaleStatus
        // Any status outside the six handled states yields an empty string.
        val body = when (status) {
            data.STATE_SALE_OUT -> {
                // The "soon" states pass false to setGone while every other state passes true.
                setGone(R.id.item_clock, true)
                setImageResource(R.id.item_clock, R.drawable.digital_sale_clock_disable)
                "已售罄"
            }
            data.STATE_SALE_ON -> {
                setImageResource(R.id.item_clock, R.drawable.digital_sale_clock)
                setGone(R.id.item_clock, true)
                "售卖中"
            }
            data.STATE_SALE_SOON -> {
                setGone(R.id.item_clock, false)
                setImageResource(R.id.item_clock, R.drawable.digital_sale_clock)
                // saleStartTime is a string of epoch milliseconds. A missing, non-numeric or
                // non-positive value falls back to the text without a time. Otherwise it is
                // formatted with the month, day, hour and minute pattern.
                if ((data.saleStartTime?.toLongOrNull() ?: 0L) > 0) {
                    mContext.getString(
                        R.string.status_sale_soon,
                        TimeUtils.millis2String(
                            data.saleStartTime!!.toLong(),
                            SimpleDateFormat("MM月dd日 HH:mm")
                        )
                    )
                } else {
                    mContext.getString(R.string.status_sale_soon_not_time)
                }
            }
            data.STATE_ACTIVITY_OUT -> {
                setGone(R.id.item_clock, true)
                setImageResource(R.id.item_clock, R.drawable.digital_activity_icon_disable)
                mContext.getString(R.string.status_activity_out)
            }
            data.STATE_ACTIVITY_ON -> {
                setGone(R.id.item_clock, true)
                setImageResource(R.id.item_clock, R.drawable.digital_activity_icon)
                mContext.getString(R.string.status_activity_on)
            }
            data.STATE_ACTIVITY_SOON -> {
                setGone(R.id.item_clock, false)
                setImageResource(R.id.item_clock, R.drawable.digital_activity_icon)
                if ((data.saleStartTime?.toLongOrNull() ?: 0L) > 0) {
                    mContext.getString(
                        R.string.status_activity_soon,
                        TimeUtils.millis2String(
                            data.saleStartTime!!.toLong(),
                            SimpleDateFormat("MM月dd日 HH:mm")
                        )
                    )
                } else {
                    mContext.getString(R.string.status_activity_soon_not_time)
                }
            }
            else -> ""
        }

        setText(com.valvarel.pixbe.R.id.sale_timeer, body)
        // Both sold-out and activity-out states use grey text. Every other state uses yellow,
        // which the gradient shader then paints over.
        timerView.setTextColor(
            if (data.itemSaleStatus == data.STATE_SALE_OUT || data.itemSaleStatus == data.STATE_ACTIVITY_OUT) itemView.context.resources.getColor(
                R.color.color_a0a0a0
            ) else itemView.context.resources.getColor(R.color.color_ffd712)
        )
        if (data.itemSaleStatus != data.STATE_SALE_OUT && data.itemSaleStatus != data.STATE_ACTIVITY_OUT) {
            var color = colors
            if (data.isActivity()) {
                color = colors1
            }
            // Posted so the shader is built after layout, when the view has its real width and
            // height. The gradient runs horizontally across the full width at mid-height, with the
            // two colors spread evenly.
            timerView.post (Runnable {
                timerView.getPaint().setShader(
                    LinearGradient(
                        0f,
                        timerView.getHeight() / 2f,
                        1f * timerView.getWidth(),
                        timerView.getHeight() / 2f,
                        color,
                        null,
                        Shader.TileMode.CLAMP
                    )
                );
                timerView.postInvalidate();
            })
        } else {
            // The shader must be cleared explicitly, because the paint belongs to a recycled view
            // and would otherwise keep the last gradient.
            timerView.getPaint().setShader(null)
            timerView.postInvalidate()
        }

    }

}
