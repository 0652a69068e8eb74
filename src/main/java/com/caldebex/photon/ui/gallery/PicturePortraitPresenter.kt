/*
 * Loads pages of portrait protocols for one GalleryWork read from the arguments. After each page
 * it copies the returned status onto that work and publishes the work through workData. It
 * compares the number of chosen protocol ids with the work's portrait count, both to decide
 * whether the view should add or remove its "add" placeholder and to decide which confirmation, if
 * any, to show before submitting. initArguments must run before any request, or the work's sn
 * falls back to 0.
 */
package com.caldebex.photon.ui.gallery

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import com.caldebex.photon.R
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.presenter.SimpleListPresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PicturePortraitPresenter(view: PicturePortraitView) : SimpleListPresenter<PortraitProtocol, PicturePortraitView>(view) {

    /**
     * Null until initArguments finds a "galleryWork" parcelable. While it is null, canChoose and
     * canSubmit return false and updatePicture does nothing.
     */
    private var mWork: GalleryWork? = null
    val workData: MutableLiveData<GalleryWork?> = MutableLiveData()

    override fun initArguments(args: Bundle?) {
        mWork = if (args == null) null else args.getParcelable("galleryWork")
    }

    override fun getRequest(page: Int): Observable<BasePageListBean<PortraitProtocol>> {
        return GalleryModel.getPicturePortraitData((mWork?.sn ?: 0L).toString(), page)
    }

    override fun handOther(isRefresh: Boolean, info: BasePageListBean<PortraitProtocol>) {
        // The status from every page, not only refreshes, overwrites the work's portraitStatus,
        // and workData is then set to the same instance.
        mWork?.portraitStatus = info.status
        workData.value = mWork
        // The failure reason is shown only on a refresh whose status is 1.
        if (isRefresh && mWork?.portraitStatus == 1) {
            view?.setFailMessage(info.checkFailedReasonRemark)
        }
    }

    /**
     * With a portrait count of 3, counts 0 to 2 return true and 3 or more return false.
     */
    fun canChoose(itemCount: Int): Boolean {
        return mWork?.let {
            itemCount < it.portrait
        }?: false
    }

    /**
     * Requires an exact match: with a portrait count of 3, only a count of 3 returns true.
     */
    private fun canSubmit(itemCount: Int): Boolean {
        return mWork?.let {
            itemCount == it.portrait
        }?: false
    }

    fun handleAddIcon(isRemove: Boolean) {
        // While portraitStatus is 2, the placeholder is neither added nor removed.
        if (mWork?.portraitStatus == 2) {
            return
        }
        // Stops if there is no view or the view returns no id list.
        val count = view?.getPortraitProtocolIds()?.size ?: return
        if (isRemove) {
            if (canSubmit(count)) {
                view?.removeAddIcon()
            }
        } else {
            if (canChoose(count)) {
                view?.addOneAddIcon()
            }
        }
    }

    fun updatePicture(ids: ArrayList<String>) {
        val work = mWork ?: return
        val ctx = view?.viewContext ?: return
        // An empty selection only shows a tip and submits nothing.
        if (ids.isEmpty()) {
            view?.showTipMessage(R.string.string_portrait_not_enough)
            return
        }
        val canSubmit = canSubmit(ids.size)
        // When the count differs from portrait, the user must confirm before submitting, and exit
        // later receives false.
        if (canSubmit.not()) {
            AlertDialog.Builder(ctx)
                    .setMessage(R.string.protocol_save_leave_title)
                    .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.string_save_leave) { dialog, _ ->
                        dialog.dismiss()
                        submit(ids, work, this, canSubmit)
                    }
                    .show()
        } else if (mWork?.portraitStatus == 0) {
            AlertDialog.Builder(ctx)
                    .setMessage(ctx.getString(R.string.pic_portrait_submit_checking_tip))
                    .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.apply_stop_sell_submit) { dialog, _ ->
                        dialog.dismiss()
                        submit(ids, work, this, canSubmit)
                    }
                    .show()
        } else {
            submit(ids, work, this, canSubmit)
        }
    }

    private fun submit(data: ArrayList<String>, work: GalleryWork, presenter: PicturePortraitPresenter, rightEnable: Boolean) {
        // Each id gets a trailing comma, so ["a", "b"] is sent as "a,b,".
        val ids = StringBuilder()
        for (id in data) {
            ids.append(id).append(",")
        }
        val disposable: Disposable = GalleryModel.updatePicturePortraitProtocolId(work.sn.toString(), ids.toString())
                .doOnSubscribe { presenter.view?.showLoading() }
                .doFinally { presenter.view?.dismissLoading() }
                .subscribe( Consumer {
                    // Success closes the view and passes on whether the id count matched portrait.
                    presenter.view?.exit(rightEnable)
                }, Consumer {
                    presenter.errorHandler.invoke(it)
                })
        // The subscription is registered with the presenter through addToLife.
        presenter.addToLife(disposable)
    }
}
