/*
 * A bottom sheet where the user picks tags in an FOTagEditor, fed by three chip groups: recent
 * tags, contest names from config, and live search results. Chip clicks go through
 * tagCheckListener into the editor. Editor callbacks such as onTagAdded and onTagDeleted then
 * mirror the result back onto the chips, so both sides stay in sync. Typing swaps the history and
 * recommend sections for the search section and sends a search request. Callers set setTagListener
 * to receive the confirmed tags or the cancel event, and an empty tag list on confirm is reported
 * as a cancel.
 */
package com.caldebex.photon.ui.tags

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.cnet.BuildAPI
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.publish.TagInfoManager
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.tagview.FOTag
import com.caldebex.photon.widget.tagview.FOTagEditor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagBottomFragment : BottomSheetDialogFragment(), FOTagEditor.OnTagChangedListener {
    private val CONTAINER_LIFE = "TagBottomFragment"
    private var mCancelListener: (() -> Unit)? = null
    private var mConfirmListener: ((tags: List<FOTag>) -> Unit)? = null

    private var tagHistory: TagsGroup? = null
    private var tagHistoryLayout: ConstraintLayout? = null
    private var tagHistoryClear: TextView? = null
    private var tagRecommend: TagsGroup? = null
    private var tagRecommendLayout: ConstraintLayout? = null
    private var tagSearch: TagsGroup? = null
    private var tagSearchLayout: ConstraintLayout? = null
    private var tagEditor: FOTagEditor? = null

    private var mCancel: TextView? = null
    private var mConfirm: TextView? = null
    /**
     * Number of tags already present, read from the arguments and subtracted from the user's tag
     * limit in initView.
     */
    private var existsCount: Int = 0

    override fun setArguments(arguments: Bundle?) {
        super.setArguments(arguments)
        if (arguments != null) {
            existsCount = arguments.getInt("")
        }
    }

    override fun getTheme() = R.style.BottomSheetDialog

    /**
     * The content view is inflated and wired here rather than in onCreateView, so every listener
     * and chip list is ready before the dialog is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_tag_bottom, null, false)
        initView(contentView)
        dialog.setContentView(contentView)
        return dialog
    }

    private fun initView(v: View) {
        tagHistory = v.findViewById(R.id.tag_bot_history)
        tagHistoryLayout = v.findViewById(R.id.tag_bot_history_layout)
        tagHistoryClear = v.findViewById(R.id.tag_bot_history_clear)
        tagRecommend = v.findViewById(R.id.tag_bot_recommend)
        tagRecommendLayout = v.findViewById(R.id.tag_bot_recommend_layout)
        tagSearch = v.findViewById(R.id.tag_bot_search)
        tagSearchLayout = v.findViewById(R.id.tag_bot_search_layout)
        tagEditor = v.findViewById(R.id.tag_bot_editor)
        mCancel = v.findViewById(R.id.tag_bot_cancel)
        mConfirm = v.findViewById(R.id.tag_bot_ok)
        v.findViewById<View>(R.id.tag_bot_helper).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            val intent = Intent(context, WebViewActivity::class.java)
            val link = "https://www.tagguide.example/tag-guide"
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable(link))
            startActivity(intent)
        }
        tagEditor?.setOnTagChangedListener(this)

        // Editor capacity is the plan limit minus the tags already present; for example, a limit
        // of 10 with 3 existing tags lets the editor take 7.
        val maxLimit = UserPowerManager.getInstance(null)
            .getPostsLimit().tagMaxLimit
        tagEditor?.setMaxCount(maxLimit - existsCount)
        tagEditor?.addTextChangeWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Search shows only while both the editor text and the edited text are non-empty.
                // Otherwise the default sections come back, and focus and the keyboard return to
                // the editor.
                if (!TextUtils.isEmpty(tagEditor?.getEditorText()) && !TextUtils.isEmpty(s)) {
                    showSearch()
                    linkSearchWords()
                } else {
                    hideSearch()
                    KeyboardUtils.showSoftInput(tagHistory!!)
                    tagEditor?.requestEditorFocus()
                }
            }
        })
        mCancel?.setOnClickListener {
            mCancelListener?.invoke()
            dismiss()
        }
        // buildTagContent runs before getTags, so the list is read after the editor builds its
        // content. Having no tags at all is handled as a cancel.
        mConfirm?.setOnClickListener {
            tagEditor?.buildTagContent()
            val tags = tagEditor?.getTags()
            if (tags.isNullOrEmpty()) {
                mCancelListener?.invoke()
                dismiss()
            } else {
                mConfirmListener?.invoke(tags)
                dismiss()
            }
        }
        initHistory()
        initRecommendTag()
    }

    private fun linkSearchWords() {
        val search = tagEditor?.getEditorText() ?: ""
        RxNetLife.add(CONTAINER_LIFE, BuildAPI.buildAPISevers(HomeService::class.java).searchTag(search, 1, 6)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())
            .subscribe({
                if (it != null && it.list != null) {
                    val list = it.list
                    if (!list.isNullOrEmpty()) {
                        // The response arrives later on the main thread, so results are dropped if
                        // hideSearch has since hidden the section or the fragment is no longer
                        // added. Old chips are replaced, and each result starts checked when the
                        // editor already holds that tag.
                        if (tagSearchLayout != null && tagSearchLayout!!.visibility == View.VISIBLE && isAdded) {
                            tagSearch?.removeAllTags()
                            for (searchResult in list) {
                                val tag = FOTag(searchResult.tag)
                                val isChecked = tagEditor?.isContainerTag(tag) == true
                                tagSearch?.addTag(tag, 0, isChecked, tagCheckListener)
                            }
                        }
                    }
                }
            }, {})
        )
    }

    private fun showSearch() {
        // History is toggled only when recent tags exist, since initHistory leaves the section
        // GONE otherwise and it must stay hidden.
        if (TagInfoManager.getInstance().recentTags?.isNotEmpty() == true) {
            tagHistoryLayout?.visibility = View.INVISIBLE
        }
        tagRecommendLayout?.visibility = View.INVISIBLE
        tagSearchLayout?.visibility = View.VISIBLE
    }

    private fun hideSearch() {
        if (TagInfoManager.getInstance().recentTags?.isNotEmpty() == true) {
            tagHistoryLayout?.visibility = View.VISIBLE
        }
        tagRecommendLayout?.visibility = View.VISIBLE
        tagSearchLayout?.visibility = View.GONE
        // Clearing the search chips here means a later showSearch starts empty until the next
        // response fills it.
        tagSearch?.removeAllTags()
    }

    private fun initHistory() {
        val recentTags = TagInfoManager.getInstance().recentTags
        if (!recentTags.isNullOrEmpty()) {
            recentTags.forEach { tag ->
                val foTag = FOTag(tag.name)
                tagHistory?.addTag(foTag, 2, listener = tagCheckListener)
            }
            tagHistoryLayout?.visibility = View.VISIBLE
            // Clearing recent tags also hides the section; its chips stay in tagHistory for the
            // life of this view.
            tagHistoryClear?.setOnClickListener {
                TagInfoManager.getInstance().clearRecentTags()
                tagHistoryLayout?.visibility = View.GONE
            }
        } else {
            tagHistoryLayout?.visibility = View.GONE
        }
    }

    private fun initRecommendTag() {
        val configInfo = ConfigManager.getInstance(context).configInfo
        // With no config or no contests, the recommend section is left INVISIBLE rather than GONE.
        // hideSearch still sets it VISIBLE later, even though it is empty.
        if (configInfo == null || configInfo.contest.isNullOrEmpty()) {
            tagRecommendLayout?.visibility = View.INVISIBLE
            return
        }
        tagRecommendLayout?.visibility = View.VISIBLE
        configInfo.contest?.forEach { contestInfo ->
            val tag = FOTag(contestInfo.contestName)
            tagRecommend?.addTag(tag, 1, listener = tagCheckListener)
        }
    }

    fun setTagListener(confirm: (tags: List<FOTag>) -> Unit, cancel: () -> Unit) {
        mConfirmListener = confirm
        mCancelListener = cancel
    }

    override fun onTagEditComplete(tags: List<FOTag>) {

    }

    override fun onTagDeleted(tag: FOTag?, position: Int) {
        tag ?: return
        // Only the history and recommend chips are unchecked here; the search chips are not
        // touched.
        tagHistory?.setChecked(false, tag)
        tagRecommend?.setChecked(false, tag)
        KeyboardUtils.showSoftInput(tagEditor!!)
        tagEditor?.requestFocus()
        tagEditor?.requestEditorFocus()
    }

    override fun hasGenerateChar(isGenerateChar: Boolean) {
    }

    /**
     * Uses the same key as RxNetLife.add in linkSearchWords, which ties the search requests to
     * this view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxNetLife.clear(CONTAINER_LIFE)
    }

    override fun canDeleteTag(foTag: FOTag?) = true

    override fun onTagAdded(tag: FOTag?) {
        tag ?: return
        // Marks the matching chip in history and recommend; setChecked ignores a tag that is not
        // present in a group.
        tagHistory?.setChecked(true, tag)
        tagRecommend?.setChecked(true, tag)
    }

    override fun onTagLengthChanged(currentLength: Int) {
    }

    override fun onKeyDown() {
        tagEditor?.requestEditorFocus()
    }

    /**
     * Handles clicks from all three groups; the last argument is the type given to addTag (2
     * history, 1 recommend, 0 search). The final state is checked only if the click checked the
     * chip and the editor accepted the tag. That state is then pushed to every group, so duplicate
     * chips agree. Example: if the editor's addTag returns false, add becomes false and the
     * clicked chip, already toggled on by TagsGroup, is unchecked again.
     */
    private val tagCheckListener: (Boolean, FOTag, CheckedTag, Int) -> Unit = { isChecked, tag, _, type ->
        var add = false
        if (isChecked) {
            add = tagEditor?.addTag(tag) == true
            AnalyticsUtils.getInstance().logEvent("Publish_Action", "Tag", type)
        } else {
            tagEditor?.remove(tagEditor?.getTags()?.indexOf(tag) ?: -1)
            add = true
        }
        add = isChecked && add
        tagHistory?.setChecked(add, tag)
        tagRecommend?.setChecked(add, tag)
        tagSearch?.setChecked(add, tag)
    }
}
