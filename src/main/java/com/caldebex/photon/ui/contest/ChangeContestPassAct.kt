/*
 * Lets the user set a new password for a contest, given its id and current stored hash from the
 * launching intent. The two password fields drive the enabled state of the right-hand done button
 * through checkDoneEnable, and each has an eye icon that toggles its visibility. On tap, the input
 * goes through match, rule and same-as-old checks, then a confirmation dialog, before the
 * presenter is asked to change the password. The presenter reports back through changePassSuccess,
 * which closes the screen.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils

class ChangeContestPassAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {

    companion object {
        /**
         * The extra keys written here must match the ones initView reads back; pass is expected in
         * the same hashed form that the done handler compares against.
         */
        fun launch(context: Context, id: String, privateType: Int, pass: String) {
            val intent = Intent(context, ChangeContestPassAct::class.java)
            intent.putExtra("id", id)
            intent.putExtra("private", privateType)
            intent.putExtra("pass", pass)
            context.startActivity(intent)
        }
    }

    var id: String? = ""
    var oldPass: String? = ""
    var `private`: Int = 0
    var passVisible: Boolean = false
    var passVisibleConfirm: Boolean = false

    /**
     * Reads the intent extras, then wires the title, back button, done button and visibility
     * toggles; checkDoneEnable runs before any watcher is attached, so the done button always
     * starts disabled.
     */
    override fun initView() {
        id = intent.getStringExtra("id")
        oldPass = intent.getStringExtra("pass")
        `private` = intent.getIntExtra("private", 0)

        findViewById<TextView>(R.id.title_view).text = getString(R.string.contest_manage_pass_set)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }

        checkDoneEnable()
        findViewById<TextView>(R.id.btn_right).text = getString(R.string.string_done_text)

        // Both watchers re-evaluate the done button on every edit, so it tracks whether both
        // fields hold non-blank text.
        findViewById<EditText>(R.id.input_pass).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDoneEnable(true)
            }
        })

        findViewById<EditText>(R.id.input_pass_confirm).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDoneEnable(true)
            }
        })

        findViewById<TextView>(R.id.btn_right).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Both values are trimmed before comparison, so surrounding spaces neither cause a
            // mismatch nor reach the hash.
            val pass = findViewById<EditText>(R.id.input_pass).text.trim().toString()
            val confpass = findViewById<EditText>(R.id.input_pass_confirm).text.trim().toString()
            val verify = VerifyTextUtils.VerifyResult()
            // verify is filled here, but the mismatch check runs first, so a mismatching pair
            // reports the mismatch even when the password also breaks the rules.
            VerifyTextUtils.verifyUserPass(verify, pass)
            if (pass != confpass) {
                PixbeToastUtils.showShort("两次输入密码不一致")
                return@setOnClickListener
            }
            if (!verify.isValid) {
                PixbeToastUtils.showShort(verify.hintResId)
                return@setOnClickListener
            }
            // The password is concatenated with itself before MD5, e.g. abc is hashed as abcabc,
            // and the hex string is what gets compared and sent.
            val md5Str = EncryptUtils.encryptMD5ToString(pass + pass)
            // TextUtils.equals treats two nulls as equal, but md5Str is never null here, so a
            // missing old password never blocks the change.
            if (TextUtils.equals(md5Str, oldPass)) {
                PixbeToastUtils.showShort(getString(R.string.contest_pass_changed_same))
                return@setOnClickListener
            }
            // Nothing is sent until the user confirms; cancelling only dismisses the dialog and
            // leaves both fields as typed.
            val dialog = MaterialDialog.Builder(this@ChangeContestPassAct)
                    .content(getString(R.string.contest_modify_pass_dialog))
                    .positiveText(getString(R.string.string_modify))
                    .negativeText(R.string.action_cancel)
                    .onPositive { dialog, _ ->
                        mPresenter?.changeContestPass(id, md5Str)
                        dialog.dismiss()
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .build()
            dialog.show()
        }
        // passVisible starts false, so the first tap reveals the text; the flag flips after the
        // input type and icon are set, keeping icon and state in step.
        findViewById<ImageView>(R.id.iv_pass_visible).setOnClickListener {
            if (passVisible) {
                findViewById<EditText>(R.id.input_pass).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                findViewById<ImageView>(R.id.iv_pass_visible).setImageResource(R.drawable.icon_eye_close)
            } else {
                findViewById<EditText>(R.id.input_pass).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(R.id.iv_pass_visible).setImageResource(R.drawable.icon_eye_open)
            }
            passVisible = !passVisible
        }
        // Same toggle as above for the confirm field, with its own flag so each field's visibility
        // is independent.
        findViewById<ImageView>(R.id.iv_pass_visible_confirm).setOnClickListener {
            if (passVisibleConfirm) {
                findViewById<EditText>(R.id.input_pass_confirm).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                findViewById<ImageView>(R.id.iv_pass_visible_confirm).setImageResource(R.drawable.icon_eye_close)
            } else {
                findViewById<EditText>(R.id.input_pass_confirm).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(R.id.iv_pass_visible_confirm).setImageResource(R.drawable.icon_eye_open)
            }
            passVisibleConfirm = !passVisibleConfirm
        }
    }

    /**
     * With the default false the button is unconditionally disabled and greyed; with true it is
     * enabled only when both fields are non-empty after trimming, so whitespace-only input keeps
     * it disabled.
     */
    fun checkDoneEnable(checkInput: Boolean = false) {
        if (!checkInput) {
            findViewById<TextView>(R.id.btn_right).isEnabled = false
            findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_a0a0a0))
        } else {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.input_pass).text.trim())
                    || TextUtils.isEmpty(findViewById<EditText>(R.id.input_pass_confirm).text.trim())) {
                findViewById<TextView>(R.id.btn_right).isEnabled = false
                findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_a0a0a0))
            } else {
                findViewById<TextView>(R.id.btn_right).isEnabled = true
                findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_ffc627))
            }
        }
    }

    /**
     * Callback from the contract once the change succeeds: it shows a success toast and closes the
     * screen.
     */
    override fun changePassSuccess() {
        PixbeToastUtils.showShort(getString(R.string.contest_changepass_success))
        finish()
    }


    override fun createPresenter(): MyContestPresenter = MyContestPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_change_contest_pass

}
