/*
 * Full-screen dialog that announces a coupon award. newInstance puts the award into the arguments
 * bundle as a Serializable, and onViewCreated reads it back to show the chain name and a count
 * line. Tapping the background image opens the apply activity and dismisses; the close button only
 * dismisses.
 */
package com.caldebex.photon.ui.nft.coupon.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldebex.photon.databinding.DialogFragmentHomeNftCouponBinding
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity
import com.caldebex.photon.ui.nft.base.FullScreenDialogFragment
import com.caldebex.photon.ui.nft.coupon.model.NftActivityAward

class HomeNftCouponGetDialogFragment : FullScreenDialogFragment() {
    private var _binding: DialogFragmentHomeNftCouponBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentHomeNftCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the fragment to be built through newInstance: absent arguments throw on !!, and a
        // missing extra fails the cast.
        val nftActivityAward =
            arguments!!.getSerializable(EXTRA_NFT_ACTIVITY_AWARD) as NftActivityAward
        binding.nameLabel.text = nftActivityAward.blockChainName
        binding.descriptionLabel.text = "NFT铸造券 x ${nftActivityAward.count}"

        binding.bgImage.setOnClickListener {
            // Starts the activity from the clicked view's context, then closes the dialog.
            NFtApplyActivity.launch(it.context)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_NFT_ACTIVITY_AWARD = "nftActivityAward.extra"
        @JvmStatic
        fun newInstance(nftActivityAward: NftActivityAward): HomeNftCouponGetDialogFragment {
            val fragment = HomeNftCouponGetDialogFragment()
            val args = Bundle()
            // Arguments are restored when the system recreates the fragment, so the award is still
            // there after recreation.
            args.putSerializable(EXTRA_NFT_ACTIVITY_AWARD, nftActivityAward)
            fragment.arguments = args
            return fragment
        }
    }
}
