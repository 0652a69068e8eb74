/*
 * Community message tab: starts with an empty adapter, sets its own empty text and reports type 1,
 * which turns on the base click analytics. Loads messages the first time it becomes visible.
 */
package com.caldebex.photon.ui.account.message

import com.caldebex.photon.ui.adapter.CommunityMsgAdapter

class CommunityMsgFragment : BaseMessageFragment<CommunityMsgAdapter>() {

    override fun createAdapter(): CommunityMsgAdapter {
        return CommunityMsgAdapter(ArrayList())
    }

    override fun initView() {
        super.initView()
        setEmptyMessage("圈子、收益等社区通知都会展示在这里")
    }

    override fun getMessageType(): Int = 1

    override fun onFirstUserVisible() {
        mPresenter?.initMessage(hasNew, getMessageType())
    }

}
