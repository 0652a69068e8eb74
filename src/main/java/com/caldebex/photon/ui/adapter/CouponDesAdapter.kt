/*
 * Lists coupon history with two row kinds: charge records that add coupons and redeem records that
 * spend them on a photo. Each item's itemType picks the layout and holder in
 * onCreateDefViewHolder. convert then hands the item to that holder's bindView, which returns
 * early for an item of the wrong class. Tapping a redeem row opens RecordDetailActivity for that
 * post.
 */
package com.caldebex.photon.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.ChargeRecod
import com.caldebex.photon.model.bean.RedeemRecord
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.utils.PixgramUtils
import java.text.SimpleDateFormat

class CouponDesAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (helper is ConsumeVH) {
            helper.bindView(item)
        } else if (helper is ChargeVH) {
            helper.bindView(item)
        }
    }

    /**
     * The view type is the item's own itemType. Type 1 must be a ChargeRecod and type 2 a
     * RedeemRecord for rows to fill; any other value falls back to the base holder, and convert
     * binds nothing for it.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_charge, parent, false)
                ChargeVH(view)
            }
            2 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_consume, parent, false)
                ConsumeVH(view)
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    class ChargeVH(var view: View) : BaseViewHolder(view) {
        public fun bindView(data: MultiItemEntity?) {
            // An item that is not a ChargeRecod leaves the row unchanged.
            if (data !is ChargeRecod) {
                return
            }
            val time = getView<TextView>(R.id.time)
            val image = getView<ImageView>(R.id.image)
            val content = getView<TextView>(R.id.content)
            val title = getView<TextView>(R.id.title)
            val dead = getView<TextView>(R.id.date)
            time.text = PixgramUtils.getFriendlyTimeSpanByNow(view.context, data.createTime)
            // getQuantityString picks the plural form for count and also formats count into it;
            // for example, count 3 shows "+" followed by the plural text for 3.
            content.text = "+" + view.context.resources.getQuantityString(R.plurals.enable_coupon_des, data.count, data.count)
            // Platform 0 gets the VIP icon and title plus a visible deadline line. Any other value
            // uses the item-charge icon and title and hides the deadline, so a recycled row keeps
            // no deadline from an earlier item.
            if (data.platform == 0) {
                image.setImageResource(R.drawable.charge_icon_vip)
                dead.visibility = View.VISIBLE
                title.text = view.context.getString(R.string.coupon_des_vip_title)
                // expireTime is in milliseconds and is formatted with the yyyy.MM.dd pattern after
                // the deadline label.
                dead.text = view.context.getString(R.string.dead_line_vip_coupon) + TimeUtils.millis2String(data.expireTime, SimpleDateFormat("yyyy.MM.dd"))
            } else {
                title.text = view.context.getString(R.string.coupon_charge_title)
                image.setImageResource(R.drawable.charge_icon_item)
                dead.visibility = View.GONE
            }
        }
    }

    class ConsumeVH(var view: View) : BaseViewHolder(view) {
        public fun bindView(data: MultiItemEntity?) {
            // An item that is not a RedeemRecord leaves the row unchanged.
            if (data !is RedeemRecord) {
                return
            }
            val image = getView<ImageView>(R.id.image)
            val title = getView<TextView>(R.id.title)
            val time = getView<TextView>(R.id.time)
            val content = getView<TextView>(R.id.content)
            // The thumbnail shows the same loading-background shape as its placeholder and on
            // error.
            Glide.with(view).load(data.photoSmallUrl).apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg).error(R.drawable.shape_pic_load_bg)).into(image)
            time.text = PixgramUtils.getFriendlyTimeSpanByNow(view.context, data.createTime)
            content.text = "-" + view.context.resources.getQuantityString(R.plurals.enable_coupon_des, data.count, data.count)
            // The click listener is set again on each bind, so it always carries the current
            // record's permlink and author as extras.
            view.setOnClickListener {
                val intent = Intent(view.context, RecordDetailActivity::class.java)
                intent.putExtra("permlink", data.permlink)
                intent.putExtra("author", data.author)
                view.context.startActivity(intent)
            }
        }

    }

}
