/*
 * Lets the user edit a gallery work's brief and tags, starting from the GalleryWork passed in the
 * intent extra, and returns the edited work to the caller as the activity result. initView reads
 * the extra and fills the tag editor and brief field. initListener then wires focus so only one of
 * the two inputs holds focus at a time, and turns typed tag text into tags when the tag field
 * loses focus or the keyboard closes. The right button sends the brief, work sn and tags to the
 * presenter's modifyBriefAndTag. modifySuccess writes the edits back into data and finishes with
 * RESULT_OK, and modifyError handles failure codes.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.PostsLimit
import com.caldebex.photon.presenter.GalleryWorkEditPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SoftKeyboardStateWatcher
import com.caldebex.photon.widget.tagview.FOTag
import com.caldebex.photon.widget.tagview.FOTagEditor
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.activity_gallery_editor.*

class GalleryEditorActivity : PBaseActivity<GalleryWorkEditPresenter>(), ActivityLifecycleable {
    // Null when the activity is started without the extra, so every use is null-safe.
    var data: GalleryWork? = null
    // Read when the activity object is constructed, before onCreate runs; its tagMaxLimit caps how
    // many tags the editor accepts.
    val postsLimit: PostsLimit = UserPowerManager.getInstance(this).postsLimit

    companion object {
        val PARAMS_EDITOR_EXTRA = "work_extra"
        @JvmStatic
        fun genIntent(context: Context?, data: GalleryWork?): Intent {
            val intent = Intent(context, GalleryEditorActivity::class.java)
            intent.putExtra(PARAMS_EDITOR_EXTRA, data)
            return intent
        }
    }

    // Returning false keeps the base class from hiding the keyboard when an input loses focus,
    // since focus moves between the tag editor and the brief field here.
    override fun hideKeyboardWhenLoseFocus(): Boolean {
        return false
    }

    override fun createPresenter(): GalleryWorkEditPresenter {
        return GalleryWorkEditPresenter(this)
    }

    override fun setContentViewId() = R.layout.activity_gallery_editor

    override fun initView() {
        data = intent.getParcelableExtra(PARAMS_EDITOR_EXTRA)
        LogUtils.d("intentextra$data")
        back_button.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (FastClickUtils.safeClick()) onBackPressed()
        }
        //tag编辑器添加标签
        tag_editor.setMaxCount(postsLimit.tagMaxLimit)
        // The primary tag is added before the other tags so it comes first in the editor; an empty
        // primary tag is skipped, and every seeded tag can be deleted.
        data?.primaryTag?.let {
            if (it.isNotEmpty()) {
                val tag = FOTag(it)
                tag.isDeletable = true
                tag_editor.addTag(tag)
            }
        }
        data?.tags?.forEach {
            val tag = FOTag(it)
            tag.isDeletable = true
            tag_editor.addTag(tag)
        }
        // Clearing the tag editor's focus before requesting it for the brief field puts the cursor
        // in the description on open.
        tag_editor.clearFocus()
        et_brief.requestFocus()
        //获得焦点，显示文字数组后面的光标
        val desc = data?.brief
        // The brief takes precedence and description is only a fallback: with brief "" and
        // description "Sunset", the field shows "Sunset".
        if (desc.isNullOrEmpty().not()) {
            et_brief.setText(desc)
            //描述输入框 光标移动到文字末尾
            et_brief.setSelection(et_brief.text?.length ?: 0)
        } else {
            val description = data?.description
            if (description.isNullOrEmpty().not()) {
                et_brief.setText(description)
                et_brief.setSelection(et_brief.text?.length ?: 0)
            }
        }
        // Shows the example hint only while the editor holds no tags.
        settagHint()
        initListener()

        btn_right.text = getString(R.string.string_done_text)
        btn_right.setTextColor(resources.getColor(R.color.color_f5a623))
        title_view.text = resources.getString(R.string.product_des)
    }

    private fun initListener() {
        tag_editor.setOnTagChangedListener(object : FOTagEditor.OnTagChangedListener {
            override fun onKeyDown() {}
            // Tags reported on completion are added only if the editor does not already contain
            // them, so duplicates are not inserted.
            override fun onTagEditComplete(tags: MutableList<FOTag>?) {
                tags?.forEach {
                    if (!tag_editor.isContainerTag(it)) {
                        tag_editor.addTag(it)
                    }
                }
            }

            override fun onTagAdded(tag: FOTag?) {}
            // Re-checks the hint so it reappears once the last tag is deleted.
            override fun onTagDeleted(tag: FOTag?, position: Int) {
                settagHint()
            }

            override fun hasGenerateChar(isGenerateChar: Boolean) {
                if (isGenerateChar) {
                    PixbeToastUtils.showShort(getString(R.string.tag_has_generate_char))
                }
            }

            override fun onTagLengthChanged(currentLength: Int) {
                //当输入超过最长时，进行提示
                if (currentLength > 100) {
                    PixbeToastUtils.showShort(getString(R.string.tag_max_char))
                }
            }

            override fun canDeleteTag(foTag: FOTag?) = true
        })

        tag_editor.setOnEditTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //隐藏键盘，将输入框变成tag
                tag_editor.buildTagContent()
                tag_editor.clearFocus()
            } else {
                //标签编辑点击获得焦点，描述编辑框的焦点全部去除
                et_brief.clearFocus()
            }
        }
        et_brief.setOnFocusChangeListener { v, hasFocus ->
            //描述编辑框获得焦点，标签编辑框的焦点去除
            if (hasFocus)
                tag_editor.clearFocus()
        }
        // Also builds pending tag text when the keyboard is dismissed, which covers the case where
        // the tag field keeps focus.
        SoftKeyboardStateWatcher(tag_editor)
                .addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
                    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {}
                    override fun onSoftKeyboardClosed() {
                        tag_editor.buildTagContent()
                    }
                })
        btn_right.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                // Both a brief and at least one tag are required; if either is missing, a toast is
                // shown and no request is sent.
                if (et_brief.text.isNullOrEmpty() || tag_editor.tags.isNullOrEmpty()) {
                    PixbeToastUtils.showShort(getString(R.string.toast_string_modify_work_info))
                } else {
                    // Sends sn 0 when data is null.
                    mPresenter?.modifyBriefAndTag(et_brief.text.toString(), data?.sn ?: 0, tag_editor.tags)
                }
            }
        }
    }

    private fun settagHint() {
        if (tag_editor != null && (tag_editor.tags == null || tag_editor.tags.size == 0)) {
            tag_editor.setEditHint(getString(R.string.edit_eg_no_tag_content))
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    // A BehaviorSubject replays the latest lifecycle event to each new subscriber; it is handed to
    // the lifecycle framework through provideLifecycleSubject.
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }

    // The result carries data with its brief and tags replaced by the current editor contents,
    // keeping only each tag's text; if data is null the "data" extra is null.
    fun modifySuccess() {
        val intent = Intent()
        //编辑完成，隐藏软键盘，将描述和标签写回作品数据
        KeyboardUtils.hideSoftInput(this)
        data?.brief = et_brief.text.toString()
        val arrayList = ArrayList<String>()
        tag_editor.tags.forEach {
            arrayList.add(it.text)
        }
        data?.tags = arrayList
        intent.putExtra("data", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun modifyError(code: String?) {
        // An invalid-token code routes to the session-expired flow; any other code is shown as a
        // toast mapped from that code.
        if (ResponseCode.isInValidToken(code)) {
            SessionHelper.tokenExpired(this as FragmentActivity, null)
        } else {
            PixbeToastUtils.showToastByCode(this, code)
        }
    }
}
