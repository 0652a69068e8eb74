package com.caldebex.photon.ui.account.earning

import android.content.Intent
import android.view.ViewGroup
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityUserEarningsBinding
import com.caldebex.photon.model.MyWalletModel
import com.caldebex.photon.model.bean.MyWalletInfo
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.record.EarningsRecordActivity
import com.caldebex.photon.ui.account.leaderboard.LeaderBoardActivity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity

/**
 * The user's earnings: all, estimated and settled; from here the record, the ranking and the
 * withdrawal of the settled amount.
 */
class UserEarningsActivity : PBaseActivity<BasePresenter>() {
    private lateinit var mBinding: ActivityUserEarningsBinding
    private val mModel = MyWalletModel()
    private var mWallet: MyWalletInfo? = null

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_user_earnings

    override fun initView() {
        mBinding = ActivityUserEarningsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mBinding.userEarningsBack.setOnClickListener { onBackPressed() }
        mBinding.swipeRefreshLayout.setOnRefreshListener { loadEarnings() }
        mBinding.earningsDetailLayout.setOnClickListener { EarningsRecordActivity.startRecordActivity(this) }
        mBinding.earningsRankingLayout.setOnClickListener { startActivity(Intent(this, LeaderBoardActivity::class.java)) }
        mBinding.earningsWithdrawLayout.setOnClickListener {
            WithdrawDesActivity.startWithdrawDesActivity(this, (mWallet?.money ?: 0.0).toString())
        }
        mBinding.userEarningsRaiders.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.app-host.example/token-strategy"))
            startActivity(intent)
        }
        loadEarnings()
    }

    private fun loadEarnings() {
        RxNetLife.add(netKey, mModel.getMyWallet()
                .doFinally { mBinding.swipeRefreshLayout.isRefreshing = false }
                .subscribe({ wallet ->
                    mWallet = wallet
                    mBinding.userAllEarnings.text = (wallet?.allMoney ?: 0.0).toString()
                    mBinding.estimateEarnings.text = (wallet?.estimateMoney ?: 0.0).toString()
                    mBinding.settledEarnings.text = (wallet?.money ?: 0.0).toString()
                }, { handleError(it) }))
    }

    override fun onDestroy() {
        RxNetLife.clear(netKey)
        super.onDestroy()
    }
}
