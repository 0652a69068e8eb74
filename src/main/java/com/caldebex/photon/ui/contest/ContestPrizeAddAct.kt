/*
 * Edits one contest award's name and brief, starting from an Award passed in "data" or from a new
 * empty one, and returns it with the caller's "position" when Done is pressed. The text watchers
 * write each change straight into the award, re-check whether Done may be enabled and set needTip.
 * needTip makes back navigation ask before discarding edits.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.bean.ContestAwardBean

class ContestPrizeAddAct : PBaseActivity<BasePresenter>() {
    override fun setContentViewId(): Int {
        return R.layout.activity_contest_prize_add
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        this.findViewById<TextView>(R.id.title_view).text = getString(R.string.item_award_add)
        this.findViewById<TextView>(R.id.btn_right).text = getString(R.string.string_done_text)
        this.findViewById<TextView>(R.id.btn_right).isEnabled = false

        val serializableExtra: Any? = intent.getSerializableExtra("data")
        // Is -1 when the caller sent no position; the value is returned unchanged with the result.
        position = intent.getIntExtra("position", -1)
        // The prefill runs before the watchers are attached, so it neither sets needTip nor
        // enables Done.
        if (serializableExtra != null && serializableExtra is ContestAwardBean.Award) {
            award = serializableExtra
            findViewById<EditText>(R.id.et_name).setText(award?.name)
            findViewById<EditText>(R.id.et_brief).setText(award?.brief)
            // The counter shows the brief's length out of 100: a 12-character brief reads 12/100,
            // and a missing brief reads 0/100.
            findViewById<TextView>(R.id.number_brief).text = "${award?.brief?.length ?: 0}/100"
        } else {
            award = ContestAwardBean.Award()
        }
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
        // Done stays disabled until the first edit, even for a prefilled award that already has a
        // name.
        checkDoneEnable(false)
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Any keystroke sets needTip, even one that restores the original text.
                checkDoneEnable()
                award?.name = s?.toString()
                needTip = true
            }

        })
        findViewById<EditText>(R.id.et_brief).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.number_brief).text = "${s?.length ?: 0}/100"

                award?.brief = s?.toString()
                // Editing only the brief enables Done only if the name is already non-blank.
                checkDoneEnable()
                needTip = true
            }

        })
        // Sends back the same award object that the watchers have been updating.
        this.findViewById<TextView>(R.id.btn_right).setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", award)
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * false always disables Done; true enables it only when the trimmed name is non-empty, so a
     * name made of spaces keeps it grey.
     */
    fun checkDoneEnable(enable: Boolean = true) {
        if (enable && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.trim())) {
            this.findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_ffc627))
            this.findViewById<TextView>(R.id.btn_right).isEnabled = true

        } else {
            this.findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_a0a0a0))
            this.findViewById<TextView>(R.id.btn_right).isEnabled = false
        }
    }

    /**
     * Set in initView and not null after it.
     */
    var award: ContestAwardBean.Award? = null
    var position: Int = -1

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    /**
     * With edits pending a dialog asks first: the positive button leaves without setting a result,
     * and the negative one only closes the dialog.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        if (needTip) {
            MaterialDialog.Builder(this)
                    .positiveText(R.string.string_stop)
                    .content(R.string.award_back_dialog_content)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }
                    .negativeText(R.string.action_cancel).build().show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Becomes true on the first text change and is never reset.
     */
    var needTip = false
}
