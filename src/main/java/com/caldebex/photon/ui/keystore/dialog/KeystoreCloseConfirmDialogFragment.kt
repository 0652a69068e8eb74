/*
 * Shows a bottom sheet that asks the user to confirm closing. The password given to newInstance
 * travels in the fragment arguments and reaches the activity-scoped KeystoreCloseViewModel through
 * its Factory. Cancel only dismisses the sheet. Submit dismisses it and then starts
 * cancelTrusteeship on the shared view model, so the activity observes the result after the sheet
 * is gone.
 */
package com.caldebex.photon.ui.keystore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.caldebex.photon.databinding.DialogFragmentNftPrivateKeyCloseConfirmBinding
import com.caldebex.photon.ui.keystore.viewmodel.KeystoreCloseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class KeystoreCloseConfirmDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(password: String): KeystoreCloseConfirmDialogFragment {
            return KeystoreCloseConfirmDialogFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_PASSWORD, password) }
            }
        }

        private const val EXTRA_PASSWORD = "password.extra"
    }

    private lateinit var keystoreCloseViewModel: KeystoreCloseViewModel
    private var _binding: DialogFragmentNftPrivateKeyCloseConfirmBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: DialogFragmentNftPrivateKeyCloseConfirmBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentNftPrivateKeyCloseConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val password = arguments!!.getString(EXTRA_PASSWORD)!!

        // Because the owner is the activity, an existing instance is reused and its Factory
        // password is used only when the view model is first created.
        keystoreCloseViewModel = ViewModelProvider(requireActivity(), KeystoreCloseViewModel.Factory(password)).get(KeystoreCloseViewModel::class.java)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            dismiss()
            keystoreCloseViewModel.cancelTrusteeship()
        }
    }
}
