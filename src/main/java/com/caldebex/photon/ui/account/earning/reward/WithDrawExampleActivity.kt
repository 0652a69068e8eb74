/*
 * Shows withdraw examples in a three-column grid. The presenter loads data for the intent's id,
 * and loadDataSuccess flattens the result into title/description rows that fill a whole row,
 * followed by image cells that take one column each. A MultiStateView switches between loading,
 * content and error, and the error view's button retries. The activity registers with EventBus in
 * initView and unregisters in onDestroy; in between, a DeletePictureEvent marks the matching image
 * as deleted. Every onResume sends the user home when no session is open.
 */
package com.caldebex.photon.ui.account.earning.reward

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.WithdrawExampleContract
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.WithDrawExample
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.WithdrawExamplePresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.reward.entity.ExampleImage
import com.caldebex.photon.ui.account.earning.reward.entity.ExampleTitleDesc
import com.kennyc.view.MultiStateView

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class WithDrawExampleActivity: PBaseActivity<WithdrawExampleContract.Presenter>(), WithdrawExampleContract.View {
    var adapter: WithDrawExampleAdapter?= null


    override fun createPresenter(): WithdrawExamplePresenter {
        return WithdrawExamplePresenter(this)
    }
    override fun setContentViewId(): Int {
        return R.layout.activity_withdraw_example
    }

    override fun initView() {

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        findViewById<ImageView>(com.caldebex.photon.R.id.back_button).setOnClickListener { finish() }
        findViewById<TextView>(com.caldebex.photon.R.id.title_view).text = getString(com.caldebex.photon.R.string.example_des)
        adapter = WithDrawExampleAdapter()
        val manager = GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        // A title/description row takes all 3 spans and an image takes 1, so images sit three to a
        // row under each title.
        adapter?.setSpanSizeLookup(object :BaseQuickAdapter.SpanSizeLookup{
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                return if (adapter?.data?.get(position) is ExampleTitleDesc) 3 else 1
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        refresh()
    }

    private fun  refresh() {
        // Stays 0 when the intent or its "id" extra is missing.
        var id: Long=0
        // Shows the loading state until the presenter calls loadDataSuccess or loadDataFailed.
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_LOADING
        intent?.let {
            id = it.getLongExtra("id",0L)

        }
        mPresenter?.loadData(id)
    }

    override fun loadDataSuccess(withDrawExample: WithDrawExample) {
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
        // Two examples with 3 works and 1 work give 1 + (1+3) + (1+1) = 7 items: the header, then
        // each title followed by its images.
        val data = arrayListOf<MultiItemEntity>()
        // The header row has only a description and no title, so the adapter draws it in the
        // description style.
        data.add(ExampleTitleDesc(null,withDrawExample?.examplesDesc))
        withDrawExample?.examples?.let {
            for (example in it) {
                // title
                data.add(ExampleTitleDesc(example.title,null))
                example.works?.let { works ->
                    for (item in works) {
                        data.add(ExampleImage(item.imgUrl,item.targetUrl,item.isDelete,item.permlink))
                    }
                }

            }
        }
        adapter?.run {
            // replaceData swaps out the whole list, so a retry does not add duplicate rows.
            replaceData(data)
        }

    }

    override fun loadDataFailed(throwable: Throwable) {
        val stateview = findViewById<MultiStateView>(R.id.stateview)
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
        // getView can return null, and the button lookup can too, so both are checked before the
        // retry listener is attached.
        val errorview = stateview.getView(MultiStateView.VIEW_STATE_ERROR)
        if (errorview != null) {
            val btn = errorview.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            if (btn != null) {
                btn.setOnClickListener {
                    refresh()
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        // This check runs on every resume, including when the user comes back from another screen.
        if (!Session.isSessionOpend()) ActivityHelper.launchHomeActivity(this@WithDrawExampleActivity)

    }

    /**
     * EventBus calls this when a DeletePictureEvent is posted.
     */
    @Subscriber
    fun postDeleted(event: DeletePictureEvent) {
        // Scans the list for the first image with the same permlink, flags it and rebinds only
        // that row; if nothing matches, nothing changes.
        adapter?.data?.let { it ->
            it.forEachIndexed { index, multiItemEntity ->
                if (multiItemEntity is ExampleImage && event.permlink == multiItemEntity.permlink) {
                    (multiItemEntity as ExampleImage).isDelete = 1
                    adapter?.notifyItemChanged(index)
                    return
                }
            }
        }

    }
}
