/*
 * Runs the NFT management screen: a two-page pager holding a minted and a not-minted fragment, a
 * news list with an optional ad banner, a publish button for images, video or AI generation, and a
 * menu leading to the coupon list or to password-gated private key management. initView wires
 * every view, reuses or creates the two fragments, and asks the presenter for news and ads, which
 * come back through setNftNewsAndAds or setNftNews, or through nftManageError on failure. The
 * fragments list order is shared state: index 0 is always cast to the minted fragment and index 1
 * to the not-minted one by loadData, refresh and refreshMintedData. loadNewsSuccess is the flag
 * checkLoadSuccess reads to switch the state view to content. Public helpers such as
 * setPositionCount, getCurrentPagePosition, showRefresh, hideRefresh and goCast expose pager and
 * refresh control to other classes.
 */
package com.caldebex.photon.ui.nft.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.NFTContract
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.NftKey
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.ui.adapter.HomeDialogAdapter
import com.caldebex.photon.ui.adapter.NftManageNewsAdapter
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity
import com.caldebex.photon.ui.fragment.event.EventListBean
import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse
import com.caldebex.photon.ui.nft.coupon.activity.NftCouponListActivity
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyManageActivity
import com.caldebex.photon.ui.nft.main.fragment.NftCouponGetDialogFragment
import com.caldebex.photon.ui.nft.news.NftNewsDetailActivity
import com.caldebex.photon.ui.nft.news.NftNewsListActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.PublishChoiceView
import com.caldebex.photon.widget.PublishPopUpwindow
import com.caldebex.photon.widget.decoration.CommonDecoration
import com.kennyc.view.MultiStateView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.internal.entity.Item

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_nft_manage.*

