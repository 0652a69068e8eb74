/*
 * Shows a group's members in a paged, searchable list with pull-to-refresh, long-press actions and
 * follow buttons. initView reads the group name and creator from the intent, builds the adapter,
 * the two optional headers and all listeners, and then hands control to the presenter. The
 * presenter answers through the View methods below, which replace or append rows, end paging, swap
 * headers and show errors. A search overlay, gmm_search_pop, is shown while the search box has
 * focus, and is hidden when new data arrives, the list scrolls or Delete is pressed on an empty
 * box.
 */
package com.caldebex.photon.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.NewGroupMemberContract
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.presenter.NewGroupMemberPresenterImp
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.CircleMemberItemAdapter
import com.caldebex.photon.utils.SimpleTextWatcher
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_new_group_member.*

class NewGroupMemberAct : PBaseActivity<NewGroupMemberContract.Presenter>(), NewGroupMemberContract.View {

    companion object {
        const val extra_name = "groupName"
        const val extra_creator = "creator"

        /**
         * Builds the only intent this screen expects. initView reads both extras back with !!, so
         * a launch without them fails at once.
         */
        fun getIntent(context: Context, groupName: String, creator: String) =
            Intent(context, NewGroupMemberAct::class.java).apply {
                putExtra(extra_name, groupName)
                putExtra(extra_creator, creator)
            }
    }

    private lateinit var mAdapter: CircleMemberItemAdapter

    // Apply and invite headers are inflated once in initView and reused, so addHeaders can detach
    // and re-add the same views.
    private lateinit var mApplyHeader: View

    private lateinit var mInviteHeader: View

    // Red dot inside the apply header. Its visibility is driven by the group message observer.
    private lateinit var mApplyDot: View

    override fun createPresenter(): NewGroupMemberContract.Presenter = NewGroupMemberPresenterImp(this)

