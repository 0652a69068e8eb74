/*
 * Shows a two-column staggered list of posts, loaded page by page from GroupDetailModel, and lets
 * the user tick up to maxCount of them. The first image of each ticked post is then passed to
 * ShareActivity. initView reads the intent extras (group, flag, user bundle, title), wires the
 * list, refresh, load-more and retry controls, and starts the first load. loadData pages with an
 * author/permlink cursor taken from the last item received, and a refresh resets that cursor and
 * clears every selection. handleCheck keeps selectCount, mSelectData and the Next button label in
 * step, and the Next button's click picks the share type from mFlag.
 */
package com.caldebex.photon.ui.groups

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.GroupDetailModel
import com.caldebex.photon.model.bean.GroupMarkSelectBean
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.groups.adapter.GroupMarkSelectAdapter
import com.caldebex.photon.ui.groups.adapter.SimpleStaggeredDecoration
import com.caldebex.photon.utils.PageableData
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_group_mark_select.*

class GroupMarkSelectAct : PBaseActivity<BasePresenter>() {

    private val model = GroupDetailModel()
    private var mGroupName = ""

    private lateinit var mAdapter: GroupMarkSelectAdapter
    private var mNextBtn: TextView? = null
    // First image of each checked post, in check order; copied into a new ArrayList when handed to
    // ShareActivity.
    private val mSelectData: MutableList<ImageInfo> = mutableListOf()
    // Kept in step with mSelectData by handleCheck, reset to zero on refresh, and compared against
    // maxCount before a new check.
    private var selectCount = 0
    private val maxCount = 9
    private var startTime = 0L

    // Paging cursor holding the author and permlink of the last item of the previous page; empty
    // strings request the first page.
    private var startAccount = ""
    private var startPermlink = ""


    companion object {
        const val ANALY_FROM_KEY = "AnalyticsConstants_from_tag"
        const val ANALY_FROM_ACTION = "AnalyticsConstants_from_action"
        const val ANALY_FROM_VALUE = "analy_value"
    }


    private val pageableData = PageableData()
    // Selects both the list query and the share type: 3 and 4 list a user's works, and any other
    // value lists the group's works with mFlag passed as the query mode.
    private var mFlag = 0
    private var mGroupInfo: InterestGroups? = null
    private var mUserInfoDetail = UserInfoDetail()
    private var mToolbarTitleId = R.string.stirng_group_mark_select_title


