/*
 * Lets the user pick a block chain for minting a hotspot as an NFT, then passes the choice to
 * NftMintBlockChainViewModel and opens whichever next screen the view model emits. The hotspot
 * comes in through the intent built by getIntent and is handed to the view model factory. LiveData
 * observers drive the loading state, toasts, the chain list and navigation. Each follow-up screen
 * is started for a result, and onActivityResult closes this screen after success. When the brief
 * page is cancelled, its returned name, description and tags are kept and passed back the next
 * time that page opens.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintBlockChainBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.adapter.NftMintBlockChainAdapter
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintBlockChainViewModel
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

class NftMintBlockChainActivity : NftMintBaseActivity() {
    private lateinit var binding: ActivityNftMintBlockChainBinding

    // 上次操作返回的名称
    private var lastName: String? = null
    /**
     * Together with lastName, these start null and are set only in onActivityResult when the brief
     * page is cancelled.
     */
    private var lastDescription: String? = null
    private var lastTags: String? = null

    /**
     * Holds the chain list and the current selection; submit reads selectedBlockChain from here.
     */
    private val adapter = NftMintBlockChainAdapter()
    private lateinit var nftMintBlockChainViewModel: NftMintBlockChainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintBlockChainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val hotspot = intent.getParcelableExtra<DiscoverHotspot>(EXTRA_HOTSPOT)
        // The factory receives the hotspot, so the view model is built with it and reused by
        // ViewModelProvider for this activity.
        nftMintBlockChainViewModel = ViewModelProvider(this, NftMintBlockChainViewModel.Factory(hotspot!!)).get(NftMintBlockChainViewModel::class.java)

        initBriefLabel()

        // compilerMark is checked before hotState, so a hotspot with both equal to 1 shows the
        // featured icon; with neither, the image is cleared.
        if (hotspot.compilerMark == 1) {
            binding.labelImage.setImageResource(R.drawable.nft_icon_mint_block_chain_featured)
        } else if (hotspot.hotState == 1) {
            binding.labelImage.setImageResource(R.drawable.nft_icon_mint_block_chain_hot)
        } else {
            binding.labelImage.setImageDrawable(null)
        }

        binding.recyclerView.adapter = adapter
        // safeClick filters rapid repeated taps; overridePendingTransition(0, 0) closes with no
        // animation.
        binding.cancelButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
                overridePendingTransition(0, 0)
            }
        }

        binding.container.setOnClickListener {
            // A tap outside closes the screen only when loading is exactly false, so both null (no
            // value yet) and true block it.
            if (nftMintBlockChainViewModel.loading.value != false) return@setOnClickListener
            if (FastClickUtils.safeClick()) {
                finish()
                overridePendingTransition(0, 0)
            }
        }

        // 屏蔽点击事件，避免弹窗外点击 container 关闭弹窗
        binding.contentContainer.setOnClickListener { }

        binding.submitButton.setOnClickListener { submit() }

        // 显示后隐藏键盘
        window.decorView.doOnPreDraw { KeyboardUtils.hideSoftInput(this) }

        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "choose_chain_show")

        nftMintBlockChainViewModel.showLoadingDialog.observe(this) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }
        nftMintBlockChainViewModel.showNotification.observe(this) {
            it?.contentIfNotHandled?.let { text -> ToastUtils.showShort(text) }
        }
        // Content and progress are never shown together; a null value counts as not loading and
        // shows the content.
        nftMintBlockChainViewModel.loading.observe(this) {
            binding.contentContainer.visibility = if (it != true) View.VISIBLE else View.GONE
            binding.loadingProgress.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        nftMintBlockChainViewModel.data.observe(this) {
            adapter.submitList(it)
            // Preselects the first chain flagged preSelected, or nothing if none is flagged, in
            // which case submit does nothing until the user picks one.
            adapter.selectedBlockChain = it?.firstOrNull { bc -> bc.preSelected }
        }
        nftMintBlockChainViewModel.tokenExpired.observe(this) {
            // Session expiry is handled only when contentIfNotHandled yields a value.
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }
        // Any emitted value closes the screen, using a fade-out instead of no animation.
        nftMintBlockChainViewModel.finish.observe(this) {
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
        }
        nftMintBlockChainViewModel.nextPage.observe(this) {
            // The brief page receives the values saved from its last cancellation so the user's
            // input is restored.
            it?.contentIfNotHandled?.let { nextPage ->
                when(nextPage) {
                    is NftMintBlockChainViewModel.NextPage.Brief -> {
                        // 先填写概要页面
                        startActivityForResult(NftMintBriefActivity.getIntent(this, nextPage.blockChain, nextPage.hotspot, lastName, lastDescription, lastTags), REQUEST_CODE_BRIEF)
                    }
                    is NftMintBlockChainViewModel.NextPage.Password -> startActivityForResult(NftMintPasswordActivity.getIntent(this, nextPage.mintData), REQUEST_CODE_PASSWORD)
                    is NftMintBlockChainViewModel.NextPage.PrivateKey -> startActivityForResult(NftMintPrivateKeyActivity.getIntent(this, nextPage.mintData), REQUEST_CODE_PRIVATE_KEY)
                    is NftMintBlockChainViewModel.NextPage.Pay -> startActivityForResult(NftMintPayActivity.getIntent(this, nextPage.mintData), REQUEST_CODE_PAY)
                    // Minted is matched by equality rather than a type check, and it simply closes
                    // this screen.
                    NftMintBlockChainViewModel.NextPage.Minted -> finish()
                }

            }
        }
    }

    /**
     * Back always closes immediately, even while loading, unlike a tap on the container.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun submit() {
        // Without a selection the tap is ignored silently.
        val chain = adapter.selectedBlockChain ?: return
        nftMintBlockChainViewModel.submit(chain)
    }

    private fun initBriefLabel() {
        val shortMsg = getString(R.string.nft_cast_blockchain_tips)
        val linkColor = ContextCompat.getColor(this, R.color.color_459cfc)

        // The span covers the last four characters, the appended link text; for a 10-character tip
        // the string has 15 characters, giving a span from 11 to 15.
        val spannableString = SpannableString("$shortMsg。了解更多")
        spannableString.setSpan(object : QMUITouchableSpan(linkColor, linkColor, 0, 0) {
            override fun onSpanClick(widget: View?) {
                val intent = Intent(this@NftMintBlockChainActivity, WebViewActivity::class.java)
                intent.putExtra("extra_link_url", "https://www.photoapp.example/mobile/helper/nft-chain")
                startActivity(intent)
            }
        }, spannableString.length - 4, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.briefLabel.text = spannableString
        binding.briefLabel.setMovementMethodDefault()
        // A highlight color of 0 means no colored background is shown when the link is pressed.
        binding.briefLabel.highlightColor = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The session check runs first for every result, and its callbacks may finish this screen
        // before the resultCode handling below runs.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, object : SessionHelper.LoginResultCallback {
            override fun onResultCancel() {
                ActivityHelper.launchHomeActivityToHomePage(this@NftMintBlockChainActivity)
                finish()
            }

            override fun onOtherAccount(): Boolean = false

            override fun onResultOk() {
                finish()
                overridePendingTransition(0, 0)
            }
        })
        // Success from any of the four follow-up pages closes this screen, because the flow has
        // moved past chain selection.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_BRIEF, REQUEST_CODE_PASSWORD, REQUEST_CODE_PRIVATE_KEY, REQUEST_CODE_PAY -> {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            }
            // A cancel from the password, private key or pay page leaves this screen open for
            // another choice.
            RESULT_CANCELED -> {
                if (requestCode == REQUEST_CODE_BRIEF) {
                    // 取消创建铸造材料了时，保存本次结果记录
                    lastName = data!!.getStringExtra("name.result")
                    lastDescription = data.getStringExtra("description.result")
                    lastTags = data.getStringExtra("tags.result")
                }
            }
            // A result code of 5 also closes the screen without animation, whatever the request
            // code.
            5 -> {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    companion object {
        private const val EXTRA_HOTSPOT = "hotspot.extra"

        /**
         * The codes are distinct so onActivityResult can tell which page returned.
         */
        private const val REQUEST_CODE_BRIEF = 0x109
        private const val REQUEST_CODE_PASSWORD = 0x110
        private const val REQUEST_CODE_PRIVATE_KEY = 0x111
        private const val REQUEST_CODE_PAY = 0x112


        @JvmStatic
        fun getIntent(context: Context, hotspot: DiscoverHotspot): Intent {
            return Intent(context, NftMintBlockChainActivity::class.java).apply {
                putExtra(EXTRA_HOTSPOT, hotspot)
            }
        }

    }
}
