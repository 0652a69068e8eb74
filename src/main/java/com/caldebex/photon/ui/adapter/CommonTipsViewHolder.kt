/*
 * Shows one tips row with a title and a close icon, and passes taps on the icon to the listener
 * set with setOnCloseListener.
 */
package com.caldebex.photon.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CommonTipsBean

class CommonTipsViewHolder(view: View) : BaseViewHolder(view) {

    private val title = view.findViewById<TextView>(R.id.item_common_tips_title)
    private val close = view.findViewById<ImageView>(R.id.item_common_tips_close)
    private var mCloseListener: View.OnClickListener? = null

    public fun bindView(data: CommonTipsBean) {
        title.text = data.title
        // The handler reads mCloseListener only when the icon is tapped, so the listener can be
        // set before or after bindView; if none is set, taps do nothing.
        close.setOnClickListener {
            mCloseListener?.onClick(it)
        }
    }

    public fun setOnCloseListener(listener: View.OnClickListener) {
        mCloseListener = listener
    }

}
