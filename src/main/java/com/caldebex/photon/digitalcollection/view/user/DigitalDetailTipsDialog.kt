/*
 * Shows a tips dialog whose content is chosen by the tag passed to show(). Any tag other than
 * tag_flaunt saves today's day-of-year under a preferences key and makes the action button open
 * DigitalProtocolActivity. tag_protocol and tag_coin_verify each change the text and styling on
 * top of the layout defaults. tag_flaunt shows a success message, turns the action button into a
 * plain OK and hides the close button. onStart() makes the dialog non-cancelable, so its buttons
 * are the only way to close it.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.DigitalProtocolActivity
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import java.util.Calendar

class DigitalDetailTipsDialog : BaseDialogFragment() {

    companion object {
        const val tag_protocol = "protocol"
        const val tag_verify = "verify"
        const val tag_coin_verify = "coin_verify"
        const val tag_flaunt = "flaunt"

        @JvmStatic
        fun newInstance(): DigitalDetailTipsDialog {
            return DigitalDetailTipsDialog()
        }
    }

    override fun initView(): View {
        val layoutInflate = LayoutInflater.from(context)
        val root = layoutInflate.inflate(R.layout.dialog_digital_tips, null)
        val desc = root.findViewById<TextView>(R.id.desc)

        // tag is the fragment tag given to show(); a null or unknown tag takes this branch with
        // the layout's default text.
        if (tag_flaunt != tag) {
            // DAY_OF_YEAR runs 1 to 366 and starts over each year, so only the day number is
            // saved, not the year.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            SPUtils.getInstance().put("last_show_digital_detail_dialog", today)
            if (tag_protocol == tag) {
                desc.setText(context?.getString(R.string.digital_agreement_desc))
                root.findViewById<TextView?>(R.id.action)?.let {
                    it.setText(context?.getString(R.string.check_vip_more))
                }
                root.findViewById<ImageView?>(R.id.icon)?.let {
                    it.setImageResource(R.drawable.digital_tips_dialog_protocol)
                }
            }
            else if (tag_coin_verify == tag){
                // SRC mode replaces every pixel of the image with white, not just tinting it.
                root.findViewById<ImageView>(R.id.bottom_background).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC)
                desc.setTextColor(Color.parseColor("#323232"))
                desc.text = "实名认证后才能进行充值"
            }

            // In every non-flaunt case, coin_verify included, the action opens
            // DigitalProtocolActivity and then dismisses.
            root.findViewById<View>(R.id.action).setOnClickListener {
                DigitalProtocolActivity.launch(getActivity()!!)
                dismiss()
            }

            root.findViewById<View>(com.valvarel.pixbe.R.id.close).setOnClickListener {
                dismiss()
            }
        } else {
            root.findViewById<TextView?>(R.id.desc)?.let {
                it.text = context?.getString(R.string.flaunt_success_desc)
            }

            root.findViewById<ImageView?>(R.id.icon)?.let {
                it.setImageResource(R.drawable.digital_tips_dialog_protocol)
            }

            root.findViewById<TextView?>(R.id.action)?.let {
                it.text = context?.getString(R.string.dialog_ok)
            }

            root.findViewById<View>(R.id.action).setOnClickListener {
                dismiss()
            }

            // With close hidden and cancel disabled, the OK action is the only way out of the
            // flaunt dialog.
            root.findViewById<View>(com.valvarel.pixbe.R.id.close).visibility = View.GONE
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Setting this in onStart applies it every time the dialog starts, so back presses and
        // outside touches never dismiss it.
        isCancelable = false
    }
}
