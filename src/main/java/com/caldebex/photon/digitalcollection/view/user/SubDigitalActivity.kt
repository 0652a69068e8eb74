/*
 * Shows the items that share one itemId for a given account as a sub-list, reusing the adapter,
 * binding and view model inherited from MyDigitalActivity. launch packs the account, itemId,
 * launch type and item name into the intent. initData reads the id and account back and loads the
 * first page, and the adapter's load-more listener fetches the pages after it. When a
 * PassOnDoneEvent arrives, the matching row is dropped and the header count is rewritten. Other
 * screens are told over EventBus as the list shrinks to one row or none.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.caldebex.photon.R
import com.caldebex.photon.event.PassOnChangIdEvent
import com.caldebex.photon.event.PassOnDoneEvent
import com.caldebex.photon.event.RemoveMultipleEvent
import com.caldebex.photon.model.bean.token.Session
import org.simple.eventbus.EventBus

class SubDigitalActivity : MyDigitalActivity() {
    /**
     * Both start empty but are overwritten from the intent in initData, and getStringExtra yields
     * null when the extra is absent.
     */
    var itemId: String? = ""
    var account: String? = ""

    companion object {

        const val REQUEST_AVATAR = 1302

        const val extra_item_id = "extra_item_id"
        const val extra_item_accout = "extra_item_account"
        const val extra_item_name = "extra_item_name"
        @JvmStatic
        fun launch(
            context: Context,
            account: String?,
            itemId: String?,
            launchType: String?,
            itemName: String?,
        ) {
            val intent = Intent(context, SubDigitalActivity::class.java)
            intent.putExtra(extra_item_id, itemId)
            intent.putExtra("launch_type", launchType)
            intent.putExtra(extra_item_accout, account)
            intent.putExtra(extra_item_name, itemName)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        itemId = intent.getStringExtra(extra_item_id)
        account = intent.getStringExtra(extra_item_accout)
        loadData(true)
    }

    override fun initView() {
        super.initView()
        // Set after super.initView(), so this value replaces whatever the parent assigned there.
        isPersonalDigitalCenter = false

        // Every load-more passes false, so the next page is appended instead of the list being
        // refreshed.
        mAdapter.setOnLoadMoreListener({ loadData(false) }, mBinding.recyclerView)
    }

    override fun loadData(isrefresh: Boolean) {
        // the signed-in user's own items are requested without an account
        mViewModel?.loadMultipleData( isrefresh,
            if (Session.isOwnerUser(account)) ""
            else account,
            itemId)
    }

    override fun hideShareAndOpen(): Boolean {
        return true
    }

    /**
     * Swaps the personal header for the container header. The title comes from the extra_item_name
     * extra, or is empty if that extra is absent, and the number is the parent's totalRecord.
     */
    override fun showOrHiddenPersonalInfo() {
        mBinding.titleContainer.visibility = View.VISIBLE
        mBinding.title.visibility = View.GONE
        mBinding.rightText.visibility = View.GONE
        mBinding.openDigitalLayout.visibility=View.GONE
        mBinding.myDigitalTitle.visibility = View.GONE
        val title = intent.getStringExtra(extra_item_name)
        setTitleContainerTitleAndNum(title ?: "", totalRecord.toString())
    }

    override fun setTitleContainerTitleAndNum(title: String, numStr: String) {
        mBinding.titleContainerTitle.text = title
        mBinding.titleContainerNum.text =
            getString(R.string.my_digital_container_num).format(numStr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The scan covers the whole list, so if several rows share the sn, index ends at the last
     * match. Example: rows [A, B, C] and the event sn is A. index is 0, A is removed, B becomes
     * first and is posted in a PassOnChangIdEvent, and the count reads 2.
     */
    override fun onPassOnDone(event: PassOnDoneEvent) {
        var index = -1
        mAdapter.data.forEachIndexed { i, s ->
            if (s.itemSn == event.sn) {
                index = i
            }
        }
        if (index > -1) {
            mAdapter.remove(index)
        }
        val count = mAdapter.data.size
        // A new first row is announced only when the removed row was the first and at least one
        // row remains.
        if (index == 0 && count > 0) {
            EventBus.getDefault().post(PassOnChangIdEvent(mAdapter.data[0]))
        }
        mBinding.titleContainerNum.text =
            getString(R.string.my_digital_container_num).format(count.toString())
        // With one row or fewer the group is announced as no longer multiple. At zero the screen
        // also finishes, so an empty list posts the event and then closes.
        if (count <= 1) {
            EventBus.getDefault().post(RemoveMultipleEvent(itemId))
        }
        if (count <= 0) {
            finish()
        }
    }

    /**
     * Reloads from the first page, because the owner check in loadData depends on the session that
     * login just changed.
     */
    override fun loginOk() {
        super.loginOk()
        loadData(true)
    }
}
