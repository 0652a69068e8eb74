/*
 * Shows a paged, two-column grid of digital collection items for one account, loaded through
 * DigitalMyViewModel. Taps open a sub-list, a blind-box dialog, avatar cropping or a detail
 * screen, depending on the item and the launch type. onCreate reads the launch account and then
 * calls initView, initObserver and initData in that order, so the adapter exists before any
 * observer touches it. The view model's LiveData drive the MultiStateView state, the refresh
 * spinner, list contents, the avatar upload result, the public/private switch and blind-box
 * progress. @Subscriber methods patch the adapter in place when items are transferred, ungrouped
 * or replaced elsewhere, and open hooks such as isChangeAvatar and hideShareAndOpen decide which
 * controls appear.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityMyDigitalBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.view.avatar.AvatarCropActivity
import com.caldebex.photon.digitalcollection.view.order.MyDigitalOrderListActivity
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyViewModel
import com.caldebex.photon.event.DiscoverEvent
import com.caldebex.photon.event.PassOnChangIdEvent
import com.caldebex.photon.event.PassOnDoneEvent
import com.caldebex.photon.event.RefreshCenterDigitalEvent
import com.caldebex.photon.event.RemoveMultipleEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.widget.DigitalLoadMoreView
import com.kennyc.view.MultiStateView

import java.io.File

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * @Description 我的藏品
 */
open class MyDigitalActivity : BaseMVVMActivity<DigitalMyViewModel>() {

    private val TAG = "MyDigitalActivity"
    /**
     * Stays empty until initView reads it from the intent. It is then compared with
     * launch_type_changeHeadPortrait and passed to every list load.
     */
    var mLaunchType: String? = ""

    //判断是否展示 个人藏品中心 个人信息
    var isPersonalDigitalCenter = true
    /**
     * These placeholders are only replaced by the list observer when isPersonalDigitalCenter is
     * false.
     */
    var mLaunchNickname = "--"
    var mLaunchTotalRecord = "--"
    /**
     * Copied from the page info's totalRecord on each list result for another user's list.
     */
    var totalRecord = 0
    lateinit var mBinding: ActivityMyDigitalBinding
    lateinit var mAdapter: DigitalMyAdapter
    /**
     * -1 means no single item has been tapped yet. A blind-box success only writes its returned
     * item back when this is not -1.
     */
    var clickPosition = -1
    /**
     * Taken from the "extra_launch_account" extra. launch sets it, but launchByAvatar does not, so
     * it is null on the avatar path.
     */
    var mAccount: String? = null
    /**
     * The last tapped item that is not a multiple group. Its blind-box id is used when the dialog
     * reports the loading state.
     */
    var currentDigital: DigitalDetail? = null
    var blindBoxDialog: BlindBoxDialog? = null

    override fun createViewModel(): DigitalMyViewModel =
            ViewModelProviders.of(this)[DigitalMyViewModel::class.java]

    /**
     * The order matters: initObserver reads mAdapter, which is a lateinit set inside initView, so
     * swapping the calls would throw when an observer fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyDigitalBinding.inflate(layoutInflater)
        mAccount = intent.getStringExtra("extra_launch_account")
        setContentView(mBinding.root)
        initView()
        initObserver()
        initData()
    }

    open fun initData() {
        loadData(true)
    }

    /**
     * The refresh flag comes back as pair.first in digitalListObserver, which decides whether
     * results replace or append to the adapter.
     */
    open fun loadData(isrefresh: Boolean) {
        mViewModel?.loadData(isrefresh, mLaunchType, isPersonalDigitalCenter, mAccount)
    }

