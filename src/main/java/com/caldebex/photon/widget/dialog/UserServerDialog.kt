/*
 * Shows a non-cancelable agreement dialog at 90% of the screen width. The title text is rendered
 * as HTML, and its links open WebViewActivity with the link passed in "extra_link_url". Accepting
 * dismisses the dialog and, when the loaded config has a non-empty protocol version, stores that
 * version as the accepted agreement version. Declining dismisses it and opens
 * UserServerConfirmDialog on the same fragment manager.
 */
package com.caldebex.photon.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.caldebex.photon.R
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.LinkClickableUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.webview.WebViewActivity

/**
 *  用户协议弹窗
 */
class UserServerDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_user_server, container, false)

        val tv_title = rootView.findViewById<TextView>(R.id.user_server_title)
        val btnYes = rootView.findViewById<Button>(R.id.user_server_btn_yes)
        val btnNo = rootView.findViewById<Button?>(R.id.user_server_btn_no)

        val text = getString(R.string.user_server_dialog_note)
        // Without LinkMovementMethod the TextView would not pass taps to its clickable spans, so
        // the links would do nothing.
        tv_title.movementMethod = LinkMovementMethod.getInstance()
        LinkClickableUtils.setTextViewHTML(tv_title, text, {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("extra_link_url", it)
            startActivity(intent)
        }, false)

        btnYes.setOnClickListener {
            dismiss()
            val configManager = ConfigManager.getInstance(rootView.context)
            // A null anywhere in this safe-call chain gives null, which the check below treats
            // like an empty version, so nothing is saved.
            val protocolVersion = configManager.configInfo?.appConfigVo?.protocolVersion
            if (protocolVersion.isNullOrEmpty()) {
                // 无效的协议版本号
            } else {
                // 记录当前最新的协议版本号
                SharePreferenceUtils.putAcceptAgreementVersion(protocolVersion)
            }
        }

        // The view is looked up as nullable, so the listener is attached only if the layout
        // contains this button.
        btnNo?.setOnClickListener {
            dismiss()
            val dialog = UserServerConfirmDialog()
            dialog.show(this.fragmentManager!!, "UserServerConfirmDialog")
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Width is 90% of the display width, so a 1080 px screen gives 972 px; height wraps
            // the content.
            it.window?.setLayout((metrics.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun getTheme(): Int = R.style.NotTitleDialog


    override fun show(manager: FragmentManager, tag: String?) {
        // The passed tag is ignored, and any exception from showing is only printed, so callers
        // get no error.
        try {
            super.show(manager, "UserServerDialog")
            // Setting isCancelable to false stops back presses and outside taps from dismissing
            // the dialog, which leaves the two buttons as the only way out.
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
