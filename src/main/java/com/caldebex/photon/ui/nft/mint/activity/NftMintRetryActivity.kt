/*
 * Routes a retried NFT mint to the next screen that NftMintRetryViewModel picks for a hotspot
 * passed in the launching Intent. The activity builds the view model from the hotspot and then
 * observes nextPage. The password and private-key steps are started for a result and hide the
 * spinner, the blockchain step replaces this screen, and the Minted and None outcomes close it,
 * with None first showing its message. Returning results pass through SessionHelper first, and
 * then this screen closes for the two known request codes and for any non-OK result.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.databinding.ActivityNftMintRetryBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintRetryViewModel
import androidx.lifecycle.ViewModelProvider

class NftMintRetryActivity : NftMintBaseActivity() {

    private lateinit var binding: ActivityNftMintRetryBinding
    private lateinit var nftMintRetryViewModel: NftMintRetryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintRetryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! makes a launch without EXTRA_HOTSPOT throw at once; getIntent is the builder in
        // this class that sets it.
        val hotspot = intent.getParcelableExtra<DiscoverHotspot>(EXTRA_HOTSPOT)!!
        // The factory hands the hotspot to the view model, and ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        nftMintRetryViewModel = ViewModelProvider(
            this,
            NftMintRetryViewModel.Factory(hotspot)
        )[NftMintRetryViewModel::class.java]
        nftMintRetryViewModel.nextPage.observe(this) {
            // Only a non-null contentIfNotHandled is acted on, so an event the wrapper already
            // reports as handled does not start a step again.
            it?.contentIfNotHandled?.let {
                when (it) {
                    is NftMintRetryViewModel.NextPage.Password -> {
                        // The spinner is hidden here and in the private-key branch because this
                        // activity stays below the child screen and is visible again when the
                        // child returns.
                        binding.loadingProgress.visibility = View.GONE
                        startActivityForResult(
                            NftMintRetryPasswordActivity.getIntent(this, it.mintData),
                            REQUEST_CODE_PASSWORD
                        )
                        overridePendingTransition(android.R.anim.fade_in, 0)
                    }
                    is NftMintRetryViewModel.NextPage.PrivateKey -> {
                        binding.loadingProgress.visibility = View.GONE
                        startActivityForResult(
                            NftMintRetryPrivateKeyActivity.getIntent(this, it.mintData),
                            REQUEST_CODE_PRIVATE_KEY
                        )
                        overridePendingTransition(android.R.anim.fade_in, 0)
                    }
                    is NftMintRetryViewModel.NextPage.BlockChain -> {
                        // The blockchain step replaces this screen instead of reporting back, so
                        // finish follows right away.
                        startActivity(NftMintBlockChainActivity.getIntent(this, it.hotspot))
                        overridePendingTransition(android.R.anim.fade_in, 0)
                        finish()
                    }
                    NftMintRetryViewModel.NextPage.Minted -> {
                        // Calling overridePendingTransition after finish sets the closing
                        // animation to a fade-out with no enter animation.
                        finish()
                        overridePendingTransition(0, android.R.anim.fade_out)
                    }
                    is NftMintRetryViewModel.NextPage.None -> {
                        ToastUtils.showShort(it.message)
                        finish()
                    }
                }
            }
        }
        // Any token-expired event that has not been handled is passed to SessionHelper with this
        // activity and a null argument.
        nftMintRetryViewModel.tokenExpired.observe(this) {
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SessionHelper sees every result first, and its callbacks can finish this activity or
        // send the user home. The code below still runs its own finish afterwards.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintRetryActivity)
                    finish()
                }

                override fun onResultOk() {
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            })
        // Example: the password child's onResultOk sets code 5, which is not RESULT_OK (-1), so it
        // falls into the else branch and closes this screen as well. Only RESULT_OK paired with
        // one of the two request codes enters the when.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PASSWORD -> {
                    finish()
                    overridePendingTransition(0, 0)
                }
                REQUEST_CODE_PRIVATE_KEY -> {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        private const val EXTRA_HOTSPOT = "hotspot.extra"
        /**
         * The two request codes must differ so onActivityResult can tell the password child from
         * the private-key child.
         */
        private const val REQUEST_CODE_PASSWORD = 0x0110
        private const val REQUEST_CODE_PRIVATE_KEY = 0x0111

        @JvmStatic
        fun getIntent(context: Context, hotspot: DiscoverHotspot): Intent {
            val intent = Intent(context, NftMintRetryActivity::class.java)
            intent.putExtra(EXTRA_HOTSPOT, hotspot)
            return intent
        }
    }
}
