/*
 * Shows a VIP tip dialog whose message can be set before or after the view exists. The text setter
 * writes to the TextView when it is present. initView copies a stored non-empty text in once it
 * inflates the layout. The close icon and the confirm button both only dismiss.
 */
package com.caldebex.photon.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

class VipDialog : BaseDialogFragment() {

    /**
     * The value is kept in the field even before inflation, so initView can apply it later.
     */
    var text: String? = null
        set(value) {
            contentText?.text = value
            field = value
        }

    var contentText : TextView? = null



    override fun initView(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_tips, null)
        contentText = rootView.findViewById<TextView>(R.id.content)
        // Null or empty text leaves whatever the layout defines in place.
        text?.let {
            if (!it.isNullOrEmpty()) {
                contentText?.text = it
            }
        }

        rootView.findViewById<ImageView>(R.id.cancel).setOnClickListener({
            dialog?.dismiss()
        })

        rootView.findViewById<Button>(R.id.know).setOnClickListener({
            dialog?.dismiss()
        })
        return rootView
    }

}
