/*
 * Shows the users behind one aggregated interactive message, paged from MessageCenterModel by the
 * id passed in the "id" extra. initView sets up the toolbar, list, click handling and load-more,
 * then fetches the first page. Each later page is requested by the adapter's load-more callback
 * through the same loadData. pageData tracks the page to request and whether the end was reached,
 * and it advances only after a successful response. Avatar and image taps are handled per view,
 * while a row tap opens the row's targetUri through SessionHelper.
 */
package com.caldebex.photon.ui.account.message

import android.annotation.SuppressLint
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.MessageCenterModel
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.InteractiveMsgAdapter
import com.caldebex.photon.utils.PageableData
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_message_expand.*

class MessageExpandAct : PBaseActivity<BasePresenter>() {

    private val mModel: MessageCenterModel by lazy { MessageCenterModel() }
    // Holds the next page number and the last-page flag, shared by every loadData call.
    private val pageData: PageableData by lazy { PageableData(1) }
    private val mAdapter: InteractiveMsgAdapter by lazy { InteractiveMsgAdapter(ArrayList()) }
    private var mMessageId = ""

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_message_expand

    override fun initView() {
        message_expand_toolbar.setNavigationIcon(R.drawable.back_icon)
        message_expand_toolbar.title = ""
        setSupportActionBar(message_expand_toolbar)
        message_expand_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mMessageId = intent.getStringExtra("id") ?: ""
        // Without an id the list is never set up and nothing is loaded, so only the toolbar works.
        if (mMessageId.isEmpty()) return

        val linearLayoutManager = LinearLayoutManager(this)
        message_expand_list.layoutManager = linearLayoutManager
        message_expand_list.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        // Load-more reuses loadData, which reads the page number from pageData rather than from
        // the callback.
        mAdapter.setOnLoadMoreListener({ loadData() },message_expand_list)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_msg_interactive_avatar) {
                val data = mAdapter.getItem(position)
                // A row with a null or empty sender ignores the avatar tap.
                if (data != null && !data.sender.isNullOrEmpty()) {
                    ActivityHelper.launchGuestHomePage(this, data.sender,
                            "", "", "")
                }
            } else if (view.id == R.id.item_msg_interactive_img) {
                // Image taps reuse the row handler below, so they open targetUri just as a row tap
                // does.
                mAdapter.onItemClickListener.onItemClick(mAdapter, view, position)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            if(data != null) {
                // The jump runs inside the callback passed to SessionHelper.isSessionOpened, so it
                // happens only if that helper invokes the callback.
                SessionHelper.isSessionOpened(this, {
                    JumpUtils.jumpToTarget(this, data.targetUri)
                })
            }
        }
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        // Registers the request with RxNetLife under netKey. pageData is advanced only in the
        // success branch, so a failed request leaves the counter in place and a retry asks for the
        // same page again.
        RxNetLife.add(netKey, mModel.getMessageExpandList(pageData.currentPage, mMessageId)
                .subscribe({ res ->
                    pageData.addPage()
                    // A null or empty page marks the end of the list. Rows already shown are kept.
                    if (res != null && res.isNotEmpty()) {
                        mAdapter.addData(res)
                    } else {
                        pageData.isLastPage = true
                    }
                    mAdapter.loadMoreComplete()
                    // loadMoreComplete always runs first to finish the current load. loadMoreEnd
                    // then switches to the end state only when no pages remain.
                    if (pageData.isLastPage) {
                        mAdapter.loadMoreEnd()
                    }
                    // The content state is set even when the first page is empty, so an empty
                    // result shows an empty list rather than the error view.
                    message_expand_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
                }, { throwable ->
                    throwable.printStackTrace()
                    // A failure on the first page switches the whole view to the error state;
                    // a failure on a later page marks load-more as failed so it can be retried.
                    if (pageData.currentPage > 1) {
                        mAdapter.loadMoreFail()
                    } else {
                        message_expand_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
                    }
                    // After the view state is set, the error is also routed by its type: token
                    // errors, API errors, and anything else treated as a network error.
                    when (throwable) {
                        is TokenException -> handleTokenExp(throwable)
                        is ApiException -> handleApiExp(throwable)
                        else -> showNetErrorMsg(throwable)
                    }
                }))
    }

}
