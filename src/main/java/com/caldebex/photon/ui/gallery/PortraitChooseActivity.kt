/*
 * Lets the user pick one portrait protocol from a paged, status-filtered server list and return it
 * to the caller. Intent extras name the protocols to disable or flag as failed, and
 * handleServerData applies these marks to each loaded page. The status list mFilter is shared
 * state: filter() resets paging, replaces the list, reloads, refreshes the menu icon and rewrites
 * the header label, while getRequest reads it for every page. The EventBus registration in
 * initView must be matched by the unregister in onDestroy. Confirming the choice in onNextClick
 * sets the result and finishes.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.PortraitProtocolEvent
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.ui.activity.BaseChooseAct
import com.caldebex.photon.widget.PortraitFilterView
import com.caldebex.photon.widget.decoration.SBDecoration

import io.reactivex.Observable

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class PortraitChooseActivity : BaseChooseAct<PortraitProtocol, PortraitProtocolChooseAdapter>() {

  /**
   * Release ids passed under "protocol_ids"; handleServerData sets isEnable to false on rows whose
   * id is in this list.
   */
  private val mDisAbleList = ArrayList<String>()
  /**
   * Release ids passed under "fail"; matching rows get isError, and itemCanUse then rejects them.
   */
  private val mFailAbleList = ArrayList<String>()

  /**
   * A missing extra becomes an empty list, so no row is disabled or flagged. Clearing first keeps
   * a repeated call from duplicating ids.
   */
  override fun initArguments() {
    val idList = intent.getStringArrayListExtra("protocol_ids")
    mDisAbleList.clear()
    mDisAbleList.addAll(idList ?: ArrayList())

    val failList = intent.getStringArrayListExtra("fail")
    mFailAbleList.clear()
    mFailAbleList.addAll(failList ?: ArrayList())
  }

  override fun getEmptyText(): CharSequence {
    return getString(R.string.empty_portrait)
  }

  /**
   * Only one protocol can be selected, and onNextClick reads just the first selected item.
   */
  override fun getMaxCount(): Int {
    return 1
  }

  override fun getMaxMessage(): Int {
    return R.string.mention_max
  }

  override fun initView() {
    super.initView()
    // Paired with the unregister in onDestroy; without it the two @Subscriber methods receive no
    // events.
    EventBus.getDefault().register(this)
  }

  override fun setRecyclerView(recyclerView: RecyclerView?) {
    val decoration = SBDecoration(SizeUtils.dp2px(88f).toFloat())
    recyclerView?.addItemDecoration(decoration)
  }

  /**
   * Children are inserted at fixed indices 0, 1 and 2, so the tip banner, separator and filter
   * label must be added in this order. The button is appended after whatever the container already
   * holds.
   */
  override fun setRecyclerViewLayout(baseChooseLinear: LinearLayout?) {
    if (baseChooseLinear == null) return
    val layoutInflater = layoutInflater
    val itemAdView = layoutInflater.inflate(com.caldebex.photon.R.layout.item_commom_tips_ad,
            baseChooseLinear, false)
    val view = itemAdView.findViewById<TextView>(com.caldebex.photon.R.id.item_common_tips_title)
    itemAdView.findViewById<ImageView>(com.caldebex.photon.R.id.item_common_tips_close).visibility = View.GONE
    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f))
    view.text = getString(com.caldebex.photon.R.string.string_add_portrait_tips)
    baseChooseLinear.addView(itemAdView, 0, params)

    val line = View(this)
    line.setBackgroundColor(resources.getColor(com.caldebex.photon.R.color.color_f5f5f5))
    baseChooseLinear.addView(line, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(5f)))

    mFilterTextView = TextView(this)
    mFilterTextView?.textSize = 14f
    mFilterTextView?.setTextColor(ContextCompat.getColor(this, com.caldebex.photon.R.color.color_1e1e1e))
    mFilterTextView?.typeface = Typeface.DEFAULT_BOLD
    val filterTextParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    filterTextParam.rightMargin = SizeUtils.dp2px(16f)
    filterTextParam.leftMargin = SizeUtils.dp2px(16f)
    filterTextParam.topMargin = SizeUtils.dp2px(19f)
    // Starts with the state-2 label, which matches the first filter(listOf(2), false) call in
    // initSomeThing; filter() rewrites it afterwards.
    mFilterTextView?.text = getProtocolStateString(2)
    baseChooseLinear.addView(mFilterTextView, 2, filterTextParam)

    val button = Button(this)
    button.setText(com.caldebex.photon.R.string.string_portrait_create_protocol)
    button.setOnClickListener { gotoCreate() }
    val btnParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(56f))
    button.setBackgroundColor(resources.getColor(com.caldebex.photon.R.color.colorAccent))
    baseChooseLinear.addView(button, btnParam)

    // The adapter registers clicks only on the image and the "more" view, so any child click not
    // on the image comes from "more" and opens the delete dialog.
    mAdapter.setOnItemChildClickListener { _, view, position ->
      if (view.id == R.id.item_portrait_choose_image) {
        val data = mAdapter.getItem(position)
        data?.apply {
          jumpToPortraitDetail(this@PortraitChooseActivity, data)
        }
      } else {
        val data = mAdapter.getItem(position)
        data?.apply {
          showDeleteDialog(data, position)
        }
      }
    }
  }

  override fun initSomeThing() {
    mFilterView?.filterCanUser()
    // The first load uses the state-2 filter and passes false, so no loading indicator is shown
    // for it.
    filter(listOf(2), false)
  }

  private fun showDeleteDialog(data: PortraitProtocol, position: Int) {
    val items = arrayOf(getString(com.caldebex.photon.R.string.action_delete), getString(com.caldebex.photon.R.string.action_cancel))
    val dialog = AlertDialog.Builder(this)
      .setItems(items) { dialog, which ->
        dialog.dismiss()
        // Index 0 is the delete entry; index 1 (cancel) only dismisses the dialog.
        when (which) {
          0 -> {
            deleteProtocol(data, position)
          }
        }
      }.create()
    dialog.show()
  }

  /**
   * On success the row at the position captured when the dialog opened is removed locally, with no
   * reload. On error the loading indicator is hidden and handleError receives the throwable. The
   * subscription is added to RxNetLife under netKey.
   */
  private fun deleteProtocol(data: PortraitProtocol, position: Int) {
    showLoading()
    val disposable = GalleryModel.deleteProtocol(data.modelReleaseId)
      .subscribe({
        dismissLoading()
        mAdapter.remove(position)
      }, {
        dismissLoading()
        handleError(it)
      })

    RxNetLife.add(netKey, disposable)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.earnings_record_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.filter_item) {
      mFilterView?.show()
    }
    // Returns true for every item, including items other than the filter item.
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Shows the "filtered" icon whenever mFilter is non-empty. filter() calls
    // invalidateOptionsMenu, so the icon is refreshed after each change.
    menu.findItem(R.id.filter_item).setIcon(
            if (mFilter.isEmpty()) R.drawable.earnings_record_filter_icon else R.drawable.earnings_record_filted_icon)
    return super.onPrepareOptionsMenu(menu)
  }

  private var mFilterView: PortraitFilterView? = null
  private var mFilterTextView: TextView? = null

  override fun setRecyclerViewFrameLayout(frameLayout: FrameLayout) {
    mFilterView = PortraitFilterView(this, frameLayout)
    mFilterView?.gone()
    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    frameLayout.addView(mFilterView?.view, layoutParams)
    // Each completed selection in the filter view reloads the list with a loading indicator.
    mFilterView?.setOnCompleteListener {
      filter(it, true)
    }
  }

  /**
   * Status codes of the current filter; getRequest sends them with each page request.
   */
  private val mFilter = ArrayList<Int>()

  /**
   * The page is reset to 1 and not last before loadData, so results for the new filter start from
   * the first page instead of continuing the old paging.
   */
  private fun filter(it: List<Int>, showLoading: Boolean) {
    mFilterView?.hide()
    if (showLoading) {
      showLoading()
    }
    mPage.currentPage = 1
    mPage.isLastPage = false
    mFilter.clear()
    mFilter.addAll(it)
    loadData()
    invalidateOptionsMenu()
    // A partial selection lists the chosen states; none or all shows the "all" label
    if (it.isNotEmpty()) {
      val size = it.size
      // When mFilterView is null its count cannot be compared, so the chosen states are listed.
      if (mFilterView == null || size != mFilterView!!.getCount()) {
        val builder = StringBuilder(getString(R.string.protocol_filter))
        for (i in it) {
          builder.append(getProtocolStateString(i))
          builder.append("、")
        }
        // Drops the trailing separator. For [2, 3] the builder holds prefix + label2 + "、" +
        // label3 + "、", and cutting at lastIndex removes the final "、".
        val subString = builder.substring(0, builder.lastIndex)
        mFilterTextView?.text = subString
        return
      }
    }
    mFilterTextView?.text = getString(R.string.string_all_protocol)
  }

  /**
   * Opens the template chooser for a new protocol and then logs the add event.
   */
  private fun gotoCreate() {
    val intent = Intent(this, PortraitRightChooseTemplateAct::class.java)
    startActivity(intent)
    // 模特权:流程->签署合约
    // 模特权:流程->签署合约->add为事件名称
    AnalyticsUtils.getInstance().logEvent("Contributor_Flow", "RatifyAccord_Flow", "addaccord")
  }

  override fun createPresenter(): BasePresenter? {
    return null
  }

  override fun itemCanUse(data: PortraitProtocol): Boolean {
    // A row can be used only when it has no error flag and its status is 2. Status 2 with isError
    // false passes; status 3, or status 2 from the "fail" list, does not.
    return !data.isError && data.status == 2
  }

  override fun paramsIsComplete(): Boolean {
    return true
  }

  /**
   * The dialog is not cancelable and ignores outside touches, so one of its two buttons must be
   * used to leave it.
   */
  override fun onNextClick() {
    val dialogTitle = R.string.picture_portrait_choose_dialog_title
    val dialog = AlertDialog.Builder(this)
      .setMessage(dialogTitle)
      .setCancelable(false)
      .setPositiveButton(R.string.string_add) { dialog, _ ->
        dialog?.dismiss()
        val portrait = mSelectedData.firstOrNull()
        // With nothing selected the activity still finishes, but it sets no result.
        if (portrait != null) {
          val intent = Intent()
          intent.putExtra("protocol", portrait as Parcelable)
          setResult(Activity.RESULT_OK, intent)
        }
        finish()
      }
      .setNegativeButton(R.string.action_cancel) { dialog, _ ->
        val protocol = mSelectedData.firstOrNull()
        // The negative button passes the first selected item to addToSelected before closing.
        protocol?.run { addToSelected(this) }
        dialog.dismiss()
      }
      .create()
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
  }

  /**
   * Also hides the loading indicator shown by filter() or deleteProtocol. For example, a row whose
   * id is in both lists ends with isEnable false and isError true.
   */
  override fun handleServerData(serverData: MutableList<PortraitProtocol>) {
    dismissLoading()
    // Mark protocols that are already in use or failed
    for (protocol in serverData) {
      protocol.isEnable = !mDisAbleList.contains(protocol.modelReleaseId)
      protocol.isError = mFailAbleList.contains(protocol.modelReleaseId)
    }
  }

  @Subscriber
  fun onNewProtocolCreate(portraitProtocol: PortraitProtocol?) {
    portraitProtocol?.apply {
      // Only a protocol with status 0 resets the filter view; other statuses are ignored.
      if (status == 0) {
        mFilterView?.reset()
      }
    }
  }

  @Subscriber
  fun onProtocolSubmit(event: PortraitProtocolEvent?) {
    // Any non-null submit event resets the filter view.
    event?.apply {
      mFilterView?.reset()
    }
  }

  override fun getPageTitle(): String {
    return getString(R.string.picture_portrait_title)
  }

  override fun needRefresh(): Boolean {
    return true
  }

  override fun needInitLoad(): Boolean {
    return false
  }

  override fun needSelected(): Boolean {
    return false
  }

  override fun clickItemSelect(): Boolean {
    return true
  }

  override fun getRequest(): Observable<BasePageListBean<PortraitProtocol>> {
    // Reads the shared page counter and mFilter, so filter() must update both before it calls
    // loadData.
    return GalleryModel.getPortraitListByFilter(mPage.currentPage, mFilter)
  }

  override fun getSearchRequest(): Observable<BasePageListBean<PortraitProtocol>> {
    return GalleryModel.getTestPortraitList()
  }

  override fun addPage(last: PortraitProtocol) {
    // The last item is ignored; only the page counter advances.
    mPage.addPage()
  }

  override fun addSearchPage(last: PortraitProtocol) {
    mSearchPage.addPage()
  }

  override fun onDestroy() {
    // Unregisters before super.onDestroy, matching the register in initView.
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  override fun createAdapter(): PortraitProtocolChooseAdapter {
    return PortraitProtocolChooseAdapter()
  }

}
