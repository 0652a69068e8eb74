/*
 * A full-width popup that inflates the camera options panel and connects its four controls to
 * CameraSetting. The auto-save switch and the touch-to-take toggle write straight to
 * CameraSetting. The grid toggle stores its state in gridLineShow and notifies featureCallBack.
 * The delay button takes its icon from CameraSetting.nextDelay().
 */
package com.caldebex.photon.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import com.caldebex.photon.R
import com.caldebex.photon.widget.CheckedButton

class CameraFeaturePopWindow(context: Context) : PopupWindow(context) {
    /**
     * Receives grid toggle events; while it is null, a toggle only updates gridLineShow.
     */
    var featureCallBack: FeatureCallBack? = null
    /**
     * Mirrors the grid button's checked state after each click; it starts false and is not read
     * from the button at construction.
     */
    var gridLineShow: Boolean = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popwindow_camera_more, null, false)
        val touchTake = view.findViewById<CheckedButton>(R.id.camera_feature_touch_take)
        val delayShot = view.findViewById<CheckedButton>(R.id.camera_feature_delay)
        val grid = view.findViewById<CheckedButton>(R.id.camera_feature_grid_line)
        val autoSave = view.findViewById<SwitchCompat>(R.id.camera_feature_auto_save)


        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back to CameraSetting.
        autoSave.setChecked(CameraSetting.isAutoSave())
        autoSave.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            CameraSetting.setAutoSave(isChecked)
        }

        touchTake.setOnClickListener {
            touchTake.toggle()
            CameraSetting.isTouchTake = touchTake.isChecked()
        }

        grid.setOnClickListener {
            grid.toggle()
            gridLineShow = grid.isChecked()
            featureCallBack?.onGridLineToggle(grid.isChecked())
        }

        delayShot.setOnClickListener {
            // The value from CameraSetting.nextDelay() is used as the top drawable resource, and
            // the button shows as checked whenever checkedDelayed is not 0.
            delayShot.setCompoundDrawablesWithIntrinsicBounds(0, CameraSetting.nextDelay(), 0, 0)
            delayShot.setChecked(CameraSetting.checkedDelayed != 0)
        }
        // A non-null background together with focusable and outsideTouchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setFocusable(true)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setOutsideTouchable(true)
        setContentView(view)
    }
}
