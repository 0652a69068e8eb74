/*
 * Shows a tip dialog with a title, content text, an OK button and an optional close icon.
 * newInstance packs the texts and the close flag into the fragment's arguments and sets the
 * listener on the field. initView inflates the layout, wires both buttons and reads those
 * arguments back into the views.
 */
package com.caldebex.photon.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

class CommonTipsDialog : BaseDialogFragment() {
    companion object {

        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_CONTENT = "extra_content"
        const val EXTRA_BUTTON = "extra_button"
        const val SHOW_CLOSE = "show_close"

        fun newInstance(title: String, content: String, button: String, showClose: Boolean = true,
                        clickListener: TipDialogOnClickListener? = null): CommonTipsDialog {
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_CONTENT, content)
            bundle.putString(EXTRA_BUTTON, button)
            bundle.putBoolean(SHOW_CLOSE, showClose)
            return CommonTipsDialog().apply {
                arguments = bundle
                // The listener is held only in this field, not in the arguments bundle.
                this.clickListener = clickListener
            }
        }
    }

    var clickListener: TipDialogOnClickListener? = null

    override fun initView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null)
        val ok = contentView.findViewById<Button>(R.id.ok)
        val close = contentView.findViewById<ImageView>(R.id.close)
        val title = contentView.findViewById<TextView>(R.id.title)
        val content = contentView.findViewById<TextView>(R.id.content)
        // Each button calls its listener method before dismissing, and a null listener just
        // dismisses.
        ok.setOnClickListener {
            clickListener?.onOkClick()
            dialog?.dismiss()
        }
        close.setOnClickListener {
            clickListener?.onCloseClick()
            dialog?.dismiss()
        }
        val bundle = arguments
        if (bundle != null) {
            // Every key is checked with containsKey, so a missing key leaves that view as the
            // layout defines it.
            if (bundle.containsKey(SHOW_CLOSE)) {
                close.visibility = if (bundle.getBoolean(SHOW_CLOSE, true)) View.VISIBLE else View.GONE
            }
            if (bundle.containsKey(EXTRA_TITLE)) {
                val titleText = bundle.getString(EXTRA_TITLE)
                title.text = titleText
                // A null or empty title hides the title view instead of showing a blank line.
                title.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            if (bundle.containsKey(EXTRA_CONTENT)) {
                content.text = bundle.getString(EXTRA_CONTENT)
            }
            if (bundle.containsKey(EXTRA_BUTTON)) {
                ok.text = bundle.getString(EXTRA_BUTTON)
            }
        }
        return contentView
    }

    /**
     * Callbacks for the two buttons; onOkClick and onCloseClick run before the dialog is
     * dismissed.
     */
    interface TipDialogOnClickListener {
        fun onOkClick()
        fun onCloseClick()
    }
}
