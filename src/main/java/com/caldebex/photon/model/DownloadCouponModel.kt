/*
 * Keeps one AccountService for wallpaper download coupons: fetching the ticket, getting payment
 * info for a goods item, validating an order, and paging through redeem and charge records. The
 * two record loaders unwrap the response with HandResultFunc. They then rebuild each page as a
 * BasePageListBean of MultiItemEntity, so both record kinds come out with one element type. All
 * calls run on IO and deliver on the main thread, so the rebuilding also happens on the main
 * thread.
 */
package com.caldebex.photon.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.ChargeRecod
import com.caldebex.photon.model.bean.RedeemRecord
import com.caldebex.photon.model.bean.WallPaperTicket

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

object DownloadCouponModel {

    /**
     * Created on first access to the object and shared by every caller.
     */
    val service: AccountService = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)

    fun getWallPaperTicket(): Observable<BaseResponseBean<WallPaperTicket>>{
        return service.wallpaperCoupon.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mapped through HandResultFunc, so the stream emits the payment info as a String.
     */
    fun getPayWallpaperInfo(goodsId: Long, type: Int): Observable<String> {
        return service.getAliPayWallpaperInfo(goodsId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun getCouponRedeemRecord(page: Int): Observable<BasePageListBean<MultiItemEntity>>{
        // Requests 12 records per page.
        return service.getCouponRedeemRecord(page, 12).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc()).flatMap (Function<BasePageListBean<RedeemRecord>, ObservableSource<BasePageListBean<MultiItemEntity>>>{ t ->
            val basePageListBean = BasePageListBean<MultiItemEntity>()
            basePageListBean.totalPage = t.totalPage
            basePageListBean.pageFlag = t.pageFlag
            basePageListBean.setHasNextPage(t.isHasNextPage)
            val list = ArrayList<MultiItemEntity>()
            t.list?.forEach { record ->
                run {
                    list.add(record)
                }
            }
            basePageListBean.setList(list)
            Observable.just(basePageListBean)
        })
    }

    fun getCouponChargeRecord(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        return service.getCouponChargeRecord(page, 12).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc()).flatMap (Function<BasePageListBean<ChargeRecod>, ObservableSource<BasePageListBean<MultiItemEntity>>> { t ->
            val basePageListBean = BasePageListBean<MultiItemEntity>()
            basePageListBean.totalPage = t.totalPage
            basePageListBean.pageFlag = t.pageFlag
            basePageListBean.setHasNextPage(t.isHasNextPage)
            val list = ArrayList<MultiItemEntity>()
            t.list?.forEach { recod ->
                run {
                    list.add(recod)
                }
            }
            basePageListBean.setList(list)
            Observable.just(basePageListBean)
        })
    }

    /**
     * result may be null and is sent with payType as given; the caller inspects the returned bean.
     */
    fun validateOrder(result: String?, payType: Int): Observable<BaseResponseBean<String>> {
        return service.validateOrder(result, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
