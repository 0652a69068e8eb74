/*
 * Shows group categories as a tag list beside a container that holds one fragment per tag, with a
 * search overlay above them. initView wires the views and calls loadData, which asks the presenter
 * for tags; the presenter answers through loadFragments or loadTagsFailed. loadFragments builds
 * the fragments in the same order as the adapter's rows, so one position indexes both.
 * selectFragment swaps the visible fragment and tracks it in currentFragment. Typing opens the
 * overlay and posts the trimmed query on EventBus, while endSearch, back and delete close it.
 */
package com.caldebex.photon.ui.groups

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.EditorInfo.IME_NULL
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.DisCoverGroupContract
import com.caldebex.photon.event.StartSearchEvent
import com.caldebex.photon.model.bean.DiscoverGroupTag
import com.caldebex.photon.presenter.DisCoverGroupPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.DiscoverGroupTagsAdapter
import com.caldebex.photon.ui.fragment.SearchGroupsNetworkFragment
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_dis_cover_groups.*
import org.simple.eventbus.EventBus

class DisCoverGroupsActivity : PBaseActivity<DisCoverGroupPresenter>(), DisCoverGroupContract.View {

    private lateinit var tagsAdapter: DiscoverGroupTagsAdapter

    /**
     * Null until the first selection; selectFragment uses it to skip a repeated pick and to hide
     * the fragment being replaced.
     */
    private var currentFragment: DiscoverGroupsFragment? = null

    var fragments = mutableListOf<DiscoverGroupsFragment>()

    /**
     * Turns off the spinner and also pull-to-refresh, so after a successful load only the error
     * view's button can reload. The list must be non-null because of the !! below. With three
     * tags, three fragments get bundles holding the tag's id and title, and none is added to the
     * manager until it is selected.
     */
    override fun loadFragments(list: ArrayList<DiscoverGroupTag>?) {
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.isEnabled = false
        tagsAdapter.setNewData(list as MutableList<DiscoverGroupTag>?)
        for (tag in list!!) {
            var bundle = Bundle()
            bundle.putInt("id", tag.id)
            bundle.putString("tag", tag.title)
            var fragment = DiscoverGroupsFragment.newInstance(bundle)
            fragments.add(fragment)
        }
        // The first tag is selected only when the tag list is not empty.
        if (fragments.isNotEmpty()) selectFragment(0)
        state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    /**
     * Pull-to-refresh is turned back on so a swipe can retry, as well as the error view's button.
     */
    override fun loadTagsFailed() {
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.isEnabled = true
        state_view.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    /**
     * Choosing the current fragment returns early, so no event is logged and no visibility
     * callbacks repeat.
     */
    private fun selectFragment(position: Int) {
        if (fragments[position] == currentFragment) {
            return
        }

        // The title comes from the adapter's data at the same position, which relies on the tag
        // and fragment orders matching.
        AnalyticsUtils.getInstance().logEvent("CircleDiscover_Action", "Click", "[" + tagsAdapter.data[position].title + "]")

        tagsAdapter.select(position)
        // A fragment is added to the container only the first time it is chosen; after that it is
        // only shown.
        if (fragments[position].isAdded) {
            supportFragmentManager.beginTransaction().show(fragments[position]).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.container, fragments[position]).show(fragments[position]).commit()
        }
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
        }
        // The new fragment is told it is visible before the old one hears it is not.
        // currentFragment changes last, so the call below still reaches the old one.
        fragments[position].onUserVisible()
        currentFragment?.onUserInVisible()
        currentFragment = fragments[position]
    }

    override fun createPresenter() = DisCoverGroupPresenter(this)

    /**
     * initRecyclerView runs first because tagsAdapter is lateinit and the load callbacks use it.
     */
    override fun initView() {
        initRecyclerView()
        initSearch()
        state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadData()
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            onBackPressed()
        }
        swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
        loadData()
    }

    private fun initSearch() {
        // The search fragment is added once, and after that the overlay opens and closes through
        // search_container's visibility.
        var searchGroupsNetworkFragment = SearchGroupsNetworkFragment.newInstance()
        supportFragmentManager.beginTransaction().add(com.valvarel.pixbe.R.id.search_container, searchGroupsNetworkFragment).show(searchGroupsNetworkFragment).commit()
        search_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // "  cats " is posted as "cats", since the trim drops every char up to a space. Empty
            // text clears the results instead.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    startSearch(StartSearchEvent(s.toString().trim { it <= ' ' }))
                    EventBus.getDefault().post(StartSearchEvent(s.toString().trim { it <= ' ' }))
                } else {
                    searchGroupsNetworkFragment.clearData()
                }
            }

        })
        // Returning false lets the touch still reach the field for focus and cursor placement.
        search_input.setOnTouchListener { v, event ->
            startSearch(StartSearchEvent(""))
            searchGroupsNetworkFragment.clearData()
            false
        }
        // Search or Enter only hides the keyboard, and false leaves the field's default action in
        // place.
        search_input.setOnEditorActionListener { v, actionId, event ->
            if(actionId == IME_NULL || actionId == IME_ACTION_SEARCH){
                KeyboardUtils.hideSoftInput(this)
            }
            return@setOnEditorActionListener false
        }
        search_container.setOnClickListener {
            endSearch()
        }
    }

    /**
     * This only shows the overlay and logs the entry point; the query goes out through the
     * EventBus post in onTextChanged.
     */
    private fun startSearch(event: StartSearchEvent) {
        search_container.visibility = View.VISIBLE
        AnalyticsUtils.getInstance().logEvent("Search_enterPoint","From", "DiscoverCircle")
    }

    fun endSearch(){
        // Clearing the text fires onTextChanged with empty text, which clears the search results
        // before the overlay hides.
        search_input.setText(null)
        search_container.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
    }

    private fun initRecyclerView() {
        tagsAdapter = DiscoverGroupTagsAdapter()
        tags_recyclerview.layoutManager = LinearLayoutManager(this)
        tags_recyclerview.adapter = tagsAdapter
        tagsAdapter.setOnItemClickListener { _, _, position -> selectFragment(position) }
    }

    /**
     * The spinner is stopped by whichever presenter callback answers.
     */
    private fun loadData() {
        mPresenter?.loadTags()
        swipeRefreshLayout.isRefreshing = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Delete on an already empty query ends the search; while typing, the field takes the
        // key and deletes one character. The back key is left to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_DEL && search_input.text.isNullOrEmpty()) {
            endSearch()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * While the overlay is open, the first back closes it and a second back leaves the screen.
     */
    override fun onBackPressed() {
        if(search_container.visibility == View.VISIBLE){
            endSearch()
        }else{
            super.onBackPressed()
        }
    }

    override fun setContentViewId() = R.layout.activity_dis_cover_groups
}
