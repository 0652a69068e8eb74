/*
 * Full-screen dialog for an award that comes with VIP. It inflates the combined VIP-and-coupon
 * layout but fills it only from the serialized award: chain name and coupon count. The background
 * image launches the apply activity and dismisses; the close button just dismisses.
 */
package com.caldebex.photon.ui.nft.coupon.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldebex.photon.databinding.DialogFragmentHomeVipAndNftCouponBinding
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity
import com.caldebex.photon.ui.nft.base.FullScreenDialogFragment
import com.caldebex.photon.ui.nft.coupon.model.NftActivityAward

class HomeVipAndNftCouponGetDialogFragment : FullScreenDialogFragment() {

    private var _binding: DialogFragmentHomeVipAndNftCouponBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentHomeVipAndNftCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Nulled first so no view reference outlives the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works only after newInstance has stored the award; without arguments !! throws, and a
        // null extra fails the cast.
        val nftActivityAward =
            arguments!!.getSerializable(EXTRA_NFT_ACTIVITY_AWARD) as NftActivityAward
        binding.nameLabel.text = nftActivityAward.blockChainName
        // Shows the count as a number after the fixed prefix; for example, count 3 gives the
        // prefix followed by "x 3".
        binding.descriptionLabel.text = "NFT铸造券 x ${nftActivityAward.count}"

        binding.bgImage.setOnClickListener {
            // Launches with the tapped view's context before dismissing.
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
        fun newInstance(nftActivityAward: NftActivityAward): HomeVipAndNftCouponGetDialogFragment {
            val fragment = HomeVipAndNftCouponGetDialogFragment()
            val args = Bundle()
            // Kept in arguments so the award is restored if the system recreates the dialog.
            args.putSerializable(EXTRA_NFT_ACTIVITY_AWARD, nftActivityAward)
            fragment.arguments = args
            return fragment
        }
    }
}
