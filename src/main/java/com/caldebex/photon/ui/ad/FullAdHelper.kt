/*
 * Decides which full-screen ads to show when the user returns to the app, and shows them one at a
 * time as dialogs. The first resumeToUser call fetches the ad list from the server, merges it with
 * stored records through getShowAdList, and pushes one dialog per chosen ad onto mShowStack. Later
 * calls reuse the repeatable ads kept in memory instead. A dialog is popped and shown only while
 * no fragment tagged UserServerDialog is present, and each dialog's dismiss callback pops the
 * next, so the stack drains last-pushed first. updateAdToDb writes the current one-shot and
 * repeatable lists back to the database.
 */
package com.caldebex.photon.ui.ad

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.db.database.AdvertisementDatabase
import com.caldebex.photon.db.entity.FullAdEntity
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.api.service.HomeService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Stack

object FullAdHelper {

    /**
     * Sent as both arguments of getListByAdType.
     */
    private val adType = "full-screen"

    /** 广告隔一段时间刷新，单位毫秒, 默认一分钟 */
    private var refreshTime: Long = 60 * 1000L

    private val mDao = AdvertisementDatabase.getDatabase(PhotonApplication.mInstance).fullAdDao()

    /**
     * Repeatable ads (oneshot == 0) from the last server response; they are kept between resumes
     * and used by refreshMoreAd.
     */
    private val moreAd = mutableListOf<Advertisement>()

    /**
     * One-shot ads from the last response that have no matching stored record.
     */
    private val onceAd = mutableListOf<Advertisement>()

    /**
     * Dialogs waiting to be shown; popped last-in first-out, so a dialog pushed later is shown
     * earlier.
     */
    val mShowStack = Stack<FullAdvertisementDialogFragment>()

    /**
     * Cleared after the first load whether it succeeded or failed, so this object asks the server
     * only once.
     */
    private var isFirst: Boolean = true

    fun resumeToUser(activity: FragmentActivity) {
        if (isFirst) {
            loadAdByServer(activity)
        } else {
            refreshMoreAd(activity)
        }
    }

