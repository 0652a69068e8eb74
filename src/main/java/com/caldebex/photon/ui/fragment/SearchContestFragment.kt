/*
 * Shows contest search results in a paged list that reloads whenever a search event carries a
 * keyword. The keyword and page fields are shared by the event handler, the retry button, the
 * load-more listener and the first visible load, and each of these asks the presenter for that
 * page. The presenter answers through loadDataSuccess or loadDataFailed, which switch the state
 * view and replace or extend the adapter's data.
 */
package com.caldebex.photon.ui.fragment

import android.text.TextUtils
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.SearchContestContract
import com.caldebex.photon.event.StartSearchEvent
import com.caldebex.photon.presenter.SearchHomeContestPrensenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.contest.MyContestAdapter
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_home_search_contest.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SearchContestFragment :PBaseFragment<SearchContestContract.Preshener>(),SearchContestContract.View {

    companion object {
        @JvmStatic
        fun newInstance(): SearchContestFragment{
            return SearchContestFragment()
        }
    }

    var adapter: MyContestAdapter? = null
    /**
     * Page to request next: reset to 1 for a new keyword or a retry, and raised by one on each
     * load-more, so two load-more scrolls ask for page 3.
     */
    var page = 1
    var keyWord = ""

    override fun createPresenter(): SearchContestContract.Preshener {
        return SearchHomeContestPrensenter(this)
    }


    override fun initView() {
        // Sticky registration also delivers a search event posted before this fragment registered,
        // so the keyword can be set before the first visible load.
        EventBus.getDefault().registerSticky(this)
        initRecyclerView()
        var tv = stateview.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
        tv?.setOnClickListener {
            page = 1
            mPresenter.loadSearchContest(page,keyWord)
        }
        var view = stateview.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)
        view?.text = getString(R.string.search_home_contest_no_result)

    }

    private fun initRecyclerView(){
        recycler_view.layoutManager = LinearLayoutManager(activity)
        adapter = MyContestAdapter().apply {
            this.from = 1
        }
        recycler_view.adapter = adapter
        // Each load-more asks for the next page with the current keyword.
        adapter?.setOnLoadMoreListener {
            page++
            mPresenter.loadSearchContest(page,keyWord)
        }
    }

    override fun loadDataSuccess(datas: List<ContestBean>, page:Int) {
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        // This page is the presenter's argument, not the field. Page 1 replaces the list or shows
        // the empty view, and a later empty page ends load-more.
        if (page == 1){
            if (datas == null || datas.isEmpty()) {
                stateview.viewState = MultiStateView.VIEW_STATE_EMPTY
                return
            }

            adapter?.loadMoreComplete()
            adapter?.replaceData(datas)
        }else{
            if (datas == null || datas.isEmpty()) {
                adapter?.loadMoreEnd()
            }else {
                adapter?.addData(datas?: mutableListOf())
                adapter?.loadMoreComplete()
            }
        }

        // The adapter receives the current keyword after every successful load.
        adapter?.word = keyWord




    }

    override fun loadDataFailed() {
        // The error view appears only when no results are on screen, so a failed later page keeps
        // the list already shown.
        if (adapter?.data == null || adapter?.data?.isEmpty() == true){
            stateview.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        LogUtils.d("onFirstUserVisible")
        mPresenter.loadSearchContest(page,keyWord)
    }


    override fun setFragmentView(): Int {
        return R.layout.fragment_home_search_contest
    }

    override fun showLoading() {
        stateview.viewState = MultiStateView.VIEW_STATE_LOADING
    }

    @Subscriber
    fun updateSearchResult(event: StartSearchEvent){
        var result = event.result
        keyWord = result
        // An empty keyword clears the list and shows the empty view without asking the presenter.
        if (!TextUtils.isEmpty(result)) {
            page = 1
            mPresenter.loadSearchContest(page,keyWord)
        }else{
            adapter?.setNewData(null)
            state_view.viewState = MultiStateView.VIEW_STATE_EMPTY
        }

    }



    override fun onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView()
    }
}
