/*
 * Runs the payment step of minting an NFT by Alipay, WeChat Pay or a coupon, then hands the mint
 * request to NftMintManager and signals the screen through LiveData. Creating the view model
 * registers a WeChat pay listener and loads the coupon count. onCleared removes that listener.
 * Each payment path first asks the server for order parameters, then pays or redeems. Alipay and
 * WeChat results are checked with validateOrder before mint runs. The inherited loading-dialog
 * flag keeps a second payment from starting while one is in flight, and every path maps token
 * failures to tokenExpired and other errors to notifications.
 */
package com.caldebex.photon.ui.nft.mint.viewmodel

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.PayException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.WXPayInfo
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import com.caldebex.photon.ui.nft.mint.activity.NftMintPayActivity
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager
import com.caldebex.photon.ui.nft.mint.model.NftCouponCountChangedEvent
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.model.NftMintModel
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils
import com.google.gson.Gson
import com.valvarel.pixbe.wxapi.WXManager
import com.valvarel.pixbe.wxapi.WXPayListener
import com.tencent.mm.opensdk.modelpay.PayReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import org.simple.eventbus.EventBus

/**
 * mintData is read by every payment call and by mint. Its hotspot permlink is force-unwrapped on
 * each order request, so it must be set before any payment starts.
 */
class NftMintPayViewModel(application: Application, val mintData: NftMintData) : BaseViewModel(application) {
	private val _tokenExpired = MutableLiveData<Event<Unit>>()
	private val _minted = MutableLiveData<Unit>()
	/**
	 * Holds the total coupon count from the server paired with the first coupon returned. The
	 * coupon is null when the list is empty.
	 */
	private val _couponInfo = MutableLiveData<Pair<Int, NftCoupon?>>()
	private val _loadState = MutableLiveData<LoadState<Unit>>()

	val tokenExpired: LiveData<Event<Unit>> = _tokenExpired
	val minted: LiveData<Unit> = _minted
	val couponInfo: LiveData<Pair<Int, NftCoupon?>> = _couponInfo
	val loadState: LiveData<LoadState<Unit>> = _loadState

	/**
	 * WeChat reports its result here, separately from payWithWechat. A result code of 0 passes the
	 * returned message to server validation, and any other code only shows the pay-failed toast.
	 */
	private val wxPayListener = object : WXPayListener {
		override fun payResultWechat(resultCode: Int, message: String?) {
			if (resultCode == 0) {
				validateWechatOrder(message!!)
			} else {
				ToastUtils.showShort(getString(R.string.pay_failed))
			}
		}
	}

	/**
	 * The service is resolved from the application component on first use. This keeps the lookup
	 * out of construction.
	 */
	private val accountService: AccountService by lazy {
		PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
	}

	/**
	 * The listener must be registered before any WeChat request is sent, or the result would have
	 * no receiver.
	 */
	init {
		WXManager.getInstance(getApplication()).registerPayListener(wxPayListener)
		retry()
	}

	/**
	 * Reads the coupon count again. A call made while a load is still marked Loading is ignored,
	 * so overlapping requests cannot race on couponInfo.
	 */
	fun retry() {
		if (_loadState.value is LoadState.Loading) {
			return
		}
		_loadState.value = LoadState.Loading()
		accountService.loadNftCoupons(mintData.blockChain.id, 1, 10, 0)
			.subscribeOn(Schedulers.io())
			.switchMap { netData ->
				if (ResponseCode.isRequestSuccess(netData.code)) {
					// An empty coupon list gives a null coupon with the server's count.
					// payWithCoupon then does nothing.
					val coupon = netData.data!!.data.firstOrNull()
					val count = netData.data.totalRecord
					_couponInfo.postValue(count to coupon)
					return@switchMap Observable.just(LoadState.Success(Unit))
				} else {
					return@switchMap Observable.error(ApiException(netData.code, netData.message))
				}
			}
			.subscribe({
				// The subscriber runs on the io thread, because nothing switches back to the main
				// thread. That is why postValue is used instead of setting value.
				_loadState.postValue(it)
			}, {
				// Token trouble appears either as a TokenException or as an ApiException whose
				// code the ResponseCode check flags. Both cases mark the load failed and fire
				// tokenExpired. A code of "10000" shows the server message, and any non-API error
				// leaves an empty failure text.
				if (it is TokenException) {
					_loadState.postValue(LoadState.Failed("登录过期"))
					_tokenExpired.postValue(Event(Unit))
				} else if (it is ApiException) {
					if (ResponseCode.isInValidToken(it.code)) {
						_loadState.postValue(LoadState.Failed("登录过期"))
						_tokenExpired.postValue(Event(Unit))
					} else if ("10000" == it.code) {
						_loadState.postValue(LoadState.Failed(it.msg!!))
					} else {
						_loadState.postValue(LoadState.Failed("未查询到优惠券"))
					}
				} else {
					_loadState.postValue(LoadState.Failed(""))
				}
			})
			.addToLifecycle()
	}

