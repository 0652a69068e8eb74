/*
 * Message tab of type 5 using InteractiveMsgAdapter. It adds child-view click handling to the base
 * item clicks and loads messages the first time the tab becomes visible.
 */
package com.caldebex.photon.ui.account.message

import android.content.Intent
import android.text.TextUtils

import com.caldebex.photon.R
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.adapter.InteractiveMsgAdapter

class GalleryMessageFragment : BaseMessageFragment<InteractiveMsgAdapter>() {

    override fun getMessageType(): Int = 5

    override fun createAdapter(): InteractiveMsgAdapter {
        return InteractiveMsgAdapter(ArrayList())
    }

    override fun initView() {
        super.initView()
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val messageItem = mAdapter?.getItem(position)
            // Tapping the body view opens targetUri directly. Other child views open
            // MessageExpandAct when aggsId is set, or else fall back to the base item listener.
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
        // Stored after super.initView and shown once setEmptyView inflates the empty layout.
        setEmptyMessage("图库相关消息都会展示在这里")
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        mPresenter?.initMessage(hasNew, getMessageType())
    }
}
