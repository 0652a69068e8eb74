/*
 * Presenter for a camera screen that animates the preview between aspect ratios, runs a countdown
 * before a timed shot and turns each capture into a JPEG with EXIF data in the album directory.
 * Capture work runs on a cached thread pool, and every view update or delayed callback is posted
 * to the main thread through one Handler. Written file paths collect in mFileList, which is
 * guarded by synchronized blocks because several capture tasks can run at once. handleUpload
 * passes the first pending path on to BlockChainAlbumUtils, while deleteCacheFile and onDestroy
 * delete whatever is still pending.
 */
package com.caldebex.photon.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import androidx.exifinterface.media.ExifInterface

import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.model.bean.token.Session
import com.google.android.cameraview.AspectRatio
import com.google.android.cameraview.Constants

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CameraPresenter(view: CameraContract.View) : BasePresenterImp<CameraContract.View>(view),
  CameraContract.Presenter {
  /**
   * Each capture gets its own task, so two captures in quick succession can be written at the same
   * time.
   */
  private val mExecutors = Executors.newCachedThreadPool()
  /**
   * Bound to the main looper, so posted lambdas may touch the view. cancelDelay and onDestroy call
   * removeCallbacksAndMessages(null), which drops every pending post, including delayed end
   * callbacks and the delayed take.
   */
  private val mHandler = Handler(Looper.getMainLooper())
  /**
   * Absolute paths written but not yet uploaded or deleted; every read and write happens inside
   * synchronized(mFileList).
   */
  private val mFileList = mutableListOf<String>()
  /**
   * Picks one of three paths: leaving square, entering square, or moving between non-square
   * ratios. Each path calls end 80 ms after its last animator finishes. Entering square only
   * animates when current is the default ratio; from any other ratio nothing starts and end is not
   * called.
   */
  override fun animationSetAspect(current: AspectRatio,
                                  target: AspectRatio,
                                  end: () -> Unit) {
    if (current.isSquare) {
      // The first stage widens the image from 1 (square) to the default ratio's inverse over 80
      // ms.
      val imageRatioAnimator = ValueAnimator.ofFloat(1f, Constants.DEFAULT_ASPECT_RATIO.toFloatInverse())
      imageRatioAnimator.duration = 80
      val linearInterpolator = LinearInterpolator()
      // A 9:16 target uses the view's root ratio, falling back to CameraSetting.ratio9_16 when the
      // view or its value is null. This animator is started only from imageRatioAnimator's end
      // listener, so the parent resize always follows the image stage.
      val valueAnimator = ValueAnimator.ofFloat(Constants.DEFAULT_ASPECT_RATIO.toFloatInverse(),
        if (target.is9_16) view?.getRootRatio() ?: CameraSetting.ratio9_16 else target.toFloatInverse());
      valueAnimator.duration = 80L;
      valueAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        view?.setParentRatio(value)
      }
      valueAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          LogUtils.eTag("CameraFragment", "onAnimationEnd")
          mHandler.postDelayed({ end.invoke() }, 80L)
        }
      })
      imageRatioAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        view?.setImageRatio(value);
      }
      imageRatioAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          // The mask shown when entering square is hidden once the image is back at the default
          // ratio.
          view?.setMaskVisibility(false);
          // When the target equals the default ratio, the second animator never starts, so end is
          // posted directly on this path.
          if (target.toFloatInverse() != Constants.DEFAULT_ASPECT_RATIO.toFloatInverse()) {
            valueAnimator.start()
          } else {
            mHandler.postDelayed({ end.invoke() }, 80L)
          }
        }
      })
      imageRatioAnimator.interpolator = linearInterpolator
      valueAnimator.interpolator = linearInterpolator
      imageRatioAnimator.start();
    } else if (target.isSquare) {
      // Square is reached only from the default ratio, animating its inverse down to 1 over 100
      // ms.
      if (current.toFloatInverse() == Constants.DEFAULT_ASPECT_RATIO.toFloatInverse()) {
        val imageRatioAnimator = ValueAnimator.ofFloat(current.toFloatInverse(), 1f);
        imageRatioAnimator.duration = 100L
        imageRatioAnimator.addUpdateListener {
          val value = it.animatedValue as Float
          view?.setImageRatio(value)
        }
        imageRatioAnimator.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            LogUtils.eTag("CameraFragment", "onAnimationEnd");
            mHandler.postDelayed({ end.invoke() }, 80L)
          }

          // The mask is raised at the start here and lowered again by the leaving-square path.
          override fun onAnimationStart(animation: Animator) {
            view?.setMaskVisibility(true);
          }
        })
        imageRatioAnimator.start();
      }
    } else {
      // Starts from the current on-screen ratio rather than a fixed value, so a 9:16 preview sized
      // by the root view animates without a jump.
      val currentAspectRatio = if (current.is9_16) view?.getRootRatio() ?: CameraSetting.ratio9_16 else current.toFloatInverse();
      val parentRatioAnimator = ValueAnimator.ofFloat(currentAspectRatio, target.toFloatInverse());
      parentRatioAnimator.duration = 100L
      parentRatioAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        view?.setParentRatio(value);
      }
      parentRatioAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          LogUtils.eTag("CameraFragment", "onAnimationEnd");
          mHandler.postDelayed({ end.invoke() }, 80L)
        }
      })
      parentRatioAnimator.start();
    }
  }

  /**
   * Counts down CameraSetting.checkedDelayed seconds, replaying a grow-and-fade animation each
   * second, then takes the picture.
   */
  override fun animationDelay(width: Int, height: Int) {
    //设置放大动画
    val scaleAnimation = ScaleAnimation(1f, 2f, 1f, 2f, width / 2.toFloat(), height / 2.toFloat())
    //创建一个透明度变化的动画效果
    val alphaAnimation = AlphaAnimation(1f, 0f)
    //创建一个集合，将所有动画效果添加进入
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(scaleAnimation)
    animationSet.addAnimation(alphaAnimation)
    // 998 ms keeps each run just inside the 1 s tick, so one run ends before the next starts.
    animationSet.duration = 998
    // intervalRange(0, n, 0, 1 s) emits 0..n-1, so the view is shown n minus the tick; for n = 3
    // that is 3, 2, 1. Completion follows the last tick, and the shot comes 990 ms later. The
    // fourth lambda runs on subscribe, hiding the UI before the first tick.
    val disposable = Observable.intervalRange(0, CameraSetting.checkedDelayed.toLong(), 0, 1, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ time ->
        view?.startDelayAnimation(animationSet, CameraSetting.checkedDelayed - time.toInt())
      }, { errorHandler.invoke(it) }, {
        mHandler.postDelayed({
          view?.resetDelayState(false)
          view?.take()
          view?.showUI()
        }, 990)
      }, {
        view?.hideUI()
        view?.resetDelayState(true)
      })
    addToLife(disposable)
  }

  /**
   * Removing all handler callbacks also drops a take that is already scheduled after the countdown
   * completed.
   */
  override fun cancelDelay() {
    RxNetLife.clear(view?.getNetKey())
    mHandler.removeCallbacksAndMessages(null)
    view?.resetDelayState(false)
    view?.showUI()
  }

  /**
   * A bitmap takes priority over raw bytes; when both are null no file is written. The file name
   * is fixed on the calling thread before the task runs.
   */
  override fun handlePictureFile(bitmap: Bitmap?, data: ByteArray?, rotation: Int) {
    FileUtils.createOrExistsDir(CameraSetting.ALBUM_PATH)
    val imageFile = createFile()
    if(bitmap!=null){
      mExecutors.submit {
        val rawImage = handleBitmap(bitmap, rotation)
        setViewShow(rawImage)
        rawImage.compress(Bitmap.CompressFormat.JPEG, 90, FileOutputStream(imageFile))
        // The EXIF times here and in setLocation are epoch milliseconds written as text.
        val exifInterface = ExifInterface(imageFile.absolutePath)
        exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, System.currentTimeMillis().toString())
        exifInterface.setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER)
        exifInterface.setAttribute(ExifInterface.TAG_MODEL, Build.MODEL)
        setLocation(exifInterface)
        exifInterface.saveAttributes()
        synchronized(mFileList) { mFileList.add(imageFile.absolutePath) }
        // Auto-save uploads at once; otherwise the path stays in mFileList for a later
        // handleUpload or deletion.
        if (CameraSetting.isAutoSave() && view != null) {
          handleUpload()
        }
      }
    } else if(data!=null){
      mExecutors.submit {
        FileOutputStream(imageFile).also {
          it.write(data)
          it.flush()
          CloseUtils.closeIO(it)
        }
        // The input reader only reads the orientation. The path-bound instance is the one
        // setLocation saves into the written file.
        val exifInterfaceIn = ExifInterface(FileInputStream(imageFile))
        val exifInterfaceOut = ExifInterface(imageFile.absolutePath)
        setLocation(exifInterfaceOut)
        val exifRotation = exifInterfaceIn.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        LogUtils.e("CameraFragment", "exifRotation = $exifRotation")
        // inSampleSize 2 halves both dimensions, so a 4000x3000 capture decodes to 2000x1500.
        val rawBitmap = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inMutable = true;inSampleSize = 2 })
        // An orientation tag of 0 means no rotation; any other value, including -1 for a missing
        // tag, applies the caller's rotation.
        val rawImage = handleBitmap(rawBitmap, if (exifRotation == 0) 0 else rotation)
        setViewShow(rawImage)

        synchronized(mFileList) { mFileList.add(imageFile.absolutePath) }
        // For square output the cropped bitmap is written at quality 100 to a new file and the raw
        // file is deleted. Clearing the whole list leaves only this output pending.
        if (CameraSetting.checkedAspectRatio.isSquare) {
          val outFile = createFile()
          synchronized(mFileList) {
            mFileList.clear()
            mFileList.add(outFile.absolutePath)
          }
          rawImage.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(outFile))
          val exifInterfaceOut = ExifInterface(outFile.absolutePath)
          setLocation(exifInterfaceOut)
          FileUtils.delete(imageFile)
        }
        if (CameraSetting.isAutoSave()) {
          handleUpload()
        }
      }
    }
  }

  /**
   * Saves GPS, altitude and the base64 address only when the view has a location; an altitude
   * failure is ignored. The base64 author and time are always written, so attributes may be saved
   * twice.
   */
  private fun setLocation(exifInterface: ExifInterface){
    view?.getLocation()?.let { location ->
        exifInterface.setLatLong(location.latitude.toDouble(), location.longitude.toDouble())
        try {
          exifInterface.setAltitude(location.altitude.toDouble())
        } catch (e: Exception) {
        }
        exifInterface.setAttribute(ExifInterface.TAG_USER_COMMENT, EncodeUtils.base64Encode2String(location.detailAddress.toByteArray()));
        exifInterface.saveAttributes()
      }

    val user = Session.tryToGetUserInfo();
    // A non-empty identityName wins over name; with no user the author is an empty string.
    val author = user?.let{ if (!it.identityName.isNullOrEmpty()) it.identityName else it.name;} ?: "";
    exifInterface.setAttribute(ExifInterface.TAG_ARTIST, EncodeUtils.base64Encode2String(author.toByteArray()))
    exifInterface.setAttribute(ExifInterface.TAG_DATETIME, System.currentTimeMillis().toString())
    exifInterface.saveAttributes()
  }

  private fun createFile() = File(CameraSetting.ALBUM_PATH, "pxbee_${System.currentTimeMillis()}.jpg")

  /**
   * Square mode centre-crops to the shorter side: 1000x1500 is clipped at y = 250 to 1000x1000,
   * and 1500x1000 at x = 250. Any rotation turns about the centre.
   */
  private fun handleBitmap(rawBitmap: Bitmap, rotation: Int): Bitmap {
    return if (CameraSetting.checkedAspectRatio.isSquare) {
      //截成正方形图片
      var image = if (rawBitmap.height > rawBitmap.width) {
        ImageUtils.clip(rawBitmap, 0, ((rawBitmap.height - rawBitmap.width) / 2), rawBitmap.width, rawBitmap.width, true)
      } else {
        ImageUtils.clip(rawBitmap, ((rawBitmap.width - rawBitmap.height) / 2), 0, rawBitmap.height, rawBitmap.height, true)
      }
      if (rotation != 0) {
        //1:1时候旋转图片
        ImageUtils.rotate(image, rotation, image.width / 2.toFloat(), image.height / 2.toFloat(), true)
      } else {
        image
      }
    } else {
      if (rotation != 0) {
        ImageUtils.rotate(rawBitmap, rotation, rawBitmap.width / 2.toFloat(), rawBitmap.height / 2.toFloat(), true)
      } else {
        rawBitmap
      }
    }
  }

  override fun handleUpload() {
    // The first path is taken and the rest are dropped; on an empty list path is null and that
    // null is passed on.
    val path = synchronized(mFileList) { mFileList.firstOrNull().also { mFileList.clear() } }
    BlockChainAlbumUtils.createImage(path)
  }

  override fun deleteCacheFile() {
    // The empty check avoids submitting a task. The worker then snapshots and clears under the
    // lock, so paths added meanwhile are included.
    if (synchronized(mFileList) { mFileList.isEmpty() }) {
      return
    }
    mExecutors.submit {
      val files = synchronized(mFileList) { mFileList.toList().also { mFileList.clear() } }
      files.forEach {
        FileUtils.delete(it)
        LogUtils.e("CameraFragment", "删除文件:$it")
      }
    }
  }


  /**
   * Auto-save refreshes the gallery, otherwise the preview is shown; both are posted because this
   * runs on a pool thread.
   */
  private fun setViewShow(bitmap: Bitmap) {
    if (CameraSetting.isAutoSave()) {
      mHandler.post { view?.updateGallery(bitmap) }
    } else {
      mHandler.post { view?.showPreView(bitmap) }
    }
  }


  override fun onDestroy() {
    // Pending files are queued for deletion before the handler is cleared, so no delayed take or
    // end callback runs after destruction.
    deleteCacheFile()
    mHandler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }
}
