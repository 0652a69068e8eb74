/*
 * Binds each search result group to a row holding a type-specific title, a nested vertical list of
 * contests and a "more" button. The search word set on this adapter is copied into each nested
 * MyContestAdapter at bind time. It is also passed to ContestSearchMoreAct along with the group
 * type, so it must be set before rows are bound or refreshed.
 */
package com.caldebex.photon.ui.contest

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.CompositeResult

class SearchContestAdapter : BaseQuickAdapter<CompositeResult, BaseViewHolder>(R.layout.search_my_contest) {

    var word: String? = ""

    override fun convert(helper: BaseViewHolder, item: CompositeResult) {

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A fresh layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous group's items.
        val adapter = MyContestAdapter()
        adapter.word = word ?: ""
        recyclerView.adapter = adapter
        val list = item.list
        // The list is asserted non-null, so a group with a null list throws here.
        adapter.replaceData(list!!)
        when (item.type) {
            item.TYPE_CREATE -> helper.setText(R.id.title, mContext.getString(R.string.contest_search_mine))
            item.TYPE_COLLEC -> helper.setText(R.id.title, mContext.getString(R.string.contest_search_collect))
            item.TYPE_OTHER -> helper.setText(R.id.title, mContext.getString(R.string.contest_search_other))
        }
        // The divider line shows for the created and collected groups and is hidden only for the
        // other group.
        helper.setVisible(R.id.line, item.type != item.TYPE_OTHER)

        helper.setOnClickListener(R.id.fm_more, View.OnClickListener {
            val intent = Intent(mContext, ContestSearchMoreAct::class.java)
            intent.putExtra("word", word)
            intent.putExtra("type", item.type)
            mContext.startActivity(intent)
        })

    }

}