    private fun initObserver() {
        // Each status maps to a screen state: 0 shows content, 1 shows loading and 3 shows empty.
        // 4 shows error only when nothing is loaded yet, otherwise it keeps content and marks
        // load-more as failed.
        mViewModel?.statusObserver?.observe(this, Observer { status ->
            when (status) {
                0 -> {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
                1 -> {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_LOADING
                }
                4 -> {
                    mBinding.stateView.viewState = if (mAdapter.data.isNullOrEmpty()) MultiStateView.VIEW_STATE_ERROR else MultiStateView.VIEW_STATE_CONTENT
                    mAdapter.loadMoreFail()
                }
                3 -> {
                    resetEmptyView()
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                }
            }
            // The spinner runs only while status is 2, so every other status stops it.
            mBinding.refreshLayout.isRefreshing = status == 2
        })

        /** 错误的回调更新状态*/
        mViewModel?.throwableObserver?.observe(this, Observer { e ->
            if (e is ApiException && e.code == "312") {
                // Error code "312" shows the private placeholder instead of the error view.
                changeEmptyViewToPrivate()
                mBinding.stateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else if (mAdapter.data.isNullOrEmpty() || (e is ApiException && e.code == "403")) {
                // Other errors are reported only when the list is still empty or the code is
                // "403". A failed load-more over existing data is left to status 4.
                e?.let { handleError(it) }
                if (mAdapter.data.isNullOrEmpty()) {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_ERROR
                }
            }
        })

        // The triple holds a refresh flag, one page of items and page info (pageFlag, totalPage,
        // totalRecord).
        mViewModel?.digitalListObserver?.observe(this, Observer {
            it?.let { pair ->
                if (pair.first) {
                    mAdapter.setNewData(pair.second)
                } else {
                    mAdapter.addData(pair.second)
                }

                // For example, pageFlag 2 of totalPage 3 with items keeps load-more open. The last
                // page or an empty page ends it, and with 4 items in total loadMoreEnd receives
                // true.
                if (pair.third.pageFlag < pair.third.totalPage && pair.second.isNotEmpty()) {
                    mAdapter.loadMoreComplete()
                } else {
                    //个人藏品字数少于6个 不显示已加载完所有数据
                    mAdapter.loadMoreEnd(mAdapter.data.size < 6)
                }

                // postValue defers the change to the status observer, where 3 also runs
                // resetEmptyView before the empty state is shown.
                mViewModel?.statusObserver?.postValue(if (mAdapter.data.isNullOrEmpty()) 3 else 0)

                //加载更多 已加载完所有数据
                val loadMoreViewPosition = mAdapter.loadMoreViewPosition
                (mAdapter.getViewByPosition(loadMoreViewPosition, R.id.loadmore_end_textview) as? TextView)?.text = "没有更多藏品了"

                // The nickname comes from the first item on this page with a non-empty nickname,
                // or "--" if there is none. An empty adapter yields "Ta". The record count is
                // taken from the first item only on a refresh page.
                if (!isPersonalDigitalCenter) {// 不是个人藏品 才隐藏
                    val nickname =
                            if (mAdapter.data.size > 0) {
                                pair.second.firstOrNull { digital -> !digital.nickname.isNullOrEmpty() }?.nickname
                                        ?: "--"
                            } else {
                                "Ta"
                            }
                    mLaunchNickname = nickname
                    if (pair.first && pair.second.isNotEmpty()) {
                        mLaunchTotalRecord = "${pair.second[0].digitalCollectionNumber}"
                    }
                    totalRecord = pair.third.totalRecord

                    showOrHiddenPersonalInfo()
                } else {
                    // The open-status row is shown only when there are items and neither avatar
                    // mode nor hideShareAndOpen is active.
                    mBinding.openDigitalLayout.visibility = if (mAdapter.data.size > 0 && !isChangeAvatar() && !hideShareAndOpen()) View.VISIBLE else View.GONE
                }
                // The share button follows the same rule in both branches.
                mBinding.shareBtn.visibility = if (mAdapter.data.size > 0 && !isChangeAvatar() && !hideShareAndOpen()) View.VISIBLE else View.GONE
            }
        })

        /** 用户设置新的头像*/
        mViewModel?.modifyAvatarObserver?.observe(this, Observer {
            // After a successful avatar upload, the cached user info is updated, RESULT_OK is
            // returned, and this and any other MyDigitalActivity instances are finished.
            Session.setUserInfoDetail(this, it)
            setResult(Activity.RESULT_OK)
            finish()
            ActivityUtils.finishActivity(MyDigitalActivity::class.java)
        })

        /** 获取到当前用户的藏品展示状态*/
        mViewModel?.digitalOpenStatusObserver?.observe(this, Observer {
            // Stores the confirmed value in the session and syncs the switch.
            setOpenStatus(it)
        })

        /**展示Loading*/
        mViewModel?.showLoadingDialog?.observe(this, Observer {
            if (it) showLoadingDialog() else hideLoadingDialog()
        })

        //盲盒状态更改回调
        mViewModel?.blindboxStateObserver?.observe(this, Observer { pair ->
            LogUtils.d(TAG, "blindboxStateObserver() called is $pair")

            // The loading state triggers the open call, using "" when the current item has no
            // blind box. Success broadcasts a refresh and swaps the returned item into the tapped
            // cell.
            when (pair.first) {
                BlindBoxDialog.state_loading -> {
                    mViewModel?.openBlindBox(currentDigital?.digitalCollectionBlindBox?.blindBoxId ?: "")
                }
                BlindBoxDialog.state_success -> {
                    EventBus.getDefault().post(RefreshCenterDigitalEvent())
                    if (pair.second != null && clickPosition != -1) {
                        mAdapter.setData(clickPosition, pair.second!!)
                    }
                }
                BlindBoxDialog.state_failed -> {
                }
            }
        })
    }

    /**
     * Dismisses any open blind-box dialog so it does not outlive the expired session.
     */
    override fun handleTokenExp(exp: TokenException) {
        super.handleTokenExp(exp)
        blindBoxDialog?.dismiss()
    }

    /**
     * After login, the list is reloaded only if the view model holds no list or an empty one.
     */
    override fun loginOk() {
        val list = mViewModel?.digitalListObserver?.value?.second
        if (list.isNullOrEmpty()) {
            initData()
        }
    }

    open fun initView() {
        // This must be read before the isChangeAvatar checks further down in this method.
        mLaunchType = intent.getStringExtra(extra_launch_type)
        mBinding.rightText.setOnClickListener { MyDigitalOrderListActivity.launch(this) }
        mBinding.backBtn.setOnClickListener { onBackPressed() }
        //设置 空状态view
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                ?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = "暂时没有藏品"
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.apply {
            findViewById<TextView>(R.id.text_err)?.setTextColor(Color.WHITE)
        }

        mBinding.recyclerView.apply {
            adapter =
                    DigitalMyAdapter().apply {
                        // Gives the load-more footer a fixed dark background.
                        setLoadMoreView(DigitalLoadMoreView().setBgColor(Color.parseColor("#0e0e0e")))
                        mAdapter = this
                    }
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Scrolling to the end requests the next page with refresh set to false.
            mAdapter.setOnLoadMoreListener({ loadData(false) }, mBinding.recyclerView)
            mAdapter.setOnItemClickListener { _, _, index ->
                if (!FastClickUtils.safeClick(200)) return@setOnItemClickListener
                val item = mAdapter.data[index]
                // Multiple groups open their sub-list and return before currentDigital and
                // clickPosition are recorded.
                if (item.isMulitple()) {
                    SubDigitalActivity.launch(this@MyDigitalActivity, item.account, item.itemId, mLaunchType, item.digitalCollectionInfo?.itemName)
                    return@setOnItemClickListener
                }
                currentDigital = item
                this@MyDigitalActivity.clickPosition = index
                if (item.isBlindBox()) {
                    //盲盒
                    if (Session.isOwnerUser(mAccount) || Session.isOwnerUser(item.account)) {
                        blindBoxDialog = BlindBoxDialog.getInstance()
                        blindBoxDialog?.show(supportFragmentManager, "", item)
                    }
                } else {
                    // In avatar mode the tapped item goes to cropping, and otherwise to its detail
                    // screen.
                    if (isChangeAvatar()) {
                        AvatarCropActivity.launch(this@MyDigitalActivity, item)
                    } else {
                        PersonDigitalDetailActivity.launchPersonDetail(this@MyDigitalActivity, item)
                    }
                }
            }
        }

        //设置刷新
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.apply {
            // The error view's button retries with a full refresh through initData.
            findViewById<Button?>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener { initData() }
        }
        // Avatar mode hides the orders link and changes the title.
        if (isChangeAvatar()) {
            mBinding.rightText.visibility = View.GONE
            mBinding.title.text = "可选藏品"
        }

        //设置 去逛逛按钮点击事件
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                ?.apply {
                    findViewById<TextView?>(R.id.go_home)?.setOnClickListener {
                        // The DiscoverEvent is posted after launching home, for whichever
                        // subscriber switches to the discover content.
                        ActivityHelper.launchHomeActivity(this@MyDigitalActivity)
                        EventBus.getDefault().post(DiscoverEvent())
                    }
                }
        // Uses the open value of isPersonalDigitalCenter at this point, before any list arrives.
        if (isPersonalDigitalCenter) {//个人藏品页 需要展示个人信息
            showOrHiddenPersonalInfo()
        }
        mBinding.shareBtn.setOnClickListener { onShare() }
    }

    //切换自己的头像 页面逻辑不同
    open fun isChangeAvatar() = (mLaunchType == launch_type_changeHeadPortrait)

    /**
     * Used for code "312". It hides the nickname header, shows the plain title and swaps in the
     * private image and text. It also hides go_home and the share button.
     */
    fun changeEmptyViewToPrivate() {
        mBinding.titleContainer.visibility = View.GONE
        mBinding.title.visibility = View.VISIBLE
        mBinding.title.text = getString(R.string.my_digital_title_ta)
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                ?.apply {
                    findViewById<ImageView?>(R.id.empty_image)?.setImageResource(R.drawable.digital_list_private)
                }
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.person_digital_private_content)
        val view = mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.go_home)
        view?.visibility = View.INVISIBLE
        mBinding.shareBtn.visibility = View.GONE
    }

