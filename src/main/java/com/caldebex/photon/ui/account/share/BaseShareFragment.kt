/*
 * Runs the shared flow behind the share screens. Arguments set before attach give a type code, a
 * clone of the passed ShareParams stamped with that type, and an analytics source label. A
 * subclass reports readiness through isComplete and can build a cover in getMiniProgramThumb. The
 * public goShare debounces, checks readiness and attaches thumbnail bytes; the private goShare
 * then builds the platform share, logs analytics and starts sharing. The loading dialog exists
 * only after onViewCreated, so a share started before that shows no spinner.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils

abstract class BaseShareFragment : PBaseFragment<BasePresenter>() {

    private var mLoading: MaterialDialog? = null
    /**
     * Thumbnail bytes that a subclass may prepare ahead of time; they are copied into the params
     * only for platforms other than 5, and only when not null.
     */
    protected var mCacheThumb: ByteArray? = null

    protected var mShareParams: ShareParams? = null
    protected var mType: Int = -1

    private var mFrom: String = ""

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            mType = getInt(EXTRA_TYPE, -1)
            getParcelable<ShareParams>(EXTRA_PARAM)?.let {
                mShareParams = it.clone() as ShareParams
            }
            // This also runs when no params were passed, and the safe call then does nothing;
            // mType stays -1 if EXTRA_TYPE is absent.
            mShareParams?.shareType = mType
            // A missing source label becomes "unknown", which is then the first part of the
            // Share_To event value.
            mFrom = getString(EXTRA_ANALYTICS) ?: "unknown"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoading = MaterialDialog.Builder(view.context).progress(true, 100).build()
    }

    /**
     * 是否合成完毕
     */
    open fun isComplete(): Boolean = false

    /**
     * An override must call callback on the main thread with the cover bytes or null, because the
     * callback dismisses the dialog. The default does nothing, so platform 5 never shares.
     */
    open fun getMiniProgramThumb(context: Context, callback: (ByteArray?) -> Boolean) {}

    open fun goShare(platform: Int, shareClass: String = "") {//分享类型,图文/视频
        // When FastClickUtils refuses the tap under the 2000 argument, the call returns quietly,
        // before any readiness check or toast.
        if (!FastClickUtils.safeClick(2000)) {
            return
        }
        // Local copies keep non-null values for the async callback below, even if the fields
        // change later.
        val shareParams = mShareParams
        val context = activity
        // Not ready, no params and a detached activity all lead to the same "card being created"
        // toast.
        if (!isComplete() || shareParams == null || context == null) {
            PixbeToastUtils.showShort(R.string.card_create_ing)
            return
        }
        // 该平台需先生成小程序封面再分享
        if (platform == 5) {
            mLoading?.show()
            getMiniProgramThumb(context) {
                mLoading?.dismiss()
                if (it != null) {
                    // The new cover replaces any thumbData already set, including bytes taken from
                    // mCacheThumb.
                    shareParams.thumbData = it
                    goShare(context, shareParams, platform, shareClass)
                } else {
                    LogUtils.e("shareLog", "bitmap  截图为空")
                    showTipMessage("封面生成失败")
                }
                // The lambda always returns true; nothing in this class reads that value.
                true
            }
        } else {
            // When mCacheThumb is null, thumbData keeps whatever it already held, for example
            // bytes a subclass stored directly.
            mCacheThumb?.apply {
                shareParams.thumbData = this
            }
            goShare(context, shareParams, platform, shareClass)
        }
    }

    private fun goShare(context: FragmentActivity, params: ShareParams, platform: Int, shareClass: String) {
        val share = ShareContentFactory.createSharePlatform(context, params, platform)
        // The passed-in label is used unless the share type maps to a fixed label below; for
        // example, TYPE_COURSE_LINK logs "CourseWebLink" whatever EXTRA_ANALYTICS held.
        var from = mFrom
        if (params.shareType == ShareConstant.TYPE_POST) {
            from = "PostPhotoCard"
        }

        if (params.shareType == ShareConstant.TYPE_POST_LINK) {
            from = "PostPhotoLink"
        }

        if (params.shareType == ShareConstant.TYPE_COURSE) {
            from = "CourseWebPoster"
        }

        if (params.shareType == ShareConstant.TYPE_COURSE_LINK) {
            from = "CourseWebLink"
        }

        // Types not listed here, such as TYPE_CONTEST_LINK set by ContestLinkShareFragment, log
        // the key "UnKnow".
        val key = when (params.shareType) {
            ShareConstant.TYPE_POST, ShareConstant.TYPE_POST_LINK -> {
                params.postPremlink
            }
            ShareConstant.TYPE_SELECTED_WORKS -> params.bannerId
            ShareConstant.TYPE_COURSE, ShareConstant.TYPE_COURSE_LINK -> {
                params.bannerId
            }
            ShareConstant.TYPE_USER_CARD, ShareConstant.TYPE_GROUP_CARD -> params.author
            ShareConstant.TYPE_EVENT_LINK -> params.bannerId
            else -> "UnKnow"
        }
        AnalyticsUtils.getInstance().logEvent("Share_To",
                "ShareTo", "${from}_${share.identifier}_${shareClass}_${params.author}_${key}")
        // Because the four remapped types override from, this second event can fire only for other
        // share types whose passed label is one of these two.
        if (TextUtils.equals(from, "Otherpage") || TextUtils.equals(from, "CirclePage")) {
            AnalyticsUtils.getInstance().logEvent("Share_To", "Share_FromMessage",
                    "${from}_${share.identifier}_${params.author}_${key}")
        }

        mShareParams?.isVideo = shareClass == "video"
        share?.shareContent()
    }

    companion object {
        const val EXTRA_TYPE = "_extra_type"
        const val EXTRA_PARAM = "_extra_param"
        const val EXTRA_ANALYTICS = "_extra_analytics"
    }
}