    override fun initView() {
        mNextBtn = showNextBtn {
            // Sharing is blocked before any analytics event is logged or any screen is opened.
            if (ConfigManager.getInstance(this).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong()
                return@showNextBtn
            }
            val from_action = intent.getStringExtra(ANALY_FROM_ACTION)
            val from_tag = intent.getStringExtra(ANALY_FROM_KEY)
            val value = intent.getStringExtra(ANALY_FROM_VALUE)!!
            // The event is logged only when both extras are non-empty, with the number of picked
            // images as its value.
            if (!TextUtils.isEmpty(from_action) && !TextUtils.isEmpty(from_tag)) {
                AnalyticsUtils.getInstance()
                        .logEvent(from_action, from_tag, mSelectData.size)
            }
            // 1 shares all group works, and 3 and 4 share a user's works with the owner or other
            // share type. Any other value, including the default 0, shares group featured works,
            // but only when mGroupInfo is set.
            when (mFlag) {
                1 -> {
                    val shareParam = ShareParamUtils.genShareWorkParam("share_type_groupwork_all", "")
                    shareParam.author = mGroupInfo?.groupName ?: ""
                    ShareActivity.launchActivity(this, ShareConstant.TYPE_GROUP_POST, mGroupInfo, ArrayList(mSelectData)
                            , shareParam, value)
                }
                3 -> {
                    ShareActivity.launchActivity(this, ShareConstant.TYPE_USER_POST, mUserInfoDetail,
                            ArrayList(mSelectData), ShareParamUtils.genShareWorkParam("share_type_works_owner", mUserInfoDetail.nickname),
                            value)
                }

                4 -> {
                    ShareActivity.launchActivity(this, ShareConstant.TYPE_USER_POST, mUserInfoDetail,
                            ArrayList(mSelectData), ShareParamUtils.genShareWorkParam("share_type_works_other", mUserInfoDetail.nickname),
                            value)
                }

                else -> {
                    mGroupInfo?.let {
                        val shareParam = ShareParamUtils.genShareWorkParam("share_type_groupwork_feature", "")
                        shareParam.author = it.groupName
                        // This branch sends a fixed source string instead of the intent's value.
                        ShareActivity.launchActivity(this, ShareConstant.TYPE_GROUP_MARK, it, ArrayList(mSelectData), shareParam,
                                "CircleChoosePost")
                    }

                }
            }

        }
        mNextBtn?.setText(R.string.button_next)
        mNextBtn?.setBackgroundResource(R.drawable.raised_btn_ripple_16_bg)
        // Stays disabled until handleCheck records at least one selection.
        mNextBtn?.isEnabled = false
        val params = mNextBtn?.layoutParams
        params?.height = SizeUtils.dp2px(30f)
        // The right margin is applied only when the button has margin-capable params; the height
        // is set in either case.
        if (params is ViewGroup.MarginLayoutParams) {
            params.rightMargin = SizeUtils.dp2px(16f)
        }
        mNextBtn?.layoutParams = params

        if (intent.hasExtra("groupInfo")) {
            mGroupInfo = intent.getParcelableExtra("groupInfo")
        }
        mFlag = intent.getIntExtra("flag", 0)
        mToolbarTitleId = intent.getIntExtra("toolbarTitleId", R.string.stirng_group_mark_select_title)
        val bundle = intent.getBundleExtra("bundle")
        bundle?.let {
            mUserInfoDetail = it.getParcelable<UserInfoDetail>("userInfoDetail") ?: UserInfoDetail()
        }

        pageableData.permLink = ""


        // Read after groupInfo is parsed, so non-user flags query by the group's name, or by an
        // empty name when no group was passed.
        mGroupName = mGroupInfo?.groupName ?: ""

        // state 1 is the error view holding the retry button
        val errorView = findViewById<MultiStateView>(R.id.group_mark_select_state)?.getView(MultiStateView.VIEW_STATE_ERROR)
        val retryButton = errorView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)

        mAdapter = GroupMarkSelectAdapter()
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        group_mark_select_list.layoutManager = layoutManager
        val itemSpace = resources.getDimensionPixelSize(R.dimen.design_12dp)
        val layoutDeco = SimpleStaggeredDecoration(itemSpace)
        group_mark_select_list.addItemDecoration(layoutDeco)
        mAdapter.bindToRecyclerView(group_mark_select_list)
        group_mark_select_list.adapter = mAdapter
        // Runs before the listeners below are attached; results arrive asynchronously.
        loadData(true)

        mAdapter.setOnItemClickListener { _, _, i ->
            val info = mAdapter.getItem(i)
            info?.let {
                handleCheck(it, i)
            }
        }

        group_mark_select_refresh.setOnRefreshListener {
            loadData(true)
        }
        // Load more stays off when the first page does not fill the list, and a successful refresh
        // turns it back on.
        mAdapter.disableLoadMoreIfNotFullPage(group_mark_select_list)
        mAdapter.setOnLoadMoreListener({ loadData(false) }, group_mark_select_list)

        retryButton?.setOnClickListener {
            loadData(true)
        }

