/*
 * RxJava observer that sends each response envelope to one of three callbacks by its code, so
 * subclasses implement only onSuccess and onFailure.
 */
package com.caldebex.photon.model.api;

import com.caldebex.photon.model.bean.BaseResponseBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a response envelope on as its data on success, its message for code "10000" (shown by
 * subscribers that override showMsg), or its code on failure; a stream error is reported as "1000".
 */
public abstract class ModelSubscriber<T> extends DisposableObserver<BaseResponseBean<T>> {

	public abstract void onSuccess(T data);

	public abstract void onFailure(String code);

	@Override
	public void onNext(BaseResponseBean<T> responseData) {
		// Only code "000" counts as success; the data passed on may still be null.
		if (ResponseCode.isRequestSuccess(responseData.getCode())) {
			onSuccess(responseData.getData());
		} else if ("10000".equals(responseData.getCode())) {
			showMsg(responseData.getMsg());
		} else {
			onFailure(responseData.getCode());
		}
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onError(Throwable e) {
		// The throwable is discarded, so any stream error looks the same as a network error to
		// subclasses.
		onFailure(ResponseCode.NETWORK_ERROR);
	}

	protected void showMsg(String message) {
	}
}
