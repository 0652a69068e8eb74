/*
 * Shows article search results for a keyword delivered by StartSearchEvent, with paging and empty
 * or error states. initView registers for sticky events, so a search posted before the view
 * existed is still delivered. updateSearchResult stores the keyword and asks the presenter for a
 * first page. The presenter answers through refreshDataSuccess, loadMoreSuccess and loadFailed,
 * which switch the MultiStateView and the adapter's paging state. The sticky event is removed when
 * the view is destroyed, so a later view does not rerun an old search.
 */
package com.caldebex.photon.ui.fragment

import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.SearchArticleContract
import com.caldebex.photon.event.StartSearchEvent
import com.caldebex.photon.presenter.SearchArticlePresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.adapter.SearchArticleAdapter
import com.caldebex.photon.ui.search.ArticleSearchResult
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.kennyc.view.MultiStateView
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SearchArticleFragment : PBaseFragment<SearchArticlePresenter>(), FragmentLifecycleable, SearchArticleContract.View {
    /**
     * Last keyword received. It is reused for load-more and retry, and handed to the adapter after
     * a first page arrives.
     */
    var keyWord: String = ""
    var adapter: SearchArticleAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): SearchArticleFragment {
            return SearchArticleFragment()
        }
    }

    /**
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * The same subject is returned on every call, so all callers share one lifecycle stream.
     */
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return lifecycleSubject
    }

    override fun createPresenter(): SearchArticlePresenter {
        return SearchArticlePresenter(this)
    }

    override fun initView() {
        //注册到事件主线
        EventBus.getDefault().registerSticky(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        adapter = SearchArticleAdapter()
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Load-more asks for the next page with the current keyword and passes false, while a new
        // search and a retry pass true.
        adapter?.setOnLoadMoreListener({
            mPresenter?.loadData(false, keyWord)
        })
        // The error view's button retries from the first page with the same keyword.
        view!!.findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.loadData(true, keyWord)
        }
        view!!.findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.empty_content)?.text = getString(R.string.search_post_no_result)
        view!!.findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<ImageView>(R.id.empty_image)?.setImageResource(R.drawable.circle_detail_no_content)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_search_article
    }

    override fun refreshDataSuccess(list: List<ArticleSearchResult>) {
        if (list.isEmpty()) {
            view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = MultiStateView.VIEW_STATE_CONTENT

        }
        adapter?.setNewData(list)
        adapter?.keyWords = keyWord
        // Re-arms load-more so the next scroll to the end can request another page.
        adapter?.loadMoreComplete()

    }

    override fun loadMoreSuccess(list: List<ArticleSearchResult>) {
        // An empty page ends paging, while a non-empty one is appended and load-more is re-armed.
        if (!list.isEmpty()) {
            adapter?.addData(list)
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible")
    }

    @Subscriber
    fun updateSearchResult(event: StartSearchEvent) {
        keyWord = event.result
        // A blank keyword skips the presenter, clears the list and shows the empty state.
        if (!TextUtils.isEmpty(keyWord)) {
            mPresenter.loadData(true, keyWord)
        } else {
            adapter?.setNewData(null)
            view!!.findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
        }

    }

    override fun onDestroyView() {
        EventBus.getDefault().removeStickyEvent(StartSearchEvent::class.java)
        super.onDestroyView()
    }

    @MultiStateView.ViewState
    fun loadFailed(errorCode: String?) {
        // isNullOrEmpty also counts a missing adapter as empty.
        val isEmpty = adapter?.data.isNullOrEmpty()
        // A null or empty errorCode shows the empty state, and any other code shows the error view
        // with its retry button. If rows are already shown, only the load-more footer is marked
        // failed and the state view is left as it is.
        @MultiStateView.ViewState
        val stateView: Int = if (errorCode.isNullOrEmpty()) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_ERROR
        if (isEmpty) {
            view?.findViewById<MultiStateView>(R.id.state_view)?.viewState = stateView
        } else {
            adapter?.loadMoreFail()
        }
    }
}
