/*
 * Shows a non-cancellable reward dialog with a coin count. The dialog sizes itself to the measured
 * reward layout and stores the time the reward was last shown. The object registers on EventBus as
 * soon as it is built and unregisters only when the dialog is dismissed. While it is registered, a
 * CloseInputMethodEvent hides the soft keyboard of the host activity. Show and click analytics
 * events carry the type value passed in.
 */
package com.caldebex.photon.widget.share

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.CloseInputMethodEvent
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.utils.Utils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RewardViewDialog(var context: Activity, var num: Int, var type: Int) {
    lateinit var view: View

    init {
        val layoutInflater = LayoutInflater.from(context)
        view = layoutInflater.inflate(R.layout.view_reward, null)
        // Registration happens in init, so an instance that is never shown stays subscribed, since
        // only the dismiss listener unregisters it.
        EventBus.getDefault().register(this)
    }

    fun show() {
        // The view is measured before it is attached. The resulting width and height are applied
        // to the dialog window after show().
        val size = Utils.unDisPlayViewSize(view)
        val dialog = AlertDialog.Builder(context, R.style.dialogreward).setView(view).create()
        val numView = view.findViewById<TextView>(R.id.coin_num)
        val button = view.findViewById<TextView>(R.id.receive)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnDismissListener {
            // Dismiss runs after the click has already been logged, so the click and show events
            // still carry the original type.
            type = 1
            EventBus.getDefault().unregister(this)
        }
        numView.text = num.toString()
        button.setOnClickListener {
            AnalyticsUtils.getInstance().logEvent("APP_Comment","Click_Award",type)
            dialog.dismiss()
        }
        dialog.show()
        // The last reward time is saved as soon as the dialog is shown, not when the user taps
        // receive.
        SharePreferenceUtils.putLastRewardTime(context)
        val attributes = dialog.window?.attributes
        attributes?.width = size[0]
        attributes?.height = size[1]
        dialog.window?.attributes = attributes
        AnalyticsUtils.getInstance().logEvent("APP_Comment","Show_Award",type)
    }

    @Subscriber
    fun closeInput(close: CloseInputMethodEvent) {
        val manager: InputMethodManager = com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
         // The 100 ms delay gives pending input changes time to settle before the keyboard is
         // hidden using the activity's decor window token.
         view.postDelayed(Runnable { manager.hideSoftInputFromWindow(context.window.decorView.windowToken, 0) }, 100)
    }
}
