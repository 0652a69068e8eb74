package com.caldebex.photon.ui.novicetask

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemTaskSignInBinding

/**
 * The sign-in row: days signed in a row, and the button while today is not signed (status 0).
 */
class SignInProvider(private val onSignIn: () -> Unit) : BaseItemProvider<SignInBean, BaseViewHolder>() {

    override fun viewType(): Int = 1

    override fun layout(): Int = R.layout.item_task_sign_in

    override fun convert(helper: BaseViewHolder, data: SignInBean, position: Int) {
        val binding = ItemTaskSignInBinding.bind(helper.itemView)
        binding.signdays.text = data.cumulativeDays.toString()
        binding.signHint.text = data.notice ?: ""
        binding.signBtn.isEnabled = data.currentStatus == 0
        binding.signBtn.setOnClickListener { onSignIn() }
        binding.tvSignNotify.visibility = if (data.notice.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
