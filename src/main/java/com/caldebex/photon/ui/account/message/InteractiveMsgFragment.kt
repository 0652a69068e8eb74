/*
 * Shows the interactive message list, type 0, in a fragment built on BaseMessageFragment. This
 * class supplies only the type, an empty adapter and the click routing. A row with an aggsId opens
 * MessageExpandAct and passes that id as the "id" extra, which is the extra that activity reads.
 * Other rows send avatar taps to the sender's guest page and content taps to the adapter's
 * item-click handler.
 */
package com.caldebex.photon.ui.account.message

import android.app.Activity
import android.content.Intent
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.ui.adapter.InteractiveMsgAdapter

class InteractiveMsgFragment : BaseMessageFragment<InteractiveMsgAdapter>() {

    override fun getMessageType(): Int = 0

    override fun createAdapter(): InteractiveMsgAdapter = InteractiveMsgAdapter(ArrayList())

    override fun initView() {
        super.initView()

        // Aggregated rows take priority over which view was tapped. The per-view handling below
        // runs only for rows whose aggsId is null or empty.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter?.getItem(position) ?: return@setOnItemChildClickListener
            // aggregated messages open the expanded list
            if (!data.aggsId.isNullOrEmpty()) {
                val intent = Intent(activity, MessageExpandAct::class.java)
                intent.putExtra("id", data.aggsId)
                startActivity(intent)
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.item_msg_interactive_avatar -> {
                    ActivityHelper.launchGuestHomePage(activity as Activity?, data.sender,
                            "", "", "")
                }
                R.id.item_msg_interactive_img, R.id.item_msg_interactive_title, R.id.item_msg_interactive_body -> {
                    // Forwards to the row's item-click listener, so the image, title and body all
                    // behave like a tap on the row.
                    mAdapter?.onItemClickListener?.onItemClick(mAdapter, view, position)
                }
            }
        }
        setEmptyMessage("点赞、评论等互动消息都会展示在这里")
    }

    override fun onFirstUserVisible() {
        // Loading waits until the fragment is first visible. It then asks the presenter for type
        // 0, passing the current hasNew flag.
        mPresenter?.initMessage(hasNew, getMessageType())
    }
}