        initSimpleTitleBar(mToolbarTitleId)
    }

    /**
     *  空数据配置
     */
    private fun setEmptyView() {
        // The empty view is inflated once; later successful loads return here straight away.
        if (mAdapter.emptyView != null) {
            return
        }
        val itemView = layoutInflater.inflate(R.layout.empty_circle_publish, group_mark_select_list, false)
        itemView.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content).setText(R.string.empty_group_detail_mark)
        mAdapter.setEmptyView(itemView)
    }

    private fun handleCheck(item: GroupMarkSelectBean, position: Int) {
        // Posts without an image list cannot be selected, and only the first image of a post is
        // used.
        val images = item.images ?: return
        if (!item.isChecked) {
            // Checking is refused once nine are picked: with selectCount 9, 9 + 1 > 9 shows the
            // tip. Unchecking is always allowed.
            if (selectCount + 1 > maxCount) {
                showTipMessage(getString(R.string.string_images_max_count, maxCount))
                return
            }
        }
        item.isChecked = !item.isChecked
        //处理选中图片
        if (item.isChecked) {
            selectCount++
            mSelectData.add(images[0])
        } else {
            // remove drops the first ImageInfo equal to the one added when this post was checked.
            selectCount--
            mSelectData.remove(images[0])
        }

        //处理下一歩按钮
        if (selectCount == 0) {
            mNextBtn?.setText(R.string.button_next)
            mNextBtn?.isEnabled = false
        } else {
            mNextBtn?.text = getString(R.string.button_choose_num, selectCount)
            mNextBtn?.isEnabled = true
        }

        // Only the tapped row is redrawn to show its new check state.
        mAdapter.notifyItemChanged(position)
    }

    /**
     *  加载数据列表
     */
    private fun loadData(refresh: Boolean) {
        // 判断是否是刷新
        if (refresh) {
            // A refresh discards the cursor and every selection, unchecks all loaded rows, and
            // pauses load more until the new first page arrives.
            group_mark_select_refresh.isRefreshing = true
            startTime = 0L
            selectCount = 0
            startAccount = ""
            startPermlink = ""
            mSelectData.clear()
            mAdapter.data.forEach { it.isChecked = false }
            mAdapter.notifyDataSetChanged()
            mNextBtn?.setText(R.string.button_next)
            mNextBtn?.isEnabled = false
            mAdapter.loadMoreComplete()
            mAdapter.setEnableLoadMore(false)
        }

        LogUtils.d("startTime = $startTime")

        // Flags 3 and 4 query by the user's name with mode 0; flag 1, for example, queries by
        // group name with mode 1.
        val userName = if (mFlag == 3 || mFlag == 4) {
            mUserInfoDetail.name
        } else {
            mGroupName
        }
        val subData = model.getGroupWorkSelectList2(userName, startAccount, startPermlink, if (mFlag == 3 || mFlag == 4) 0 else mFlag)
                .subscribe({ response ->
                    setState(0)
                    // A null response or list ends paging without touching the rows already shown.
                    if (response != null && response.list != null) {
                        val data = response.list
                        // Moving the cursor to the last item lets the next call fetch the
                        // following page; an empty page ends paging.
                        if (data.isNotEmpty()) {
                            startAccount = response.list.last().author
                            startPermlink = response.list.last().permlink
                        } else {
                            mAdapter.loadMoreEnd()
                        }

                        // A refresh replaces the rows and re-enables load more, while a load more
                        // appends and completes.
                        if (refresh) {
                            mAdapter.replaceData(response.list)
                            group_mark_select_refresh.isRefreshing = false
                            mAdapter.setEnableLoadMore(true)
                        } else {
                            mAdapter.addData(response.list)
                            mAdapter.loadMoreComplete()
                        }

                        if (response.list.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        }
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                    // Called after every successful response, so an empty list shows the
                    // empty-circle layout.
                    setEmptyView()
                }, {
                    // On failure, a refresh stops the spinner and a load more is marked failed so
                    // it can be retried.
                    if (refresh) {
                        group_mark_select_refresh.isRefreshing = false
                    } else {
                        mAdapter.loadMoreFail()
                    }
                    // ApiException goes to handleApiExp; any other error switches to the error
                    // state with its retry button.
                    if (it is ApiException) {
                        handleApiExp(it)
                    } else {
                        setState(1)
                    }
                })
        // Registered under this screen's net key so onDestroy can clear it.
        RxNetLife.add(getNetKey(), subData)
    }

    private fun setState(state: Int) {
        group_mark_select_state.viewState = state
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_group_mark_select
    }

    override fun createPresenter(): BasePresenter? {
        // No presenter is used; loading goes straight through GroupDetailModel.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the subscriptions that loadData registered under getNetKey.
        RxNetLife.clear(getNetKey())
    }

}
