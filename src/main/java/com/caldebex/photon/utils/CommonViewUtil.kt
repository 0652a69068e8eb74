/*
 * Shows a comment report dialog and sends the chosen report reason to the server. The activity
 * from the latest dialog is kept in mActivity. Both reportComment() and errorHandler read it for
 * strings and token-expiry handling. Errors from the request go to errorHandler, which callers may
 * replace.
 */
package com.caldebex.photon.utils

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.PostActionBaseModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.Comment
import com.caldebex.photon.model.bean.ICommentItem
import com.caldebex.photon.ui.adapter.HomeDialogAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import androidx.fragment.app.FragmentActivity

import retrofit2.HttpException

object CommonViewUtil {
    /**
     * This stays null until showReportDialog() runs, and it keeps the last activity shown after
     * that.
     */
    internal var mActivity: Activity? = null
    private val postModel = PostActionBaseModel(PhotonApplication.mInstance.appComponent.repositoryManager())

    fun showReportDialog(data: Comment, activity: Activity) {
        mActivity = activity
        val commentReportDatas = activity.resources.getStringArray(R.array.comment_report_more)
        val customTitle = LayoutInflater.from(activity).inflate(R.layout.footer_report_picture_tilte, null, false)
        val title = customTitle.findViewById<TextView>(R.id.title)
        title.text = mActivity?.getString(R.string.comment_report_title)
        val builder = AlertDialog.Builder(activity).setCancelable(true).setCustomTitle(customTitle)

        // Passing -1 preselects no item. The clicked index becomes the report type.
        builder.setSingleChoiceItems(HomeDialogAdapter(activity, commentReportDatas, true), -1) { dialog, which ->
            dialog.dismiss()
            // Item 5 only closes the dialog
            if (which != 5) {
                reportComment(data, which)
            }
        }.show()
    }

    fun reportComment(post: Comment, type: Int) {
        // The handler is read when the call is made, so replacing errorHandler later does not
        // affect a request already in flight.
        val handler = errorHandler
        // The comment is passed to reportPost() as an ICommentItem along with the chosen type.
        // HandResultFunc runs on the main thread because it comes after observeOn.
        val disposable = postModel.reportPost(true, post as ICommentItem, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc()).subscribe({
                    PixbeToastUtils.showShort(mActivity?.getString(R.string.comment_report_success))
                }, {
                    handler.invoke(it)
                })
        RxNetLife.add("CommonViewUtil", disposable)
    }

    /**
     * An ApiException with an invalid-token code, or any TokenException, calls tokenExpired. This
     * requires mActivity to be a FragmentActivity. Other ApiExceptions are silent, while an
     * HttpException or any other error shows the generic error toast.
     */
    var errorHandler: (Throwable) -> Unit = {
        it.printStackTrace()
        if (it is ApiException) {
            if (ResponseCode.isInValidToken(it.code)) {
                SessionHelper.tokenExpired(mActivity as FragmentActivity, null)
            }
        } else if (it is HttpException) {
            PixbeToastUtils.showShort(mActivity?.getString(R.string.response_error_code_999))
        } else if (it is TokenException) {
            SessionHelper.tokenExpired(mActivity as FragmentActivity, null)
        } else {
            PixbeToastUtils.showShort(mActivity?.getString(R.string.response_error_code_999))
        }
    }

}
