/*
 * Asks once more after the user refused the agreement, and cannot be dismissed without a choice.
 * Yes closes this dialog and, outside the agreement screen, opens the agreement dialog again; no
 * finishes the activity together with those below it in its task.
 */
package com.caldebex.photon.widget.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caldebex.photon.R
import com.caldebex.photon.databinding.DialogUserServerConfirmBinding
import com.caldebex.photon.ui.activity.ProtocolAgreeActivity

/**
 *  拒绝用户协议后的确认弹窗: "yes" goes back to the agreement, "no" leaves the app, since it
 *  cannot be used without the agreement.
 */
class UserServerConfirmDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogUserServerConfirmBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        isCancelable = false
        binding.userServerConfirmBtnYes.setOnClickListener {
            dismiss()
            // The agreement screen is still showing; from the agreement dialog it is shown again.
            if (activity !is ProtocolAgreeActivity) {
                UserServerDialog().show(parentFragmentManager, "UserServerDialog")
            }
        }
        binding.userServerConfirmBtnNo.setOnClickListener {
            dismiss()
            activity?.finishAffinity()
        }
        return binding.root
    }

    override fun getTheme(): Int = R.style.NotTitleDialog

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // The window takes 90% of the screen width, 972 pixels on a 1080-pixel screen, and
            // wraps its content in height.
            it.window?.setLayout((metrics.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
