/*
 * Wraps AccountService calls for the VIP screen: reading VIP status, opening VIP, creating and
 * validating pay orders, a pay call, and gift info and history. Every request subscribes on the io
 * scheduler and delivers on the Android main thread. Some calls map the response through
 * HandResultFunc to bare data, while others return the BaseResponseBean unchanged. giveVipsLog
 * repacks the paging data into a new bean.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.ui.vip.bean.GiveHistory
import com.caldebex.photon.ui.vip.bean.VipHomeData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VipHomeModel {

	/**
	 * Resolved when the model is constructed, through the application component's repository
	 * manager.
	 */
	val service: AccountService =  PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

	fun getAccountVipInfo(): Observable<VipHomeData> {
		val observable = service.accountVip
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(HandResultFunc<VipHomeData>())
		return observable
	}

	/**
	 * Unlike getAccountVipInfo, the response bean is returned unmapped, so callers read its status
	 * and data themselves.
	 */
	fun openVip(): Observable<BaseResponseBean<Any>> {
		val observable = service.vip()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		return observable
	}

	fun getOrderId(payType: Int, payPriceId: Long, orderType: Int, presentation: String): Observable<String> {
		val observable = service.vipOrder(payType, payPriceId, orderType, presentation)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(HandResultFunc<String>())

		return observable
	}

	/**
	 * result may be null and is passed on with payType as given; the raw BaseResponseBean is
	 * returned.
	 */
	fun validateOrder(result: String?, payType: Int): Observable<BaseResponseBean<String>> {
		val observable = service.validateOrder(result, payType)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		return observable
	}

	fun pixtPay(orderType: Int, presentation: String?, vipId: Long): Observable<BaseResponseBean<Any>> {
		val observable = service.pixtPay(orderType, presentation, vipId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		return observable
	}

	fun loadGiveVipInfo(): Observable<VipHomeData> {
		return service.giveVips()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(HandResultFunc<VipHomeData>())
	}

	fun giveVipsLog(page: Int): Observable<BasePageListBean<GiveHistory>> {

		// Fixed page size sent with each request, so every call asks for 12 records of the given
		// page.
		val pageCount = 12

		val baseObservable = service.giveVipsLog(page, pageCount)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		// Copy the paging data of the response into a new page bean
		return baseObservable.flatMap {
			val dataBean = it.data

			val beanResData = BasePageListBean<GiveHistory>()
			beanResData.setTotalPage(dataBean.getTotalPage())
			beanResData.setPageFlag(dataBean.getPageFlag())
			beanResData.setHasNextPage(dataBean.isHasNextPage())
			val beanList = ArrayList<GiveHistory>()
			// A null list leaves beanList empty, so setList never receives null.
			dataBean.list?.forEach {
				beanList.add(it)
			}
			beanResData.setList(beanList)

			// Wraps the copy in a one-item Observable, so flatMap emits exactly one page bean per
			// response.
			Observable.just(beanResData)
		}
	}

}
