/*
 * Collects a password and a verification code for a pass-on transfer and hands them to a
 * PassOnViewModel taken from the hosting activity. Views are inflated and wired in onCreateView,
 * and the LiveData observers are attached later in onActivityCreated. Those observers start the
 * resend countdown, show or hide the loading dialog, and finish the activity on status 5. The next
 * button is enabled only while both fields hold text.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.FragmentPassOnInputPasswordBinding
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.ui.BaseMvvmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PassOnInputPasswordFragment : BaseMvvmFragment<PassOnViewModel>() {

    companion object {
        const val TAG = "PassOnInputPasswordFragment"
    }

    var mBinding: FragmentPassOnInputPasswordBinding? = null
    var passWordVisibility = false

    /**
     * Scoping the view model to the activity gives every fragment that asks the same activity the
     * same instance. This returns null while the fragment is detached.
     */
    override fun createViewModel() =
        activity?.let { ViewModelProviders.of(it)?.get(PassOnViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPassOnInputPasswordBinding.inflate(layoutInflater)
        initView()
        return mBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserver()
    }

    fun sendCode() {
        mViewModel?.checkAndSendCode()
    }

    private fun initObserver() {
        // Only a true value starts the countdown, and each true value launches a new countdown
        // coroutine.
        mViewModel?.sendCodeObserver?.observe(this, Observer {
            if (it) {
                startCountDownTimer()
            }
        })

        mViewModel?.showLoadingDialog?.observe(this, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        // Any status value shows the success toast. Only status 5 also hides the keyboard and
        // finishes the activity.
        mViewModel?.statusObserver?.observe(this, Observer {
            ToastUtils.showShort(getString(R.string.pass_on_success))
            if (it == 5) {
                activity?.let { KeyboardUtils.hideSoftInput(it) }
                activity?.finish()
            }
        })
    }

    private fun initView() {
        mBinding?.privateKey?.setOnClickListener {
            // Posting step 4 to the shared stepObserver hands navigation to whoever observes it.
            // postValue delivers the value on the main thread.
            mViewModel?.stepObserver?.postValue(4)
        }

        mBinding?.sendCodeBtn?.setOnClickListener {
            sendCode()
        }

        mBinding?.apply {
            edittextPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkNextBtnEnable()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // The keyboard request is deferred by 50 ms, and the binding is read again when the
            // callback runs.
            edittextPassword.postDelayed({
                mBinding?.edittextPassword?.let { KeyboardUtils.showSoftInput(it) }
            }, 50)

            passOnIcon.setOnClickListener {
                passWordVisibility = !passWordVisibility
                // Visible mode sets the visible-password variation on its own, while hidden mode
                // combines the password variation with TYPE_CLASS_TEXT.
                edittextPassword.inputType = if (passWordVisibility) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                // Moving the cursor to the end after the input type changes lets typing continue
                // after the existing characters.
                edittextPassword.setSelection(edittextPassword.text?.length ?: 0)
                passOnIcon.setImageResource(
                    if (passWordVisibility) {
                        R.drawable.pass_eye
                    } else {
                        R.drawable.pass_eye_close
                    }
                )
            }

            edittextCode.addTextChangedListener(object :TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkNextBtnEnable()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            nextBtn.setOnClickListener {
                // The enable check has already ensured that both fields are non-empty when this
                // click is possible.
                mViewModel?.transfer(edittextCode.text.toString(), edittextPassword.text.toString())
            }
        }
    }

    fun checkNextBtnEnable() {
        mBinding?.apply {
            // Called after every edit of either field, so the button state follows the latest
            // text.
            nextBtn.isEnabled = !edittextCode.text.isNullOrEmpty() && !edittextPassword.text.isNullOrEmpty()
        }
    }

    // Counts down 60 seconds before the code can be requested again
    fun startCountDownTimer() {
        // Each tick waits one second off the main thread and then switches to Main for the UI
        // changes. lifecycleScope cancels the loop when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            (60 downTo 1).forEach {
                delay(1000L)
                withContext(Dispatchers.Main) {
                    mBinding?.let { binding ->
                        if (it == 1) {
                            binding.sendCodeBtn.text = "获取验证码"
                            binding.sendCodeBtn.isEnabled = true
                        } else {
                            val builder = SpannableStringBuilder()
                            builder.append("$it 秒后重新获取")
                            // The span starts after the digits. For 45 that is index 2, so the
                            // number keeps its default color and the rest turns gray.
                            builder.setSpan(
                                ForegroundColorSpan(Color.parseColor("#5d5d5d")),
                                it.toString().length,
                                builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val text = SpannedString(builder)
                            binding.sendCodeBtn.text = text
                            binding.sendCodeBtn.isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
