/*
 * Binds one cell in an award's grid of contest posts, turning a ContestAwardPostResult into an
 * image tile with author, contact and delete controls. A post with an empty permlink acts as the
 * blank slot: it shows a sample image and reports addClick. A filled post loads its first image,
 * or a deleted icon when it is marked deleted, and reports previewClick with its on-screen bounds.
 * canDelete has no setter logic, so the owner must set it before adding data.
 */
package com.caldebex.photon.ui.contest.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.utils.PixbeToastUtils
import com.jess.arms.http.imageloader.glide.GlideArms

/**
 * 比赛奖设置 页面的适配器
 *
 */


public class AwardAnnouncementItemAdapter() : BaseQuickAdapter<ContestAwardPostResult, BaseViewHolder>(R.layout.item_award_cnnounce_item) {

    var listener: DeleteListener? = null

    /**
     * Read only during convert, so changing it later affects only cells bound afterwards.
     */
    var canDelete: Boolean = true;
    override fun convert(helper: BaseViewHolder, item: ContestAwardPostResult) {
        val image: ImageView = helper.getView(com.jess.arms.R.id.image);
        val deleteIcon = helper.getView<ImageView>(R.id.iv_delete);


        if (canDelete) {
            helper.setGone(R.id.post_type, false);
        } else {
            // In read-only mode, post_type shows when a post has more than one image, and is
            // hidden for zero or one (setGone's flag means visible).
            helper.setGone(R.id.post_type, (item.images?.size ?: 0) > 1);

        }
        // A phone stored with an "86:" prefix is shown without it, so "86:123" displays as "123";
        // a missing phone shows a not-obtained label.
        helper.setText(R.id.contact, if (TextUtils.isEmpty(item.phone)) "联系方式：未获取" else "联系方式:${if (item.phone!!.startsWith("86:")) item.phone!!.replace("86:", "") else item.phone}");
        // The contact line is visible only in read-only mode.
        helper.setGone(R.id.contact, !canDelete)
        helper.setText(R.id.nickname, item.nickname);
        // The nickname and avatar show for filled posts and are hidden on the blank placeholder
        // slot.
        helper.setGone(R.id.nickname, !item.permlink.isNullOrEmpty());
        helper.setGone(R.id.avatar, !item.permlink.isNullOrEmpty());
        GlideArms.with(mContext).load(item.headerUrl).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).into(helper.getView<ImageView>(R.id.avatar));


        // The copied phone has the same prefix removed as the displayed text, and nothing is
        // copied when the phone is empty.
        helper.setOnClickListener(R.id.contact) {
            if (!item.phone.isNullOrEmpty()) {
                val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("label", if (item.phone!!.startsWith("86:")) item.phone!!.replace("86:", "") else item.phone)
                clipboardManager.primaryClip = mClipData;
                PixbeToastUtils.showShort(R.string.product_block_chain_copy);
            }
        }


        // The blank slot never shows a delete icon, even in edit mode.
        if (item.permlink.isNullOrEmpty()) {
            deleteIcon.visibility = View.GONE;
            image.setImageResource(R.drawable.example_contest)
        } else {


            deleteIcon.visibility = if (canDelete) View.VISIBLE else View.GONE;
            // A post flagged isDelete == 1 shows a fixed deleted icon instead of loading its
            // image.
            if (item.isDelete == 1) {
                image.setImageResource(R.drawable.icon_contest_post_delete)
            } else {
                GlideArms.with(mContext).load(item.images!![0].photoMiddlelUrl).placeholder(R.drawable.shape_pic_load_bg).error(R.drawable.shape_pic_load_bg).into(image);
            }

        }
        // A new listener is added on every bind and removes itself after its first layout
        // callback.
        image.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                LogUtils.d("viewTreeObserver--width=" + image.getMeasuredHeight() + " width=" + image.getMeasuredWidth());
            }
        })
        // The delete callback only reports the position, and the parent adapter shows the
        // confirmation dialog.
        deleteIcon.setOnClickListener {
            listener?.delete(helper.adapterPosition)
        }
        image.setOnClickListener {
            // A deleted post counts as filled here, so tapping it opens a preview rather than the
            // add flow.
            if (item.permlink.isNullOrEmpty() && item.isDelete != 1)
                listener?.addClick(helper.adapterPosition)
            else {
                var rect = Rect();
                image.getGlobalVisibleRect(rect);
                (listener)?.previewClick(helper.adapterPosition, rect, image)
            }
        }


    }


    interface DeleteListener {
        fun delete(position: Int)

        fun previewClick(childPos: Int, rect: Rect, child: View)

        fun addClick(childPos: Int)

    }


}
