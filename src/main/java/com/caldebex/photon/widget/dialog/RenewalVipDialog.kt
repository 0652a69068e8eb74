/*
 * Asks the user to renew VIP, showing text and an analytics location tag that the caller supplies.
 * Cancel logs the event first, then closes the dialog and calls renewalfailed(), while the open
 * button starts the VIP screen and closes without a listener call. requestVip calls the VIP
 * service and reports the result through renewalSuccess or renewalfailed. Callers pass the content
 * through show(...), and onStart sets the window to 90% of the screen width.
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

class RenewalVipDialog : BaseDialogFragment() {
    private var contentText: String = ""
    private var analyticsLocation: String = ""
    /**
     * Both callbacks have empty defaults, so an implementer may override only the one it needs.
     */
    var listener: RenewalListener? = null
    override fun initView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_renew_vip, null)
        view.findViewById<TextView>(R.id.content).text = contentText
        view.findViewById<ImageView>(R.id.cancel).setOnClickListener {
            // Unlike OpenVipDialog, this logs before dismissing, and the location tag carries the
            // suffix [1].
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[${analyticsLocation}]_[1]", "cancel")
            dialog?.dismiss()
            listener?.renewalfailed()
        }
        view.findViewById<Button>(R.id.open).setOnClickListener {
            VipHomeactivity.launchActivity(context)
            dialog?.dismiss()
            AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "[${analyticsLocation}]_[1]", "ok")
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
            // Example: a 720 px wide screen gives a 648 px wide dialog, and the height follows the
            // content.
            window?.setLayout((dm.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

    fun requestVip() {
        // The call runs on the IO scheduler, and its result is observed on the main thread so that
        // listener calls and toasts touch the UI safely.
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java).vip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a successful response dismisses the dialog, while a response with
                    // isSuccess false and a request error both call renewalfailed() and keep it
                    // open.
                    if (it.isSuccess) {
                        listener?.renewalSuccess()
                        dialog?.dismiss()
                        PixbeToastUtils.showShort("开通vip成功")
                    } else {
                        listener?.renewalfailed()
                        PixbeToastUtils.showShort("开通vip失败")
                    }
                }, {
                    listener?.renewalfailed()
                    PixbeToastUtils.showShort("开通vip失败")
                })
    }

    public interface RenewalListener {
        fun renewalSuccess() {}
        fun renewalfailed() {}
    }
}
