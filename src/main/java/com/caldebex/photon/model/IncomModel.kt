/*
 * Fetches the account's income and withdrawal records from AccountService and hands them to the UI
 * as Observables. Each call runs the request on the io scheduler, switches to the main thread,
 * then passes the response through HandResultFunc. The list calls also copy the paging fields and
 * items into a fresh BasePageListBean typed to MultiItemEntity, so one list adapter can hold any
 * of them. All methods share the object's single service, and each list request asks for 12 items
 * per page.
 */
package com.caldebex.photon.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.WithDrawRecord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

object IncomModel {

    /**
     * Created once, when the object is first touched, so PhotonApplication.mInstance and its
     * appComponent must already exist by then.
     */
    val service : AccountService =
            PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    /**
     * 我的图片收益记录
     *
     */
    fun getMyStockIncomeRecord(page : Int): Observable<BasePageListBean<MultiItemEntity>> {

        // Because observeOn comes before map and flatMap, the HandResultFunc step and the
        // repacking below run on the main thread, not on io.
        return service.myIncomeGalleryRecord(page, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap {
                    // Here page names the new bean and shadows the page-number argument; only
                    // totalPage, pageFlag and isHasNextPage are carried over.
                    var page = BasePageListBean<MultiItemEntity>()
                    page.totalPage = it.totalPage
                    page.pageFlag = it.pageFlag
                    page.isHasNextPage = it.isHasNextPage
                    var items = ArrayList<MultiItemEntity>()
                    // A null list yields an empty list rather than null, and each element is
                    // copied so the result is typed as MultiItemEntity.
                    it.list?.forEach {
                        items.add(it)
                    }
                    page.list = items

                    Observable.just(page)
                }
    }

    /**
     * Same as the one-argument version but filtered by sn, and it also copies totalMoney and
     * totalRecord, which the other list calls leave unset.
     */
    fun getMyStockIncomeRecord(page : Int, sn: String): Observable<BasePageListBean<MultiItemEntity>> {

        return service.myIncomeGalleryRecord(page, 12, sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap {
                    var page = BasePageListBean<MultiItemEntity>()
                    page.totalPage = it.totalPage
                    page.pageFlag = it.pageFlag
                    page.isHasNextPage = it.isHasNextPage
                    page.totalMoney = it.totalMoney
                    page.totalRecord = it.totalRecord
                    var items = ArrayList<MultiItemEntity>()
                    it.list?.forEach {
                        items.add(it)
                    }

                    page.list = items
                    Observable.just(page)
                }

    }

    /**
     * 我的壁纸收益记录
     */
    fun getMyWallpaperIncomeRecord(page : Int): Observable<BasePageListBean<MultiItemEntity>> {

        return service.myIncomeWallPaperRecord(page, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap {
                    var page = BasePageListBean<MultiItemEntity>()
                    page.totalPage = it.totalPage
                    page.pageFlag = it.pageFlag
                    page.isHasNextPage = it.isHasNextPage
                    var items = ArrayList<MultiItemEntity>()
                    it.list?.forEach {
                        items.add(it)
                    }

                    page.list = items
                    Observable.just(page)
                }

    }

    /**
     * 我的图片收益记录详情
     */
    fun getMyIncomeRecordDetail(type : Int, id : Long, recordType: Int): Observable<GalleryIncome> {

        // TYPE_GALLERY uses the gallery detail endpoint with recordType; every other type,
        // TYPE_WALLPAPER included, goes to the wallpaper endpoint and ignores recordType.
        when (type) {
            TYPE_GALLERY -> return service.myIncomeRecordDetail(id, recordType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(HandResultFunc())
            else -> return service.myWallpaperIncomeRecordDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(HandResultFunc())
        }
    }

    /**
     * 提现记录详情
     */
    fun getWithDrawRecordDetail(id : Long): Observable<WithDrawRecord> {
        return service.myWithDrawRecordDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun withDrawCashRecord(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // Withdrawal history, repacked into the same page shape as the income lists, with no
        // totals copied.
        return service.withDrawCashRecord(page, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap {
                    var records = ArrayList<MultiItemEntity>()
                    var result = BasePageListBean<MultiItemEntity>()
                    result.totalPage = it.totalPage
                    result.pageFlag = it.pageFlag
                    result.isHasNextPage = it.isHasNextPage
                    it.list.forEach {
                        records.add(it)
                    }
                    result.list = records

                    Observable.just(result)
                }
    }
}
