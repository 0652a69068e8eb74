/*
 * Lists pending join applications for one group, whose id comes from the "groupName" intent extra.
 * If that extra is empty, initView stops after setting the title, and no list or request is set
 * up. The presenter loads data through initData, refreshData and loadMore, and answers through
 * setNewData, addData, setRefresh and loadMoreComplete. The agree and deny buttons send the row
 * item and its position to the presenter, which then calls clickSuccess or removeItem. Tapping a
 * row opens that applicant's guest home page.
 */
package com.caldebex.photon.ui.groups

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldebex.photon.R
import com.caldebex.photon.contract.GroupApplyDealContract
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.presenter.GroupApplyDealPresenterImp
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.GroupApplyDealAdapter
import kotlinx.android.synthetic.main.activity_group_apply_deal.*

/**
 * 群申请处理
 */
class GroupApplyDealAct : PBaseActivity<GroupApplyDealContract.Presenter>(), GroupApplyDealContract.View {

    // This is assigned only after the group id check in initView, and every callback below reads
    // it.
    private lateinit var mAdapter: GroupApplyDealAdapter

    override fun setContentViewId(): Int {
        return R.layout.activity_group_apply_deal
    }

    override fun createPresenter(): GroupApplyDealContract.Presenter {
        return GroupApplyDealPresenterImp(this)
    }

    override fun initView() {
        initSimpleTitleBar(R.string.group_new_apply_title)
        val groupId = intent.getStringExtra("groupName")
        if (TextUtils.isEmpty(groupId)) return

        // The list starts empty, and the presenter fills it through setNewData.
        mAdapter = GroupApplyDealAdapter(ArrayList())

        val mLayoutManager = LinearLayoutManager(this)
        group_apply_deal_list.layoutManager = mLayoutManager
        group_apply_deal_list.adapter = mAdapter

        group_apply_deal_refresh?.setOnRefreshListener { mPresenter?.refreshData() }

        mAdapter.setEnableLoadMore(true)
        // Passing the RecyclerView ties load-more to scrolling in that list.
        mAdapter.setOnLoadMoreListener({ mPresenter?.loadMore() }, group_apply_deal_list)

        // getItem returns null for a position outside the list, and that click is then ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            var bean = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_user_deny -> {
                    mPresenter?.denyClick(bean, position)
                }
                R.id.item_user_agree -> {
                    mPresenter?.agreeClick(bean, position)
                }
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            var bean = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // The applicant's name, avatar URL, avatar field and nickname open their guest home
            // page.
            ActivityHelper.launchGuestHomePage(this,
                    bean.name,
                    bean.headerUrl,
                    bean.headerDcSn, bean.nickname)
        }

        mPresenter?.initData(groupId!!)
    }

    // Type 0 means agree; any other value shows the deny message. Only an agreement sets RESULT_OK
    // on this activity.
    override fun clickSuccess(position: Int, type: Int) {
        mAdapter.remove(position)
        showTipMessage(if (type == 0) R.string.group_member_agree_success else R.string.group_member_deny_success)
        if (type == 0) {
            setResult(Activity.RESULT_OK)
        }
    }

    // setEmpty runs here so an empty first page shows the empty view.
    override fun setNewData(data: List<GroupMemberManageUser>) {
        mAdapter.setNewData(data)
        setEmpty()
    }

    override fun addData(data: List<GroupMemberManageUser>) {
        mAdapter.addData(data)
    }

    override fun setRefresh(isRefreshing: Boolean) {
        group_apply_deal_refresh.isRefreshing = isRefreshing
    }

    // isEnd decides whether the adapter stops offering more pages; setEmpty then makes sure an
    // empty view is attached.
    override fun loadMoreComplete(isSuccess: Boolean, isEnd: Boolean) {
        if (isSuccess) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreFail()
        }
        if (isEnd) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        setEmpty()
    }

    override fun removeItem(position: Int) {
        mAdapter.remove(position)
    }

    // The empty view is inflated only on the first call; later calls find it already set and skip
    // this. notifyDataSetChanged redraws the adapter with the new view.
    private fun setEmpty() {
        if (mAdapter.emptyView == null) {
            var emtpyView = layoutInflater.inflate(R.layout.empty_user_search, group_apply_deal_list, false)
            emtpyView.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content).setText(R.string.string_no_apply)
            mAdapter.emptyView = emtpyView
            mAdapter.notifyDataSetChanged()
        }
    }
}
