/*
 * Shows a paged trace list for one task, starting from the task id passed in the intent extra.
 * That id acts as the page cursor: each response's nextId replaces it, and the next loadData call
 * asks the view model for that page. Pages reach updateView through the view model's
 * traceListObserver and are appended to the adapter. Errors arrive through throwableObserver,
 * which shows either the error state or a failed load-more. When the cursor or a page runs out,
 * load-more is switched off and a "没有更多了" footer is added.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.databinding.ActivityAiSolitaireTraceListBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.message.CommunityMsgFragment
import com.caldebex.photon.ui.account.message.InteractiveMsgFragment
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.adapter.SolitaireTraceListAdapter
import com.caldebex.photon.ui.aigenerator.model.pojo.AiSolitaireListPageBean
import com.caldebex.photon.ui.aigenerator.model.pojo.TraceListItemBean
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.utils.PixbeToastUtils
import com.valvarel.pixbe.R

/**
 * 类说明:AI接龙追踪界面
 */
class AiSolitaireTraceListActivity : BaseMVVMActivity<AiGeneratorToolViewModel>(), SolitaireTraceListAdapter.OnItemClickListener {

    /**
     * Inflated in onCreate, so it must not be touched before setContentView runs.
     */
    lateinit var mBinding: ActivityAiSolitaireTraceListBinding

    // 当前页面翻页id
    var mTaskId: String? = null

    /**
     * Built with an empty mutable list at construction, so setFooterView can use it even before
     * initView attaches it to the RecyclerView.
     */
    var mAdapter: SolitaireTraceListAdapter? = SolitaireTraceListAdapter(mutableListOf<TraceListItemBean>())

    companion object {
        var TAG = "AiSolitaireTraceListActivity"
        val EXTRA_TASK_ID = "task_id"

        @JvmStatic
        fun launchWithData(context: Context?, taskId: String?) {
            val intent = Intent(context, AiSolitaireTraceListActivity::class.java)
            Log.e("main_", "$TAG, launchWithData(), ------------- taskId = $taskId")
            intent.putExtra(EXTRA_TASK_ID, taskId)
            context?.startActivity(intent)
        }
    }

    /**
     * initData fires the first request before initObserver registers. LiveData hands its latest
     * value to an observer once it is registered and active, so the first page still reaches
     * updateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiSolitaireTraceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initData()
        initView()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        mViewModel?.traceListObserver?.observe(this@AiSolitaireTraceListActivity, Observer { data ->
            kotlin.run {
                // Storing nextId as the cursor means a null nextId stops further requests: the
                // next loadData adds the footer instead.
                mTaskId = data.nextId
                Log.e("main_", "$TAG, mViewModel?.traceListObserver(), ------------ data = $data")
                updateView(data)
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
                checkPageStatus(5)
            }
        })
        mViewModel?.throwableObserver?.observe(this@AiSolitaireTraceListActivity, Observer {
            kotlin.run {
                // Code 4 shows the error page when nothing is loaded yet, otherwise it marks the
                // load-more as failed; the throwable is then passed to handleError.
                checkPageStatus(4)
                handleError(it!!)
            }
        })
    }

    /**
     * After login, the list reloads from whatever cursor is current.
     */
    override fun loginOk() {
        loadData()
    }