class NFTManageAct : PBaseActivity<NFTPresenter>(),
    NFTContract.View, MatisseUtils.OnMatisseCallback {

    // Tab titles, assigned in initView before the tab layout is bound; setPositionCount later
    // overwrites entries with counts, so initView must run first.
    lateinit var titles: Array<String>

    // Adapter for the news list; it is refilled by setNftNewsAndAds and setNftNews, and its item
    // clicks open the news detail.
    var mAdapter = NftManageNewsAdapter()

    var loadDataSuccess = false
    // Set to true once either news callback has run; checkLoadSuccess only leaves the loading
    // state after this is true.
    var loadNewsSuccess = false

    // Pager pages in fixed order, minted at 0 and not-minted at 1; several methods cast by index,
    // so the order must not change.
    var fragments: ArrayList<Fragment> = ArrayList()
    // Kept as typed references to the two pages, either found in the FragmentManager after
    // recreation or newly created.
    private var fragmentCast: NftMintedFragment? = null
    private var fragmentNotCast: NftNotMintedFragment? = null

    // Publish popup, created lazily on the first granted permission request and reused afterwards
    // so its choice listener is attached only once.
    private var mPublishPopUpwindow: PublishPopUpwindow? = null

    companion object {

        private const val EXTRA_APPLY_RESPONSE = "applyResponse.extra"
        private const val EXTRA_SHOW_NOT_MINTED = "showNotMinted.extra"
        /**
         * Request code handed to the media picker for both image and video publishing.
         */
        private const val REQUEST_PUBLIC_WORK_CODE = 11001

        /**
         * Builds the launch intent; showNotMinted makes initView open the second tab, and a
         * non-null response is attached so initView can show the coupon dialog if its imageUrl is
         * non-empty.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            showNotMinted: Boolean = false,
            response: NftApplyResponse? = null
        ): Intent {
            val intent = Intent(context, NFTManageAct::class.java)
            intent.putExtra(EXTRA_SHOW_NOT_MINTED, showNotMinted)
            if (response != null) {
                intent.putExtra(EXTRA_APPLY_RESPONSE, response)
            }
            return intent
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_manage
    }

    override fun createPresenter(): NFTPresenter? {
        return NFTPresenter(this)
    }

    override fun initView() {
        titles = arrayOf("已铸造..", "待铸造..")
        // FragmentPagerAdapter tags its fragments as android:switcher:viewId:position, so after
        // recreation the restored fragment is looked up by that tag and reused instead of a second
        // copy being created.
        val mintedFragment = supportFragmentManager.findFragmentByTag(
            makeFragmentName(
                view_pager.id,
                0
            )
        )
        fragmentCast = if (mintedFragment is NftMintedFragment) {
            mintedFragment
        } else {
            NftMintedFragment.newInstance()
        }
        val notMintedFragment = supportFragmentManager.findFragmentByTag(
            makeFragmentName(
                view_pager.id,
                1
            )
        )
        fragmentNotCast = if (notMintedFragment is NftNotMintedFragment) {
            notMintedFragment
        } else {
            NftNotMintedFragment.newInstance()
        }

        fragments.add(fragmentCast!!)
        fragments.add(fragmentNotCast!!)
        view_pager.adapter = NFTManageAdapter(supportFragmentManager, fragments)

        // The tab switch is deferred with doOnPreDraw so it runs once the pager has been laid out,
        // and it animates to page 1.
        val showNotMited = intent.getBooleanExtra(EXTRA_SHOW_NOT_MINTED, false)
        if (showNotMited) {
            view_pager.doOnPreDraw {
                view_pager.setCurrentItem(1, true)
            }
        }

        // Binds titles to the pager; setPositionCount calls this again whenever a title changes.
        tab_layout.setViewPager(view_pager, titles)
        nftPostButton.setOnClickListener { publish() }
        back_btn.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        refreshLayout.setOnRefreshListener({ refresh() })
        tab_layout.setSelectedScaleEnable(false)

        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses,
        // so swipe-to-refresh is only enabled at the top.
        appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            //上下滑动时，阻止事件分发
            refreshLayout.isEnabled = verticalOffset >= 0
        }

        (fragments[0] as NftMintedFragment).initPrepare()
        (fragments[1] as NftNotMintedFragment).initPrepare()

        // An optional integer page index; only 1 is in range with two fragments, since 0 is
        // already the default and values at or above size are ignored.
        val index = intent.getIntExtra("index", 0)
        if (index > 0 && index < fragments.size) {
            view_pager.setCurrentItem(index)
        }

        action_bar_more.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                showMoreDialog()
            }
        }

        news_more.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                NftNewsListActivity.launch(this)
            }
        }

        recycler_view.adapter = mAdapter
        // Nested scrolling is turned off so the news list scrolls together with its parent instead
        // of on its own.
        recycler_view.isNestedScrollingEnabled = false
        val dp8 = SizeUtils.dp2px(8f)


        val decoration = CommonDecoration(dp8, true)
        recycler_view.addItemDecoration(decoration)
        // Each news item is cast to EventListBean, opened in the detail screen, and its id is
        // logged as an analytics event.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val activitiesBean = adapter.data[position] as EventListBean
            startActivity(NftNewsDetailActivity.getIntent(this, activitiesBean))
            AnalyticsUtils.getInstance().logEvent("nft_article", "click", activitiesBean.id.toString())
        }

        // The publish button starts hidden because page 0 is shown first; the page listener then
        // hides it on page 0 and shows it on any other page.
        nftPostButton.hide()
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    nftPostButton.hide()
                } else {
                    nftPostButton.show()
                }
            }

        })

        // Starts the news and ads request; the result arrives in setNftNewsAndAds or setNftNews,
        // and a failure in nftManageError.
        mPresenter?.loadNftNewsAndAds()
        intent.getParcelableExtra<NftApplyResponse>(EXTRA_APPLY_RESPONSE)?.let {
            if (it.imageUrl.isNotEmpty()) {
                NftCouponGetDialogFragment.newInstance(it)
                    .show(supportFragmentManager, "NftCouponGetDialogFragment")
            }
        }
    }

    // Only the showNotMinted flag of the new intent is read; when true the pager moves to the
    // second tab after the next layout pass, as in initView.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val showNotMinted = it.getBooleanExtra(EXTRA_SHOW_NOT_MINTED, false)
            if (showNotMinted) {
                view_pager.doOnPreDraw {
                    view_pager.setCurrentItem(1, true)
                }
            }
        }
    }

    // Shows a three-entry list with no item preselected (-1): entry 0 opens the coupon list, entry
    // 1 the password dialog, and entry 2 only closes it; the dialog is dismissed after any choice.
    private fun showMoreDialog() {
        val list = arrayOf("NFT铸造券管理", getString(R.string.user_setting_keystore), getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        val adapter = HomeDialogAdapter(this, list, true)
        builder.setSingleChoiceItems(adapter, -1) { dialogInterface, i ->
            when (i) {
                0 -> {
                    startActivity(NftCouponListActivity.getIntent(this))
                }
                1 -> {
                    showPasswordDialog()
                }
                else -> {
                }
            }
            dialogInterface.dismiss()
        }
        builder.show()
    }

    // Reloads only the visible page, passing true to its loadData; unlike refresh it does not
    // reload news and ads.
    fun loadData() {
        if (view_pager.currentItem == 0) {
            (fragments[0] as NftMintedFragment).loadData(true)
        } else {
            (fragments[1] as NftNotMintedFragment).loadData(true)
        }
    }

    fun hideRefresh() {
        refreshLayout.isRefreshing = false
    }

    fun showRefresh() {
        refreshLayout.isRefreshing = true
    }

    // Also stops the swipe-to-refresh spinner so it never outlives the loading indicator.
    override fun dismissLoading() {
        super.dismissLoading()
        hideRefresh()
    }

    // Requires an open session and a passing power check before the publish flow starts; otherwise
    // nothing proceeds from here.
    private fun publish() {
        SessionHelper.isSessionOpened(this, {
            if (VerifyPowerUtils.verifyUserPower(this, 0).isValid(this)) {
                publicWorks()
            }
        })
    }

    private fun publicWorks() {
        // Both storage permissions are requested together and onNext gets a single combined
        // result; a denial shows a toast and the popup is not opened.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(hasPermission: Boolean) {
                    if (hasPermission) {
                        AnalyticsUtils.getInstance().logEvent("Publish_start", "From", "PersonalCenter")
                        if (mPublishPopUpwindow == null) {
                            mPublishPopUpwindow = PublishPopUpwindow(window, 2, nftPostButton)
                            mPublishPopUpwindow?.addChoiceListener(object : PublishChoiceView.PuiblishCHoiceListener {

                                override fun publishImage() {
                                    SessionHelper.isSessionOpened(
                                        this@NFTManageAct
                                    ) {
                                        MatisseUtils.initMatisseToUpload(
                                            this@NFTManageAct,
                                            REQUEST_PUBLIC_WORK_CODE,
                                            this@NFTManageAct,
                                            "PersonalCenter",
                                            0
                                        )
                                    }
                                }

                                // With no cached user info nothing happens; publishVideo equal to
                                // 1 opens the picker in video mode (last argument 1), any other
                                // value opens the video web page instead.
                                override fun publishVideo() {
                                    SessionHelper.isSessionOpened(this@NFTManageAct) {
                                        val userInfo: UserInfoDetail? = Session.tryToGetUserInfo()
                                        if (null != userInfo) {
                                            val publishVideo = userInfo.publishVideo
                                            if (publishVideo == 1) { //拥有权限
                                                AnalyticsUtils.getInstance().logEvent(
                                                    "Publish_VideoApply",
                                                    "Video_Enter",
                                                    0
                                                )
                                                MatisseUtils.initMatisseToUpload(
                                                    this@NFTManageAct,
                                                    REQUEST_PUBLIC_WORK_CODE,
                                                    this@NFTManageAct,
                                                    "PersonalCenter",
                                                    1
                                                )
                                            } else {
                                                PixgramUtils.jumpToVideoWeb(this@NFTManageAct)
                                            }
                                        }
                                    }
                                }

                                // Opens the AI generator tool, again only after the session check
                                // passes.
                                override fun aiGenerator() {
                                    SessionHelper.isSessionOpened(
                                        this@NFTManageAct
                                    ) { AiGeneratorToolActivity.launch(this@NFTManageAct) }
                                }
                            })
                        }
                        mPublishPopUpwindow?.show()
                    } else {
                        PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission))
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }


    // Picker callback: null or empty selections are ignored; otherwise the editor opens with
    // publishFrom and the items, while groupName, tagName and groupNickName are not forwarded and
    // empty strings are passed in their place.
    override fun onNextStep(
        items: java.util.ArrayList<Item>?,
        publishFrom: String?,
        groupName: String?,
        tagName: String?,
        groupNickName: String?
    ) {
        if (null != items && items.size != 0) {
            ActivityHelper.launchWorkEditorActivity(
                this, publishFrom, "", "", "", items
            )
        }
    }

    // Position is 1-based, matching getCurrentPagePosition: 1 updates the first title and 2 the
    // second, e.g. setPositionCount(2, 5) sets titles[1] to the second label followed by 5; other
    // positions change nothing but still rebind the tabs.
    fun setPositionCount(position: Int, count: Int) {
        when (position) {
            1 -> titles[0] = "已铸造 $count"
            2 -> titles[1] = "待铸造 $count"
        }
        tab_layout.setViewPager(view_pager, titles)
    }

    //当前界面的加1后的position
    fun getCurrentPagePosition(): Int {
        // Example: with the not-minted tab visible currentItem is 1, so this returns 2, the value
        // setPositionCount expects for that tab.
        return view_pager.currentItem + 1
    }


    // The keys list is not used; only the entered password is passed to the private key management
    // screen.
    override fun goPrivateKeyManage(keys: ArrayList<NftKey>, passWordStr: String) {
        startActivity(NftPrivateKeyManageActivity.getIntent(this, passWordStr))
    }

    // Password input accepts 8 to 32 characters; on submit the dialog closes and the trimmed text
    // is sent to the presenter's loadNftKeys.
    private fun showPasswordDialog() {
        val builder = MaterialDialog.Builder(this)
            .title(R.string.string_identity_authentication)
            .content(getString(R.string.string_identity_authentication_notice))
            .titleGravity(GravityEnum.CENTER)
            .inputRange(8, 32)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        builder
            .input(R.string.logout_input_password_hint, 0, false) { dialog, input ->
                dialog.cancel()
                mPresenter?.loadNftKeys(input.toString().trim())
            }
            .canceledOnTouchOutside(false)
            .positiveText(R.string.general_confirm)
            .negativeText(R.string.general_cancel)
            .onNegative { dialog, _ -> dialog.cancel() }

        val inputDialog = builder.build()
        PixgramUtils.setDialogAllCaps(inputDialog)
        inputDialog.show()
        // The keyboard request is posted so it runs after the dialog's edit text is attached and
        // can take focus.
        inputDialog.inputEditText?.post { KeyboardUtils.showSoftInput(inputDialog.inputEditText!!) }
    }

    // Serves pages straight from the shared list, so getCount is its size and positions map to
    // list indices.
    class NFTManageAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    // Switches to the not-minted tab without animation; the safe call does nothing if the view is
    // not available.
    fun goCast() {
        view_pager?.setCurrentItem(1)
    }

    // Reproduces the FragmentPagerAdapter tag format, where index is the item id, equal to the
    // position by default.
    private fun makeFragmentName(viewId: Int, index: Long): String {
        return "android:switcher:$viewId:$index"
    }

    // Reloads the visible page and then news and ads; it is used by swipe-to-refresh, loginOk and
    // the error view's retry button.
    fun refresh() {
        if (view_pager.currentItem == 0) {
            (fragments[0] as NftMintedFragment).loadData(true)
        } else {
            (fragments[1] as NftNotMintedFragment).loadData(true)
        }
        mPresenter?.loadNftNewsAndAds()
    }

    override fun loginOk() {
        refresh()
    }

    // Null or empty news hides the news section, otherwise it is shown; a null ad url hides the
    // banner and shows the divider, and a non-null url does the reverse and loads the image.
    override fun setNftNewsAndAds(newsList: java.util.ArrayList<EventListBean>?, hotAdsEntity: HotAdsEntity?) {
        val newsIsEmpty = newsList == null || newsList.isEmpty()
        layout_news.visibility = if (newsIsEmpty) View.GONE else View.VISIBLE
        mAdapter.setNewData(newsList)
        loadNewsSuccess = true

        val adImageUrl = hotAdsEntity?.url
        adImage.visibility = if (adImageUrl == null) View.GONE else View.VISIBLE
        divider.visibility = if (adImageUrl == null) View.VISIBLE else View.GONE
        if (adImageUrl != null) {
            Glide.with(adImage)
                .asBitmap()
                .load(adImageUrl)
                .into(adImage)
            // A click target is only set when the ad has a targetUrl, and the click then jumps to
            // that target.
            if (hotAdsEntity?.targetUrl != null) {
                adImage.setOnClickListener {
                    JumpUtils.jumpToTarget(this@NFTManageAct, hotAdsEntity.targetUrl)
                }
            }
        }
        checkLoadSuccess()
    }

    // Unlike setNftNewsAndAds, this only hides the news section on null or empty data and leaves
    // its visibility unchanged otherwise.
    override fun setNftNews(newsList: java.util.ArrayList<EventListBean>?) {
        if (newsList == null|| newsList.isEmpty()){
            layout_news.visibility = View.GONE
        }
        mAdapter.setNewData(newsList)
        loadNewsSuccess = true
        checkLoadSuccess()
    }

    /*
     *   Nft管理页面加载失败
     */
    override fun nftManageError() {
        // The error view's button, when present, switches back to the loading state and calls
        // refresh, so a failed load can be retried in place.
        state_view.viewState = MultiStateView.VIEW_STATE_ERROR
        val errorView = state_view.getView(MultiStateView.VIEW_STATE_ERROR)
        if (errorView != null) {
            val refreshButton = errorView.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            refreshButton?.let {
                refreshButton.setOnClickListener {
                    state_view.viewState = MultiStateView.VIEW_STATE_LOADING
                    refresh()
                }
            }
        }
    }

    override fun handleApiExp(apiException: ApiException) {
        // Huawei devices on SDK 28 and up get errors in modal dialogs; all other devices get the
        // same cases as a tip message or toast.
        if (DeviceUtils.getManufacturer().contains("huawei", ignoreCase = true) && DeviceUtils.getSDKVersionCode() >= 28) {
            // Invalid-token codes are turned into a TokenException and handled as such, ahead of
            // any error display.
            if (ResponseCode.isInValidToken(apiException.code)) {
                var exp = TokenException(apiException.code)
                handleTokenExp(exp)

            } else if (showErrorToast()) {
                // Code 10000 shows the server message, falling back to the no-network string when
                // msg is null; other codes show the password-error text or the string mapped from
                // the code.
                if ("10000" == apiException.code) {
                    MaterialDialog.Builder(this)
                        .content((apiException.msg ?: getString(R.string.general_no_network)))
                        .positiveText(R.string.general_OK)
                        .onPositive { dialog, _ -> dialog.dismiss() }.build().show()
                } else
                    MaterialDialog.Builder(this)
                        .content(
                            if (ResponseCode.isPasswordError(apiException.code)) R.string.pass_error_str
                            else ResponseCode.getStringResIdByCode(
                                this,
                                apiException.code
                            )
                        )
                        .positiveText(R.string.general_OK)
                        .onPositive { dialog, _ -> dialog.dismiss() }.build().show()
            }
        } else {
            if (ResponseCode.isInValidToken(apiException.code)) {
                var exp = TokenException(apiException.code)
                handleTokenExp(exp)

            } else if (showErrorToast()) {
                if ("10000" == apiException.code) {
                    // On the toast path a null message becomes an empty string rather than the
                    // no-network fallback used in the dialog branch.
                    showTipMessage(apiException.msg ?: "")
                } else
                    PixbeToastUtils.showShort(
                        if (ResponseCode.isPasswordError(apiException.code)) R.string.pass_error_str
                        else ResponseCode.getStringResIdByCode(
                            this,
                            apiException.code
                        )
                    )
            }
        }
    }

    // Only the news flag is checked: once news has arrived the spinner stops and the content view
    // replaces loading or error.
    fun checkLoadSuccess() {
        if (loadNewsSuccess) {
            refreshLayout.isRefreshing = false
            state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    // Delegates to the minted page at index 0, so it relies on the fixed fragment order.
    fun refreshMintedData() {
        (fragments[0] as NftMintedFragment).checkRefreshData()
    }

}
