/*
 * Hosts the NFT main screen: it inflates its view binding, gets the screen's view model through a
 * factory, and shows each notification the view model posts as a short toast.
 */
package com.caldebex.photon.ui.nft.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.databinding.ActivityNftMainBinding
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.main.viewmodel.NftMainViewModel

class NftMainActivity : NftBaseActivity() {

    private lateinit var nftMainViewModel: NftMainViewModel

    private lateinit var binding: ActivityNftMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider keeps one view model per activity scope, so an activity recreated
        // after rotation gets the same instance.
        nftMainViewModel = ViewModelProvider(this, NftMainViewModel.Factory()).get(NftMainViewModel::class.java)

        nftMainViewModel.showNotification.observe(this) {
            // Only non-null content returned by getContentIfNotHandled is shown, so a null event
            // or a null result produces no toast.
            it?.getContentIfNotHandled()?.let {
                ToastUtils.showShort(it)
            }
        }

    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, NftMainActivity::class.java)
        }
    }
}
