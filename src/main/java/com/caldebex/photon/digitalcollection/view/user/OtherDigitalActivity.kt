/*
 * Opens the digital collection screen of another account by reusing MyDigitalActivity with
 * isPersonalDigitalCenter set to false. The launch helpers pack nickname, total count and account
 * into the intent; onCreate reads the first two before the superclass runs. The personal-only
 * controls are then hidden and the title area shows the passed nickname and count.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caldebex.photon.R

class OtherDigitalActivity : MyDigitalActivity() {

    companion object {
        const val extra_launch_account = "extra_launch_account"

        private const val extra_launch_nickname = "launch_nickname"

        private const val extra_launch_total_record = "launch_total_record"

        @JvmStatic
        fun launchByNicknameAndTotalRecord(context: Context?, nickname:String, totalRecord: String, account: String) {
            context?.let {
                val intent = Intent(context, OtherDigitalActivity::class.java).apply {
                    putExtra(extra_launch_nickname, nickname)
                    putExtra(extra_launch_total_record, totalRecord)
                    putExtra(extra_launch_account, account)
                }
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun launch(context: Context?, account: String) {
            // "--" fills the title area until a real nickname and count are supplied.
            launchByNicknameAndTotalRecord(context, "--", "--", account)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so these values are already in place when the
        // superclass's onCreate runs; missing extras become empty strings.
        isPersonalDigitalCenter = false
        mLaunchNickname = intent.getStringExtra(extra_launch_nickname) ?: ""
        mLaunchTotalRecord = intent.getStringExtra(extra_launch_total_record) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Passes isPersonalDigitalCenter, which is false here, so the load is for the given
        // account rather than the viewer's own.
        mViewModel?.loadData(true, mLaunchType, isPersonalDigitalCenter, mAccount)
    }

    override fun showOrHiddenPersonalInfo() {
        mBinding.titleContainer.visibility = View.VISIBLE
        mBinding.title.visibility = View.GONE
        mBinding.rightText.visibility = View.GONE
        mBinding.openDigitalLayout.visibility = View.GONE
        mBinding.shareBtn.setText(R.string.my_digital_share_btn_title_other)
        setTitleContainerTitleAndNum(mLaunchNickname, mLaunchTotalRecord)
    }

    override fun setTitleContainerTitleAndNum(nickname: String, numStr: String) {
        mBinding.titleContainerTitle.text = nickname
        mBinding.titleContainerNum.text = String.format(getString(R.string.my_digital_container_num), numStr)
    }

}
