/*
 * Holds the camera screen's settings in one shared object: a persisted auto-save flag, a snapped
 * orientation, and option cycles for aspect ratio, flash and delay. Each cycle pairs a value list
 * and icon array through one index, and its next function advances the index, updates the exposed
 * value and returns the icon. The init block runs after the property initializers, loads
 * auto-save, trims ratios to the screen, then calls reset.
 */
package com.caldebex.photon.camera

import android.os.Environment
import android.view.OrientationEventListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldebex.photon.R
import com.google.android.cameraview.AspectRatio
import com.google.android.cameraview.CameraView
import java.io.File

// 相机配置
object CameraSetting {
    // 指定是否开启触屏拍照，默认关闭
    var isTouchTake: Boolean = false
    const val ALBUM_NAME = "区块链相机"
    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    val ALBUM_PATH: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + ALBUM_NAME + File.separator
    private var isAutoSave: Boolean = false
    fun isAutoSave() = isAutoSave
    fun setAutoSave(value: Boolean) {
        // Stored under the key init reads back, so the choice outlives the process.
        SPUtils.getInstance().put("camera_auto_save", value)
        isAutoSave = value
    }

    const val DELAY_OFF = 0
    private const val DELAY_3 = 3
    private const val DELAY_7 = 7

    var screenOrientation: Int = 0
        set(orientation) {
            // Snaps only within about ten degrees of a right angle: 85 becomes 90, 355 becomes 0,
            // and 120 or an unknown reading fall back to 0.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || orientation > 350 || orientation < 10) {
                field = 0
            } else if (81 <= orientation && orientation <= 99) {
                field = 90
            } else if (171 <= orientation && orientation <= 189) {
                field = 180
            } else if (261 <= orientation && orientation <= 279) {
                field = 270
            } else {
                field = 0
            }
        }

    /****** 比例 ******/
    var ratio9_16 = 0.5625f
    /**
     * Width over height: 0.5625 is 9/16, 0.75 is 3/4.
     */
    var ratio3_4 = 0.75f

    private val aspectRatios = arrayListOf<AspectRatio>(AspectRatio.of(4, 3), AspectRatio.of(1, 1), AspectRatio.of(16, 9))
    private var checkedRatioIndex = 0
    var checkedAspectRatio: AspectRatio = aspectRatios[checkedRatioIndex]
    private val aspectRatioIcons = arrayOf(R.drawable.icon_ratio_4_3, R.drawable.icon_ratio_1_1, R.drawable.icon_ratio_16_9)

    //返回新比例图标
    fun nextAspectRatio(): Int {
        // Prefix increment then modulo wraps: with three entries, index 2 becomes 3 % 3 = 0.
        checkedRatioIndex = ++checkedRatioIndex % aspectRatios.size
        checkedAspectRatio = aspectRatios[checkedRatioIndex]
        return aspectRatioIcons[checkedRatioIndex]
    }


    /****** 闪光灯 ******/
    // 关闭、开启、自动
    private val flashModes = arrayListOf(CameraView.FLASH_OFF, CameraView.FLASH_ON, CameraView.FLASH_AUTO)
    private var checkedFlashIndex = 0  //默认
    var checkedFlashModel: Int = flashModes[checkedFlashIndex]
    private val flashIcons = arrayOf(R.drawable.icon_camera_flash_off, R.drawable.icon_camera_flash_on, R.drawable.icon_camera_flash_auto)

    //返回新闪光灯图标
    fun nextFlashModel(): Int {
        checkedFlashIndex = ++checkedFlashIndex % flashModes.size
        checkedFlashModel = flashModes[checkedFlashIndex]
        return flashIcons[checkedFlashIndex]
    }

    /****** 延时 ******/
    private val delays = arrayOf(DELAY_OFF, DELAY_3, DELAY_7)
    private var checkedDelayIndex = 0  //默认
    var checkedDelayed: Int = delays[checkedDelayIndex]
    private val delayIcons = arrayOf(R.drawable.icon_camera_delay_off, R.drawable.icon_camera_delay_3, R.drawable.icon_camera_delay_7)

    //返回新延时图标
    fun nextDelay(): Int {
        checkedDelayIndex = ++checkedDelayIndex % delays.size
        checkedDelayed = delays[checkedDelayIndex]
        return delayIcons[checkedDelayIndex]
    }

    init {
        setAutoSave(SPUtils.getInstance().getBoolean("camera_auto_save", false))
        // 去掉反向比例小于屏幕宽高比的比例
        val ratio = ScreenUtils.getScreenWidth().toFloat() / ScreenUtils.getScreenHeight()
        // Drops ratios whose inverse is below screen width over height; a 1080 by 1920 screen
        // gives 0.5625.
        aspectRatios.removeAll { item -> item.toFloatInverse() < ratio }
        // Needed because checkedAspectRatio was first taken from the unfiltered list.
        reset()
    }

    /**
     * Auto-save and orientation are left unchanged.
     */
    fun reset() {
        checkedRatioIndex = 0
        checkedAspectRatio = aspectRatios[checkedRatioIndex]
        checkedFlashIndex = 0
        checkedFlashModel = flashModes[checkedFlashIndex]
        checkedDelayIndex = 0
        checkedDelayed = delays[checkedDelayIndex]
        isTouchTake = false
    }
}