    private fun loadAdByServer(activity: FragmentActivity) {
        moreAd.clear()
        onceAd.clear()
        // The database query and getShowAdList run in the stream before the switch to the main
        // thread; the dialogs are built and shown after it.
        val disposable = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)
                .getListByAdType(adType, adType).map(HandResultFunc()).flatMap {
                    refreshTime = it.refreshCycle
                    val list = mDao.queryAdList()
                    Observable.just(getShowAdList(list, it.advertisements))
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The stack is rebuilt from the new list: for ads [a, b, c] it pushes a, b, c,
                    // so c is shown first and a last.
                    mShowStack.clear()
                    it.forEach {
                        // Stamping the current time restarts each ad's refreshTime wait.
                        it.showTime = System.currentTimeMillis()
                        mShowStack.add(getDialog(activity, it))
                    }
                    // Pushed after the ads, so the guide dialog, when enabled, is shown before any
                    // ad.
                    checkDigitalGuide(activity)
                    val oldDialog = activity.supportFragmentManager.findFragmentByTag("UserServerDialog")
                    // While a UserServerDialog fragment is present nothing is shown here, and the
                    // stacked dialogs stay queued.
                    if (!mShowStack.empty() && oldDialog == null) {
                        val dialog = mShowStack.pop()
                        dialog.showNow(activity.supportFragmentManager, "fullAdDialog1")
                    }
                    isFirst = false
                }, {
                    // On failure the stack is not rebuilt, so only dialogs already queued plus the
                    // guide can be shown.
                    isFirst = false
                    it.printStackTrace()
                    checkDigitalGuide(activity)
                    val oldDialog = activity.supportFragmentManager.findFragmentByTag("UserServerDialog")
                    if (!mShowStack.empty() && oldDialog == null) {
                        val dialog = mShowStack.pop()
                        dialog.showNow(activity.supportFragmentManager, "fullAdDialog1")
                    }
                })
        RxNetLife.add("FullAdHelper", disposable)
    }

    /** 获取可显示的广告 */
    private fun getShowAdList(dbList: List<FullAdEntity>, serverList: List<Advertisement>?): List<Advertisement> {
        val list = mutableListOf<Advertisement>()

        // A missing server list wipes all stored records and yields no ads.
        if (serverList == null) {
            mDao.deleteAll()
            return list
        }

        for (advertisement in serverList) {
            if (advertisement.oneshot == 0) {
                moreAd.add(advertisement)
            } else {
                // A one-shot ad with a stored record, matched by FullAdEntity equality, is skipped
                // while that record stays in the table.
                if (!dbList.contains(FullAdEntity(advertisement))) {
                    onceAd.add(advertisement)
                }
            }
        }

        var currentTimeMillis = System.currentTimeMillis()

        val stillShowTimesOfAd = mutableListOf<FullAdEntity>()
        for (advertisement in dbList) {
            if (advertisement.oneshot == 0 && advertisement.expireTime > currentTimeMillis) { // 有效多次广告
                stillShowTimesOfAd.add(advertisement)
            }
        }

        // Copies each still-valid stored repeatable ad's last show time onto the server ad with
        // the same id. An id absent from moreAd gives index -1, and getOrNull skips it.
        for (advertisement in stillShowTimesOfAd) {
            val index = moreAd.indexOfFirst {
                it.id == advertisement.id
            }
            moreAd.getOrNull(index)?.showTime = advertisement.lastShowTime
        }

        list.addAll(onceAd)

        val needResetShowTime = mutableListOf<Advertisement>()
        for (advertisement in moreAd) {
            // Example: with refreshTime 60000 and now at 1,000,000, an ad last shown at 950,000
            // waits (1,010,000 is later than now), while one shown at 900,000 is due (960,000).
            if (currentTimeMillis > advertisement.showTime + refreshTime) {
                needResetShowTime.add(advertisement)
            }
        }

        list.addAll(needResetShowTime)

        return list
    }

    /** 直接刷新多次广告(会重置广告延迟) */
    private fun refreshMoreAd(activity: FragmentActivity) {
        // With no repeatable ads, only the guide is considered.
        if (moreAd.isEmpty()) {
            checkDigitalGuide(activity)
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // Unlike the first load, this path also drops expired ads.
            val needShowAd = moreAd.filter {
                val show = currentTimeMillis > it.showTime + refreshTime
                val expireTime = it.expireTime > currentTimeMillis // 未过期
                show && expireTime
            }
            for (advertisement in needShowAd) {
                // Resetting showTime makes this ad wait another refreshTime before it can
                // reappear.
                advertisement.showTime = currentTimeMillis
                mShowStack.clear()
                mShowStack.add(getDialog(activity, advertisement))
                checkDigitalGuide(activity)
            }
        }

        val oldDialog = activity.supportFragmentManager.findFragmentByTag("UserServerDialog")
        if (!mShowStack.empty() && oldDialog == null) {
            val dialog = mShowStack.pop()
            dialog.showNow(activity.supportFragmentManager, "fullAdDialog2")
        }
    }

    fun checkDigitalGuide(activity: FragmentActivity) {
        // Read from the default SPUtils store; false when never written.
        val showGuide = SPUtils.getInstance().getBoolean("digital_splash_guide", false)
        if (showGuide) {
            // A built-in ad whose interaction field carries a drawable resource id and whose
            // target is passed to JumpUtils on click.
            val ad = Advertisement().apply {
                adType = "adtype_digital_guide"
                interaction = R.drawable.digital_up_guide_image
                target = "pixbe://webview?url=https://app.example/mobile/digital-collection/new-user-desc"
            }
            mShowStack.add(getDialog(activity, ad))
        }
    }

    private fun getDialog(activity: FragmentActivity, ad: Advertisement): FullAdvertisementDialogFragment {
        // Reuses a fragment already registered under this ad's id tag instead of building a second
        // one.
        val oldDialog = activity.supportFragmentManager.findFragmentByTag("fullAdDialog${ad.id}") as? FullAdvertisementDialogFragment
        return if (oldDialog == null) {
            FullAdvertisementDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", ad)
                }
                // Both callbacks capture this activity, so they act on the activity passed when
                // the dialog was built.
                setOnAdvertisementDismissListener(object : FullAdvertisementDialogFragment.OnAdvertisementListener {
                    override fun onAdvertisementDismiss(advertisement: Advertisement?) {
                        AnalyticsUtils.getInstance().logEvent("APP_AD", "Type", "close_${advertisement?.id}")
                        // Each dismissal shows the next queued dialog, which drives the rest of
                        // the queue after the first pop.
                        if (!mShowStack.empty()) {
                            val nextDialog = mShowStack.pop()
                            // The next dialog is shown under the id of the popped one.
                            nextDialog.showNow(activity.supportFragmentManager, "fullAdDialog${nextDialog.arguments?.getParcelable<Advertisement>("extra_data")?.id}")
                        }
                    }

                    override fun onAdvertisementClick(advertisement: Advertisement?) {
                        JumpUtils.jumpToTarget(activity, advertisement?.target)
                        AnalyticsUtils.getInstance().logEvent("APP_AD", "Type", "click_${advertisement?.id}")
                    }
                })
            }
        } else oldDialog
    }

    /** 数据保存广告信息到数据库 */
    fun updateAdToDb() {
        val entityList = mutableListOf<FullAdEntity>()
        // One-shot ads go first, then repeatable ones; the whole table is replaced on each save,
        // keeping one-shot entries already stored.
        if (!onceAd.isEmpty()) {
            onceAd.forEach { ad ->
                entityList.add(FullAdEntity(ad))
            }
        }
        if (!moreAd.isEmpty()) {
            moreAd.forEach { ad ->
                entityList.add(FullAdEntity(ad))
            }
        }

        // The read, delete and insert run inside the stream on the io scheduler, so the calling
        // thread does no database work.
        val disposable = Observable.just(entityList).flatMap {
            // A stored one-shot record is kept unless an equal entity is already in the new list,
            // so it is not inserted twice.
            val storedOnce = mDao.queryAdList().filter { e -> e.oneshot != 0 && !it.contains(e) }
            it.addAll(storedOnce)
            mDao.deleteAll()
            mDao.insert(it)
            Observable.just(1)
        }.subscribeOn(Schedulers.io()).subscribe({
            LogUtils.dTag("FullAdHelper", "更新广告数据成功。")
        }, {
            it.printStackTrace()
        })
        RxNetLife.add("FullAdHelper", disposable)
    }

}
