/*
 * Shows a confirmation dialog with an avatar, a nickname, a styled description and one action
 * button, at 80 percent of the screen width. A caller fills the fields through show, and
 * onCreateView later copies them into the inflated layout. The action button dismisses the dialog
 * and then calls Listener.done, while the close icon only dismisses it.
 */
package com.caldebex.photon.ui.vip

import android.os.Bundle
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.caldebex.photon.R
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class OpenDialog : DialogFragment() {

    /**
     * These fields are read only in onCreateView, so they must hold their values before the view
     * is built; show assigns all five of them.
     */
    var headerUrl: String? = ""
    var nickName: String? = ""
    var des: SpannableString? = null
    var btnText: String? = ""

    var listener: Listener? = null

    override fun onStart() {
        val dialog = dialog
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Width is 80 percent of the display width, truncated to an int: a 1080 px wide screen
            // gives 864 px. Height wraps the content.
            dialog.window?.setLayout((dm.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_openvip_tip, container, false)
        val avatar = view.findViewById<MultiImageView>(com.valvarel.pixbe.R.id.avatar)
        val nickname = view.findViewById<TextView>(com.valvarel.pixbe.R.id.nickname)
        val desView = view.findViewById<TextView>(R.id.desc)
        val go = view.findViewById<Button>(com.valvarel.pixbe.R.id.done)
        val close = view.findViewById<ImageView>(com.valvarel.pixbe.R.id.close)
        go.text = btnText
        // Closing does not notify the listener, so done runs only from the action button.
        close.setOnClickListener {
            dialog?.dismiss()
        }
        go.setOnClickListener {
            dialog?.dismiss()
            listener?.done()
        }
        // The default avatar is shown while the image loads and if loading fails.
        GlideArms.with(context!!).load(headerUrl)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(avatar)

        nickname.setText(nickName)
        desView.setText(des)
        return view
    }

    /**
     * The fields are assigned after super.show because show commits the fragment transaction to
     * run later, so onCreateView still sees the new values.
     */
    fun show(manager: FragmentManager, tag: String?, headerUrl: String?, nickName: String?, des: SpannableString?, btnText: String?, listener: Listener?) {
        super.show(manager, tag)
        this.headerUrl = headerUrl
        this.nickName = nickName
        this.des = des
        this.btnText = btnText
        this.listener = listener
    }

    interface Listener {
        fun done()
    }

    override fun getTheme(): Int {
        return R.style.AlertDialogStyle
    }
}
