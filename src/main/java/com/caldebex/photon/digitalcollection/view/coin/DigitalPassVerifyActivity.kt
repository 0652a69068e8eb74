/*
 * Lets the user choose a payment verification mode (enable, disable or enable_15m) and returns the
 * choice to the caller. launch starts the screen for a result and passes the current mode.
 * initData preselects that mode, or "enable" when the mode is missing or "none". The complete
 * button either leaves when nothing changed or asks the view model to save the new mode. Status 5
 * from the view model finishes with RESULT_OK and the chosen mode. Loading state and errors from
 * the view model go to the base activity's dialog and handleError.
 */
package com.caldebex.photon.digitalcollection.view.coin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityDigitalPassVerifyBinding
import com.caldebex.photon.digitalcollection.viewmodel.DigitalPassVerifyViewModel
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils

class DigitalPassVerifyActivity : BaseMVVMActivity<DigitalPassVerifyViewModel>() {


    lateinit var mBinding: ActivityDigitalPassVerifyBinding

    /**
     * The mode received at launch. selectedPayType holds the mode currently ticked in the UI.
     */
    var paymentVerify: String? = null

    var selectedPayType: String? = null

    companion object {

        const val paymentType: String = "paymentType"

        const val type_enable: String = "enable"

        const val type_disable: String = "disable"

        const val type_none: String = "none"

        const val type_enable_15m = "enable_15m"

        /**
         * Request code used by launch. The calling activity sees it in its result callback.
         */
        const val REQUEST_PASS_TYPE = 0X45

        @JvmStatic
        fun launch(context: Context?, paymentVerify: String?) {
            val intent = Intent(context, DigitalPassVerifyActivity::class.java)
            intent.putExtra(paymentType, paymentVerify)
            // Only a FragmentActivity can start this screen. For any other context, or null,
            // nothing happens.
            if (context is FragmentActivity) {
                context.startActivityForResult(intent, REQUEST_PASS_TYPE)
            }
        }

    }

    override fun createViewModel(): DigitalPassVerifyViewModel {
        return ViewModelProviders.of(this).get(DigitalPassVerifyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first, because initView, initData and changePayType all
        // read its views.
        mBinding = ActivityDigitalPassVerifyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData()
        initObserver()
    }

    private fun initView() {

        val appbarLayoutNoShadow = mBinding.appbarLayoutNoShadow
        val activity = this
        appbarLayoutNoShadow.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                activity.onBackPressed()
            }
        }
        appbarLayoutNoShadow.titleView.text = getString(R.string.digital_pass_verify)

        appbarLayoutNoShadow.btnRight.setTextColor(resources.getColor(R.color.color_ffd712))
        appbarLayoutNoShadow.btnRight.text = getString(R.string.general_complete)

        mBinding.llEnable.setOnClickListener {
            activity.changePayType("enable")
        }

        mBinding.llDisable.setOnClickListener {
            activity.changePayType("disable")
        }

        mBinding.llEnableTime.setOnClickListener {
            activity.changePayType("enable_15m")
        }

        mBinding.appbarLayoutNoShadow.btnRight.setOnClickListener {
            // If the screen was launched with "disable" and "disable" is still selected, it just
            // closes without a request. A "none" launch starts with "enable" selected, so the
            // first tap always sends a request.
            if (activity.paymentVerify == activity.selectedPayType) {
                activity.onBackPressed()
            } else {
                mViewModel?.changeVerifyPayType(activity.selectedPayType)
            }
        }
    }

    override fun onBackPressed() {
        // A "none" launch always backs out with an explicit RESULT_CANCELED. Any other mode falls
        // back to the default back behaviour.
        if (paymentVerify == "none") {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The string is stored as given. A value matching none of the three modes hides every tick
     * icon.
     */
    private fun changePayType(type: String) {
        selectedPayType = type
        mBinding.enebleSelectedIcon.visibility = if (type == "enable") View.VISIBLE else View.INVISIBLE
        mBinding.disableSelectedIcon.visibility = if (type == "disable") View.VISIBLE else View.INVISIBLE
        mBinding.llEnableTimeSelectedIcon.visibility = if (type == "enable_15m") View.VISIBLE else View.INVISIBLE
    }

    private fun initData() {
        paymentVerify = intent.getStringExtra(paymentType)
        if (paymentVerify == null || paymentVerify == type_none) {
            changePayType(type_enable)
        } else {
            // Any other launch value, even an unrecognised one, becomes the initial selection
            // unchanged.
            changePayType(paymentVerify!!)
        }
    }

    private fun initObserver() {
        val activity = this
        mViewModel?.statusObserver?.observe(this, Observer<Int?> { t ->
            if (t != null) {
                // Only status 5 finishes the screen; all other values are ignored here.
                if (t == 5) {
                    val intent = Intent()
                    // The result carries the selected mode under the same "paymentType" key used
                    // for the launch extra, not the original mode.
                    intent.putExtra(paymentType, selectedPayType)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        mViewModel?.showLoadingDialog?.observe(this, Observer<Boolean> {
            if (it) {
                activity.showLoadingDialog()
            } else {
                activity.hideLoadingDialog()
            }
        })

        mViewModel?.throwableObserver?.observe(this, Observer<Throwable?> {
            // Null emissions are skipped, so only real errors reach handleError.
            it?.let { activity.handleError(it) }
        })
    }

}
