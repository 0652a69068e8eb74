/*
 * Used as an RxJava map step that unwraps a response bean into its data payload.
 */
package com.caldebex.photon.cnet

import com.weldera.ccomponent.ApiException
import com.caldebex.photon.model.bean.BaseResponseBean

import io.reactivex.functions.Function

class HandResultFunc<T> : Function<BaseResponseBean<T>, T> {


    @Throws(Exception::class)
    override fun apply(t: BaseResponseBean<T>): T {
        var json = t
        // Any code other than exactly "000" becomes an ApiException carrying the bean's code and
        // msg.
        if (json.code != "000") {
            throw ApiException(json.code, json.msg)
        }
        return json.data
    }
}
