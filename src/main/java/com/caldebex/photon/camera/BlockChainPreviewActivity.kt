/*
 * Shows a full-screen pager of an album's images, keeping only those whose blockchain upload
 * status is done, with an EXIF details panel that the user drags up over the current image.
 * initView reads the album and selected uri from the intent and starts an AlbumMediaCollection
 * load. onAlbumMediaLoad filters the rows into items, hands them to VPadapter, jumps to the
 * selected image and fills the panel through initExif. dispatchTouchEvent forwards single-finger
 * gestures on an unzoomed image to onTouchEvent, which drags the panel and snaps it open or shut
 * with showExif and hideExif. The shared state is items, lastPosition, the three exif flags and
 * adapter.showtoolbar, and most methods read lastPosition as the current page.
 */
package com.caldebex.photon.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.event.PreToolbarChangeEvent
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.BlockchainActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.DMSConvertUtils
import com.caldebex.photon.utils.ExifUtils
import com.caldebex.photon.utils.FastClickUtils
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.model.AlbumMediaCollection

import java.io.File
import java.text.SimpleDateFormat

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_block_chain_preview.*

import org.simple.eventbus.EventBus

/**
 * Acts as the pager's page listener, the album loader's callback target and the tap listener of
 * each PreViewFragment, so the page position, the toolbar and the EXIF panel are all driven from
 * here.
 */
