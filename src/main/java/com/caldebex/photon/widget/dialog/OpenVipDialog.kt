/*
 * Asks the user to become a VIP, showing text and an analytics location tag that the caller
 * supplies. Cancel closes the dialog and reports failure to the listener, while the open button
 * starts the VIP screen and closes without calling it. requestVip calls the VIP service on its own
 * and reports the outcome to the same listener. Callers pass the content through show(...), and
 * onStart sets the window to 90% of the screen width.
 */
package com.caldebex.photon.widget.dialog

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.ui.vip.VipHomeactivity
import com.caldebex.photon.utils.PixbeToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenVipDialog : BaseDialogFragment() {
    private var contentText: String = ""
    private var analyticsLocation: String = ""
    /**
     * Both listener methods have empty defaults, so an implementer may override only the callback
     * it needs.
     */
    var listener: OpenVipListener? = null
    override fun initView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip, null)
        view.findViewById<TextView>(R.id.content).text = contentText
        view.findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dialog?.dismiss()
            listener?.failed()
            // Cancel and open events here carry the suffix [0], and RenewalVipDialog logs the same
            // event with [1].
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[${analyticsLocation}]_[0]", "cancel")
        }
        view.findViewById<Button>(R.id.open).setOnClickListener {
            VipHomeactivity.launchActivity(context)
            dialog?.dismiss()
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[${analyticsLocation}]_[0]", "ok")
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "From", "[${analyticsLocation}]")
        }
        return view
    }

    fun show(manager: FragmentManager, tag: String?, content: String, analyticsLocation: String) {
        // The show transaction commits asynchronously, so these fields are normally set before
        // initView copies contentText into the view.
        super.show(manager, tag)
        this.contentText = content
        this.analyticsLocation = analyticsLocation
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val window = dialog.window
            // Example: a 1080 px wide screen gives a 972 px wide dialog, and the height follows
            // the content.
            window?.setLayout((dm.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

    fun requestVip() {
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // listener calls, dismiss and toasts run on the UI thread.
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java).vip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response with isSuccess false and a request error both call failed() and
                    // leave the dialog open; only success dismisses it.
                    if (it.isSuccess) {
                        listener?.openSuccess()
                        dialog?.dismiss()
                        PixbeToastUtils.showShort("开通vip成功")
                    } else {
                        listener?.failed()
                        PixbeToastUtils.showShort("开通vip失败")
                    }
                }, {
                    listener?.failed()
                    PixbeToastUtils.showShort("开通vip失败")
                })
    }

    public interface OpenVipListener {
        fun openSuccess() {}
        fun failed() {}
    }
}
