/*
 * Turns a WeChat login response into one of several callbacks. onNext checks the code: on success
 * it parses the data as a Session, for a not-registered code it parses the data as WeChatInfo,
 * "10000" goes to showMsg, and any other code reaches onFailure unchanged. Every transport error
 * becomes ResponseCode.NETWORK_ERROR. Because onNext and onError are final, subclasses only supply
 * the callbacks.
 */
package com.caldebex.photon.model.api;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.model.bean.token.WeChatInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

public abstract class WeChatModelSubscriber extends DisposableObserver<BaseResponseBean<JsonElement>> {

	public WeChatModelSubscriber() {
	}

	public abstract void onSuccess(Session session);

	public abstract void onSuccess(WeChatInfo weChatInfo);

	public abstract void onFailure(String error);

	@Override
	public final void onNext(BaseResponseBean<JsonElement> responseData) {
		String responseCode = responseData.getCode();
		if (ResponseCode.isRequestSuccess(responseCode)) {
			try {
				JsonElement data = responseData.getData();
				// A new Gson is built for each response. A parse error and an exception thrown
				// inside onSuccess itself both end in onFailure("1000").
				Gson gson = new GsonBuilder().create();
				Session tokenInfo = gson.fromJson(data, Session.class);
				onSuccess(tokenInfo);
			} catch (Exception e) {
				onFailure("1000");
				e.printStackTrace();
			}
		} else if (ResponseCode.wechatIsNotRegister(responseCode)) {
			try {
				JsonElement data = responseData.getData();
				Gson gson = new GsonBuilder().create();
				WeChatInfo weChatInfo = gson.fromJson(data, WeChatInfo.class);
				onSuccess(weChatInfo);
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

	protected void showMsg(String message) {

	}
}
