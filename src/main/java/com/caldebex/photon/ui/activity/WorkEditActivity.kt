/*
 * Edits a post that was already published. It takes a DiscoverHotspot from the "post" extra and
 * hands it to WorkEditPresenter through init. The presenter then fills the screen through the View
 * callbacks displayPicture, fillingDesc, fillTags, setGroupNickName and fillLocation. Any edit to
 * the description or tags, and any returned activity result, enables the toolbar submit button,
 * which then acts as the unsaved-changes flag. Submitting asks for confirmation, turns pending tag
 * text into tags, then calls the presenter, which reports back through editSuccess or
 * handleApiExp; the edited values are exposed through getDescription, getUserRanges and
 * getUserInputTags.
 */
package com.caldebex.photon.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.contract.WorkEditContract
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.MentionBean
import com.caldebex.photon.presenter.WorkEditPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.config.ConfigInfo
import com.caldebex.photon.ui.publish.EditWorkPictureAdapter
import com.caldebex.photon.ui.publish.TagInfo
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.SoftKeyboardStateWatcher
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.EmojiKeyboard
import com.caldebex.photon.widget.decoration.CommonDecoration
import com.caldebex.photon.widget.mentions.model.UserRange
import com.caldebex.photon.widget.tagview.FOTag
import com.caldebex.photon.widget.tagview.FOTagEditor
import com.tbruyelle.rxpermissions2.RxPermissions
import io.github.rockerhieu.emojicon.EmojiconGridFragment
import io.github.rockerhieu.emojicon.EmojiconPage
import io.github.rockerhieu.emojicon.emoji.Emojicon
import kotlinx.android.synthetic.main.activity_work_edit.*
import kotlinx.android.synthetic.main.item_publish_tag.view.*
import kotlinx.android.synthetic.main.item_publish_tag_contest.view.*

/**
 * 编辑作品页面
 */
