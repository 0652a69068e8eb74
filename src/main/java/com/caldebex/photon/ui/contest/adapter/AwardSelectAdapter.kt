/*
 * Binds each contest post to an award-selection row: its first image, drawn at a height ratio
 * clamped between the two bounds, then the author's avatar and nickname and a checkbox. Taps are
 * not handled here. They go to the SelectListener as the checkbox state or as the image's
 * on-screen bounds.
 */
package com.caldebex.photon.ui.contest.adapter

import android.graphics.Rect
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.widget.DynamicHeightImageView
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class AwardSelectAdapter : BaseQuickAdapter<ContestAwardPostResult, BaseViewHolder>(R.layout.item_award_select) {

    /**
     * Set listener before rows are clicked, because a null listener makes taps do nothing.
     */
    interface SelectListener {
        fun checked(isChecked: Boolean, position: Int)
        fun privView(position: Int, rect: Rect, imageView: DynamicHeightImageView)
    }

    var currentSelectCount = 0
    /**
     * Height-to-width bounds for the image: at least half as tall as wide, at most four thirds.
     */
    private val MIN_RATIO = 1.0 / 2.0
    private val MAX_RATIO = 4.0 / 3.0
    var listener: SelectListener? = null

    /**
     * Rows without images return here, so nothing is bound or wired for them.
     */
    override fun convert(helper: BaseViewHolder, item: ContestAwardPostResult) {
        if (item.images.isNullOrEmpty()) {
            return
        }
        val image = item.images?.get(0) ?: return

        var ratio = 1.0

        try {
            // For example, 3000 high by 2000 wide gives 1.5, which the check below lowers to 4/3.
            // 1000 by 3000 gives 0.33, raised to 0.5.
            ratio = image.photoHeight * 1.0 / image.photoWidth
        } catch (e: Exception) {
        }

        // Keep the height ratio within the allowed range
        if (ratio > MAX_RATIO) {
            ratio = MAX_RATIO
        } else if (ratio < MIN_RATIO) {
            ratio = MIN_RATIO
        }

        val imageView = helper.getView<DynamicHeightImageView>(R.id.image)
        imageView.setLimitHeight(false)
        imageView.setHeightRatio(ratio)
        // Elvis binds tighter than the comparison, so a null list counts as 0 and the marker shows
        // only for two or more images.
        helper.setVisible(R.id.post_type,item.images?.size?:0 > 1)
        Glide.with(mContext)
                .asBitmap()
                .load(image.photoMiddlelUrl)
                .apply(RequestOptions()
                        .centerCrop()
                        .dontTransform()
                        .placeholder(R.drawable.staggered_item_image_back)
                        .error(R.drawable.staggered_item_image_back))
                .into(imageView)

        val avatarImage = helper.getView<MultiImageView>(R.id.avatar)
        val nicknameView = helper.getView<TextView>(R.id.nickname)
        val checkBox = helper.getView<CheckBox>(R.id.check_box)
        val userView = helper.getView<LinearLayout>(R.id.ll_user)
        GlideArms.with(mContext)
                .load(item.headerUrl)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .into(avatarImage)
        nicknameView.text = item.nickname
        // Already-prized posts that are not in the current selection are locked unchecked and get
        // the prized badge below. Posts in the current selection stay editable and show their
        // isPrize state.
        if (!item.currentCheck && item.isPrize != null && item.isPrize == 1) {
            checkBox.isEnabled = false
            checkBox.isChecked = false
        } else if (item.currentCheck) {
            checkBox.isEnabled = true
            checkBox.isChecked = item.isPrize != null && item.isPrize == 1
        } else {
            checkBox.isEnabled = true
            checkBox.isChecked = false
        }
        // Reports the checked state as currently shown, not toggled, so the listener decides the
        // new value. adapterPosition can be RecyclerView.NO_POSITION while the row is being
        // removed.
        userView.setOnClickListener {
            if (checkBox.isEnabled) {
                listener?.checked(checkBox.isChecked, helper.adapterPosition)
            }
        }
        imageView.setOnClickListener {
            // The rect is measured at click time, so it gives the image's current visible area in
            // screen coordinates, not where it was when bound.
            val rect = Rect()
            imageView.getGlobalVisibleRect(rect)
            listener?.privView(helper.adapterPosition, rect, imageView)
        }
        // Uses the same condition as the disabled checkbox case above, so the badge and the lock
        // always appear together.
        helper.setVisible(R.id.prized, !item.currentCheck && item.isPrize != null && item.isPrize == 1)


    }

}
