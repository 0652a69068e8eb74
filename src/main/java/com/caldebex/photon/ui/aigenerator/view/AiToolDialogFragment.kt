/*
 * Shows a dialog telling the user they have run out of AI tool uses or coins. An integer type
 * picks the image, the texts and the screen that the confirm button opens: types 0 and 1 lead to
 * the VIP screen, and anything else leads to the coin screen. show() stores the type on a single
 * tagged instance before showing it. The type is saved to instance state and read back in
 * onCreate, so a recreated dialog keeps its texts. The close button, the confirm button and a
 * touch outside all dismiss it.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.ui.vip.VipHomeactivity

class AiToolDialogFragment : BaseDialogFragment() {
    /**
     * A null type, or any value other than 0, 1 or 2, follows the fallback branches in initView.
     */
    private var sType: Int? = null
    var imageView: ImageView? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var confirmButton: TextView? = null

    /**
     * The receiver instance itself is never shown; the fragment found under the tag, or a new one,
     * gets the type. A repeated call therefore updates one instance instead of stacking a second
     * dialog.
     */
    fun show(fragmentManager: FragmentManager, type: Int?) {
        var fragment = fragmentManager.findFragmentByTag("AiToolDialogFragment") as AiToolDialogFragment?
        if (fragment == null) {
            fragment = AiToolDialogFragment()
        }
        fragment.sType = type
        // An instance that is already added is not shown again; only its stored type changes.
        if (!fragment.isAdded) {
            fragment.show(fragmentManager, "AiToolDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing key leaves sType null, which gets the coins image, the coins title and button,
        // the ticket description and the coin screen.
        if (savedInstanceState != null && savedInstanceState.containsKey("sType")) {
            sType = savedInstanceState.getInt("sType")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null type writes no key, so the restore branch in onCreate skips it.
        sType?.let { outState.putInt("sType", it) }
    }

    public override fun initView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ai_tool, null)

        view.findViewById<View>(R.id.close)
                .setOnClickListener { close() }
        tvContent = view.findViewById(R.id.content)
        tvTitle = view.findViewById(R.id.title)
        imageView = view.findViewById(R.id.top_image)
        confirmButton = view.findViewById(R.id.btn_confirm)

        val imageResource: Int
        // Types 0 and 1 share the times image; every other value, including null, gets the coins
        // image.
        if (sType != null && sType == 0) {
            imageResource = R.drawable.times_insufficient_icon
        } else if (sType != null && sType == 1) {
            imageResource = R.drawable.times_insufficient_icon
        } else {
            imageResource = R.drawable.coins_insufficient_icon
        }
        val titleResource: Int
        val descResource: Int
        val buttonResource: Int
        // Worked cases: type 1 gives the same title and button as type 0 with the pro description;
        // type 2 gives all coins texts; type 5 gives the coins title and button with the ticket
        // description.
        if (sType != null && sType == 0) {
            titleResource = R.string.string_ai_tool_num_insufficient_title
            descResource = R.string.string_ai_tool_num_insufficient_desc
            buttonResource = R.string.string_ai_tool_num_insufficient_button
        } else if (sType != null && sType == 1) {
            titleResource = R.string.string_ai_tool_num_insufficient_title
            descResource = R.string.string_ai_tool_pro_num_insufficient_desc
            buttonResource = R.string.string_ai_tool_num_insufficient_button
        } else {
            titleResource = R.string.string_ai_tool_coins_insufficient_title
            // Only type 2 gets the coins description; unknown types fall back to the ticket one
            descResource = if (sType != null && sType == 2) R.string.string_ai_tool_coins_insufficient_desc
            else R.string.string_ai_tool_num_insufficient_desc
            buttonResource = R.string.string_ai_tool_coins_insufficient_button
        }
        imageView?.setImageDrawable(resources.getDrawable(imageResource))
        tvTitle?.text = getString(titleResource)
        tvContent?.text = getString(descResource)
        confirmButton?.text = getString(buttonResource)
        // The target screen is launched first, and the dialog is closed afterwards.
        confirmButton?.setOnClickListener {
            if (sType != null && sType == 0) {
                VipHomeactivity.launchActivity(context)
            } else if (sType != null && sType == 1) {
                VipHomeactivity.launchActivity(context)
            } else {
                DigitalCoinActivity.launch(context)
            }
            close()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // A touch outside the dialog dismisses it.
        dialog!!.setCanceledOnTouchOutside(true)
    }

    fun close() {
        // Dismissing with state loss allowed does not throw when the click arrives after state has
        // been saved.
        dismissAllowingStateLoss()
    }
}