    /**
     * Restores the default empty image, text and go_home visibility. The later blocks then
     * override go_home to INVISIBLE for another user's list or avatar mode, so they must stay
     * after the reset.
     */
    fun resetEmptyView() {
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                ?.apply {
                    findViewById<ImageView?>(R.id.empty_image)?.setImageResource(R.drawable.empty_icon_my_digital)
                }
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.person_digital_empty_content)
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.go_home)?.visibility = View.VISIBLE

        if (!isPersonalDigitalCenter) {
            mBinding.titleContainer.visibility = View.VISIBLE
            mBinding.title.visibility = View.GONE
            mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.go_home)?.visibility = View.INVISIBLE
        }

        if (mLaunchType == launch_type_changeHeadPortrait) {
            mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                    ?.findViewById<TextView>(R.id.go_home)
                    ?.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * The intent key read in initView.
         */
        const val extra_launch_type = "launch_type"

        /**
         * The launch type value that isChangeAvatar and resetEmptyView compare against.
         */
        const val launch_type_changeHeadPortrait = "changeHeadPortrait"

        @JvmStatic
        fun launch(context: Context?) {
            // Opens the current session account's own collection.
            val intent = Intent(context, MyDigitalActivity::class.java).apply {
                putExtra("extra_launch_account", Session.tryToGetAccount())
            }
            context?.startActivity(intent)
        }

        @JvmStatic
        fun launchByAvatar(context: Context?) {
            // Only a FragmentActivity can start this path. The request code 22120 is also the code
            // this activity's onActivityResult checks.
            if (context is FragmentActivity) {
                val intent = Intent(context, MyDigitalActivity::class.java).apply {
                    putExtra(extra_launch_type, launch_type_changeHeadPortrait)
                }
                context.startActivityForResult(intent, 22120)
            }
        }
    }

    /**
     * A hook that hides share and the open-status controls when true.
     */
    open fun hideShareAndOpen() = false

    /**
     * A no-op hook with nothing to do here.
     */
    open fun setTitleContainerTitleAndNum(nickname: String, numStr: String) {

    }

    /**
     * Does nothing on an empty list and shows a toast when sharing is forbidden by config.
     */
    fun onShare() {
        if (mAdapter.data.size <= 0) return
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        // For the personal center, the account and nickname come from the session. Otherwise they
        // come from the first list item and mLaunchNickname.
        val account = if (isPersonalDigitalCenter) Session.tryToGetUserInfo()?.name else mAdapter.data[0].account
        val listData = mAdapter.data
        val nickname = if (isPersonalDigitalCenter) Session.tryToGetUserInfo()?.nickname else mLaunchNickname
        val shareParam = ShareParamUtils.genPersonDigitalListShare(this, listData, nickname, account)
        ShareActivity.launchActivity(this, 31, shareParam, "from_my_digital")
    }

    /**
     * Shows the plain title, hides the orders link in avatar or hidden mode, and syncs the switch
     * with the cached status. It then wires the switch and the notice links.
     */
    protected open fun showOrHiddenPersonalInfo() {
        mBinding.titleContainer.visibility = View.GONE
        mBinding.title.visibility = View.VISIBLE
        mBinding.rightText.visibility = if (isChangeAvatar() || hideShareAndOpen()) View.GONE else View.VISIBLE
        mBinding.shareBtn.setText(R.string.my_digital_share_btn_title)
        checkAndShowOpenStatus()
        mBinding.openSwitch.setOnClickListener {
            // 目标状态: 1 公开, 0 关闭
            var open = 1
            if (openStatus()) {
                open = 0
            }
            mBinding.openSwitch.isChecked = open == 0
            if (open == 1) {
                // The first-time notice is marked as shown once it is displayed, even if the user
                // cancels.
                if (!SharePreferenceUtils.digitalOpenNoticeNotShow()) {
                    val dialog = DigitalDialogNormal.newInstance()
                    dialog.configData(getString(R.string.my_digital_open_title1), getString(R.string.my_digital_open_content), getString(R.string.my_digital_open_confirm)) {
                        if (it.id == R.id.action) {
                            changeMyDigitalOpenStatus(open)
                        }
                    }
                    dialog.show(supportFragmentManager, "dialog_normal")
                    SharePreferenceUtils.showedDigitalOpenNotice()
                } else {
                    changeMyDigitalOpenStatus(open)
                }
            } else {
                // Closing always asks for confirmation.
                val dialog = DigitalDialogNormal.newInstance()
                dialog.configData(getString(R.string.my_digital_close_title), getString(R.string.my_digital_close_content), getString(R.string.my_digital_close_confirm)) {
                    if (it.id == R.id.action) {
                        changeMyDigitalOpenStatus(open)
                    }
                }
                dialog.show(supportFragmentManager, "dialog_normal")
            }
        }
        mBinding.openTitle.setOnClickListener { showOpenNotice() }
        mBinding.openFaq.setOnClickListener { showOpenNotice() }
    }

    /**
     * An info-only dialog with just the OK button.
     */
    private fun showOpenNotice() {
        val dialog = DigitalDialogNormal.newInstance()
        dialog.configData(getString(R.string.my_digital_open_notice_title), getString(R.string.my_digital_open_notice_content), getString(R.string.general_OK), null)
        dialog.showCancelBtn = false
        dialog.show(supportFragmentManager, "dialog_normal")
    }

    private fun changeMyDigitalOpenStatus(open: Int) {
        mViewModel?.changeMyDigitalOpenStatus(open)
    }


    private fun checkAndShowOpenStatus() {
        mBinding.openSwitch.isChecked = openStatus()
    }

    /**
     * Reads the session's cached user info. setOpenStatus writes the same field, so later toggles
     * see the confirmed value.
     */
    private fun openStatus() = Session.tryToGetUserInfo().ownerDigitalOpened == 1

    private fun setOpenStatus(open: Int) {
        Session.tryToGetUserInfo().ownerDigitalOpened = open
        mBinding.openSwitch.isChecked = open == 1
    }

    /**
     * Results with any code other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) return
        if (requestCode == 22120) {
            val path = data?.getStringExtra("extra_result_selection_path")
            if (!TextUtils.isEmpty(path)) {
                // The selected file is sent as an "avatar" multipart part, named from the current
                // time.
                val requestFile = RequestBody.create(MediaType.parse("image/*"), File(path))
                val avatar = MultipartBody.Part.createFormData("avatar",
                        MatisseUtils.getFileName(System.currentTimeMillis()), requestFile)
                // The "item_id" extra travels with the upload. Success is handled in
                // modifyAvatarObserver.
                mViewModel?.modifyAccountAvatar(avatar, true, data?.getStringExtra("item_id"))
            }
        }
    }

    /**
     * 转赠完成后 从列表中移除对应藏品
     */
    @Subscriber
    open fun onPassOnDone(event: PassOnDoneEvent) {
        // If several entries share the sn, the last match is the one picked.
        var remove: DigitalDetail? = null
        mAdapter.data.forEach {
            if (it.itemSn == event.sn) {
                remove = it
            }
        }
        remove?.apply {
            // Multiple groups stay in the list.
            if (this.isMulitple()) {
                return@apply
            }
            // The full list is redrawn after the removal, and the share and open controls are
            // rechecked for the new size.
            mAdapter.data.remove(this)
            mAdapter.notifyDataSetChanged()
            mBinding.openDigitalLayout.visibility = if (mAdapter.data.size > 0 && !isChangeAvatar() && !hideShareAndOpen()) View.VISIBLE else View.GONE
            mBinding.shareBtn.visibility = if (mAdapter.data.size > 0 && !isChangeAvatar() && !hideShareAndOpen()) View.VISIBLE else View.GONE
            // When the last item goes, the empty state is shown directly.
            if (mAdapter.data.size <= 0) {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            }
        }
    }

    @Subscriber
    fun removeMultipleEvent(event: RemoveMultipleEvent) {
        Log.d(TAG, "removeMultipleEvent() called with: event = $event")
        // Events without an itemId are ignored.
        event.itemId?.let { itemId ->
            var index = -1
            mAdapter.data.forEachIndexed { srcIndex, digitalDetail ->
                if (digitalDetail.itemId == itemId) {
                    index = srcIndex
                }
            }
            if (index > -1) {
                // Only the last entry with this itemId is changed, and only that cell is rebound.
                mAdapter.data[index].whetherMultiple = 0
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    @Subscriber
    fun changeDigitalId(event: PassOnChangIdEvent) {
        // The entry with the same itemId is replaced by the event's object. Nothing changes if no
        // entry matches.
        event.data?.apply {
            val data = mAdapter.data
            var index = -1
            data.forEachIndexed { srcIndex, digitalDetail ->
                if (digitalDetail.itemId == this.itemId) {
                    index = srcIndex
                }
            }
            if (index > -1) {
                mAdapter.data[index] = this
                mAdapter.notifyItemChanged(index)
            }
        }
    }

}
