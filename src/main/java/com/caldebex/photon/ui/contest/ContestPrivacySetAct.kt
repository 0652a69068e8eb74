/*
 * Lets the user choose whether a contest is public or private and, for a private one, set and
 * confirm a password, then returns the edited AccountContestReq to the caller as the "data" result
 * extra. initView reads the request, sets the starting selection and wires the listeners.
 * setVisibleAndGone flips the shared `public` flag and the matching views, and checkDoneEnable
 * decides whether Done is active from that flag and the two password fields. The request's
 * isPrivate is written back only when Done is pressed, so while the screen is open it still holds
 * the caller's value, which the row click handlers compare against.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils

class ContestPrivacySetAct : PBaseActivity<BasePresenter>() {

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_privcy
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Filled from the "data" extra in initView; the Done handler changes this same object and
     * sends it back.
     */
    var accountContestReq: AccountContestReq? = null

    /**
     * Each flag tracks whether its password field is currently unmasked; both start false,
     * matching a masked field.
     */
    var passVisible: Boolean = false
    var passVisibleConfirm: Boolean = false

    /**
     * True while the public row is selected; only setVisibleAndGone changes it.
     */
    var `public`: Boolean = true

    override fun initView() {
        this.findViewById<TextView>(R.id.title_view).text = getString(R.string.contest_privacy_title)
        this.findViewById<TextView>(R.id.btn_right).text = getString(R.string.string_done_text)
        this.findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_ffc627))
        // The caller must supply the request under "data"; the cast fails for any other type.
        val serializableExtra: Any = intent.getSerializableExtra("data")
        this.accountContestReq = serializableExtra as AccountContestReq

        // isPrivate is read as 1 for private and 0 for public; any other value, such as -1, takes
        // the public branch here.
        val isPrivacy = accountContestReq?.isPrivate == 1

        if (isPrivacy) {
            setVisibleAndGone(false)
            // Done starts disabled on both branches, which overrides the enable done inside
            // setVisibleAndGone; the text watchers are attached later, so the setText calls below
            // do not re-enable it.
            checkDoneEnable(false)
            // A recreated contest whose password was not changed on this screen opens with empty
            // fields; otherwise the stored password fills both fields, for example after Done has
            // set passModify.
            if (accountContestReq!=null&&accountContestReq!!.isRecreate && !accountContestReq!!.passModify) {
                findViewById<EditText>(R.id.input_pass).setText(null)
                findViewById<EditText>(R.id.input_pass_confirm).setText(null)
            } else {
                findViewById<EditText>(R.id.input_pass).setText(accountContestReq?.password)
                findViewById<EditText>(R.id.input_pass_confirm).setText(accountContestReq?.password)
            }
        } else {
            setVisibleAndGone(true)
            checkDoneEnable(false)
        }
        if (accountContestReq?.isPrivate == -1) {
            checkDoneEnable(false)
        }


        findViewById<RelativeLayout>(R.id.re_public).setOnClickListener {
            if (`public`) {
                return@setOnClickListener
            }


            // setVisibleAndGone then calls checkDoneEnable again with `public` true, so switching
            // to public always ends with Done enabled.
            if (accountContestReq?.isPrivate != 0) {
                checkDoneEnable()
            }

            setVisibleAndGone(true)
        }
        findViewById<RelativeLayout>(R.id.re_privacy).setOnClickListener {
            if (!`public`) {
                return@setOnClickListener
            }


            // The final state comes from setVisibleAndGone, so Done stays disabled unless both
            // password fields already hold text; switching with empty fields leaves it grey.
            if (accountContestReq?.isPrivate != 1) {
                checkDoneEnable()
            }

            setVisibleAndGone(false)

        }


        // Each tap flips the field between masked and visible input and swaps the eye icon;
        // passVisible records the state after the tap.
        findViewById<ImageView>(R.id.iv_pass_visible).setOnClickListener {
            if (passVisible) {
                findViewById<EditText>(R.id.input_pass).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                findViewById<ImageView>(R.id.iv_pass_visible).setImageResource(R.drawable.icon_eye_close)
            } else {
                findViewById<EditText>(R.id.input_pass).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                findViewById<ImageView>(R.id.iv_pass_visible).setImageResource(R.drawable.icon_eye_open)
            }
            passVisible = !passVisible
        }

        // Same toggle for the confirm field, tracked by passVisibleConfirm.
        findViewById<ImageView>(R.id.iv_pass_visible_confirm).setOnClickListener {
            if (passVisibleConfirm) {
                findViewById<EditText>(R.id.input_pass_confirm).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                findViewById<ImageView>(R.id.iv_pass_visible_confirm).setImageResource(R.drawable.icon_eye_close)
            } else {
                findViewById<EditText>(R.id.input_pass_confirm).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                findViewById<ImageView>(R.id.iv_pass_visible_confirm).setImageResource(R.drawable.icon_eye_open)
            }
            passVisibleConfirm = !passVisibleConfirm
        }
        this.findViewById<TextView>(R.id.btn_right).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The selection reaches isPrivate only here: 0 for public, 1 for private.
            accountContestReq?.isPrivate = if (`public`) 0 else 1

            if (accountContestReq?.isPrivate == 1) {
                // Both values are trimmed, so surrounding spaces are neither compared nor stored.
                val input_pass: String = findViewById<EditText>(R.id.input_pass).text.trim().toString()
                val input_pass_confirm: String = findViewById<EditText>(R.id.input_pass_confirm).text.trim().toString()
                // Checks run in order: empty password, mismatch between the two fields, then the
                // VerifyTextUtils rule; the first failure shows a toast and keeps the screen open.
                if (input_pass.isEmpty()) {
                    PixbeToastUtils.showShort(getString(R.string.toast_contest_unset_pass))
                    return@setOnClickListener
                }
                if (input_pass != input_pass_confirm) {
                    PixbeToastUtils.showShort("两次输入密码不一致")
                    return@setOnClickListener
                }

                val result = VerifyTextUtils.VerifyResult()
                VerifyTextUtils.verifyUserPass(result, input_pass)
                // The password is stored before the validity check, so a rejected entry stays on
                // the request object while the screen remains open.
                accountContestReq?.password = input_pass

                if (!result.isValid) {
                    PixbeToastUtils.showShort(result.hintResId)
                    return@setOnClickListener
                } else if (accountContestReq?.isRecreate == true) {
                    accountContestReq?.passModify = true
                }

            } else {
                // A public contest carries an empty password.
                accountContestReq?.password = ""
            }

            val intent = Intent()
            intent.putExtra("data", accountContestReq)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        this.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<EditText>(R.id.input_pass).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The lengths here are untrimmed, so fields holding only spaces enable Done, but
                // the Done handler trims them and reports the password as unset.
                checkDoneEnable(findViewById<EditText>(R.id.input_pass).text.length > 0 && findViewById<EditText>(R.id.input_pass_confirm).text.length > 0)

            }
        })

        findViewById<EditText>(R.id.input_pass_confirm).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkDoneEnable(findViewById<EditText>(R.id.input_pass).text.length > 0 && findViewById<EditText>(R.id.input_pass_confirm).text.length > 0)

            }
        })
    }

    /**
     * true selects public: its check mark shows, and the private check mark, both password rows
     * and the hint are hidden; false does the reverse.
     */
    fun setVisibleAndGone(visible: Boolean) {
        this.`public` = visible
        findViewById<ImageView>(R.id.iv_check_public).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_check_privacy).visibility = if (visible) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.re_pass).visibility = if (visible) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.re_pass_confirm).visibility = if (visible) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.pass_hint).visibility = if (!visible) View.VISIBLE else View.GONE
        // A bare call enables Done when public is selected, or when both password fields already
        // hold text.
        checkDoneEnable()
    }


    /**
     * Passing false always disables Done; true enables it while public is selected and
     * otherwise requires both password fields to be non-empty.
     */
    fun checkDoneEnable(enable: Boolean = true) {
        if (enable && (`public` || (findViewById<EditText>(R.id.input_pass).text.length > 0 && findViewById<EditText>(R.id.input_pass_confirm).text.length > 0))) {
            this.findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_ffc627))
            this.findViewById<TextView>(R.id.btn_right).isEnabled = true

        } else {
            this.findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.color_a0a0a0))
            this.findViewById<TextView>(R.id.btn_right).isEnabled = false
        }
    }

    /**
     * No setResult is called on this path, so the caller gets no updated request.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
