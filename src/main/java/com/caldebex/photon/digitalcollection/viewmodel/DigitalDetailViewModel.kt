/*
 * Backs the digital collection detail screen. Most methods send one request through mModel and
 * post the result to a LiveData field, sending failures to throwableObserver. The subscription
 * each one gets back is passed to addToLifecycle. Buying happens in two stages: createOrder stores
 * the returned id in orderId and calls queryOrder, which then polls that order on an IO coroutine.
 * loadPersonalizations pages through results using page, isFirstInit and statusObserver, which
 * come from the base class, while checkShowDialog decides locally whether to open a tips dialog.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrderCreate
import com.caldebex.photon.digitalcollection.model.pojo.DigitalPersonalization
import com.caldebex.photon.digitalcollection.view.user.DigitalDetailTipsDialog
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.utils.PixbeToastUtils
import com.google.gson.JsonSyntaxException

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody

class DigitalDetailViewModel(application: Application) : BaseViewModel(application) {
    private val TAG = "DigitalDetailViewModel"

    /**
     * Every request in this class goes through this repository; a null return from any of its
     * calls means no request is subscribed and nothing is posted.
     */
    val mModel = DigitalRepository()

    val detailObserver = MutableLiveData<DigitalBean>()
    val personDetailObserver = MutableLiveData<DigitalDetail>()
    val modifyAvatarObserver = MutableLiveData<UserInfoDetail>()
    val orderCreateObserver = MutableLiveData<DigitalOrderCreate>()
    /**
     * Receives 1 after a successful flaunt and 2 after a successful cancel.
     */
    val flauntCollectionObserver = MutableLiveData<Int>()
    val showBuyLoadingDialog = MutableLiveData<Boolean>()
    val coinInfoObserver = MutableLiveData<DigitalCoinBean>()
    /**
     * Pairs the isRefresh flag of a request with the list of the page it fetched.
     */
    val personalizationObserver =
        MutableLiveData<Pair<Boolean?, List<DigitalPersonalization>?>>()

    /**
     * Set to true when this class shows a tips dialog, so later checks return early instead of
     * opening a second one; nothing in this class sets it back to false.
     */
    var dialogShowing = false

    /**
     * A failure code in a successful response is wrapped in an ApiException, so observers receive
     * transport errors and business errors through the same throwableObserver.
     */
    fun loadDetailData(id: String) {
        mModel.loadDetail(id)?.apply {
            subscribe({
                if (it.isSuccess) {
                    detailObserver.postValue(it.data)
                } else {
                    throwableObserver.postValue(ApiException(it.code, it.msg))
                }
            }, {
                throwableObserver.postValue(it)
            })?.also { addToLifecycle(it) }
        }
    }

    fun loadPersonDetailData(id: String) {
        mModel.loadPersonDetail(id)?.apply {
            subscribe({
                if (it.isSuccess) {
                    personDetailObserver.postValue(it.data)
                } else {
                    throwableObserver.postValue(ApiException(it.code, it.msg))
                }
            }, {
                throwableObserver.postValue(it)
            })?.also { addToLifecycle(it) }
        }
    }

    /**
     * The loading indicator is shown before the upload and hidden on success, on a failure code,
     * and on error.
     */
    fun modifyAccountAvatar(
        avatar: MultipartBody.Part,
        isDigital: Boolean, itemSn: String?
    ) {
        _showLoadingDialog.postValue(true)
        mModel.uploadAvatar(avatar, isDigital, itemSn)?.apply {
            subscribe({
                if (it.isSuccess) {
                    _showLoadingDialog.postValue(false)
                    PixbeToastUtils.showShort(getString(R.string.set_avatar_success))
                    modifyAvatarObserver.postValue(it.data)
                } else {
                    throwableObserver.postValue(ApiException(it.code, it.msg))
                    _showLoadingDialog.postValue(false)
                }
            }, {
                throwableObserver.postValue(it)
                _showLoadingDialog.postValue(false)
            })?.also { addToLifecycle(it) }
        }
    }

    /**
     * Shows a dialog only if all of these hold: the protocol status needs verification or a
     * protocol, the item is known and not sold out, the stored day differs from today's day of
     * year, and no dialog is already flagged. For example, stored 45 and today 45 logs and skips;
     * stored 44 and today 45 shows one.
     */
    fun checkShowDialog(data: DigitalBean?, activity: FragmentActivity) {
        LogUtils.d(TAG, "checkShowDialog() called with: data = $data")
        // Asks for a status check before reading value, so the decision uses the latest status the
        // LiveData holds.
        DigitalProtocolLiveData.get().checkStatus()
        val liveData = DigitalProtocolLiveData.get().value
        val needsVerify = liveData == DigitalProtocolLiveData.status_need_verify
        val needsProtocol = liveData == DigitalProtocolLiveData.status_need_protocol
        if (needsVerify || needsProtocol) {
            if (data != null && data.itemSaleStatus != data.STATE_SALE_OUT) {
                val sp = SPUtils.getInstance()
                // This method only reads this key and never writes it.
                val lastShowDialog = sp.getInt("last_show_digital_detail_dialog")
                val today = Calendar.getInstance()
                val currentDay = today[Calendar.DAY_OF_YEAR]
                if (lastShowDialog != currentDay) {
                    LogUtils.d(TAG,
                        "checkShowDialog() 时间满足 lastDay=$lastShowDialog currentDay=${currentDay}, show")
                    if (dialogShowing) return
                    // The fragment tag, "protocol" or "verify", records which of the two statuses
                    // opened the dialog.
                    if (liveData == DigitalProtocolLiveData.status_need_protocol) {
                        dialogShowing = true
                        DigitalDetailTipsDialog.newInstance()
                            .show(activity.supportFragmentManager, "protocol")
                    } else if (liveData == DigitalProtocolLiveData.status_need_verify) {
                        dialogShowing = true
                        DigitalDetailTipsDialog.newInstance()
                            .show(activity.supportFragmentManager, "verify")
                    }
                } else {
                    LogUtils.d(TAG,
                        "checkShowDialog() 时间不满足 lastDay=$lastShowDialog currentDay=${currentDay}")
                }
            } else {
                LogUtils.d(TAG, "checkShowDialog() 状态不满足")
            }
        } else {
            LogUtils.d(TAG, "checkShowDialog() DigitalProtocolLiveData 状态不满足$liveData")
            return
        }
    }

    /**
     * True while a queryOrder request is in flight; the polling flow reads it so that it does not
     * start overlapping queries.
     */
    var isRequestOrder = false
    /**
     * On success the emitted value becomes orderId before queryOrder runs, because the polling
     * reads orderId on every tick.
     */
    fun createOrder(account: String?, cdId: String?) {
        showBuyLoadingDialog.postValue(true)
        mModel.createOrder(account, cdId)?.apply {
            subscribe({
                orderId = it
                queryOrder()
            }, {
                throwableObserver.postValue(it)
                showBuyLoadingDialog.postValue(false)
            })?.also { addToLifecycle(it) }
        }
    }

    fun queryOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            // The limit is 15000 ms, but 100 ticks of 300 ms would take 30 s, so the timeout ends
            // polling after at most about 50 ticks, fewer when ticks are skipped.
            withTimeoutOrNull(15000) {
                // Polls the order every 300 ms (up to 100 times), skipping while a query is in flight
                flow {
                    for (i in 1..100) {
                        delay(300)
                        // A tick is dropped, not queued, while a request is in flight, so a slow
                        // response lowers the number of queries sent.
                        if (!isRequestOrder) {
                            emit(i)
                        }
                    }
                }.collectIndexed { _, _ ->
                    isRequestOrder = true
                    // The response callbacks clear isRequestOrder before doing anything else, so
                    // the next tick can query again.
                    mModel.queryOrder(orderId)?.apply {
                        subscribe({
                            isRequestOrder = false
                            if (it.isSuccess) {
                                orderCreateObserver.postValue(it.data)
                                // cancel() here targets the enclosing coroutine scope and ends the
                                // timed polling once the order succeeds.
                                cancel()
                                _showLoadingDialog.postValue(false)
                            } else if (it.code != "295") {
                                cancel()
                                _showLoadingDialog.postValue(false)
                                PixbeToastUtils.showToastByCode(PhotonApplication.mInstance,
                                    it.code)
                            }
                        }, {
                            // An error always stops polling. A JsonSyntaxException is only logged,
                            // and any other error shows the generic error toast.
                            isRequestOrder = false
                            cancel()
                            if (it is JsonSyntaxException) {
                                _showLoadingDialog.postValue(false)
                                LogUtils.d("JsonSyntaxException:" + it.toString())
                            } else {
                                PixbeToastUtils.showShort(PhotonApplication.mInstance
                                    .getString(R.string.response_error_code_999))
                                _showLoadingDialog.postValue(false)
                            }
                        })
                    }
                }
            }
            // Runs when the timeout expires or the flow finishes its 100 ticks, so the loading
            // indicator is hidden even if no response settled the order.
            _showLoadingDialog.postValue(false)
        }
    }

    fun flauntCollection(sn: String?) {
        _showLoadingDialog.postValue(true)
        mModel.flauntCollection(sn)?.apply {
            subscribe({
                // Only code "000" counts as success here, not isSuccess. Any other code is thrown
                // as an ApiException from the success callback rather than posted directly.
                if (it.code == "000") {
                    _showLoadingDialog.postValue(false)
                    flauntCollectionObserver.postValue(1)
                } else {
                    throw ApiException(it.code, it.msg)
                }
            }, {
                throwableObserver.postValue(it)
                _showLoadingDialog.postValue(false)
            })?.also { addToLifecycle(it) }
        }
    }

    fun cancelFlauntCollection(sn: String?) {
        _showLoadingDialog.postValue(true)
        mModel.cancelFlauntCollection(sn)?.apply {
            subscribe({
                // Uses the same "000" rule as flauntCollection but posts 2 so observers can tell a
                // cancel apart from a flaunt.
                if (it.code == "000") {
                    _showLoadingDialog.postValue(false)
                    flauntCollectionObserver.postValue(2)
                } else {
                    throw ApiException(it.code, it.msg)
                }
            }, {
                throwableObserver.postValue(it)
                _showLoadingDialog.postValue(false)
            })?.also { addToLifecycle(it) }
        }
    }

    /**
     * The result is posted as it arrives, with no success-code check, unlike the other requests.
     */
    fun getCoinInfo() {
        mModel.getCoinInfo()?.apply {
            subscribe({
                coinInfoObserver.postValue(it)
            }, {
                throwableObserver.postValue(it)
            })?.also { addToLifecycle(it) }
        }
    }

    /**
     * Written by createOrder and read by queryOrder, so queryOrder must run only after an order
     * has been created.
     */
    var orderId: String? = ""
    /**
     * The page size is 12 and a null itemId is sent as "". A refresh resets page to 1; loading
     * more from page 3 requests page 4.
     */
    fun loadPersonalizations(itemId: String?, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        // Posts 1 before the very first load and 2 before each later refresh; loading more posts
        // no status up front.
        if (isFirstInit) {
            statusObserver.postValue(1)
        } else {
            if (isRefresh) {
                statusObserver.postValue(2)
            }
        }
        mModel.getPersonalizations(page, 12, itemId ?: "")?.apply {
            subscribe({
                personalizationObserver.postValue(Pair(isRefresh, it.list))
                // isFirstInit is cleared only on success, so a failed first load posts 1 again on
                // the next attempt.
                isFirstInit = false
                statusObserver.postValue(5)
            }, {
                // Rolls back the increment on failure: page 4 goes back to 3 so the next load-more
                // asks for 4 again. Page 1 stays at 1.
                if (page > 1) {
                    page--
                }
                statusObserver.postValue(4)
                throwableObserver.postValue(it)
            })?.also { addToLifecycle(it) }
        }
    }
}