@Deprecated("废弃，从来没上线过再编辑")
class WorkEditActivity : PBaseActivity<WorkEditContract.Presenter>(),
    WorkEditContract.View,
    FOTagEditor.OnTagChangedListener,
    EmojiconGridFragment.OnEmojiconClickedListener {
    // Created by showNextBtn only after the post extra is found, so it stays null when the extra
    // is missing. Its enabled state is what the back button reads to decide whether to confirm
    // leaving.
    private var mSubmitBtn: TextView? = null
    // Assigned in initView after the post check; gotoLocation hands it to the presenter, so
    // location picking depends on initView having run to the end.
    private lateinit var mRxPermissions: RxPermissions
    private var mPictureAdapter: EditWorkPictureAdapter? = null
    // Tracks the soft keyboard over the description field so the tool bar knows whether the
    // keyboard is showing and pending tag text is committed when the keyboard closes.
    private var mWatcher: SoftKeyboardStateWatcher? = null

    override fun createPresenter(): WorkEditContract.Presenter = WorkEditPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_work_edit

    // Order matters here: the views are wired before mPresenter.init(post) so the presenter's fill
    // callbacks land on configured views, and an early return on a missing post leaves everything
    // after that point unset.
    override fun initView() {
        initSimpleTitleBar(R.string.more_edit_work, View.OnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // A disabled submit button means nothing was edited, so back leaves directly;
            // otherwise a discard dialog appears. When mSubmitBtn is null this condition is false
            // and the dialog branch runs too.
            if (mSubmitBtn != null && !mSubmitBtn!!.isEnabled) {
                onBackPressed()
            } else {
                android.app.AlertDialog.Builder(this)
                    .setMessage(getString(R.string.string_work_edit_cancel_title))
                    .setPositiveButton(R.string.string_stop) { dialog, which ->
                        dialog.dismiss()
                        onBackPressed()
                    }
                    .setNegativeButton(R.string.action_cancel) { dialog, which ->
                        dialog.cancel()
                    }
                    .show()
            }
        })
        // Without a post there is nothing to edit, so initView stops here and no presenter init,
        // listeners or submit button are set up.
        val post
            = intent.getParcelableExtra<DiscoverHotspot>("post") ?: return

        mSubmitBtn = showNextBtn(View.OnClickListener {
            AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.string_wrok_edit_dialog_title))
                .setMessage(getString(R.string.string_work_edit_dialog_message))
                .setNegativeButton(R.string.action_cancel) { dialog, which ->
                    dialog.cancel()
                }
                .setPositiveButton(
                    getString(R.string.string_work_edit_dialog_btn)
                ) { dialog, which ->
                    dialog.dismiss()
                    // safeClick drops rapid repeat taps so the presenter is not asked to submit
                    // twice. buildTagContent runs first so text still typed in the tag input
                    // becomes a tag before the tags are collected.
                    if (FastClickUtils.safeClick()) {
                        work_edit_tag.buildTagContent()
                        mPresenter?.submit()
                    }
                }
                .show()
        })
        mSubmitBtn?.apply {
            setText(R.string.string_done_text)
            // Starts disabled because nothing has been edited yet; enableSubmit is the only place
            // that turns it on.
            isEnabled = false
            setBackgroundResource(R.drawable.raised_btn_ripple_16_bg)
        }
        val toolbarLP = mSubmitBtn?.layoutParams
        // Only resized when the button sits directly in a Toolbar, whose params carry rightMargin;
        // other parent layouts keep their own size.
        if (toolbarLP is Toolbar.LayoutParams) {
            toolbarLP.width = SizeUtils.dp2px(69f)
            toolbarLP.height = SizeUtils.dp2px(28f)
            toolbarLP.rightMargin = SizeUtils.dp2px(16f)
            mSubmitBtn?.layoutParams = toolbarLP
        }

        mRxPermissions = RxPermissions(this)
        mPictureAdapter = EditWorkPictureAdapter()
        // Five pictures per row; the decoration below uses the same span count of 5 with 1dp
        // offsets.
        work_edit_picture.layoutManager = GridLayoutManager(this, 5)
        work_edit_picture.adapter = mPictureAdapter
        val itemOffsets = SizeUtils.dp2px(1f)
        work_edit_picture.addItemDecoration(CommonDecoration(itemOffsets, false, true, 5))
        val postsLimit = UserPowerManager.getInstance(this).postsLimit
        // With a positive briefLower the hint is formatted with that minimum length; otherwise a
        // hint without a number is used.
        if (postsLimit.briefLower > 0) {
            val descHint = getString(R.string.publish_description_hint)
            val finalDescHint = String.format(descHint, postsLimit.briefLower)
            work_edit_desc?.hint = finalDescHint
        } else {
            val descHint = getString(R.string.publish_description_hint_no_content)
            val finalDescHint = String.format(descHint)
            work_edit_desc?.hint = finalDescHint
        }

        work_edit_tag.setMaxCount(postsLimit.tagMaxLimit)
        // Focusing the tag input takes focus from the description. Losing focus commits any
        // half-typed tag.
        work_edit_tag.setOnEditTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                work_edit_desc.clearFocus()
            } else {
                this.work_edit_tag.buildTagContent()
                this.work_edit_tag.clearFocus()
            }
        }
        // Caps the description at briefUpper characters; onActivityResult trims text itself before
        // inserting mentions so they fit under the same limit.
        work_edit_desc?.filters = arrayOf(InputFilter.LengthFilter(postsLimit.briefUpper))
        work_edit_desc?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The tool bar, with emoji, mention and location buttons, shows only while the
                // description has focus.
                this.work_edit_tool.visibility = View.VISIBLE
            } else {
                this.work_edit_tool.visibility = View.GONE
            }
        }
        work_edit_ifl?.setInterceptTouchEventDelegate(work_edit_tool)
        work_edit_tool?.setHideEmoji {
            work_edit_tool_emoji.isChecked = false
        }

        mWatcher = SoftKeyboardStateWatcher(work_edit_desc)
        mWatcher?.addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                work_edit_tool.setKeyboardShowing(true)
            }

            // Closing the keyboard commits pending tag text, matching the tag input's focus-loss
            // handling.
            override fun onSoftKeyboardClosed() {
                work_edit_tool.setKeyboardShowing(false)
                work_edit_tag.buildTagContent()
                work_edit_tag.clearFocus()
            }
        })
        // Presenter setup comes after all view wiring above so its callbacks fill views that are
        // already configured.
        mPresenter?.init(post)
        work_edit_tool_emoji_keyboard.setOnEmojiClickListener(this)
        work_edit_tool_emoji_keyboard.hideSend()
        work_edit_tool_emoji_keyboard.setPages(
            listOf(
                EmojiconPage(0, null, false, R.drawable.emoji_keyboar_recently),
                EmojiconPage(1, null, false, R.drawable.emoji_keyboar_person),
                EmojiconPage(2, null, false, R.drawable.emoji_keyboar_animal)
            )
        )
        // Checking hides the keyboard and shows the emoji panel 200 ms later so the two are not on
        // screen together; unchecking reverses this at once and brings the keyboard back.
        work_edit_tool_emoji?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                KeyboardUtils.hideSoftInput(this)
                work_edit_tool_emoji.postDelayed({
                    work_edit_tool_emoji_keyboard.visibility = View.VISIBLE
                    work_edit_tool?.isEmojiShowing = true
                }, 200)
            } else {
                work_edit_tool_emoji_keyboard.visibility = View.GONE
                KeyboardUtils.showSoftInput(this)
                work_edit_tool?.isEmojiShowing = false
            }
        }
        work_edit_tag?.setOnTagChangedListener(this)
        work_edit_group_ll?.setOnClickListener {
            mPresenter?.jumpGroup(this)
        }

        work_edit_location_ll?.setOnClickListener {
            gotoLocation()
        }
        work_edit_tool_location?.setOnClickListener {
            gotoLocation()
        }
        work_edit_tool_mention?.setOnClickListener {
            gotoMention()
        }
        work_edit_tag_guide?.setOnClickListener {
            gotoTagGuide()
        }

        work_edit_desc.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                enableSubmit()
            }

            // Reacts only to single-character insertions, so pasted or bulk text containing '@' is
            // ignored. Typing '@' opens the mention picker and removes that '@'. Example: "hi"
            // with the cursor at 2, typing '@' moves selectionStart to 3, so delete(2, 3) drops
            // it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count != 1) return
                if (TextUtils.isEmpty(s)) return
                val currentChart = s.toString()[start]
                val position = work_edit_desc.selectionStart
                if (currentChart == '@') {
                    gotoMention()
                    work_edit_desc.text?.delete(position - 1, position)
                }
            }
        })
    }

    private fun gotoMention() {
        KeyboardUtils.hideSoftInput(this)
        // Request code 1 is the one onActivityResult handles itself; every other code goes to the
        // presenter.
        startActivityForResult(
            Intent(this, MentionUserActivity::class.java),
            1)
    }

    private fun enableSubmit() {
        mSubmitBtn?.isEnabled = true
    }

    private fun gotoTagGuide() {
        val intent = Intent(this, WebViewActivity::class.java)
        // Opens the tag guide in the in-app web view, which reads the page address from
        // "extra_link_url".
        intent.putExtra("extra_link_url", "https://www.photoapp.example/tag-guide")
        startActivity(intent)
    }

    // Not enough PIXT and invalid token are told apart by code; only token errors reach the base
    // class handling, and every other error shows one generic failure tip.
    override fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.notEnoughPIXT(apiException.code)) {
            val message = getString(R.string.string_edit_work_not_pixt)
            showTipMessage(message)
        } else {
            if (ResponseCode.isInValidToken(apiException.code)) {
                super.handleApiExp(apiException)
            } else {
                val message = getString(R.string.string_edit_work_fail)
                showTipMessage(message)
            }
        }
    }

    override fun onEmojiconClicked(emojicon: Emojicon?) {
        EmojiKeyboard.input(work_edit_desc, emojicon)
    }

    override fun setGroupNickName(groupName: CharSequence) {
        // An empty group name restores the placeholder text and hint; a set name clears the hint.
        if (TextUtils.isEmpty(groupName)) {
            work_edit_group_tv?.setText(R.string.string_post_circle)
            work_edit_group_tip?.setText(R.string.string_add_circle_des)
        } else {
            work_edit_group_tv?.setText(groupName)
            work_edit_group_tip?.text = ""
        }
    }

    override fun getUserRanges(): MutableList<UserRange> {
        // These getters return empty values instead of null when the view is absent, so callers
        // always get a list or text.
        return work_edit_desc?.mentions ?: ArrayList()
    }

    override fun getDescription(): CharSequence {
        return work_edit_desc?.text ?: ""
    }

    override fun getUserInputTags(): MutableList<FOTag> {
        return work_edit_tag?.tags ?: ArrayList()
    }

    override fun displayPicture(images: List<ImageInfo>) {
        mPictureAdapter?.setNewData(images)
    }

    override fun fillingDesc(desc: String) {
        work_edit_desc?.setText(desc)
    }

    override fun addTag(tag: String) {
        work_edit_tag?.addTag(tag)
    }

    // Contest chips are added before recent tags; tapping either adds its name as a tag, which
    // through onTagAdded also enables submit.
    override fun fillTags(contest: MutableList<ConfigInfo.ContestInfo>, tags: MutableList<TagInfo.Tag>) {
        contest.forEach { info ->
            val contestView = layoutInflater.inflate(
                R.layout.item_publish_tag_contest, work_edit_tag_recent, false)
            contestView.tv_publish_tag_contest.text = info.contestName
            contestView.setOnClickListener {
                addTag(info.contestName)
            }
            work_edit_tag_recent?.addView(contestView)
        }
        tags.forEach { tag ->
            val tagView = layoutInflater.inflate(R.layout.item_publish_tag, work_edit_tag_recent, false)
            tagView.tv_publish_tag.text = tag.name
            tagView.setOnClickListener {
                addTag(tag.name)
            }
            work_edit_tag_recent?.addView(tagView)
        }
    }

    private fun gotoLocation() {
        // Clears focus and hides the keyboard before the presenter starts location picking with
        // the permission helper.
        this.work_edit_desc.clearFocus()
        KeyboardUtils.hideSoftInput(this.work_edit_desc)
        mPresenter?.jumpLocation(mRxPermissions, this)
    }

    override fun fillLocation(locationString: String) {
        // A non-empty location is shown in the accent colour; the empty branch resets only the
        // text, not the colour.
        if (TextUtils.isEmpty(locationString)) {
            work_edit_location_tv?.setText(R.string.string_add_location)
        } else {
            work_edit_location_tv?.text = locationString
            work_edit_location_tv?.setTextColor(ContextCompat.getColor(this, R.color.color_3876fd))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returned result, including cancelled ones, so returning from any picker
        // enables submit.
        enableSubmit()
        if (requestCode == 1 && data != null && resultCode == Activity.RESULT_OK) {
            val result = data.getParcelableArrayListExtra<MentionBean>("data")
            val postsLimit = UserPowerManager.getInstance(this).postsLimit
            result?.forEach {
                val beforeCount = work_edit_desc.text?.length ?: 0
                val insertCount = it.charSequence().length
                val finalCount = beforeCount + insertCount
                val cursor = work_edit_desc.selectionStart
                // When a mention would reach or pass briefUpper, it is inserted only if the cursor
                // is not at the end and the mention fits before the limit; the end of the text is
                // cut off to make room. Example: briefUpper 100, 90 chars, a 20-char mention and
                // cursor 70: finalCount 110, 70+20 ≤ 100, so the text is cut to 90-10 = 80 chars
                // and the mention goes in at 70. With the cursor at 90 the mention is skipped.
                if (finalCount >= postsLimit.briefUpper) {
                    if (cursor != beforeCount
                        && cursor + insertCount <= postsLimit.briefUpper ) {
                        val oldText = work_edit_desc.text.toString()
                        val allowed = oldText.substring(0, beforeCount - (finalCount - postsLimit.briefUpper))
                        work_edit_desc.setText(allowed)
                        work_edit_desc.setSelection(cursor)
                        work_edit_desc.insert(it)
                    }
                } else {
                    work_edit_desc.insert(it)
                }
            }
            // Returns here so a mention result is never passed on to the presenter.
            KeyboardUtils.showSoftInput(work_edit_desc)
            return
        }
        // Every other result, including group and location picks, is left to the presenter.
        mPresenter?.handResult(requestCode, resultCode, data)
    }

    override fun onTagDeleted(tag: FOTag?, position: Int) {
        enableSubmit()
        // Once the last tag is removed, the empty-state hint returns, with the tag count when
        // postsLimit.tag is positive.
        if (work_edit_tag == null
            || work_edit_tag.tags == null
            || work_edit_tag.tags.size == 0
        ) {
            val postsLimit = UserPowerManager.getInstance(this).postsLimit
            if (postsLimit.tag > 0) {
                work_edit_tag.setEditHint(getString(R.string.publish_tag_hint, postsLimit.tag))
            } else {
                work_edit_tag.setEditHint(getString(R.string.publish_tag_hint_no_content))
            }
        }
    }

    override fun editSuccess() {
        val message = getString(R.string.string_edit_work_success)
        showTipMessage(message)
        // Closes the screen after the success tip so the user returns to where editing began.
        finish()
    }

    override fun onTagLengthChanged(currentLength: Int) {
        // Only shows a warning above 100 characters; the length is not cut here.
        if (currentLength > 100) {
            showTipMessage(R.string.tag_max_char)
        }
    }

    override fun hasGenerateChar(isGenerateChar: Boolean) {
        if (isGenerateChar) {
            showTipMessage(R.string.tag_has_generate_char)
        }
    }

    override fun canDeleteTag(foTag: FOTag?): Boolean {
        // Every tag may be deleted; deletions are reported through onTagDeleted.
        return true
    }

    override fun onTagEditComplete(tags: MutableList<FOTag>?) {}

    override fun onKeyDown() {}

    override fun onTagAdded(tag: FOTag?) {
        // Adding a tag counts as an edit and enables submit.
        enableSubmit()
    }

}
