/*
 * Turns a Weibo login response into callbacks. On success the data is parsed into a Session. A
 * code accepted by ResponseCode.wechatIsNotRegister calls goGetWeiboInfo without reading the data.
 * "10000" goes to showMsg, and any other code goes to onFailure. Every transport error becomes
 * ResponseCode.NETWORK_ERROR.
 */
package com.caldebex.photon.model.api;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.token.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

public abstract class WeiBoModelSubscriber extends DisposableObserver<BaseResponseBean<JsonElement>> {


	public WeiBoModelSubscriber() {
	}

	public abstract void onSuccess(Session session);

	public abstract void onFailure(String error);

	public abstract void goGetWeiboInfo();

	@Override
	public final void onNext(BaseResponseBean<JsonElement> responseData) {
		String responseCode = responseData.getCode();
		if (ResponseCode.isRequestSuccess(responseCode)) {
			try {
				JsonElement data = responseData.getData();
				Gson gson = new GsonBuilder().create();
				Session tokenInfo = gson.fromJson(data, Session.class);
				onSuccess(tokenInfo);
			} catch (Exception e) {
				onFailure("1000");
				e.printStackTrace();
			}
		} else if (ResponseCode.wechatIsNotRegister(responseCode)) {
			try {
				// An exception thrown by goGetWeiboInfo is caught and reported as
				// onFailure("1000"), the same as a Session parse failure.
				goGetWeiboInfo();
			} catch (Exception e) {
				onFailure("1000");
				e.printStackTrace();
			}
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
	public final void onError(Throwable e) {
		onFailure(ResponseCode.NETWORK_ERROR);
	}

	/**
	 * By default the message is ignored, and subclasses override this method to display it.
	 */
	protected void showMsg(String message) {

	}
}
