/*
 * Shows the protocols on a single tabbed page and lets the user filter them, change the filter, or
 * start creating a new one. The filter overlay is laid over the root FrameLayout and starts
 * hidden. The filter menu item opens it. When the user confirms, the selected states go to the
 * list fragment and the isFilter flag is updated. invalidateOptionsMenu then makes
 * onPrepareOptionsMenu swap the filter icon, and the label above the list is rewritten. The
 * activity registers with ActivityManagerUtils in initView and unregisters in onDestroy.
 */
package com.caldebex.photon.ui.gallery

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.widget.BasePageAdapter
import com.caldebex.photon.widget.PortraitFilterView
import com.google.android.material.tabs.TabLayout
import com.zhihu.matisse.internal.utils.ActivityManagerUtils

class PortraitRightManageAct : PBaseActivity<BasePresenter>() {
    /**
     * True only after the last confirmed filter selection was non-empty; onPrepareOptionsMenu
     * reads it to pick the filter icon.
     */
    private var isFilter = false
    /**
     * Assigned later in initView; the menu handler and the fragment's switch listener both use it.
     */
    private lateinit var mFilterView: PortraitFilterView

    override fun initView() {
        initSimpleTitleBar(R.string.string_portrait_manage_title)
        // Paired with removeActivity in onDestroy.
        ActivityManagerUtils.getInstance().addActivity(this)

        val wait = getString(R.string.string_protocol_available)

        val list: MutableList<Fragment> = ArrayList()
        val args = Bundle()
        // The single list page is created with "type" set to 1.
        args.putInt("type", 1)
        val fragment = PortraitProtocolListFragment()
        fragment.arguments = args
        list.add(fragment)

        // One title per fragment, in the same order, so the single tab gets the
        // available-protocols title.
        val titles = mutableListOf<String>(wait)
        val pageAdapter = BasePageAdapter(supportFragmentManager, list, titles)
        val viewPager = findViewById<ViewPager>(R.id.portrait_right_manage_vp)
        viewPager.adapter = pageAdapter
        findViewById<TabLayout>(R.id.portrait_right_manage_tab).setupWithViewPager(viewPager)

        // When the fragment reports a switch, the overlay's selection is reset.
        fragment.switchListener = { mFilterView.reset() }
        fragment.initPrepare()

        findViewById<Button>(R.id.portrait_right_manage_btn)?.setOnClickListener {
            gotoCreate()
        }

        //give the rootview to Filterview because Filterview will change part of the view while selected
        val rootView = findViewById<FrameLayout>(R.id.portrait_right_manage_fl)
        val filterView = PortraitFilterView(this, rootView)
        mFilterView = filterView
        // Hidden until the filter menu item calls show().
        filterView.gone()

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Added with MATCH_PARENT in both directions so the overlay covers the whole root layout.
        findViewById<FrameLayout>(R.id.portrait_right_manage_fl).addView(filterView.view, params)
        filterView.setOnCompleteListener {
            fragment.filterData(it)
            // An empty selection counts as no filter, so the plain icon returns.
            isFilter = it.isNotEmpty()
            filterView.hide()
            // Forces onPrepareOptionsMenu to run again so the icon follows isFilter.
            invalidateOptionsMenu()

            // The label lists states only for a partial selection. For example, 2 of 3 states
            // gives "prefix A、B", while none or all 3 shows the all-protocols text.
            if (!it.isEmpty() && it.size != filterView.getCount()) {
                val filterLabel = StringBuilder(getString(R.string.protocol_filter))
                it.forEach {
                    filterLabel.append(getProtocolStateString(it))
                    filterLabel.append("、")
                }
                // If the TextView is absent, the lambda returns and the label is left unchanged.
                val view = findViewById<TextView>(R.id.portrait_right_manage_tv) ?: return@setOnCompleteListener
                // lastIndex drops the single trailing "、" appended after the last state.
                view.text =  filterLabel.substring(0, filterLabel.lastIndex)
            } else {
                findViewById<TextView>(R.id.portrait_right_manage_tv)?.text = getString(R.string.string_all_protocol)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.earnings_record_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_item) {
            mFilterView.show()
        }
        // Every item is reported as handled, including ones other than the filter.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Expects earnings_record_menu to contain filter_item.
        menu.findItem(R.id.filter_item).setIcon(if (isFilter) R.drawable.earnings_record_filted_icon
        else R.drawable.earnings_record_filter_icon)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * 新建授权
     */
    private fun gotoCreate() {
        startActivity(Intent(this, PortraitRightChooseTemplateAct::class.java))
        // The new-protocol flow is logged after the template chooser is started.
        AnalyticsUtils.getInstance().logEvent("Contributor_Flow", "RatifyAccord_Flow", "addaccord")
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_manager
    }
}
