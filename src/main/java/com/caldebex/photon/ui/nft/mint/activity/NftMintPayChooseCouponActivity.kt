/*
 * Lets the user pick a coupon for paying an NFT mint on one block chain and returns that choice to
 * the caller. Callers build the launch intent with getIntent, and onCreate reads the block chain
 * and the optional current coupon back to build the view model through its factory. The view
 * model's coupons LiveData drives which views are shown for each load state. On success the
 * adapter receives the list and the view model's selection. Submitting sends the adapter's
 * selection back with RESULT_OK under RESULT_SELECTED_COUPON.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.caldebex.photon.databinding.ActivityNftMintPayChooseCouponBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.NftBlockChain
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import com.caldebex.photon.ui.nft.mint.adapter.NftMintPayChooseCouponAdapter
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPayChooseCouponViewModel

class NftMintPayChooseCouponActivity : NftMintBaseActivity() {

    companion object {
        private const val EXTRA_BLOCK_CHAIN = "blockChain.extra"
        private const val EXTRA_SELECTED_COUPON = "selectedCoupon.extra"

        const val RESULT_SELECTED_COUPON = "selectedCoupon.result"

        /**
         * A null selectedCoupon leaves its extra out, so onCreate reads null for it. The block
         * chain extra is always written, and onCreate needs it.
         */
        fun getIntent(context: Context, blockChain: NftBlockChain, selectedCoupon: NftCoupon?): Intent {
            return Intent(context, NftMintPayChooseCouponActivity::class.java).apply {
                putExtra(EXTRA_BLOCK_CHAIN, blockChain)
                selectedCoupon?.let {
                    putExtra(EXTRA_SELECTED_COUPON, it)
                }
            }
        }
    }

    private lateinit var binding: ActivityNftMintPayChooseCouponBinding

    private lateinit var nftMintPayChooseCouponViewModel: NftMintPayChooseCouponViewModel

    /**
     * The lambda reads the lateinit view model only when it is called, so it must not run before
     * onCreate assigns the view model. Storing each coupon it receives in the view model lets the
     * selection be reapplied after a reload.
     */
    private val adapter = NftMintPayChooseCouponAdapter {
        nftMintPayChooseCouponViewModel.selectedCoupon = it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNftMintPayChooseCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity was started without the block chain extra, for example
        // with an intent not built by getIntent.
        val blockChain = intent.getParcelableExtra<NftBlockChain>(EXTRA_BLOCK_CHAIN)!!
        val selectedCoupon = intent.getParcelableExtra<NftCoupon>(EXTRA_SELECTED_COUPON)

        nftMintPayChooseCouponViewModel = ViewModelProvider(this, NftMintPayChooseCouponViewModel.Factory(blockChain, selectedCoupon)).get(NftMintPayChooseCouponViewModel::class.java)

        binding.backButton.setOnClickListener { finish() }

        binding.retryButton.setOnClickListener { nftMintPayChooseCouponViewModel.retry() }

        binding.recyclerView.adapter = adapter

        binding.submitButton.setOnClickListener {
            val intent = Intent().apply {
                // The result carries the adapter's current selection rather than the view model's
                // copy.
                putExtra(RESULT_SELECTED_COUPON, adapter.selectedCoupon)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        // The event's content is read through contentIfNotHandled, so the session expiry is acted
        // on only while it is still unhandled.
        nftMintPayChooseCouponViewModel.tokenExpired.observe(this) {
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }

        // Every branch sets all six views, so no view stays visible from an earlier state.
        nftMintPayChooseCouponViewModel.coupons.observe(this) { state ->
            when (state) {
                is LoadState.Loading -> {
                    binding.recyclerView.isVisible = false
                    binding.submitButton.isVisible = false
                    binding.loadingProgress.isVisible = true
                    binding.noDataImageView.isVisible = false
                    binding.messageLabel.isVisible = false
                    binding.retryButton.isVisible = false
                }
                is LoadState.Failed -> {
                    binding.recyclerView.isVisible = false
                    binding.submitButton.isVisible = false
                    binding.loadingProgress.isVisible = false
                    binding.noDataImageView.isVisible = true
                    binding.messageLabel.isVisible = true
                    binding.retryButton.isVisible = true

                    // The error text is set only in the failed state, where the label is visible.
                    binding.messageLabel.text = state.errorMessage
                }
                is LoadState.Success -> {
                    binding.recyclerView.isVisible = true
                    binding.submitButton.isVisible = true
                    binding.loadingProgress.isVisible = false
                    binding.noDataImageView.isVisible = false
                    binding.messageLabel.isVisible = false
                    binding.retryButton.isVisible = false

                    adapter.submitList(state.data)
                    // The view model's selection is reapplied after the new list is submitted, so
                    // the adapter shows the stored choice on each success.
                    adapter.selectedCoupon = nftMintPayChooseCouponViewModel.selectedCoupon
                }
            }
        }
    }

    /**
     * SessionHelper checks the result and calls back into one of these branches. Result code 5 on
     * success lets the caller tell this outcome apart from RESULT_OK. Cancel sends the user to the
     * home page before this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, object :
            SessionHelper.LoginResultCallback {
            override fun onResultOk() {
                setResult(5)
                finish()
                // Passing zero for both animations closes the screen without a transition.
                overridePendingTransition(0, 0)
            }

            override fun onResultCancel() {
                ActivityHelper.launchHomeActivityToHomePage(this@NftMintPayChooseCouponActivity)
                finish()
            }

            override fun onOtherAccount(): Boolean {
                return false
            }
        })
    }
}
