/*
 * An abstract screen for picking items from a paged server list, with keyword search, a single- or
 * multi-choice mode and a horizontal strip of the current picks. initView wires the views,
 * adapters and listeners, then loadData or searchPeople fetch pages through Observables that
 * subclasses supply. Each response marks rows already in mSelectedData as chosen, then replaces or
 * appends the adapter data. mSelectedData is shared by the main list logic and the strip adapter,
 * and addToSelected and handleSelectedItemClick keep both in step with each row's isChoosed flag.
 * Subclasses advance paging through addPage and addSearchPage and prepare their state in
 * initArguments, which runs before createAdapter.
 */
package com.caldebex.photon.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.ChooseBean
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.MentionUserSelectedAdapter
import com.caldebex.photon.utils.PageableData
import com.kennyc.view.MultiStateView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_base_choose.*

abstract class BaseChooseAct<T : ChooseBean, A : BaseQuickAdapter<T, *>> : PBaseActivity<BasePresenter>(), TextWatcher {

    // Current picks. The strip adapter is constructed over this same list, so adding or removing
    // here changes what the strip shows once it is notified.
    protected val mSelectedData: MutableList<T> = mutableListOf()

    protected lateinit var mAdapter: A
    // Paging state for the normal list. The search list keeps its own state in mSearchPage, so
    // searching does not lose the normal list's position.
    protected var mPage = PageableData(1)
    protected var mSearchPage = PageableData(1)

    // Wraps mSelectedData, so the positions in this adapter are the positions in mSelectedData.
    private var mSelectedAdapter = MentionUserSelectedAdapter(mSelectedData)

    // Set in initView to true only when getMaxCount returns 1.
    private var isSingleChoose: Boolean = false

    // These getters call findViewById on every access instead of caching the view.
    private val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    private val toolbar_title: TextView?
        get() = findViewById(R.id.toolbar_title)

