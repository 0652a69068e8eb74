/*
 * Binds each GiveHistory record to one row, showing the avatar, a title with the nickname, the
 * plan label and the creation time, and opens the recipient's guest home page when the row is
 * tapped.
 */
package com.caldebex.photon.ui.vip

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.ui.vip.bean.GiveHistory
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms
import java.text.SimpleDateFormat
import java.util.Locale

class GiveHistoryAdapter: BaseQuickAdapter<GiveHistory, BaseViewHolder>(R.layout.item_give_history) {

    override fun convert(helper: BaseViewHolder, item: GiveHistory) {

        val imgView = helper.getView<MultiImageView>(R.id.avatar)
        val tvTitle = helper.getView<TextView>(R.id.title)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvPackage = helper.getView<TextView>(R.id.tv_package)


        // The default avatar shows while the image loads and again if the load fails.
        GlideArms.with(mContext)
                .load(item.headerUrl)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .into(imgView as ImageView)

        tvTitle.text = mContext.getString(R.string.send_friends) + item.nickname

        // Every occurrence of "Plan" is removed before the VIP label is appended; a null vipTile
        // makes the safe call yield null, and the concatenation then prints "null" before the
        // label.
        tvPackage.text = item.vipTile?.replace("Plan", "") + mContext.getString(R.string.string_vip)

        // createTime is read as epoch milliseconds and shown to the minute, using the device's
        // default locale.
        tvTime.text = TimeUtils.millis2String(item.createTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))

        helper.convertView.setOnClickListener {
            // mContext must be a FragmentActivity or this cast throws when the row is tapped; the
            // fourth argument is passed as null.
            ActivityHelper.launchGuestHomePage(mContext as FragmentActivity, item.name, item.headerUrl, null, item.nickname)
        }

    }
}
