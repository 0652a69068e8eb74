/*
 * Message tab of type 14 using InteractiveMsgAdapter. On top of the base item clicks, it handles
 * clicks on child views. It asks the presenter for messages the first time it becomes visible.
 */
package com.caldebex.photon.ui.account.message

import android.content.Intent
import android.text.TextUtils

import com.caldebex.photon.R
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.adapter.InteractiveMsgAdapter

class DigitalMessageFragment : BaseMessageFragment<InteractiveMsgAdapter>() {

    override fun getMessageType(): Int = 14

    override fun createAdapter(): InteractiveMsgAdapter {
        return InteractiveMsgAdapter(ArrayList())
    }

    override fun initView() {
        super.initView()

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val messageItem = mAdapter?.getItem(position)
            // The body view jumps straight to targetUri, without going through the SessionHelper
            // callback used by the base item click.
            if (view.id == R.id.item_msg_interactive_body) {
                messageItem?.let {
                    JumpUtils.jumpToTarget(activity, it.targetUri)
                }
            } else {
                messageItem?.apply {
                    if (!TextUtils.isEmpty(aggsId)) {
                        Intent(activity, MessageExpandAct::class.java).also {
                            it.putExtra("id", aggsId)
                            startActivity(it)
                        }
                    } else {
                        //调用BaseQuickAdapter点击处理代码，支持ChildItem
                        mAdapter?.onItemClickListener?.onItemClick(
                            mAdapter,
                            view,
                            position
                        )
                    }
                }
            }
        }
        // Set after super.initView, so the text is stored before any later setEmptyView inflation.
        setEmptyMessage(getString(R.string.empty_digital_msg))
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mPresenter?.initMessage(hasNew, getMessageType())
    }
}
