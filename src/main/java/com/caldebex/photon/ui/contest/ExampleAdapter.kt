/*
 * Binds a list of contest example pictures using two registered layouts, an add tile (type 1) and
 * a picture tile (type 2). Every third position loses its right margin. Picture items load through
 * Glide and show a delete button. That button opens a confirmation dialog, which reports the
 * item's position to deleteListener.
 */
package com.caldebex.photon.ui.contest

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.ExampleBean
import com.jess.arms.http.imageloader.glide.GlideArms

class ExampleAdapter : BaseMultiItemQuickAdapter<ExampleBean, BaseViewHolder>(null) {

    /**
     * When null, confirming a removal only dismisses the dialog.
     */
    var deleteListener: DeleteListener? = null

    init {
        addItemType(1, R.layout.item_add_example)
        addItemType(2, R.layout.item_contest_example)
    }

    override fun convert(helper: BaseViewHolder, item: ExampleBean) {

        // This is the image view whose parent is a FrameLayout.
        val imageView = helper.getView<View>(R.id.image)
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        // Example: position 2 gives 3 % 3 == 0, so its margin is 0, while position 0 gets 3dp;
        // both branches set the margin because recycled views keep old values.
        if (((helper.adapterPosition + 1) % 3) == 0) {
            layoutParams.rightMargin = 0
        } else {
            layoutParams.rightMargin = SizeUtils.dp2px(3f)
        }
        imageView.layoutParams = layoutParams
        if (!item.isAdd) {
            // The path is preferred, with originalPicture as the fallback when path is null.
            GlideArms.with(mContext).load(item.path ?: item.originalPicture)
                    .placeholder(R.drawable.shape_pic_load_bg).error(R.drawable.shape_pic_load_bg)
                    .into(helper.getView<ImageView>(R.id.image))
            helper.getView<View>(R.id.delete).setOnClickListener {
                MaterialDialog.Builder(mContext)
                        .positiveText(mContext.getString(R.string.confirm_remove))
                        .content(mContext.getString(R.string.create_contest_remove_example_dialog))
                        .onPositive { dialog, _ ->
                            dialog.dismiss()
                            // The position is read when removal is confirmed, not when the item
                            // was bound, so it reflects any earlier removals.
                            deleteListener?.delete(helper.adapterPosition)
                        }
                        .onNegative { dialog, _ ->
                            dialog.dismiss()
                        }
                        .negativeText(R.string.action_cancel).build().show()
            }
        }
    }

    /**
     * Receives the adapter position of an item whose removal was confirmed; the implementer
     * decides what happens to it.
     */
    interface DeleteListener {
        fun delete(position: Int)
    }

}
