package com.caldebex.photon.ui.publish

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldebex.photon.R
import com.caldebex.photon.utils.LinkClickableUtils
import com.caldebex.photon.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CopyRightDialog : BottomSheetDialogFragment() {

    /**
     * Selected option, 1 or 2; stays 1 when there are no arguments or the key is absent.
     */
    private var checked: Int = 1
    private var isVideo: Boolean = false
    var listener:((checked : Int)->Unit)? = null

    /**
     * Reading the bundle here means the values are set before onCreateView uses them.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            checked = args.getInt("checked", 1)
            isVideo = args.getBoolean("isVideo", false)
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_copyright, container, false)

        val cancelView = view.findViewById<TextView>(R.id.copyright_bot_cancel)

        val okView = view.findViewById<TextView>(R.id.copyright_bot_ok)

        val ckbLayout1 = view.findViewById<ConstraintLayout>(R.id.copyright_ckb_layout_1)
        val ckbLayout2 = view.findViewById<ConstraintLayout>(R.id.copyright_ckb_layout_2)

        val ckb1 = view.findViewById<CheckedTextView>(R.id.copyright_ckb_1)
        val ckb2 = view.findViewById<CheckedTextView>(R.id.copyright_ckb_2)

        val server1 = view.findViewById<TextView>(R.id.copyright_server_1)
        val server2 = view.findViewById<TextView>(R.id.copyright_server_2)
        view.findViewById<TextView>(R.id.copyright_bot_title).apply {
            text = if (isVideo) getString(R.string.string_copyright_top_title_video) else getString(R.string.string_copyright_top_title_picture)
        }

        // Each link in the HTML text calls startWeb with its URL; the LinkMovementMethod set below
        // is what lets the link spans receive taps.
        LinkClickableUtils.setTextViewHTML(server1, getString(R.string.publish_protocol), { s -> startWeb(s) }, false)
        LinkClickableUtils.setTextViewHTML(server2, getString(R.string.copy_tips_2_desc), { s -> startWeb(s) }, false)

        server1.movementMethod = LinkMovementMethod.getInstance()
        server2.movementMethod = LinkMovementMethod.getInstance()

        cancelView.setOnClickListener {
            dismiss()
        }
        okView.setOnClickListener {
            // The callback gets the value of checked at the moment of confirmation, after the
            // sheet has begun closing.
            dismiss()
            listener?.invoke(checked)
        }

        ckbLayout1.setOnClickListener {
            ckb1.isChecked = true
            ckb2.isChecked = false
            checked = 1
        }

        ckbLayout2.setOnClickListener {
            ckb1.isChecked = false
            ckb2.isChecked = true
            checked = 2
        }


        // Replays a row click to sync both checkboxes with the starting value, so the row
        // listeners must be attached first. Any value other than 1 selects option 2; for example,
        // an argument of 0 checks the second box and sets checked to 2.
        if (checked == 1) {
            ckbLayout1.performClick()
        } else {
            ckbLayout2.performClick()
        }



        return view
    }

    /**
     * Opens the link inside WebViewActivity, passing the URL under the extra key "extra_link_url".
     */
    private fun startWeb(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra_link_url", url)
        startActivity(intent)
    }
}
