/*
 * Shows a paged list of income records for the id given to launch, with pull-to-refresh, load-more
 * and a MultiStateView for the empty, error and content states. Every load goes through the
 * presenter with the id as a string, and the presenter answers with loadSuccess or loadFailed. A
 * refresh clears the list and rebuilds it with an IncomeProfile header of totals followed by the
 * records, while load-more only appends. An empty page shows the empty state only when the list
 * holds nothing yet.
 */
package com.caldebex.photon.ui.gallery

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.TransactionRecordContract
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.IncomeProfile
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.IncomeDetailAct
import com.caldebex.photon.ui.adapter.TransactionRecordAdapter
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView

class TransactionRecordsAct : PBaseActivity<TransactionRecordPresenter>(),
    TransactionRecordContract.View{

    companion object {
        @JvmStatic
        fun launch(context: Context?, sn: Long) {
            val intent = Intent(context, TransactionRecordsAct::class.java)
            intent.putExtra("id",sn)
            context?.startActivity(intent)
        }
    }

    /**
     * Record id from the launch intent, 0 if it is missing; it is sent as a string with every
     * load.
     */
    var id : Long = 0
    override fun createPresenter(): TransactionRecordPresenter {
        return TransactionRecordPresenter(this)
    }

    override fun setContentViewId() = R.layout.activity_transactionrecods

    var mAdapter : TransactionRecordAdapter? = null
    override fun initView() {
        id = intent.getLongExtra("id",0)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (!FastClickUtils.safeClick())
                return@setOnClickListener
            this.finish()
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        mAdapter = TransactionRecordAdapter()
        // Load-more asks the presenter for the next page.
        mAdapter?.setOnLoadMoreListener {
            loadData(false,id.toString())
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        findViewById<TextView>(R.id.title_view).text = getString(R.string.string_transaction)
        // A pull reloads from page 1 and keeps the spinner on until loadSuccess or loadFailed
        // turns it off.
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            loadData(true,id.toString())
            findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = true
        }
        // Only GalleryIncome items open the detail screen; taps on items of any other type do
        // nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position]
            when(entity){
                is GalleryIncome ->{
                    startActivity(IncomeDetailAct.genIntent(this,1,entity.id,entity.recordType))
                }
            }
        }
        // The retry button in the error view runs a fresh refresh.
        findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_ERROR)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener { loadData(true,id.toString()) }

        findViewById<MultiStateView>(R.id.stateview)
            .getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.no_transaction)

        // The first load runs as a refresh so that the header is built.
        loadData(true,id.toString())
    }

    /**
     * After login the list reloads from page 1.
     */
    override fun loginOk() {
        mPresenter?.loadData(true,id.toString())
    }

    private fun loadData(refresh : Boolean,sn : String){
        mPresenter?.loadData(refresh,sn)
    }

    override fun loadSuccess(
        refresh: Boolean, it : BasePageListBean<MultiItemEntity>
    ) {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
        // An empty page shows the empty state only if nothing is listed yet; otherwise the rows
        // stay and load-more is ended.
        if (it==null || it.list.isNullOrEmpty()){
            if (mAdapter?.data.isNullOrEmpty()){
                findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_EMPTY
            }else{
                findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
                (mAdapter?.data?.size
                    ?: 0).let {
                    if (it <= 0) {
                        mAdapter?.loadMoreEnd(true)
                    } else {
                        mAdapter?.loadMoreEnd(false)
                    }
                }
            }
            return
        }
        // Stops the load-more indicator before the new rows are added.
        mAdapter?.loadMoreComplete()
        if (refresh){
            // The header built from totalMoney and totalRecord goes first, then the page's
            // records.
            mAdapter?.data?.clear()
            mAdapter?.addData(IncomeProfile(it.totalMoney,it.totalRecord))
            mAdapter?.addData(it.list)
        }else{
            mAdapter?.addData(it.list)
        }
    }

    override fun loadFailed() {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
        // The error state shows only when the list is empty; otherwise the rows already loaded
        // stay visible.
        if (mAdapter?.data.isNullOrEmpty()){
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_ERROR
        }else{
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    override fun showErrorToast() = false
}
