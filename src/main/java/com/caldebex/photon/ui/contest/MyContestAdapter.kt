/*
 * Renders a list of ContestBean rows, each bound by the nested VH holder: cover image, title with
 * the search word highlighted, brief, a private tag and a status label built from reviewStatus,
 * status and cancel. The adapter's word is passed to the holder on every bind, but from is copied
 * into a holder only when it is created, so from must be set before rows are created. Rows with
 * reviewStatus 2 or cancel 1 show a delete icon. Confirming its dialog deletes the contest on the
 * server and posts a ContestChangeEvent over EventBus, while tapping a row opens a detail or
 * preview screen.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.CompetitionDetailAct
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.caldebex.photon.ui.search.BaseSearchViewHolder
import com.caldebex.photon.ui.search.ISearchResult
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.http.imageloader.glide.GlideArms

import org.simple.eventbus.EventBus

class MyContestAdapter : BaseQuickAdapter<ContestBean, BaseViewHolder>(R.layout.item_my_contest) {
    /**
     * Search text handed to every bind so matchers in the title can be highlighted; the empty
     * default is passed as is.
     */
    var word: String = ""
    /**
     * Copied into each VH when it is created; changing it later does not reach holders that
     * already exist.
     */
    var from = -1
    /**
     * Because of the as? cast, binding does nothing for a holder that is not a VH;
     * createBaseViewHolder below returns a VH for every row.
     */
    override fun convert(helper: BaseViewHolder, item: ContestBean) {
        (helper as? VH)?.onBindView(item, word)
    }

    /**
     * view!! throws if the library ever passes a null view.
     */
    override fun createBaseViewHolder(view: View?): BaseViewHolder {
        return VH(view!!, mContext).apply {
            from = this@MyContestAdapter.from
        }
    }


    /**
     * mContext is later cast to PBaseActivity and FragmentActivity in deleteContest, so a context
     * of another type throws ClassCastException there.
     */
    class VH(view: View, var mContext: Context) : BaseSearchViewHolder(view) {
        var from = -1
        override fun onBindView(searchResult: ISearchResult?, word: String?) {
            val item = searchResult as ContestBean
            setVisible(R.id.private_tag, item.isPrivate == 1)
            setText(R.id.brief, item.brief)
            setText(R.id.title, matcherSearchText(item.title, word, true))
            GlideArms.with(mContext).load(item.imgUrl)
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
                    .into(getView<ImageView>(R.id.image))
            // The same condition drives both the delete icon and the click listener below, so the
            // icon is tappable exactly when it is visible.
            setVisible(R.id.icon_delete, item.reviewStatus == 2 || item.cancel == 1)
            if (item.reviewStatus == 2 || item.cancel == 1) {
                setOnClickListener(R.id.ll_status) {

                    MaterialDialog.Builder(mContext)
                            .content(R.string.contest_delete_dialog_content)
                            .positiveText(R.string.action_delete)
                            .onPositive { dialog, which ->
                                deleteContest(item.id)
                                dialog.dismiss()
                            }
                            .negativeText(R.string.cancel)
                            .onNegative { dialog, which ->
                                dialog.dismiss()
                            }
                            .build().show()

                }
            } else {
                // Holders are recycled, so the listener must be cleared; otherwise a row once
                // bound as deletable would keep a listener that deletes an earlier item's id.
                setOnClickListener(R.id.ll_status, null)
            }
            // reviewStatus is checked first, and status only matters when reviewStatus is 1; any
            // value not matched sets nothing, so the label keeps its text and color from the last
            // bind.
            when (item.reviewStatus) {
                0 -> {
                    setText(R.id.tv_status, mContext.getString(R.string.contest_process))
                    setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_f5a623))
                }
                1 -> {
                    when (item.status) {
                        0 -> {
                            setText(R.id.tv_status, mContext.getString(R.string.contest_status_end))
                            setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_a0a0a0))
                        }
                        1 -> {
                            // A null lastTime is passed as 0.
                            setText(R.id.tv_status, PixgramUtils.getDayByMill(mContext, item.lastTime
                                    ?: 0, true))
                            setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_f5a623))
                        }
                        2 -> {
                            setText(R.id.tv_status, mContext.getString(R.string.contest_status_award))
                            setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_f5a623))
                        }
                        3 -> {
                            setText(R.id.tv_status, mContext.getString(R.string.contest_status_waitstart))
                            setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_f5a623))
                        }
                    }
                }
                2 -> {
                    setText(R.id.tv_status, mContext.getString(R.string.contest_create_failed))
                    setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_ff4343))
                }
            }

            // Checked after the when so it overrides any status text: reviewStatus 1, status 3,
            // cancel 1 ends with contest_start_cancle in color_ff4343.
            if (item.cancel == 1) {
                setText(R.id.tv_status, mContext.getString(R.string.contest_start_cancle))
                setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_ff4343))
            }
            itemView.setOnClickListener {
                // The analytics event is logged only for a positive from; the default -1 skips it.
                if (from > 0) {
                    AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click_Event", from)
                }
                // Only a row with cancel 0 and reviewStatus 1 opens contestNormal with the id and
                // the imgUrl (null becomes ""); every other row opens the preview with the whole
                // bean.
                if (item.cancel == 0) {
                    if (item.reviewStatus == 1) {
                        CompetitionDetailAct.contestNormal(mContext, item.id.toString(), item.imgUrl
                                ?: "")
                    } else {
                        CompetitionDetailAct.processCotestPreView(mContext, item)
                    }
                } else {
                    CompetitionDetailAct.processCotestPreView(mContext, item)
                }
            }
        }

        private fun deleteContest(id: Long?) {
            // The loading indicator is shown when the request is subscribed and dismissed in
            // doFinally, so it closes on both success and error.
            ContestModel.deleteContest(id.toString())
                    .doOnSubscribe {
                        (mContext as PBaseActivity<*>).showLoading()
                    }
                    .doFinally {
                        (mContext as PBaseActivity<*>).dismissLoading()
                    }
                    .subscribe({
                        if (it.isSuccess) {
                            // The event carries the deleted id (0 if null) and the value 1.
                            EventBus.getDefault().post(ContestChangeEvent(id
                                    ?: 0, 1))
                        } else {
                            // With RxJava's lambda subscriber, an exception thrown here is routed
                            // to the error callback below, so a server failure is handled the same
                            // way as a network error.
                            throw ApiException(it.code, it.msg)
                        }

                    }, {
                        if (it is ApiException) {
                            // An invalid-token code starts the session-expired flow instead of a
                            // toast.
                            if (ResponseCode.isInValidToken(it.code)) {
                                SessionHelper.tokenExpired(mContext as FragmentActivity, null)
                            } else {
                                PixbeToastUtils.showToastByCode(mContext, it.code)
                            }
                        } else {
                            // Errors that are not ApiException all share the fixed code "999".
                            PixbeToastUtils.showToastByCode(mContext, "999")
                        }
                    })
        }
    }
}
