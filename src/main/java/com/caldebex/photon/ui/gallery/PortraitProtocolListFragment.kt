/*
 * Shows a paged list of portrait protocols and lets the user open or delete them. The presenter
 * loads pages and deletes items, then reports back through PortraitProtocolListView. EventBus
 * events for created, submitted and deleted protocols are posted through mHandler, so their
 * adapter changes run on the handler's looper. They act only after the first data set has arrived
 * and only when the type is 1. mCount follows the server total and each local add or remove, and
 * every change is passed to totalListener along with mType.
 */
package com.caldebex.photon.ui.gallery

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.event.PortraitProtocolDelEvent
import com.caldebex.photon.event.PortraitProtocolEvent
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.ui.fragment.SimpleListFragment
import com.caldebex.photon.widget.decoration.SBDecoration
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class PortraitProtocolListFragment :
    SimpleListFragment<PortraitProtocol, PortraitProtocolAdapter, PortraitProtocolListPresenter>(),
    PortraitProtocolListView {

    /**
     * Read from the "type" argument, defaulting to 0; EventBus events are handled only when it is
     * 1.
     */
    private var mType = 0
    /**
     * Set from the server total, then raised by one for each created item and lowered by one for
     * each deletion.
     */
    private var mCount: Int = 0

    /**
     * Message codes that mHandler switches on.
     */
    private val whatCreate = 1
    private val whatDelete = 2
    private val whatSubmit = 3

    private var mLoading: AlertDialog? = null

    var switchListener: (() -> Unit)? = null
    /**
     * 数量变化监听
     */
    var totalListener: ((Int, Int) -> Unit)? = null
    /**
     * Stays false until setNewData first runs, so events arriving earlier are dropped instead of
     * changing an adapter that has no list yet.
     */
    private var isComplete: Boolean = false

    /**
     * Assigned in initView; calling getAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PortraitProtocolAdapter

    /**
     * This Handler has no explicit Looper, so it uses the Looper of the thread that builds the
     * fragment.
     */
    private val mHandler = Handler { message ->
        when (message.what) {
            whatCreate -> {
                val data = message.obj
                if (data is PortraitProtocol) {
                    // A new protocol goes in at index 0, so it shows at the top of the list.
                    mAdapter.addData(0, data)
                    mCount++
                    totalListener?.invoke(mCount, mType)
                    switchListener?.invoke()
                    LogUtils.eTag(getNetKey(), "add success data size = ${mAdapter.data.size}")
                }
            }
            whatSubmit -> {
                val data = message.obj
                if (data is PortraitProtocolEvent) {
                    handleSubmit(data)
                    switchListener?.invoke()
                }
            }
            whatDelete -> {
                if (message.obj is PortraitProtocolDelEvent) {
                    val data = message.obj as PortraitProtocolDelEvent
                    handleDelete(data)
                }
            }
        }
        // Returning true marks the message as handled.
        return@Handler true
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            mType = args.getInt("type", 0)
        }
    }

    override fun getAdapter(): PortraitProtocolAdapter = mAdapter

    override fun createPresenter(): PortraitProtocolListPresenter = PortraitProtocolListPresenter(this)

    override fun needEmpty(): Boolean {
        return false
    }

    override fun initView() {
        mAdapter = PortraitProtocolAdapter()
        // The adapter is created before the base setup so that getAdapter already has something to
        // return.
        super.initView()
        // 加个分割线
        val margin = SizeUtils.dp2px(88f)
        getRecyclerView()?.addItemDecoration(SBDecoration(margin.toFloat()))
        EventBus.getDefault().register(this)

        // The presenter ignores the bundle it receives here.
        mPresenter?.initArguments(arguments)
        mAdapter.setOnItemClickListener { _, _, position ->
            val portraitProtocol = mAdapter.getItem(position)
            portraitProtocol?.let {
                jumpToPortraitDetail(getActivity(), it)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_portrait_more) {
                val portraitProtocol = mAdapter.getItem(position)
                portraitProtocol?.let {
                    showDeleteDialog(it, position)
                }
            }
        }
        // Starts the first page load; its result arrives in setNewData.
        mPresenter?.refresh()
    }

    /**
     * The empty view is inflated only once, on the first call, and later calls reuse it.
     */
    override fun setNewData(date: List<PortraitProtocol>) {
        super.setNewData(date)
        if (mAdapter.emptyView == null) {
            val view = layoutInflater.inflate(R.layout.empty_no_content, getRecyclerView(), false)
            view.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content).text = getString(R.string.empty_portrait)
            mAdapter.emptyView = view
        }
        isComplete = true
    }

    /**
     * Item 0 deletes the protocol; item 1 only dismisses the dialog.
     */
    private fun showDeleteDialog(protocol: PortraitProtocol, position: Int) {
        val activity = getActivity() ?: return
        val items: Array<CharSequence> = arrayOf(getString(R.string.action_delete), getString(R.string.action_cancel))
        AlertDialog.Builder(activity).setItems(items) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> {
                    mPresenter?.deleteProtocol(protocol, position)
                }
            }
        }.create().show()
    }

    fun filterData(filter: List<Int>) {
        mPresenter?.filterData(filter)
    }

    /**
     * Removes the row by the index captured when the dialog opened, then lowers the count by one.
     */
    override fun deleteSuccess(position: Int) {
        mAdapter.remove(position)
        mCount--
        totalListener?.invoke(mCount, mType)
    }

    override fun setTotalCount(total: Int) {
        mCount = total
        totalListener?.invoke(mCount, mType)
    }

    /**
     * Only protocols with status 0 are added, and only to a type 1 list that has loaded.
     */
    @Subscriber
    fun onNewProtocolCreate(protocol: PortraitProtocol?) {
        if (isComplete && protocol != null && protocol.status == 0 && mType == 1) {
            LogUtils.eTag(getNetKey(), "onNewProtocolCreate id = ${protocol.modelReleaseId}")
            mHandler.sendMessage(mHandler.obtainMessage(whatCreate, protocol))
        }
    }

    @Subscriber
    fun onProtocolSubmit(event: PortraitProtocolEvent?) {
        if (isComplete && event != null && mType == 1) {
            mHandler.sendMessage(mHandler.obtainMessage(whatSubmit, event))
        }
    }

    /**
     * Scans from the front and updates only the first row whose modelReleaseId matches. For
     * example, with three rows and a match at index 1, it sets status 1, copies the name, image
     * and share URL, and refreshes row 1. If there is no match or the list is empty, nothing
     * changes, and the count stays the same either way.
     */
    private fun handleSubmit(event: PortraitProtocolEvent) {
        val datas = mAdapter.data
        var index = 0
        val size = datas.size - 1
        if (size >= 0) {
            do {
                val next = index
                index += 1
                val protocol = datas[next]
                if (TextUtils.equals(event.protocolId, protocol.modelReleaseId)) {
                    protocol.status = 1
                    // 同时保存模特名字和头像信息
                    protocol.modelFirstName = event.modelName
                    protocol.modelImage = event.modelHeadUrl
                    protocol.shareUrl = event.shareUrl
                    mAdapter.notifyItemChanged(next)
                    return
                }
            } while (index <= size)
        }
    }

    @Subscriber
    fun onDeleteOldProtocol(event: PortraitProtocolDelEvent) {
        if (isComplete && mType == 1) {
            mHandler.sendMessage(mHandler.obtainMessage(whatDelete, event))
        }
    }

    /**
     * pos stays -1 when no row matches, and then nothing is removed.
     */
    private fun handleDelete(event: PortraitProtocolDelEvent) {
        val datas = mAdapter.data
        var pos = -1
        var index = 0
        val size = datas.size - 1
        if (size >= 0) {
            do {
                val next = index
                index += 1
                val protocol = datas[next]
                if (TextUtils.equals(event.protocolId, protocol.modelReleaseId)) {
                    pos = next
                    break
                }
            } while (index <= size)
        }
        // The row is removed and counted down only for an index inside the current data.
        if (pos >= 0 && pos <= datas.size - 1) {
            mAdapter.remove(pos)
            mCount--
            totalListener?.invoke(mCount, mType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView so that bus events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The dialog is built lazily on first use and reused after that; it cannot be cancelled by
     * back or by touching outside it.
     */
    override fun showLoading() {
        val activity = getActivity() ?: return
        if (mLoading == null) {
            mLoading = AlertDialog.Builder(activity)
                .setView(R.layout.layout_loading)
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                }
        }
        mLoading?.show()
    }

    override fun dismissLoading() {
        mLoading?.dismiss()
    }
}
