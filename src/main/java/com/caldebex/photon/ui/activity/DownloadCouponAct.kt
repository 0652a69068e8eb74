package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.caldebex.photon.R
import com.caldebex.photon.contract.DownloadCouponContract
import com.caldebex.photon.databinding.ActivityDownloadCouponBinding
import com.caldebex.photon.model.bean.WallPaperTicket
import com.caldebex.photon.presenter.DownloadCouponPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.ui.adapter.DownloadCouponAdapter
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.valvarel.pixbe.wxapi.WXManager
import com.valvarel.pixbe.wxapi.WXPayListener

/**
 * Wallpaper download coupons: the counts the user holds and the packs to buy with Alipay (1) or
 * WeChat Pay (2); a paid order is checked with the server before the counts reload.
 */
class DownloadCouponAct : PBaseActivity<DownloadCouponContract.Presenter>(), DownloadCouponContract.View, WXPayListener {

    companion object {
        private const val EXTRA_FROM = "from"

        /**
         * from: 0 user center, 1 wallpaper download, -1 wallet.
         */
        @JvmStatic
        fun genIntent(context: Context, from: Int): Intent {
            val intent = Intent(context, DownloadCouponAct::class.java)
            intent.putExtra(EXTRA_FROM, from)
            return intent
        }
    }

    private lateinit var mBinding: ActivityDownloadCouponBinding
    private val mAdapter = DownloadCouponAdapter()

    override fun createPresenter(): DownloadCouponContract.Presenter = DownloadCouponPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_download_coupon

    override fun initView() {
        mBinding = ActivityDownloadCouponBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initSimpleTitleBar(R.string.coupon_charge_title)
        WXManager.getInstance(this).registerPayListener(this)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = mAdapter
        // One pack is selected at a time.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, goods -> goods.select = index == position }
            mAdapter.notifyDataSetChanged()
        }
        mBinding.refreshlayout.setOnRefreshListener { mPresenter?.loadTicket(false) }
        mBinding.llPayAlipay.setOnClickListener { startPay(1) }
        mBinding.llPayWechat.setOnClickListener { startPay(2) }
        val toDetail = View.OnClickListener { startActivity(CouponDesActivity.genIntent(this)) }
        mBinding.llNormalTicket.setOnClickListener(toDetail)
        mBinding.llNormalOld.setOnClickListener(toDetail)
        mBinding.llVipCoupon.setOnClickListener(toDetail)
        mBinding.faqDownloadcoupon.setOnClickListener {
            CommonFaqFragment.show(supportFragmentManager, getString(R.string.coupon_charge_title),
                    mBinding.tipsCoupon.text.toString(), resources.getDrawable(R.drawable.unable_coupon_icon))
        }
        mBinding.faqVipCoupon.setOnClickListener {
            CommonFaqFragment.show(supportFragmentManager, getString(R.string.coupon_des_vip_title),
                    mBinding.tipsCoupon.text.toString(), resources.getDrawable(R.drawable.unable_coupon_icon))
        }
        mPresenter?.loadTicket(true)
    }

    private fun startPay(payType: Int) {
        if (!FastClickUtils.safeClick()) {
            return
        }
        val goods = mAdapter.data.firstOrNull { it.select } ?: return
        if (payType == 2 && !WXManager.getInstance(this).isWXAppInstalled) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed)
            return
        }
        mPresenter?.loadPayInfo(goods.id, payType)
    }

    override fun setrefresh(success: Boolean) {
        mBinding.refreshlayout.isRefreshing = success
    }

    override fun loadSuccess(ticket: WallPaperTicket?) {
        ticket ?: return
        mBinding.totalTicket.text = (ticket.totalCount + ticket.vipTotalCount).toString()
        mBinding.totalTicketNormal.text = ticket.totalCount.toString()
        mBinding.totalVipTicket.text = ticket.vipTotalCount.toString()
        mBinding.unableCount.text = ticket.totalCountUnable.toString()
        val goods = ticket.goodsList
        if (goods.isNotEmpty() && goods.none { it.select }) {
            goods[0].select = true
        }
        mAdapter.setNewData(goods)
    }

    override fun loadPayInfoSuccess(alipayInfo: String?) {
        if (alipayInfo.isNullOrEmpty()) {
            PixbeToastUtils.showShort(R.string.pay_failed)
            return
        }
        mPresenter?.pay(alipayInfo, this)
    }

    override fun loadpayInfoFailed() {
    }

    override fun paySuccess(payType: Int, orderinfo: String?) {
        mPresenter?.loadTicket(false)
    }

    /**
     * WeChat reports 0 for a finished payment; the order is then checked with the server.
     */
    override fun payResultWechat(payResultCode: Int, resultMsg: String?) {
        if (payResultCode == 0) {
            (mPresenter as? DownloadCouponPresenter)?.let { it.validateOrder(it.waitValidateorderId) }
        } else {
            PixbeToastUtils.showShort(R.string.pay_failed)
        }
    }

    override fun onDestroy() {
        WXManager.getInstance(this).unRegisterPayListener()
        super.onDestroy()
    }
}