    private fun initData() {
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID)
        loadData()
    }

    /**
     * For example, an extra of "a1" requests page "a1". If that reply carries nextId "b2", the
     * next scroll requests "b2". If nextId is null, the next call disables load-more and adds the
     * footer.
     */
    fun loadData() {
        if (mTaskId != null) {
            mViewModel?.loadTraceList(mTaskId!!)
        } else {
            setFooterView()
            mAdapter?.resetLoadMoreEnable(false)
        }
    }

    override fun onBackPressed() {
        // 释放资源
        RxNetLife.clear(InteractiveMsgFragment::class.java.simpleName)
        RxNetLife.clear(CommunityMsgFragment::class.java.simpleName)
        super.onBackPressed()
    }

    private fun initListener() {
        mBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mBinding.ivDeleteTip.setOnClickListener {
            // The dismissal is persisted under this key, and initView reads it so the tip stays
            // hidden on later visits.
            SPUtils.getInstance().put("key_solitaire_trace_tips_is_hide", true)
            mBinding.llTopTips.visibility = View.GONE
        }
        // The retry button in the error view reloads using the current cursor.
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(R.id.no_follow_discover)
            ?.setOnClickListener {
                loadData()
            }
    }

    private fun initView() {
        mBinding.tvTitle.text = "接龙溯源"
        mBinding.toolbar.setNavigationIcon(com.caldebex.photon.R.drawable.back_icon)
        val isHideTip = SPUtils.getInstance().getBoolean("key_solitaire_trace_tips_is_hide", false)
        mBinding.llTopTips.visibility = if (isHideTip) View.GONE else View.VISIBLE
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
        // Row taps are cast to TraceListItemBean and routed into the same handler that the
        // adapter's listener interface uses.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val data = adapter.data[position]
            onAiWorkClickListener(data as TraceListItemBean)
        }
        mAdapter?.setListener(this)
        // Load-more fires when the list is scrolled to its end and requests the page for the
        // stored cursor.
        mAdapter?.setOnLoadMoreListener({
            loadData()
        }, mBinding.recyclerView)
    }

    override fun createViewModel(): AiGeneratorToolViewModel {
        return ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
    }

    override fun handleApiExp(apiException: ApiException) {
        super.handleApiExp(apiException)
    }

    /**
     * Code 0 shows content and code 1 shows loading. Codes 3 and 4 show the error page when the
     * adapter is empty, otherwise they report a failed load-more. Any other value changes nothing.
     */
    fun checkPageStatus(it: Int?) {
        when (it) {
            0 -> mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            1 -> mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
            4, 3 -> {
                // 第一次加载页面，页面数据为空 或者 加载失败，显示错误页面
                if (mAdapter?.data.isNullOrEmpty()) {
                    mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
                } else {
                    // 非第一次加载页面，加载失败处理
                    mAdapter?.loadMoreFail()
                }
            }
        }
    }

    /**
     * For example, a first page of 10 items shows content and calls loadMoreComplete. A later
     * empty page keeps the content visible but ends paging and adds the footer. An empty first
     * page leaves the adapter empty and shows the error page.
     */
    fun updateView(data: AiSolitaireListPageBean) {
        val traceItem = mutableListOf<TraceListItemBean>()
        if (null != data.workVos && data.workVos!!.isNotEmpty()) {
            traceItem.addAll(data.workVos!!)
        }
        mAdapter?.addData(traceItem)
        if (mAdapter?.data == null || mAdapter?.data?.size == 0) {
            checkPageStatus(3)
        } else {
            checkPageStatus(0)
        }
        if (data.workVos ==null || data.workVos!!.isEmpty()) {
            mAdapter?.loadMoreEnd()
            mAdapter?.resetLoadMoreEnable(false)
            setFooterView()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    /**
     * Disables load-more and keeps the header and footer visible even when there is no data. Each
     * call inflates and adds another footer view.
     */
    fun setFooterView() {
        mAdapter?.setEnableLoadMore(false)
        mAdapter?.setHeaderFooterEmpty(true, true)
        val view = layoutInflater.inflate(com.caldebex.photon.R.layout.item_earlier_data_layout, null, false)
        view.findViewById<TextView>(com.caldebex.photon.R.id.load_earlier_data_btn).text = "没有更多了"
        mAdapter?.addFooterView(view)
    }

    override fun onAvatarClickListener(bean: TraceListItemBean) {
        // Matches the logged-in account against the item's account name to decide between the
        // user's own home page and a guest page. The guest page is opened with the account id,
        // avatar url, header dc sn and nickname.
        if (StringUtils.equals(Session.tryToGetAccount(), bean?.accountInfo?.name)) {
            // 跳转到个人主页
            ActivityHelper.launchHomePage(this)
        } else {
            // 跳转到他人主页 用户id，头像，用户名，昵称
            ActivityHelper.launchGuestHomePage(
                this, bean?.account, bean?.accountInfo?.headerUrl, bean?.accountInfo?.headerDcSn, bean?.accountInfo?.nickname
            )
        }
    }

    override fun onAiWorkClickListener(bean: TraceListItemBean) {
        // An item that is not a published work closes this screen instead of opening a detail
        // page.
        if (bean != null && !bean.isPublishWorks) {
            finish()
            return
        }
        // A deleted work shows a toast and opens nothing.
        if (bean?.deleted == true) {
            PixbeToastUtils.showShort(com.caldebex.photon.R.string.string_ai_solitaire_list_current_deleted)
            return
        }
        // Only items with an id open RecordDetailActivity, keyed by author (the account) and
        // permlink.
        if (bean != null && bean.id != null) {
            val intent = Intent(this, RecordDetailActivity::class.java)
            intent.putExtra("author", bean.account)
            intent.putExtra("permlink", bean.permlink)
            startActivity(intent)
        }
    }
}
