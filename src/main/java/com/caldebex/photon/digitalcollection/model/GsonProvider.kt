/*
 * Holds one shared Gson that writes null fields and serializes complex map keys, reached through
 * getInstance. It also builds multipart form bodies for avatar uploads. convertAvatarBody adds the
 * given part first, then whetherDigital as the text "true" or "false", then itemId.
 */
package com.caldebex.photon.digitalcollection.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MultipartBody

class GsonProvider {

    val gson: Gson

    companion object {
        private val sInstance by lazy { GsonProvider() }

        fun getInstance(): GsonProvider {
            return sInstance
        }
    }

    init {

        gson = GsonBuilder()
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .create()

    }

    /**
     * 包装multipart body
     */
    fun convertAvatarBody(
        body: MultipartBody.Part,
        whetherDigital: Boolean,
        itemId: String
    ): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addPart(body)
        builder.addFormDataPart("whetherDigital", if (whetherDigital) "true" else "false")
        builder.addFormDataPart("itemId", itemId)
        return builder.build()
    }
}
