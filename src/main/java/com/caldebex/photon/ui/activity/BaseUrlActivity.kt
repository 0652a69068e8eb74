/*
 * Provides a screen for overriding the server base URL and the web page URL in shared preferences
 * and then restarting the app. Each save button stores its field under its own key and sets the
 * changed-URL flag. Reset only clears that flag and leaves the stored URLs in place. Restart
 * schedules the app's launch intent 500 ms later with AlarmManager, then ends the process. The
 * screen also shows Constant.BASE_URL and a fixed web page URL.
 */
package com.caldebex.photon.ui.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.utils.Constant
import com.caldebex.photon.utils.SharePreferenceUtils
import com.valvarel.pixbe.R

class BaseUrlActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Dispatches by view id; all four buttons are registered with this activity as their listener
     * in onCreate.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_baseurl -> {
                // Saved under "debug_baseurl"; the changed-URL flag is set with it, and nothing is
                // reloaded until restart.
                SharePreferenceUtils.setBaseUrl(this, "debug_baseurl",findViewById<EditText>(R.id.et_baseurl).text.toString())
                SharePreferenceUtils.setHasChangeUrl(this,true)
                ToastUtils.showShort("修改成功 请重启")

            }
            R.id.btn_basewebpageurl -> {
                SharePreferenceUtils.setBaseUrl(this, "debug_webpageurl",findViewById<EditText>(R.id.et_basewebpageurl).text.toString())
                SharePreferenceUtils.setHasChangeUrl(this,true)
                ToastUtils.showShort("修改成功 请重启")
            }
            R.id.btn_reset -> {
                // Only the flag is cleared; values saved under "debug_baseurl" and
                // "debug_webpageurl" remain in preferences.
                SharePreferenceUtils.setHasChangeUrl(this,false)
                ToastUtils.showShort("重置成功 请重启")
            }
            R.id.btn_restart -> {
                ToastUtils.showShort("重启中...")
                KeyboardUtils.hideSoftInput(this)
                startAPP()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_url)
        ButterKnife.bind(this)
        findViewById<Button>(R.id.btn_baseurl).setOnClickListener(this)
        findViewById<Button>(R.id.btn_basewebpageurl).setOnClickListener(this)
        findViewById<Button>(R.id.btn_reset).setOnClickListener(this)
        findViewById<Button>(R.id.btn_restart).setOnClickListener(this)
        findViewById<TextView>(R.id.local_baseurl).text = Constant.BASE_URL
        findViewById<TextView>(R.id.local_basewebpageurl).text = "网页：https://www.photoapp.example/"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun startAPP() {
        // The !! below throws if the package has no launch intent.
        val intent = packageManager.getLaunchIntentForPackage(application.packageName)
        // FLAG_ONE_SHOT makes the pending intent usable once, so the alarm fires the launch a
        // single time.
        val restartIntent = PendingIntent.getActivity(applicationContext, 0, intent!!, PendingIntent.FLAG_ONE_SHOT)
        val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device. The alarm is held by the system,
        // so it still fires after System.exit ends this process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+500, restartIntent)
        System.exit(0)
    }
}
