/*
 * Base screen for buying a VIP package: it sets up the back button, the retry button on the error
 * view, the open button and the list of package and payment items. Taps in the list come back
 * through the VipListener callbacks, which store the chosen payment type, package id, price, pixt
 * price and title in fields. Subclasses read those fields in openVipClick and implement loadInfo.
 * The WeChat pay listener is registered in initView and removed in onDestroy. A WeChat result of 0
 * asks the presenter to check the pending order, and onResume reloads after 500 ms while an order
 * is still waiting to be checked.
 */
package com.caldebex.photon.ui.vip

import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.VipHomeContract
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.vip.bean.VipPriceProcotol
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView
import com.valvarel.pixbe.wxapi.WXManager
import com.valvarel.pixbe.wxapi.WXPayListener

abstract class VipBaseAvtivity : PBaseActivity<VipHomeContract.Presenter>(), VipHomeContract.View,
        VipHomeAdapter.VipListener, WXPayListener {
    /**
     * Created in initRecyclerView, so it stays null until initView has run; every use goes through
     * a null-safe call.
     */
    protected var mAdapter: VipHomeAdapter? = null
    /**
     * The payment fields below are written only by the list callbacks and setDefaultPayType, and
     * are read when the user taps the open button.
     */
    protected var payType = PAY_TYPE_WECHAT
    protected var payPriceId = 0L
    protected var pixtPrice = 0F
    protected var price = 0
    protected var packageTitle = ""
    /**
     * Starts as true, so the open button works even if the user never touches the protocol
     * checkbox.
     */
    protected var protocolIsChecked = true
    var isFirst = true
    override fun setContentViewId(): Int {
        return R.layout.activity_vip_home
    }

    override fun createPresenter(): VipHomeContract.Presenter? {
        return VipHomePresenter(this)
    }

    override fun initView() {
        val backButton = findViewById<ImageView>(R.id.back_button)
        backButton.setOnClickListener {
            // Taps that FastClickUtils.safeClick rejects are dropped, so a quick double tap cannot
            // leave the screen twice.
            if (!FastClickUtils.safeClick()) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        // This is paired with unRegisterPayListener in onDestroy, which keeps the WeChat manager
        // from holding on to a finished screen.
        WXManager.getInstance(this).registerPayListener(this)

        val stateview = findViewById<MultiStateView>(R.id.stateview)
        // The error layout or its button may be missing, so each lookup is checked before a
        // handler is attached.
        val errorView = stateview.getView(MultiStateView.VIEW_STATE_ERROR)
        if (errorView != null) {
            val button = errorView.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            if (button != null) {
                button.setOnClickListener {
                    // Retry loads with isrefresh false and puts the screen back into the loading
                    // state.
                    loadInfo(false)
                    stateview.setViewState(MultiStateView.VIEW_STATE_LOADING)
                }
            }
        }
        val openvip = findViewById<Button>(R.id.openvip)
        openvip.setOnClickListener {
            if (protocolIsChecked)
                openVipClick()
            else
                PixbeToastUtils.showShort(getString(R.string.toast_protocol_disagree))
        }
        initRecyclerView()

        // The first load does not run here. It is the callback passed to
        // SessionHelper.isSessionOpened.
        SessionHelper.isSessionOpened(this, { loadInfo(false) })

        val refreshLayout = findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout)
        // Pull to refresh uses the default isrefresh of true.
        refreshLayout.setOnRefreshListener {
            loadInfo()
        }
    }

    abstract fun openVipClick()

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = VipHomeAdapter()
        mAdapter?.vipListener = this
        recyclerView.adapter = mAdapter
    }

    override fun showRefresh() {
        findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = true
    }

    override fun hideRefresh() {
        findViewById<PixSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }

    override fun checkChanged(checked: Boolean) {
        this.protocolIsChecked = checked
    }

    /**
     * Each of the three payment callbacks sets payType, turns on only its own flag on every
     * VipPriceProcotol item and turns the other two off, then redraws the list.
     */
    override fun wechatPayChecked() {
        payType = PAY_TYPE_WECHAT
        mAdapter?.data?.forEachIndexed { index, any ->
            if (any is VipPriceProcotol) {
                any.pay_wechat = true
                any.pay_alipay = false
                any.pay_pixt = false
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun alipayChecked() {
        payType = PAY_TYPE_ALIPAY
        mAdapter?.data?.forEachIndexed { index, any ->
            if (any is VipPriceProcotol) {
                any.pay_wechat = false
                any.pay_alipay = true
                any.pay_pixt = false
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun pixtPayChecked() {
        payType = PAY_TYPE_PIXT
        mAdapter?.data?.forEachIndexed { index, any ->
            if (any is VipPriceProcotol) {
                any.pay_wechat = false
                any.pay_alipay = false
                any.pay_pixt = true
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The chosen package is saved before the layout check, so the early return still leaves the
     * fields up to date for openVipClick.
     */
    override fun priceSelect(payPriceId: Long, price: Int, pixt: Float, title: String) {
        this.payPriceId = payPriceId
        this.price = price
        this.pixtPrice = pixt
        this.packageTitle = title
        // RecyclerView throws if notifyDataSetChanged is called while it is computing layout, so
        // in that case only the item refresh is skipped.
        if (findViewById<RecyclerView>(R.id.recycler_view).isComputingLayout) {
            return
        }
        //设置价格协议项的pixt价格信息
        mAdapter?.data?.forEach {
            if (it is VipPriceProcotol) {
                // The protocol item gets the pixt price as a Float, not the whole-number price.
                it.price = pixt
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun payResultWechat(code: Int) {
        if (code == 0) {
            // The presenter is given the order id it kept as waiting for validation.
            mPresenter?.validateOrder(mPresenter?.waitValidateOrder())
        } else {
            PixbeToastUtils.showShort((PhotonApplication.mInstance.getString(R.string.pay_failed)))
        }
    }

    override fun onResume() {
        super.onResume()
        // After 500 ms the screen reloads, but only if the presenter still has a non-empty order
        // waiting to be checked.
        Handler().postDelayed({
            if (!mPresenter?.waitValidateOrder().isNullOrEmpty()) {
                loadInfo()
            }
        }, 500)
    }

    override fun paySuccess(payType: Int, data: String?, orderType: Int) {
        // The screen always reloads. openSuccess runs only when VipManager.checkVipstatus returns
        // false.
        loadInfo()
        val vipManager = VipManager.getInstance(this)
        if (!vipManager.checkVipstatus()) {
            vipManager.openSuccess()
        }
    }

    override fun setDefaultPayType(payType: Int) {
        this.payType = payType
    }

    override fun loadDataError() {
        findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_ERROR
        hideRefresh()
    }

    /**
     * The default is true. The retry button and the session callback pass false.
     */
    abstract fun loadInfo(isrefresh: Boolean = true)
    open override fun getPayTypePlatForm(): Int {
        return payType
    }

    override fun getSelectedPixtPrice(): Float {
        return pixtPrice
    }

    /**
     * This screen always returns an empty nickname.
     */
    override fun getSelectNickName(): String? = ""
    override fun onDestroy() {
        super.onDestroy()
        WXManager.getInstance(this).unRegisterPayListener()
    }
}