	/**
	 * The flag is checked and set synchronously on the caller's thread before the chain starts.
	 * This closes the window for a double tap.
	 */
	fun payWithAlipay(activity: Activity) {
		if (_showLoadingDialog.value == true) {
			return
		}
		_showLoadingDialog.value = true
		// The last argument is the coupon id, and only payWithCoupon passes one.
		accountService.loadNftOrderParams(NftMintPayActivity.PayType.AliPay.code, mintData.blockChain.id, mintData.hotspot.permlink!!, null)
			.subscribeOn(Schedulers.io())
			.switchMap { netData ->
				if (ResponseCode.isRequestSuccess(netData.code)) {
					// payV2 blocks until the Alipay flow returns. It runs on the io scheduler
					// chosen above, not on the main thread. Its returned map drives the next step.
					return@switchMap Observable.just(PayTask(activity).payV2(netData.data, true))
				} else if ("10000" == netData.code) {
					return@switchMap Observable.error(ApiException("10000", netData.message))
				} else {
					return@switchMap Observable.error(ApiException("10000", "请求支付失败"))
				}
			}
			.switchMap { map: Map<String, String> ->
				LogUtils.d(map)
				// Only resultStatus "9000" goes on to server validation with the raw result
				// string. Any other status, including a missing one, becomes a PayException
				// carrying the status and memo.
				val resultStatus = map["resultStatus"]
				return@switchMap if (resultStatus == "9000") {
					accountService.validateOrder(map["result"], NftMintPayActivity.PayType.AliPay.code)
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					Observable.error(PayException(resultStatus.toString(), map["memo"]))
				}
			}
			.switchMap {
				// The validation reply is reduced to Unit on success. Any other reply becomes an
				// ApiException, so success and failure reach the subscriber by separate callbacks.
				if (ResponseCode.isRequestSuccess(it.code)) {
					Observable.just(Unit)
				} else if ("10000" == it.code) {
					Observable.error(ApiException("10000", it.msg))
				} else {
					Observable.error(ApiException(it.code, "支付失败"))
				}
			}
			.subscribe({
				// Minting starts only after the server has accepted the payment. minted is posted
				// after mint has been called.
				_showLoadingDialog.postValue(false)
				mint(mintData)
				_minted.postValue(Unit)
			}, {
				// The loading flag is cleared before error handling, so a retry is possible
				// whatever the error type.
				_showLoadingDialog.postValue(false)
				if (it is TokenException) {
					_tokenExpired.postValue(Event(Unit))
				} else if (it is ApiException) {
					if (ResponseCode.isInValidToken(it.code)) {
						_tokenExpired.postValue(Event(Unit))
					} else if ("10000" == it.code) {
						_showNotification.postValue(Event(it.msg!!))
					} else {
						_showNotification.postValue(Event(it.msg!!))
					}
				} else if (it is PayException) {
					_showNotification.postValue(Event(getString(R.string.pay_failed)))
				} else {
					_showNotification.postValue(Event(getString(R.string.general_no_network)))
				}
			})
			.addToLifecycle()
	}

