/*
 * The account step enables the next button only while the trimmed text is non-empty, and a tap
 * sends the trimmed account to the shared view model's checkTransfer. It moves nowhere itself;
 * PassOnActivity reacts to the check's reply.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.databinding.FragmentPassOnInputAccountBinding
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.ui.BaseMvvmFragment

/**
 * First pass-on step: the recipient's account is typed in and checked with the server; the
 * activity moves on to the recipient step when the check answers.
 */
class PassOnInputAccountFragment : BaseMvvmFragment<PassOnViewModel>() {

    var mBinding: FragmentPassOnInputAccountBinding? = null

    /**
     * Scoped to the activity, so it is the same PassOnViewModel the activity and the later steps
     * use; it is null when the fragment is not attached.
     */
    override fun createViewModel(): PassOnViewModel? =
        activity?.let { ViewModelProviders.of(it).get(PassOnViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPassOnInputAccountBinding.inflate(layoutInflater)
        mBinding?.apply {
            // Sets the button state for any text present when the view is created, since the
            // watcher only reacts to later edits.
            nextBtn.isEnabled = etIdentityName.text.toString().trim().isNotEmpty()
            etIdentityName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    nextBtn.isEnabled = s.toString().trim().isNotEmpty()
                }
            })
            nextBtn.setOnClickListener {
                val account = etIdentityName.text.toString().trim()
                // Checked again in case the click arrives while the text is blank.
                if (account.isNotEmpty()) mViewModel?.checkTransfer(account)
            }
        }
        return mBinding?.root
    }
}
