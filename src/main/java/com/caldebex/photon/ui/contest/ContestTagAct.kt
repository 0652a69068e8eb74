/*
 * Edits a contest's tags as chips and returns them as one comma-separated string. Incoming tags
 * are split and loaded into the editor. Any text change or tag deletion enables Done, and an
 * enabled Done makes Back ask before leaving. Done first turns any pending input into tags, then
 * joins them. In modify mode the presenter gets the string and exitForResult posts a
 * ContestChangeEvent and sets the result. Otherwise the result is set and the screen finishes at
 * once. The counter and empty hint are refreshed after tag changes.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.KeyboardUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.SoftKeyboardStateWatcher
import com.caldebex.photon.widget.tagview.FOTag
import com.caldebex.photon.widget.tagview.FOTagEditor
import kotlinx.android.synthetic.main.activity_contest_tag.*
import org.simple.eventbus.EventBus

class ContestTagAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {

    companion object {

        /**
         * Extras are read back in initView under the same keys; tags must be comma-separated, e.g.
         * "sky,night".
         */
        fun genIntent(context: Context, tags: String?, isModify: Boolean = false, contestId: String? = "") = Intent(context, ContestTagAct::class.java).apply {
            putExtra("data", tags)
            putExtra("id", contestId)
            putExtra("modify", isModify)
        }
    }

    var modify = false
    var id: String? = ""
    /**
     * Set only when Done is pressed, and read later by exitForResult, so it holds the last joined
     * tags.
     */
    var tagsText: String? = ""

    override fun createPresenter(): MyContestPresenter? {
        return MyContestPresenter(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_tag
    }

    override fun initView() {
        btn_right.text = getString(R.string.string_done_text)
        title_view.text = getString(R.string.contest_tag_title)
        modify = intent.getBooleanExtra("modify", false)
        id = intent.getStringExtra("id")
        tag_editor.setMaxCount(100)
        // Empty pieces are dropped, so "a,,b," yields [a, b]; a missing extra leaves tags null and
        // passes null to addTags.
        val tags = intent.getStringExtra("data")?.split(",")?.filter { !it.isEmpty() }
        tag_editor.addTags(tags?.toTypedArray())

        checkTagCount()

        // Done starts disabled and is enabled only by a later text change or tag removal, so the
        // back dialog appears only after the user has made a change.
        checkDoneEnable(false)
        back_button?.setOnClickListener { onBackPressed() }
        tag_editor.addTextChangeWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDoneEnable()
            }
        })
        // Tag additions only refresh the counter, while deletions also enable Done.
        tag_editor.setOnTagChangedListener(object : FOTagEditor.OnTagChangedListener {
            override fun onTagDeleted(tag: FOTag, position: Int) {
                checkDoneEnable()
                checkTagCount()
            }

            override fun onTagAdded(tag: FOTag) {
                checkTagCount()
            }

            override fun hasGenerateChar(isGenerateChar: Boolean) {
                if (isGenerateChar) {
                    PixbeToastUtils.showShort(getString(R.string.tag_has_generate_char))
                }
            }

            override fun onTagLengthChanged(currentLength: Int) {
                // This only shows a warning; the listener does not reject the input itself.
                if (currentLength > 100) {
                    PixbeToastUtils.showShort(getString(R.string.tag_max_char))
                }
            }

            // A tag is added only when isContainerTag reports false for it, so completed tags
            // already in the editor are not added twice.
            override fun onTagEditComplete(tags: List<FOTag>?) {
                tags?.forEach {tag ->
                    if (!tag_editor.isContainerTag(tag)) {
                        tag_editor.addTag(tag)
                    }
                }
                checkTagCount()
            }

            override fun onKeyDown() {

            }

            override fun canDeleteTag(foTag: FOTag) = true

        })
        // Focus loss and the keyboard closing both run buildTagContent, so typed text becomes tags
        // even without Done.
        tag_editor.setOnEditTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                tag_editor.buildTagContent()
            }
        }

        val watcher = SoftKeyboardStateWatcher(tag_editor)
        watcher.addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
            }

            override fun onSoftKeyboardClosed() {
                tag_editor.buildTagContent()
            }

        })

        btn_right.setOnClickListener {
            // Pending text must become tags before reading tags, or the last typed word would be
            // lost from the joined string.
            tag_editor.buildTagContent()
            // Tags "a" and "b" join to "a,b"; no tags give "".
            tagsText = tag_editor.tags.joinToString(separator = ",", transform = {it.text})
            if (modify) {
                mPresenter?.modifyContestTags(id, tagsText ?: "")
            } else {
                // The posted hide runs after the current click, in addition to the direct hide
                // below it.
                tag_editor.post {
                    KeyboardUtils.hideSoftInput(this)
                }
                val intent = Intent()
                intent.putExtra("tags", tagsText)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun exitForResult() {
        // A null or non-numeric id falls back to 0 in the event.
        EventBus.getDefault().post(ContestChangeEvent(id?.toLongOrNull() ?: 0, ContestChangeEvent.TYPE_TAG).apply {
            tags = tagsText ?: ""
        })
        // The activity's own launch intent is returned, so the result carries "data", "id" and
        // "modify" besides "tags".
        intent.putExtra("tags", tagsText)
        setResult(Activity.RESULT_OK, intent)
        super.exitForResult()
    }

    /**
     * Only initView passes false. Every other call uses the default true, so Done stays enabled
     * once any edit occurs.
     */
    fun checkDoneEnable(enable: Boolean = true) {
        btn_right.isEnabled = enable
        if (enable) {
            btn_right.setTextColor(resources.getColor(R.color.color_ffc627))
        } else {
            btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))
        }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        // The enabled state stands for "the user changed something", so Back asks before
        // discarding the changes.
        if (btn_right.isEnabled) {
            MaterialDialog.Builder(this).positiveText(R.string.string_stop)
                    .content(getString(R.string.contest_tag_dialog))
                    .onPositive {materialDialog, dialogAction ->
                        materialDialog.dismiss()
                        KeyboardUtils.hideSoftInput(this)
                        super.onBackPressed()
                    }
                    .onNegative { materialDialog, dialogAction ->
                        materialDialog.dismiss()
                    }
                    .negativeText(R.string.action_cancel)
                    .build().show()
        } else {
            super.onBackPressed()
        }
    }

    fun checkTagCount() {
        if (tag_editor.tags.isEmpty()) {
            // The hint is set 300 ms later, and only when the editor has no tags at the time of
            // the check.
            tag_editor.postDelayed({
                tag_editor.setEditHint(getString(R.string.edit_contest_no_tag_content))
            }, 300)
        }
        // The denominator matches setMaxCount(100), e.g. "3/100".
        tag_count.text = "${tag_editor.tags.size}/100"
    }
}