	/**
	 * The installed check comes before the loading guard, so a missing WeChat app never sets the
	 * flag.
	 */
	fun payWithWechat() {
		if (WXManager.getInstance(getApplication()).isWXAppInstalled.not()) {
			_showNotification.postValue(Event(getString(R.string.wexin_not_installed)))
			return
		}
		if (_showLoadingDialog.value == true) {
			return
		}
		_showLoadingDialog.value = true
		accountService.loadNftOrderParams(NftMintPayActivity.PayType.WechatPay.code, mintData.blockChain.id, mintData.hotspot.permlink!!, null)
			.subscribeOn(Schedulers.io())
			.switchMap {
				if (ResponseCode.isRequestSuccess(it.code)) {
					Observable.just(it.data)
				} else {
					Observable.error(ApiException(it.code, it.message))
				}
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// The server's order data is a JSON string. Gson maps it onto WXPayInfo, whose
				// fields are copied one by one into the SDK request.
				LogUtils.d("微信支付参数：$it")
				val req = PayReq()
				val payInfo = Gson().fromJson(it, WXPayInfo::class.java)
				req.appId = payInfo.appid
				req.packageValue = payInfo.packageValue
				req.sign = payInfo.sign
				req.partnerId = payInfo.partnerid
				req.prepayId = payInfo.prepayid
				req.nonceStr = payInfo.noncestr
				req.timeStamp = payInfo.timestamp
				req.extData = payInfo.orderid
				// The flag is cleared before the request is sent. The later validateWechatOrder
				// call sets it again, and its own guard would return early if the flag were still
				// true.
				_showLoadingDialog.postValue(false)
				WXManager.getInstance(getApplication()).sendReq(req)
			}, {
				_showLoadingDialog.postValue(false)
				if (it is TokenException) {
					_tokenExpired.postValue(Event(Unit))
				} else if (it is ApiException) {
					if (ResponseCode.isInValidToken(it.code)) {
						_tokenExpired.postValue(Event(Unit))
					} else if ("10000" == it.code) {
						_showNotification.postValue(Event(it.msg!!))
					} else {
						_showNotification.postValue(Event("请求支付失败"))
					}
				} else {
					_showNotification.postValue(Event(getString(R.string.general_no_network)))
				}
			})
			.addToLifecycle()
	}

	/**
	 * Without a loaded coupon this returns silently, before the loading flag is touched.
	 */
	fun payWithCoupon() {
		val coupon = _couponInfo.value?.second ?: return
		if (_showLoadingDialog.value == true) {
			return
		}
		_showLoadingDialog.value = true
		// The coupon id goes to the server with the Coupon pay type. A success reply is treated as
		// the payment, with no validateOrder step.
		accountService.loadNftOrderParams(NftMintPayActivity.PayType.Coupon.code, mintData.blockChain.id, mintData.hotspot.permlink!!, coupon.id)
			.subscribeOn(Schedulers.io())
			.switchMap {
				if (ResponseCode.isRequestSuccess(it.code)) {
					Observable.just(it.data!!)
				} else {
					Observable.error(ApiException(it.code, it.message))
				}
			}
			.subscribe({
				_showLoadingDialog.postValue(false)
				// Listeners holding a coupon count are told it dropped by one. This event is
				// posted before minting starts.
				EventBus.getDefault().post(NftCouponCountChangedEvent(-1)) // 优惠券减一
				mint(mintData)
				_minted.postValue(Unit)
			}, {
				_showLoadingDialog.postValue(false)
				if (it is TokenException) {
					_tokenExpired.postValue(Event(Unit))
				} else if (it is ApiException) {
					if (ResponseCode.isInValidToken(it.code)) {
						_tokenExpired.postValue(Event(Unit))
					} else if ("10000" == it.code) {
						_showNotification.postValue(Event(it.msg!!))
					} else {
						_showNotification.postValue(Event("铸造失败，请重试"))
					}
				} else {
					_showNotification.postValue(Event(getString(R.string.general_no_network)))
				}
			})
			.addToLifecycle()
	}

	/**
	 * Called only from the WeChat listener with the string WeChat returned. It shares the loading
	 * guard with the other payment paths.
	 */
	private fun validateWechatOrder(data: String) {
		if (_showLoadingDialog.value == true) {
			return
		}
		_showLoadingDialog.value = true
		accountService.validateOrder(data, NftMintPayActivity.PayType.WechatPay.code)
			.subscribeOn(Schedulers.io())
			.switchMap {
				if (ResponseCode.isRequestSuccess(it.code)) {
					Observable.just(Unit)
				} else {
					Observable.error(ApiException(it.code, "验证结果失败"))
				}
			}
			.subscribe({
				_showLoadingDialog.postValue(false)
				mint(mintData)
				_minted.postValue(Unit)
			}, {
				_showLoadingDialog.postValue(false)
				if (it is TokenException) {
					_tokenExpired.postValue(Event(Unit))
				} else if (it is ApiException) {
					if (ResponseCode.isInValidToken(it.code)) {
						_tokenExpired.postValue(Event(Unit))
					} else if ("10000" == it.code) {
						_showNotification.postValue(Event(it.msg!!))
					} else {
						_showNotification.postValue(Event("支付失败"))
					}
				} else if (it is PayException) {
					_showNotification.postValue(Event(getString(R.string.pay_failed)))
				} else {
					_showNotification.postValue(Event(getString(R.string.general_no_network)))
				}
			})
			.addToLifecycle()
	}

	/**
	 * Unregisters the listener before the base cleanup, so WeChat results no longer reach a
	 * cleared view model.
	 */
	override fun onCleared() {
		WXManager.getInstance(getApplication()).unRegisterPayListener()
		super.onCleared()
	}

	private fun mint(mintData: NftMintData) {
		// A fresh UUID salt is made for each mint call. The salt and a fixed IV encrypt both
		// secrets, and an empty secret is sent as null instead of being encrypted.
		val salt = UUID.randomUUID().toString()
		val nftPassword: String? = if (mintData.password.isEmpty()) null else AesEncryptionUtils.encrypt(mintData.password, salt, "pixgram4clientiv")
		val nftPrivateKey: String? = if (mintData.privateKey.isEmpty()) null else AesEncryptionUtils.encrypt(mintData.privateKey, salt, "pixgram4clientiv")
		// The salt is encrypted with the embedded public key and sent as secretKey next to the
		// AES-encrypted fields.
		val key = PixgramUtils.encryptByPublic(salt, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
		val model = NftMintModel(
				blockChainId = mintData.blockChain.id,
				permalink = mintData.hotspot.permlink!!,
				name = mintData.name,
				brief = mintData.brief,
				tags = mintData.tags,
				secretKey = key,
				encryptedPassword = nftPassword,
				encryptedPrivateKey = nftPrivateKey)
		NftMintManager.mint(model)
	}

	/**
	 * Builds the view model from the application returned by Utils.getApp() and the given mint
	 * data. The cast ignores modelClass, so this factory fits only this type.
	 */
	class Factory(private val nftMintData: NftMintData) : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel?> create(modelClass: Class<T>): T = NftMintPayViewModel(Utils.getApp(), nftMintData) as T
	}
}