class BlockChainPreviewActivity  : PBaseActivity<BasePresenter>(), ViewPager.OnPageChangeListener,
    AlbumMediaCollection.AlbumMediaCallbacks, PreViewFragment.OnImageTapLisenter {
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_block_chain_preview
    }

    override fun initView() {
        appbarLayout_noShadow.setBackgroundColor(Color.TRANSPARENT)
        viewpager.addOnPageChangeListener(this)
        selectedUri = intent.getParcelableExtra(EXTRA_POSITION)
        album = intent.getParcelableExtra(EXTRA_ALBUM)
        title_view.setTextColor(Color.WHITE)
        back_button.setImageResource(R.drawable.back_white_icon)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }
        // The pager's view id is passed in because VPadapter rebuilds FragmentPagerAdapter's
        // fragment tags from it; the adapter is attached before loading starts, since
        // onAlbumMediaLoad casts viewpager.adapter back to VPadapter.
        adapter = VPadapter(supportFragmentManager, viewpager.id)
        viewpager.adapter = adapter
        // onCreate must precede load so the collection knows where to deliver onAlbumMediaLoad and
        // onAlbumMediaReset.
        albumMediaCollection.onCreate(this, this)
        albumMediaCollection.load(album)
        LogUtils.dTag(TAG,"----start query"+ System.currentTimeMillis())
        delete.setOnClickListener {
            MaterialDialog.Builder(this).content(R.string.dialog_delete_image)
                .positiveText(R.string.action_delete).negativeText(R.string.action_cancel)
                .onPositive { dialog, which ->
                    val fragment = adapter?.getItem(lastPosition)
                    if(fragment is PreViewFragment)
                        fragment.deleteImage()
                    dialog.dismiss()
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .build().show()
        }
    }

    override fun onDestroy() {
        // The album loader is released before the activity itself is torn down.
        albumMediaCollection.onDestroy()
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    private var lastPosition: Int = 0
    /**
     * The fragment at the old lastPosition is reset before lastPosition is moved, and initExif and
     * getCurrentFragment must run after the update because both read lastPosition; the new page's
     * toolbar and block layout then follow the panel state, hidden while the panel is open.
     */
    override fun onPageSelected(position: Int) {
        // Pages are 0-based and the title is 1-based, so selecting page 2 of 5 shows "3/5".
        title_view.text = "${position + 1}/${adapter?.count ?: 0}"
        (viewpager.adapter?.instantiateItem(viewpager, lastPosition) as PreViewFragment).resetView()
        lastPosition = position
        initExif()
        if (mExifisSHow) {
            getCurrentFragment()?.showToolbar = false
            getCurrentFragment()?.hideBlockLayout()
        } else {
            getCurrentFragment()?.showToolbar = true
            getCurrentFragment()?.showBlockLayout()
        }
    }

    /**
     * position holds the index of the selected uri found after loading; album comes from the
     * launching intent.
     */
    var adapter: VPadapter? = null
    var position: Int = 0
    var album: Album? = null
    /**
     * Walks every cursor row, keeps only items whose upload status is STATUS_UPLOAD_DONE, then
     * looks for the launch uri among the kept items. When it is absent (index -1) the pager stays
     * on the first page and neither the title nor the EXIF panel is filled here. A null cursor
     * leaves the pager empty.
     */
    override fun onAlbumMediaLoad(cursor: Cursor?) {
        if (cursor == null)
            return
        LogUtils.dTag(TAG,"----end query"+ System.currentTimeMillis())
        while (cursor.moveToNext()) {
            val item = Item.valueOf(cursor)
            LogUtils.dTag(TAG,"---生成item"+ System.currentTimeMillis())
            val imageStatus = BlockChainAlbumUtils.getImageStatus(item.getContentUri())
            // only images whose blockchain upload finished are shown
            if (imageStatus == BlockChainAlbumUtils.STATUS_UPLOAD_DONE)
                items.add(item)
            LogUtils.dTag(TAG,"---item比对"+ System.currentTimeMillis())
        }
        var selectedIndex = items.indexOfFirst { it.uri == selectedUri }
        // The adapter receives the items list itself rather than a copy; deleteImage later
        // replaces it with a copy.
        adapter = viewpager.adapter as VPadapter
        adapter?.addAll(items)
        if(selectedIndex>=0){
            position =selectedIndex
            viewpager.setCurrentItem(position,false)
            // initExif and the title are set directly because this jump is made without animation,
            // and lastPosition still describes the page they read.
            initExif()
            LogUtils.dTag(TAG,"----select vierpager"+ System.currentTimeMillis())
            title_view.text = "${position + 1}/${adapter?.count ?: 0}"

        }
        delete.visibility = View.VISIBLE
        // The collection is released after the first result, so the list is built once; later
        // removals are applied to items by deleteImage.
        albumMediaCollection.onDestroy()
    }

    override fun onAlbumMediaReset() {
    }

    private var toolbarShow: Boolean = true

    /**
     * While the EXIF panel is open, a tap only closes it and the toolbar state stays as it was.
     * Otherwise the toolbar visibility flips and the new state is stored both in the adapter,
     * which passes it to fragments it creates, and in the current fragment.
     */
    override fun tap() {
        if (mExifisSHow) {
            hideExif()
            return
        }
        if (toolbarShow) {
            hideToolbar()
        } else {
            showToolabar()
        }
        toolbarShow = !toolbarShow
        adapter?.showtoolbar = toolbarShow
        getCurrentFragment()?.showToolbar = toolbarShow
    }

    /**
     * Posts a hidden-toolbar event, then slides the app bar and the delete button up over 200 ms,
     * both by the app bar's height rather than the button's own.
     */
    private fun hideToolbar() {
        EventBus.getDefault().post(PreToolbarChangeEvent(false))
        ObjectAnimator.ofFloat(
            appbarLayout_noShadow,
            View.TRANSLATION_Y,
            0f,
            -appbarLayout_noShadow.height.toFloat()
        ).setDuration(200).start()
        ObjectAnimator.ofFloat(
            delete,
            View.TRANSLATION_Y,
            0f,
            -appbarLayout_noShadow.height.toFloat()
        ).setDuration(200).start()
    }

    /**
     * Mirror of hideToolbar: both views start one app bar height above their rest position and
     * return to 0 over 200 ms.
     */
    private fun showToolabar() {
        EventBus.getDefault().post(PreToolbarChangeEvent(true))

        ObjectAnimator.ofFloat(
            appbarLayout_noShadow,
            View.TRANSLATION_Y,
            -appbarLayout_noShadow.height.toFloat(),
            0f
        ).setDuration(200).start()
        ObjectAnimator.ofFloat(
            delete,
            View.TRANSLATION_Y,
            -appbarLayout_noShadow.height.toFloat(),
            0f
        ).setDuration(200).start()
    }

    /**
     * The index is looked up in the adapter's list and then removed from items, so both lists must
     * share one order. For example, deleting index 2 of 5 while lastPosition is 2 leaves 4 items;
     * the fragment at 2 is updated with the former index 3 and the title reads "3/4". An unknown
     * uri does nothing, and removing the last image closes the activity.
     */
    fun deleteImage(uri: Uri) {
        val index = adapter?.findIndex(uri) ?: -1
        if (index > -1 && adapter != null) {
            items.removeAt(index)
            // hand the pager a copy of the remaining items
            val list = ArrayList<Item>()
            list.addAll(items)
            adapter?.addAll(list)
            // Once set, this flag makes VPadapter.getItem push the item now at each position into
            // any fragment it reuses.
            adapter?.deleteImage = true
            if (adapter != null && adapter!!.list.size != 0) {
                val fragment = adapter?.getItem(lastPosition)
                if (fragment is PreViewFragment) {
                    fragment.updateItem(items[lastPosition], adapter?.showtoolbar ?: true)
                }
                setImageCountText()
                viewpager.currentItem = lastPosition
                return
            }
            finish()
        }
    }

    private fun setImageCountText() {
        title_view.text = "${lastPosition + 1}/${adapter?.count ?: 0}"
    }

    /**
     * FragmentPagerAdapter over the Item list. getItem first looks for a fragment already
     * registered under the pager's positional tag and reuses it, creating a PreViewFragment with
     * the current showtoolbar value only when none exists.
     */
    class VPadapter(var fm: FragmentManager, var id: Int) : FragmentPagerAdapter(fm) {
         var deleteImage =false
        var showtoolbar: Boolean = true
        var list: List<Item> = ArrayList()
        override fun getItem(position: Int): Fragment {
            var fragmentMulti = fm.findFragmentByTag(getFragmentTag(position))
            if (fragmentMulti == null) {
                fragmentMulti = PreViewFragment.newInstance(list[position],showtoolbar)
            }else{
                if(fragmentMulti is PreViewFragment){
                    if(deleteImage){
                        fragmentMulti.updateItem(list[position],showtoolbar)
                    }
                }
            }
            return fragmentMulti!!
        }
        private fun getFragmentTag(position: Int): String {
            // Matches the name FragmentPagerAdapter gives its fragments when item ids equal
            // positions, e.g. "android:switcher:<id>:3" for position 3.
            return "android:switcher:$id:" + position
        }
        override fun getCount(): Int {
            return list.size
        }

        /**
         * Replaces the list reference without copying, then asks the pager to rebind.
         */
        fun addAll(datas: List<Item>) {
            list = datas
            notifyDataSetChanged()
        }
       /**
        * Matches on contentUri and returns -1 when no item has that uri.
        */
       fun findIndex(uri:Uri):Int{
          return list.indexOfFirst {
               it.contentUri == uri
           }
       }


        override fun getItemPosition(`object`: Any): Int {
            //重写此方法，以使notifyDataSetChanged生效
            return PagerAdapter.POSITION_NONE
        }

    }

    /**
     * Kept items in cursor order; after loading, its indices line up with the adapter's list and
     * with lastPosition.
     */
    val items: MutableList<Item> = ArrayList()
    private val albumMediaCollection = AlbumMediaCollection()
    private var selectedUri: Uri? = null
    /**
     * Gesture origin stored on ACTION_DOWN by dispatchTouchEvent; onTouchEvent measures every
     * offset from it.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Only single-pointer gestures on an unzoomed image, with images loaded, are inspected. DOWN
     * only records the origin and is passed on. MOVE is swallowed when onTouchEvent drags the
     * panel, keeping the pager from swiping. UP is swallowed only while the panel is open or being
     * dragged. CANCEL is examined only when the panel is open. Everything else reaches the normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (viewpager == null || items.size == 0) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev.pointerCount > 1) {
            LogUtils.d("dispatchTouchEvent--不处理 ev.pointerCount > 1")
            return super.dispatchTouchEvent(ev)
        }

        // TODO 当图片缩放的时候touch  事件不处理
        val fragmentMulti = getCurrentFragment()
        if (fragmentMulti != null && fragmentMulti.isScale()) {
            LogUtils.d("dispatchTouchEvent--不处理 isScale")
            return super.dispatchTouchEvent(ev)
        }

        var isdispatch = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isdispatch = false

            }

            MotionEvent.ACTION_MOVE -> {
                if (onTouchEvent(ev)) {
                    isdispatch = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (onTouchEvent(ev)) {
                    if (mExifisSHow || mExifisSHowing) {
                        isdispatch = true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mExifisSHow) {
                    if (onTouchEvent(ev)) {
                        isdispatch = true
                    }
                }
            }
        }
        if (isdispatch) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Goes through adapter.getItem, so it returns the fragment registered under the tag for
     * lastPosition, or whatever getItem builds when none is registered; it returns null when the
     * adapter is null or the result is not a PreViewFragment.
     */
    private fun getCurrentFragment(): PreViewFragment? {
        val curFragment = if (adapter?.getItem(lastPosition) is PreViewFragment) {
            adapter?.getItem(lastPosition) as PreViewFragment
        } else {
            null
        }
        LogUtils.d("getCurrentFragment---- curFragment= $curFragment ---position---$lastPosition")
        return curFragment
    }

    /**
     * Moves the exif panel along with drag gestures.
     * @return true when the gesture was consumed here
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x;
        val y = event.y;
        val offsetX = x - downX;
        val offsetY = y - downY;
        val absOffsetX = Math.abs(offsetX)
        val absOffsetY = Math.abs(offsetY)
        // The system touch slop separates taps from drags in the branches below.
        val touchSlop = ViewConfiguration.get(this).scaledTouchSlop;
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP-> {
                // Panel closed: an upward drag of at least mThresholdY opens it, e.g. offsetY
                // -250. Any smaller or downward vertical movement, e.g. -120, snaps it shut. With
                // no vertical movement the event is not consumed.
                if (!mExifisSHow) {
                    when {
                        absOffsetY >= mThresholdY && offsetY < 0 -> {
                            //up show
                            showExif()
                            return true
                        }
                        absOffsetY > 0 -> {
                            hideExif()
                            return true
                        }
                        else -> {
                            return false
                        }
                    }
                } else {
                    when {
                        // A tap inside the certificate's on-screen bounds returns false so the
                        // click reaches block_certificate; a tap elsewhere closes the panel.
                        absOffsetY < touchSlop && absOffsetX < touchSlop -> {
                            val rect = Rect()
                            block_certificate.getGlobalVisibleRect(rect)
                            if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
                                return false
                            }
                            hideExif()
                            if (!mExifTransX) {
                                return true
                            } else {
                                return false
                            }
                        }
                        // In a mostly horizontal drag, 200 px or more closes the panel and less
                        // restores it; false lets the pager see the release.
                        absOffsetX > absOffsetY -> {
                            if (absOffsetX >= mThresholdX) {
                                hideExif()
                            } else {
                                showExif()
                            }

                            return false
                        }
                        offsetY >= mThresholdY && offsetY > 0 -> {
                            hideExif()
                        }
                        absOffsetY > 0 -> {
                            showExif()
                        }
                    }
                    // The UP is consumed unless a horizontal drag moved the panel, in which case
                    // the pager gets it.
                    if (!mExifTransX) {
                        return true
                    } else {
                        return false
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Panel open: a horizontal drag beyond the slop lowers the panel in proportion to
                // the horizontal distance, and a downward vertical drag lowers it in proportion to
                // the vertical one. Every move is consumed while the panel is open.
                if(mExifisSHow){
                    when {
                        (absOffsetX >= touchSlop && absOffsetX > absOffsetY && items.size > 1) && getCurrentFragment()?.isScale() ?: false && !mExifisSHowing -> {
                            translationExifByX(Math.min(absOffsetX, mMaxOffsetX))
                            return true
                        }
                        absOffsetY > absOffsetX && offsetY >= 0 && !mExifTransX ->{
                            translationExifByYInDown(Math.min(absOffsetY, mMaxOffsetY))
                        }
                    }
                    return true
                }else{
                    when{
                        // Panel closed: an upward drag on an unzoomed image raises the panel;
                        // otherwise the move is consumed only if a drag is already in progress.
                        absOffsetY > absOffsetX && offsetY <= 0 -> {
                            if(getCurrentFragment()?.isScale() == false) {
                                translationExifByYInUp(Math.min(absOffsetY, mMaxOffsetY))
                                return true
                            }
                        }
                    }
                    return mExifisSHowing
                }
            }

            // Cancel is always consumed here.
            MotionEvent.ACTION_CANCEL -> return true

        }
        return false
    }



    // set current image show exif limit area
    val mMaxOffsetX = 400f
    /**
     * Drag distance is scaled onto the panel's height, so a 400 px drag moves the panel its full
     * height; callers cap offsets at these values.
     */
    val mMaxOffsetY = 400f


    //exif area follows an upward scroll
    private fun translationExifByYInUp(offset: Float) {
        mExifisSHowing = true
        exiflayout.visibility = View.VISIBLE
        exiflayout.measure(0, 0)
        // This uses the panel's layoutParams height, while the other translation helpers use the
        // measured height.
        val absOffsetY = offset / mMaxOffsetY * exiflayout.layoutParams.height
        exiflayout.y = prew_layout.height - absOffsetY
    }

    //exif area follows a downward scroll
    private fun translationExifByYInDown(offset: Float) {
        mExifisSHowing = true
        exiflayout.measure(0, 0)
        val h = exiflayout.measuredHeight
        val absOffsetY = offset / mMaxOffsetY * h
        exiflayout.y = prew_layout.height - h + absOffsetY
    }

    var mExifTransX = false

    /**
     * Same downward mapping driven by horizontal distance; setting mExifTransX makes the following
     * UP return false so the pager can complete its swipe.
     */
    private fun translationExifByX(offset: Float) {
        mExifTransX = true
        exiflayout.measure(0, 0)
        val h = exiflayout.measuredHeight

        val absOffsetY = offset / mMaxOffsetX * h
        exiflayout.y = prew_layout.height - h + absOffsetY
    }

    /**
     * A drag of 200 px in either direction decides whether a release opens or closes the panel.
     */
    private val mThresholdX = 200f

    private val mThresholdY = 200f
    /**
     * mExifisSHow means fully open, mExifisSHowing means a vertical drag is in progress, and
     * mExifTransX means a horizontal drag moved the panel.
     */
    var mExifisSHow = false
    var mExifisSHowing = false
    // show exif
    fun showExif() {
        // A hidden panel is first placed just below prew_layout so the animation rises from
        // off-screen.
        if (exiflayout.visibility != View.VISIBLE) {
            exiflayout.visibility = View.VISIBLE
            exiflayout.y = prew_layout.height.toFloat()
        }
        exiflayout.measure(0, 0)
        val h = exiflayout.measuredHeight
        val currentY = exiflayout.y
        val endY = prew_layout.height * 1f - h;
        // Within 10 px of the open position the state is set without animating, and in that case
        // ll_block_info and the block layout are left as they are.
        if (currentY - endY <= 10) {
            mExifisSHow = true
            mExifisSHowing = false
            mExifTransX = false
            adapter?.showtoolbar = mExifisSHow.not()
            getCurrentFragment()?.showToolbar = false
            return
        }
        // Otherwise the panel slides to containerHeight - h over 200 ms; only at the end are the
        // flags set, ll_block_info hidden and the fragment's toolbar and block layout hidden.
        ValueAnimator.ofFloat(currentY, endY).apply {
            duration = 200
            addUpdateListener {
                exiflayout.y = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    ll_block_info.visibility = View.GONE
                    mExifisSHow = true
                    mExifisSHowing = false
                    mExifTransX = false
                    adapter?.showtoolbar = mExifisSHow.not()
                    getCurrentFragment()?.showToolbar = false
                    getCurrentFragment()?.hideBlockLayout()

                }

                override fun onAnimationStart(animation: Animator?) {
                    exiflayout.visibility = View.VISIBLE
                }
            })
            start()

        }
    }

    // hide exif
    fun hideExif() {
        // Returns early if the synthetic view reference is null.
        exiflayout ?: return
        // Animates only when the panel is open or being dragged, sliding it below prew_layout over
        // 200 ms; at the end it is made gone, ll_block_info shown, all three flags cleared and the
        // fragment's toolbar and block layout restored.
        if (mExifisSHow || mExifisSHowing || mExifTransX) {
            ObjectAnimator
                .ofFloat(
                    exiflayout,
                    View.Y,
                    exiflayout.y,
                    prew_layout.height * 1f
                ).apply {
                    duration = 200
                    addUpdateListener {
                        val translationY = it.animatedValue
                        LogUtils.d("hideExif---addUpdateListener--$translationY")
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            exiflayout?.visibility = View.GONE
                            ll_block_info?.visibility = View.VISIBLE
                            mExifisSHow = false
                            mExifisSHowing = false
                            mExifTransX = false
                            adapter?.showtoolbar = !mExifisSHow
                            getCurrentFragment()?.showToolbar = true
                            getCurrentFragment()?.showBlockLayout()
                        }
                    })
                    start()
                }
        }

    }

    /**
     * Fills the panel for items[lastPosition]. When no EXIF can be read it returns before touching
     * any view, so the rows keep the previous page's values.
     */
    private fun initExif() {
        val uri = items[lastPosition].uri
        val exifInterface = ExifUtils.getExif(uri, this) ?: return
        val realfile = BitmapUtils.getRealFilePath(this, items[lastPosition].uri)
        val file = File(realfile)
        val attribute = exifInterface.getAttribute(ExifInterface.TAG_COPYRIGHT)
        val producerId = if (attribute != null) {
            exifInterface.getAttribute(ExifInterface.TAG_COPYRIGHT)
        } else {
            if (file.exists())
                file.name.substringBefore(".").substringAfter("_") else ""
        }
        block_text_info.text = producerId

        val point = FloatArray(2);

        // The listener is replaced on every page change, so the certificate screen always opens
        // with the current image's producer id.
        block_certificate.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                startActivity(BlockchainActivity.genCameraIntent(this, producerId))
            }
        }
        setSpanText(make, getString(R.string.block_info_mfrs), exifInterface.getAttribute(ExifInterface.TAG_MAKE) ?: "")
        setSpanText(product, getString(R.string.equipment), exifInterface.getAttribute(ExifInterface.TAG_MODEL) ?: "")
        try {
            // Artist holds Base64 text; decoding failures throw IllegalArgumentException and hide
            // the row, and an absent tag decodes an empty string, which setSpanText hides.
            val base64 = exifInterface.getAttribute(ExifInterface.TAG_ARTIST)
            setSpanText(person, getString(R.string.block_exif_user), String(EncodeUtils.base64Decode(base64 ?: "")))
        } catch (e: IllegalArgumentException) {
            person.visibility = View.GONE
        }
        // getLatLong fills point with latitude then longitude; either one exactly 0 hides both
        // location rows.
        if (exifInterface.getLatLong(point)) {
            if (point[0] == 0.0f || point[1] == 0.0f) {
                altitude.visibility = View.GONE
                latlong.visibility = View.GONE
            } else {
                val lat = DMSConvertUtils.float2DFM(point[0])
                val long = DMSConvertUtils.float2DFM(point[1])
                val latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                val longRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)

                LogUtils.d("lat---$lat long----$long ---latRef $latRef longRef ----$longRef")

                setSpanText(latlong, getString(R.string.block_info_latlong), " $long $longRef $lat $latRef ")
                setSpanText(altitude, getString(R.string.altitude), "${exifInterface.getAltitude(0.0)}${getString(R.string.metre)}")
                // An altitude of exactly 0.0, which is also the default when the tag is absent,
                // hides the altitude row.
                if (exifInterface.getAltitude(0.0) == 0.0) {
                    altitude.visibility = View.GONE
                } else {
                    altitude.visibility = View.VISIBLE
                }
                latlong.visibility = View.VISIBLE
            }

        } else {
            altitude.visibility = View.GONE
            latlong.visibility = View.GONE
        }

        try {
            // User Comment is decoded from Base64 and shown as the place description, hidden on a
            // decoding failure.
            val base64 = exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT)
            setSpanText(
                location,
                getString(R.string.block_info_location),
                String(EncodeUtils.base64Decode(base64 ?: ""))
            )
        } catch (e: IllegalArgumentException) {
            location.visibility = View.GONE
        }

        try {
            // Without a DateTime tag the method returns here and the time row keeps what it showed
            // before.
            val dateTimeStr = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                ?: return
            var timet = 0L
            try {
                // The tag is read as epoch milliseconds; a non-numeric value leaves 0, which
                // formats as the epoch.
                timet = dateTimeStr.toLong()
            } catch (e: Exception) {
            }
            setSpanText(
                time,
                getString(R.string.block_data_time),
                TimeUtils.millis2String(timet, SimpleDateFormat("yyyy.MM.dd HH:mm:ss")) ?: ""
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Shows "title  info" with the title in grey and the value in the view's own color; a null or
     * empty title or info hides the view instead.
     */
    private fun setSpanText(textview: TextView?, title: String?, info: String?) {
        if (title.isNullOrEmpty() || info.isNullOrEmpty()) {
            textview?.visibility = View.GONE
            return
        }
        textview?.visibility = View.VISIBLE
        val spannableString = SpannableStringBuilder(title).append("  ").append(info)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFA0A0A0")),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textview?.text = spannableString
    }

    companion object {
        const val EXTRA_ALBUM = "extra_album"
        const val EXTRA_POSITION = "extra_position"
        @JvmStatic
        fun launchActivity(context: Context?, album: Album?, uri: Uri?) {
            val intent = Intent(context, BlockChainPreviewActivity::class.java)
            intent.putExtra(EXTRA_ALBUM, album)
            intent.putExtra(EXTRA_POSITION, uri)
            context?.startActivity(intent)
        }
    }
    /**
     * Log tag used for the query timing messages.
     */
    val TAG ="BlockChainPreviewActivityRecord"
}
