/*
 * Declares the Retrofit endpoints for digital collections, the wallet and payments: listing and
 * reading collection items, showing off and transferring them, creating, verifying and closing
 * orders, wallet recharge, balance and password-based deduction, and agreement status. Most paths
 * are resolved against the Retrofit base URL, but createOrder and queryPayInfo use absolute URLs
 * that replace it. Kotlin fills in default arguments before Retrofit sees the call, so defaulted
 * parameters are still sent. Most replies are wrapped in BaseResponseBean, but getDigitalList
 * exposes the full Retrofit Response and getCoinProducts returns BaseResponseListBean directly.
 */
package com.caldebex.photon.model.api.service

import com.caldebex.photon.digitalcollection.model.pojo.CoinConSumeHis
import com.caldebex.photon.digitalcollection.model.pojo.CoinOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.model.pojo.DigitalExchangeOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrderCreate
import com.caldebex.photon.digitalcollection.model.pojo.DigitalPersonalization
import com.caldebex.photon.digitalcollection.model.pojo.TransfersBean
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.CoinChargeHistory
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.DigitalCoinProduct
import com.caldebex.photon.model.bean.PreemptiveBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.UserPurChaseBean

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DigitalService {
    /**
     * itemsn goes out as the itemId query parameter, and count goes out as pageSize.
     */
    @GET("/api/nft/digital-collection/sn-personalizations")
    fun getPersonalizations(
        @Query("page") pageIndex: Int, @Query("pageSize") count: Int, @Query("itemId") itemsn: String
    ): Observable<BaseResponseBean<BaseResponseListBean<DigitalPersonalization>>>

    /**
     * requestLimit is sent as pageSize and itemSn as sn.
     */
    @GET("/api/nft/digital-collection/transfers")
    fun transfers(
        @Query("page") pageIndex: Int, @Query("pageSize") requestLimit: Int, @Query("sn") itemSn: String
    ): Observable<BaseResponseBean<BasePageListBean<TransfersBean>>>

    /**
     * A PUT with no body; the agreement type and the new status travel only as query parameters.
     */
    @PUT("/api/account/agreement/status")
    fun argeementUpdate(
        @Query("agreementType") type: String, @Query("status") status: Int
    ): Observable<BaseResponseBean<Any>>

    /**
     * The type string becomes a path segment, so each value maps to a different URL under /pwd/.
     */
    @POST("/api/pixbe-wallet/pwd/{type}")
    fun changeVerifyPayType(@Path("type") type:String):Observable<BaseResponseBean<DigitalCoinBean>>

    /**
     * The three values are form-encoded into the POST body, not put in the URL.
     */
    @POST("/api/pixbe-wallet/deduct-money")
    @FormUrlEncoded
    fun payWithWallet(
        @Field("ticket") ticket:String,
        @Field("orderId") orderId:String,
        @Field("password") password:String
    ):Observable<BaseResponseBean<DigitalCoinBean>>

    @GET("/api/pixbe-wallet/info")
    fun getWalletInfo():Observable<BaseResponseBean<DigitalCoinBean>>

    /**
     * channel and orderId fill the two path segments and platform is added as a query parameter.
     */
    @GET("/api/dc/pay/order-verify/{paymentChannel}/{orderId}")
    fun oderVerify(
        @Path("paymentChannel")channel: Int,
        @Path("orderId")orderId: String,
        @Query("platform")platform: Int,
    ):Observable<BaseResponseBean<DigitalOrder>>


    /**
     * Both values are form fields; amount is an Int, so fractional amounts cannot be sent.
     */
    @POST("/api/pixbe-wallet/recharge-trade")
    @FormUrlEncoded
    fun createOrderCoin(
        @Field("paymentChannel") paymentChannel:Int,
        @Field("amount") amount:Int
    ):Observable<BaseResponseBean<CoinOrder>>


    /**
     * The absolute URL replaces the configured base URL, and autoOpenBlindBox is sent as "false"
     * unless the caller passes true.
     */
    @POST("https://seckill.shop.example/seckill")
    @FormUrlEncoded
    fun createOrder(
        @Field("account")account:String,
        @Field("cdId") cdId:String,
        @Field("autoOpenBlindBox")autoOpenBlindBox: Boolean = false
    ):Observable<BaseResponseBean<String>>

    /**
     * Wrapped in retrofit2.Response so callers can read the HTTP status and headers as well as the
     * body.
     */
    @GET("/api/nft/digital-collection/list")
    fun getDigitalList(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("platform") platform: Int,
        @Query("enableVideo") enableVideo:Boolean
    ): Observable<Response<BaseResponseBean<BasePageListBean<DigitalBean>>>>

    /**
     * An absolute URL on the same host as createOrder; here the values go as query parameters, not
     * form fields.
     */
    @GET("https://seckill.shop.example/seckill_pay")
    fun queryPayInfo(
        @Query("orderId")orderId:String,
        @Query("autoOpenBlindBox") autoOpenBlindBox:Boolean = false
    ):Observable<BaseResponseBean<DigitalOrderCreate>>

    /**
     * purchaseStatus is a String, passed as given with no conversion.
     */
    @GET("/api/nft/digital-collection/purchase/list")
    fun getPreemptiveList(
        @Query("page") pageIndex: Int, @Query("pageSize") count: Int,@Query("purchaseStatus") purchaseStatus:String
    ): Observable<BaseResponseBean<BasePageListBean<PreemptiveBean>>>

    @GET("/api/account/user/purchase")
    fun getPreemptiveCount():Observable<BaseResponseBean<UserPurChaseBean>>

    /**
     * Both query values are required, so the caller decides on each call whether video data is
     * requested.
     */
    @GET("/api/nft/digital-collection/info")
    fun loadDigitalDetail(@Query("itemId") itemId: String,@Query("enableVideo") enableVideo: Boolean):
                Observable<BaseResponseBean<DigitalBean>>

    /**
     * Unlike getDigitalList, the reply is not wrapped in Response, so HTTP details are not visible
     * to the caller.
     */
    @GET("/api/nft/digital-collection/saleList")
    fun getSaleList(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("account") account: String,
        @Query("enableVideo") enableVideo:Boolean
    ): Observable<BaseResponseBean<BasePageListBean<DigitalBean>>>


    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of from the host root; showBlindBox is sent as true unless overridden.
     */
    @GET("api/nft/digital-collection/v2/other/list")
    fun getOtherDigitalList(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("platform") platform: Int,
        @Query("channelType") channelType: String,
        @Query("account") account: String,
        @Query("enableVideo") enableVideo:Boolean,
        @Query("showBlindBox") showBlindBox:Boolean = true
    ): Observable<BaseResponseBean<BasePageListBean<DigitalDetail>>>

    /**
     * This endpoint takes its page number as pageNo, while most others here use page.
     */
    @GET("/api/dc/pay/orders")
    fun getMyOrders(
        @Query("pageNo") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("showBlindBox") showBlindBox:Boolean = true
    ): Observable<BaseResponseBean<BasePageListBean<DigitalOrder>>>

    @GET("/api/nft/digital-collection/user-transfers")
    fun getMyExchangeOrders(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int
    ): Observable<BaseResponseBean<BasePageListBean<DigitalExchangeOrder>>>

    /**
     * enableVideo and showBlindBox both default to true, so a call that omits them still sends
     * both flags as true.
     */
    @GET("/api/nft/digital-collection/v2/user/list")
    fun getMyDigitalList(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("platform") platform: Int,
        @Query("channelType") channelType: String,
        @Query("enableVideo") enableVideo:Boolean = true,
        @Query("showBlindBox") showBlindBox:Boolean = true
    ):Observable<BaseResponseBean<BasePageListBean<DigitalDetail>>>

    /**
     * pageSize defaults to 12 and enableVideo to true, so the shortest call still sends five query
     * parameters.
     */
    @GET("/api/nft/digital-collection/v2/user/multiple/list")
    fun multipleDigital(
        @Query("account") account: String,
        @Query("page") page:Int,
        @Query("itemId") itemId:String,
        @Query("pageSize") pageSize:Int = 12,
        @Query("enableVideo") enableVideo:Boolean = true):
            Observable<BaseResponseBean<BasePageListBean<DigitalDetail>>>

    @GET("/api/pixbe-wallet/recharge/order-verify/{paymentChannel}/{orderId}")
    fun orderVerify(
        @Path("orderId")orderId:String,
        @Path("paymentChannel")type:Int): Observable<BaseResponseBean<Any>>

    /**
     * The order id is substituted into the DELETE path; the reply payload is a String.
     */
    @DELETE("/api/dc/pay/order/{orderId}")
    fun closeOder(@Path("orderId")orderId: String):Observable<BaseResponseBean<String>>

    /**
     * The reply is not wrapped in BaseResponseBean, unlike the other wallet calls.
     */
    @GET("/api/pixbe-wallet/recharge-prices")
    fun getCoinProducts():Observable<BaseResponseListBean<DigitalCoinProduct>>

    /**
     * A trailing comma follows count; the call sends only the page and pageSize query parameters.
     */
    @GET("/api/pixbe-wallet/recharges")
    fun coinChargeHistory(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
    ): Observable<BaseResponseBean<BasePageListBean<CoinChargeHistory>>>

    /**
     * showBlindBox defaults to true and is always sent with the paging values.
     */
    @GET("/api/pixbe-wallet/trade/history")
    fun getMyCoinOrders(
        @Query("page") pageIndex: Int,
        @Query("pageSize") count: Int,
        @Query("showBlindBox") showBlindBox:Boolean = true
    ): Observable<BaseResponseBean<BasePageListBean<CoinConSumeHis>>>

    /**
     * The reply carries the DigitalDetail for the opened box.
     */
    @GET("/api/nft/digital-collection/open-blind-box")
    fun openBlindBox(@Query("blindBoxId") blindBoxId:String):Observable<BaseResponseBean<DigitalDetail>>


    //Digital Collection
    @GET("/api/nft/digital-collection/user/info")
    fun loadPersonDigitalDetail(@Query("sn") itemId: String,@Query("enableVideo") enableVideo: Boolean): Observable<BaseResponseBean<DigitalDetail>>
    /**
     * The open status is sent as an Int form field.
     */
    @FormUrlEncoded
    @POST("/api/nft/digital-collection/change_my_digital")
    fun changeMyDigitalOpenStatus(@Field("digitalOpened") digitalOpened: Int): Observable<BaseResponseBean<Any>>
    /**
     * Returns a UserInfoDetail, so the result describes the receiving account.
     */
    @GET("/api/nft/digital-collection/is_transfer")
    fun checkTransfer(@Query("itemSn") itemSn: String, @Query("toAccount") toAccount: String):Observable<BaseResponseBean<UserInfoDetail>>
    /**
     * Uses the same path as cancelFlauntCollection; POST with a form field sets the flag and
     * DELETE with a query parameter clears it.
     */
    @FormUrlEncoded
    @POST("/api/nft/digital-collection/flaunt")
    fun flauntCollection(@Field("sn") sn: String): Observable<BaseResponseBean<Any>>
    @DELETE("/api/nft/digital-collection/flaunt")
    fun cancelFlauntCollection(@Query("sn") sn: String): Observable<BaseResponseBean<Any>>
    /**
     * All five values, including password and privateWif, are form-encoded into the POST body.
     */
    @FormUrlEncoded
    @POST("/api/nft/digital-collection/transfer")
    fun transferCollection(@Field("code") code: String,
                           @Field("itemSn") sn: String, @Field("toAccount") account: String,
                           @Field("password") password: String,@Field("privateWif") privateWif: String): Observable<BaseResponseBean<Any>>
    /**
     * The SMS type is sent as a query string; the reply payload is untyped.
     */
    @GET("/api/sms/send-me")
    fun sendTransferCode(@Query("smsType") smsType: String): Observable<BaseResponseBean<Any>>
}
