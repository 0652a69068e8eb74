/*
 * Builds the styled "group" label shown when posting and sends an edit request for an existing
 * post. submitWork copies the post's permlink, primary tag, tags, location and group into an
 * EditWorkRequest, along with the new description and mentions. It sends the request through
 * PublishService and unwraps the response with HandResultFunc. The work runs on the IO scheduler
 * and results are delivered on the Android main thread.
 */
package com.caldebex.photon.ui.publish

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.PublishService
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.Mention

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object WorkEditModel {

    fun getGroupSpannableString(context: Context, groupNickName: String): SpannableStringBuilder {
        var groupNickName = groupNickName
        // Names longer than 8 characters keep their first 8 and get "..." added, so a 10-character
        // name becomes 11 characters.
        if (groupNickName.length > 8) {
            groupNickName = groupNickName.substring(0, 8) + "..."
        }
        val groupStr = context.getString(R.string.string_post_circle)
        val ssb = SpannableStringBuilder()
        ssb.append(groupStr)
        ssb.append(" 「")
        ssb.append(groupNickName)
        ssb.append("」 ")
        // The span starts at groupStr.length + 1, which skips the label and the space after it, so
        // it covers the brackets, the name and the trailing space. updateDrawState recolours that
        // range and turns the underline off, so the span only changes the colour.
        ssb.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_459cfc)
                ds.isUnderlineText = false
            }
        }, groupStr.length + 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssb
    }

    fun submitWork(post: DiscoverHotspot, description: String, mentions: List<Mention>): Observable<DiscoverHotspot> {
        val request = EditWorkRequest()
        request.permlink = post.permlink
        request.description = description
        request.primaryTag = post.primaryTag

        // set tags
        val tagsSB = StringBuilder()
        val tags = post.tags
        if (tags != null) {
            for (tag in tags) {
                // Each tag is followed by a comma, so the trailing comma stays: ["a", "b"] becomes
                // "a,b,".
                tagsSB.append(tag).append(",")
            }
        }
        // If tags are null or empty, request.tags is never assigned.
        if (!tagsSB.isBlank()) {
            request.tags = tagsSB.toString()
        }

        if (post.locationInfo != null) {
            request.locationInfo = post.locationInfo
        }

        if (!TextUtils.isEmpty(post.group)) {
            request.group = post.group
        }

        // Mentions are passed through as given, including an empty list.
        request.signs = mentions

        return PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(PublishService::class.java)
                .editWork(request).map(HandResultFunc<DiscoverHotspot>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
