/*
 * Shows a dialog with a close button and a line that names the user from the "name" argument,
 * worded as the creator when the "create" argument is true and as the owner otherwise.
 */
package com.caldebex.photon.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

class NftDetailUserInfoDialog : BaseDialogFragment() {
    override fun initView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_nft_detail_user_info, null)
        view.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        // A missing bundle or "create" key falls through to the owner wording.
        view.findViewById<TextView>(R.id.text)?.let { textView ->
            textView.text = if (arguments?.getBoolean("create") == true) "此NFT作品，由像素蜜蜂用户 ${arguments?.getString("name")} 创作" else "此NFT作品，由像素蜜蜂用户 ${arguments?.getString("name")} 拥有"
        }
        return view
    }

}
