/*
 * Edits one block of text passed in the "data" extra and hands the trimmed text back with
 * RESULT_OK. The type extra decides the length limit (1000 or 3000), hint, title and
 * discard-dialog text. checkDoneEnable runs once at start and then on every edit. It keeps the
 * counter and the Done button in step with the text. After any edit, needTip makes a back press
 * ask for confirmation before leaving.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.SpaceFilter
import kotlinx.android.synthetic.main.activity_contest_rules.*

class ContestBriefAct : PBaseActivity<BasePresenter>() {
    var oldStr: String = ""
    var needTip: Boolean = false
    var type: Int = 0//0为征集信息，1为获奖说明

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_rules
    }

    override fun initView() {
        oldStr = intent.getStringExtra("data") ?: ""
        type = intent.getIntExtra("type", 0)

        // The length filter limits the raw text, while the counter shows the trimmed length.
        input_view.filters = arrayOf(InputFilter.LengthFilter(if (type == 1) 1000 else 3000), SpaceFilter())
        input_view.hint = if (type == 1) getString(R.string.award_explain_hint) else resources.getString(R.string.create_contest_brief_hint)
        input_view.setText(oldStr)
        // Puts the cursor after the prefilled text.
        input_view.setSelection(oldStr.length)
        btn_right.text = getString(R.string.string_done_text)
        title_view.text = getString(if (type == 1) R.string.award_explain_title else R.string.create_contest_brief_title)
        // The listener is added after setText, so the prefilled text does not set needTip.
        input_view.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDoneEnable()
                // This is set on any change, even if the text is edited back to the original. The
                // dialog still appears in that case.
                needTip = true
            }
        })
        // At start the text equals oldStr, so Done begins disabled.
        checkDoneEnable()
        btn_right.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            val intent = Intent()
            // The caller receives the trimmed text, not the raw input.
            intent.putExtra("data", input_view.text.trim().toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        back_button.setOnClickListener { onBackPressed() }
    }

    fun checkDoneEnable() {
        val read = input_view.text.trim().toString()
        tv_count.text = "${read.length}/${if (type == 1) 1000 else 3000}"
        // Type 0 requires non-empty text, and type 1 allows clearing it. Both require the trimmed
        // text to differ from oldStr. For example, with oldStr "abc", typing "abc " trims back to
        // "abc" and keeps Done disabled.
        if ((!TextUtils.isEmpty(read) && type == 0) || type == 1) {
            if (TextUtils.equals(oldStr, read) == false) {
                btn_right.setTextColor(resources.getColor(R.color.color_ffc627))
                btn_right.isEnabled = true
                return
            }
        }
        btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))
        btn_right.isEnabled = false
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        // Confirming calls super.onBackPressed, so this override's check is not repeated.
        // Cancelling only closes the dialog and stays on the screen.
        if (needTip) {
            MaterialDialog.Builder(this)
                    .positiveText(R.string.string_stop)
                    .content(getString(if (type == 1) R.string.dialog_contest_explain else R.string.contest_rules_dialog_content))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        KeyboardUtils.hideSoftInput(this)
                        super.onBackPressed()
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .negativeText(R.string.action_cancel)
                    .build()
                    .show()
        } else {
            KeyboardUtils.hideSoftInput(this)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    // This screen runs without a presenter.
    override fun createPresenter(): BasePresenter? {
        return null
    }
}
