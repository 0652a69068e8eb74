/*
 * Full-screen dialog that shows the image of an NftApplyResponse passed in its arguments and
 * closes when the image or the close button is tapped. Create it with newInstance, because
 * onViewCreated reads the response from the arguments bundle and fails if it is absent. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.caldebex.photon.ui.nft.main.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.bumptech.glide.Glide
import com.caldebex.photon.R
import com.caldebex.photon.databinding.DialogFragmentNftCouponGetBinding
import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse

class NftCouponGetDialogFragment: AppCompatDialogFragment() {
    private var _binding: DialogFragmentNftCouponGetBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because the backing field
     * is null outside that window.
     */
    private val binding: DialogFragmentNftCouponGetBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyle
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentNftCouponGetBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        // Cleared so that the fragment, which may outlive its view, does not keep the destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentImage.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Both assertions throw if the fragment was built without newInstance or if the bundle
        // lacks the response.
        val nftApplyResponse = arguments!!.getParcelable<NftApplyResponse>(ARGS_INFO)!!
        Glide.with(this)
            .load(nftApplyResponse.imageUrl)
            .into(binding.contentImage)
    }

    companion object {
        private const val ARGS_INFO = "info.args"

        fun newInstance(nftApplyResponse: NftApplyResponse): NftCouponGetDialogFragment {
            val dialog = NftCouponGetDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelable(ARGS_INFO, nftApplyResponse)
            }

            return dialog
        }
    }
}