    override fun initView() {
        title_view?.visibility = View.VISIBLE
        title_view?.setText(R.string.menber_title)
        back_button?.setOnClickListener {
            onBackPressed()
        }

        val groupName = intent.getStringExtra(extra_name)!!
        val creator = intent.getStringExtra(extra_creator)!!
        val linearLayoutManager = LinearLayoutManager(this)
        gmm_list.layoutManager = linearLayoutManager
        mAdapter = CircleMemberItemAdapter(ArrayList())
        mAdapter.bindToRecyclerView(gmm_list)
        mAdapter.setEnableLoadMore(true)
        // Paging stays off while the first page does not fill the list, so a short list does not
        // fire loadMoreMember at once.
        mAdapter.disableLoadMoreIfNotFullPage(gmm_list)
        gmm_list.adapter = mAdapter
        //滑动到最后加载
        mAdapter.setOnLoadMoreListener({
            mPresenter?.loadMoreMember()
        }, gmm_list)
        //设置长按处理
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // A null item returns false, so the long press is not consumed. Any non-null item
            // consumes it, but only UserInfoDetail rows reach the presenter.
            if (item == null) {
                return@setOnItemLongClickListener false
            } else {
                if (item is UserInfoDetail)
                    mPresenter?.handleItemLongClick(item, position)
            }
            return@setOnItemLongClickListener true
        }
        //设置RecyclerView子控件点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (item == null) {
                return@setOnItemChildClickListener
            } else {
                if (item is UserInfoDetail) {
                    // The follow call is passed to SessionHelper.isSessionOpened as a callback,
                    // not run directly.
                    SessionHelper.isSessionOpened(this, {
                        mPresenter?.followUser(item, position)
                    })
                }
            }
        }
        //设置下拉刷新
        gmm_refresh.setOnRefreshListener {
            mPresenter?.refreshMember()
        }
        // The view is inflated against the list for its layout params but not attached, because
        // the adapter attaches it as a header.
        mApplyHeader = layoutInflater.inflate(R.layout.item_common_setting_dot, gmm_list, false)
        mApplyDot = mApplyHeader.findViewById(R.id.item_setting_dot_dot)
        mApplyHeader.findViewById<TextView>(R.id.item_setting_dot_title).setText(R.string.group_new_apply)
        mApplyHeader.setOnClickListener {
            val dealIntent = Intent(this, GroupApplyDealAct::class.java)
            dealIntent.putExtra("groupName", groupName)
            // Request code 100 is checked again in onActivityResult to refresh the members after
            // applications are handled.
            startActivityForResult(dealIntent, 100)
            AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "Click", "Apply")
        }
        //监听
        GroupApplyDotHelper.getGroupMessageObserver().observe(this, Observer { array ->
            val visible = GroupApplyDotHelper.commonSetDot(array, groupName)
            // The visibility constant comes straight from commonSetDot for this group's name. The
            // observer is bound to this activity's lifecycle.
            mApplyDot.visibility = visible
        })
        mInviteHeader = layoutInflater.inflate(R.layout.header_invite_join_grouop, gmm_list, false)
        mInviteHeader.setOnClickListener {
            val intent = Intent(this, GroupInviteMemberAct::class.java)
            intent.putExtra(extra_name, groupName)
            startActivity(intent)
            AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "Click", "InviteFriends")
        }

        //监听值发生变化
        gmm_search.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The same text, with null turned into an empty string, goes both to the adapter
                // and to the presenter's search.
                mAdapter.setSearchKey(s?.toString() ?: "")
                mPresenter?.search(s?.toString() ?: "")
            }
        })
        gmm_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(recyclerView)
                }
                // Any scroll state change drops focus from the search box. That runs the focus
                // listener with false and hides the overlay. The keyboard is hidden only when the
                // list is actually moving.
                gmm_search.clearFocus()
                gmm_list.requestFocus()
            }
        })

        gmm_search.setOnFocusChangeListener { v, hasFocus ->
            LogUtils.dTag(netKey, "hasFocus = $hasFocus")
            changeSearchPop(hasFocus)
        }

        // Tapping the overlay ends the search: the box loses focus, the list takes it and the
        // keyboard closes.
        gmm_search_pop.setOnClickListener {
            gmm_search.clearFocus()
            gmm_list.requestFocus()
            KeyboardUtils.hideSoftInput(it)
        }
        //数据初始化
        mPresenter?.initData(groupName, creator)
    }

    override fun setContentViewId(): Int = R.layout.activity_new_group_member

    // A fresh page replaces all rows and leaves the error or loading state. The empty view is set
    // up for the case where the data is empty.
    override fun setNewData(data: List<MultiItemEntity>) {
        gmm_msv.viewState = MultiStateView.VIEW_STATE_CONTENT
        mAdapter.replaceData(data)
        setEmpty()
        changeSearchPop(false)
    }

    override fun addData(data: List<MultiItemEntity>) {
        mAdapter.addData(data)
        changeSearchPop(false)
    }

    override fun loadMoreEnd() {
        mAdapter.loadMoreEnd()
        setEmpty()
    }

    // The empty view is inflated only the first time. Later refreshes and page ends reuse it.
    private fun setEmpty() {
        if (mAdapter.emptyView == null) {
            val view = layoutInflater.inflate(R.layout.empty_user_search, gmm_list, false)
            mAdapter.setEmptyView(view)
        }
    }

    override fun loadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    // titles holds string resource ids. The tapped id, not its text, goes back to the presenter,
    // so the presenter matches actions by id.
    override fun showLongClickDialog(titles: List<Int>, userInfo: UserInfoDetail, position: Int) {
        val array = Array<CharSequence>(titles.size) {
            getString(titles[it])
        }
        AlertDialog.Builder(this).setItems(array, { dialog, which: Int ->
            dialog.dismiss()
            mPresenter?.handleDialogClick(titles[which], userInfo, position)
        })
                .show()
    }

    override fun notifyItem(position: Int) {
        // The presenter counts positions in data rows, while the adapter counts headers first. For
        // example, with two headers, data row 3 is adapter position 5.
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
    }

    override fun removeItem(position: Int) {
        mAdapter.remove(position)
    }

    // All headers are removed first, so repeated calls do not stack duplicates. When both are
    // shown, the apply header comes before the invite header.
    override fun addHeaders(hasApply: Boolean, hasInvite: Boolean) {
        removeHeader()
        if (hasApply) {
            addApplyDealHeader()
        }
        if (hasInvite) {
            addInviteHeader()
        }
    }

    override fun addApplyDealHeader() {
        mAdapter.addHeaderView(mApplyHeader)
    }

    override fun addInviteHeader() {
        mAdapter.addHeaderView(mInviteHeader)
    }

    override fun setRefresh(refresh: Boolean) {
        gmm_refresh?.isRefreshing = refresh
    }

    override fun showError() {
        // With no rows, the whole screen shows the error state. With rows present, the list stays
        // and only the load-more footer is marked as failed.
        if (mAdapter.data.isEmpty()) {
            gmm_msv.viewState = MultiStateView.VIEW_STATE_ERROR
        } else {
            gmm_msv.viewState = MultiStateView.VIEW_STATE_CONTENT
            mAdapter.loadMoreFail()
        }
    }

    override fun getAdapterData(): MutableList<MultiItemEntity> {
        return mAdapter.data
    }

    override fun removeHeader() {
        mAdapter.removeAllHeaderView()
    }

    override fun jumpToPermissionPage(groupName: String) {
        val intent = GroupManagerPermissionAct.getIntent(this, groupName, "0")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the apply screen, request 100, reloads the members.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mPresenter?.refreshMember()
        }
    }

    override fun showSearchPop() {
        changeSearchPop(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.dTag(netKey, "keycode = $keyCode")
        // Delete on an empty search box hides the overlay. performClick then runs the overlay's
        // click listener to clear focus and close the keyboard. The key still goes to super, so it
        // is not consumed.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            //清空的处理
            val text = gmm_search.text
            if (text == null || text.isEmpty()) {
                changeSearchPop(false)
                gmm_search_pop?.performClick()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun changeSearchPop(isShow: Boolean) {
        gmm_search_pop?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


}
