/*
 * Hosts the pass-on steps as fragments in pass_on_container, driven by the shared view model's
 * stepObserver. Each step is shown once under the tag "pass_on_step_N", and steps above 1 go on
 * the back stack. So back walks the steps in reverse, and back from step 1 leaves the activity. A
 * reply to the account check moves step 1 on to step 2, and the view model's loading and error
 * streams drive the dialog and handleError.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityPassOnBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.ui.BaseMVVMActivity

/**
 * Passes one collection piece on to another account, step by step: 1 enter the account, 2 confirm
 * the recipient, 3 password and SMS code, 4 private key. The steps share the activity's
 * PassOnViewModel.
 */
class PassOnActivity : BaseMVVMActivity<PassOnViewModel>() {

    companion object {
        private const val EXTRA_DATA = "extra_data"

        @JvmStatic
        fun start(context: Context, data: DigitalDetail?) {
            val intent = Intent(context, PassOnActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityPassOnBinding

    override fun createViewModel(): PassOnViewModel = ViewModelProviders.of(this).get(PassOnViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPassOnBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.appbarLayoutNoShadow.titleView.text = getString(R.string.transfer_in_digital_detail)
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener { onBackPressed() }
        // Read before the observers below are attached; it is the piece being passed on, and it is
        // null when the activity is started without one.
        mViewModel?.digitalInfo = intent.getParcelableExtra(EXTRA_DATA)

        mViewModel?.stepObserver?.observe(this, Observer { step -> step?.let { showStep(it) } })
        mViewModel?.transFerUserObser?.observe(this, Observer {
            // Only advances from step 1, so a check reply arriving at a later step leaves the step
            // unchanged.
            if (mViewModel?.stepObserver?.value == 1) mViewModel?.stepObserver?.postValue(2)
        })
        mViewModel?.showLoadingDialog?.observe(this, Observer { show ->
            if (show == true) showLoadingDialog() else hideLoadingDialog()
        })
        mViewModel?.throwableObserver?.observe(this, Observer { t -> t?.let { handleError(it) } })
    }

    private fun showStep(step: Int) {
        val tag = "pass_on_step_$step"
        // A step whose fragment is already present is not added again. This keeps the step set in
        // onBackPressed from replacing the fragment the pop restored.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        val fragment: Fragment = when (step) {
            2 -> PassOnShowUserFragment()
            3 -> PassOnInputPasswordFragment()
            4 -> PassOnInputPrivateKeyFragment()
            else -> PassOnInputAccountFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.pass_on_container, fragment, tag)
        if (step > 1) transaction.addToBackStack(tag)
        // Allows the commit after state is saved, because a step can arrive from the view model at
        // any time; such a change can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            val entries = supportFragmentManager.backStackEntryCount
            // Recovers the step from the tag of the top entry. Example: with steps 2 and 3
            // stacked, back pops 3 and the top becomes "pass_on_step_2", so the step becomes 2. An
            // empty stack or an unreadable name gives 1.
            val step = if (entries > 0) supportFragmentManager.getBackStackEntryAt(entries - 1).name
                    ?.removePrefix("pass_on_step_")?.toIntOrNull() ?: 1 else 1
            mViewModel?.stepObserver?.value = step
        } else {
            super.onBackPressed()
        }
    }
}
