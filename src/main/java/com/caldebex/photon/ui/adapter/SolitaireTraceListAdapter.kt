/*
 * Binds TraceListItemBean rows to item_ai_solitaire_trace_list. Each row shows the author's avatar
 * and nickname, a publish time or an unpublished label, and a rounded thumbnail whose container
 * width follows the image's aspect ratio. A marker icon flags the first row, and the row at
 * itemCount - 2 also gets one once loadMoreEnable is false, using a different drawable.
 * resetLoadMoreEnable flips that flag and refreshes that row. Avatar and thumbnail taps go to the
 * listener set through setListener, and with no listener set they do nothing.
 */
package com.caldebex.photon.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.TraceListItemBean
import com.caldebex.photon.utils.PixgramUtils
import com.zhihu.matisse.internal.utils.SizeUtils

class SolitaireTraceListAdapter(data: MutableList<TraceListItemBean>) :
    BaseQuickAdapter<TraceListItemBean, BaseViewHolder>(R.layout.item_ai_solitaire_trace_list, data) {

    private var mListener: OnItemClickListener?=null
    var loadMoreEnable = true

    fun setListener(listener : OnItemClickListener){
        mListener = listener
    }

    /**
     * Only the row at itemCount - 2 is refreshed, because convert reads loadMoreEnable for that
     * position alone when deciding the end marker.
     */
    fun resetLoadMoreEnable(enable : Boolean){
        loadMoreEnable = enable
        // 通知倒数第二个条目
        notifyItemChanged(itemCount - 2)
    }

    interface OnItemClickListener {
        fun onAiWorkClickListener(postItem: TraceListItemBean)

        fun onAvatarClickListener(postItem: TraceListItemBean)
    }

    override fun convert(helper: BaseViewHolder?, item: TraceListItemBean?) {
        item?.let {
            // Both flags come from the holder's adapter position, and a null helper leaves both
            // false, so no marker is shown.
            val isFirst = (helper != null  && helper.adapterPosition == 0)
            val isLast = (helper != null  && helper.adapterPosition == itemCount - 2)
            // Visibility is set both ways on every bind so a recycled view that once showed a
            // marker does not keep it.
            helper?.getView<ImageView>(R.id.iv_mark)?.visibility = if (isFirst || (!loadMoreEnable && isLast)) View.VISIBLE else View.GONE
            if (isFirst){
                helper?.getView<ImageView>(R.id.iv_mark)?.setImageResource(R.drawable.ic_solitaire_trace_mark_first)
            }else if (!loadMoreEnable && isLast){
                helper?.getView<ImageView>(R.id.iv_mark)?.setImageResource(R.drawable.ic_solitaire_trace_mark_original)
            }
            // deleted is force-unwrapped, so it must be non-null. A deleted item shows the error
            // view in place of the picture.
            helper?.getView<View>(R.id.ll_error)?.visibility = if (it.deleted!!) View.VISIBLE else View.GONE
            helper?.getView<View>(R.id.iv_picture)?.visibility = if (!it.deleted!!) View.VISIBLE else View.GONE
            val pictureContainer = helper?.getView<View>(R.id.picture_container)
            helper?.getView<TextView>(R.id.tv_title)?.text = it.accountInfo?.nickname
            // A postStatus of 0 shows a fixed unpublished label. Any other value, or null, formats
            // createTime, which must then be non-null.
            if (it.postStatus != null && it.postStatus == 0){
                helper?.getView<TextView>(R.id.tv_time)?.text = "未发布"
            }else{
                helper?.setText(R.id.tv_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, it.createTime!!))
            }

            val options = RequestOptions.circleCropTransform().error(R.drawable.default_avatar)
            val ivAvatar = helper?.getView<ImageView>(R.id.iv_avatar)
            val ivPicture = helper?.getView<ImageView>(R.id.iv_picture)
            Glide.with(mContext)
                .load(it.accountInfo?.headerUrl)
                .apply(options)
                .into(ivAvatar!!)

            val imageRadius = mContext.resources.getDimension(R.dimen.solitaire_radius).toInt()
            // 设置圆角
            val pictureRequestOptionTransform = RequestOptions.bitmapTransform(
                RoundedCorners(imageRadius)
            )
            val params = pictureContainer?.layoutParams as ConstraintLayout.LayoutParams
            // The height is fixed at 75dp and the width scales by width/height. For example, at
            // 150px for 75dp, a 400x300 image gives 150 * 400 / 300 = 200px. The 1F keeps the
            // division in floating point.
            params.width = (SizeUtils.dp2px(mContext, 75F) * it.width!! * 1F / it.height!!).toInt()
            pictureContainer?.layoutParams = params
            Glide.with(mContext)
                .load(it.thumbUrl)
                .apply(pictureRequestOptionTransform)
                .into(ivPicture!!)

            // Listeners are reassigned on each bind so that a recycled view reports the item it
            // currently shows.
            ivAvatar.setOnClickListener { _ -> mListener?.onAvatarClickListener(it) }
            ivPicture.setOnClickListener { _ -> mListener?.onAiWorkClickListener(it) }

            // The divider is hidden only when indexOf places the item at the last data index.
            helper?.getView<View>(R.id.line)?.visibility = if (data.indexOf(it) == data.size - 1) View.GONE else View.VISIBLE
        }
    }

}
