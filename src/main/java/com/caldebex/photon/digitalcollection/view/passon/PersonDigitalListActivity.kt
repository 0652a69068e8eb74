/*
 * Shows the digital collection items published by one user, with a title naming that user and a
 * count. Callers start it through launch or launchByNicknameAndTotalRecord, which pack the
 * nickname, record count and account into intent extras. onCreate sets the layout and adds a
 * DigitalListFragmentPerson to the container. initData then reads the extras, fills in the title
 * and hands the account to the view model. The count comes from the extra when it is a positive
 * number, and otherwise from digitalCountObserver.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityPersonDigitalListBinding
import com.caldebex.photon.digitalcollection.view.user.DigitalListFragmentPerson
import com.caldebex.photon.digitalcollection.viewmodel.DigitalListViewModel
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity

class PersonDigitalListActivity : BaseMVVMActivity<DigitalListViewModel>() {

    var mLaunchNickname: String = "--"
    var mLaunchTotalRecord: String = "--"
    var digitalListFragment: DigitalListFragmentPerson? = null
    var isPersonal = true
    /**
     * This is assigned in onCreate before initData runs; loginOk reads it too, so it relies on
     * onCreate having run first.
     */
    lateinit var mBinding: ActivityPersonDigitalListBinding
    var account: String? = null
    var record: String? = null

    companion object {
        private const val extra_launch_nickname = "launch_nickname"
        private const val extra_launch_total_record = "launch_total_record"
        private const val extra_launch_total_account = "launch_total_account"
        @JvmStatic
        fun launch(context: Context?,user:UserInfoDetail?, record: String) {
            // Missing user data falls back to "--" for the nickname and an empty account.
            val username = user?.nickname ?: "--"
            val account = user?.name ?: ""
            launchByNicknameAndTotalRecord(context,username, record, account)
        }


        @JvmStatic
        fun launchByNicknameAndTotalRecord(context: Context?, nickname: String, totalRecord: String,account:String) {
            // With a null context, no activity is started.
            context?.let {
                val intent = Intent(it, PersonDigitalListActivity::class.java)
                intent.putExtra(extra_launch_nickname, nickname)
                intent.putExtra(extra_launch_total_record, totalRecord)
                intent.putExtra(extra_launch_total_account, account)
                it.startActivity(intent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPersonDigitalListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        digitalListFragment = DigitalListFragmentPerson()
        supportFragmentManager.beginTransaction()
                .add(R.id.container, digitalListFragment!!).commitAllowingStateLoss()

        initData()
    }

    private fun initData() {
        account = intent.getStringExtra(extra_launch_total_account)
        record = intent.getStringExtra(extra_launch_total_record)
        mBinding.backBtn.setOnClickListener {
            onBackPressed()
        }
        mBinding.titleContainerTitle.text = "发行的数字藏品"
        // The owner check on the account decides between "我" and the nickname extra.
        mBinding.titleContainerTitlePre.text = if (Session.isOwnerUser(account)) "我" else intent.getStringExtra(extra_launch_nickname)
        // For example, record "12" gives 12 and shows 12, while null, "0" or "abc" give 0 and show
        // "--" until the observer below supplies a count.
        val num = record?.toIntOrNull() ?: 0
        if (num > 0) {
            mBinding.titleContainerNum.text = getString(R.string.home_digital_number_text, record)
        } else {
            mBinding.titleContainerNum.text = getString(R.string.home_digital_number_text, "--")
        }
        // The observer re-parses record on each update and writes only when that value is not
        // positive, so a count passed by the caller is never overwritten by the view model.
        mViewModel?.digitalCountObserver?.observe(this, Observer {
            val num = record?.toIntOrNull() ?: 0
            if (num <= 0) {
                mBinding.titleContainerNum.text = getString(R.string.home_digital_number_text, it.toString())
            }
        })
        // An absent account extra is passed on as an empty string.
        mViewModel?.saleListAccount = account ?: ""
    }

    override fun loginOk() {
        // This re-runs the owner check when the base activity reports a login, since Session may
        // now match the account and switch the prefix to "我".
        mBinding.titleContainerTitlePre.text = if (Session.isOwnerUser(account)) "我" else intent.getStringExtra(extra_launch_nickname) + " "
    }

    override fun createViewModel(): DigitalListViewModel {
        return ViewModelProviders.of(this).get(DigitalListViewModel::class.java)
    }
}
