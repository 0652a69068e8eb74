/*
 * Shows a dialog with a cover image from the "cover" argument and a password field. Submit hides
 * the keyboard, checks the text with VerifyTextUtils, and either toasts the hint or passes the
 * password to enterPassListener. The close icon only calls the listener, and onStart turns off
 * back-press and outside-touch cancelling, so whoever sets the listener must dismiss the dialog.
 */
package com.caldebex.photon.ui.contest

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils
import com.jess.arms.http.imageloader.glide.GlideArms

class PassDialog : BaseDialogFragment() {
    /**
     * Must be set before the user acts; while null, a valid submit and the close tap do nothing.
     */
    var enterPassListener: EnterListener? = null

    override fun initView(): View {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_contest_pass_input, null, false)
        val bundle = arguments
        // With no arguments or no "cover" key this is null, and the dialog shows shape_pic_load_bg
        // instead of a cover.
        val cover = bundle?.getString("cover")
        val coverImage = view.findViewById<ImageView>(R.id.coverimage)
        val input_pass = view.findViewById<EditText>(R.id.input_pass)
        GlideArms.with(this).load(cover)
                .placeholder(R.drawable.shape_pic_load_bg)
                .error(R.drawable.shape_pic_load_bg)
                .into(coverImage)

        view.findViewById<TextView>(R.id.submit).setOnClickListener {
                KeyboardUtils.hideSoftInput(view)
                val pass = input_pass.text.toString()
                // verifyUserPass fills this result in place; when invalid, its hintResId is
                // toasted and the listener is not called.
                val result = VerifyTextUtils.VerifyResult()
                VerifyTextUtils.verifyUserPass(result, pass)
                if (!result.isValid) {
                    PixbeToastUtils.showShort(result.hintResId)
                    return@setOnClickListener
                }
                enterPassListener?.enterPass(pass)
        }

        input_pass.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.findViewById<ImageView>(R.id.close).setOnClickListener {
                enterPassListener?.close()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the DialogFragment's dialog exists, so the safe calls skip only if
        // no dialog was created.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }

    interface EnterListener {
        fun enterPass(pass: String)
        fun close()
    }
}
