/*
 * Collects a name, description and tags for an NFT mint step, filling the fields from values
 * passed back by a later step, or else from the hotspot's description and tags. Submit sends the
 * three strings to NftMintBriefViewModel. Its nextPage event then either opens a password,
 * private-key or pay screen for a result, or finishes this screen with RESULT_OK. The back button
 * and back press instead return the current field values with RESULT_CANCELED, so the caller can
 * reopen this screen with them. onActivityResult passes RESULT_OK from the follow-up screens, and
 * result code 5 from any child, up to the caller.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintBriefBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.NftBlockChain
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintBriefViewModel
import com.caldebex.photon.utils.SoftKeyboardStateWatcher
import com.caldebex.photon.widget.tagview.FOTag
import com.caldebex.photon.widget.tagview.FOTagEditor

class NftMintBriefActivity: NftMintBaseActivity() {
    companion object {
        /**
         * Keys read in onCreate; only getIntent writes them, so they stay private.
         */
        private const val EXTRA_CHAIN = "chain.extra"
        private const val EXTRA_HOTSPOT = "hotspot.extra"
        private const val EXTRA_NAME = "name.extra"
        private const val EXTRA_DESCRIPTION = "description.extra"
        private const val EXTRA_TAGS = "tags.extra"

        /**
         * The caller reads these keys from the Intent that cancel() returns; RESULT_TAGS carries
         * the tag editor's tagString.
         */
        const val RESULT_BLOCK_CHAIN = "blockChain.result"
        const val RESULT_NAME = "name.result"
        const val RESULT_DESCRIPTION = "description.result"
        const val RESULT_TAGS = "tags.result"

        /**
         * @param oldName 如果从后续页面返回则，原样传递原来的值过来
         */
        @JvmStatic
        fun getIntent(context: Context, chain: NftBlockChain, hotspot: DiscoverHotspot,
                      oldName: String? = null,
                      oldDescription: String? = null,
                      oldTags: String? = null): Intent {
            // onCreate unwraps chain and hotspot with !!, so both must be supplied. The three old
            // values may be null, and then the hotspot's own description and tags are shown
            // instead.
            val intent = Intent(context, NftMintBriefActivity::class.java)
            intent.putExtra(EXTRA_CHAIN, chain)
            intent.putExtra(EXTRA_HOTSPOT, hotspot)
            intent.putExtra(EXTRA_NAME, oldName)
            intent.putExtra(EXTRA_DESCRIPTION, oldDescription)
            intent.putExtra(EXTRA_TAGS, oldTags)
            return intent
        }

        /**
         * These codes tell onActivityResult which follow-up screen returned; all three are handled
         * the same way on RESULT_OK.
         */
        private const val REQUEST_CODE_PASSWORD = 272
        private const val REQUEST_CODE_PRIVATE_KEY = 273
        private const val REQUEST_CODE_PAY = 274
    }

    lateinit var binding: ActivityNftMintBriefBinding
    private lateinit var nftMintBriefViewModel: NftMintBriefViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintBriefBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra throws here, so this activity must be started through getIntent.
        val hotspot = intent.getParcelableExtra<DiscoverHotspot>(EXTRA_HOTSPOT)!!
        val chain = intent.getParcelableExtra<NftBlockChain>(EXTRA_CHAIN)!!
        val factory = NftMintBriefViewModel.Factory(chain, hotspot)
        nftMintBriefViewModel = ViewModelProvider(this, factory).get(NftMintBriefViewModel::class.java)
        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "nft_info_show")
        binding.backButton.setOnClickListener { cancel() }
        // The name has no hotspot fallback, so a null old name leaves the field empty.
        binding.nameEdit.setText(intent.getStringExtra(EXTRA_NAME))

        val description = intent.getStringExtra(EXTRA_DESCRIPTION)
        // An empty string counts as absent. For example, if cancel() returned "" as the
        // description, reopening shows the hotspot's description again.
        if (!description.isNullOrEmpty()) {
            binding.descriptionEdit.setText(description)
        }
        else {
            binding.descriptionEdit.setText(hotspot.description)
        }

        val tags = intent.getStringExtra(EXTRA_TAGS)
        if (!tags.isNullOrEmpty()) {
            // For example, "art,city" becomes two deletable tags, "art" and "city".
            val items = tags.split(",")
            items.forEach {
                val tag = FOTag(it)
                tag.isDeletable = true
                binding.tagEditor.addTag(tag)
            }
        }
        else {
            // The primary tag is added first, then the hotspot's other tags; nothing here filters
            // duplicates between them.
            val primaryTag = hotspot.primaryTag
            if (!primaryTag.isNullOrEmpty()) {
                val tag = FOTag(primaryTag)
                tag.isDeletable = true
                binding.tagEditor.addTag(tag)
            }
            hotspot.tags?.forEach {
                val tag = FOTag(it)
                tag.isDeletable = true
                binding.tagEditor.addTag(tag)
            }
        }



        // The number of tags allowed comes from the current user's posts limit.
        binding.tagEditor.setMaxCount(UserPowerManager.getInstance(this).postsLimit.tagMaxLimit)
        binding.tagEditor.setOnTagChangedListener(object : FOTagEditor.OnTagChangedListener {
            override fun onTagAdded(tag: FOTag) {

            }

            override fun onTagDeleted(tag: FOTag, position: Int) {
                // Deleting a tag is the only change here that can empty the editor, so the hint is
                // rechecked at that point; it is also checked once after the initial tags are
                // loaded.
                setTagEditorHint()
            }

            override fun hasGenerateChar(isGenerateChar: Boolean) {
                if (isGenerateChar) {
                    ToastUtils.showShort(R.string.tag_has_generate_char)
                }
            }

            // Tags from an edit are added only when the editor does not already hold them.
            override fun onTagEditComplete(tags: MutableList<FOTag>?) {
                tags?.forEach {
                    if (!binding.tagEditor.isContainerTag(it)) {
                        binding.tagEditor.addTag(it)
                    }
                }
            }

            override fun onKeyDown() {

            }

            override fun onTagLengthChanged(currentLength: Int) {
                // Going past 100 characters only shows a toast; the input is not cut here.
                if (currentLength > 100) {
                    ToastUtils.showShort(R.string.tag_max_char)
                }
            }

            override fun canDeleteTag(foTag: FOTag): Boolean {
                return true
            }
        })
        // When the editor loses focus, the pending text is turned into tags.
        binding.tagEditor.setOnEditTextFocusChangeListener{ _, hasFocus ->
            if (!hasFocus) {
                binding.tagEditor.buildTagContent()
                binding.tagEditor.clearFocus()
            }
        }
        // Focusing the description or name clears the tag editor's focus, which triggers the
        // listener above and builds any pending tags.
        binding.descriptionEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tagEditor.clearFocus()
            }
        }
        binding.nameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tagEditor.clearFocus()
            }
        }
        binding.descriptionEdit.setOnClickListener {
            binding.descriptionEdit.requestFocus()
        }
        // Closing the keyboard also builds tags, because the keyboard can be dismissed without a
        // focus change.
        SoftKeyboardStateWatcher(binding.tagEditor).addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

            }

            override fun onSoftKeyboardClosed() {
                binding.tagEditor.buildTagContent()
            }
        })
        setTagEditorHint()
        // This runs once, just before nameEdit is first drawn, so the focus and keyboard requests
        // apply to a laid-out view.
        OneShotPreDrawListener.add(binding.nameEdit) {
            binding.nameEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.nameEdit)
        }
        binding.submitButton.setOnClickListener { submit() }
        initViewModel()
    }

    override fun onBackPressed() {
        cancel()
    }

    private fun cancel() {
        // Even on cancel, the edited values and the view model's blockChain are returned, so
        // getIntent can restore them later.
        val name = binding.nameEdit.text.toString()
        val description = binding.descriptionEdit.text.toString()
        val tags = binding.tagEditor.tagString
        val intent = Intent()
        intent.putExtra(RESULT_BLOCK_CHAIN, nftMintBriefViewModel.blockChain)
        intent.putExtra(RESULT_NAME, name)
        intent.putExtra(RESULT_DESCRIPTION, description)
        intent.putExtra(RESULT_TAGS, tags)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    private fun submit() {
        // Pending typed text is turned into tags first, so tagString includes text the user has
        // not yet committed as a tag.
        binding.tagEditor.buildTagContent()
        val name = binding.nameEdit.text.toString()
        val description = binding.descriptionEdit.text.toString()
        val tags = binding.tagEditor.tagString
        nftMintBriefViewModel.submit(name, description, tags)
    }

    /**
     * The hint is set only when there are no tags; it is never cleared here.
     */
    private fun setTagEditorHint() {
        val tags = binding.tagEditor.tags
        if (tags.isNullOrEmpty()) {
            binding.tagEditor.setEditHint("请输入NFT作品标签")
        }
    }

    private fun initViewModel() {
        // The observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        nftMintBriefViewModel.showLoadingDialog.observe(this) {
            if (it == true) {
                showLoadingDialog()
            }
            else {
                hideLoadingDialog()
            }
        }
        nftMintBriefViewModel.showNotification.observe(this) {
            // A toast is shown only when contentIfNotHandled yields a non-null message.
            val msg = it?.contentIfNotHandled
            if (msg != null) {
                ToastUtils.showShort(msg)
            }
        }
        nftMintBriefViewModel.tokenExpired.observe(this) {
            if (it != null && it.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }
        nftMintBriefViewModel.nextPage.observe(this) {
            // A null event, or one whose content contentIfNotHandled does not yield, ends the
            // observer early. Otherwise the NextPage subtype picks the screen, and each screen
            // receives the event's mintData.
            val event = it?.contentIfNotHandled ?: return@observe
            when(event) {
                is NftMintBriefViewModel.NextPage.Password -> {
                    startActivityForResult(NftMintPasswordActivity.getIntent(this, event.mintData), REQUEST_CODE_PASSWORD)
                }
                is NftMintBriefViewModel.NextPage.PrivateKey -> {
                    startActivityForResult(NftMintPrivateKeyActivity.getIntent(this, event.mintData), REQUEST_CODE_PRIVATE_KEY)
                }
                is NftMintBriefViewModel.NextPage.Pay -> {
                    startActivityForResult(NftMintPayActivity.getIntent(this, event.mintData), REQUEST_CODE_PAY)
                }
                // Minted is matched by equality rather than by type, and it finishes with
                // RESULT_OK without opening another screen.
                NftMintBriefViewModel.NextPage.Minted -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SessionHelper examines every result first, and its callbacks may finish this activity;
        // the resultCode switch below still runs afterward.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, object : SessionHelper.LoginResultCallback {
            override fun onResultOk() {
                setResult(5)
                finish()
                overridePendingTransition(0, 0)
            }

            override fun onResultCancel() {
                ActivityHelper.launchHomeActivityToHomePage(this@NftMintBriefActivity)
                finish()
            }

            override fun onOtherAccount(): Boolean {
                return false
            }
        })
        // Only RESULT_OK for one of the three request codes, or result code 5, finishes this
        // screen. Any other result, such as RESULT_CANCELED from the password screen, leaves it
        // open for further edits.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_PASSWORD, REQUEST_CODE_PRIVATE_KEY, REQUEST_CODE_PAY -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                        // Passing 0, 0 after finish suppresses the exit transition animation.
                        overridePendingTransition(0, 0)
                    }
                }
            }
            // Result code 5 from any child is forwarded unchanged, so each activity up the chain
            // finishes in turn.
            5 -> {
                setResult(5)
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }
}
