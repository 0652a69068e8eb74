/*
 * Shows a horizontally scrolling strip of hot-ranking cards inside the feed. The holder builds one
 * horizontal RecyclerView and one HotRankAdapter at construction and reuses them. bindView only
 * swaps the adapter's list for the entries of a HotRankData item. Each card is sized from the
 * screen width so that two or three fit across. Each card loads its icon and cover with Glide, and
 * a tap logs an analytics event before jumping to the entry's target URL.
 */
package com.caldebex.photon.ui.adapter.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.HotLeaderBoard
import com.caldebex.photon.ui.fragment.square.HotRankData
import com.caldebex.photon.ui.photo.IBaseViewHolder
import com.caldebex.photon.ui.photo.IPhotoItem
import com.jess.arms.http.imageloader.glide.GlideArms
import com.makeramen.roundedimageview.RoundedImageView
import com.valvarel.pixbe.R

class HotRankViewHolder(view: View) : IBaseViewHolder(view) {

    var recyclerView: RecyclerView? = null
    var adapter: HotRankAdapter? = null

    init {
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = HotRankAdapter()
        recyclerView?.adapter = adapter
    }


    override fun bindView(photoItem: IPhotoItem) {
        if (photoItem is HotRankData) {
            // A null or empty list leaves the adapter's previous entries in place rather than
            // clearing them.
            if (!photoItem.hotcenterAds.isNullOrEmpty()) {
                adapter?.replaceData(photoItem.hotcenterAds!!)
            }
        }
    }

    class HotRankAdapter : BaseQuickAdapter<HotLeaderBoard, BaseViewHolder>(R.layout.item_hot_rank) {
        override fun convert(helper: BaseViewHolder, item: HotLeaderBoard) {
            val title = helper.getView<TextView>(R.id.title)
            val ivIcon = helper.getView<ImageView>(R.id.icon)
            val cardView = helper.getView<CardView>(R.id.cardview)
            val ivCover = helper.getView<RoundedImageView>(R.id.iv_background)
            val layoutParams: ViewGroup.LayoutParams = cardView.layoutParams
            // The data checked here is the adapter's whole list, so every card gets the same
            // width. Any count other than two, including one or four, uses the one-third width.
            // Example with a 1080px screen at density 3: (1080-30)/2-24 = 501px for two cards, and
            // 1050/3-24 = 326px for three.
            if (data.size == 2) {
                layoutParams.width =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f)) / 2 - SizeUtils.dp2px(8f)
            } else {
                layoutParams.width =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f)) / 3 - SizeUtils.dp2px(8f)
            }
            cardView.layoutParams = layoutParams
            GlideArms.with(mContext).load(item.icon).into(ivIcon)
            GlideArms.with(mContext)
                .asBitmap()
                .load(item.cover).error(R.drawable.shape_pic_load_bg)
                .placeholder(R.drawable.shape_pic_load_bg)
                .into(ivCover)
            title.text = item.title
            helper.itemView.setOnClickListener {
                // The event label includes the entry id, for example click_42.
                AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Event_Enter", "click_${item.id}")
                // The cast requires the adapter's context to be an Activity.
                JumpUtils.jumpToTarget(mContext as Activity, item.targetUrl)
            }
        }

    }
}
