/*
 * Wraps the digital collection, wallet, transfer and social endpoints in RxJava Observables.
 * Nearly every call subscribes on the io scheduler and delivers on the Android main thread. Most
 * calls then map through HandResultFunc to turn the response bean into its payload type; the rest
 * hand the raw BaseResponseBean to the caller. DigitalService, HomeService and AccountService are
 * built lazily from the application's repository manager, while two nullable service fields are
 * filled on first use by the methods that need them. The home list call also stores a server clock
 * offset in SPUtils, and a cached home list can be read back from SPUtils as JSON.
 */
package com.caldebex.photon.digitalcollection.model

import android.os.SystemClock

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.digitalcollection.model.pojo.CoinOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.model.pojo.DigitalExchangeOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrderCreate
import com.caldebex.photon.digitalcollection.model.pojo.DigitalPersonalization
import com.caldebex.photon.digitalcollection.model.pojo.TransfersBean
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.model.api.service.DigitalService
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.DigitalCoinProduct
import com.caldebex.photon.model.bean.HomeFollowLikeBean
import com.caldebex.photon.model.bean.UserInfo
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.UserPurChaseBean

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DigitalRepository {
    /**
     * Filled only by forwardPost on its first call and reused afterwards; it is a separate
     * instance from the lazy homeService.
     */
    private var mHomeService: HomeService? = null
    /**
     * Filled only by uploadAvatar on its first call and reused afterwards.
     */
    private var mCommonService: CommonService? = null
    /**
     * Created on first access and then shared by nearly every method here, so no Retrofit service
     * is built until a call needs one.
     */
    private val digitalService: DigitalService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(DigitalService::class.java)
    }
    private val homeService: HomeService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)
    }
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    }

    /**
     * Read before the server time offset is stored. While it stays false, every home list response
     * that carries a numeric Server-Time header overwrites the stored offset.
     */
    var timeOffsetSaved = false

    /**
     * The service returns the full HTTP response here rather than a bean, so the flatMap can read
     * headers before the body goes through HandResultFunc. Because observeOn comes first, the
     * SPUtils write runs on the main thread.
     */
    fun loadHomeListData(page: Int): Observable<BasePageListBean<DigitalBean>> {
        return digitalService.getDigitalList(page, PAGE_SIZE, 1, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { result ->
                    val date = result.headers().get("Server-Time")?.toLongOrNull()

                    // store the server clock offset relative to the device's elapsed realtime
                    if (!timeOffsetSaved && date != null) {
                        // A header missing or not numeric becomes null through toLongOrNull and
                        // stores nothing. Example: header 9,000,000 with elapsedRealtime 1,500,000
                        // gives an offset of 7,500,000, and a later elapsedRealtime plus that
                        // offset estimates the server time without reading the device wall clock.
                        val offsetTime = date - SystemClock.elapsedRealtime()
                        LogUtils.d("offsetTime->$offsetTime")
                        SPUtils.getInstance().put("SYSTEM_OFFSET_TIME", offsetTime)
                    }

                    // An empty body is replaced with a fresh BaseResponseBean so the stream still
                    // emits one item, and HandResultFunc decides how to treat it.
                    if (result.body() != null) Observable.just(result.body()!!) else Observable.just(BaseResponseBean())
                }
                .map(HandResultFunc())
    }

    /**
     * Reads the home list previously saved as JSON under "cache_digital_list". Any parse exception
     * is printed and swallowed, so the result is null and callers must handle the absence of a
     * usable cache.
     */
    fun loadLocalCacheData(): BasePageListBean<DigitalBean>? {
        val content = SPUtils.getInstance().getString("cache_digital_list")

        LogUtils.d("loadLocalCacheData", content)
        var data: BasePageListBean<DigitalBean>? = null
        try {
            // The anonymous TypeToken keeps the generic argument DigitalBean at runtime, so Gson
            // can build the nested list elements as DigitalBean rather than generic maps.
            data = GsonProvider.getInstance().gson.fromJson<BasePageListBean<DigitalBean>>(
                    content,
                    object : TypeToken<BasePageListBean<DigitalBean>>() {

                    }.type)
            LogUtils.d("loadLocalCacheData fromJson=", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data
    }

    /**
     * isMine picks the endpoint: the user's own list needs no account, while another user's list
     * needs one.
     */
    fun loadDigitalList(page: Int, type: String, isMine: Boolean, account: String?): Observable<BasePageListBean<DigitalDetail>> = if (isMine) {
        digitalService.getMyDigitalList(page, PAGE_SIZE, 1, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    } else {
        // When isMine is false, account must be non-null, because the !! throws a
        // NullPointerException before any request is made.
        digitalService.getOtherDigitalList(page, PAGE_SIZE, 1, type, account!!, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun loadMyDigitalOrderList(page: Int): Observable<BasePageListBean<DigitalOrder>> {
        return digitalService.getMyOrders(page, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * Every step is null-safe-chained, so the result is null if the service returns null. The
     * response is not passed through HandResultFunc.
     */
    fun changeMyDigitalOpenStatus(open: Int): Observable<BaseResponseBean<Any>>? =
            digitalService.changeMyDigitalOpenStatus(open)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    fun loadMyDigitalExchangeOrderList(page: Int): Observable<BasePageListBean<DigitalExchangeOrder>> {
        return digitalService.getMyExchangeOrders(page, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * A null orderId is sent as an empty string, the same null-to-empty conversion most methods
     * here apply to their string arguments. The raw response goes to the caller to check.
     */
    fun cancelOrder(orderId: String?): Observable<BaseResponseBean<String>> =
            digitalService.closeOder(orderId ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The null-to-empty conversion applies to the ticket, orderId and password, and HandResultFunc
     * reduces the response to the DigitalCoinBean payload.
     */
    fun payWithWallet(ticket: String?, orderId: String?, password: String?): Observable<DigitalCoinBean> {
        return digitalService.payWithWallet(ticket ?: "", orderId ?: "", password ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * The response stays wrapped, so the caller reads the DigitalOrder and the result status from
     * the bean itself.
     */
    fun verifyOrder(payType: Int, orderId: String?): Observable<BaseResponseBean<DigitalOrder>> = digitalService.oderVerify(payType, orderId
            ?: "", 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * Takes no arguments: the agreement key and value are fixed, and the wrapped response goes
     * back unchanged.
     */
    fun acceptProtocol(): Observable<BaseResponseBean<Any>> = digitalService.argeementUpdate("digital_collection ", 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun loadDetail(id: String): Observable<BaseResponseBean<DigitalBean>> {
        return digitalService.loadDigitalDetail(id, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadPersonDetail(id: String): Observable<BaseResponseBean<DigitalDetail>> {
        return digitalService.loadPersonDigitalDetail(id, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the image part together with two text/plain parts: isDigital written as the literal
     * "true" or "false", and itemSn or an empty string. The result is nullable only because
     * mCommonService is typed nullable.
     */
    fun uploadAvatar(avatar: MultipartBody.Part, isDigital: Boolean, itemSn: String?): Observable<BaseResponseBean<UserInfoDetail>>? {
        if (mCommonService == null) {
            mCommonService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java)
        }

        return mCommonService?.modifyAccountAvatar(avatar, RequestBody.create(MediaType.parse("text/plain"), if (isDigital) "true" else "false"), RequestBody.create(MediaType.parse("text/plain"), itemSn
                ?: ""))
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * HandResultFunc reduces the response to its String payload.
     */
    fun createOrder(account: String?, cdId: String?): Observable<String> = digitalService.createOrder(account ?: "", cdId
            ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())


    /**
     * Unlike its neighbours, this call sets no schedulers, so the thread it runs and delivers on
     * depends on how the caller subscribes.
     */
    fun queryOrder(orderId: String?): Observable<BaseResponseBean<DigitalOrderCreate>> = digitalService.queryPayInfo(orderId ?: "")

    fun flauntCollection(sn: String?): Observable<BaseResponseBean<Any>> {
        return digitalService.flauntCollection(sn ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun cancelFlauntCollection(sn: String?): Observable<BaseResponseBean<Any>> {
        return digitalService.cancelFlauntCollection(sn
                ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null author or permlink values are passed through unchanged rather than converted to empty
     * strings.
     */
    fun forwardPost(author: String?, permlink: String?): Observable<BaseResponseBean<HomeFollowLikeBean>>? {
        if (mHomeService == null) {
            mHomeService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)
        }
        return mHomeService?.forwardPost(author, permlink)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pages through transfer records for one item; it shares a name with the five-argument
     * transferCollection and differs only by its parameter list.
     */
    fun transferCollection(page: Int, itemSn: String?): Observable<BasePageListBean<TransfersBean>> {
        return digitalService.transfers(page, PAGE_SIZE, itemSn ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())

    }

    /**
     * The service takes itemSn first and account second, the reverse of this method's own
     * parameter order.
     */
    fun checkTransfer(account: String?, itemSn: String?): Observable<BaseResponseBean<UserInfoDetail>> {
        return digitalService.checkTransfer(itemSn ?: "", account
                ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests a code under the fixed type "dc_transfer_check"; that code is what the
     * five-argument transferCollection expects in its code parameter.
     */
    fun sendTransferCode(): Observable<BaseResponseBean<Any>> {
        return digitalService.sendTransferCode("dc_transfer_check").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each null argument, including the password and private key, is sent as an empty string.
     */
    fun transferCollection(code: String?, itemSn: String?, toAccount: String?, password: String?, privateKey: String?): Observable<BaseResponseBean<Any>> {
        return digitalService.transferCollection(code ?: "", itemSn ?: "", toAccount
                ?: "", password ?: "", privateKey ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun followUser(toAccount: String?): Observable<BaseResponseBean<AccountInfo>> {
        return homeService.followUser(toAccount ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getSaleCollection(page: Int, account: String?): Observable<BasePageListBean<DigitalBean>> {
        return digitalService.getSaleList(page, PAGE_SIZE, account ?: "", true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun getCoinInfo(): Observable<DigitalCoinBean> {
        return digitalService.getWalletInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getPreemptiveCount(): Observable<UserPurChaseBean> {
        return digitalService.getPreemptiveCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getCoinProducts(): Observable<BaseResponseListBean<DigitalCoinProduct>> {
        return digitalService.getCoinProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun changeVerifyPayType(selectedPayType: String?): Observable<DigitalCoinBean> {
        return digitalService.changeVerifyPayType(selectedPayType ?: "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * tryToGetAccount is passed through as is, even when null; only encryptPassword is required.
     */
    fun checkPassword(tryToGetAccount: String?, encryptPassword: String): Observable<UserInfo> {
        return accountService.checkPassword(tryToGetAccount, encryptPassword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * Both arguments are passed through unchanged, and HandResultFunc reduces the response to the
     * CoinOrder payload.
     */
    fun createCoinOrder(paymentChannel: Int, amount: Int): Observable<CoinOrder> {
        return digitalService.createOrderCoin(paymentChannel, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * The payload is returned as Any, so callers only learn whether verification succeeded.
     */
    fun orderVerify(orderId: String, type: Int): Observable<Any> {
        return digitalService.orderVerify(orderId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    //充值币记录
    fun coinChargeHistory(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // The payload is repacked as BasePageListBean<MultiItemEntity> so a multi-item list
        // adapter can take it. totalPage, pageFlag and isHasNextPage are copied, each element is
        // copied in order, and a null list becomes an empty one. Example: a source page of 5
        // records yields a new bean holding the same 5 records.
        return digitalService.coinChargeHistory(page, PAGE_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap { source ->
                    val pageListBean = BasePageListBean<MultiItemEntity>()
                    pageListBean.totalPage = source.totalPage
                    pageListBean.pageFlag = source.pageFlag
                    pageListBean.isHasNextPage = source.isHasNextPage
                    val multiItemEntityList = ArrayList<MultiItemEntity>()
                    source.list?.forEach {
                        multiItemEntityList.add(it)
                    }
                    pageListBean.list = multiItemEntityList
                    Observable.just(pageListBean)
                }
    }

    //消费币记录
    fun coinUseHistory(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // Applies the same repacking as coinChargeHistory to the consumed-coin orders, so both
        // histories give the adapter the same shape.
        return digitalService.getMyCoinOrders(page, PAGE_SIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .flatMap { source ->
                    val pageListBean = BasePageListBean<MultiItemEntity>()
                    pageListBean.totalPage = source.totalPage
                    pageListBean.pageFlag = source.pageFlag
                    pageListBean.isHasNextPage = source.isHasNextPage
                    val multiItemEntityList = ArrayList<MultiItemEntity>()
                    source.list?.forEach {
                        multiItemEntityList.add(it)
                    }
                    pageListBean.list = multiItemEntityList
                    Observable.just(pageListBean)
                }
    }

    /**
     * Applies the same repacking to the preemptive purchase list, filtered by the purchaseStatus
     * passed straight to the service.
     */
    fun getPreBuyList(page: Int, purchaseStatus: String): Observable<BasePageListBean<MultiItemEntity>> {
        return digitalService.getPreemptiveList(page, PAGE_SIZE, purchaseStatus).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
                .flatMap { source ->
                    val pageListBean = BasePageListBean<MultiItemEntity>()
                    pageListBean.totalPage = source.totalPage
                    pageListBean.pageFlag = source.pageFlag
                    pageListBean.isHasNextPage = source.isHasNextPage
                    val multiItemEntityList = ArrayList<MultiItemEntity>()
                    source.list?.forEach {
                        multiItemEntityList.add(it)
                    }
                    pageListBean.list = multiItemEntityList
                    Observable.just(pageListBean)
                }
    }

    /**
     * Sets no schedulers, so the request runs on the thread of whoever subscribes, and a null
     * blindBoxId is sent as an empty string.
     */
    fun openBlindBox(blindBoxId: String?): Observable<DigitalDetail> {
        return digitalService.openBlindBox(blindBoxId ?: "").map(HandResultFunc())
    }

    /**
     * The page size comes from the caller instead of PAGE_SIZE.
     */
    fun getPersonalizations(page: Int, pageSize: Int, itemId: String): Observable<BaseResponseListBean<DigitalPersonalization>> {
        return digitalService.getPersonalizations(page, pageSize, itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * The service takes account, page, itemId in that order, and nulls are sent as empty strings.
     */
    fun multipleDigital(account: String?, itemId: String?, page: Int): Observable<BasePageListBean<DigitalDetail>> {
        return digitalService.multipleDigital(account ?: "", page, itemId ?: "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    companion object {
        /**
         * Shared page size for every paged call except getPersonalizations; page n asks for at
         * most 12 entries.
         */
        private const val PAGE_SIZE = 12
    }
}
