/*
 * Binds PortraitProtocol rows into two layouts: type 1 for protocol entries and type 2 for a
 * trailing "add" placeholder. Real entries show a name, a number, a review state with its colour
 * and an image, while placeholder entries skip binding entirely. The state given to the
 * constructor decides the delete button's setGone flag for every row. The helper methods add,
 * detect or remove placeholders in the backing list.
 */
package com.caldebex.photon.ui.gallery

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PortraitProtocol
import com.jess.arms.http.imageloader.glide.GlideArms

/**
 * state is fixed for the adapter's lifetime and is read only when choosing the delete button's
 * setGone flag.
 */
class PicturePortraitAdapter(private val state: Int) : BaseMultiItemQuickAdapter<PortraitProtocol, BaseViewHolder>(ArrayList()) {

    init {
        // 1: protocol item, 2: "add" item
        addItemType(1, R.layout.item_picture_portrait)
        addItemType(2, R.layout.item_portrait_add)
    }

    override fun convert(helper: BaseViewHolder, item: PortraitProtocol) {
        // Placeholder items have no protocol data, so their layout keeps its static content.
        if (item.isAddIcon) {
            return
        }
        // An empty first name falls back to the default protocol name string.
        helper.setText(R.id.item_picture_portrait_name, if (TextUtils.isEmpty(item.modelFirstName))
            mContext.getString(R.string.string_portrait_protocol_default_name) else item.modelFirstName)

        helper.setText(R.id.item_picture_portrait_number, item.modelReleaseNumber)
        // checkstatus 3 shows the error text in red. A checkstatus of 2 shows the success text,
        // and any other value shows the "ok" protocol text; both of these use grey.
        if (item.checkstatus == 3) {
            helper.setText(R.id.item_picture_portrait_state, R.string.portrait_error)
            helper.getView<TextView>(R.id.item_picture_portrait_state).setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4343))
        } else {
            helper.setText(R.id.item_picture_portrait_state, if (TextUtils.equals(item.checkstatus.toString(), "2"))
                R.string.portrait_success else R.string.string_protocol_state_ok)
            helper.getView<TextView>(R.id.item_picture_portrait_state).setTextColor(ContextCompat.getColor(mContext, R.color.color_a0a0a0))
        }

        // The delete button visibility depends on the work's portrait state
        when (this.state) {
            -1, 0 -> helper.setGone(R.id.item_picture_portrait_del, true)
            // In state 1 the flag is false only when checkstatus is 2. States -1 and 0 always pass
            // true, and any other state passes false.
            1 ->
                helper.setGone(R.id.item_picture_portrait_del, TextUtils.equals("2", item.checkstatus.toString()).not())
            else -> helper.setGone(R.id.item_picture_portrait_del, false)
        }

        GlideArms.with(mContext)
                .load(item.modelImage)
                .placeholder(R.drawable.icon_default_portrait)
                .error(R.drawable.icon_default_portrait)
                .into(helper.getView<ImageView>(R.id.item_picture_portrait_image))

        // Registers the delete view as a child-click target, so taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.item_picture_portrait_del)
    }

    fun removeAdd() {
        // Removes every placeholder, not just the last one, and then refreshes the whole list.
        mData.removeAll { t: PortraitProtocol? -> t!!.isAddIcon }
        notifyDataSetChanged()
    }

    fun hasAddIcon(): Boolean {
        for (item in mData) {
            if (item.isAddIcon) {
                return true
            }
        }
        return false
    }

    /**
     * Appends a placeholder at the end without checking for an existing one, so calling it twice
     * gives two placeholders.
     */
    fun addOneAdd() {
        val manageAdd = PortraitProtocol("")
        manageAdd.isAddIcon = true
        addData(manageAdd)
    }
}
