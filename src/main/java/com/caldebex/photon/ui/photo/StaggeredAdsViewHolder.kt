/*
 * Binds an ad into a staggered-grid cell: sizes the image from the ad's aspect ratio, loads it
 * with Glide, and shows or hides the mark, title and description views by which texts are present.
 * The bound entity is kept so that the whole-cell click registered in init can hand it to the
 * listener, which means bindView has to run before any click.
 */
package com.caldebex.photon.ui.photo

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.widget.DynamicHeightImageView

class StaggeredAdsViewHolder constructor(context: Context, view: View) : IBaseViewHolder(view), View.OnClickListener {

    /**
     * Height-to-width limits used in bindView, so a cell image is never shorter than half its
     * width nor taller than 4/3 of it.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 4.0 / 3.0

    private val mContext: Context
    private val mOptions: RequestOptions
    private val mPhotoImageView: DynamicHeightImageView?
    private val symbolView: TextView?
    private val titleView: TextView?
    private val descView: TextView?
    private val mLLayout: LinearLayout?
    var listener: StaggeredAdsListener? = null

    init {
        mContext = context
        // Built once per holder and reused for every load; the placeholder shows until the image
        // arrives.
        mOptions = RequestOptions().centerCrop()
                .dontTransform()
                .placeholder(R.drawable.staggered_ads_item_image_back)
        mPhotoImageView = view.findViewById(R.id.photo_image_view)
        symbolView = view.findViewById(R.id.staggered_ads_item_symbol)
        titleView = view.findViewById(R.id.staggered_ads_item_title)
        mLLayout = view.findViewById(R.id.staggered_ads_item_ll)
        descView = view.findViewById(R.id.staggered_ads_item_desc)
        // One listener on the root view covers a tap anywhere in the cell.
        itemView.setOnClickListener(this)
    }

    private var adsEntity: HotAdsEntity? = null

    public fun getAdsEntity(): HotAdsEntity? {
        return adsEntity
    }

    override fun bindView(photoItem: IPhotoItem) {
        // The cast throws if an item other than an ad is bound to this holder.
        val entity = photoItem as HotAdsEntity
        mPhotoImageView?.setLimitHeight(false)
        var ratio: Double
        // Width and height are asserted non-null, so a null either one throws. Example: 300 wide
        // by 600 high gives 2.0, clamped to 4/3; 600 by 200 gives 0.333, raised to 0.5; a zero or
        // negative size gives 1.0.
        if (entity.width!! > 0) {
            if (entity.height!! > 0) {
                ratio = entity.height!!.toDouble() / entity.width!!.toDouble()
            } else {
                ratio = 1.0
            }
        } else {
            ratio = 1.0
        }
        if (ratio < MIN_RATIO) {
            ratio = MIN_RATIO
        } else if (ratio > MAX_RATIO) {
            ratio = MAX_RATIO
        }
        mPhotoImageView?.setHeightRatio(ratio)

        val photUrl = entity.url
        // The cast requires photo_image_view to exist in the layout, because a null view throws
        // here.
        Glide.with(mContext).load(photUrl).apply(mOptions).into(mPhotoImageView as ImageView)

        symbolView?.visibility = if (TextUtils.isEmpty(entity.mark)) View.GONE else View.VISIBLE
        // The text block is hidden only when the title and the description are both null or empty.
        mLLayout?.visibility = if (TextUtils.isEmpty(entity.title) && TextUtils.isEmpty(entity.desc)) View.GONE else View.VISIBLE
        symbolView?.setText(entity.mark ?: "")
        titleView?.setText(entity.title ?: "")
        descView?.visibility = if (TextUtils.isEmpty(entity.desc)) View.GONE else View.VISIBLE
        descView?.setText(entity.desc ?: "")
        // Stored after the views are updated, so a click always reports the entity shown most
        // recently.
        adsEntity = entity

    }

    /**
     * adsEntity is asserted non-null, so a listener-backed click depends on bindView having run
     * first.
     */
    override fun onClick(v: View) {
        if (listener != null) {
            listener!!.onItemClick(adsEntity!!)
        }
    }
}
