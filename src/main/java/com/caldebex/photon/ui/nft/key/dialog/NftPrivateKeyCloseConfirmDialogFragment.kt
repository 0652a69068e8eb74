/*
 * Shows a bottom-sheet confirmation before ending the key trusteeship for one blockchain.
 * newInstance stores the parcelable chain in the arguments, and onViewCreated reads it back to get
 * the activity-scoped close view model. Because of that scope, the button acts on the same view
 * model instance the host activity holds. Cancel only dismisses the sheet, while submit dismisses
 * it and then asks the view model to cancel the trusteeship.
 */
package com.caldebex.photon.ui.nft.key.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.caldebex.photon.databinding.DialogFragmentNftPrivateKeyCloseConfirmBinding
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyCloseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NftPrivateKeyCloseConfirmDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val EXTRA_BLOCK_CHAIN = "blockChain.extra"

        /**
         * Use this to create the fragment, because onViewCreated force-unwraps the chain argument
         * and would crash on an instance built without it.
         */
        fun newInstance(blockChain: NftPrivateKeyCloseViewModel.BlockChain): NftPrivateKeyCloseConfirmDialogFragment {
            val fragment = NftPrivateKeyCloseConfirmDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_BLOCK_CHAIN, blockChain)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DialogFragmentNftPrivateKeyCloseConfirmBinding? = null
    private val binding: DialogFragmentNftPrivateKeyCloseConfirmBinding
        get() {
            return _binding!!
        }
    private lateinit var nftPrivateKeyCloseViewModel: NftPrivateKeyCloseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentNftPrivateKeyCloseConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val blockChain = arguments!!.getParcelable<NftPrivateKeyCloseViewModel.BlockChain>(EXTRA_BLOCK_CHAIN)!!

        // Scoped to the activity, so the factory and its chain are used only when the activity
        // holds no instance yet; otherwise the existing instance is returned regardless of this
        // argument.
        nftPrivateKeyCloseViewModel = ViewModelProvider(requireActivity(), NftPrivateKeyCloseViewModel.Factory(blockChain)).get(NftPrivateKeyCloseViewModel::class.java)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.submitButton.setOnClickListener {
            dismiss()
            nftPrivateKeyCloseViewModel.cancelTrusteeship()
        }
    }
}
