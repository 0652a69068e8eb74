/*
 * Lists AI-creation messages on the shared message fragment, routing taps on a row either to its
 * target URI or to an expanded view of its aggregated group. Loading waits until the page first
 * becomes visible.
 */
package com.caldebex.photon.ui.account.message

import android.content.Intent
import android.text.TextUtils
import com.caldebex.photon.R
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.adapter.InteractiveMsgAdapter

class AiCreativeMessageFragment : BaseMessageFragment<InteractiveMsgAdapter>() {

    override fun createAdapter() = InteractiveMsgAdapter(ArrayList())

    override fun initView() {
        super.initView()
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            // Taps on the row body go to the target URI; taps on any other child view open the
            // expanded view when an aggregate id is present.
            if (view.id == R.id.item_msg_interactive_body) {
                item?.apply {
                    JumpUtils.jumpToTarget(activity, targetUri)
                }
            } else {
                if (item != null) {
                    if (!TextUtils.isEmpty(item.aggsId)) {
                        val intent = Intent(activity, MessageExpandAct::class.java)
                        intent.putExtra("id", item.aggsId)
                        startActivity(intent)
                    } else {
                        // With no aggregate id, the tap is handed to the adapter's item click
                        // listener, if one is set.
                        mAdapter?.onItemClickListener?.onItemClick(mAdapter, view, position)
                    }
                }
            }
        }
        setEmptyMessage(getString(R.string.empty_ai_creative_msg))
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mPresenter?.initMessage(hasNew, getMessageType())
    }

    override fun getMessageType(): Int {
        // Type code sent to the presenter from onFirstUserVisible.
        return 15
    }
}