    private val btn_next_step: TextView?
        get() = findViewById(R.id.btn_next_step)

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.back_icon)
        toolbar?.setTitle("")
        toolbar_title?.text = getPageTitle()

        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        // In click-to-select mode a tap finishes the choice at once, so the next button is hidden
        // and its count is never shown.
        if (clickItemSelect()) {
            btn_next_step?.visibility = View.GONE
        } else {
            btn_next_step?.visibility = View.VISIBLE
            btn_next_step?.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.design_enable_or_not_text_color, null))
            updateCount()
        }

        // Returning here leaves mAdapter unassigned, and none of the list, search or loading setup
        // below runs.
        if (!paramsIsComplete()) {
            //参数不合法
            return
        }

        // Runs before createAdapter so that a subclass can read its arguments before it builds the
        // adapter.
        initArguments()

        mAdapter = createAdapter()

        base_choose_list?.layoutManager = LinearLayoutManager(this@BaseChooseAct)
        mAdapter.bindToRecyclerView(base_choose_list)
        base_choose_list?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> handleFollowItemClick(position) }
        base_choose_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        mAdapter.setEnableLoadMore(true)
        // Load-more continues whichever list is showing: search results while isSearch is true,
        // otherwise the normal list.
        mAdapter.setOnLoadMoreListener({
            if (isSearch) {
                searchPeople(true)
            } else {
                loadData()
            }
        }, base_choose_list)

        //自定义
        setRecyclerView(base_choose_list)

        setRecyclerViewLayout(base_choose_linear)
        setRecyclerViewFrameLayout(base_choose_fl)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        base_choose_selected?.layoutManager = layoutManager
        base_choose_selected?.adapter = mSelectedAdapter
        mSelectedAdapter.bindToRecyclerView(base_choose_selected)

        mSelectedAdapter.setOnItemClickListener { adapter, _, position -> handleSelectedItemClick(position) }

        // Returning false lets the search field still take the touch and gain focus after the
        // overlay is shown.
        base_choose_search?.setOnTouchListener { _, _ ->
            base_choose_search_pop?.visibility = View.VISIBLE
            false
        }

        base_choose_search?.addTextChangedListener(this)

        base_choose_click?.setOnClickListener {
            base_choose_search_pop?.visibility = View.VISIBLE
            base_choose_search?.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }

        base_choose_search_pop?.setOnClickListener {
            hidePoop()
        }

        btn_next_step?.setOnClickListener {
            onNextClick()
        }

        no_follow_discover?.setOnClickListener {
            group_invite_msv?.viewState = MultiStateView.VIEW_STATE_LOADING
            loadData()
        }

        // Resetting to page 1 makes loadData take its first-page branch, which replaces the data
        // instead of appending it.
        base_choose_refresh?.setOnRefreshListener {
            mPage.currentPage = 1
            mPage.isLastPage = false
            loadData()
        }
        base_choose_refresh?.isEnabled = needRefresh()

        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty_user_search, null, false))
        if (!TextUtils.isEmpty(getEmptyText())) {
            mAdapter.emptyView?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getEmptyText()
        }

        //是否单选
        isSingleChoose = getMaxCount() == 1

        if (!needSelected()) {
            base_choose_selected_fl?.visibility = View.GONE
        }

        // Either fetches the first page right away or hands startup to the subclass through
        // initSomeThing.
        if (needInitLoad()) {
            loadData()
        } else {
            initSomeThing()
        }
    }

    // Toggles the item. A row with isChoosed false becomes true and is appended to mSelectedData;
    // a chosen row is cleared and removed, with the match found through equals.
    protected fun addToSelected(it: T) {
        it.isChoosed = !it.isChoosed
        if (it.isChoosed) {
            mSelectedData.add(it)
        } else {
            mSelectedData.remove(it)
        }
        // In click-to-select mode the strip and the count are left as they are, because
        // onNextClick follows straight away.
        if (clickItemSelect()) {
            return
        }
        mSelectedAdapter.notifyDataSetChanged()
        //滚动到选中头像的最后一个位置
        base_choose_selected?.scrollToPosition(mSelectedData.size - 1)
        updateCount()
    }

    open fun initArguments() {}

    // Ignores null or disabled rows and rows that itemCanUse rejects, then applies the single- or
    // multi-choice rules.
    private fun handleFollowItemClick(position: Int) {
        val item: T? = mAdapter.getItem(position)
        if (item != null && item.isEnable) {
            if (!itemCanUse(item)) {
                return
            }
            if (isSingleChoose) {
                if (clickItemSelect()) {
                    addToSelected(item)
                    onNextClick()
                } else if (!mSelectedData.isEmpty() && !item.isChoosed) {
                    val chooseBean: T = mSelectedData.first()
                    chooseBean.isChoosed = false
                    val x = mAdapter.data.indexOf(chooseBean)
                    if (x != -1) {
                        mAdapter.data[x].isChoosed = false
                    }
                    mSelectedData.clear()
                    mSelectedAdapter.notifyDataSetChanged()
                    mAdapter.notifyDataSetChanged()
                    addToSelected(item)
                    mAdapter.notifyItemChanged(position)
                } else {
                    addToSelected(item)
                    mAdapter.notifyItemChanged(position)
                }
            } else {
                // Multi choice. With the default maximum of 9 and nine picks, tapping a tenth item
                // shows getMaxMessage, but tapping an item that is already picked still passes
                // through so it can be deselected.
                if (mSelectedData.size >= getMaxCount() && !mSelectedData.contains(item)) {
                    showTipMessage(getMaxMessage())
                    return
                }
                addToSelected(item)
                mAdapter.notifyItemChanged(position)
            }
            // Clearing the text fires afterTextChanged, which calls searchPeople with an empty key
            // and so reloads the normal list from page 1.
            if (isSearch) {
                base_choose_search?.setText("")
                hidePoop()
            }
        }
    }

    private var isSearch = false
    protected var mSearchKey = ""
    // Runs a search for mSearchKey. isLoadMore false starts the search from the first page and
    // replaces the list, and true appends the next page.
    private fun searchPeople(isLoadMore: Boolean) {
        // An empty key leaves search mode and reloads the normal list from its first page.
        if (TextUtils.isEmpty(mSearchKey)) {
            isSearch = false
            mPage.currentPage = 1
            mPage.isLastPage = false
            loadData()
            return
        }
        // A new search resets the search paging and clears any pending load-more state on the
        // adapter.
        if (!isLoadMore) {
            mSearchPage.currentPage = 1
            mSearchPage.isLastPage = false
            mAdapter.loadMoreComplete()
        }
        val request = getSearchRequest()
        val disposable = request.subscribe({ bean ->
            group_invite_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
            // A new search replaces the adapter data and load-more appends to it. Paging onward
            // relies on addSearchPage advancing the request that getSearchRequest builds.
            if (bean.pageFlag >= bean.totalPage) {
                mSearchPage.isLastPage = true
            }
            isSearch = true
            // Rows already picked are marked again by equality, so picks survive when the list is
            // swapped for search results.
            val list: MutableList<T> = bean.list ?: ArrayList()
            for (chooseBean in mSelectedData) {
                val indexOf = list.indexOf(chooseBean)
                if (indexOf != -1) {
                    list[indexOf].isChoosed = true
                }
            }
            handleServerData(list)
            if (isLoadMore) {
                mAdapter.addData(list)
            } else {
                mAdapter.setNewData(list)
            }
            base_choose_search_pop?.visibility = View.GONE
            if (list.isNotEmpty()) {
                // The last row is passed to the subclass so it can set up the next search request;
                // an empty page passes nothing.
                addSearchPage(list.last())
            }
            mAdapter.loadMoreComplete()
            if (mSearchPage.isLastPage) {
                mAdapter.loadMoreEnd()
            }
        }, { e ->
            e.printStackTrace()
            mAdapter.loadMoreFail()
            // Token errors and API errors go to their own handlers, and any other error shows a
            // network message.
            if (e is TokenException) {
                handleTokenExp(e)
            } else {
                if (e is ApiException) {
                    handleApiExp(e)
                } else {
                    showNetErrorMsg(e)
                }
            }
        })
        // Registered under getNetKey so that onDestroy can dispose it.
        RxNetLife.add(getNetKey(), disposable)
    }

    protected open fun setRecyclerView(recyclerView: RecyclerView?) {}

    open fun setRecyclerViewLayout(baseChooseLinear: LinearLayout?) {}

    open fun setRecyclerViewFrameLayout(frameLayout: FrameLayout) {}

    protected fun loadData() {
        // Once the last page has arrived, further calls do nothing until a refresh resets
        // isLastPage.
        if (mPage.isLastPage) {
            return
        }
        val request = getRequest()
        val disposable = request.subscribe({ bean ->
            group_invite_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
            // For example, pageFlag 3 with totalPage 3 marks this page as the last, and
            // loadMoreEnd then stops further load-more.
            if (bean.pageFlag >= bean.totalPage) {
                mPage.isLastPage = true
            }
            base_choose_refresh?.isRefreshing = false

            val list: MutableList<T> = bean.list ?: ArrayList()
            for (chooseBean in mSelectedData) {
                val indexOf = list.indexOf(chooseBean)
                if (indexOf != -1) {
                    list[indexOf].isChoosed = true
                }
            }
            handleServerData(list)
            // Page 1 replaces the adapter data, and any later page appends to it.
            if (mPage.currentPage == 1) {
                //如果是第一页
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
            if (list.isNotEmpty()) {
                addPage(list.last())
            }
            mAdapter.loadMoreComplete()
            if (mPage.isLastPage) {
                mAdapter.loadMoreEnd()
            }
        }, { e ->
            e.printStackTrace()
            mAdapter.loadMoreFail()
            base_choose_refresh?.isRefreshing = false
            // Only errors that are neither token nor API errors switch the multi-state view to its
            // error screen.
            when (e) {
                is TokenException -> handleTokenExp(e)
                is ApiException -> handleApiExp(e)
                else -> {
                    group_invite_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
                }
            }

        })
        RxNetLife.add(getNetKey(), disposable)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_base_choose
    }

    // The count comes from the strip adapter. For example, two picks with the default maximum give
    // complete_count formatted with 2 and 9.
    private fun updateCount() {
        if (mSelectedAdapter.itemCount == 0) {
            btn_next_step?.isEnabled = false
            btn_next_step?.text = getString(R.string.general_complete)
        } else {
            btn_next_step?.isEnabled = true
            btn_next_step?.text = getString(R.string.complete_count, mSelectedAdapter.itemCount, getMaxCount())
        }
    }

    // Removes a pick from the strip and, if the same item appears in the current list, clears its
    // flag and redraws that row.
    private fun handleSelectedItemClick(position: Int) {
        val itemData = mSelectedAdapter.getItem(position)
        if (itemData != null) {
            mSelectedData.remove(itemData)
            //对应取消勾选
            val data = mAdapter.data
            val i = data.indexOf(itemData)
            if (i > -1 && i < mAdapter.itemCount) {
                val item = mAdapter.getItem(i)
                if (item != null) {
                    item.isChoosed = false
                    mAdapter.notifyItemChanged(i)
                }
            }
            mSelectedAdapter.notifyDataSetChanged()
        }
        updateCount()
    }

    // Delete on an empty search field removes the last pick; because the strip adapter wraps
    // mSelectedData, index size - 1 is that pick's position. With no picks, it closes the search
    // overlay.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_DEL == keyCode) {
            if (TextUtils.isEmpty(base_choose_search?.text)) {
                if (mSelectedData.isNotEmpty()) {
                    handleSelectedItemClick(mSelectedData.size - 1)
                } else {
                    hidePoop()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun hidePoop() {
        base_choose_search_pop?.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
    }

    // Back first hides the keyboard, then closes the search overlay, and only after that leaves
    // the screen.
    override fun onBackPressed() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            return
        }
        if (base_choose_search_pop != null && base_choose_search_pop.visibility == View.VISIBLE) {
            base_choose_search_pop?.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNetLife.clear(getNetKey())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // Every text change starts a fresh first-page search. Empty text also hides the keyboard and
    // falls back to the normal list.
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s)) {
            mSearchKey = ""
            KeyboardUtils.hideSoftInput(base_choose_click)
            searchPeople(false)
        } else {
            mSearchKey = s?.toString() ?: ""
            searchPeople(false)
        }
    }

    open fun initSomeThing() {

    }

    // Must set up the next search request from the last row received, because searchPeople only
    // calls getSearchRequest again.
    abstract fun addSearchPage(last: T)

    // Must set up the next normal request from the last row received, as loadData does not change
    // mPage.currentPage.
    abstract fun addPage(last: T)

    open fun needRefresh(): Boolean {
        return false
    }

    open fun needInitLoad(): Boolean {
        return true
    }


    open fun handleServerData(serverData: MutableList<T>) {

    }

    open fun needSelected(): Boolean {
        return true
    }


    open fun clickItemSelect(): Boolean {
        return false
    }

    // Default limit of picks. Returning 1 switches initView into single-choice mode.
    open fun getMaxCount(): Int {
        return 9
    }

    open fun getEmptyText(): CharSequence {
        return ""
    }

    open fun itemCanUse(data: T): Boolean = true

    abstract fun paramsIsComplete(): Boolean

    abstract fun createAdapter(): A

    abstract fun getRequest(): Observable<BasePageListBean<T>>

    abstract fun getSearchRequest(): Observable<BasePageListBean<T>>

    abstract fun getPageTitle(): String

    abstract fun onNextClick()

    abstract fun getMaxMessage(): Int

}
