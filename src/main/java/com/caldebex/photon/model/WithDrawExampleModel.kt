/*
 * A single shared object fetches one WithDrawExample by id from AccountService. It runs the
 * request on the io scheduler, delivers it on the Android main thread and maps the response
 * through HandResultFunc.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.WithDrawExample
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object WithDrawExampleModel {

	/**
	 * Created on first access to the object, from the same repository manager that VipHomeModel
	 * uses.
	 */
	val service: AccountService =  PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)


	fun getWithDrawExample(id: Long): Observable<WithDrawExample> {
		val observable = service.getwithdrawExanple(id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.map(HandResultFunc<WithDrawExample>())
		return observable
	}

}
