/*
 * A frame layout shows a message icon with a count badge, and a tap opens the message center with
 * the from value attached as an extra. setMessageCount sets the badge text and visibility. The
 * badge's right margin depends on the red-mark count read from MessageHelper.
 */
package com.caldebex.photon.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.account.message.MessageCenterActivity
import com.caldebex.photon.ui.account.message.MessageHelper

class TitleMsgView : FrameLayout {
    constructor(context: Context) : super(context) {
        initSomeThing(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initSomeThing(context)
    }

    var mTextView: TextView? = null
    var mImageIcon: ImageView? = null
    /**
     * Sent as the "from" extra when the message center opens, so set it before the view can be
     * tapped.
     */
    var from: String = ""

    private fun initSomeThing(context: Context) {
        val mInflate = LayoutInflater.from(context).inflate(R.layout.view_title_msg_layout, this, false)
        mTextView = mInflate.findViewById(R.id.view_title_msg_tv)
        mImageIcon = mInflate.findViewById(R.id.msg_icon)
        addView(mInflate)
        setOnClickListener {
            // Only a FragmentActivity context reaches SessionHelper, so in any other context a tap
            // does nothing.
            if (context is FragmentActivity) {
                SessionHelper.isSessionOpened(context, {
                    context.startActivity(MessageCenterActivity.genIntent(context, 0).apply {
                        putExtra("from", from)
                    })
                })
            }
        }
    }

    fun setMessageCount(hasMsg: Boolean, count: String) {
        mTextView?.visibility = if (hasMsg) View.VISIBLE else View.GONE
        mTextView?.text = count
        var rightMargin = 0
        // The margin follows MessageHelper's count, not the count argument: 9 or less gives 5dp,
        // and anything above gives 0.
        if (MessageHelper.getRedMarkCount() <= 9) {
            rightMargin = SizeUtils.dp2px(5f)
        }
        val layoutParams = mTextView?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.rightMargin = rightMargin
            // marginEnd exists only from API 17, so older devices get only rightMargin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.marginEnd = rightMargin
            }
        }
    }
}
