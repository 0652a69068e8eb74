/*
 * Base fragment for the competition tabs: it turns each tab's type string into presenter calls and
 * takes the results back through overridable callbacks. createFragment picks the subclass and
 * stores the contest id and preview flag in the arguments, and createPresenter later reads that
 * id. loadData maps the type to a presenter call. The isRequesting flag blocks overlapping
 * requests; it is set before each call and cleared by the success and failure callbacks and by
 * onDestroyView. The session receiver is registered in initView and unregistered in onDestroy,
 * both through sessionReciverProvider.
 */
package com.caldebex.photon.ui.fragment.competition

import android.os.Bundle
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.model.bean.ContestAward
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.CompetitionPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.photo.IPhotoItem
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.annotation.AnnotationRetention

abstract class BaseCompetitionFragment : PBaseFragment<CompetitionPresenter>(), FragmentLifecycleable {
    @Retention(AnnotationRetention.SOURCE)
    annotation class CompetitionType

    companion object {
        const val TYPE_LATEST = "latest" // 最新
        const val TYPE_HOT = "hot" // 最热
        const val TYPE_MY = "my" // 我的投稿
        const val TYPE_AWARD = "award" // 大赛奖项
        @JvmStatic
        fun createFragment(@CompetitionType type: String, id: Int?, isPreview: Boolean): BaseCompetitionFragment{
            val fragment = when(type) {
                TYPE_LATEST -> LatestCompetitionFragment()
                TYPE_HOT -> HotCompetitionFragment()
                TYPE_MY -> MyCompetitionFragment()
                TYPE_AWARD -> AwardFragment()
                else -> throw IllegalArgumentException("类型不支持")
            }
            fragment.arguments = Bundle().apply {
                putInt("id", id ?: 0)
                putBoolean("preview", isPreview)
            }
            return fragment
        }
    }

    /**
     * This default receiver ignores every session change. Registration and unregistration both go
     * through sessionReciverProvider, so an override must return the same instance each time.
     */
    protected val sessionReciver: SessionChangedReceiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session?, changeType: Int) = Unit
    }

    protected var fragmentType = ""
    /**
     * True from the moment a presenter call starts until one of the callbacks below or
     * onDestroyView resets it.
     */
    protected var isRequesting = false
    override fun initView() {
        sessionReciverProvider().registerReceiver(activity)
    }

    /**
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        // The same subject is returned on each call, so all callers share one stream.
        return lifecycleSubject
    }

    override fun onDestroyView() {
        // A request disposed with the view reports neither success nor failure, so the flag is
        // cleared here; otherwise a recreated view could never load again.
        isRequesting = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        sessionReciverProvider().unRegisterReceiver(activity)
        super.onDestroy()
    }

    open fun sessionReciverProvider() = sessionReciver

    open fun refresh() {
        loadData(true)
    }

    fun loadData(isRefresh: Boolean) {
        fragmentType = getType()
        // In preview mode an empty success is reported at once. No presenter call is made and the
        // flag is left alone.
        if (arguments?.getBoolean("preview", false) == true) {
            loadDataSuccess(true, null)
            return
        }
        // A call made while a request is pending is dropped, not queued.
        if (isRequesting) return
        isRequesting = true
        // post list kinds for the presenter: 0 hot, 1 latest, 2 own posts
        when (fragmentType) {
            TYPE_LATEST -> mPresenter?.loadPost(isRefresh, 1)
            TYPE_HOT -> mPresenter?.loadPost(isRefresh, 0)
            TYPE_MY -> mPresenter?.loadPost(isRefresh, 2)
            // Award requests answer through loadAwardSuccess and loadAwardFailed instead of the
            // post callbacks.
            TYPE_AWARD -> mPresenter?.loadAward(isRefresh)
        }
    }

    @CompetitionType
    abstract fun getType(): String

    override fun createPresenter(): CompetitionPresenter {
        return CompetitionPresenter(this, this.arguments?.getInt("id"))
    }

    /**
     * An override must call super, or the flag stays set and every later loadData returns early.
     */
    open fun loadDataSuccess(refresh: Boolean, data: MutableList<out IPhotoItem>?) {
        isRequesting = false
    }

    open fun loadDataFailed(errcode: String?) {
        isRequesting = false
    }

    open fun loadAwardSuccess(refresh: Boolean, data: MutableList<ContestAward>?) {
        isRequesting = false
    }

    open fun loadAwardFailed(errcode: String?) {
        isRequesting = false
    }

    /**
     * The first load happens when the tab first becomes visible to the user, not when the view is
     * created.
     */
    override fun onFirstUserVisible() {
        this.fragmentType = getType()
        refresh()
    }
}
