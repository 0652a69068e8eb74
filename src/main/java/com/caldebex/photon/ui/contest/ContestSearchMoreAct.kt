/*
 * Reads "word" and "type" from its intent, titles the screen by type, and hosts a
 * ContestSearchFragment that gets both values as arguments. On a successful login it refreshes
 * that fragment. A FinishTaskEvent closes the screen through onBackPressed. Registration with the
 * event bus happens in initView and is undone in onDestroy.
 */
package com.caldebex.photon.ui.contest

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.event.FinishTaskEvent
import com.caldebex.photon.ui.PBaseActivity
import kotlinx.android.synthetic.main.activity_contest_search_more.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import android.os.Bundle

class ContestSearchMoreAct : PBaseActivity<BasePresenter>() {

    var fragment: ContestSearchFragment? = null

    private lateinit var word: String
    private var type = 0

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_search_more
    }

    override fun initView() {
        word = intent.getStringExtra("word") ?: ""
        type = intent.getIntExtra("type", 0)
        // A type outside 0 to 2 leaves the title empty.
        title_view.text = when (type) {
            0 -> getString(R.string.contest_search_mine)
            1 -> getString(R.string.contest_search_collect)
            2 -> getString(R.string.contest_search_other)
            else -> ""
        }
        back_button?.setOnClickListener { finish() }
        EventBus.getDefault().register(this)

        fragment = ContestSearchFragment()
        val bundle = Bundle()
        bundle.putString("word", word)
        bundle.putInt("type", type)
        fragment?.arguments = bundle
        // commitAllowingStateLoss does not throw if the state is already saved, but the replace
        // may then be missing after the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment!!).commitAllowingStateLoss()
        fragment?.initPrepare()
    }

    @Subscriber
    fun exitMy(event: FinishTaskEvent) {
        this.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun loginOk() {
        // fragment is null until initView runs, so a login before that refreshes nothing.
        fragment?.refresh()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

}
